package unnamed;

import java.util.ArrayList;

import org.jdom2.Element;

/**
 * The key identifies a setting when values are copied between lists.
 */
public abstract class Setting
{
	protected final String name;
	protected final String description;

	public Setting(String key, String label)
	{
		this.name = key;
		this.description = label;
	}

	public abstract void copyFrom(Setting other);

	/**
	 * Pushes this value into the first setting with the same key. Null or other object types are
	 * ignored, and later matches are left unchanged.
	 */
	public final void updateFrom(DrawableObject drawableObject)
	{
		if (drawableObject == null)
			return;
		ArrayList<Setting> list;
		if (drawableObject instanceof DocumentModel)
			list = ((DocumentModel) drawableObject).getSettings();
		else if (drawableObject instanceof ComponentGroup)
		{
			list = ((ComponentGroup) drawableObject).getChildren();
		}
		else
			return;
		// Only the first matching key is updated.
		for (var setting : list)
		{
			if (setting.name.equals(this.name))
			{
				setting.copyFrom(this);
				break;
			}
		}
	}

	public abstract void load(Element fromXml);

	/**
	 * Returns the element for the caller to attach.
	 */
	public abstract org.w3c.dom.Element save(XmlWriter xmlWriter);

	public abstract void reset();

	public abstract void restore();

	public abstract void backup();

	public final String getName()
	{
		return name;
	}

	public final String getLabel()
	{
		return description;
	}

	public abstract Setting duplicate();

	/**
	 * The same as duplicate(); subclasses narrow the type.
	 */
	public Setting copy()
	{
		return duplicate();
	}
	
	public abstract boolean isDefault();
	
	public abstract boolean sameAs(Setting other);

	/** Pushes this value into the drawn object's setting of the same key (the same as updateFrom). */
	public final void apply(DrawableObject drawableObject)
	{
		updateFrom(drawableObject);
	}

	/**
	 * The key, under the name the undo edits read it by.
	 */
	public final String getKey()
	{
		return name;
	}

	/**
	 * Pushes this value into the same-keyed setting of a selected scene object.
	 */
	public final void collect(ComponentGroup group)
	{
		for (Setting setting : group.getChildren())
		{
			if (setting.name.equals(this.name))
			{
				setting.copyFrom(this);
				break;
			}
		}
	}

	/** Reads the value from the element, as load does; a value that does not convert throws. */
	public final void readFrom(Element element) throws org.jdom2.DataConversionException {
		load(element);
	}
}
