package unnamed;

/**
 * The kinds of file chooser the program keeps, one chooser each: a generic one (images, template
 * files), opening documents, saving documents, saving images and saving 3D models. Each chooser
 * is built for the frame it serves: the native dialog where the system provides one (macOS), the
 * Swing chooser elsewhere; its folder is remembered between sessions under the kind's name.
 */
public enum ActionType {

	GENERIC("generic"),
	OPEN("open"),
	SAVE("save"),
	SAVE_IMAGE("save_image"),
	SAVE_MODEL("save_model");

	private final String name;
	/**
	 * Each constant is a single program-wide instance, so this chooser is shared by all users of
	 * the kind; it is null until refresh runs.
	 */
	private FileChooser chooser;

	ActionType(String name) {
		this.name = name;
	}

	/** The name the chooser's folder is stored under. */
	public final String getName() {
		return name;
	}

	/** The chooser of this kind, as last built by refresh. */
	public final FileChooser getChooser() {
		return chooser;
	}

	/**
	 * Builds the chooser of this kind for the frame, keeping the folder the previous one was in.
	 */
	public final void refresh(AppFrame owner) {
		FileChooser previous = chooser;
		boolean nativeDialog = PlatformFlags.nativeMenuBar;
		switch (this) {
		case OPEN:
			chooser = nativeDialog ? new OpenFileDialog(owner) : new PreviewOpenChooser(owner);
			break;
		case SAVE:
			chooser = nativeDialog ? new SaveAsFileDialog(owner) : new SaveAsChooser(owner);
			break;
		case SAVE_IMAGE:
			chooser = nativeDialog ? new ImageFileDialog(owner) : new SaveAsImageChooser(owner);
			break;
		case SAVE_MODEL:
			// Model saving always uses the Swing chooser, even where native dialogs are used.
			chooser = new SaveAsModelChooser(owner);
			break;
		// Only GENERIC reaches this branch.
		default:
			chooser = nativeDialog ? new SaveFileDialog(owner) : new SaveFileChooser(owner);
			break;
		}
		// Only the folder is carried over; on the first build, or when the old chooser has no
		// path, the new chooser keeps its own start folder.
		if (previous != null && previous.getPath() != null) {
			chooser.setInitialPath(previous.getPath());
		}
	}
}
