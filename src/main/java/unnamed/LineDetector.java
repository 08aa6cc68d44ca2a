package unnamed;

import gov.nih.ncats.molvec.Molvec;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The image-to-structure recogniser that the Recover from Image action runs. It hands the image to
 * the molvec library, which returns an MDL molfile with bonds about 1 long, and reads that with
 * the program's own MOL reader, which scales it to the document's bond length as it does an opened
 * MOL file. Reaction arrows are not recognised: their list is always empty.
 */
public final class LineDetector {

    /**
     * @throws ImageFormatException declared for the action, which reports an image refused as too
     *         large to load; molvec raises none
     */
    public final Pair<ArrayList<Molecule>, ArrayList<ReactionArrow>> recognize(BufferedImage image) throws ImageFormatException {
        // molvec reads transparent pixels as black, so the image is painted over white first
        BufferedImage opaque = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB has no alpha channel, so the copy is fully opaque.
        Graphics2D g2 = opaque.createGraphics();
        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Drawn over the white fill, so transparent areas come out white.
        g2.drawImage(image, 0, 0, null);
        g2.dispose();
        MolFileFormat document = new MolFileFormat();
        // Try-with-resources closes the source even when reading fails.
        try (InputSource source = new InputSource(Molvec.ocr(opaque))) {
            document.read(source);
        } catch (IOException e) {
            // A read failure is only printed, not thrown, so the caller still gets a pair.
            e.printStackTrace();
        }
        return new Pair<ArrayList<Molecule>, ArrayList<ReactionArrow>>(document.getPages(), new ArrayList<ReactionArrow>());
    }
}
