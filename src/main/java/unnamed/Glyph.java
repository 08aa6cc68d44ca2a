/*
 * Holds one recognized character: its bounds and their center, a PixelRegion, and a CharSymbol
 * that is first taken from the Triple's first element and can be replaced later. The remaining
 * fields are working state for GlyphLine.toText. That method reads marked and flagged to pick
 * signs, digits and apostrophes, links the glyph to an upper-case owner, and stores a parsed group
 * number and a summed shift.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

import javax.vecmath.Point2f;

public final class Glyph {

    /**
     * The center is computed once in the constructor, so later edits to the mutable bounds
     * rectangle do not move it.
     */
    private final Point2f center;
    private CharSymbol type;

    private final Triple source;

    private final Rectangle2D.Float glyphBounds;
    private final PixelRegion kind;
    private final boolean fixed;
    private boolean marked, flagged;

    private boolean visited = false;

    /**
     * The owner starts as the glyph itself, so an unattached glyph is its own owner.
     */
    private Glyph owner;
    private int group = 0;
    private int shift = 0;

    public Glyph(Triple source, Rectangle2D.Float glyphBounds, PixelRegion kind, boolean fixed) {
        // The source must be non-null and its first element a CharSymbol, otherwise this line
        // throws.
        type = (CharSymbol)source.getFirst();
        this.source = source;
        this.glyphBounds = glyphBounds;
        this.kind = kind;
        this.fixed = fixed;

        center = new Point2f((float)glyphBounds.getCenterX(), (float)glyphBounds.getCenterY());

        owner = this;
    }

    /**
     * Orders glyphs by PixelRegion height, smallest first.
     */
    public static final GlyphOrderComparator ORDER = new GlyphOrderComparator();

    public final Point2f getCenter() {
        return center;
    }

    public final Rectangle2D.Float getBounds() {
        return glyphBounds;
    }

    public final CharSymbol getType() {
        return type;
    }

    public final void setType(CharSymbol type) {
        this.type = type;
    }

    public final PixelRegion getKind() {
        return kind;
    }

    public final Triple getSource() {
        return source;
    }

    public final void setMarked(boolean marked) {
        this.marked = marked;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final boolean isMarked() {
        return marked;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    public final Glyph getOwner() {
        return owner;
    }

    public final void setOwner(Glyph owner) {
        this.owner = owner;
    }

    public final int getShift() {
        return shift;
    }

    /**
     * Adds to the stored value rather than replacing it, so +2 then -1 leaves 1.
     */
    public final void addShift(int shift) {
        this.shift += shift;
    }

    public final int getGroup() {
        return group;
    }

    public final void setGroup(int grp) {
        group = grp;
    }

    public final boolean isVisited() {
        return visited;
    }

    public final void markVisited(boolean visited) {
        this.visited = true;
    }
}
