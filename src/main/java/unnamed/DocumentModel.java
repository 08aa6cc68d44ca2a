package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * An object of the document that the user edits: an atom, a bond or a drawn item. Its style is a
 * list of settings that edits capture, copy and restore.
 * <p>
 * The classes call several of these methods by names of their own (a drawn item's items are an
 * atom's collectors and a bond's drawables); the defaults lead each such name to the one that the
 * class declares, so a caller gets the same result whichever name it uses.
 */
public interface DocumentModel
{
	/**
	 * The settings of this object, in a fixed order.
	 */
	ArrayList getCollectors();

	/**
	 * An unchecked view of getCollectors: a non-Setting element fails only when it is read as a
	 * Setting, e.g. in copyStateTo.
	 */
	default ArrayList<Setting> getSettings()
	{
		return getCollectors();
	}

	default ArrayList getItems()
	{
		return getCollectors();
	}

	default ArrayList getDrawables()
	{
		return getCollectors();
	}

	String getName();

	Point3f getCenter();

	ArrayList getChildren();

	boolean isHighlighted();

	void setHighlighted(boolean highlighted);

	void setSelected(boolean selected);


	/**
	 * The objects attached to this one (anchors, labels).
	 */
	default ArrayList getDrawableList()
	{
		return getChildren();
	}

	default ArrayList getHistory()
	{
		return getChildren();
	}

	/**
	 * The labels and side marks attached to this object, as getDrawableList.
	 */
	default ArrayList getExtras()
	{
		return getDrawableList();
	}

	/**
	 * The labels attached to this object.
	 */
	default ArrayList getAttributes()
	{
		return getDrawableList();
	}

	/**
	 * The attached label of that name, or null.
	 */
	default LabelAttribute getAttribute(String name)
	{
		// name must not be null; it is the receiver of equals.
		for (Object attribute : getAttributes())
			if (attribute instanceof LabelAttribute && name.equals(((LabelAttribute) attribute).getName()))
				return (LabelAttribute) attribute;
		// When several labels share the name, the first in list order is returned.
		return null;
	}

	default LabelAttribute getAtomLabel(String name)
	{
		return getAttribute(name);
	}

	/**
	 * The point that attached objects are placed from.
	 */
	default Point3f getAnchor()
	{
		return getCenter();
	}

	default Point3f getLocation2()
	{
		return getCenter();
	}

	default Point3f getPosition3()
	{
		return getCenter();
	}

	default boolean isHovered()
	{
		return isHighlighted();
	}

	default boolean isGlowing()
	{
		return isHighlighted();
	}

	default void setGlowing(boolean glowing)
	{
		setHighlighted(glowing);
	}

	/**
	 * Hides the object, or for a bond its label. An object that can be neither hidden nor have
	 * its label suppressed ignores it.
	 */
	default void setHidden(boolean hidden)
	{
		// By default this reaches setSuppressLabel, which does nothing, so hiding has no effect
		// unless one of the two is overridden.
		setSuppressLabel(hidden);
	}

	default void setSuppressLabel(boolean suppress)
	{
	}

	/**
	 * A named value for the object: an anchor of an atom, a label of a bond.
	 */
	default void handleNotice(String id, String value)
	{
		// handleNotice, addAnchor, addLabel, handleEvent and notifyChange call each other in a
		// ring; an implementation must override at least one of them, or any of them recurses
		// until the stack overflows.
		addAnchor(id, value);
	}

	default void addAnchor(String id, String value)
	{
		addLabel(id, value);
	}

	default void addLabel(String id, String value)
	{
		handleEvent(id, value);
	}

	default void handleEvent(String id, String value)
	{
		notifyChange(id, value);
	}

	default void notifyChange(String id, String value)
	{
		handleNotice(id, value);
	}

	/**
	 * Measures the object by drawing it into a BoundsGraphics, so the bounds follow the drawing.
	 */
	default Rectangle2D getBoundingBox()
	{
		// Relies on paint being overridden: the default drawing methods form a ring.
		BoundsGraphics recorder = new BoundsGraphics();
		paint(recorder);
		return recorder.getDrawnBounds();
	}

