/*
 * Fixed presets that pair a display label with a pixel width and height, width first; toString
 * returns the label so the constants can be listed directly.
 */
package unnamed;

/**
 * Provides built-in templates of portable devices.
 */
public enum DevicePreset
{
	IPAD("iPad", 1024, 768),
	IPHONE("iPhone", 320, 480),
	IPHONE_RETINA_DISPLAY("iPhone (Retina Display)", 640, 960);
	
	
	
	/**
	 * Returns a separate array, so callers can change it without affecting the enum.
	 */
	public static DevicePreset[] copyValues()
	{		
		return values().clone();
	}
	
	
	
	private final int width;
	private final int height;
	private final String label;
	
	
	
	DevicePreset(String label, int width, int height)
	{
		this.label = label;
		this.width = width;
		this.height = height;
	}
	
	
	public final int getWidth()
	{
		return width;
	}
	
	public final int getHeight()
	{
		return height;
	}
	
	
	@Override
	public final String toString()
	{
		return label;
	}
}
