package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.util.ArrayList;

/**
 * PostScript is listed as a format but supports neither import nor export.
 */
public final class PostScriptFormat extends BitmapSettings {

    public PostScriptFormat() {
        super(ImageFormat.PS);
    }

    @Override
    public void loadFromStream(final BufferedInputStream input, final String url, final String name) {
        /* Notify the user of the status of the import for this format. */
        throw sneakyThrow(new UnsupportedFormatException(name));
    }

    @Override
    public void writeToStream(final BufferedOutputStream output, final ArrayList<DrawableObject> originals, final ArrayList<DrawableObject> primaries, final ArrayList<DrawableObject> secondaries) throws ExportException {
        // Export always fails with ExportException for PS.
        throw new ExportException(ImageFormat.PS);
    }

    @Override
    public void prepare(final FormPanel form) {
        /* No options for this format. */
    }

    /* Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
