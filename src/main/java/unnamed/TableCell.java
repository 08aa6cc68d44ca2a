/*
 * Holds one table cell: a list of user-facing settings (padding, fill, alignment, row and column
 * span) and the molecules and decoration items drawn inside it. paint fills the cell rectangle,
 * then asks getBounds for the padded extent of the content. getBounds gets that extent by
 * rendering every item into a BoundsGraphics, and paint shifts the content so this extent sits at
 * the chosen alignment point. copy duplicates the settings by matching each one on class and name,
 * and duplicates the content through a FragmentCopier. The content lists are returned live, so
 * callers edit them in place.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2d;

public final class TableCell {

	//User facing properties
	private ArrayList<Setting> properties = new ArrayList<Setting>();
	protected final FloatProperty paddingX, paddingY;
	protected final BooleanSetting paintFill;
	protected final ColorProperty fillColor;
	protected final IntSetting alignment;
	protected final IntSetting rowspan, colspan;

	private final ArrayList<DrawableMolecule> drawables = new ArrayList<DrawableMolecule>();
	private final ArrayList<Item> decorations = new ArrayList<Item>();
	protected boolean selected;


	public TableCell()
	{
		properties.add(paddingX = new FloatProperty(8, "tablecell_paddingx", "tc1"));
		properties.add(paddingY = new FloatProperty(5, "tablecell_paddingy", "tc2"));
		properties.add(fillColor = new ColorProperty(Color.WHITE, "tablecell_colorfill", "tc4"));
		properties.add(paintFill = new BooleanSetting(false, "tablecell_paintfill", "tc3"));
		// 0: centered
		properties.add(alignment = new IntSetting(0, "tablecell_alignment", "tc5"));
		properties.add(rowspan = new IntSetting(1, "tablecell_rowspan", "tc6"));
		properties.add(colspan = new IntSetting(1, "tablecell_colspan", "tc7"));
	}

	/**
	 * Each setting in the new cell takes the value of the setting here with the same class and
	 * name. Both cells are built by the same constructor, so every setting finds its match.
	 * Content goes through the copier rather than being shared, and the copied molecules are
	 * normalized as one set.
	 */
	public final TableCell copy()
	{
		TableCell cell = new TableCell();
		for (Setting prop : properties) {
			for (Setting setting : cell.properties)
				if (setting.getClass() == prop.getClass() && setting.getName().equals(prop.getName()))
					setting.copyFrom(prop);
		}

		FragmentCopier pusher = new PushResolverImpl();
		pusher.collect(drawables, decorations);
		cell.drawables.addAll(pusher.getFragments());
		cell.decorations.addAll(pusher.getResults());
		new StructureSet(cell.drawables).getNormalizer().normalize();

		return cell;
	}

	public final void paint(Graphics2D g2, float x, float y, float w, float h)
	{
		Rectangle2D.Float cellBounds = new Rectangle2D.Float(x, y, w, h);

		if (fillColor.value != null && paintFill.value) {
			g2.setColor(fillColor.value);
			g2.fill(cellBounds);
		}

		// An empty cell draws only its fill; getBounds would otherwise still report a box made
		// only of padding.
		if (drawables.isEmpty() && decorations.isEmpty())
			return;

		Rectangle2D bounds;
		if ((bounds = getBounds()) == null)
			return;

		// The clip is narrowed to the cell until the end of this method.
		java.awt.Shape oldClip = g2.getClip();
		g2.clip(cellBounds);


		Point2d pos = new Point2d();
		// Each offset moves the padded content box so that one of its edges, or its centre, meets
		// the matching edge or centre of the cell: l, c and r horizontally, t, m and b vertically.
		// Example: cell x=0, w=100 with a content box from -10 to 30 gives l=10, c=40, r=70.
		double l = x - bounds.getMinX();
		double c = (x + w/2) - bounds.getCenterX();
		double r = (x + w) - bounds.getMaxX();
		double t = y - bounds.getMinY();
		double m = (y + h/2) - bounds.getCenterY();
		double b = (y + h) - bounds.getMaxY();

		// 0 is centered; 1 to 8 go clockwise starting at the top
		switch (alignment.value) {
		// An alignment value outside 0 to 8 matches no case and leaves pos at (0,0), so the
		// content is drawn untranslated.
		case 8:
			pos.set(l, t);
			break;
		case 1:
			pos.set(c, t);
			break;
		case 2:
			pos.set(r, t);
			break;
		case 3:
			pos.set(r, m);
			break;
		case 4:
			pos.set(r, b);
			break;
		case 5:
			pos.set(c, b);
			break;
		case 6:
			pos.set(l, b);
			break;
		case 7:
			pos.set(l, m);
			break;
		case 0:
			pos.set(c, m);
			break;
		}

		g2.translate(pos.x, pos.y);

		// Decorations not placed in front are drawn first, then the molecules, then the front
		// decorations, so the molecules sit between the two layers.
		for (Item obj : decorations) {
			if (!obj.isPlaceInFront())
				obj.render(g2);
		}

		for (DrawableMolecule p : drawables)
		{
			p.draw(g2);
		}

		for (Item obj : decorations) {
			if (obj.isPlaceInFront())
				obj.render(g2);
		}

		// Undoing the translation and restoring the clip hands g2 back to the caller as it was
		// passed in.
		g2.translate(-pos.x, -pos.y);
		g2.setClip(oldClip);
	}

	/**
	 * Measures the content by drawing it into a BoundsGraphics instead of a screen, then widens
	 * the box by the padding on every side. Example: a drawn box (0,0,20,10) with padding 8 and 5
	 * becomes (-8,-5,36,20). With nothing drawn, it returns a box twice the padding in size,
	 * centred on the origin.
	 */
	public final Rectangle2D getBounds()
	{
		BoundsGraphics boundsG = new BoundsGraphics();
		for (Item obj : decorations)
			obj.render(boundsG);
		for (DrawableMolecule p : drawables)
			p.draw(boundsG);

		Rectangle2D bounds = boundsG.getDrawnBounds();
		if (bounds != null) {
			bounds.add(bounds.getMinX() - paddingX.value, bounds.getMinY() - paddingY.value);
			bounds.add(bounds.getMaxX() + paddingX.value, bounds.getMaxY() + paddingY.value);
			return bounds;
		}
		else {
			return new Rectangle2D.Float(-paddingX.value, -paddingY.value, paddingX.value * 2f, paddingY.value * 2f);
		}
	}

	public final ArrayList getDrawables() {
		return drawables;
	}

	public final ArrayList getDecorations() {
		return decorations;
	}

	public final int getColspan() {
		return colspan.value;
	}

	public final void setColspan(int colspan) {
		this.colspan.value = colspan;
	}

	public final int getRowspan() {
		return rowspan.value;
	}

	public final void setRowspan(int rowspan) {
		this.rowspan.value = rowspan;
	}

	public final void setPaintFill(boolean b) {
		paintFill.value = b;
	}

	public final void setFillColor(Color color) {
		this.fillColor.value = color;
	}

	public final void setAlignment(int alignment) {
		this.alignment.value = alignment;
	}

	public final ArrayList getProperties() {
		return properties;
	}

	public final boolean isSelected() {
		return selected;
	}

}
