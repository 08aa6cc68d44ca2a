package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * One-dimensional graph.
 * 
 */
public class Spectrum extends Label {
    /* Base data points for the line */
    private ArrayList points = new ArrayList();
    
    /* [x, y] data points of the superimposed line */
    private float[][] data;
    
    private FloatProperty xMin;
    private FloatProperty xMax;
    private FloatProperty yMin;
    private FloatProperty yMax;
    private FloatProperty hashWidth;
    private FloatProperty hashSpacing;
    private FloatProperty hashOffset;
    private FloatProperty lineThickness;
    private FloatProperty gridThickness;
    private FloatProperty integrationThickness;
    protected final FloatProperty xMajorTickSpacing;
    protected final FloatProperty xMinorTickSpacing;
    protected final IntSetting yTickDivisions;
    protected final StringSetting title;
    protected final StringSetting xUnit;
    protected final StringSetting yUnit;
    private BooleanSetting continuous;
    protected final BooleanSetting flipXAxis;
    protected final BooleanSetting showXAxis;
    protected final BooleanSetting showYAxis;
    protected final BooleanSetting baselineBump;
    private BooleanSetting hashEnabled;
    protected final BooleanSetting gridShown;
    protected final BooleanSetting integrationShown;
    protected final BooleanSetting autoTickSpacing;
    private ColorProperty gridColor;
    private ColorProperty integrationColor;
    
    private final PlotTransform transform = new PlotTransform();

    /**
     * The plot frame by its edges, taken from the label's bounds before painting.
     */
    private final PlotFrame bounds = new PlotFrame();

    private static final class PlotFrame {
        float left, top, right, bottom, width, height;
    }
    
    /* Largest Y value found by the last normalization */
    private float maxY = 0;

    /** The corner the plot starts at: its top left. */
    public final Point2f getTopLeft() {
        return this.start;
    }

    public final void setTopLeft(Point2f topLeft) {
        this.start.set(topLeft);
    }

    /** The corner the plot ends at: its bottom right. */
    public final Point2f getBottomRight() {
        return this.end;
    }

    public final void setBottomRight(Point2f bottomRight) {
        this.end.set(bottomRight);
    }

    
    /** Constructs an empty <code>Spectrum</code>. */
    public Spectrum(Point2f start, Point2f end) {
        super(start, end, GraphicType.SPECTRUM);
        this.settings.add(this.xMin = new FloatProperty(Float.POSITIVE_INFINITY, "x_min", "sp1"));
        this.settings.add(this.xMax = new FloatProperty(Float.NEGATIVE_INFINITY, "x_max", "sp2"));
        this.settings.add(this.yMin = new FloatProperty(Float.POSITIVE_INFINITY, "y_min", "sp3"));
        this.settings.add(this.yMax = new FloatProperty(Float.NEGATIVE_INFINITY, "y_max", "sp4"));
        this.settings.add(this.xMajorTickSpacing = new FloatProperty(1.0f, "x_major_tick_spacing", "sp5"));
        this.settings.add(this.xMinorTickSpacing = new FloatProperty(1.0f, "x_minor_tick_spacing", "sp6"));
        this.settings.add(this.yTickDivisions = new IntSetting(10, "y_tick_divisions", "sp17"));
        this.settings.add(this.autoTickSpacing = new BooleanSetting(true, "auto_tick_spacing", "sp16"));
        this.settings.add(this.title = new StringSetting("", "title", true, "sp8"));
        this.settings.add(this.xUnit = new StringSetting("", "x_unit", true, "sp9"));
        this.settings.add(this.yUnit = new StringSetting("", "y_unit", true, "sp10"));
        this.settings.add(this.continuous = new BooleanSetting(true, "continuous", "sp11"));
        this.settings.add(this.flipXAxis = new BooleanSetting(false, "flip_x_axis", "sp12"));
        this.settings.add(this.showXAxis = new BooleanSetting(true, "show_x_axis", "sp13"));
        this.settings.add(this.showYAxis = new BooleanSetting(true, "show_y_axis", "sp14"));
        this.settings.add(this.baselineBump = new BooleanSetting(false, "baseline_bump", "sp15"));
        this.settings.add(this.hashEnabled = DefaultRenderOptions.instance.plotsHashed.copy());
        this.settings.add(this.hashWidth = DefaultRenderOptions.instance.plotsHashWidth.copy());
        this.settings.add(this.hashSpacing = DefaultRenderOptions.instance.plotsHashSpacing.copy());
        this.settings.add(this.hashOffset = DefaultRenderOptions.instance.plotsHashOffset.copy());
        this.settings.add(this.lineThickness = DefaultRenderOptions.instance.plotsStrokeWidth.copy());
        this.settings.add(this.gridShown = DefaultRenderOptions.instance.renderSpectraShowGrid.copy());
        this.settings.add(this.gridThickness = DefaultRenderOptions.instance.spectraGridLineWidth.copy());
        this.settings.add(this.gridColor = DefaultRenderOptions.instance.colorPlotsGrid.copy());
        this.settings.add(this.integrationShown = DefaultRenderOptions.instance.renderSpectraShowIntegration.copy());
        this.settings.add(this.integrationThickness = DefaultRenderOptions.instance.spectraIntegrationLineWidth.copy());
        this.settings.add(this.integrationColor = DefaultRenderOptions.instance.colorPlotsIntegration.copy());
    }
    
