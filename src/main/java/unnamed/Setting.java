package unnamed;

import java.util.ArrayList;

import org.jdom2.Element;

/**
 * The key identifies a setting when values are copied between lists.
 */
public abstract class Setting
{
	protected final String key;
	protected final String label;

	public Setting(String key, String label)
	{
		this.key = key;
		this.label = label;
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
			if (setting.key.equals(this.key))
			{
				setting.copyFrom(this);
				break;
			}
		}
	}

	public abstract void readXml(Element fromXml);

	/**
	 * Returns the element for the caller to attach.
	 */
	public abstract org.w3c.dom.Element writeXml(XmlWriter xmlWriter);

	public abstract void reset();

	public abstract void restore();

	public abstract void save();

	public final String getKey()
	{
		return key;
	}

	public final String getLabel()
	{
		return label;
	}

	public abstract Setting copy();
	
	public abstract boolean isDefault();
	
	public abstract boolean isEqualTo(Setting other);
}
