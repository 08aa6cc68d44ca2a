/*
 * Base for orbital diagrams. Each subclass's addShapes builds lobes as closed Bézier paths sized
 * by geometry.size and turned by geometry.angle, and paint fills and outlines them in order. The
 * states array, checked against the kind's lobe count, picks the fill colour or its inverse for
 * each lobe by position.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public abstract class ShapeBase extends Label
{
	private BooleanSetting controlled;

	protected final boolean[] states;
	private final OrbitalShapeType kind;
	private final ArrayList shapes;
	private double rotation;

	public ShapeBase(Point2f p1, Point2f p2, OrbitalShapeType kind, boolean[] states)
	{
		super(p1, p2, GraphicType.ORBITAL);

		rotation = 0;

		// This copied option decides whether shaded lobes drawn with a gradient still get an
		// outline.
		items.add(controlled = DefaultRenderOptions.instance.orbitalsStrokeShadedLobes.duplicate());

		this.kind = kind;
		this.states = states;
		if(states.length != kind.getLobeCount()) throw new OrbitalLobeException(kind, states.length);

		placeInFront.value = true;

		this.shapes = new ArrayList(this.kind.getLobeCount());

		fillColor.value = Color.BLACK;
	}

	protected final Point2f toRotatedPoint(Point2f p2)
	{
		// Keeps p2's distance from start and turns its bearing by geometry.angle plus rotation,
		// rotating about start.
		float distance = p2.distance(this.start);
		double baseAngle = GeomUtils.bearing(this.start, p2, 0, false);
		baseAngle += geometry.angle + rotation;
		return new Point2f(this.start.x + (float)Math.cos(baseAngle)*distance, this.start.y - (float)Math.sin(baseAngle)*distance);
	}

	protected final Shape rotateShape(Shape shape)
	{
		Area area = new Area(shape);
		Rectangle2D bounds2D = area.getBounds2D();

		// Unlike the lobes, the shape turns about its own bounds centre by π/2 minus the angle,
		// and an Area is returned rather than a path.
		area.transform(AffineTransform.getRotateInstance(-this.geometry.angle + Math.PI/2, bounds2D.getCenterX(), bounds2D.getCenterY()));
		return area;
	}

	protected final float scaleByUnit(float distance)
	{
		return distance * geometry.size;
	}
	
	public abstract void addShapes(final ArrayList shpx);

	@Override
	public final void paint(Graphics2D g2d)
	{
		this.shapes.clear(); // clear the old shapes
		// addShapes must add at least getLobeCount shapes, or get(i) below throws
		// IndexOutOfBoundsException.
		this.addShapes(shapes); // add in new shapes rotated for our angle

		for(int i = 0; i < kind.getLobeCount(); i++)
		{
			Shape toDraw = (Shape) this.shapes.get(i);

			if(fillColor.value != null && paintFill.value)
			{
				// Shaded lobes get the fill colour. Unshaded ones get its RGB inverse with the
				// same alpha, so red (255, 0, 0) becomes cyan (0, 255, 255).
				if(states[i])
				{
					if(gradient.value) GraphicsUtils.drawSoftShadow(g2d, toDraw, fillColor.value);
					else
					{
						g2d.setColor(fillColor.value);
						g2d.fill(toDraw);
					}
				}
				else
				{
					// unshaded lobes use the inverted fill colour
					g2d.setColor(new Color(255-fillColor.value.getRed(), 255-fillColor.value.getGreen(), 255-fillColor.value.getBlue(), fillColor.value.getAlpha()));
					g2d.fill(toDraw);
				}
			}

			// When a border colour is set and drawBorder is on, outlines go on unshaded lobes, on
			// all lobes when gradient is off, and on gradient-shaded lobes only when the
			// controlled option is set.
			if(borderColor.value != null && drawBorder.value && (!states[i] || !gradient.value || controlled.value))
			{
				if((g2d instanceof GraphicsWrapper) && ((GraphicsWrapper) g2d).getDelegate() instanceof ShapeGraphics)
				{
					((ShapeGraphics) ((GraphicsWrapper) g2d).getDelegate()).setFilling(true);
				}
				g2d.setStroke(createDefaultStroke());
				g2d.setColor(borderColor.value);
				g2d.draw(toDraw);
				// On a ShapeGraphics target the outline is drawn with filling switched on, then a
				// shaded lobe is filled again after its outline.
				if((g2d instanceof GraphicsWrapper) && ((GraphicsWrapper) g2d).getDelegate() instanceof ShapeGraphics)
				{
					((ShapeGraphics) ((GraphicsWrapper) g2d).getDelegate()).setFilling(false);
					if(states[i])
					{
						if(gradient.value)
						{
							GraphicsUtils.drawSoftShadow(g2d, toDraw, fillColor.value);
						}
						else
						{
							g2d.setColor(fillColor.value);
							g2d.fill(toDraw);
						}
					}
				}
			}
		}
	}

	protected final GeneralPath buildLobe(float endXOffset, float controlHeight, float controlXOffset, float centerHeight, double angle)
	{
		// Rotation holds this lobe's angle only while toRotatedPoint computes its points, and it
		// is reset to 0 before returning, so later toRotatedPoint calls use only geometry.angle.
		this.rotation = angle;

		GeneralPath path = new GeneralPath();
		path.moveTo(this.start.x, this.start.y);

		// Points are laid out unrotated along +x from start, scaled by size, then turned. The tip
		// is at endXOffset, the bulge controls are at controlXOffset and ±controlHeight, and the
		// neck controls are at ±centerHeight.
		Point2f bezierControl1 = toRotatedPoint(
				new Point2f(this.start.x + scaleByUnit(controlXOffset), this.start.y - scaleByUnit(controlHeight)));
		Point2f bezierControl2 = toRotatedPoint(
				new Point2f(this.start.x + scaleByUnit(controlXOffset), this.start.y + scaleByUnit(controlHeight)));

		Point2f bezierLower = toRotatedPoint(new Point2f(this.start.x, this.start.y - scaleByUnit(centerHeight)));
		Point2f bezierUpper = toRotatedPoint(new Point2f(this.start.x, this.start.y + scaleByUnit(centerHeight)));

		Point2f bezierEnd = toRotatedPoint(new Point2f(this.start.x + scaleByUnit(endXOffset), this.start.y));

		path.curveTo(bezierLower.x, bezierLower.y, bezierControl1.x, bezierControl1.y, bezierEnd.x, bezierEnd.y);
		path.curveTo(bezierControl2.x, bezierControl2.y,
				bezierUpper.x, bezierUpper.y,
				this.start.x, this.start.y);
		path.closePath();

		this.rotation = 0;
		return path;
	}
	
	public final OrbitalShapeType getShapeType()
	{
		return this.kind;
	}

	public final boolean[] getStates()
	{
		return states;
	}

	@Override
	public final ArrayList getControlPoints()
	{
		return controlPoints;
	}

	@Override
	protected final boolean intersects(Point2D.Float point, BasicStroke outline)
	{
		return this.getOutline().contains(point);
	}
	
	@Override
	public final void addProperties(PropertySheet t, Workspace workspace, UnitComboBox context)
	{
	}
	
	@Override
	public final String getTypeName()
	{
		return this.kind.getName();
	}
	
	@Override
	public final ItemKind getShapeModel()
	{
		return ItemKind.ORBITAL;
	}
}