    /**
     * Returns a copy of this <code>Spectrum</code>.
     * @return     a copy of this <code>Spectrum</code>
     */
    public final Spectrum copy() {
        // The point list is deep-copied so that the copy can normalize or reverse its points
        // without affecting this instance. The data array is not copied.
        Spectrum new_ = new Spectrum(new Point2f(this.start), new Point2f(this.end));
        for(Iterator i = this.points.iterator(); i.hasNext();) {
            new_.points.add(new Point2f((Point2f)i.next()));
        }
        super.copyStateTo(new_);
        return new_;
    }
    
    /**
     * Paints this <code>Spectrum</code>.
     * @param  g  the <code>Graphics2D</code> to paint to
     */
    @Override
    public final void paint(Graphics2D g) {
        updatePlotFrame();
        Rectangle2D.Float rect = new Rectangle2D.Float(this.bounds.left, this.bounds.top, this.bounds.width, this.bounds.height);
        
        // Paint fill
        if(this.fillColor.value != null && this.paintFill.value) {
            g.setColor(this.fillColor.value);
            if(this.gradient.value) {
                GraphicsUtils.drawSoftShadow(g, rect, this.fillColor.value);
            } else {
                g.fill(rect);
            }
        }
        
        Font tickFont = new Font(this.displayFont.value.getFamily(), Font.PLAIN, Math.max(6, this.displayFont.value.getSize() - 4));
        float vert_space = this.bounds.top;
        // The bottom and left margins are reserved before the unit labels are measured, because
        // those labels shrink the same margins further below. Title space is not taken from the
        // transform; it is tracked separately in vert_space.
        this.transform.bottom = this.bounds.bottom - (this.showXAxis.value ? Helpers.dimensionHelper.measureText(g, "0123456789", tickFont).height - 3 : 0);
        this.transform.left = this.bounds.left + (this.showYAxis.value ? Helpers.dimensionHelper.measureAdvance(g, "0.0", tickFont).width + 3 : 0);
        this.transform.right = this.bounds.right;
        
        g.setFont(this.displayFont.value);
        
        // For title
        if(this.title.value.length() > 0) {
            Dimension text_size = Helpers.dimensionHelper.measureText(g, this.title.value, g.getFont());
            if(this.textColor.value != null) {
                g.setColor(this.textColor.value);
                g.drawString(this.title.value, this.bounds.left + this.bounds.width/2.0f - (float)text_size.getWidth()/2.0f, this.bounds.top + 2.0f + (float)text_size.getHeight());
            }
            vert_space += text_size.getHeight() + 4.0;
        }
        
        // For X unit
        if(this.showXAxis.value && this.xUnit.value.length() > 0) {
            Dimension text_size = Helpers.dimensionHelper.measureAdvance(g, this.xUnit.value, g.getFont());
            if(this.textColor.value != null) {
                g.setColor(this.textColor.value);
                g.drawString(this.xUnit.value, this.bounds.left + this.bounds.width/2.0f - (float)text_size.getWidth()/2.0f, this.bounds.bottom - 2.0f);
            }
            // This keeps room for the tick numbers above the unit text. The reserve is two text
            // heights plus 6 pixels of padding.
            this.transform.bottom -= (float)text_size.getHeight()*2.0f + 4.0f + 2.0f;
        }
        
        // For Y unit
        if(this.showYAxis.value && this.yUnit.value.length() > 0) {
            Dimension text_size = Helpers.dimensionHelper.measureText(g, this.yUnit.value, g.getFont());
            float axis_x = this.bounds.left + 2.0f + (float)text_size.getHeight();
            // The label is rotated about this point, so its width is added to centre the text
            // vertically between the top of the bounds and the plot bottom.
            float axis_y = this.bounds.top/2.0f + this.transform.bottom/2.0f + (float)text_size.getWidth()/2.0f;
            if(this.textColor.value != null) {
                AffineTransform transf_old = g.getTransform();
                
                // Rotating by -90 degrees about the anchor makes the text read bottom to top. The
                // saved transform is restored immediately, so later drawing is not rotated.
                g.rotate(-Math.PI/2.0f, axis_x, axis_y);
                g.setColor(this.textColor.value);
                g.drawString(this.yUnit.value, axis_x, axis_y);
                g.setTransform(transf_old);
            }
            this.transform.left += (float)text_size.getHeight() * 2.0f + 4.0f + 2.0f;
        }
        
        // Establish transform
        this.transform.centerX = (this.transform.right + this.transform.left) / 2.0f;
        // Both scales are recomputed on every paint from the current margins and ranges, so
        // toScreenX and toScreenY give correct results only after this method has run. If xMax
        // equals xMin the division yields an infinite or NaN scale.
        this.transform.scaleX = (this.transform.right - this.transform.left) / (this.xMax.value - this.xMin.value);
        // The vertical span runs from vert_space, which already excludes the title band, down to
        // the bottom margin. For example, bottom 200, vert_space 40 and a Y range of 0 to 1 give
        // scaleY 160 pixels per unit.
        this.transform.scaleY = (this.transform.bottom - vert_space) / (this.yMax.value - this.yMin.value);
        
        // Paint grid
        if(this.gridShown.value && this.gridColor.value != null) {
            g.setStroke(new BasicStroke(this.gridThickness.value));
            g.setColor(this.gridColor.value);
            
            // Border
            g.draw(new Rectangle2D.Float(this.transform.left, vert_space, this.transform.right - this.transform.left, this.transform.bottom - vert_space));
            
            // Vertical
            float i = (int)Math.ceil(this.xMin.value/this.xMajorTickSpacing.value) * this.xMajorTickSpacing.value;
            for(; i <= this.xMax.value; i += this.xMajorTickSpacing.value) {
                float x = this.toScreenX(i);
                g.draw(new Line2D.Float(x, this.transform.bottom, x, vert_space));
            }
            
            // Horizontal
            float y_value = 0.0f;
            for(int i2 = 0; i2 < 10 + 1; i2++, y_value += this.yMax.value / 10f) {
                float y = this.toScreenY(y_value);
                if(y < vert_space) {
                    break;
                }
                g.draw(new Line2D.Float(this.transform.left, y, this.transform.right, y));
            }
        }
        
        // Paint plot
        if(this.plotColor.value != null) {
            Stroke stroke = this.hashEnabled.value ? new BasicStroke(this.lineThickness.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0, new float[] {this.hashWidth.value, this.hashSpacing.value}, this.hashOffset.value) : new BasicStroke(this.lineThickness.value, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
            g.setStroke(stroke);
            g.setColor(this.plotColor.value);
            
            GeneralPath path = new GeneralPath();
            if(this.continuous.value && this.points.size() > 1) {
                // Get initial visible point
                int i;
                // This finds the first point whose screen x falls inside the plot area. If none
                // does, i ends equal to size.
                for(i = 0; i < this.points.size() && !GeomUtils.isBetween(this.toScreenX(((Point2f)this.points.get(i)).x), this.transform.left, this.transform.right); i++) {
                    // Do nothing
                }
                
                // Paint lines
                ArrayList lines = new ArrayList(this.points.size());
                if(i == this.points.size()) {
                    // We haven't gotten a point yet; check to see if line passes through viewport
                    float left_x = this.toScreenX(((Point2f)this.points.get(0)).x), right_x = this.toScreenX(((Point2f)this.points.get(this.points.size()-1)).x);
                    if(GeomUtils.isBetween(this.transform.left, left_x, right_x) && GeomUtils.isBetween(this.transform.right, left_x, right_x)) {
                        // Line passes entirely through viewport; find first point in viewport
                        for(int i2 = 0; i2 < this.points.size()-1; i2++) {
                            Point2f p1 = (Point2f)this.points.get(i2);
                            Point2f p2 = (Point2f)this.points.get(i2+1);
                            if(GeomUtils.isBetween(this.transform.left, this.toScreenX(p1.x), this.toScreenX(p2.x))) {
                                // Point found; draw line and exit
                                g.draw(new Line2D.Float(this.flipXAxis.value ? this.transform.right : this.transform.left, this.toScreenY(p1.y), this.flipXAxis.value ? this.transform.left : this.transform.right, this.toScreenY(p2.y)));
                                break;
                            }
                        }
                    }
                } else {
                    // The first vertex is clipped to the plot edge when earlier points were
                    // skipped. It takes its y from the preceding point, and the edge chosen
                    // depends on flipXAxis.
                    lines.add(new Point2f(i == 0 ? this.toScreenX(((Point2f)this.points.get(i)).x) : this.flipXAxis.value ? this.transform.right : this.transform.left, this.toScreenY(((Point2f)this.points.get(i == 0 ? 0 : i-1)).y)));
                    for(i++; i < this.points.size(); i++) {
                        float cur_x = this.toScreenX(((Point2f)this.points.get(i)).x);
                        if(!GeomUtils.isBetween(cur_x, this.transform.left, this.transform.right)) {
                            break;
                        }
                        
                        lines.add(new Point2f(cur_x, this.toScreenY(((Point2f)this.points.get(i)).y)));
                    }
                    // The last vertex is likewise placed on the opposite edge with the next
                    // point's y, unless the run reached the end of the list.
                    lines.add(new Point2f(i == this.points.size() ? this.toScreenX(((Point2f)this.points.get(i-1)).x) : this.flipXAxis.value ? this.transform.left : this.transform.right, this.toScreenY(((Point2f)this.points.get(i == this.points.size() ? i-1 : i)).y)));
                    
                    // Skip intermediate points of horizontal runs
                    Point2f lead = (Point2f)lines.get(0);
                    float y = lead.y;
                    path.moveTo(lead.x, lead.y);
                    int i2;
                    for(i2 = 1; i2 < lines.size(); i2++) {
                        Point2f cur_point = (Point2f)lines.get(i2);
                        // A point is kept unless it and both of its neighbours share the same y.
                        // Interior points of flat runs are therefore dropped, and the final point
                        // is always kept.
                        if(cur_point.y != y || i2 >= lines.size() - 1 || ((Point2f)lines.get(i2+1)).y != y) {
                            path.lineTo(cur_point.x, cur_point.y);
                        }
                        y = cur_point.y;
                    }
                    g.draw(path);
                }
                
                // Paint integration line
                if(this.integrationShown.value && lines.size() > 1) {
                    // Calculate sum
                    float lowest_y = this.toScreenY(0);
                    for(Iterator it = lines.iterator(); it.hasNext();) {
                        Point2f p = (Point2f)it.next();
                        p.y = lowest_y - p.y;
                    }
                    float max_val = 0;
                    // The running sum always accumulates in screen left-to-right order. When the
                    // axis is flipped, the list runs right-to-left, so the sum is taken from the
                    // end. For example, heights 1, 2, 3 give 1, 3, 6.
                    if(((Point2f)lines.get(0)).x < ((Point2f)lines.get(lines.size()-1)).x) {
                        for(i = 1; i < lines.size(); i++) {
                            ((Point2f)lines.get(i)).y = ((Point2f)lines.get(i-1)).y + ((Point2f)lines.get(i)).y;
                        }
                        max_val = ((Point2f)lines.get(lines.size()-1)).y;
                    } else {
                        for(i = lines.size() - 2; i >= 0; i--) {
                            ((Point2f)lines.get(i)).y = ((Point2f)lines.get(i+1)).y + ((Point2f)lines.get(i)).y;
                        }
                        max_val = ((Point2f)lines.get(0)).y;
                    }
                    
                    // Normalize data points
                    for(Iterator it = lines.iterator(); it.hasNext();) {
                        Point2f p = (Point2f)it.next();
                        // Dividing by the total makes the curve end at 1, so it spans the full
                        // plot height. A total of zero would produce NaN.
                        p.y /= max_val;
                    }
                    
                    // Draw line
                    g.setStroke(new BasicStroke(this.integrationThickness.value));
                    g.setColor(this.integrationColor.value);
                    GeneralPath curve = new GeneralPath();
                    // The integral is scaled to the plot height, with the same 5-pixel bump that
                    // toScreenY applies when baselineBump is set.
                    float height = this.transform.bottom - (this.baselineBump.value ? 5 : 0) - vert_space;
                    curve.moveTo(((Point2f)lines.get(0)).x, this.transform.bottom - (this.baselineBump.value ? 5 : 0) - (((Point2f)lines.get(0)).y * height));
                    for(int i3 = 1; i3 < lines.size(); i3++) {
                        curve.lineTo(((Point2f)lines.get(i3)).x, this.transform.bottom - (this.baselineBump.value ? 5 : 0) - (((Point2f)lines.get(i3)).y * height));
                    }
                    g.draw(curve);
                }
                
                // Paint line (if necessary)
                if(this.data != null) {
                    path.reset();
                    // Every vertex is taken from data, which must hold at least one row.
                    path.moveTo(this.toScreenX(this.data[0][0]), this.toScreenY(this.data[0][1]));
                    for(int i2 = 1; i2 < this.data.length; i2++) {
                        path.lineTo(this.toScreenX(this.data[i2][0]), this.toScreenY(this.data[i2][1]));
                    }
                    g.setStroke(new BasicStroke(2f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));
                    g.setColor(Preferences.colorHover.value);
                    g.draw(path);
                }
            } else {
                // Draw discrete lines
                for(Iterator i = this.points.iterator(); i.hasNext();) {
                    Point2f p = (Point2f)i.next();
                    float x_position = this.toScreenX(p.x);
                    if(GeomUtils.isBetween(x_position, this.transform.left, this.transform.right)) {
                        g.draw(new Line2D.Float(x_position, this.toScreenY(p.y), x_position, this.transform.bottom));
                    }
                }
            }
        }
        
        // Paint axes
        if(this.borderColor.value != null) {
            g.setStroke(createDefaultStroke());
            g.setColor(this.borderColor.value);
            
            g.setFont(tickFont);
            
            // For X axis
            if(this.showXAxis.value) {
                float spacing_x = this.xMinorTickSpacing.value;
                float spacing_y = this.xMajorTickSpacing.value;
                if(this.autoTickSpacing.value) {
                    float range = this.xMax.value-this.xMin.value;
                    float min_tick_spacing = range/100f, max_tick_spacing = 25f;
                    
                    // Adjust tick spacing
                    spacing_y = 0.001f;
                    // This starts at 0.001 and grows by powers of ten until there are at most 25
                    // major ticks and each step is at least 1% of the range. For example, a range
                    // of 0 to 12 ends at a step of 1, giving 12 ticks. The minor step is half the
                    // major step here.
                    while(spacing_y < min_tick_spacing || range/spacing_y > max_tick_spacing) {
                        spacing_y *= 10f;
                    }
                    spacing_x = spacing_y / 2.0f;
                }
                
                // Minor ticks
                for(float j = (int)Math.ceil(this.xMin.value/spacing_x) * spacing_x; j <= this.xMax.value; j += spacing_x) {
                    float tick_x = this.toScreenX(j);
                    g.draw(new Line2D.Float(tick_x, this.transform.bottom, tick_x, this.transform.bottom + 1));
                }
                
                // Major ticks
                float last_tick_x = this.flipXAxis.value ? Float.POSITIVE_INFINITY : Float.NEGATIVE_INFINITY;
                for(float j2 = (int)Math.ceil(this.xMin.value/spacing_y) * spacing_y; j2 <= this.xMax.value; j2 += spacing_y) {
                    float axis_x = this.toScreenX(j2);
                    
                    g.setColor(this.borderColor.value);
                    g.draw(new Line2D.Float(axis_x, this.transform.bottom, axis_x, this.transform.bottom + 3));
                    
                    // Draw number
                    if(this.textColor.value != null) {
                        g.setColor(this.textColor.value);
                        String text = formatTick(j2, 5);
                        Dimension line_size = Helpers.dimensionHelper.measureText(g, text, g.getFont());
                        float line_x = axis_x-(float)line_size.getWidth()/2.0f;
                        
                        // A label is skipped if it would overlap the previous one. last_tick_x
                        // records that label's far edge in the drawing direction, which reverses
                        // when the axis is flipped.
                        if(this.flipXAxis.value ? (line_x+line_size.getWidth() < last_tick_x) : (line_x > last_tick_x)) {
                            g.drawString(text, line_x, this.transform.bottom + 3 + (float)line_size.getHeight());
                            last_tick_x = line_x + (this.flipXAxis.value ? 0.0f : (float)line_size.getWidth());
                        }
                    }
                }
                g.setColor(this.borderColor.value);
                g.draw(new Line2D.Float(this.transform.left, this.transform.bottom, this.transform.right, this.transform.bottom));
            }
            
            // For Y axis
            if(this.showYAxis.value) {
                float min_tick = 0.0f;
                float last_tick_y = Float.POSITIVE_INFINITY; 
                int nticks = this.yTickDivisions.value;
                // The Y ticks step from 0 to yMax in yTickDivisions equal parts. A divisions value
                // of 0 produces an infinite step.
                for(int j = 0; j < nticks + 1; j++, min_tick += this.yMax.value / (float)nticks) {
                    g.setColor(this.borderColor.value);
                    float axis_y = this.toScreenY(min_tick);
                    // toScreenY clamps its result to bounds.top, so the loop stops once ticks
                    // would fall above the plot area.
                    if(axis_y < vert_space - 1.0f) {
                        break;
                    }
                    g.draw(new Line2D.Float(this.transform.left, axis_y, this.transform.left - 3, axis_y));
                    
                    // Draw number
                    if(this.textColor.value != null) {
                        g.setColor(this.textColor.value);
                        String text = formatTick(min_tick, 3);
                        Dimension text_size = Helpers.dimensionHelper.measureAdvance(g, text, g.getFont());
                        // Labels are drawn from bottom to top. A label is skipped when it would
                        // overlap the one drawn below it.
                        if(axis_y + (float)text_size.getHeight()/2.0f < last_tick_y) {
                            g.drawString(text, this.transform.left - 3.0f - (float)text_size.getWidth(), axis_y + (float)text_size.getHeight()/2.0f);
                            last_tick_y = axis_y - (float)text_size.getHeight()/2.0f;
                        }
                    }
                }
                g.setColor(this.borderColor.value);
                g.draw(new Line2D.Float(this.transform.left, vert_space, this.transform.left, this.transform.bottom));
            }
        }
        
        // Paint shadow
        if(this.shadow.value) {
            GraphicsUtils.drawOffsetShadow(g, rect, this.shadowTranslation.value, this.shadowAngle.value, this.shadowOpacity.value, this.shadowColor.value);
        }
    }
    
    /**
     * Returns a string representation of a tick value.
     * @param  value        the value
     * @param  minDigits    the minimum number of significant digits to include
     * @return              a string representation of <code>value</code> with at least
     *                      <code>minDigits</code> significant digits
     */
    private static String formatTick(float value, int minDigits) {
        if(value == 0.0f) {
            return "0";
        }
        // The value is rounded to an integer first. When that integer has fewer than minDigits
        // digits, the value is reformatted with extra decimals to reach the minimum number of
        // significant digits.
        String text = Integer.toString(Math.round(value));
        if(text.length() < minDigits) {
            text = Helpers.numberFormatter.forDigits(minDigits-text.length()).format(value);
        }
        
        // Trim decimals
        if(!text.contains(".")) {
            return text;
        } else {
            int stop = text.length();
            // Trailing zeros are trimmed, along with the decimal point if nothing remains after
            // it. For example, "2.500" becomes "2.5" and "3.00" becomes "3".
            for(int j = text.length()-1; j>=0; j--) {
                char c = text.charAt(j);
                if(c == '.') {
                    stop = j;
                    break;
                } else if(c != '0') {
                    stop = j + 1;
                    break;
                }
            }
            return text.substring(0, stop);
        }
    }
    
    /**
     * Converts between the graph's X coordinate and viewport x coordinate.
     * @param x    the graph's X coordinate
     * @return     the viewport x coordinate of <code>x</code>
     */
    public final float toScreenX(float x) {
        float val = this.transform.left + (x-this.xMin.value)*this.transform.scaleX;
        val -= this.transform.centerX;
        // Flipping mirrors the unflipped position about the centre of the plot area.
        return this.transform.centerX + val*(this.flipXAxis.value ? -1.0f : 1.0f);
    }
    
    /**
     * Converts between the graph's Y coordinate and viewport y coordinate.
     * @param y    the graph's Y coordinate
     * @return     the viewport y coordinate of <code>y</code>
     */
    public final float toScreenY(float y) {
        // The result is clamped so nothing draws above the bounds. Because of this clamp,
        // fromScreenX has no Y counterpart that is an exact inverse for values above yMax.
        updatePlotFrame();
        return Math.max(this.transform.bottom - ((y-this.yMin.value) * this.transform.scaleY) - (this.baselineBump.value ? 5 : 0), this.bounds.top);
    }
    
    /**
     * Converts between the viewport x coordinate and the graph's X coordinate.
     * @param x    the viewport x coordinate
     * @return     the graph's X coordinate of <code>x</code>
     */
    public final float fromScreenX(float x) {
        // Inverse of toScreenX()
        float val = x;
        val -= this.transform.centerX;
        // Dividing by the sign is the same as multiplying by it, so this undoes the mirror applied
        // in toScreenX.
        val /= (this.flipXAxis.value ? -1.0f : 1.0f);
        val -= this.transform.left;
        val += this.transform.centerX;
        return (val / this.transform.scaleX) + this.xMin.value;
    }
    
    /**
     * Sets the unit name on the X-axis.
     * @param  unit  the unit name
     */
    public final void setXUnit(String unit) {
        this.xUnit.value = unit;
    }
    
    /**
     * Sets the unit name on the Y-axis.
     * @param  unit  the unit name
     */
    public final void setYUnit(String unit) {
        this.yUnit.value = unit;
    }
    
    /**
     * Sets the minimum X value of this <code>Spectrum</code>.
     * @param  xMin  the minimum X value
     */
    public final void setXMin(float xMin) {
        this.xMin.value = xMin;
    }
    
    /**
     * Sets the minimum Y value of this <code>Spectrum</code>.
     * @param  yMin  the minimum Y value
     */
    public final void setYMin(float yMin) {
        this.yMin.value = yMin;
    }
    
    /**
     * Sets the maximum X value of this <code>Spectrum</code>.
     * @param  xMax  the maximum X value
     */
    public final void setXMax(float xMax) {
        this.xMax.value = xMax;
    }
    
    /**
     * Sets the maximum Y value of this <code>Spectrum</code>, clamped to [0.001, 1000].
     * @param  yMax  the maximum Y value
     */
    public final void setYMax(float yMax) {
        // The clamp keeps the Y tick step and scaleY finite and non-zero.
        this.yMax.value = Math.min(Math.max(yMax, 0.001f), 1000.0f);
    }
    
    /**
     * Returns the minimum X value of this <code>Spectrum</code>.
     * @return     the minimum X value
     */
    public final float getXMin() {
        return this.xMin.value;
    }
    
    /**
     * Returns the maximum X value of this <code>Spectrum</code>.
     * @return     the maximum X value
     */
    public final float getXMax() {
        return this.xMax.value;
    }
    
    /**
     * Returns the minimum Y value of this <code>Spectrum</code>.
     * @return     the minimum Y value
     */
    public final float getYMin() {
        return this.yMin.value;
    }
    
    /**
     * Returns the maximum Y value of this <code>Spectrum</code>.
     * @return     the maximum Y value
     */
    public final float getYMax() {
        return this.yMax.value;
    }
    
    /**
     * The corners that place the plot on the page, as the item's points are for other shapes
     * (getPoints holds the data).
     */
    public final ArrayList getControlPoints() {
        ArrayList corners = new ArrayList(2);
        corners.add(this.start);
        corners.add(this.end);
        return corners;
    }

    /**
     * Returns the internal points <code>ArrayList</code> data structure.
     * @return     the internal points <code>ArrayList</code> data structure
     */
    public final ArrayList getPoints() {
        // The live list is returned, not a copy. Callers that change it should call updateBounds
        // afterwards.
        return this.points;
    }
    
    /**
     * Updates the tick spacing for the X axis based on the current values of
     * <code>xMin</code> and <code>xMax</code>.
     */
    public final void updateTickSpacing() {
        // Set tick spacing
        float min_tick_spacing = (this.xMax.value-this.xMin.value) / 100f, max_tick_spacing = 25f;
        float tick_spacing = 0.001f;
        // This uses the same search as paint, but the minor spacing is a tenth of the major here
        // rather than a half.
        while(tick_spacing < min_tick_spacing || (this.xMax.value - this.xMin.value)/tick_spacing > max_tick_spacing) {
            tick_spacing *= 10f;
        }
        this.xMajorTickSpacing.value = tick_spacing;
        this.xMinorTickSpacing.value = tick_spacing / 10.0f;
    }
    
    /**
     * <p>Update bounds to match the internal data points list.</p>
     * <p>If values of the original data points are reversed, they are
     * reversed.</p>
     */
    public final void updateBounds() {
        // Check to make sure there is data
        if(this.points.isEmpty()) {
            return;
        }
        
        // Flip data points if they were input in reverse order
        if(((Point2f)this.points.get(0)).x > ((Point2f)this.points.get(this.points.size()-1)).x) {
            // Reversing puts the points in ascending x order. The paint clipping logic assumes
            // this order, and only the end points are compared to decide.
            Collections.reverse(this.points);
        }
        
        // Find bounds
        this.xMin.value = this.yMin.value = Float.POSITIVE_INFINITY;
        this.xMax.value = this.yMax.value = Float.NEGATIVE_INFINITY;
        for(Iterator i = this.points.iterator(); i.hasNext();) {
            Point2f p = (Point2f)i.next();
            this.xMin.value = Math.min(this.xMin.value, p.x);
            this.yMin.value = Math.min(this.yMin.value, p.y);
            this.xMax.value = Math.max(this.xMax.value, p.x);
            this.yMax.value = Math.max(this.yMax.value, p.y);
        }
        
        // Optimize display
        this.yMin.value = Math.max(0.0f, this.yMin.value);
        if(this.yMin.value < 1.0f || this.yMin.value == this.yMax.value || !this.continuous.value) {
            this.yMin.value = 0.0f;
        }
        if(!this.continuous.value) {
            // Discrete bars get 1 unit of padding on each side, so the end bars do not sit on the
            // plot border.
            this.xMin.value -= 1.0f;
            this.xMax.value += 1.0f;
        }
        
        // Update tick spacing
        updateTickSpacing();
    }
    
    /**
     * Normalizes the Y values so that the largest one becomes 1.
     */
    public final void normalizeY() {
        this.yMax.value = Float.NEGATIVE_INFINITY;
        for(Iterator i = this.points.iterator(); i.hasNext();) {
            Point2f p = (Point2f)i.next();
            this.yMax.value = Math.max(this.yMax.value, p.y);
        }
        for(Iterator i = this.points.iterator(); i.hasNext();) {
            Point2f p = (Point2f)i.next();
            // If every y is 0 this gives NaN, and if the largest y is negative the signs flip. The
            // pre-scaling maximum is kept in maxY.
            p.y /= this.yMax.value;
        }
        this.maxY = this.yMax.value;
    }
    
    /**
     * Sets the title of this <code>Spectrum</code>.
     * @param  title  the title
     */
    public final void setTitle(String title) {
        this.title.value = title;
    }
    
    /**
     * Marks data as discrete; the argument is ignored.
     * @param  continuous  ignored
     */
    public final void setContinuous(boolean continuous) {
        this.continuous.value = false;
    }
    
    /**
     * Returns whether data is treated as continuous.
     * @return     true if data is continuous, false otherwise
     */
    public final boolean isContinuous() {
        return this.continuous.value;
    }
    
    /**
     * Sets whether the X axis is flipped.
     * @param   flipXAxis  true if the X axis should be flipped, false otherwise
     */
    public final void setFlipXAxis(boolean flipXAxis) {
        this.flipXAxis.value = flipXAxis;
    }
    
    /**
     * Hides the Y axis; the argument is ignored.
     * @param  showYAxis  ignored
     */
    public final void setShowYAxis(boolean showYAxis) {
        this.showYAxis.value = false;
    }
    
    /**
     * Turns baseline bumping on; the argument is ignored.
     * @param  baselineBump  ignored
     */
    public final void setBaselineBump(boolean baselineBump) {
        this.baselineBump.value = true;
    }
    
    /**
     * Sets the major tick spacing for the X axis.
     * @param  tickSpacing  the tick spacing
     */
    public final void setXMajorTickSpacing(float tickSpacing) {
        this.xMajorTickSpacing.value = tickSpacing;
    }
    
    /**
     * Sets the minor tick spacing for the X axis.
     * @param  tickSpacing  the tick spacing
     */
    public final void setXMinorTickSpacing(float tickSpacing) {
        this.xMinorTickSpacing.value = tickSpacing;
    }
    
    /**
     * Returns the major tick spacing for the X axis.
     * @return     the tick spacing
     */
    public final float getXMajorTickSpacing() {
        return this.xMajorTickSpacing.value;
    }
    
    /**
     * Returns the minor tick spacing for the X axis.
     * @return     the tick spacing
     */
    public final float getXMinorTickSpacing() {
        return this.xMinorTickSpacing.value;
    }
    
    /**
     * Sets the data to be shown on this <code>Spectrum</code>.
     * @param  data  the data points, in the form [x, y, ...]
     */
    public final void setData(float[][] data) {
        this.data = data;
    }
    
    /**
     * Returns the number of ticks on the Y axis.
     * @return     the number of ticks on the Y axis
     */
    public final int getYTickDivisions() {
        return this.yTickDivisions.value;
    }
    
    /** Returns the title of this <code>Spectrum</code>. */
    public final String getTitle() {
        return this.title.value;
    }
    
    /**
     * Sets the number of divisions on the Y axis.
     * @param  divisions  the number of divisions on the Y axis
     */
    public final void setYTickDivisions(int divisions) {
        this.yTickDivisions.value = divisions;
    }
    
    /** Gets xUnit. */
    public final String getXUnit() {
        return this.xUnit.value;
    }
    
    /** Gets yUnit. */
    public final String getYUnit() {
        return this.yUnit.value;
    }
    
    /** Gets the float setting for line thickness. */
    public final FloatProperty getLineThickness() {
        return this.lineThickness;
    }
    
    /** Gets the highest y value. */
    public final float getMaxY() {
        return this.maxY;
    }
    
    /** Gets if the X axis is to be flipped. */
    public final boolean isFlipXAxis() {
        return this.flipXAxis.value;
    }
    
    /**
     * Gets if the Y axis is to be shown.
     * @return   the displaying of the Y axis
     */
    public final boolean isShowYAxis() {
        return this.showYAxis.value;
    }
    
    
    /**
     * Gets the grid color.
     * @return   the grid color
     */
    public final ColorProperty getGridColor() {
        return this.gridColor;
    }
    
    /**
     * The integration color.
     * @return   the integration color
     */
    public final ColorProperty getIntegrationColor() {
        return this.integrationColor;
    }
    
    
    /**
     * Gets the settings list for this graphic.
     * @return   always <code>null</code>
     */
    @Override
    public final ArrayList getSettingsList() {
        return null;
    }
    
    /**
     * Adds a row to a sheet for manipulating this <code>Spectrum</code>.
     * @param  sheet    the sheet
     * @param  space    the workspace
     * @param  cxt      the editor context
     */
    @Override
    public final void addProperties(PropertySheet sheet, Workspace space, UnitComboBox cxt) {
        sheet.addLabeledRow("Thickness", new SliderField(space, this.lineThickness, 0, 100, "Thin", "Thick", 10, cxt, false, false));
        sheet.addLabeledRow("Hash", new BooleanOption(space, this.hashEnabled, ""));
        sheet.addLabeledRow("Hash Width", new SliderField(space, this.hashWidth, 0, 100, "Narrow", "Wide", 10, cxt, false, false));
        sheet.addLabeledRow("Hash Spacing", new SliderField(space, this.hashSpacing, 0, 100, "Narrow", "Wide", 10, cxt, false, false));
        sheet.addLabeledRow("Hash Offset", new SliderField(space, this.hashOffset, 0, 100, "Small", "Large", 10, cxt, false, false));
        // Grid
        sheet.addSection("Grid");
        sheet.addLabeledRow("Show", new BooleanOption(space, this.gridShown, ""));
        sheet.addLabeledRow("Thickness", new SliderField(space, this.gridThickness, 0, 100, "Thin", "Thick", 10, cxt, false, false));
        // Integration
        sheet.addSection("Integration Line");
        sheet.addLabeledRow("Show for NMR Spectra", new BooleanOption(space, this.integrationShown, ""));
        sheet.addLabeledRow("Thickness", new SliderField(space, this.integrationThickness, 0, 100, "Thin", "Thick", 10, cxt, false, false));
    }
    
    /** {@inheritDoc} */
    @Override
    public final String getName() {
        return "Spectrum";
    }
    
    /** {@inheritDoc} */
    @Override
    public final ItemKind getShapeModel() {
        return ItemKind.SPECTRUM;
    }
    
    /** {@inheritDoc} */
    @Override
    public final Item copyItem() {
        return this.copy();
    }
    
    /** {@inheritDoc} */
    @Override
    public final DrawableObject copyDrawable() {
        return this.copy();
    }

    /**
     * Copies the label's bounds into the plot frame.
     */
    private void updatePlotFrame() {
        final Rectangle2D.Float r = super.bounds;
        bounds.left = r.x;
        bounds.top = r.y;
        bounds.width = r.width;
        bounds.height = r.height;
        bounds.right = r.x + r.width;
        bounds.bottom = r.y + r.height;
    }

    /**
     * The area the plot is drawn in.
     */
    public final Rectangle2D getPlotBounds() {
        return new Rectangle2D.Float(super.bounds.x, super.bounds.y, super.bounds.width, super.bounds.height);
    }

    /**
     * Copies this spectrum's perspective (axis ranges and ticks) onto the other
     * one; the undo step of a perspective edit keeps its copies this way.
     */
    public final void copyPerspectiveTo(Spectrum other) {
        other.xMin.value = this.xMin.value;
        other.xMax.value = this.xMax.value;
        other.yMin.value = this.yMin.value;
        other.yMax.value = this.yMax.value;
        other.xMinorTickSpacing.value = this.xMinorTickSpacing.value;
        other.xMajorTickSpacing.value = this.xMajorTickSpacing.value;
        other.yTickDivisions.value = this.yTickDivisions.value;
    }
}
