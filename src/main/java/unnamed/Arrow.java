/*
 * Describes an arrow head and builds its outline. The head's angle, size and indented, filled and
 * chevroned switches are setting objects kept in the list that getCollectors returns, while the
 * head style is a plain field. buildPath computes the head outline around the end point of a body
 * segment, and computeEndpoints gives the stretch of body that the head covers. fillPath paints a
 * built path, filling it or not according to the same settings. The drawing overrides do nothing
 * themselves, so the head appears only when a caller builds a path and paints it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class Arrow extends OtherItem implements DocumentModel{

	/**
	 * Settings in constructor order (indented, angle, size, filled, chevroned); getCollectors
	 * hands out this list.
	 */
	private ArrayList properties2;
	private ArrayList extras;
        private boolean hidden;
        private boolean doubleSided;
        private boolean reversed;


	/**
	 * Full opening angle of the head in radians: buildPath turns each side by half of it away from
	 * the axis.
	 */
	protected final FloatProperty angleSetting;
	/**
	 * Length of each side of the head, measured from the tip.
	 */
	protected final FloatProperty sizeSetting;
	protected final BooleanSetting indented;
	protected final BooleanSetting filled;
	protected final BooleanSetting chevroned;

	/**
	 * buildPath switches on the ordinal of this value, so the order of the HeadStyle constants
	 * decides which shape each style gets.
	 */
	private HeadStyle headStyle;

	public Arrow() {
                this.extras = new ArrayList();
                this.headStyle = HeadStyle.FULL;
                this.properties2 = new ArrayList();
		this.properties2.add(this.indented = new BooleanSetting(true, "indented", "ar3"));
		this.properties2.add(this.angleSetting = DefaultRenderOptions.instance.arrowAngle.copy());
		this.properties2.add(this.sizeSetting = DefaultRenderOptions.instance.arrowSize.copy());
		this.properties2.add(this.filled = new BooleanSetting(true, "filled", "ar4"));
		this.properties2.add(this.chevroned = new BooleanSetting(false, "chevroned", "ar5"));
	}

	/**
	 * Builds a path for the arrow
	 * @param start : the start of the arrow body
	 * @param end : the end of the arrow body
	 * @param newAngle : not used
	 * @param arc : the arc to the curve of which the arrow is attached
	 * @return the arrow path
	 */
	public GeneralPath buildPath(Point2f start, Point2f end, double newAngle, ReactionArrow arc) {
                
		GeneralPath path = new GeneralPath();
		// Bearing from the tip back toward the start, so the side points land behind the tip; y is
		// subtracted below because the bearing is taken with y growing downward.
		double angle = GeomUtils.bearing(end, start, 0.0D, false);
                
		float arrowSize = this.sizeSetting.value;
                if (arc != null) {
                    // On short arcs the head shrinks to half the arc length, e.g. length 12 with
                    // size 10 gives size 6, so the head never covers more than half the curve.
                    if (arc.getBounds().length < arrowSize * 2.0f) {
                        arrowSize = arc.getBounds().length / 2.0f;  
                    }
                }
		// Side points sit at the bearing plus and minus half the angle; e.g. bearing 0, angle 0.5
		// and size 10 put the left point about (9.69, -2.47) from the tip.
		float leftX = end.x + (float) Math.cos(angle + (double) (this.angleSetting.value / 2.0f)) * arrowSize;
		float leftY = end.y - (float) Math.sin(angle + (double) (this.angleSetting.value / 2.0f)) * arrowSize;
		float rightX = end.x + (float) Math.cos(angle - (double) (this.angleSetting.value / 2.0f)) * arrowSize;
		float rightY = end.y - (float) Math.sin(angle - (double) (this.angleSetting.value / 2.0f)) * arrowSize;
		
                // A chevron is an open stroke with no closePath, and fillPath never fills it.
                if (this.chevroned.value) {
			// Point on the axis at 55% of the size; half chevrons start their stroke here, so they
			// are an axis stub plus one side.
			float centerX = end.x + (float) Math.cos(angle) * arrowSize * 0.55f;
			float centerY = end.y - (float) Math.sin(angle) * arrowSize * 0.55f;
			switch (headStyle.ordinal()) {
                            case 0:
                                path.moveTo(leftX, leftY);
				path.lineTo(end.x, end.y);
				path.lineTo(rightX, rightY);
				break;
                            case 1:
                                path.moveTo(centerX, centerY);
				path.lineTo(end.x, end.y);
				path.lineTo(leftX, leftY);
				break;
                            case 2:
                                path.moveTo(centerX, centerY);
				path.lineTo(end.x, end.y);
				path.lineTo(rightX, rightY);
				break;
			}
		} else {
			// Direction perpendicular to the axis, used for sideways offsets.
			double angle1 = angle + Math.PI / 2.0D;
			float indentX = 0.0f;
			float indentY = 0.0f;
                        
			// Only half heads on a straight arc (arc angle 0) shift sideways by a twelfth of the
			// double-line spacing, with the opposite sign for HALF_BOTTOM; e.g. a spacing of 6
			// shifts the tip by 0.5.
			if (arc != null && arc.getArcAngle() == 0 && (this.headStyle == HeadStyle.HALF_TOP || this.headStyle == HeadStyle.HALF_BOTTOM)) {
				float indentSize = arc.getDoubleLineSpacing() / 12.0f;
				indentX = (float) Math.cos(angle1) * indentSize;
				indentY = (float) (-Math.sin(angle1)) * indentSize;
				if (this.headStyle == HeadStyle.HALF_BOTTOM) {
					indentX = -indentX;
					indentY = -indentY;
				}
			}

			path.moveTo(end.x + indentX, end.y + indentY);
			// Point on the axis at full size, used to close a half head that is not indented.
			float topX = end.x + (float) Math.cos(angle) * arrowSize;
			float topY = end.y - (float) Math.sin(angle) * arrowSize;
			// Depth of the notch: 80% of the sides' projection onto the axis; e.g. size 10 and
			// angle 0.5 give 10 * cos(0.25) * 0.8, about 7.75.
			float xOffset = arrowSize * (float) Math.cos(this.angleSetting.value / 2.0f) * 0.8f;
			float xIndentPointX = end.x + (float) Math.cos(angle) * xOffset;
			float xIndentPointY = end.y - (float) Math.sin(angle) * xOffset;
			// Distance between the two side points, 2 * size * sin(half angle); dividing it by 2.5
			// gives the sideways pull of the notch curves, about 1.98 for the numbers above.
			float baseLineLen = new Point2f(leftX, leftY).distance(new Point2f(rightX, rightY));
			float perpendicularOffset = baseLineLen / 2.5f;
			// These are Bezier control points, not points on the outline.
			float undrawableInd1PointX = xIndentPointX + (float) Math.cos(angle1) * perpendicularOffset;
			float undrawableInd1PointY = xIndentPointY - (float) Math.sin(angle1) * perpendicularOffset;
			float undrawableInd2PointX = xIndentPointX - (float) Math.cos(angle1) * perpendicularOffset;
			float undrawableInd2PointY = xIndentPointY + (float) Math.sin(angle1) * perpendicularOffset;
			switch (headStyle.ordinal()) {
                                case 0:
                                    // Full head: tip to left side, two curves through the notch
                                    // point, or a straight base when not indented, then closePath
                                    // returns to the tip.
                                    path.lineTo(leftX, leftY);
                                    if (this.indented.value) {
					path.curveTo(leftX, leftY, undrawableInd1PointX, undrawableInd1PointY, xIndentPointX, xIndentPointY);
					path.curveTo(undrawableInd2PointX, undrawableInd2PointY, rightX, rightY, rightX, rightY);
				} else {
					path.lineTo(rightX, rightY);
				}
                                    break;
                                case 1:
                                    // Half head: tip to one side, then into the notch or to the
                                    // axis point; closePath finishes the triangle back at the tip.
                                    path.lineTo(rightX, rightY);
                                    if (this.indented.value) {
					path.curveTo(rightX, rightY, undrawableInd2PointX, undrawableInd2PointY, xIndentPointX, xIndentPointY);
				} else {
					path.lineTo(topX, topY);
				}
                                    break;
                                case 2:
                                    path.lineTo(leftX, leftY);
                                    if (this.indented.value) {
					path.curveTo(leftX, leftY, undrawableInd1PointX, undrawableInd1PointY, xIndentPointX, xIndentPointY);
				} else {
					path.lineTo(topX, topY);
				}
                                    break;
			}
			// Closes back to the tip, including any sideways shift.
			path.closePath();
		}

		return path;
	}

	/**
	 * Computes the ends of the arrow body segment shortened to accomodate the arrow head
	 * @param arrow :for which arrow do we compute the ends
	 * @param start : the body segment start
	 * @param end  : the body segment end
	 * @param inverted : whether the arrow is pointing backwards
	 * @return the ends of the arrow body segment
	 */
	public static Point2f[] computeEndpoints(Arrow arrow, Point2f start, Point2f end, boolean inverted) {
		// Adding pi when inverted makes the point run from start away from end instead of toward
		// it.
		double angle = GeomUtils.bearing(start, end, inverted ? Math.PI : 0.0D, false);
		float length = arrow.sizeSetting.value;
		// Indented heads cover 80% of the size, e.g. 8 for size 10, matching the shallower notch.
		if (arrow.indented.value) {
			length = (float) (length * 0.8);
		}

		// The first point is start itself; the second lies the head length along the bearing.
		return new Point2f[]{start, new Point2f(start.x + (float) Math.cos(angle) * length, start.y - (float) Math.sin(angle) * length)};
	}

	@Override
	public void handleEvent(String war, String war2) {
		
	}

	@Override
	public void drawOverlay(Graphics2D g2) {
		
	}

	@Override
	public void drawShape(Graphics2D g2) {
		
	}

	@Override
	public void drawDecoration(Graphics2D g2) {
		
	}

	/**
	 * Fills or draws an Arrow on given path.
	 * @param g2
	 * @param path
	 * @param color The color used for drawing the path.
	 */
	public void fillPath(Graphics2D g2, GeneralPath path, Color color) {
		// Chevrons are only stroked; filled heads use whatever colour g2 already holds.
		if (!this.chevroned.value) {
			if (this.filled.value) {
				g2.fill(path);
			} else {
				// Hollow heads are first filled with the background colour so that what lies
				// underneath is hidden, then the outline colour is set back.
				g2.setColor(DefaultRenderOptions.instance.colorBackground.value);
				g2.fill(path);
				g2.setColor(color);
			}
		}
		// Every path gets its outline stroked, whatever the settings.
		g2.draw(path);
	}

	@Override
	public Point3f getPosition3() {
	    // Heads report no position of their own; callers get null.
	    return null;
	}

	public float getAngle() {
		return this.angleSetting.value;
	}

	public void setAngle(float newAngle) {
		this.angleSetting.value = newAngle;
	}

	public float getSize() {
		return this.sizeSetting.value;
	}

	public void setSize(float newSize) {
		this.sizeSetting.value = newSize;
	}

	public boolean isIndented() {
		return this.indented.value;
	}

	public void setIndented(boolean newBool) {
		this.indented.value = newBool;
	}

	public boolean isFilled() {
		return this.filled.value;
	}

	public void setFilled(boolean newBool) {
		this.filled.value = newBool;
	}

	public boolean isChevroned() {
		return this.chevroned.value;
	}

	public void setChevroned(boolean newBool) {
		this.chevroned.value = newBool;
	}

	public HeadStyle getHeadStyle() {
		return this.headStyle;
	}

	public void setHeadStyle(HeadStyle newStyle) {
		this.headStyle = newStyle;
	}

	@Override
	public Point3f getPosition() {
		return null;
	}

	@Override
	public DrawableObject copy() {
		// A fresh Arrow has its own settings, so the head style is copied here and the rest is
		// left to copyStateTo.
		Arrow copy = new Arrow();
		copy.headStyle = this.headStyle;
		this.copyStateTo(copy);
		return copy;
	}

	@Override
	public String getTypeName(){
		return "Arrow";
	}

	@Override
	public String toString(){
		return "Arrow";
	}

    @Override
    public ArrayList getExtras() {
        return this.extras;
    }

    @Override
    public ArrayList getCollectors() {
        return this.properties2;
    }

    @Override
    public boolean isReversed() {
        return this.reversed;
    }

    @Override
    public void setDoubleSided(boolean bln) {
        this.doubleSided = bln;
    }

    @Override
    public void setReversed(boolean bln) {
        this.reversed = bln;
    }

    @Override
    public void setHidden(boolean bln) {
        this.hidden = bln;
    }

    @Override
    public void setLocked(boolean bln) {
        this.locked = bln;
    }
    private boolean locked;

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Puts the head back to the state a new arrow has: full, indented, filled, not chevroned, with
     * the angle and size of the current defaults.
     */
    public void resetDefaults() {
        this.headStyle = HeadStyle.FULL;
        this.indented.value = true;
        this.filled.value = true;
        this.chevroned.value = false;
        this.angleSetting.value = DefaultRenderOptions.instance.arrowAngle.value;
        this.sizeSetting.value = DefaultRenderOptions.instance.arrowSize.value;
    }
}
