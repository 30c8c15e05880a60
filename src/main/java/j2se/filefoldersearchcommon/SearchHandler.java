package j2se.filefoldersearchcommon;

/**
 * Searches for what the user types in the search box.
 */
public interface SearchHandler {

	/**
	 * Searches for the typed text and hands the results to the search box.
	 *
	 * @param text the typed text
	 */
	void search(String text);
}
