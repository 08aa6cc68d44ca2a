/*
 * Reports an image format that cannot be written, naming it by its descriptor name, or null when
 * no format is given.
 */
package unnamed;

public final class ExportException extends DialogMessage {
    public ExportException(ImageFormat icf) {
        super("Image Filetype Error",
                "This image format cannot be written: " + (icf == null ? "null" : icf.getDescriptor().getName()));
    }
}
