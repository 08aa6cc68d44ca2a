package unnamed;

/**
 * The settings dialog.
 * 
 * @see StylesDialog
 *
 */
public abstract class SettingsDialog extends PreferencesWindow {
	/**
	 * Constructs a new configuration dialog with the specified owner frame.
	 * 
	 * @param owner The program frame
	 * @param options The options edited by this dialog.
	 */
	public SettingsDialog(Workspace owner, Preferences options) {
		super(owner, "Settings", options);
		// The static field is overwritten by each new dialog and is never cleared.
		instance = this;
	}
	
	/**
	 * The most recently constructed settings dialog.
	 */
	public static SettingsDialog instance;
}
