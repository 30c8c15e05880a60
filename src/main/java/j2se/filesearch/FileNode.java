package j2se.filesearch;

import j2se.common.util.Utilities;
import j2se.mail.MailNode;
import j2se.mailsearch.AttachmentSearchNode;
import j2se.mailsearch.MailSearchNode;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

import lombok.SneakyThrows;

/**
 * The base data class for the FileSearch and Indexer.<br>
 * This class represents the data needed to represent a file path.<br>
 * With inheritance, other classes extend this base class to provide realisation of their
 * contents and additional handling.<br>
 * 
 * 
 */
public class FileNode implements Serializable {

	/**
	 * One comparator is shared by every sort, and its feature is set just before each sort. Two
	 * sorts running at the same time would therefore interfere.
	 */
	private static FeatureComparator sorter = new FeatureComparator();

	/**
	 * The unique path for this FileNode.
	 */
	protected String path = null;

	/**
	 * The normalized bag of words from the full path.
	 */
	private transient String normalizedName = null;

	private transient String keywords = null;

	/**
	 * Features is used for storing the computed score of each feature for file.
	 */
	protected transient double[] features = null;

	/**
	 * The ranks array stores the rankings that this FileNode gets in compared with other FileNode
	 * objects.
	 */
	protected transient double[] ranks = null;

	/**
	 * Creates a default File Node.
	 */
	public FileNode() {
		super();
	};

	/**
	 * Creates a new FileNode instance.<br>
	 * The normalized version of the file path is computed and stored in normalizedName for easy and
	 * fast search operations.
	 * 
	 * @param theFile The File object denoting the path to be stored in this instance
	 */
	public FileNode(final File theFile) {

		this();
		this.path = theFile.getAbsolutePath();
		// The normalized name is computed once here. It is also recomputed in updateMyself,
		// because the field is transient.
		this.normalizedName = normalizeName(theFile);
	}

	/**
	 * Keeps only the letters and digits of the file's text, lowercased.<br>
	 * The path separators are kept too if {@link #usesPathSeparator()} is true.
	 * 
	 * @param theFile the file to normalize
	 * 
	 * @return the normalized text, or null if the file's text is null or empty
	 */
	private String normalizeName(final File theFile) {

		final String text = Utilities.getSearchText(theFile);
		String result = null;
		// A null or empty search text leaves the normalized name null rather than empty.
		if (text != null && text.length() != 0) {
			final char[] chars = new char[text.length()];
			int count = 0;
			for (int i = 0; i < chars.length; i++) {
				final char c = text.charAt(i);
				// Only letters and digits survive, lowercased. The text "My File-2.txt" becomes
				// "myfile2txt". Separators are kept only when a subclass overrides
				// usesPathSeparator.
				if (Character.isLetterOrDigit(c) || this.usesPathSeparator() && c == File.separatorChar) {
					chars[count] = Character.toLowerCase(c);
					count++;
				}
			}
			result = new String(chars, 0, count);
		}
		return result;
	}

	/**
	 * Whether we need to keep the path separators while normalising the path.<br>
	 * If true, the path separator's are kept in the normalised string.
	 * 
	 * @return boolean
	 */
	protected boolean usesPathSeparator() {
		return false;
	}

	/**
	 * Returns how many features are supported by our program.<br>
	 * The array returned by {@link #getRanks()} and {@link #getFeatures()} is of this size - 1 !<br>
	 * The measure of the number of features is used for allocating the various matching arrays.
	 * 
	 * @return int
	 */
	protected int getFeatureCount() {
		return 7;
	}

	/**
	 * Returns the stored file path.
	 * 
	 * @return java.lang.String
	 * 
	 */
	public final String getPath() {

		return this.path;
	}

	/**
	 * Returns the normalized name.
	 * 
	 * @return java.lang.String The normalized fileNode name.
	 */
	public final String getNormalizedName() {

		return this.normalizedName;
	}

	/**
	 * Returns the ranks.
	 * 
	 * @return double[]
	 */
	public final double[] getRanks() {

		if (this.ranks == null) {
			// Both arrays hold getFeatureCount() - 1 entries, which is 6, indices 0 to 5. Index 5
			// holds the overall score. They are created lazily because the fields are transient
			// and come back null after deserialization.
			this.ranks = new double[this.getFeatureCount() - 1];
		}
		return this.ranks;
	}

