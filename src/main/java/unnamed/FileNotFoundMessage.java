package unnamed;

/**
 * Dialog text for a save that failed because another application holds the file open.
 */
public final class FileNotFoundMessage extends DialogMessage {
    public FileNotFoundMessage() {
        // The application name comes from AppInfo.current, which must be set before
        // construction.
        super("File Write Error",
                "This file could not be written because it is currently "
                        + "in use by another application. First close this file in the other "
                        + "application to save your changes in " + AppInfo.current.getName() + ".");
    }
}
