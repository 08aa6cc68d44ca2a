package unnamed;

public final class ImageTooLargeException extends DialogMessage {
    /**
     * Carries a fixed title and message, no arguments.
     */
    public ImageTooLargeException() {
        super("Image Error",
                "The selected image is too large to be loaded. Try reducing its dimensions.");
    }
}