	/**
	 * Accessor to the features the file node had when it was hit.
	 * 
	 * @return double[]
	 */
	public final double[] getFeatures() {

		if (this.features == null) {
			this.features = new double[this.getFeatureCount() - 1];
		}
		return this.features;
	}

	/**
	 * Returns the searchable text of this node's file, lowercased.
	 * 
	 * @return java.lang.String
	 */
	private String getLowerCaseContent() {

		final File file = new File(this.path);
		return Utilities.getSearchText(file).toLowerCase();
	}

	/**
	 * Combines the ranks of the first five features into the overall score, stored as feature 5.
	 */
	public void computeScore() {

		// ================================================
		// calculate score that favours the first occurrences
		getFeatures()[5] =
				0.45 * (1.0 + 5.0 / Math.sqrt(getRanks()[0]))
				+ 0.20 * (1.0 + 5.0 / Math.sqrt(getRanks()[2]))
				+ 0.15 * (1.0 + 5.0 / Math.sqrt(getRanks()[3]))
				+ 0.10 * (1.0 + 5.0 / Math.sqrt(getRanks()[1]))
				+ 0.10 * (1.0 + 5.0 / Math.sqrt(getRanks()[4]));
	}

	/**
	 * <p>
	 * Reorders an array of FileNode objects by the feature with the given featureId.
	 * </p>
	 *
	 * @param nodes The array of FileNodes to be sorted
	 * @param featureId identifier of the feature to be sorted by
	 */
	public static void sortByFeature(final FileNode[] nodes, final int featureId) {

		// The comparator's feature must be set before sorting, because the comparator keeps it as
		// state.
		sorter.setFeature(featureId);
		Utilities.sort(nodes, sorter);

	}

	/**
	 * Computes the feature scores of each node for the given keywords and sorts the nodes by the
	 * overall score.
	 * 
	 * @param hits The nodes to be scored
	 * @param keywords The search words
	 */
	public static void computeFeatures(final FileNode[] hits,
			final String[] keywords) {

		// A null or empty array is left untouched.
		if ((hits != null) && (hits.length != 0)) {
			// Computes the 5 different features that we collect.
			computeFeature(hits, keywords, 0);
			// Features 0 to 4 must each be computed and ranked before computeScore runs, since the
			// score reads their ranks.
			computeFeature(hits, keywords, 1);
			computeFeature(hits, keywords, 2);
			computeFeature(hits, keywords, 3);
			computeFeature(hits, keywords, 4);

			// This tests the runtime type of the array itself, not of its elements. A FileNode[]
			// holding MailNode elements skips features 6 and 7.
			if (hits instanceof MailNode[]) {
				// only in MailNode calc these two features also
				computeFeature(hits, keywords, 6);
				computeFeature(hits, keywords, 7);
			}

			// calc our feature score for the different features
			for (int i = 0; i < hits.length; i++) {
				// The score combines ranks, not raw feature values. With every rank at 1, each
				// term is 1 + 5/1 = 6, and the weights sum to 1.0, so the score is 6.0. Rank 4 in
				// feature 0 lowers that term to 1 + 5/2 = 3.5.
				hits[i].computeScore();
			}
			// sort the thing so tht the score gives the order for the presentation.
			sortByFeature(hits, 5);
		}
	}

