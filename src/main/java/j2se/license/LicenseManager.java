package j2se.license;

import j2se.common.base.Environment;

import java.io.File;

/**
 * Gives this installation's license and keeps the one in force during the check.
 */
public final class LicenseManager {

	private static final LicenseManager instance = new LicenseManager();

	private License current = null;

	private LicenseManager() {
	}

	/**
	 * @return the program's license manager
	 */
	public static LicenseManager getInstance() {
		return instance;
	}

	/**
	 * @return this installation's license, its file getfile.license in the data folder
	 */
	public License getLicense() {
		return new License(new File(Environment.getDataFolder(), "getfile.license"));
	}

	/**
	 * Makes the license the current one.
	 *
	 * @param license the loaded license
	 */
	public void apply(final License license) {
		this.current = license;
	}

	/**
	 * Ends the check.
	 */
	public void finish() {
		this.current = null;
	}
}
