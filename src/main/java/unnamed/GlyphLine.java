/*
 * A line of glyphs kept as a raw ArrayList; every add records the vertical extent of its A–Z
 * glyphs. toText scans the line right to left and lifts marked digits and + or − signs out. It
 * gives each remaining glyph an owner: the nearest upper-case glyph on its left, or the leftmost
 * one for glyphs before it. Sign runs become that owner's shift, and digits may become the group
 * of the upper-case glyph to their right. The text is then rotated to start at the anchor, the
 * upper-case glyph nearest to most point lists in pending. getTotalShift and getUniqueShift
 * summarize those shifts and groups.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * Every add path, including both addAll methods, goes through bounds tracking; removal and set do
 * not, so minY and maxY only widen.
 */
public final class GlyphLine extends ArrayList {

    /**
     * Holds one vote per glyph index, sized to the list when first tallied and never resized.
     * isHeadingBreak takes its length as the list length, so counts must exist before that method
     * is called.
     */
    private int[] counts;

    /**
     * -1 means not yet chosen. Once set, nothing here clears it, so later insertions and removals
     * by toText do not adjust the index.
     */
    private int anchorIndex = -1; // cache
    private int revision = 0;

    private final String tag = null;

    private float minY = Float.POSITIVE_INFINITY;
    private float maxY = 0;

    private Rectangle2D.Float bounds;

    // Point lists that vote for their nearest upper-case glyph
    private final ArrayList pending = new ArrayList();

    /**
     * Set only by findAnchorIndex when it moves the anchor left off a final heading break; toText
     * then keeps heading-break sections joined.
     */
    private boolean reversed = false;

    public final boolean appendGlyph(Glyph glyph) {

        final char c = glyph.getType().getCharacter();

        // Track bounds of main characters
        if ((c >= 'A') && (c <= 'Z')) {
             minY = Math.min(minY, (float)glyph.getBounds().getMinY());
            maxY = Math.max(maxY, (float)glyph.getBounds().getMaxY());
        }

        return super.add(glyph);
    }

    public final void insertGlyph(int index, Glyph glyph) {

        final char c = glyph.getType().getCharacter();

        // Track bounds of main characters
        if ((c >= 'A') && (c <= 'Z')) {
             minY = Math.min(minY, (float)glyph.getBounds().getMinY());
            maxY = Math.max(maxY, (float)glyph.getBounds().getMaxY());
        }

        super.add(index, glyph);
    }

    /**
     * ArrayList.addAll copies elements without calling add, so the tracking is repeated here
     * before delegating.
     */
    @Override
    public final boolean addAll(Collection c) {

        // Track bounds of main characters
        for (final Iterator i = c.iterator(); i.hasNext(); ) {

            final Glyph glyph = (Glyph)i.next();
            final char c2 = glyph.getType().getCharacter();

            if ((c2 >= 'A') && (c2 <= 'Z')) {
                 minY = Math.min(minY, (float)glyph.getBounds().getMinY());
                maxY = Math.max(maxY, (float)glyph.getBounds().getMaxY());
            }
        }

        return super.addAll(c);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        for (final Iterator i = c.iterator(); i.hasNext(); ) {
            final Glyph g =(Glyph)i.next();
            final char c2 = g.getType().getCharacter();
            if ((c2 >= 'A') && (c2 <= 'Z')) {
                 minY = Math.min(minY, (float)g.getBounds().getMinY());
                maxY = Math.max(maxY, (float)g.getBounds().getMaxY());
            }
        }
        return super.addAll(index, c);
    }

