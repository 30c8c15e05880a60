package j2se.filesearch;

import java.util.Comparator;

/**
 * Orders file nodes by one feature, highest value first.
 */
public final class FeatureComparator implements Comparator<FileNode> {

	private int feature = 0;

	/**
	 * @param aFeature the index of the feature to order by
	 */
	public void setFeature(final int aFeature) {
		this.feature = aFeature;
	}

	@Override
	public int compare(final FileNode first, final FileNode second) {
		return Double.compare(second.getFeatures()[this.feature], first.getFeatures()[this.feature]);
	}
}
