package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class StylesDialog extends PreferencesWindow {
	/**
	 * The flag is reset once the styles are populated.
	 */
	public static boolean suppressUpdates = false;
	
	public static StylesDialog instance;
	
	/** Edits that are reverted when the options are reverted. */
	protected ArrayList pending;
	
	/**
	 * Creates the styles dialog for the specified workspace and render
	 * options.
	 * 
	 * @param owner The owner frame.
	 * @param options The options edited by this dialog.
	 */
	public StylesDialog(Workspace owner, DefaultRenderOptions options) {
		super(owner, "Styles", options);
		StylesDialog.instance = this;
	}
	
	protected StyleEdit currentStyle;
	
	protected abstract void populateStyles();
	
	@Override
	protected final void configure() {
		super.configure();
		// Populating is done before updates are re-enabled, so filling the fields does not trigger
		// updates.
		populateStyles();
		suppressUpdates = false;
	}
	
	@Override
	protected final void revertOptions() {
		super.revertOptions();
		// Pending edits are reverted in list order after the options are restored.
		if(pending != null) {
			for(Iterator it = pending.iterator(); it.hasNext();) {
				ChangeAction edit = (ChangeAction) it.next();
				edit.revert();
			}
		}
	}
}
