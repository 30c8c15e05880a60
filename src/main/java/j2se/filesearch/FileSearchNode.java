package j2se.filesearch;

import j2se.common.base.model.BusinessObject;
import j2se.common.util.Logger;
import j2se.filefoldersearchcommon.IndexNode;
import j2se.index.store.ObjectStore;

import java.io.Serializable;

/**
 * A node of the FileSearch index. It stores the key and the id of the posting list holding the
 * positions where the key gives a hit.
 * 
 *
 */
public class FileSearchNode extends IndexNode implements BusinessObject,
		Serializable {

	public FileSearchNode() {
		super();

	}

	public FileSearchNode(String aKey) {
		super(aKey);

	}

	/**
	 * Adds a position to the list of it's occurrences.
	 * 
	 * @param aPosition the new position to be added.
	 */
	public final void addOccurrence(int aPosition) {
		final FileSearchLoader loader = FileSearchLoader.getInstance();
		final ObjectStore postingListStore = loader.getPostingListStore();
		PostingList postingList = null;
		// A postingListId of -1 means the node has no posting list yet. The first occurrence
		// creates one, reads its id after register, and stores it under that id.
		if (this.postingListId == -1) {
			postingList = new PostingList();
			loader.register(postingList);
			postingListId = postingList.getBusinessObjectId();
			postingListStore.add(postingList);
		} else {
			postingList = (PostingList) postingListStore.get(this.postingListId);
		}

		// If the store returns no list for the id, the position is dropped.
		if (postingList != null) {
			postingList.add(aPosition);
		}
	}

	/**
	 * Returns the positions stored in the posting list of this node.
	 *
	 * @return the positions, or null if the node has no posting list.
	 */
	public int[] getPositions() {

		int[] result = null;
		// A node without a posting list returns null after logging it.
		if (this.postingListId == -1) {
			Logger.log(" postingListId_ is -1 for the node " + key
					);
		} else {
			PostingList list = FileSearchLoader.getInstance().getPostingList(this.postingListId);
			result = list.toArray();
		}
		return result;
	}

	@Override
	public byte getObjectType() {
		return 1;
	}

}
