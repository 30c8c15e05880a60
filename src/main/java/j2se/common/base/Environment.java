package j2se.common.base;

import java.io.File;

/**
 * The settings of this installation, read from system properties.
 */
public final class Environment {

	private Environment() {
	}

	/**
	 * Whether the program runs in the background (getfile.background=true): its window hides instead of closing.
	 *
	 * @return boolean
	 */
	public static boolean isBackgroundMode() {
		return Boolean.getBoolean("getfile.background");
	}

	/**
	 * The folders to index: getfile.folders, separated by the path separator; all roots by default.
	 *
	 * @return the folders
	 */
	public static File[] getFoldersToIndex() {
		final String folders = System.getProperty("getfile.folders");
		if (folders == null) {
			return File.listRoots();
		}
		final String[] names = folders.split(File.pathSeparator);
		final File[] result = new File[names.length];
		for (int i = 0; i < names.length; i++) {
			result[i] = new File(names[i]);
		}
		return result;
	}

	/**
	 * The folder of the database and the license file: getfile.data; .getfile in the user's home by default.
	 *
	 * @return the folder
	 */
	public static File getDataFolder() {
		return new File(System.getProperty("getfile.data", System.getProperty("user.home") + File.separator + ".getfile"));
	}
}
