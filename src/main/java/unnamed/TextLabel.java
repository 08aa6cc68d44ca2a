/*
 * Measures and draws one run of styled text. Construction runs layout at once: it builds a font
 * from the style, renders the text on an offscreen BoundsGraphics and records the ink sizes of the
 * whole text, its first character and its last character, plus the ascent and x offset. It then
 * measures the carbon symbol to get a shared baseline and height. draw and getOutlinePoints reuse
 * the font and width that layout computed.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class TextLabel {
    public static final Reference citation;

    /**
     * Only affects toString, which marks a charged label with '+'.
     */
    private final boolean charged;
    private final Point2f position = new Point2f();
    private final String text;

    private final CharacterStyle style;
    private float ascent = 0;
    private float xOffset = 0;
    /**
     * Set when the text is one whitespace character other than a tab; such text is measured as "*"
     * and getSize trims its width.
     */
    private boolean blank;

    private float baseline = 0;
    private float height = 0;

    private int index = -1;

    /**
     * Only used by toString, which prefixes one return symbol per newline.
     */
    private int newlines = 0;
    private DoubleDimension bounds;
    private Dimension2D firstCharSize;
    private Dimension2D lastCharSize;
    private TextLabel parent;
    private Font font;

    static {
        // Bibliographic reference built once when the class loads and exposed through the static
        // field.
        citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
        citation.addAuthor(new Author("Jordan","K","Hale"));
        citation.setTitle("Rendering Molecular Sketches for Publication Quality Output");
        citation.setVenue("WILEY-VCH Verlag");
        citation.setYear(2013);
        citation.setVolume(32);
        citation.setStartPage(291);
        citation.setEndPage(301);
    }

    public TextLabel(final String text, final CharacterStyle style) {
        this.text = text;
        charged = false;

        this.style = style;
        layout();
    }

    public TextLabel(final String text) {
        this(text, false, false, false);
    }

    public TextLabel(final String text, final boolean superscript, final boolean subscript, final boolean charged) {
        this.text = text;
        this.charged = charged;

        // A new style is filled from the default display font's size and family and the default
        // atom text color, as those defaults stand at construction.
        style = new CharacterStyle();
        style.setSuperscript(superscript);
        style.setSubscript(subscript);
        style.setFontSize(DefaultRenderOptions.instance.displayFont.value.getSize());
        style.setFontFamily(DefaultRenderOptions.instance.displayFont.value.getFamily());
        style.setColor(DefaultRenderOptions.instance.colorAtomText.value);
        layout();
    }

    public final void layout() {
        String s = text;

        // The tab check runs first, so a tab is measured as four wide letters and is never marked
        // blank.
        if ("\t".equals(s)) {
            s = "mmmm";
        } else if (s.length() == 1 && Character.isWhitespace(s.charAt(0))) {
            blank = true;
            s = "*";
        } else if (CharClass.isEmpty(s)) {
            bounds = new DoubleDimension(0, 0);
            lastCharSize = firstCharSize = bounds;
            return;
        }

        final BoundsGraphics layout = new BoundsGraphics();
        GraphicsUtils.applyUserRenderingHints(layout);

        // Bold adds 1 and italic 2, matching Font.BOLD and Font.ITALIC, so bold italic gives 3.
        int fontStyle = 0;

        if (style.isBold())
            fontStyle++;

        if (style.isItalic())
            fontStyle += 2;

        font = new Font(style.getFontFamily(), fontStyle, style.getFontSize());

        // Superscript is checked before subscript in deriveStyledFont, so when both flags are set
        // the superscript reduction applies.
        if (style.isSuperscript() || style.isSubscript()) {
            font = deriveStyledFont(font);
        }

        layout.setFont(font);

        layout.drawString(s, 0, 0);
        final Rectangle2D bounds1 = layout.getDrawnBounds();

        // Null drawn bounds mean nothing was inked, and this case is handled like empty text.
        if (bounds1 == null) {
            bounds = new DoubleDimension(0, 0);
            lastCharSize = firstCharSize = bounds;
            return;
        }

        bounds = new DoubleDimension(bounds1.getWidth(), bounds1.getHeight());
        // The ascent stores the ink box's maxY, and getDescent returns the box height minus it.
        ascent = (float) bounds1.getMaxY();
        xOffset = (float) bounds1.getMinX();

        // The first and last characters are measured on their own only for text longer than one
        // character; otherwise all three sizes share one object.
        if (s.length() > 1) {
            layout.reset();
            layout.setFont(font);
            layout.drawString(s.substring(0, 1), 0, 0);

            Rectangle2D bounds2 = layout.getDrawnBounds();

            if (bounds2 != null)
                firstCharSize = new DoubleDimension(bounds2.getWidth(), bounds2.getHeight());
            else
                firstCharSize = new DoubleDimension(0, 0);

            layout.reset();
            layout.setFont(font);
            layout.drawString(s.substring(s.length() - 1, s.length()), 0, 0);
            bounds2 = layout.getDrawnBounds();

            if (bounds2 != null)
                lastCharSize = new DoubleDimension(bounds2.getWidth(), bounds2.getHeight());
            else
                lastCharSize = new DoubleDimension(0, 0);
        } else {
            firstCharSize = lastCharSize = bounds;
        }

        // Measuring the carbon symbol rather than this text gives every label in the same font the
        // same baseline and height, whatever its glyphs.
        layout.reset();
        layout.setFont(font);
        layout.drawString(Element2.CARBON.getSymbol(), 0, 0);

        // baseline and height measured on the carbon symbol
        baseline = (float) layout.getDrawnBounds().getMaxY();
        height = (float) layout.getDrawnBounds().getHeight();
    }

    public final Dimension2D getSize() {
        if (blank) {
            // Removes the horizontal buffer from both sides, e.g. width 10 with a buffer of 2
            // gives 6.
            return new DoubleDimension(bounds.getWidth() - DefaultRenderOptions.instance.labelsTextHorizontalBuffer.value * 2,
                bounds.getHeight());
        }

        return bounds;
    }

    public final Dimension2D getFirstCharSize() {
        return firstCharSize;
    }

    public final Dimension2D getLastCharSize() {
        return lastCharSize;
    }

    private Font deriveStyledFont(final Font font) {
        // Scales the font's integer size; e.g. 12 with a reduction of 0.3 gives 8.4.
        if (style.isSuperscript())
            return font.deriveFont(font.getSize() *
                (1 - DefaultRenderOptions.instance.superscriptSizeReduction.value));
        else if (style.isSubscript())
            return font.deriveFont(font.getSize() *
                (1 - DefaultRenderOptions.instance.subscriptSizeReduction.value));
        else
            return font;
    }

    @Override
    public final String toString() {
        // Produces, for example, "[OH{_+}(style)]" for charged subscript text OH with no newlines,
        // where style is the style's own string.
        final StringBuilder builder = new StringBuilder("[");

        for (int i = 0; i < newlines; i++) {
            builder.append('\u23CE');
        }

        builder.append(text);
        builder.append('{');

        if (style.isSuperscript())
            builder.append('^');

        if (style.isSubscript())
            builder.append('_');

        if (charged)
            builder.append('+');

        builder.append('}');
        builder.append('(');
        builder.append(style);
        builder.append(')');
        builder.append(']');
        return builder.toString();
    }

    public final ArrayList getOutlinePoints(final Graphics2D g, float x, float y) {
        if (CharClass.isEmpty(text))
            return null;

        // NaN or very large coordinates, positive or negative, are replaced with 1e8 before the
        // glyph outlines are translated.
        if (Float.isNaN(x) || Math.abs(x) > 1e8f) {
            x = 1e8f;
        }

        if (Float.isNaN(y) || Math.abs(y) > 1e8f) {
            y = 1e8f;
        }

        g.setFont(font);

        final GlyphVector glyphVector = font.createGlyphVector(g.getFontRenderContext(), text);
        final ArrayList textOutlines = new ArrayList();

        // Only the first coordinate pair of each segment is kept: the end point for move and line
        // segments, the first control point for curves; close segments add nothing.
        for (int i = 0; i < glyphVector.getNumGlyphs(); i++) {
            final Shape shape = glyphVector.getGlyphOutline(i);
            final PathIterator iterator = shape.getPathIterator(AffineTransform.getTranslateInstance(x, y));

            while (!iterator.isDone()) {
                final float[] point = new float[6];
                final int segmentType = iterator.currentSegment(point);

                if (segmentType == PathIterator.SEG_MOVETO
                    || segmentType == PathIterator.SEG_LINETO
                    || segmentType == PathIterator.SEG_CUBICTO
                    || segmentType == PathIterator.SEG_QUADTO) {
                    textOutlines.add(new Point2f(point[0], point[1]));
                }

                iterator.next();
            }
        }

        if (style.isStrikeThrough()) {
            g.setStroke(new BasicStroke(1));
            // The strike-through sits a third of the carbon height above the baseline and reaches
            // from 1 left of the text to 2 past its width.
            final float adj = y - height / 3;
            textOutlines.add(new Point2f(x - 1, adj));
            textOutlines.add(new Point2f(x + (float) bounds.getWidth() + 2, adj));
        }

        if (style.isUnderline()) {
            g.setStroke(new BasicStroke(1));
            // Underline points lie 1 below the baseline and run 1 past the text width.
            final float adj = y + 1;
            textOutlines.add(new Point2f(x, adj));
            textOutlines.add(new Point2f(x + (float) bounds.getWidth() + 1, adj));
        }

        // With fewer than three points the list is replaced by a one-unit triangle at (x, y), so
        // toOutline always gets at least three points.
        if (textOutlines.size() < 3) {
            textOutlines.clear();
            textOutlines.add(new Point2f(x, y));
            textOutlines.add(new Point2f(x + 1, y));
            textOutlines.add(new Point2f(x + 1, y + 1));
        }

        return PointListUtil.toOutline(textOutlines);
    }

    public final void draw(final Graphics2D g, final float x, final float y) {
        // A single space passes this test, so its strike-through or underline is still drawn even
        // though the text itself is skipped.
        if (CharClass.isEmpty(text) && !" ".equals(text))
            return;

        g.setFont(font);
        // A style without a color draws in black.
        g.setColor(style.getColor() == null ? Color.BLACK : style.getColor());

        if (!" ".equals(text)) {
            g.drawString(text, x, y);
        }

        if (style.isStrikeThrough()) {
            g.setStroke(new BasicStroke(1));
            final float adj = y - height / 3;
            g.draw(new Line2D.Float(x - 1, adj, x + (float) bounds.getWidth() + 2, adj));
        }

        if (style.isUnderline()) {
            g.setStroke(new BasicStroke(1));
            final float adj = y + 1;
            g.draw(new Line2D.Float(x, adj, x + (float) bounds.getWidth() + 1, adj));
        }
    }

    public final String getText() {
        return text;
    }

    public final boolean isCharged() {
        return charged;
    }

    public final Point2f getPosition() {
        return position;
    }

    public final float getAscent() {
        return ascent;
    }

    public final float getDescent() {
        return (float) bounds.getHeight() - ascent;
    }

    public final void setParent(final TextLabel parent) {
        this.parent = parent;
    }

    public final TextLabel getParent() {
        return parent;
    }

    public final float getXOffset() {
        return xOffset;
    }

    public final float getBaseline() {
        return baseline;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(final int index) {
        this.index = index;
    }

    public final CharacterStyle getStyle() {
        return style;
    }

    public final float getHeight() {
        return height;
    }

    public final int getNewlines() {
        return newlines;
    }

    public final void setNewlines(final int newlines) {
        this.newlines = newlines;
    }
}