    // Attaches signs and digits to their major glyphs and builds the line text
    public final String toText(boolean merge) {

        final String actual = tag;

        // Find typical height of a major ObjectType
        // (using the first one)
        float h = 0;
        // h is the height of the first upper-case glyph and is used only by the apostrophe rule.
        // With no upper-case glyph, all attachment is skipped.
        boolean major = false;

        for (final Iterator i = iterator(); i.hasNext(); ) {
            final Glyph g = (Glyph)i.next();
            if (g.getType().isUpperCase()) {
                major = true;
                    h = (float)g.getBounds().getHeight();
                    break;
            }
        }

        if (major) {

            // A small trailing marked '1' becomes an apostrophe
            if ((merge) && (size() > 1)) {
                final Glyph last = (Glyph)get(size()-1);
                // Applies only when merge is true and the line has more than one glyph. The last
                // glyph must be a marked '1' shorter than 0.3 h, for example under 12 when h is
                // 40.
                if (!((last.getType().getCharacter() != '1') || (!last.isMarked()) || (last.getBounds().getHeight() >= (0.3 * h)))) {

                    int count = 1;

                    // Walks left over glyphs that are flagged but unmarked. If the walk stops on a
                    // marked glyph the '1' stays; if it stops on any other glyph or at the start
                    // of the line, the '1' becomes an apostrophe.
                    for (int i = size()-2; i >= 0; i--) {
                        if (((Glyph)get(i)).isMarked()) {
                            count = 0;
                            break;
                        } else if (!((Glyph)get(i)).isFlagged()) break;
                    }

                    if (count == 1) {
                        last.setType((CharSymbol)CharacterShapeMatcher.alphabet.getCharMap().get(Character.valueOf('\'')));
                    }
                }
            }

            // Collects glyphs seen since the last upper-case glyph that were not taken as numbers;
            // the next upper-case glyph met to their left becomes their owner.
            final ArrayList foundAnchor = new ArrayList();
            Glyph major1 = null;

            final ArrayList signs = new ArrayList();
            final ArrayList numbers = new ArrayList();

            int mode = 0;
            // A digit joins a sign run when its right edge is less than a fifth of the line height
            // left of the run; a 50-high line gives 10. This getBounds call also fixes the cached
            // bounds before any glyph is removed.
            final double smallGap = 0.2 * (getBounds().getMaxY()-getBounds().getMinY());

            // Screen backwards
            for (int i = size()-1; i >= 0; i--) {

                // Removing at i shifts only higher indices, and insertions land above i, so the
                // backward scan neither skips nor revisits a glyph.
                final Glyph g = (Glyph)get(i);

                // Identified a major abbreviation
                if (g.getType().isUpperCase()) {

                    final StringBuilder sb = new StringBuilder();

                    if (!numbers.isEmpty()) {

                        if (major1 != null) {
                            for (final Iterator i2 = numbers.iterator(); i2.hasNext(); ) {
                                final Glyph g2 = (Glyph)i2.next();
                                final char c = g2.getType().getCharacter();
                                if ((c >= '0') && (c <= '9')) sb.append(c);
                            }

                            // Group number
                            int gr = -1;
                            try {gr = Integer.parseInt(sb.toString());} catch (NumberFormatException nfe) {}
                            final int ix = indexOf(major1);
                            // The symbol is major1's letter plus the next glyph's letter when that
                            // type is in the alphabet's lower-case set, so 'C' then 'l' gives
                            // "Cl".
                            final String s = "" + major1.getType().getCharacter() + ((ix < size()-1) && (CharacterShapeMatcher.alphabet.getLower().contains(((Glyph)get(ix+1)).getType()))? ((Glyph)get(ix+1)).getType().getCharacter() : "");
                            final Element2 e = ElementRegistry.bySymbol.get(s);

                            // A number below the element's atomic number cannot be its mass
                            // number, so it (or any number before an unknown element) is put back
                            // into the text just before that element instead of being taken as a group.
                            if ((e == null) || (gr < e.getAtomicNumber())) {
                                // Inserting from the last digit back, each at ix, leaves the
                                // digits in their original order just before major1: for '1','2',
                                // '2' goes in first, then '1'. The digits now belong to g, and
                                // being unmarked they count as plain glyphs in a later toText
                                // call.
                                for (int gri = numbers.size()-1; gri >= 0; gri--) {
                                    final Glyph g2 = (Glyph)numbers.get(gri);
                                    g2.setOwner(g);// New owner (not previous major)
                                    g2.setMarked(false);
                                    insertGlyph(ix, g2);
                                }
                            } else {
                                for (final Iterator i2 = numbers.iterator(); i2.hasNext(); ) {
                                    final Glyph g2 = (Glyph)i2.next();
                                    g2.setOwner(major1);
                                }
                                // Digits '1','4' give 14, which major1 keeps as its group when 14
                                // is at least the element's atomic number.
                                major1.setGroup(gr);
                            }

                        } else if ((g.getType().getCharacter() == 'R')&&(size() == i+1)) {
                            for (int gri = numbers.size()-1; gri >= 0; gri--) {
                                final Glyph g2 = (Glyph)numbers.get(gri);
                                g2.setOwner(g);// New owner (not previous major)
                                g2.setMarked(false);
                                insertGlyph(i+1, g2);
                            }
                        }
                    }

                    numbers.clear();
                    sb.delete(0, sb.length());

                    // Initialize
                    major1 = g;
                    // Everything collected since the previous upper-case glyph lies to g's right,
                    // so g becomes its owner.
                    for (final Iterator i2 = foundAnchor.iterator(); i2.hasNext(); ) {
                        final Glyph g2 = (Glyph)i2.next();
                                g2.setOwner(g);
                    }
                    foundAnchor.clear();

                    // Assign collected signs to this major
                    int m = 0;

                    // The digits before each sign give its size, 1 when there are none, and the
                    // sign gives its direction. "2+" adds 2 to g's shift, "+" adds 1 and "3-"
                    // subtracts 3; digits after the last sign are ignored.
                    for (final Iterator i2 = signs.iterator(); i2.hasNext(); ) {
                        final Glyph g2 = (Glyph)i2.next();
                        final char c = g2.getType().getCharacter();

                        if ((c == '+') || (c == '-')) {

                            if (sb.length() == 0) {
                                m = 1;
                            } else {
                                try {m = Integer.parseInt(sb.toString());} catch (NumberFormatException nfe) {}
                            }

                            if (c == '-') m = -m;
                            g.addShift(m);

                            sb.delete(0, sb.length());

                        } else {
                            sb.append(c);
                        }
                    }

                    signs.clear();
                    mode = 0; // reset

                } else if (g.isMarked()) {

                    final char c = g.getType().getCharacter();

                    if ((c == '+') || (c == '-')) {
                        mode = 1;
                        signs.add(0, g);
                        foundAnchor.add(0, g);
                        remove(i);

                    } else if ((c >= '0') && (c <= '9')) {
                        // normal
                        if ((mode != 0) && (((Glyph)signs.get(0)).getBounds().getMinX() - g.getBounds().getMaxX() < smallGap)) {
                            signs.add(0, g);
                            foundAnchor.add(0, g);
                                } else { // new
                            mode = 0;
                            numbers.add(0, g);
                        }

                        remove(i);

                    } else {
                        foundAnchor.add(0, g);
                    }

                } else foundAnchor.add(0, g);
            }

            // After the scan, major1 is the leftmost upper-case glyph, and the glyphs, signs and
            // digits before it attach to it. Unlike inside the loop, those digits become its group
            // without an element lookup and are not put back into the text.
            if (major1 != null) {

                for (final Iterator i2 = foundAnchor.iterator(); i2.hasNext(); ) {
                    final Glyph g2 = (Glyph)i2.next();
                            g2.setOwner(major1);
                }

                final StringBuilder sb = new StringBuilder();

                if (!signs.isEmpty()) {

                    int m = 0;

                    for (final Iterator i2 = signs.iterator(); i2.hasNext(); ) {
                        final Glyph g2 = (Glyph)i2.next();
                        final char c = g2.getType().getCharacter();

                        if ((c == '+') || (c == '-')) {

                            if (sb.length() == 0) {
                                m = 1;
                            } else {
                                try {m = Integer.parseInt(sb.toString());} catch (NumberFormatException nfe) {}
                            }

                            if (c == '-') m = -m;
                            major1.addShift(m);

                            sb.delete(0, sb.length());
                        } else {
                            sb.append(c);
                        }
                    }
                }

                signs.clear();
                sb.delete(0, sb.length());

                if (!numbers.isEmpty()) {

                    for (final Iterator i2 = numbers.iterator(); i2.hasNext(); ) {
                        final Glyph g2 = (Glyph)i2.next();
                            g2.setOwner(major1);
                                final char c = g2.getType().getCharacter();
                                if ((c >= '0') && (c <= '9')) sb.append(c);
                    }

                    try {major1.setGroup(Integer.parseInt(sb.toString()));} catch (NumberFormatException nfe) {}
                }

                numbers.clear();
            }
        }

        // Update
        final StringBuilder sb = new StringBuilder();
        // The line must not be empty, because findAnchorIndex reads counts[0].
        final Glyph o = (Glyph)get(findAnchorIndex());
        int start = -1;

        // sb receives every character in list order, and start becomes the first index whose owner
        // is the anchor glyph.
        for (final Iterator i = iterator(); i.hasNext(); ) {
            final Glyph g = (Glyph)i.next();
            sb.append(g.getType().getCharacter());
            if ((start == -1) && (g.getOwner() == o))  start = indexOf(g);
        }

        // Moves the anchor's section to the front, followed by the earlier sections from right to
        // left, each in its own order: "Aa", "Bb", "Cc" with the anchor at C give "CcBbAa". The
        // copies are read from the untouched prefix of sb, which delete removes at the end.
        if (start > 0) {

            int end = start; // end of first section
            Glyph p = ((Glyph)get(start-1)).getOwner();
            boolean hb = ((reversed) && isHeadingBreak(indexOf(p)));

            for (int i = start-1; i >= 0; i--) {

                // With reversed set, a boundary whose right-hand owner is a heading break is not
                // split, so that owner's text stays joined to the section on its left. Sections X,
                // H, Cc with the anchor at C give "CcXH" instead of "CcHX".
                if (hb) { // found; only look for next major
                    if (((Glyph)get(i)).getOwner() != p) {
                        p = ((Glyph)get(i)).getOwner();
                        hb = ((reversed) && isHeadingBreak(indexOf(p)));
                    }

                } else if (((Glyph)get(i)).getOwner() != p) {
                    sb.append(sb.substring(i+1, end)); // append reversed string
                    end = i+1;
                    p = ((Glyph)get(i)).getOwner();
                    hb = ((reversed) && isHeadingBreak(indexOf(p)));
                }
            }

            sb.append(sb.substring(0, end));

            sb.delete(0, start);
        }

        return sb.toString();
    }

