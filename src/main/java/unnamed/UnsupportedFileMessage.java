package unnamed;

/**
 * Shown when a pasted or dropped file is neither a chemical nor an image format that the program
 * reads.
 */
public final class UnsupportedFileMessage extends DialogMessage {
    public UnsupportedFileMessage(String path) {
        // This message has only a title and text, with no details.
        super("Unsupported File", path + " is not of a supported chemical or image filetype and could not be opened.");
    }
}
