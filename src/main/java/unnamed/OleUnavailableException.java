package unnamed;

/**
 * Unlike OleException, it takes no cause and passes no details text.
 */
public final class OleUnavailableException extends DialogMessage {
    public OleUnavailableException() {
        // Carries a fixed title and a message naming the application from AppInfo.current.
        super("OLE Installation Issue", "JACOB not found. The " + AppInfo.current.getName()
                + " OLE server cannot be found or was not installed properly. "
                + "This action will not proceed.");
    }
}
