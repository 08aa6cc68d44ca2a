/*
 * Draws a measuring ruler from start to end: a bracket-shaped baseline, optional quarter-unit and
 * whole-unit ticks, and an optional length label. paint first turns the unit setting into pixels
 * per unit, then draws ticks in the fill colour, the bracket in the border colour and the label in
 * the text colour, skipping each when its colour is null.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import javax.measure.unit.NonSI;
import javax.vecmath.Point2f;

public final class RulerShape extends Label
{
	private BooleanSetting majorTicks;
	private BooleanSetting minorTicks;
	private BooleanSetting measurement;
	private StringSetting unit;
	
	public RulerShape(Point2f p1, Point2f p2)
	{
		super(p1, p2, GraphicType.RULER);
		
		settings.add(majorTicks = DefaultRenderOptions.instance.rulersShowMajorTicks.createProperty());
		settings.add(minorTicks = DefaultRenderOptions.instance.rulersShowMinorTicks.createProperty());
		settings.add(measurement = DefaultRenderOptions.instance.rulersShowMeasurements.createProperty());
		settings.add(unit = DefaultRenderOptions.instance.rulerUnit.copy());
		
		// The fill colour is used only for the tick marks.
		fillColor.value = new Color(191, 191, 191);
	}
	
	@Override
	public final void paint(Graphics2D g2d)
	{
		double baseAngle;
		// Ticks run perpendicular to the bearing. Offsets use +cos for x and -sin for y, the
		// convention ShapeBase.toRotatedPoint uses with GeomUtils.bearing.
		final double majorAngle = (baseAngle = GeomUtils.bearing(start, end, 0, false)) + Math.PI/2;
		// Pixels per unit. Pixel and any unmatched value keep 100 and the "px" suffix, putting
		// major ticks every 100 px.
		float unitScale = 100;
		String unitString = "px";
		if("Angstrom".equals(unit.value))
		{
			unitScale = ChemUtils.bondLengthScale(false);
			unitString = UnicodeCharacter.ANGSTROM_SIGN.toString();
		}
		else if("Inch".equals(unit.value))
		{
			unitScale = (float) ((NonSI.INCH).getConverterTo(NonSI.PIXEL).convert(1));
			unitString = "in";
		}
		else if("Centimeter".equals(unit.value))
		{
			unitScale = (float)((javax.measure.unit.SI.CENTI(javax.measure.unit.SI.METER)).getConverterTo(NonSI.PIXEL).convert(1));
			unitString = "cm";
		}
		
		if(fillColor.value != null)
		{
			g2d.setStroke(new BasicStroke(1));
			g2d.setColor(fillColor.value);
			
			if(minorTicks.value)
			{
				// Minor ticks are 3 px long and a quarter unit apart. With size 250 and scale 100
				// there are 10, at 25 to 250 px; i = 3 and 7 are skipped when major ticks sit at
				// 100 and 200.
				int minorTicks = (int)(geometry.size/unitScale * 4);
				for(int i = 0; i < minorTicks; i++)
				{
					// every fourth minor tick is covered by a major tick
					if(!this.majorTicks.value || i % 4 != 3)
					{
						float majX = start.x + (float) Math.cos(baseAngle) * (i + 1) * unitScale / 4;
						float majY = start.y - (float) Math.sin(baseAngle) * (i + 1) * unitScale / 4;
						g2d.draw(new Line2D.Float(majX, majY, majX + (float) Math.cos(majorAngle) * 3, majY - (float) Math.sin(majorAngle)*3));
					}
				}
			}
			if(majorTicks.value)
			{
				// Major ticks are 6 px long, one per whole unit, with the count truncated; size
				// 250 at scale 100 gives 2. No tick is drawn at the start point.
				int majorTicks = (int)(geometry.size/unitScale);
				for(int i = 0; i < majorTicks; i++)
				{
					float minX = start.x + (float) Math.cos(baseAngle) * (i + 1) * unitScale;
					float minY = start.y - (float) Math.sin(baseAngle) * (i + 1) * unitScale;
					g2d.draw(new Line2D.Float(minX, minY, minX + (float) Math.cos(majorAngle) * 6, minY - (float) Math.sin(majorAngle)*6));
				}
			}
		}
		if(borderColor.value != null)
		{
			g2d.setStroke(createDefaultStroke());
			g2d.setColor(borderColor.value);
			final GeneralPath path = new GeneralPath();
			// The path runs up a 10 px perpendicular stub at start, along the baseline, then out a
			// matching stub at end.
			path.moveTo(start.x + (float) Math.cos(majorAngle) * 10, start.y - (float) Math.sin(majorAngle)*10);
			path.lineTo(start.x, start.y);
			path.lineTo(end.x, end.y);
			path.lineTo(end.x + (float) Math.cos(majorAngle) * 10, end.y - (float) Math.sin(majorAngle)*10);
			g2d.draw(path);
		}
		if(textColor.value != null && measurement.value)
		{
			g2d.setColor(textColor.value);
			float size = geometry.size/unitScale;
			// Pixel lengths were divided by 100 above, so they are multiplied back: 250 px gives
			// 2.5 × 100 = 250px.
			final String sizeString = Helpers.formats.decimal.format(size * ("Pixel".equals(unit.value) ? 100 : 1)) + unitString;
			g2d.setFont(displayFont.value);
			final Dimension sizeDimension = Helpers.dimensionHelper.measure(g2d, sizeString, g2d.getFont());
			
			// The bearing is brought into 0 to 2π so the test below can pick the text orientation.
			AffineTransform temp = g2d.getTransform();
			while(baseAngle < 0) baseAngle += Math.PI * 2;
			while(baseAngle > Math.PI * 2) baseAngle -= Math.PI * 2;
			// keep the label upright
			if(baseAngle > Math.PI/2 && baseAngle < Math.PI*3/2)
			{
				// Between 90° and 270° the text is turned by π minus the bearing and set 2 px
				// above the centre. Otherwise it is turned by minus the bearing and set below the
				// line by its height plus 8 px.
				g2d.rotate(Math.PI - baseAngle, geometry.centerX, geometry.centerY);
				g2d.drawString(sizeString, geometry.centerX - (float)sizeDimension.getWidth()/2, geometry.centerY - 2);
			}
			else
			{
				g2d.rotate( - baseAngle, geometry.centerX, geometry.centerY);
				g2d.drawString(sizeString, geometry.centerX - (float)sizeDimension.getWidth()/2, geometry.centerY + (float)sizeDimension.getHeight() + 8);
			}
			g2d.setTransform(temp);
		}
	}

	@Override
	protected final boolean intersects(Point2D.Float point, BasicStroke outline)
	{
		// Only the stroked start-end segment can be hit; the ticks, stubs and label cannot.
		return outline.createStrokedShape(new Line2D.Float(start.x, start.y, end.x, end.y)).contains(point);
	}

	private RulerShape duplicate()
	{
		RulerShape tmp = new RulerShape(new Point2f(start), new Point2f(end));
		super.copyStateTo(tmp);
		return tmp;
	}

	public final void setShowMajorTicks(boolean q)
	{
		this.majorTicks.value = q;
	}

	public final void setShowMinorTicks(boolean q)
	{
		this.minorTicks.value = q;
	}

	public final void setUnit(String q)
	{
		this.unit.value = q;
	}

	@Override
	public final ArrayList getControlPoints()
	{
		return controlPoints;
	}

	@Override
	public final void addProperties(final PropertySheet t, Workspace workspace, UnitComboBox context)
	{
		t.addLabeledRow("Show Major Ticks",  new BooleanOption(workspace, this.majorTicks, ""));
		t.addLabeledRow("Show Minor Ticks",  new BooleanOption(workspace, this.minorTicks, ""));
		t.addLabeledRow("Show Measurement",  new BooleanOption(workspace, this.measurement, ""));
	}

	public final StringSetting getUnit()
	{
		return this.unit;
	}

	@Override
	public final String getTypeName()
	{
		return "Ruler";
	}

	@Override
	public final ItemKind getShapeModel()
	{
		return ItemKind.RULER;
	}
	
	@Override
	public final Item copyItem()
	{
		return duplicate();
	}
	
	@Override
	public final DrawableObject copy()
	{
		return duplicate();
	}
}