    public final Point2f getAnchorCenter() {
        return ((Glyph)get(findAnchorIndex())).getCenter();
    }

    // Picks the upper-case glyph that most point lists lie nearest to
    private int findAnchorIndex() {

        // cache
        if (anchorIndex == -1) {

            if (counts == null) tallyNearestStarts();

            // The highest count wins, and ties go to the earliest index because only a strictly
            // greater count replaces it. With no votes at all, index 0 is chosen at this point,
            // even if that glyph is not upper-case.
            int max = counts[0];
            anchorIndex = 0; // cache
            int finalC = 0;

            for (int i = 0; i < counts.length; i++) {
                // Anchor is first occurrence of max.
                if (counts[i] > max) {
                    max = counts[i];
                    anchorIndex = i;
                }
                // Character.isUpperCase also accepts non-ASCII capitals, unlike the 'A'..'Z' tests
                // used for bounds tracking.
                if (Character.isUpperCase(((Glyph)get(i)).getType().getCharacter())) finalC++; // count
            }

            if (finalC == 2) {

                // Special case
                if (isHeadingBreak(anchorIndex))
                    for (int i = 0; i < counts.length; i++) {
                        if (i == anchorIndex) continue;
                            final char c = ((Glyph)get(i)).getType().getCharacter();
                            if (Character.isUpperCase(c)) {anchorIndex = i; break;}
                    }

            } else if (finalC > 2) {

                int sub = 1; // no upper-case glyph after the anchor

                for (int i = anchorIndex+1; i < counts.length; i++) {
                    final char c = ((Glyph)get(i)).getType().getCharacter();
                    if (Character.isUpperCase(c)) {sub = 0; break;}
                }

                // A rightmost anchor that is a heading break moves to the nearest upper-case glyph
                // on its left and turns on reversed; C, O, H with H voted gives O.
                if (sub == 1) {
                    if (isHeadingBreak(anchorIndex)) {
                        reversed = true;
                        for (int i = anchorIndex-1; i >= 0; i--) {
                            if (Character.isUpperCase(((Glyph)get(i)).getType().getCharacter()))
                                {anchorIndex = i; break;}
                        }
                    }
                } else { // take first main character that is no heading break
                    // Otherwise the anchor becomes the first upper-case glyph that is not a
                    // heading break, whatever the votes.
                    for (int i = 0; i < counts.length; i++) {
                        final char c = ((Glyph)get(i)).getType().getCharacter();
                        if ((Character.isUpperCase(c)) && (!isHeadingBreak(i))) {anchorIndex = i; break;}
                    }
                }
            }
        }

        return anchorIndex;
    }

