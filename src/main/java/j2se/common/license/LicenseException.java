package j2se.common.license;

/**
 * Thrown by a license that has expired or is within its reminder days.
 */
public class LicenseException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int status;

	/**
	 * @param aStatus the days since the license expired; 0 or below, minus the days left
	 */
	public LicenseException(final int aStatus) {
		super("License status " + aStatus);
		this.status = aStatus;
	}

	/**
	 * @return the days since the license expired; 0 or below, minus the days left
	 */
	public int getStatus() {
		return this.status;
	}
}
