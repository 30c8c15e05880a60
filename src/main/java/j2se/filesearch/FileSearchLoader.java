package j2se.filesearch;

import j2se.common.base.Environment;
import j2se.common.base.model.BusinessObject;
import j2se.common.util.Logger;
import j2se.common.util.Utilities;
import j2se.filefoldersearchcommon.SearchHandler;
import j2se.filefoldersearchcommon.gui.AbstractSearchComboBox;
import j2se.index.store.ObjectStore;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * Indexes the folders to index, keeps the index in the data folder and searches it for the search box.
 */
public final class FileSearchLoader implements SearchHandler {

	/**
	 * How often the folders are indexed again, in milliseconds.
	 */
	private static final long REFRESH_PERIOD = 5 * 60 * 1000L;

	/**
	 * The keys of a name are its pieces of one to KEY_LENGTH characters.
	 */
	private static final int KEY_LENGTH = 3;

	private static FileSearchLoader instance = null;

	/**
	 * A whole index: the nodes, the index nodes by key and the posting lists that they name.
	 */
	private record Index(FileNode[] nodes, Map<String, FileSearchNode> keys, ObjectStore postingLists) {
	}

	/**
	 * Guards the index: a search sees one whole index, and a new one comes in between two searches.
	 */
	private final Object lock = new Object();

	private Index index = new Index(new FileNode[0], new HashMap<>(), new ObjectStore());

	/**
	 * The store that the index being built fills.
	 */
	private ObjectStore postingListStore = null;

	private int lastId = 0;

	private AbstractSearchComboBox comboBox = null;

	private FileSearchLoader() {
		new Timer(true).schedule(new RefreshTask(this), REFRESH_PERIOD, REFRESH_PERIOD);
	}

	/**
	 * @return the program's loader, refreshed every five minutes
	 */
	public static synchronized FileSearchLoader getInstance() {
		if (instance == null) {
			instance = new FileSearchLoader();
		}
		return instance;
	}

	/**
	 * @param aComboBox the search box that the results go to
	 */
	public void setComboBox(final AbstractSearchComboBox aComboBox) {
		this.comboBox = aComboBox;
	}

	/**
	 * Loads the database from the data folder; where it can't, indexes the folders and saves them.
	 *
	 * @return true when the saved database was read
	 */
	public synchronized boolean loadDatabase() {
		final File data = Environment.getDataFolder();
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(
				new FileInputStream(new File(data, "index.db"))))) {
			final FileNode[] nodes = FileNode.loadFromFile(new File(data, "files.db"));
			final Map<String, FileSearchNode> keys = new HashMap<>();
			this.postingListStore = new ObjectStore();
			for (int count = in.readInt(); count > 0; count--) {
				final String key = Utilities.readString(in);
				final FileSearchNode node = new FileSearchNode(key);
				for (int positions = in.readInt(); positions > 0; positions--) {
					node.addOccurrence(in.readInt());
				}
				keys.put(key, node);
			}
			publish(nodes == null ? new FileNode[0] : nodes, keys);
			return true;
		} catch (final IOException e) {
			Logger.log("No database, indexing: " + e);
			refresh();
			return false;
		}
	}

	/**
	 * Indexes the folders again and saves the database.
	 */
	public synchronized void refresh() {
		final List<FileNode> nodes = new ArrayList<>();
		for (final File folder : Environment.getFoldersToIndex()) {
			collect(folder, nodes);
		}
		final Map<String, FileSearchNode> keys = new HashMap<>();
		this.postingListStore = new ObjectStore();
		for (int i = 0; i < nodes.size(); i++) {
			for (final String key : keysOf(nodes.get(i).getNormalizedName())) {
				keys.computeIfAbsent(key, FileSearchNode::new).addOccurrence(i);
			}
		}
		publish(nodes.toArray(new FileNode[0]), keys);
		final File data = Environment.getDataFolder();
		try {
			data.mkdirs();
			FileNode.saveToFile(this.index.nodes(), new File(data, "files.db"));
			new NodeWriter().write(keys.values(), new File(data, "index.db"));
		} catch (final IOException e) {
			Logger.log("Can't save the database in " + data + ": " + e);
		}
	}

	private void publish(final FileNode[] nodes, final Map<String, FileSearchNode> keys) {
		synchronized (this.lock) {
			this.index = new Index(nodes, keys, this.postingListStore);
		}
	}

	/**
	 * Adds a node for each file and folder under the folder, not following links.
	 */
	private static void collect(final File folder, final List<FileNode> nodes) {
		final File[] children = folder.listFiles();
		if (children != null) {
			for (final File child : children) {
				nodes.add(new FileNode(child));
				if (child.isDirectory() && !Files.isSymbolicLink(child.toPath())) {
					collect(child, nodes);
				}
			}
		}
	}

	/**
	 * @return the pieces of one to KEY_LENGTH characters of the normalized name
	 */
	private static Set<String> keysOf(final String name) {
		final Set<String> result = new HashSet<>();
		for (int start = 0; start < name.length(); start++) {
			for (int end = start + 1; end <= Math.min(start + KEY_LENGTH, name.length()); end++) {
				result.add(name.substring(start, end));
			}
		}
		return result;
	}

	/**
	 * Lists the files whose normalized name holds every typed word, best first.
	 *
	 * @param text the typed text
	 */
	@Override
	public void search(final String text) {
		final List<String> keywords = new ArrayList<>();
		for (final String word : text.trim().split("\\s+")) {
			final StringBuilder keyword = new StringBuilder();
			for (final char c : word.toCharArray()) {
				if (Character.isLetterOrDigit(c)) {
					keyword.append(Character.toLowerCase(c));
				}
			}
			if (keyword.length() != 0) {
				keywords.add(keyword.toString());
			}
		}
		final List<FileNode> hits = new ArrayList<>();
		final FileNode[] results;
		synchronized (this.lock) {
			// the shortest posting list of any key of any keyword holds every hit
			int[] positions = null;
			for (final String keyword : keywords) {
				for (final String key : keysOf(keyword)) {
					final FileSearchNode node = this.index.keys().get(key);
					final int[] found = node == null ? new int[0] : node.getPositions();
					if (positions == null || found.length < positions.length) {
						positions = found;
					}
				}
			}
			if (positions != null) {
				for (final int position : positions) {
					final FileNode node = this.index.nodes()[position];
					if (keywords.stream().allMatch(node.getNormalizedName()::contains)) {
						hits.add(node);
					}
				}
			}
			results = hits.toArray(new FileNode[0]);
			FileNode.computeFeatures(results, keywords.toArray(new String[0]));
		}
		this.comboBox.setResults(results);
	}

	/**
	 * Gives the object a new id.
	 *
	 * @param object the object to register
	 */
	public synchronized void register(final BusinessObject object) {
		object.setBusinessObjectId(++this.lastId);
	}

	/**
	 * @return the store of the posting lists of the index being built
	 */
	public ObjectStore getPostingListStore() {
		return this.postingListStore;
	}

	/**
	 * @param id the posting list's id
	 * @return the posting list of the current index
	 */
	public PostingList getPostingList(final int id) {
		return (PostingList) this.index.postingLists().get(id);
	}
}
