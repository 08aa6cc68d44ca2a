/*
 * Reports a path that is not a readable image type. The details list the bitmap formats that can
 * be read and the two vector formats, PDF and SVG. The bitmap list comes from matching the reader
 * names registered with ImageIO against the extensions of each ImageFormat, followed by six
 * formats that are always listed.
 */
package unnamed;

import java.util.ArrayList;

import javax.imageio.ImageIO;

public final class UnrecognizedImageException extends DialogMessage {
    public UnrecognizedImageException(String path) {
        super("Image Filetype Error", path + " is not of a recognized image filetype and could not be loaded.");
        StringBuilder bld = new StringBuilder();
        bld.append("<ol>");
        // The reader names depend on the ImageIO plugins present at run time, so the matched part
        // of the list can differ between installations.
        String[] readerTypes = ImageIO.getReaderFormatNames();
        ArrayList<ImageFormat> possible = new ArrayList<>();
        for (String rt : readerTypes) {
            for (ImageFormat cif : ImageFormat.values()) {
                for (String name : cif.getDescriptor().getExtensions()) {
                    // Exact, case-sensitive match of a reader name with an extension; a format is
                    // added only once, even when several of its extensions match.
                    if (rt.equals(name)) {
                        if (!possible.contains(cif)) {
                            possible.add(cif);
                            continue;
                        }
                    }
                }
            }
        }
        // GIF, JPG, PNG, PPM, TIFF and PSD are added in this order when not already matched, so
        // they appear after the matched formats.
        if (!possible.contains(ImageFormat.GIF)) {
            possible.add(ImageFormat.GIF);
        }
        if (!possible.contains(ImageFormat.JPG)) {
            possible.add(ImageFormat.JPG);
        }
        if (!possible.contains(ImageFormat.PNG)) {
            possible.add(ImageFormat.PNG);
        }
        if (!possible.contains(ImageFormat.PPM)) {
            possible.add(ImageFormat.PPM);
        }
        if (!possible.contains(ImageFormat.TIFF)) {
            possible.add(ImageFormat.TIFF);
        }
        if (!possible.contains(ImageFormat.PSD)) {
            possible.add(ImageFormat.PSD);
        }
        for (ImageFormat cif : possible) {
            String format = cif.getDescriptor().getHtmlName();
            // Drops the first 6 and last 7 characters of the HTML name; a name shorter than 13
            // characters would make substring throw.
            format = format.substring(6, format.length() - 7);
            bld.append("<li>" + format + "</li>");
        }
        bld.append("</ol>");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("<ol>");
        // The vector list is fixed rather than taken from ImageIO.
        ArrayList vectorList = new ArrayList();
        vectorList.add(ImageFormat.PDF);
        vectorList.add(ImageFormat.SVG);
        for (Object object : vectorList) {
            String format = ((ImageFormat) object).getDescriptor().getHtmlName();
            format = format.substring(6, format.length() - 7);
            sb2.append("<li>" + format + "</li>");
        }
        sb2.append("</ol>");

        // The path goes into the details as given, so null shows as null.
        setDetails("<h1>Problem</h1>" + path + " is not of a recognized filetype."
                + "<br><br>" + "<h1>Explanation</h1>ChemDoodle"
                + " can read these bitmap image filetypes:" + bld.toString()
                + "ChemDoodle can read these vector image filetypes:"
                + sb2.toString() + "<h1>Solution</h1>"
                + "If this file is an image, convert it to a compatible filetype.");
    }
}
