package unnamed;

/**
 * A file dialog operation that does nothing and always fails.
 */
public final class NoOpAction extends FileDialogAction {

	/**
	 * Both steps report failure so callers never proceed to write.
	 */
	public NoOpAction(AppFrame f) {
		super(f);
	}

	@Override
	public final boolean prepare() {
		return false;
	}

	@Override
	public final boolean write(FileExporter exporter) {
		return false;
	}
}
