package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The master style sheet: the document styles that new documents start from, kept in the
 * settings folder. Saving writes the current styles there; loading puts the saved ones back.
 */
public final class MasterStyleSheet {

	/**
	 * The style sheet holds the document styles, which every window shares, so the window asking
	 * makes no difference to what is read or written.
	 */
	public MasterStyleSheet(AppFrame app) {
	}

	public final void save() {
		// The folder is made first, since opening the writer fails when the folder is missing.
		FileUtils.ensureDirectory(AppPaths.styleFile.getParent());
		try (BufferedWriter writer = Files.newBufferedWriter(AppPaths.styleFile)) {
			writer.write(StyleIo.buildStylesXml(DefaultRenderOptions.instance, null, null));
		} catch (IOException e) {
			// An I/O failure is only printed; save returns normally either way.
			e.printStackTrace();
		}
	}

	/** Without a saved style sheet the styles stay as they are. */
	public final void load() {
		if (!Files.exists(AppPaths.styleFile)) {
			return;
		}
		try {
			// The saved styles go into the shared default options, so every window sees them.
			StyleIo.loadStyles(DefaultRenderOptions.instance, FileUtils.readFile(AppPaths.styleFile));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
