/*
 * Orders glyphs by the height of their PixelRegion, smallest first.
 */
package unnamed;

import java.util.Comparator;

final class GlyphOrderComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((Glyph)arg0).getKind().getHeight() -((Glyph)arg1).getKind().getHeight();
    }
}
