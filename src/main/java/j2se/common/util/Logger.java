package j2se.common.util;

/**
 * Writes the program's log lines to standard error.
 */
public final class Logger {

	private Logger() {
	}

	/**
	 * Logs a message.
	 *
	 * @param message the message
	 */
	public static void log(final String message) {
		System.err.println(message);
	}
}
