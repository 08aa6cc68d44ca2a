package unnamed;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Writes the document to the path that a save chooser picked. The extra object is the format
 * chosen in the chooser (a FileFormat, ImageFormat or ModelFormat), or null where there is no
 * choice.
 */
public interface FileExporter {
	void export(Object exportExtra, Path path) throws IOException, ExportException;
}
