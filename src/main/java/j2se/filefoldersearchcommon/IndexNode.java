package j2se.filefoldersearchcommon;

import j2se.common.util.Utilities;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A key of the index and the id of the posting list of the positions where it gives a hit.
 */
public abstract class IndexNode {

	/**
	 * The key.
	 */
	protected String key = null;

	/**
	 * The id of the posting list, -1 until one is made.
	 */
	protected int postingListId = -1;

	private int businessObjectId = -1;

	protected IndexNode() {
	}

	protected IndexNode(final String aKey) {
		this.key = aKey;
	}

	/**
	 * @return the id given when the node was registered
	 */
	public int getBusinessObjectId() {
		return this.businessObjectId;
	}

	/**
	 * @param anId the id given to the node
	 */
	public void setBusinessObjectId(final int anId) {
		this.businessObjectId = anId;
	}

	/**
	 * @return the positions where the key gives a hit
	 */
	public abstract int[] getPositions();

	/**
	 * Writes the key and its positions.
	 *
	 * @param dataOut the data output
	 * @throws IOException if it can't be written
	 */
	public void write(final DataOutputStream dataOut) throws IOException {
		Utilities.writeString(this.key, dataOut);
		final int[] positions = getPositions();
		dataOut.writeInt(positions.length);
		for (final int position : positions) {
			dataOut.writeInt(position);
		}
	}
}
