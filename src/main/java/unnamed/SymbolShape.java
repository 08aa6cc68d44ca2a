/*
 * Draws a small mark beside an atom, chosen by an integer type: 0 a dot, 1 two dots, 2 a dot and
 * plus, 3 a dot and minus, 4 a line, 5 a large asterisk, 6 and 7 a delta with plus or minus. Dot
 * size and spacing come from two float properties that this symbol holds and lists among its
 * sub-items. Types 1 to 4 are oriented by the angle from the parent atom to the symbol's position.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public final class SymbolShape extends LabelAttribute {
    /**
     * Dot diameter for types 0 to 3; for type 4 the line is stroked at half this value.
     */
    protected final FloatProperty sizeProperty;
    /**
     * Spacing of the two marks in types 1 to 3, whose centers sit half of it on either side of the
     * position; type 4 draws a line this long on each side.
     */
    protected final FloatProperty lengthProperty;
    /**
     * Type codes outside 0 to 7 draw nothing beyond setting the color.
     */
    private int type;

    public SymbolShape() {
        this(0, 0, 0, null);
    }

    public SymbolShape(float x, float y, int type, DrawableAtom atom) {
        super("*ICL_SYMBOL", x, y, "", atom);
        this.type = type;
        parent = atom;
        // The same property objects are held in subItems and in these fields, so setSize and
        // setLength change what the sub-item list holds.
        subItems.add(sizeProperty = DefaultRenderOptions.instance.radicalsRadius.duplicate());
        subItems.add(lengthProperty = DefaultRenderOptions.instance.radicalsSeparation.duplicate());
    }

    private SymbolShape copySymbol() {
        // The copy is built without an atom, so its parent stays null until a caller attaches one;
        // type, position, name, properties, the auto-position flag and other settings are carried
        // over.
        SymbolShape copy = new SymbolShape(position.x, position.y, type, null);
        copy.setName(name);
        copy.getProperties().putAll(properties);
        copy.setAutoPositioned(isAutoPositioned());
        copySettingsTo(copy);
        return copy;
    }

    @Override
    public final void draw(Graphics2D g) {
        if (isHovered())
            g.setColor(Preferences.colorPreview.value);
        else
            g.setColor(colorProp.value);

        // 0: single dot
        if (type == 0) {
            // The ellipse box is offset by half the size so the dot is centered on the position,
            // e.g. size 4 at (10,10) fills the box from (8,8) to (12,12).
            g.fill(new Ellipse2D.Float(
                position.x - sizeProperty.value / 2,
                position.y - sizeProperty.value / 2,
                sizeProperty.value,
                sizeProperty.value));
        } else {
            float x1, y1, x2, y2;
            double angle;

            if (type == 1) {
                // pair of dots
                angle = angle();

                // Screen y grows downward, so the sine term is added for the first point and
                // subtracted for the second; e.g. angle 0 and length 6 at (10,10) give dots at
                // (7,10) and (13,10).
                x1 = position.x - (float) Math.cos(angle) * lengthProperty.value / 2;
                y1 = position.y + (float) Math.sin(angle) * lengthProperty.value / 2;
                x2 = position.x + (float) Math.cos(angle) * lengthProperty.value / 2;
                y2 = position.y - (float) Math.sin(angle) * lengthProperty.value / 2;

                g.fill(new Ellipse2D.Float(x1 - sizeProperty.value / 2, y1 - sizeProperty.value / 2,
                    sizeProperty.value, sizeProperty.value));
                g.fill(new Ellipse2D.Float(x2 - sizeProperty.value / 2, y2 - sizeProperty.value / 2,
                    sizeProperty.value, sizeProperty.value));

            } else if (type == 4) {
                // line through the position
                angle = angle();

                // Unlike the dot types there is no halving here, so the line spans twice the
                // length property, centered on the position.
                x1 = position.x - (float) Math.cos(angle) * lengthProperty.value;
                y1 = position.y + (float) Math.sin(angle) * lengthProperty.value;
                x2 = position.x + (float) Math.cos(angle) * lengthProperty.value;
                y2 = position.y - (float) Math.sin(angle) * lengthProperty.value;

                g.setStroke(new BasicStroke(sizeProperty.value / 2, BasicStroke.CAP_BUTT,
                    BasicStroke.JOIN_BEVEL));
                g.draw(new Line2D.Float(x1, y1, x2, y2));

            } else if (type == 2) {
                // dot with plus sign
                g.setFont(getScaledFont());

                angle = angle();

                x1 = position.x - (float) Math.cos(angle) * lengthProperty.value / 2;
                y1 = position.y + (float) Math.sin(angle) * lengthProperty.value / 2;
                x2 = position.x + (float) Math.cos(angle) * lengthProperty.value / 2;
                y2 = position.y - (float) Math.sin(angle) * lengthProperty.value / 2;

                g.fill(new Ellipse2D.Float(x1 - sizeProperty.value / 2, y1 - sizeProperty.value / 2,
                    sizeProperty.value, sizeProperty.value));

                Dimension bounds = Helpers.dimensionHelper.measure(g, "+", g.getFont());
                // The plus is centered horizontally on the second point, and its baseline sits
                // half the measured height below that point so the glyph lands roughly centered on
                // it.
                g.drawString("+", x2 - (float) bounds.getWidth() / 2, y2 + (float) bounds.getHeight() / 2);
            } else if (type == 3) {
                // dot with minus sign
                g.setFont(getScaledFont());

                angle = angle();

                x1 = position.x - (float) Math.cos(angle) * lengthProperty.value / 2;
                y1 = position.y + (float) Math.sin(angle) * lengthProperty.value / 2;
                x2 = position.x + (float) Math.cos(angle) * lengthProperty.value / 2;
                y2 = position.y - (float) Math.sin(angle) * lengthProperty.value / 2;

                g.fill(new Ellipse2D.Float(x1 - sizeProperty.value / 2, y1 - sizeProperty.value / 2,
                    sizeProperty.value, sizeProperty.value));

                Dimension bounds = Helpers.dimensionHelper.measure(g, "-", g.getFont());
                g.drawString("-", x2 - (float) bounds.getWidth() / 2, y2 + (float) bounds.getHeight() / 2);
            } else if (type == 7
                || type == 6) {
                // partial charge: delta with plus or minus
                g.setFont(getScaledFont());

                // Type 6 appends a plus and type 7 an en dash to the lower-case delta.
                String s = GreekLetter.DELTA.getLowerChar() + (type == 6 ? "+" : "\u2013");
                BoundsGraphics layout = new BoundsGraphics();
                layout.setFont(g.getFont());
                layout.drawString(s, 0, 0);
                Rectangle2D bounds = layout.getDrawnBounds();

                // With bounds taken relative to the drawing origin, subtracting minX and half the
                // width centers the ink horizontally, and adding half the height minus maxY
                // centers it vertically; e.g. height 12 and maxY 3 put the baseline 3 below the
                // position.
                g.drawString(s, position.x - (float) bounds.getMinX() - (float) bounds.getWidth() / 2, position.y
                    + (float) (bounds.getHeight() / 2 - bounds.getMaxY()));
            } else if (type == 5) {
                // asterisk at double font size
                Font font = getScaledFont();
                // The asterisk uses twice the scaled font size and is then centered like the delta
                // label.
                g.setFont(font.deriveFont(font.getSize2D() * 2));

                BoundsGraphics layout = new BoundsGraphics();
                layout.setFont(g.getFont());
                layout.drawString("*", 0, 0);
                Rectangle2D bounds = layout.getDrawnBounds();

                g.drawString("*", position.x - (float) bounds.getMinX() - (float) bounds.getWidth() / 2, position.y
                    + (float) (bounds.getHeight() / 2 - bounds.getMaxY()));
            }
        }
    }

    /**
     * Angle from the parent atom to this symbol, passing a quarter-turn constant to the helper.
     * When the atom's label is shown, the first label token's x offset shifts the reference point.
     * This requires the parent to be a DrawableAtom; the default constructor leaves it null, so draw
     * types other than 0 would fail.
     */
    private double angle() {
        DrawableAtom atom = (DrawableAtom) parent;
        return GeomUtils.angleOf(atom.getLocation().x + (atom.isLabelVisible() ? ((TextLabel) atom.getHighlight().getTokens().get(0)).getPosition().x : 0), atom.getLocation().y, position.x, position.y, 1.5707963267948966, false);
    }

    public final int getType() {
        return type;
    }

    @Override
    public final void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
    }

    @Override
    public final String getName2() {
        return "Symbol";
    }

    public final void setSize(float size) {
        sizeProperty.value = size;
    }

    public final void setLength(float length) {
        lengthProperty.value = length;
    }

    public final float getSize() {
        return sizeProperty.value;
    }

    public final float getLength() {
        return lengthProperty.value;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        SymbolShape self = this;
        // Gives the word Symbol and the type code, e.g. "Symbol 4".
        return "Symbol" + " " + self.type;
    }

    @Override
    public final LabelAttribute copy12() {
        return copySymbol();
    }

    @Override
    public final DrawableObject copy() {
        return copySymbol();
    }
}
