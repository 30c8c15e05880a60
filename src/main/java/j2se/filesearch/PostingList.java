package j2se.filesearch;

import j2se.common.base.model.BusinessObject;

import java.util.Arrays;

/**
 * The positions of the nodes where a key gives a hit, in the order they were added.
 */
public class PostingList implements BusinessObject {

	private int businessObjectId = -1;

	private int[] positions = new int[4];

	private int size = 0;

	/**
	 * @param aPosition the position to add
	 */
	public void add(final int aPosition) {
		if (this.size == this.positions.length) {
			this.positions = Arrays.copyOf(this.positions, 2 * this.size);
		}
		this.positions[this.size++] = aPosition;
	}

	/**
	 * @return the positions
	 */
	public int[] toArray() {
		return Arrays.copyOf(this.positions, this.size);
	}

	@Override
	public int getBusinessObjectId() {
		return this.businessObjectId;
	}

	@Override
	public void setBusinessObjectId(final int anId) {
		this.businessObjectId = anId;
	}

	@Override
	public byte getObjectType() {
		return 2;
	}
}
