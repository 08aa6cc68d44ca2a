package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts a directory, or a file when its extension belongs to the given image format; the description is that
 * format's HTML text.
 */
final class ImageFormatFileFilter extends FileFilter {

    private ImageFormat imageType;
    
    ImageFormatFileFilter(ImageFormat imageType) {
        this.imageType = imageType;
    }

    @Override
    public final boolean accept(File file) {
        if (file.isDirectory())
            return true;
        String fileExtension = FileUtils.getExtension(file.getName());
        if (imageType.getDescriptor().hasExtension(fileExtension))
            return true;
        return false;
    }

    @Override
    public final String getDescription() {
        return imageType.getDescriptor().getHtmlDescription();
    }
    
}
