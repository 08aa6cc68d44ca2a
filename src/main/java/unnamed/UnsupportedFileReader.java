/*
 * Parses nothing, so parse returns an empty list and leaves docType and platform null.
 */
package unnamed;

import java.nio.file.Path;

public final class UnsupportedFileReader extends DocumentReader {

    @Override
    public final void parseFile(Path path) {
    }
}
