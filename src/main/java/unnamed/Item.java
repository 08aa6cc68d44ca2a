/*
 * Base for the drawn shapes of a document. Each shape carries two defining points and a list of
 * editable settings, most of them duplicated from the shared default render options; drawing code,
 * property sheets and undo edits all read and change these. Bounds come from rendering into a
 * BoundsGraphics, so position, hit boxes and the selection frame all follow draw.
 * applyDefaultStyles and paintHighlight work as a pair: the first backs up every color setting and
 * paints in the preview color, and the second restores those colors before drawing the highlight
 * frame.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public abstract class Item extends OtherItem implements DocumentModel {
	protected final GraphicType kind;
	/**
	 * Every setting of the shape, in a fixed order, starting with options. getItems and
	 * getCollectors both return this same list.
	 */
	protected final ArrayList items = new ArrayList();
	protected final BooleanSetting shadow, hashed, gradient, placeInFront, drawBorder, paintFill;
	protected final ColorProperty borderColor, fillColor, textColor, plotColor, shadowColor;
	protected final FontChoice displayFont;
	protected final FloatProperty shadowTranslation, shadowAngle, shadowOpacity, strokeWidth, hashSpacing, hashWidth, hashOffset;
	protected final IntSetting alignment;
	/**
	 * The two defining points need not be ordered, so getMinCorner and getMaxCorner sort them per
	 * axis.
	 */
	protected final MarkedPoint2f start = new MarkedPoint2f(), end = new MarkedPoint2f();
	/**
	 * getHistory returns this very list object, so callers change it in place.
	 */
	private ArrayList history = new ArrayList();
	protected boolean dirty, modified;
	private boolean highlighted;
	protected boolean hidden;
	
	public Item(GraphicType kind) {
		this.kind = kind;
		items.add(options);
		// Each default is duplicated so that changing one shape never alters the shared defaults
		// in DefaultRenderOptions.instance.
		items.add(shadowTranslation = DefaultRenderOptions.instance.shadowTranslation.duplicate());
		items.add(shadowAngle = DefaultRenderOptions.instance.shadowAngle.duplicate());
		items.add(shadowOpacity = DefaultRenderOptions.instance.shadowOpacity.duplicate());
		items.add(strokeWidth = DefaultRenderOptions.instance.shapeStrokeWidth.duplicate());
		items.add(hashSpacing = DefaultRenderOptions.instance.shapesHashSpacing.duplicate());
		items.add(hashWidth = DefaultRenderOptions.instance.shapesHashWidth.duplicate());
		items.add(hashOffset = DefaultRenderOptions.instance.shapesHashOffset.duplicate());
		items.add(displayFont = new FontChoice(DefaultRenderOptions.instance.displayFont.value, "display_font", "sh12"));
		items.add(borderColor = DefaultRenderOptions.instance.colorOther.duplicate());
		items.add(fillColor = DefaultRenderOptions.instance.colorFill.duplicate());
		items.add(textColor = DefaultRenderOptions.instance.colorText.duplicate());
		items.add(plotColor = DefaultRenderOptions.instance.colorPlots.duplicate());
		// Shadow, hashing and gradient always start off for a new shape instead of taking a
		// default value.
		items.add(shadow = new BooleanSetting(false, "shadow", "sh3"));
		items.add(hashed = new BooleanSetting(false, "shapes_hashed_lines", "sh4"));
		items.add(gradient = new BooleanSetting(false, "gradient", "sh5"));
		items.add(placeInFront = DefaultRenderOptions.instance.shapesAddInFrontOfAtoms.toBooleanProperty());
		items.add(drawBorder = DefaultRenderOptions.instance.shapesDrawBorder.toBooleanProperty());
		items.add(paintFill = DefaultRenderOptions.instance.shapesPaintFill.toBooleanProperty());
		items.add(shadowColor = DefaultRenderOptions.instance.colorShadow.duplicate());
		items.add(alignment = DefaultRenderOptions.instance.renderArrowsJoins.duplicate());
	}
	
	@Override
	public final void copyStateTo(DocumentModel other) {
		((DrawableObject) other).setIndex(index);
		((DrawableObject) other).getProperties().putAll(properties);
		DocumentModel.super.copyStateTo(other);
	}
	
	// Does nothing.
	@Override
	public final void handleNotice(String id, String value) {}
	
	/**
	 * Example: start (5, 1) and end (2, 4) give a max corner of (5, 4) and a min corner of (2, 1).
	 */
	public final Point2f getMaxCorner() {
		float x = Math.max(end.x, start.x);
		float y = Math.max(end.y, start.y);
		return new Point2f(x, y);
	}
	
	public final Point2f getMinCorner() {
		float x = Math.min(end.x, start.x);
		float y = Math.min(end.y, start.y);
		return new Point2f(x, y);
	}
	
	@Override
	public Point3f getPosition() {
		// The position is the centre of the drawn bounds at z = 0, or the origin when no bounds
		// came back.
		Rectangle2D rect;
		if ((rect = getBoundingBox()) != null) return new Point3f((float) rect.getCenterX(), (float) rect.getCenterY(), 0);
		else return new Point3f();
	}
	
	@Override
	public Point3f getAnchor() {
		return null;
	}
	
	public abstract double distanceTo(Point2f point);
	protected abstract boolean intersects(Point2D.Float coordinate, BasicStroke thickline);
	
	/**
	 * Measures the shape by drawing it into a BoundsGraphics instead of a screen, so the bounds
	 * always follow the real drawing code.
	 */
	@Override
	public final Rectangle2D getBoundingBox() {
		// paint records whether the fill was forced on, so the flags are put back only in that
		// case.
		boolean paint = false;
		// Shapes with neither border nor fill are measured with the fill switched on for a moment
		if (!drawBorder.value && !paintFill.value) {
			paintFill.value = true;
			// For a FreehandPath, the drawBorder reached through that type is also switched on for
			// the measurement and cleared afterwards.
			if (this instanceof FreehandPath) ((FreehandPath) this).drawBorder.value = true;
			paint = true;
		}
		BoundsGraphics model = new BoundsGraphics();
		draw(model);
		if(paint) {
			paintFill.value = false;
			if (this instanceof FreehandPath) ((FreehandPath) this).drawBorder.value = false;
		}
		// The result is whatever BoundsGraphics collected during draw; getPosition and
		// paintHighlight treat null as having no bounds.
		return model.getDrawnBounds();
	}
	
	/**
	 * With hashing on, the line is dashed: hashWidth drawn, then hashSpacing blank, starting
	 * hashOffset into the pattern, with a miter limit of 10. For example, width 4 and spacing 2
	 * repeat 4 units on and 2 off.
	 */
	protected final Stroke createStroke(int endCap, int join) {
		if (hashed.value) {
			float[] pattern = { hashWidth.value, hashSpacing.value };
			return new BasicStroke(strokeWidth.value, endCap, BasicStroke.JOIN_MITER, 10.0f, pattern, hashOffset.value);
		} else return new BasicStroke(strokeWidth.value, endCap, BasicStroke.JOIN_MITER);
	}
	
	protected final Stroke createDefaultStroke() {
		return createStroke(BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
	}
	
	@Override
	public final void applyDefaultStyles(Graphics2D g) {
		// Runs only while visible. Each color setting is backed up before being replaced, so that
		// paintHighlight can restore it.
		if (visible) for (Setting item : (ArrayList<Setting>) items)
			if (item instanceof ColorProperty) {
				item.backup();
				((ColorProperty) item).value = Preferences.colorPreview.value;
			}
	}
	
	@Override
	public void paintHighlight(Graphics2D g) {
		// Restores the colors saved by applyDefaultStyles, so it must follow that call with the
		// same visibility for each restore to match a backup.
		if (visible) for (Setting item : (ArrayList<Setting>) items)
			if (item instanceof ColorProperty) item.restore();
		if (highlighted) {
			// The frame width is 2 divided by the render scale; for example, scale 2 gives 1.0.
			g.setStroke(new BasicStroke(2 / (float) Preferences.scaleRender.value));
			Rectangle2D bounds;
			if ((bounds = getBoundingBox()) != null) {
				// At unit render and display scale, the frame grows by one more unit. For example,
				// bounds at (10, 20), 30 wide and 40 high, become (8, 18, 35, 45); otherwise they
				// become (8, 18, 34, 44).
				int o = (Preferences.scaleRender.value == 1.0 && PlatformFlags.displayScale == 1.0) ? 1 : 0;
				bounds.setRect(bounds.getMinX() - 2, bounds.getMinY() - 2, bounds.getWidth() + 4 + o, bounds.getHeight() + 4 + o);
				// The gradient runs from a transparent color, at a point one box size above and to
				// the left of the frame, to the lasso background color at the frame's bottom-right
				// corner.
				g.setPaint(new GradientPaint((float) (bounds.getMinX() - bounds.getWidth()), (float) (bounds.getMinY() - bounds.getHeight()), DrawableObject.getTransparentColor(), (float) bounds.getMaxX(), (float) bounds.getMaxY(), Preferences.colorLassoedObjectBackground.value));
				g.draw(bounds);
			}
		}
	}
	
	public Shape getShape() {
		return null;
	}
	
	public abstract Item copyItem();
	
	/**
	 * Accepts every join by default; subclasses may override it to refuse.
	 */
	public boolean canJoin(Item other, ArrayList currents, ArrayList otherPoints, ArrayList addedGroupItems, ArrayList addedOtherItems) {
		return true;
	}
	
	public final boolean isHashed() {
		return this.hashed.value;
	}
	
	public final Color getBorderColor() {
		return this.borderColor.value;
	}
	
	public final Color getFillColor() {
		return this.fillColor.value;
	}
	
	public Font getDisplayFont() {
		return this.displayFont.value;
	}
	
	public final MarkedPoint2f getStart() {
		return this.start;
	}
	
	public final MarkedPoint2f getEnd() {
		return this.end;
	}
	
	public final Color getTextColor() {
		return this.textColor.value;
	}
	
	public final boolean isPlaceInFront() {
		return this.placeInFront.value;
	}
	
	public final boolean isShadow() {
		return this.shadow.value;
	}
	
	public final float getStrokeWidth() {
		return this.strokeWidth.value;
	}
	
	public final Color getPlotColor() {
		return this.plotColor.value;
	}
	
	public final void setPlotColor(Color plotColor) {
		this.plotColor.value = plotColor;
	}
	
	public final GraphicType getKind() {
		return this.kind;
	}
	
	public final boolean isGradient() {
		return this.gradient.value;
	}
	
	public void setDisplayFont(Font displayFont) {
		this.displayFont.value = displayFont;
	}
	
	public final void setEnd(Point2f end) {
		this.end.set(end);
	}
	
	public final void setBorderColor(Color borderColor) {
		this.borderColor.value = borderColor;
	}
	
	public final void setStart(Point2f start) {
		this.start.set(start);
	}
	
	public final void setFillColor(Color fillColor) {
		this.fillColor.value = fillColor;
	}
	
	public final void setShadowColor(Color shadowColor) {
		this.shadowColor.value = shadowColor;
	}
	
	public final void setHashed(boolean hashed) {
		this.hashed.value = hashed;
	}
	
	public final void setHashOffset(float hashOffset) {
		this.hashOffset.value = hashOffset;
	}
	
	public final void setHashSpacing(float hashSpacing) {
		this.hashSpacing.value = hashSpacing;
	}
	
	public final void setHashWidth(float hashWidth) {
		this.hashWidth.value = hashWidth;
	}
	
	public final void setPlaceInFront(boolean placeInFront) {
		this.placeInFront.value = placeInFront;
	}
	
	public final void setShadowAngle(float shadowAngle) {
		this.shadowAngle.value = shadowAngle;
	}
	
	public final void setShadow(boolean shadow) {
		this.shadow.value = shadow;
	}
	
	public final void setShadowTranslation(float shadowTranslation) {
		this.shadowTranslation.value = shadowTranslation;
	}
	
	public final void setShadowOpacity(float shadowOpacity) {
		this.shadowOpacity.value = shadowOpacity;
	}
	
	public final void setStrokeWidth(float strokeWidth) {
		this.strokeWidth.value = strokeWidth;
	}
	
	public void setTextColor(Color textColor) {
		this.textColor.value = textColor;
	}
	
	public final void setGradient(boolean gradient) {
		this.gradient.value = gradient;
	}
	
	public final void setAlignment(int alignment) {
		this.alignment.value = alignment;
	}
	
	public final boolean isModified() {
		return modified;
	}
	
	@Override
	public boolean isHighlighted() {
		return highlighted;
	}
	
	@Override
	public final void setModified(boolean modified) {
		this.modified = modified;
	}
	
	@Override
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
	
	@Override
	public final void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
	
	public final void clearDrawBorder(boolean drawBorder) {
		this.drawBorder.value = false;
	}
	
	public final void setPaintFill(boolean paintFill) {
		this.paintFill.value = paintFill;
	}
	
	public final boolean isDrawBorder() {
		return this.drawBorder.value;
	}
	
	public final boolean isPaintFill() {
		return this.paintFill.value;
	}
	
	@Override
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	@Override
	public final ArrayList getHistory() {
		return this.history;
	}
	
	@Override
	public final ArrayList getCollectors() {
		return this.items;
	}
	
	@Override
	public ArrayList getItems() {
		return this.items;
	}
	
	public abstract void addProperties(PropertySheet panel, Workspace document, UnitComboBox layout);
	@Override
	public String toString() { return getTypeName() + "(" + index + "): " + start + " " + end; }
	public abstract ItemKind getShapeModel();
	@Override
	public DrawableObject copy() { return copyItem(); }

	/** Gives a newly made shape the document's drawing style: the default render options' values of its settings. */
	public final void init() {
		DefaultRenderOptions.instance.importMissing(this, null);
	}
}
