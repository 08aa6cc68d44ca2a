package unnamed;

import java.util.ArrayList;

/**
 * A thread which automatically saves each open tab at regular, user-defined
 * intervals.
 */

public final class AutoSaveThread extends Thread {
	private final AppFrame program;

	/**
	 * Instantiates a new autosave thread, and sets the main program.
	 * @param program the program
	 */

	public AutoSaveThread(AppFrame program) {
		this.program = program;
	}

	@Override
	public final void run() {
		// The period preference is in minutes; a value of 5 sleeps 300000 ms before each pass.
		try {
			while (true) {
			/* wait for the designated interval before each save */
			Thread.sleep(Preferences.autosavingPeriod.value * 60000);

			/* if user wishes to and has authorisation to autosave */
			if (Preferences.autosaving.value == true && LicenseType.current().isUnrestricted()) {
				autosave();
			}

			/* run again */
			}
		} catch (final InterruptedException e) {
			// An interrupt ends autosaving for good, since no further pass is started.
			e.printStackTrace();
		}
	}

	/** Writes the autosave of each unsaved tab, once the licence allows autosaving. */
	final void autosave() {
		ArrayList<EditorTab> tabs = this.program.getWindow().getToolbar().getTabs();

		/* loop though all open tabs */
		for (EditorTab tab : tabs) {
			// Only unsaved tabs are written, so clean tabs are not touched.
			if (!tab.isSaved())
				tab.applyEdit();
		}
	}
}
