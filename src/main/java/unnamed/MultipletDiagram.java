/*
 * Draws a multiplet splitting diagram: rows of vertical sticks, one row per signal level,
 * optionally with a spectrum trace, a title, a spin table on the left, an info table on the right
 * and a scale bar at the bottom. Callers set data and flags through the setters, then
 * buildSpinTable and buildInfoTable turn the spec string and the last level into InfoTable objects
 * that paint draws. paint and scaleX both read maxValue, minValue and midValue; computeRange
 * derives them from the last level, and setPoints replaces them with the trace's x range. paint
 * draws relative to the bounds origin and shrinks bounds.height during layout, restoring it at the
 * end.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;

public final class MultipletDiagram extends Label {
    /**
     * Each element is a Signal[] for one row, top row first. The last row is expected to be sorted
     * by value, because its first and last entries are taken as the range ends.
     */
    private ArrayList levels;
    private boolean secondary;
    private boolean showLabel;
    private boolean showEndMarkers;
    private boolean averaged;
    private boolean stacked;
    private boolean inverted;
    /**
     * Colon-separated spin description parsed by buildSpinTable.
     */
    private String spec;
    private String title;
    /**
     * The default lowercase delta makes isPpm true, so displayed values are divided by frequency.
     */
    private String unit = Character.toString(GreekLetter.DELTA.getLowerChar());
    private String couplingUnit;
    private float maxValue;
    private float maxPoint;
    private float minValue;
    private float minPoint;
    private float midValue;
    /**
     * Gap between neighbouring values that decides whether they share one label in paint or count
     * as one cluster in buildInfoTable; it is also shown as the line width.
     */
    private float tolerance;
    private float frequency;
    private InfoTable infoTable;
    private InfoTable spinTable;
    /**
     * Each element is an int[] that is joined with ':' and drawn in a box between row i-1 and row
     * i, so the list holds one entry per gap between rows.
     */
    private ArrayList labels;
    /**
     * Spectrum trace as [x, y] pairs. x goes through scaleX, and y is scaled between minPoint and
     * maxPoint.
     */
    private float[][] points;

    /**
     * Keeps "G" and "Hz" as they are and turns any other value, null included, into "Hz".
     */
    public static String normalizeUnit(String str) {
        if (!("G".equals(str) || "Hz".equals(str)))
            str = "Hz";
        return str;
    }

    public MultipletDiagram(Point2f start, Point2f end) {
        super(start, end, GraphicType.MULTIPLET);
    }

    public MultipletDiagram(ArrayList levels, Point2f start, Point2f end, String spec) {
        super(start, end, GraphicType.MULTIPLET);
        this.levels = levels;
        this.spec = spec;
        this.computeRange();
    }

    /**
     * Reads the first and last value of the last level, so that level must be non-empty. midValue
     * is the value that scaleX maps to the middle of the width.
     */
    public final void computeRange() {
        this.maxValue = ((Signal[]) this.levels.get(this.levels.size() - 1))[((Signal[]) this.levels.get(this.levels.size() - 1)).length - 1].value;
        this.minValue = ((Signal[]) this.levels.get(this.levels.size() - 1))[0].value;
        this.midValue = (this.maxValue + this.minValue) / 2.0F;
    }

    @Override
    public final void paint(Graphics2D graphics) {
        graphics.setStroke(new BasicStroke(1.0F));
        graphics.translate(bounds.x, bounds.y);

        // Saved so bounds.height can be shrunk during layout and restored at the end. The scale
        // bar is positioned from this full height.
        float height = bounds.height;

        Dimension titleSize = null;
        // The title is drawn bold and centred only when a text colour is set. Otherwise titleSize
        // stays null and the rows start at the very top.
        if (title != null) {
            if (textColor.value != null) {
                graphics.setColor(textColor.value);
                graphics.setFont(new Font(displayFont.value.getFamily(),
                                          Font.BOLD,
                                          displayFont.value.getSize()));

                titleSize = Helpers.dimensionHelper.measureText(graphics,
                                                                      title,
                                                                      graphics.getFont());
                graphics.drawString(title,
                                    (bounds.width / 2.0F - titleSize.width / 2),
                                    (float) titleSize.getHeight() - 5.0F);
            }
        }
        // The spin table grows rightwards from the left edge and the info table leftwards from the
        // right edge, both 10 units below the title.
        if (spinTable != null) {
            spinTable.draw(graphics,
                           0.0F,
                           titleSize == null ? 0.0F : titleSize.height + 10,
                           true,
                           textColor.value,
                           displayFont.value);
        }
        if (infoTable != null) {
            infoTable.draw(graphics,
                           bounds.width,
                           titleSize == null ? 0.0F : titleSize.height + 10,
                           false,
                           textColor.value,
                           displayFont.value);
        }

        // The scale-bar text is the first signal of the top row. It is measured before the unit is
        // appended, so size covers only the number.
        float temp = ((Signal[]) this.levels.get(0))[0].value;
        if (this.isPpm())
            temp /= frequency;

        String str = Helpers.numberFormatter.primaryFormat.format(temp);
        Dimension size = Helpers.dimensionHelper.measureText(graphics,
                                                                   str,
                                                                   graphics.getFont());
        str = (new StringBuilder()).append(str).append(unit).toString();

        // Reserves two label heights for the scale bar. The stored height is restored at the
        // end of this method.
        if (this.showLabel)
            bounds.height -= size.height << 1;

        // A further 15 units is kept free at the bottom. penPosition is the part of the width that
        // scaleX spreads signals over, centred in the bounds.
        bounds.height -= 15.0F;
        float penPosition = bounds.width * 0.9F;

        if (this.stacked) {
            int count = this.levels.size();
            // With a trace present the rows share the top half: yScale is computed from half the
            // height, and bounds.height itself is halved so the trace drawn below lands in the
            // lower half.
            float yScale = bounds.height / (points != null ? 2 : 1) / count;

            if (points != null)
                bounds.height = bounds.height / 2.0F;

            if (this.borderColor.value != null) {
                graphics.setColor(this.borderColor.value);

                // Row pitch: each row takes delta, and its sticks end at q, a third of delta above
                // the next row's top, leaving room for connectors and gap labels. Example with 300
                // units of height, 3 rows and no trace: yScale is 100, delta is 100 + 100/9 ≈
                // 111.1, and row 0 ends at ≈ 74.1.
                float delta = yScale + yScale / (3 * count);
                for (int i = 0; i < count; i++) {
                    for (Signal s : (Signal[]) this.levels.get(i)) s.grouped = false;
                    for (int j = 0,
                                temp1 = 0; j < ((Signal[]) this.levels.get(i)).length; j++) {
                        Signal signal = ((Signal[]) this.levels.get(i))[j];
                        float p = scaleX(signal.value,
                                         bounds.width,
                                         penPosition);
                        // q is the bottom of this row's sticks. The top is i * delta, pushed down
                        // by the title height on row 0 only.
                        float q = (i + 1) * delta - delta / 3.0F;

                        // Dash pattern of 5 on and 5 off, used for the connector lines to
                        // children.
                        float connectNodes[] = {5F};
                        if (signal.children != null && signal.children.size() > 0) {
                            Stroke target = graphics.getStroke();
                            graphics.setStroke(new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 1.0F, connectNodes, 0.0F));
                            graphics.setColor(GraphicsUtils.translucent(this.borderColor.value, 150));

                            Signal child;
                            // The draw sits in the loop update, so it runs after the body assigns
                            // child. Each child is joined from the top of this stick to its x at
                            // the bottom of the row above (i * delta - delta / 3).
                            for (Iterator pp = signal.children.iterator();
                                 pp.hasNext();
                                 graphics.draw(new Line2D.Float(p, i * delta, scaleX(child.value, bounds.width, penPosition), i * delta - delta / 3.0F)))
                                child = (Signal) pp.next();

                            graphics.setColor(this.borderColor.value);
                            graphics.setStroke(target);
                        }

                        graphics.setColor(this.borderColor.value);
                        // Without secondary or averaged mode, each signal is a plain stick with no
                        // label.
                        if (!this.secondary && !this.averaged)
                            graphics.draw(new Line2D.Float(p, i * delta + (i != 0 || titleSize == null ? 0 : titleSize.height), p, q));
                        else {
                            float val = this.secondary ? signal.secondaryValue : signal.value;
                            float t = p;

                            // Signals already absorbed into an earlier group get no label of their
                            // own. The grouped flag is set on shared Signal objects and is
                            // cleared for each row before it is drawn.
                            if (!signal.grouped) {
                                temp1 = 1;

                                float lastValue = signal.value;

                                // merge following signals closer than the tolerance into one label
                                int k = j + 1;
                                // The gap is measured from the last merged value, so a chain of
                                // close signals merges even if its ends are far apart. Example
                                // with tolerance 0.5 and values 1.0, 1.3, 1.6, 3.0: 1.3 and 1.6
                                // join 1.0 (temp1 = 3) and are flagged grouped, while 3.0 starts a
                                // new group.
                                for (; k < ((Signal[]) this.levels.get(i)).length && ((Signal[]) this.levels.get(i))[k].value - lastValue < tolerance; k++) {
                                    temp1++;
                                    lastValue = ((Signal[]) this.levels.get(i))[k].value;

                                    t += scaleX(((Signal[]) this.levels.get(i))[k].value,
                                                bounds.width,
                                                penPosition);

                                    if (this.secondary)
                                        val += ((Signal[]) this.levels.get(i))[k].secondaryValue;
                                    else
                                        val += ((Signal[]) this.levels.get(i))[k].value;

                                    ((Signal[]) this.levels.get(i))[k].grouped = true;
                                }

                                // t becomes the mean x of the group, where the label is centred.
                                // val stays the sum unless averaged is set, in which case it
                                // becomes the mean.
                                t = t / temp1;
                                if (this.averaged)
                                    val /= temp1;
                            }

                            // Only averaged labels are divided by frequency in ppm mode; summed
                            // values are shown unchanged.
                            if (this.averaged && this.isPpm()) {
                                val /= frequency;
                            }

                            String label = this.secondary ? Helpers.numberFormatter.secondaryFormat.format(val) : Helpers.numberFormatter.primaryFormat.format(val);

                            graphics.setFont(displayFont.value);

                            Dimension labelSize = Helpers.dimensionHelper.measureText(graphics, label,
                                                                                            graphics.getFont());
                            Dimension size1 = Helpers.dimensionHelper.measureBox(graphics,
                                     label,
                                     graphics.getFont());
                            // The stick is drawn in two pieces, leaving a gap one label height
                            // tall above q - delta / 5, where the label text sits.
                            graphics.draw(new Line2D.Float(p, i * delta + (i != 0 || titleSize == null ? 0 : titleSize.height), p, (q - delta / 5.0F) - labelSize.height));
                            graphics.draw(new Line2D.Float(p, q - delta / 5.0F, p, q));

                            // A label needs both an ungrouped signal and a text colour. Grouped
                            // members still get their split stick.
                            if (!signal.grouped && this.textColor.value != null) {
                                graphics.setColor(this.textColor.value);
                                graphics.drawString(label, t - labelSize.width / 2, q - delta / 5.0F - size1.height / 2);
                            }
                        }

                        graphics.setColor(this.borderColor.value);
                    }

                    if (this.labels != null && i > 0) {
                        // The labels entry for the gap above row i is joined with ':'; for
                        // example, {1, 2, 1} gives "1:2:1".
                        int parts[] = (int[]) labels.get(i - 1);
                        StringBuilder sb = new StringBuilder(Integer.toString(parts[0]));
                        for (int j = 1; j < parts.length; j++)
                            sb.append(":").append(parts[j]);

                        graphics.setFont(this.displayFont.value);
                        Dimension box = Helpers.dimensionHelper.measureBox(graphics,
                                              sb.toString(),
                                              graphics.getFont());
                        Dimension text = Helpers.dimensionHelper.measureText(graphics,
                                                                                   sb.toString(),
                                                                                   graphics.getFont());
                        graphics.setColor(Color.WHITE);
                        // White box centred horizontally at i * delta - delta / 6, halfway between
                        // the previous row's stick ends and this row's top.
                        Rectangle2D rect = new Rectangle2D.Float(bounds.width / 2.0F - text.width / 2, i * delta - delta / 6.0F - text.height / 2, text.width, text.height);
                        graphics.fill(rect);
                        if (this.borderColor.value != null) {
                            graphics.setColor(this.borderColor.value);
                            graphics.draw(rect);
                        }

                        if (this.textColor.value != null) {
                            graphics.setColor(this.textColor.value);
                            graphics.drawString(sb.toString(),
                                                (float) rect.getCenterX() - box.width / 2,
                                                (float) rect.getCenterY() + box.height / 2);
                        }
                    }
                }
            }
        }

        // The trace is drawn only when a border colour is set, although it is drawn in the plot
        // colour.
        if (points != null && this.borderColor.value != null) {
            graphics.setColor(this.plotColor.value);
            graphics.setStroke(createDefaultStroke());

            boolean flag = false;
            // In unstacked mode the trace moves below the title: its height shrinks by the title
            // height, and every y is offset by it. The title is measured again with the font that
            // graphics holds at this point.
            if (!this.stacked && this.title != null)
                flag = true;

            if (flag) {
                titleSize = Helpers.dimensionHelper.measureText(graphics,
                                                                      title,
                                                                      graphics.getFont());
                bounds.height -= titleSize.height;
            }

            GeneralPath gp = new GeneralPath();
            // y maps minPoint to the bottom and maxPoint to the top of the available height. When
            // stacked, bounds.height is half the height, so doubling it puts the baseline at the
            // bottom and the trace in the lower half.
            gp.moveTo(scaleX(points[0][0], bounds.width, penPosition), bounds.height * (stacked ? 2 : 1) - (points[0][1] - minPoint) / (maxPoint - minPoint) * bounds.height + (flag ? titleSize.height : 0));

            for (int i = 1; i < points.length; i++)
                gp.lineTo(scaleX(points[i][0], bounds.width, penPosition), bounds.height * (stacked ? 2 : 1) - (points[i][1] - minPoint) / (maxPoint - minPoint) * bounds.height + (flag ? titleSize.height : 0));

            graphics.draw(gp);
            graphics.setStroke(new BasicStroke(1.0F));
        }

        // The scale bar is laid out from the saved full height, in the space reserved earlier. It
        // has a line inset by 10 on each side, a centre tick, and the first signal value with its
        // unit centred underneath.
        if (this.showLabel) {
            if (this.borderColor.value != null) {
                graphics.setColor(this.borderColor.value);
                graphics.draw(new Line2D.Float(10F, (height - 12F) - size.height,
                                               bounds.width - 10,
                                               (height - 12F) - size.height));

                graphics.draw(new Line2D.Float(bounds.width / 2.0F,
                                               (height - 9.0F) - size.height,
                                               bounds.width / 2.0F,
                                               (height - 15F) - size.height));
                graphics.setColor(this.textColor.value);
                graphics.setFont(this.displayFont.value);

                graphics.drawString(str,
                                    (bounds.width / 2.0F - size.width / 2),
                                    height - 9F);
            }

            // End markers are drawn only together with the scale bar. They tick the x of the last
            // row's first and last signals and label each with its value, divided by frequency in
            // ppm mode.
            if (this.showEndMarkers && this.borderColor.value != null) {
                graphics.setColor(this.borderColor.value);

                float maximum = scaleX(((Signal[]) this.levels.get(this.levels.size() - 1))[((Signal[]) this.levels.get(this.levels.size() - 1)).length - 1].value,
                                       bounds.width,
                                       penPosition);

                float minimum = scaleX(((Signal[]) levels.get(levels.size() - 1))[0].value,
                                       bounds.width,
                                       penPosition);

                graphics.draw(new Line2D.Float(maximum, height - 9F - size.height, maximum, (height - 15F) - size.height));
                graphics.draw(new Line2D.Float(minimum, height - 9F - size.height, minimum, (height - 15F) - size.height));

                float maxp = ((Signal[]) levels.get(levels.size() - 1))[((Signal[]) this.levels.get(this.levels.size() - 1)).length - 1].value;
                float minp = ((Signal[]) levels.get(levels.size() - 1))[0].value;

                if (this.isPpm()) {
                    maxp /= frequency;
                    minp /= frequency;
                }
                if (this.textColor.value != null) {
                    String maxf = Helpers.numberFormatter.primaryFormat.format(maxp);
                    String minf = Helpers.numberFormatter.primaryFormat.format(minp);

                    Dimension sizes = Helpers.dimensionHelper.measureBox(graphics,
                                          maxf,
                                          graphics.getFont());
                    Dimension sizei = Helpers.dimensionHelper.measureBox(graphics,
                                          minf,
                                          graphics.getFont());
                    graphics.setColor(this.textColor.value);
                    graphics.setFont(this.displayFont.value);

                    graphics.drawString(maxf,
                                        (maximum - sizes.width / 2.0F),
                                        (height - 9F));
                    graphics.drawString(minf,
                                        (minimum - sizei.width / 2.0F),
                                        (height - 9F));
                }
            }
        }

        // Restores the height shrunk above. bounds is part of the shape's state, so leaving it
        // reduced would shrink the diagram again on every paint.
        bounds.height = height;
        graphics.translate(-bounds.x, -bounds.y);
    }

    /**
     * The copy shares levels, labels, points and both tables with this diagram by reference, so
     * changes to the Signal objects or arrays show in both.
     */
    public final MultipletDiagram copyShape() {
        MultipletDiagram shape = new MultipletDiagram(new Point2f(start), new Point2f(end));
        super.copyStateTo(shape);

        shape.spec = this.spec;
        shape.levels = this.levels;
        shape.maxValue = this.maxValue;
        shape.minValue = this.minValue;
        shape.midValue = this.midValue;
        shape.secondary = this.secondary;
        shape.unit = this.unit;
        shape.showLabel = this.showLabel;
        shape.showEndMarkers = this.showEndMarkers;
        shape.title = this.title;
        shape.spinTable = this.spinTable;
        shape.infoTable = this.infoTable;
        shape.averaged = this.averaged;
        shape.tolerance = this.tolerance;
        shape.frequency = this.frequency;
        shape.labels = this.labels;
        shape.points = this.points;
        shape.maxPoint = this.maxPoint;
        shape.minPoint = this.minPoint;
        shape.stacked = this.stacked;
        shape.inverted = this.inverted;

        return shape;
    }

    public final ArrayList getLevels() {
        return levels;
    }

    public final String getSpec() {
        return spec;
    }

    // Maps a signal value to an x position centred in the given width.
    private float scaleX(float value, float w, float penPosition) {
        // Values at or above midValue go left and values below go right; each half is scaled by
        // its own span and then multiplied by penPosition / 2. Example with width 100, penPosition
        // 90, min 0 and max 10: 10 maps to 5, 5 maps to 50 and 0 maps to 95. inverted mirrors
        // this.
        float val;
        if (value >= this.midValue) {
            val = -(value - this.midValue) / (this.maxValue - this.midValue);
        } else {
            val = (value - this.midValue) / (this.minValue - this.midValue);
        }
        val *= (inverted ? -1 : 1) * penPosition / 2.0F;
        val += w / 2.0F;
        return val;
    }

    /**
     * Any unit other than "G" or "Hz", including the default delta and null, counts as ppm and
     * makes displayed values divide by frequency.
     */
    private boolean isPpm() {
        if ("G".equals(unit) || "Hz".equals(unit))
            return false;
        return true;
    }

    public final void setEndMarkers(boolean arg) {
        this.showEndMarkers = arg;
    }

    public final void setSecondary(boolean arg) {
        this.secondary = arg;
    }

    public final void setShowLabel(boolean arg) {
        this.showLabel = arg;
    }

    public final void setStacked(boolean arg) {
        this.stacked = arg;
    }

    public final void setAveraged(boolean arg) {
        this.averaged = arg;
    }

    public final void setInverted(boolean arg) {
        this.inverted = arg;
    }

    public final void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    /**
     * Resets the point range from infinities and overwrites minValue and maxValue with the first
     * and last x, so points must be non-empty and sorted by x. midValue is recomputed from them.
     */
    public final void setPoints(float[][] pts) {
        this.points = pts;
        this.maxPoint = Float.NEGATIVE_INFINITY;
        this.minPoint = Float.POSITIVE_INFINITY;
        for (float p[] : points) {
            this.maxPoint = Math.max(this.maxPoint, p[1]);
            this.minPoint = Math.min(this.minPoint, p[1]);
        }
        // From here on, scaleX positions sticks against the trace's x span instead of the last
        // level, so sticks and trace share one axis.
        this.minValue = pts[0][0];
        this.maxValue = pts[(pts.length - 1)][0];
        this.midValue = (this.maxValue + this.minValue) / 2.0F;
    }

    public final void setLabels(ArrayList labels) {
        this.labels = labels;
    }

    public final void setLevels(ArrayList levels) {
        this.levels = levels;
    }

    public final void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public final void setSpec(String spec) {
        this.spec = spec;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final void setCouplingUnit(String couplingUnit) {
        this.couplingUnit = couplingUnit;
    }

    /**
     * Parses spec as a spin count followed by three tokens per spin: a spin token, a number and a
     * coupling. Example: "2:0:3:7.2:1:1:2.5" gives row 1 (spin 1/2, number 3, coupling 7.2) and
     * row 2 (spin 1, number 1, coupling 2.5). Missing tokens throw NoSuchElementException, and
     * non-numeric ones throw NumberFormatException.
     */
    public final void buildSpinTable() {
        StringTokenizer tokens = new StringTokenizer(this.spec, ":");
        int spins = Integer.parseInt(tokens.nextToken());
        // The outer index is the table column, drawn as one InfoTable block; the inner index is
        // the row, and row 0 holds the headers.
        String[][] table = new String[4][spins + 1];
        int[][] fontStyle = new int[4][spins + 1];
        int alignment[][] = new int[4][spins + 1];

        table[0][0] = "";
        fontStyle[0][0] = 0;
        // Styles 0 and 1 are Font.PLAIN and Font.BOLD. In the left-to-right layout used for this
        // table, alignment 1 centres the text and 0 left-aligns it.
        alignment[0][0] = 1;

        table[1][0] = "Spin";
        fontStyle[1][0] = 1;
        alignment[1][0] = 1;

        table[2][0] = "Number";
        fontStyle[2][0] = 1;
        alignment[2][0] = 1;

        table[3][0] = (new StringBuilder()).append("Coupling (").append(couplingUnit).append(")").toString();
        fontStyle[3][0] = 1;
        alignment[3][0] = 1;

        for (int a = 1; a < table[0].length; a++) {
            int twoSpin = Integer.parseInt(tokens.nextToken());
            // The spin text is (token + 1) / 2. Token 1 gives "1", while an even token gives an
            // odd numerator shown as a fraction, so 0 gives "1/2" and 2 gives "3/2".
            int spin = twoSpin + 1;
            spin = spin / 2;
            String s = Integer.toString(spin);
            if (((twoSpin + 1) & 1) == 1)
                s = (new StringBuilder()).append(twoSpin + 1).append("/2").toString();

            table[0][a] = Integer.toString(a);
            fontStyle[0][a] = 1;
            alignment[0][a] = 0;

            table[1][a] = s;
            fontStyle[1][a] = 0;
            alignment[1][a] = 1;

            table[2][a] = tokens.nextToken();
            fontStyle[2][a] = 0;
            alignment[2][a] = 1;

            table[3][a] = Helpers.numberFormatter.primaryFormat.format(Double.parseDouble(tokens.nextToken()));
            fontStyle[3][a] = 0;
            alignment[3][a] = 1;
        }

        spinTable = new InfoTable(table, fontStyle, alignment);
    }

    /**
     * Describes the last level in a label column and a value column, and ppm mode adds a row for
     * the pulse frequency. The table is drawn leftwards from the right edge, where alignment 0
     * puts labels at the column's left edge and 2 right-aligns the values.
     */
    public final void buildInfoTable() {
        String[][] table = new String[2 + (this.isPpm() ? 1 : 0)][3 + (this.isPpm() ? 1 : 0)];
        int[][] style = new int[table.length][table[0].length];
        int[][] align = new int[table.length][table[0].length];

        table[0][0] = "Signal Width:";
        style[0][0] = Font.BOLD;
        align[0][0] = 0;

        table[0][1] = "Visual Multiplicity:";
        style[0][1] = Font.BOLD;
        align[0][1] = 0;

        table[0][2] = "Line Width:";
        style[0][2] = Font.BOLD;
        align[0][2] = 0;

        // Signal width is the last level's span, divided by frequency in ppm mode and suffixed
        // with "ppm" when the unit is the delta character.
        float temp = ((Signal[]) levels.get(levels.size() - 1))[((Signal[]) this.levels.get(this.levels.size() - 1)).length - 1].value
                - ((Signal[]) levels.get(levels.size() - 1))[0].value;
        if (isPpm())
            temp /= frequency;

        table[1][0] = (new StringBuilder()).append(Helpers.numberFormatter.primaryFormat.format(temp)).append((unit.equals(Character.toString(GreekLetter.DELTA.getLowerChar())) ? "ppm" : unit)).toString();
        style[1][0] = 0;
        align[1][0] = 2;

        float last = ((Signal[]) levels.get(levels.size() - 1))[0].value;
        int clusters = 1;

        // Counts clusters as one plus the number of neighbouring gaps wider than tolerance.
        // Example with tolerance 0.5 and values 1.0, 1.3, 1.6, 3.0: only the 1.4 gap counts,
        // giving 2.
        for (int i = 1; i < ((Signal[]) this.levels.get(this.levels.size() - 1)).length; i++) {
            if (((Signal[]) levels.get(levels.size() - 1))[i].value - last > tolerance)
                clusters++;
            last = ((Signal[]) levels.get(levels.size() - 1))[i].value;
        }

        table[1][1] = Integer.toString(clusters);
        style[1][1] = 0;
        align[1][1] = 2;

        // Tolerance is shown in "G" or "Hz", with ppm units falling back to "Hz".
        table[1][2] = (new StringBuilder()).append(Helpers.numberFormatter.frequencyFormat.format(tolerance)).append(MultipletDiagram.normalizeUnit(unit)).toString();
        style[1][2] = 0;
        align[1][2] = 2;

        if (this.isPpm()) {
            table[0][3] = "Pulse Frequency:";
            style[0][3] = Font.BOLD;
            align[0][3] = 0;

            table[1][3] = Helpers.numberFormatter.frequencyFormat.format(frequency) + "MHz";
            style[1][3] = 0;
            align[1][3] = 2;
        }

        infoTable = new InfoTable(table, style, align);
    }

    @Override
    public final ArrayList getConnections() {
        return null;
    }

    /**
     * Left empty, so the diagram adds no rows to the property sheet.
     */
    @Override
    public final void addProperties(PropertySheet propertySheet,
                                    Workspace currentDocument,
                                    UnitComboBox context) {
    }

    @Override
    public final String getName2() {
        return "Multiplet";
    }

    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.MULTIPLET;
    }

    @Override
    public final Item copyItem() {
        return copyShape();
    }

    @Override
    public final DrawableObject copy() {
        return copyShape();
    }
}