	/**
	 * Draws the object.
	 */
	default void paint(Graphics2D g)
	{
		// paint, draw, drawShape, paintShape, renderLabel and render call each other in a ring; an
		// implementation must override at least one of them, or drawing recurses until the stack
		// overflows.
		draw(g);
	}

	default void draw(Graphics2D g)
	{
		drawShape(g);
	}

	default void drawShape(Graphics2D g)
	{
		paintShape(g);
	}

	default void paintShape(Graphics2D g)
	{
		renderLabel(g);
	}

	default void renderLabel(Graphics2D g)
	{
		render(g);
	}

	default void render(Graphics2D g)
	{
		paint(g);
	}

	/**
	 * What is drawn behind the object.
	 */
	default void paintGlow(Graphics2D g)
	{
		// paintGlow, paintBack, applyDefaultStyles, drawHighlight and drawDecoration form a ring;
		// one of them must be overridden.
		paintBack(g);
	}

	default void paintBack(Graphics2D g)
	{
		applyDefaultStyles(g);
	}

	default void applyDefaultStyles(Graphics2D g)
	{
		drawHighlight(g);
	}

	default void drawHighlight(Graphics2D g)
	{
		drawDecoration(g);
	}

	default void drawDecoration(Graphics2D g)
	{
		paintGlow(g);
	}

	/**
	 * What is drawn over the object: selection and highlight.
	 */
	default void paintOverlay(Graphics2D g)
	{
		// paintOverlay, drawOverlay and paintHighlight form a ring; one of them must be
		// overridden.
		drawOverlay(g);
	}

	default void drawOverlay(Graphics2D g)
	{
		paintHighlight(g);
	}

	default void paintHighlight(Graphics2D g)
	{
		paintOverlay(g);
	}

	/**
	 * The marks that the pointer and the editor set: hovered, start of a bond, modified. An object
	 * that keeps none of them ignores them.
	 */
	default void setHovered(boolean value)
	{
		// By default hovering reaches setModified, which does nothing.
		setHighlightStart(value);
	}

	default void setHighlightStart(boolean value)
	{
		setModified(value);
	}

	default void setModified(boolean value)
	{
	}

	default void setDirty(boolean value)
	{
		// By default setDirty, setHighlightEnd, setSelected6 and setLocked all end in setSelected,
		// so they select or deselect the object.
		setHighlightEnd(value);
	}

	default void setHighlightEnd(boolean value)
	{
		setSelected(value);
	}

	default void setSelected6(boolean value)
	{
		setDirty(value);
	}

	default void setLocked(boolean value)
	{
		setDirty(value);
	}

	/**
	 * The direction of the object; an object without one is never reversed.
	 */
	default boolean isReversed()
	{
		return false;
	}

	default void setReversed(boolean reversed)
	{
	}

	default void setDoubleSided(boolean doubleSided)
	{
	}

	DrawableObject copy();

	default DrawableObject copyDrawable()
	{
		return copy();
	}

	/**
	 * Gives the other object the values of this object's settings, matched by class and key.
	 */
	default void copyStateTo(DocumentModel other)
	{
		// Each target setting takes the first source setting of the same class and name; settings
		// found in only one of the two objects are left as they are.
		for (final Setting target : other.getSettings())
			for (final Setting source : getSettings())
				if (source.getClass() == target.getClass() && source.getName().equals(target.getName()))
				{
					target.copyFrom(source);
					// Only the first match is copied, even if the source has duplicates.
					break;
				}
	}

	/**
	 * Removes the attached labels of that name.
	 */
	default void removeAttribute(String name)
	{
		// Acts on the list getAttributes returns; the object changes only if that is its live
		// list.
		getAttributes().removeIf(attribute -> attribute instanceof LabelAttribute && name.equals(((LabelAttribute) attribute).getName()));
	}

	/**
	 * Attaches a label of that name and text, in place of any label of that name.
	 */
	default void setAttribute(String name, String value)
	{
		// Removed first, so the new label replaces any of that name instead of joining them.
		removeAttribute(name);
		addAnchor(name, value);
	}

	/**
	 * The drawn bounds, as getBoundingBox measures them.
	 */
	default Rectangle2D getBounds4()
	{
		return getBoundingBox();
	}
}
