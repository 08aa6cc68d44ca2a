package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A document format that writes bytes rather than text.
 */
public interface Exporter {
	/**
	 * FileIo passes the document's molecules as items and its shapes as reactions.
	 */
	void export(BufferedOutputStream output, String name, ArrayList items, ArrayList reactions, ExportOptions options) throws IOException, InvalidInputException;
}
