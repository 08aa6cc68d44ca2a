/*
 * Holds a category, a name, and width and height measures, all fixed at construction, with
 * toString giving the name; DeviceCatalog.findDevice converts the measures to pixels and rounds
 * them to match sizes.
 */
package unnamed;

import javax.measure.Measure;

/**
 * Represents a display of a certain width and height.
 */
public final class DisplaySize
{
	private final DeviceCategory category;
	private final String name;
	private final Measure width;
	private final Measure height;
	
	
	
	public DisplaySize(DeviceCategory category, String name, Measure widthPixels, Measure heightPixels)
	{
		this.category = category;
		this.name = name;
		this.width = widthPixels;
		this.height = heightPixels;
	}
	
	
	public final String getName()
	{
		return name;
	}

	
	public final Measure getHeight()
	{
		return height;
	}

	
	public final DeviceCategory getCategory()
	{
		return category;
	}
	
	
	public final Measure getWidth()
	{
		return width;
	}

	
	@Override
	public final String toString()
	{
		return name;
	}
}
