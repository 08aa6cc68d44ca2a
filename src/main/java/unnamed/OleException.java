package unnamed;

import com.jacob.com.JacobException;

/**
 * A failure of the OLE bridge, shown to the user with the bridge's own message in the details.
 */
public final class OleException extends DialogMessage {
    /**
     * Title and summary are fixed; only the details text carries the bridge's message, set in
     * italics.
     */
    public OleException(JacobException e) {
        super("OLE Error", "The OLE object could not be updated. Click on <b>Details</b> below for more specific information.",
                "<h2>Error</h2>The OLE bridge reported:<br><br><i>" + e.getMessage() + "</i>");
    }
}
