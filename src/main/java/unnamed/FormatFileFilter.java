/*
 * Accepts a file when the extension taken from its name belongs to the given MIME descriptor, and
 * uses that descriptor's HTML text as its description. Directories get no special case.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class FormatFileFilter extends FileFilter {

    private MimeTypeDescriptor format;
    
    FormatFileFilter(MimeTypeDescriptor format) {
        this.format = format;
    }

    @Override
    public final boolean accept(File file) {
        String fileExtension = FileUtils.getExtension(file.getName());
        if (format.hasExtension(fileExtension))
            return true;
        return false;
    }

    @Override
    public final String getDescription() {
        return format.getHtmlDescription();
    }
    
}
