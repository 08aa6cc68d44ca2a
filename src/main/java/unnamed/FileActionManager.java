package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * A collection of file chooser actions for an application frame.
 */
public final class FileActionManager {

	/**
	 * The file actions
	 */
	private ArrayList actions = new ArrayList();

	private final AppFrame owner;

	/**
	 * Creates the {@code FileActionManager} for a specified owner
	 */
	public FileActionManager(final AppFrame owner) {
		this.owner = owner;
		// Exclusion lists are loaded before any filters are set up, since setup consults them.
		FileChooserExcludes.load();
		actions.add(ActionType.GENERIC);
		actions.add(ActionType.OPEN);
		actions.add(ActionType.SAVE);
		// Image saving is offered to all owners except ProgramImpl; 3D model saving is offered
		// only to AppContext owners.
		if (!(owner instanceof ProgramImpl)) {
			actions.add(ActionType.SAVE_IMAGE);
		}
		if (owner instanceof AppContext) {
			actions.add(ActionType.SAVE_MODEL);
		}
		// Refreshes choosers first, then sets the platform default directory as every chooser's
		// starting path.
		refreshAll();
		for (final Object actionType : actions) {
			((ActionType) actionType).getChooser().setInitialPath(Paths.get(PlatformFlags.documentsDir));
		}
	}

	/**
	 * Updates all actions
	 */
	public void refreshAll() {
		for (final Object action : actions) {
			((ActionType) action).refresh(owner);
		}
	}

	/**
	 * Sets the initial path of all choosers, if unified chooser memory is
	 * enabled
	 */
	public void setLocation(final Path location) {
		// Without unified memory, each chooser keeps its own last location.
		if (Preferences.unifiedFilechooserMemory.value) {
			for (final Object action : actions) {
				((ActionType) action).getChooser().setInitialPath(location);
			}
		}
	}

	/**
	 * Gets the collection of actions for this workspace
	 * 
	 * @return list of actions
	 */
	public ArrayList getActions() {
		return actions;
	}

	/**
	 * The file actions, as the kinds of chooser whose folders the workspace layout remembers.
	 */
	public ArrayList<ActionType> getChoosers() {
		return (ArrayList<ActionType>) actions;
	}
}
