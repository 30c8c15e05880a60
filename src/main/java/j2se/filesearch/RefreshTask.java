package j2se.filesearch;

import java.util.TimerTask;

/**
 * The task which refreshes the loader when the time has elapsed.
 *
 */
final class RefreshTask extends TimerTask {

	RefreshTask(final FileSearchLoader aLoader) {
		super();
		this.loader = aLoader;
	}

	/**
	 * Run function for the task.
	 */
	@Override
	public final void run() {
		loader.refresh();
	}

	private FileSearchLoader loader;

}
