package unnamed;

public final class ImageWriteFormatException extends DialogMessage {
    /**
     * A null format prints "null".
     */
    public ImageWriteFormatException(ImageFormat icf) {
        super("Image Filetype Error",
                "This image format cannot be written: " + (icf == null ? "null" : icf.getDescriptor().getName()));
    }
}
