package j2se.common.util;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.ImageIcon;

import lombok.SneakyThrows;

/**
 * Helpers shared by the program: icons, colours, paths and strings in data streams.
 */
public final class Utilities {

	/**
	 * The background of the even result rows.
	 */
	public static final Color evenRowColor = Color.WHITE;

	/**
	 * The background of the odd result rows.
	 */
	public static final Color oddRowColor = new Color(238, 242, 250);

	/**
	 * The background of the selected result row.
	 */
	public static final Color selectedBackground = new Color(200, 215, 240);

	/**
	 * The foreground of the selected result row.
	 */
	public static final Color selectedForeground = Color.BLACK;

	private Utilities() {
	}

	/**
	 * @return the program's icon
	 */
	public static ImageIcon getAppIcon() {
		return getIcon("getfile.png");
	}

	/**
	 * Loads an icon from the program's resources.
	 *
	 * @param name the file name of the icon
	 * @return the icon
	 */
	public static ImageIcon getIcon(final String name) {
		return new ImageIcon(Utilities.class.getResource("/" + name));
	}

	/**
	 * @return the width of the screen in pixels
	 */
	public static int getScreenWidth() {
		return Toolkit.getDefaultToolkit().getScreenSize().width;
	}

	/**
	 * The text a file is found and ranked by: its absolute path.
	 *
	 * @param file the file
	 * @return the text
	 */
	public static String getSearchText(final File file) {
		return file.getAbsolutePath();
	}

	/**
	 * Sorts the array by the comparator.
	 *
	 * @param array the array
	 * @param comparator the order
	 */
	public static <T> void sort(final T[] array, final Comparator<? super T> comparator) {
		Arrays.sort(array, comparator);
	}

	/**
	 * Opens a file or folder in the desktop's application.
	 *
	 * @param path the path to open
	 */
	public static void open(final String path) {
		try {
			Desktop.getDesktop().open(new File(path));
		} catch (final IOException e) {
			Logger.log("Can't open " + path + ": " + e);
		}
	}

	/**
	 * Writes a string to the data output.
	 *
	 * @param text the string
	 * @param output the data output
	 * @throws IOException if it can't be written
	 */
	public static void writeString(final String text, final DataOutput output) throws IOException {
		output.writeUTF(text);
	}

	/**
	 * Reads a string written by {@link #writeString(String, DataOutput)}.
	 *
	 * @param input the data input
	 * @return the string
	 */
	@SneakyThrows
	public static String readString(final DataInput input) {
		return input.readUTF();
	}

	/**
	 * Shortens a path to the width, keeping its file name: the folder part is cut and ends in "...".
	 *
	 * @param path the path
	 * @param width the width in pixels
	 * @param metrics the metrics of the font it is drawn in
	 * @return the path that fits, or the file name behind "..." where nothing more fits
	 */
	public static String fitPath(final String path, final int width, final FontMetrics metrics) {
		final int cut = path.lastIndexOf(File.separatorChar) + 1;
		String folder = path.substring(0, cut);
		String result = path;
		while (metrics.stringWidth(result) > width && !folder.isEmpty()) {
			folder = folder.substring(0, folder.length() - 1);
			result = folder + "..." + File.separator + path.substring(cut);
		}
		return result;
	}

	/**
	 * Returns a network path, such as \\server\share\dir\file, without its two leading separators.
	 *
	 * @param path the path
	 * @return the path from the server's name on, or null for a local path
	 */
	public static String getRemotePath(final String path) {
		return path.startsWith(File.separator + File.separator) ? path.substring(2) : null;
	}
}
