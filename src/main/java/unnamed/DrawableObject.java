package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;

import javax.vecmath.Point3f;

/**
 * Root of every object of a document: atoms, bonds, molecules, rings and drawn items. It holds
 * the index, the free-form property map, the check tags and the flags that the editor and the
 * algorithms set on any object.
 */
public abstract class DrawableObject
{
	protected int index;
	protected final HashMap properties = new HashMap();
	protected String name;
	// The checks that flagged this object
	protected final ArrayList tags = new ArrayList();
	// When set, the checks still tag the object but it is not drawn as a warning
	protected final BooleanSetting options = new BooleanSetting(false, "ignore_warnings", "dr1");
	// Drawn in the preview colour
	protected boolean visible;
	private boolean selected, visited, highlighted;

	public abstract Point3f getPosition();

	public abstract DrawableObject copy();

	/**
	 * The name of the kind of object as the user reads it. Each class gives it under this name
	 * or under getTypeName, and each answers for the other.
	 */
	public String getName2()
	{
		// getName2 and getTypeName call each other, so a subclass that overrides neither recurses
		// until StackOverflowError.
		return getTypeName();
	}

	public String getTypeName()
	{
		return getName2();
	}

	/**
	 * The object's own name, or the name of its kind when it has none.
	 */
	public String getName()
	{
		// A null name falls back to the name of the object's kind.
		return name != null ? name : getName2();
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public final HashMap getProperties()
	{
		return properties;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	/**
	 * Whether the object is drawn in the preview colour, as a tool shows what it is about to add.
	 */
	public final boolean isVisible()
	{
		return visible;
	}

	public final void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isVisited()
	{
		return visited;
	}

	public void setVisited(boolean visited)
	{
		this.visited = visited;
	}

	public boolean isHighlighted()
	{
		return highlighted;
	}

	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}

	public final ArrayList getTags()
	{
		return tags;
	}

	public final boolean hasTagOfClass(Class type)
	{
		for (Object tag : tags)
			if (type.isInstance(tag))
				return true;
		return false;
	}

	public final boolean isIgnoreWarnings()
	{
		return options.value;
	}

	public final void setIgnoreWarnings(boolean ignore)
	{
		options.value = ignore;
	}

	/**
	 * The objects that belong to this one; a plain object has none.
	 */
	public ArrayList getChildren()
	{
		// A new list is returned on every call, so adding to it never changes the object.
		return new ArrayList();
	}

	public Point3f getCenter()
	{
		return getPosition();
	}

	/**
	 * A fully transparent colour, where the lasso gradients start.
	 */
	public static Color getTransparentColor()
	{
		// White with alpha 0, so the colour cannot be seen whatever its RGB part is.
		return new Color(255, 255, 255, 0);
	}

	/**
	 * Marks an object that carries check warnings (its tags): a bar in the error color under the
	 * given bounds, kept the same width on screen at any zoom.
	 */
	public void drawOverlay(Graphics2D g, Rectangle2D bounds)
	{
		g.setColor(Preferences.colorError.value);
		// The width is divided by the zoom; with scaleRender 4 the stroke is 0.5 units, which is 2
		// pixels once scaled.
		final float width = 2.0f / (float) Preferences.scaleRender.value;
		g.setStroke(new BasicStroke(width, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		// The bar sits one stroke width below the bounds, so it does not cover their bottom edge.
		final float y = (float) bounds.getMaxY() + width;
		g.draw(new Line2D.Float((float) bounds.getMinX(), y, (float) bounds.getMaxX(), y));
	}
}
