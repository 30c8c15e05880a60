package j2se.license;

import j2se.common.license.LicenseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

/**
 * The license of this installation: a plain file that holds its expiry date, such as 2027-12-31.
 */
public class License {

	/**
	 * How many days before its end a license reminds the user.
	 */
	public static int reminderDays = 30;

	private final File file;

	private LocalDate expiry = null;

	/**
	 * @param aFile the license file
	 */
	License(final File aFile) {
		this.file = aFile;
	}

	/**
	 * Reads the license file.
	 *
	 * @throws IOException if the file can't be read; a FileNotFoundException when there is none
	 */
	public void load() throws IOException {
		try (BufferedReader reader = new BufferedReader(new FileReader(this.file))) {
			this.expiry = LocalDate.parse(String.valueOf(reader.readLine()).trim());
		} catch (final DateTimeParseException e) {
			throw new IOException("No expiry date in " + this.file, e);
		}
	}

	/**
	 * Returns for a license in force.
	 *
	 * @throws LicenseException for an expired license or one within its reminder days
	 */
	public void validate() throws LicenseException {
		final int status = (int) ChronoUnit.DAYS.between(this.expiry, LocalDate.now());
		if (status > 0 || -status <= reminderDays) {
			throw new LicenseException(status);
		}
	}
}