	/**
	 * Computes the given feature for the Array of file nodes and then ranks the nodes by it.
	 * 
	 * @param nodes The nodes to be scored
	 * @param keywords array of all valid keywords
	 * @param featureIndex
	 * The identifier of the feature-of-interest
	 */
	private static void computeFeature(
			final FileNode[] nodes,
			final String keywords[],
			final int featureIndex) {

		// A null or empty array computes and ranks nothing.
		if ((nodes != null) && (nodes.length != 0)) {
			final int arraySize = nodes.length;
			switch (featureIndex) {
				case 0:
					for (int j = 0; j < arraySize; j++) {
						final FileNode aFile = nodes[j];
						double score = 0.0;
						if ((keywords != null) && (keywords.length != 0)) {
							final String content = aFile
									.getLowerCaseContent();
							for (int i = 0; (i < keywords.length); i++) {
								final String name = keywords[i];
								// Only the first occurrence of each keyword is scored.
								int position = content.indexOf(name);
								final int finalPosition = position
										+ keywords[i].length() - 1;
								// finalPosition is the index of the keyword's last character.
								if (position != -1) {
									// had a hit.
									if (position == 0) {
										// A keyword at the very start scores 2, except for a
										// MailNode. A keyword preceded by a non letter or digit
										// scores 1. For a MailNode it scores 2 when that character
										// is the path separator. In "c:\docs\report.txt", "report"
										// gets 1 for the separator before it.
										if (!(aFile instanceof MailNode)) {
											score = score + 2.0;
										}
									} else {
										final char predecessorC = content
												.charAt(--position);
										if (!Character
												.isLetterOrDigit(predecessorC)) {
											if (aFile instanceof MailNode) {
												if (predecessorC == File.separatorChar) {
													score = score + 2.0; // emailAttachment:
													// path
													// begins with keyword
												} else {
													score = score + 1.0;
												}
											} else {
												score = score + 1.0;
											}
										}
									}
									// Check successor character existence and set the value as needed.
									if ((finalPosition < content.length() - 1)
											&& (!Character.isLetterOrDigit(content
													.charAt(finalPosition + 1)))) {
										// A following non letter or digit adds 1, so "report"
										// before ".txt" totals 2. A keyword that ends the content
										// gets no bonus here.
										score = score + 1.0;
									}
								}
							}
						}
						aFile.getFeatures()[0] = score;
					}
					break;
				case 1:
					for (int j = 0; j < arraySize; j++) {
						final FileNode aFile = nodes[j];
						int keywordsTotal = 0;
                        // total number of characters in keywords
						if ((keywords != null) && (keywords.length != 0)) {
							for (int i = 0; (i < keywords.length); i++) {
								// The total counts keyword characters only, and is the same for
								// every node.
								keywordsTotal += keywords[i].length();
							}
						}
						// Keywords "abc" and "de" against a 50 character text give 5 / 50 = 0.1.
						final double result = (double) keywordsTotal
								/ aFile.getLowerCaseContent().length();
						// The result is the length of keywords total to the length of complete
						// file path.
						aFile.getFeatures()[1] = result;
					}
					break;
				case 2:
					for (int j = 0; j < arraySize; j++) {
						final FileNode aFile = nodes[j];
						double score = 0.0;
						if ((keywords != null) && (keywords.length != 0)) {
							final String content = aFile
									.getLowerCaseContent();
							if ((content != null) && (content.length() != 0)) {
								for (int i = 0; (i < keywords.length); i++) {
									final String name = keywords[i];
									int position = content.indexOf(name);
									// The loose search runs only for keywords that have no exact
									// match. Found keywords add nothing to this feature.
									if (position == -1) {
										position = findLoosely(content, keywords[i],
												aFile.usesPathSeparator());
										final int end = position + keywords[i].length() - 1;
										// Each non letter or digit after the loose match start,
										// within the keyword's length, costs 1. So does each index
										// past the end of the content.
										for (int ic = position + 1; position != -1 && ic < end; ic++) {
											if (ic >= content.length()) {
												score = score - 1.0;
											} else if (!Character.isLetterOrDigit(content.charAt(ic))) {
												score = score - 1.0;
											}
										}
									}
								}
							}
						}
						aFile.getFeatures()[2] = score;
					}
					break;
				case 3:
					for (int j = 0; j < arraySize; j++) {
						final FileNode aFile = nodes[j];
						double score = 0.0;
						if ((keywords != null) && (keywords.length != 0)) {
							final String content = aFile
									.getLowerCaseContent();
							final int length = content.length();
							for (int i = 0; (i < keywords.length); i++) {
								final int keywordLength = keywords[i]
										.length();
								// Only keywords shorter than 3 characters are scored here.
								if (keywordLength < 3) {
									for (int ic = 0; (ic < length); ic++) {
										// Index 0 and every non letter or digit are candidate word
										// breaks. A keyword right after one scores 1, plus 1 more
										// if the break character is not a letter or digit. At
										// least one character must follow the match.
										if (Character
												.isLetterOrDigit(content
														.charAt(ic))
													&& (ic > 0)) {
											// do nothing
										} else if ((length > ic + 1
														+ keywordLength)
												&& content.regionMatches(
														ic + 1, keywords[i], 0,
														keywordLength)) {
											score = score + 1.0;
											if (!Character.isLetterOrDigit(content
															.charAt(ic))) {
												score = score + 1.0;
											}
										}
									}
								}
							}
						}
						aFile.getFeatures()[3] = score;
					}
					break;
				case 4:
					for (int j = 0; j < arraySize; j++) {
						// Every node gets the same value, so all share rank 1, and this term of
						// the score is always 0.10 * 6 = 0.6.
						nodes[j].getFeatures()[4] = 1.0;
					}
					break;
				// The following are the features relevant to only MailNode and its
				// derived classes.
				case 6:
					// These casts rely on computeFeatures calling 6 and 7 only for a MailNode[]
					// array.
					for (int j = 0; j < arraySize; j++) {
						((MailNode) nodes[j])
								.computeSenderFeature(keywords);
					}
					break;
				case 7:
					for (int j = 0; j < arraySize; j++) {
						((MailNode) nodes[j])
								.computeRecipientFeature(keywords);
					}
					break;
				default:
					// An unknown index still falls through to rankFeature below.
					System.out.println(" slipped in rankFileNameA() ");
					break;
			}
			// add the featureScore at featureIndex to all of fileNodes.
			rankFeature(nodes, featureIndex);
		}
	}

