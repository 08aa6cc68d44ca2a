/*
 * Fixed message telling the user an image is too large to load and suggesting smaller dimensions.
 */
package unnamed;

public final class ImageFormatException extends DialogMessage {
    public ImageFormatException() {
        super("Image Error",
                "The selected image is too large to be loaded. Try reducing its dimensions.");
    }
}