    /**
     * Each point list votes for the upper-case glyph whose left or right edge is closest to its
     * median x. A median at 105 is 5 from a glyph spanning 100–110 and 15 from one at 120–130, so
     * the first glyph gets the vote. Ties go to the lower index, and a line without upper-case
     * glyphs gets no votes.
     */
    private void tallyNearestStarts() {
        if (counts == null) counts = new int[size()];

        for (final Iterator i = pending.iterator(); i.hasNext(); ) {

            final PointList pl = (PointList)i.next();
            double min = Double.MAX_VALUE;
            int nearest = -1;

            for (int j = 0; j < size(); j++) {
                final Glyph g = (Glyph)get(j);
                final char c = g.getType().getCharacter();
                if (!Character.isUpperCase(c)) continue;

                final double d = Math.min(Math.abs(pl.getMedian().getPosition().x - g.getBounds().getMinX()),
                    Math.abs(pl.getMedian().getPosition().x - g.getBounds().getMaxX()));

                if (d < min) {min = d; nearest = j;}
            }

            if (nearest >= 0) counts[nearest]++;
        }
    }

    /**
     * When no A–Z glyph has been tracked, the y extent is rebuilt from all glyphs and only the
     * argument's x extent is kept. That loop also fills minY and maxY, so a later call stores the
     * rectangle as given.
     */
    public final void setBounds(Rectangle2D.Float bounds) {

        if (minY == Float.POSITIVE_INFINITY) {

            for (final Iterator i = iterator(); i.hasNext(); ) {
                final Glyph g = (Glyph)i.next();
                minY = Math.min(minY, (float)g.getBounds().getMinY());
                maxY = Math.max(maxY, (float)g.getBounds().getMaxY());
            }

            this.bounds = new Rectangle2D.Float((float)bounds.getMinX(), minY,
                (float)bounds.getWidth(), maxY - minY);

        } else this.bounds = bounds;
    }

