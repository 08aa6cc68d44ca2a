/*
 * Orders glyphs by left edge; signum keeps a gap of 0.5 from truncating to 0.
 */
package unnamed;

import java.util.Comparator;

final class GlyphXComparator implements Comparator {

    @Override
    public final int compare(Object arg0, Object arg1) {
        return (int)Math.signum(((Glyph)arg0).getBounds().getMinX() - ((Glyph)arg1).getBounds().getMinX());
    }
}
