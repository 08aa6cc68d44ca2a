package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Stand-in for the image-to-structure recogniser that the Recover from Image action runs. The
 * recognition engine is not part of this tree, so this stand-in recognises nothing: every image
 * gives an empty list of molecules and an empty list of reaction arrows, and the action reports
 * that no content was found.
 */
public final class LineDetector {

    /**
     * @throws ImageFormatException where the real recogniser refuses an image too large to load
     */
    public final Pair<ArrayList<Molecule3>, ArrayList<ReactionArrow>> recognize(BufferedImage image) throws ImageFormatException {
        return new Pair<ArrayList<Molecule3>, ArrayList<ReactionArrow>>(new ArrayList<Molecule3>(), new ArrayList<ReactionArrow>());
    }
}