	/**
	 * Looks for the keyword in the content, skipping the characters of the content that are
	 * neither letters nor digits. If strictSeparators is true, such a character ends the current
	 * match attempt instead.
	 * 
	 * @param content the text to search in
	 * @param keyword the keyword to look for
	 * @param strictSeparators whether a non letter or digit breaks a match
	 * 
	 * @return the position where the match starts, or -1 if there is none
	 */
	private static int findLoosely(final String content, final String keyword,
			final boolean strictSeparators) {

		int result = -1;
		if (content != null && content.length() != 0 && !(keyword == null | keyword.length() == 0)) {
			int position = 0;
			final int contentLength = content.length();
			final int keywordLength = keyword.length();
			// The keyword must be strictly shorter than the content.
			if (keywordLength < contentLength) {
				boolean searching = true;
				while (position < contentLength && searching) {
					// The first keyword character must match directly. Separators are skipped only
					// after a match has started.
					if (content.charAt(position) == keyword.charAt(0)) {
						final int start = position;
						int matched = 0;
						boolean matching = true;
						while (matched < keywordLength && position < contentLength && matching) {
							final char contentChar = content.charAt(position);
							final char keywordChar = keyword.charAt(matched);
							if (Character.isLetterOrDigit(contentChar)) {
								if (keywordChar != contentChar) {
									// On a mismatch the search restarts one character after the
									// attempted start.
									position = start + 1;
									matching = false;
								} else if (matched == keywordLength - 1) {
									result = start;
									matching = false;
									searching = false;
								} else {
									matched++;
									position++;
								}
							} else if (strictSeparators) {
								position = start + 1;
								matching = false;
							} else {
								// Without strict separators, "re-port" matches "report" at 0. With
								// strict separators it does not match.
								position++;
							}
						}
					} else {
						position++;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Updates the ranks of all the nodes after reording it as needed.
	 * 
	 * @param nodes The array of FileNodes
	 * @param featureIndex The index of the feature to be ranked.
	 */
	protected static void rankFeature(final FileNode[] nodes,
			final int featureIndex) {

		// Ranking expects the nodes in sorted order. The rank grows by one each time the score
		// drops.
		sortByFeature(nodes, featureIndex);
		double oldScore = -1.0;
		double currentScore = -1.0;
		int rank = 1;
		for (int i = 0; i < nodes.length; i++) {
			currentScore = nodes[i].getFeatures()[featureIndex];
			// Equal scores share a rank and no ranks are skipped, so scores 3, 3, 1 get ranks 1,
			// 1, 2.
			if ((i > 0) && (currentScore < oldScore)) {
				rank++;
			}
			nodes[i].getRanks()[featureIndex] = rank;
			oldScore = currentScore;
		}
	}

	/**
	 * Opens the file.
	 */
	public final void openFile() {

		// This opens whatever getDisplayName returns, so subclasses that override it change what
		// is opened.
		Utilities.open(getDisplayName());
	}

	/**
	 * <p>
	 * Returns a String object representation of this FileNode object. Here it is the path.
	 * </p>
	 * 
	 * @return a string representation of this object
	 */
	public String getDisplayName() {

		return this.path;
	}

	/**
	 * <p>Returns the overridden string of the node as returned by getDisplayName().</p>
	 *
	 * @return java.lang.String
	 */
	@Override
	public String toString() {

		return this.getDisplayName();
	}

	/**
	 * Returns the name of the file as retrieved from the folder name.
	 * 
	 * @return java.lang.String
	 */
	public final String getFileName() {

		final File file = new File(this.path);
		return file.getName();
	}

	/**
	 * Returns the type of this node, written before the node's data.
	 * 
	 * @return byte
	 */
	public byte getType() {
		// Each subclass type must match its case in createNode, or the node cannot be read back.
		return 1;
	}

	/**
	 * Factory method for creating the appropriate FileNode specific to the given type.
	 * 
	 * @param theType Type for deciding as to which FileNode junior to instantiate
	 * 
	 * @return A FileNode or one of its subclass specific to the given type. null if the type was not
	 *         correct!
	 */
	public static FileNode createNode(final byte theType) {

		FileNode result = null;
		// An unknown type returns null.
		switch (theType) {
			case 1:
				result = new FileNode();
				break;
			case 2:
				result = new MailNode();
				break;
			case 3:
				result = new MailSearchNode();
				break;
			case 4:
				result = new AttachmentSearchNode();
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * fills up the DOS with our contents.
	 *
	 * @param dos the DataOutput to write to.
	 */
	@SneakyThrows
	public void fillUpDOS(final DataOutput dos) {

		// The type byte comes first, because readNode reads it to pick the class before calling
		// updateMyself.
		dos.writeByte(getType());

		Utilities.writeString(this.path, dos);

	}

	/**
	 * Reads the data from the stream.
	 * 
	 * @param dataInput The DataInput stream from which to restore ourselves.
	 */
	public void updateMyself(final DataInput dataInput) {

		// The type byte has already been consumed by readNode when this runs.
		this.path = Utilities.readString(dataInput);
		// The transient normalized name is rebuilt here from the restored path.
		this.normalizedName = normalizeName(new File(this.path));
	}

	/**
	 * Stores the given nodes data onto the given file.
	 * 
	 * @param nodes The array of FileNode type to save
	 * @param thisFile The file to write over
	 */
	public static void saveToFile(
			final FileNode[] nodes,
			final File thisFile)
			throws IOException {

		// An existing file is overwritten.
		final FileOutputStream fosData = new FileOutputStream(thisFile);
		final DataOutputStream dosData = new DataOutputStream(fosData);
		writeAll(nodes, dosData);
		dosData.flush();
		dosData.close();
		fosData.close();

	}

	private static void writeAll(
			final FileNode[] nodes,
			final DataOutput theDataOutput)
			throws IOException {

		if ((nodes != null) && (nodes.length != 0)) {
			// The stream starts with the node count. A null array and an empty array both write 0.
			theDataOutput.writeInt(nodes.length);
			for (final FileNode aFile : nodes) {
				aFile.fillUpDOS(theDataOutput);
			}
		} else {
			theDataOutput.writeInt(0);
		}
	}

	private static FileNode[] readAll(final DataInput theDataInput)
			throws IOException {

		FileNode[] result = null;
		int size = 0;
		// A count of 0 gives null, not an empty array.
		if ((size = theDataInput.readInt()) != 0) {
			result = new FileNode[size];
			for (int i = 0; i < size; i++) {
				result[i] = readNode(theDataInput);
			}
		}
		return result;
	}

	@SneakyThrows
	public static FileNode readNode(final DataInput theDataInput) {

		FileNode result = null;
		// read the type of the node and then instantiate a node for the type.
		final byte type = theDataInput.readByte();
		// For an unknown type, null is returned and the node's data is left unread in the stream.
		result = createNode(type);
		if (result != null) {
			result.updateMyself(theDataInput);
		}
		return result;
	}

	/**
	 * loads the nodes from the given file.
	 * 
	 * @param thisFile
	 *        The File on which we load. The associated InputStream will be closed.
	 * 
	 * @return An array of FileNode objects. May even be null!
	 * 
	 * @throws IOException If any I/O error occurs while reading
	 */
	public static FileNode[] loadFromFile(final File thisFile)
			throws IOException {

		FileNode[] result = null;
		final FileInputStream fisData = new FileInputStream(thisFile);
		final DataInputStream disData = new DataInputStream(fisData);

		try {
			result = readAll(disData);
		} finally {
			// Both streams are closed even when reading fails.
			disData.close();
			fisData.close();
		}

		return result;

	}

	/**
	 * Computes the longest file path among the set of FileNode objects passed to this method.<br>
	 * The String param passed is then updated with the so-far longest path.
	 * 
	 * @param paths Retrieve all the paths that we've got
	 */
	public void updateLongestPath(final String[] paths) {

		if (this.path != null) {
			// paths is a one-element holder. Only a strictly longer path replaces it, so on a tie
			// the earlier path stays.
			if ((paths[0] == null) || (paths[0].length() == 0)) {
				paths[0] = this.path;
			} else {
				if (this.path.length() > paths[0].length()) {
					paths[0] = this.path;
				}
			}
		}
	}

	/**
	 * Paints the path, its folder icon and its email icon.
	 * @param widths int[]
	 * @param metrics FontMetrics
	 * @param theHeight int
	 * @param graphics Graphics
	 */
	public void paintPath(final int[] widths, final FontMetrics metrics, final int theHeight, final Graphics graphics) {

		// The path is shortened to fit widths[0] + 5 pixels.
		String path2draw = Utilities.fitPath(this.path, widths[0] + 5, metrics);
		Color oldColor = graphics.getColor();
		if (path2draw != null) {
			String nodeName = null;
			if ((nodeName = Utilities.getRemotePath(path2draw)) == null) {
				int offset = 0;
				String lastPart = null;
				String firstPart = null;
				// A local path is split at the last separator. The folder part is drawn in the
				// current color and the file name in blue.
				firstPart = path2draw.substring(0, path2draw.lastIndexOf(File.separator) + 1);
				lastPart = path2draw.substring(path2draw.lastIndexOf(File.separator) + 1);
				// ====================================
				// draw first part
				graphics.drawString(firstPart, offset + 5, theHeight - 10);
				offset = offset + metrics.stringWidth(firstPart) + 5;
				// ====================================
				// draw last part
				graphics.setColor(Color.BLUE);
				graphics.drawString(lastPart, offset, theHeight - 10);
				offset = offset + metrics.stringWidth(lastPart);
				graphics.setColor(oldColor);
			} else {
				// For a remote path, the server part up to the first separator is drawn in red.
				final String serverName = nodeName.substring(0, nodeName.indexOf(File.separator) + 1);
				graphics.setColor(Color.RED);
				graphics.drawString(serverName, 5, theHeight - 10);
				graphics.setColor(oldColor);
				String firstPart = null;
				String lastPart = null;
				firstPart = nodeName.substring(nodeName.indexOf(File.separator) + 1, nodeName
						.lastIndexOf(File.separator) + 1);
				lastPart = nodeName.substring(nodeName.lastIndexOf(File.separator) + 1);
				int offset = 5 + metrics.stringWidth(serverName);
				// ====================================
				// draw first part
				graphics.drawString(firstPart, offset, theHeight - 10);
				offset = offset + metrics.stringWidth(firstPart);
				// ====================================
				// draw last part
				graphics.setColor(Color.BLUE);
				graphics.drawString(lastPart, offset, theHeight - 10);
				offset = offset + metrics.stringWidth(lastPart);
				graphics.setColor(oldColor);
			}
		}

		// The divider sits at widths[0] + 10. With widths[0] = 300 it is at x = 310, the folder
		// icon at 315, and the email icon at 338.
		graphics.drawLine((5 + widths[0] + 5), 0, (5 + widths[0] + 5), theHeight);

		Image folderImage = Utilities.getIcon("folder.png").getImage();
		Image emailImage = Utilities.getIcon("email1.png").getImage();
		int xCoord = (5 + widths[0] + 5) + 5;
		// ====================================
		// draw the folder icon
		graphics.drawImage(folderImage, xCoord, 5, null);
		xCoord = xCoord + 16 + 7;
		// ====================================
		// draw the email icon
		graphics.drawImage(emailImage, xCoord, 5, null);

	}
}
