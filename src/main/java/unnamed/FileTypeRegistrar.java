package unnamed;

import java.io.IOException;

import javax.swing.JFrame;

/**
 * Lets the user register the program's file types: opens the association dialog of
 * {@link FileTypeRegistry} over the given window.
 */
final class FileTypeRegistrar {

	private FileTypeRegistrar() {
	}

	/**
	 * An IOException from the dialog is passed on to the caller.
	 */
	static void register(final JFrame parent) throws IOException {
		FileTypeRegistry.showDialog(parent);
	}
}