    public final Rectangle2D.Float getBounds() {
        // Computes the union of all glyph bounds once and keeps it even if glyphs change later;
        // maxX and maxY start at 0, so this expects non-negative coordinates.
        if (bounds == null) {

            float minX = Float.MAX_VALUE;
            float minY = Float.MAX_VALUE;
            float maxX = 0;
            float maxY = 0;

            for (final Iterator i = iterator(); i.hasNext(); ) {
                final Glyph g = (Glyph)i.next();
                minX = (float)Math.min(minX, g.getBounds().getMinX());
                minY = (float)Math.min(minY, g.getBounds().getMinY());
                maxX = (float)Math.max(maxX, g.getBounds().getMaxX());
                maxY = (float)Math.max(maxY, g.getBounds().getMaxY());
            }

            setBounds(new Rectangle2D.Float(minX, minY, maxX - minX, maxY - minY));
        }

        return bounds;
    }

    public final ArrayList getPending() {
        return pending;
    }

    /**
     * True when glyph i is 'H' and is either last or followed by neither 'e' nor 'g', so "He" and
     * "Hg" are not breaks while 'H' before 'O' is. An index out of range gives false.
     */
    private boolean isHeadingBreak(int i) {

        if (!((i < 0) || (i >= counts.length) || (((Glyph)get(i)).getType().getCharacter() != 'H'))) {

            final char c = (i == counts.length-1)? ' ' : ((Glyph)get(i+1)).getType().getCharacter();

            if ((c != 'e') && (c != 'g')) return true;
        }

        return false;
    }

    public final int getRevision() {
        return revision;
    }

    public final void incrementRevision() {
        revision++;
    }

    public final int getTotalShift() {
        int shift = 0;
        for (final Iterator i = iterator(); i.hasNext(); ) {
            final Glyph g = (Glyph)i.next();
            shift += g.getShift();
        }

        return shift;
    }

    /**
     * Returns the group of the only glyph with a non-zero group, or 0 when there are none or
     * several: groups 0, 14, 0 give 14, and 14, 14 give 0.
     */
    public final int getUniqueShift() {

        int gr = 0;

        for (final Iterator i = iterator(); i.hasNext(); ) {

            final Glyph g = (Glyph)i.next();

            if (g.getGroup() != 0) {
                if (gr != 0) {gr = 0; break;}
                gr = g.getGroup();
            }
        }

        return gr;
    }

    /**
     * Returns the tracked A–Z extent, or the extent of all glyphs after setBounds' fallback;
     * positive infinity and 0 before anything is tracked.
     */
    protected final float getMinY2() {
        return minY;
    }

    protected final float getMaxY2() {
        return maxY;
    }

    @Override
    public final void add(int index, Object obj) {
        insertGlyph(index, (Glyph)obj);
    }

    @Override
    public final boolean add(Object obj) {
        return appendGlyph((Glyph)obj);
    }
}
