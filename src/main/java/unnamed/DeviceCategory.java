package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

/**
 * A group of preset page and display sizes. Paper sizes are in pixels at 72 per inch, which is
 * how the page size is kept.
 */
public enum DeviceCategory
{
	/**
	 * The second argument indexes this row's names: Letter for US, A4 for ISO, XGA for Screen.
	 * Letter is 8.5 × 11 in, which at 72 per inch is 612 × 792.
	 */
	US("US", 0, new String[] { "Letter", "Legal", "Tabloid", "Executive" },
		new int[][] { { 612, 792 }, { 612, 1008 }, { 792, 1224 }, { 522, 756 } }),
	ISO("ISO", 1, new String[] { "A3", "A4", "A5", "B4", "B5" },
		new int[][] { { 842, 1191 }, { 595, 842 }, { 420, 595 }, { 709, 1001 }, { 499, 709 } }),
	SCREEN("Screen", 1, new String[] { "VGA", "XGA", "HD", "Full HD" },
		new int[][] { { 640, 480 }, { 1024, 768 }, { 1280, 720 }, { 1920, 1080 } });

	private final String name;
	private final int defaultIndex;
	private final DisplaySize[] sizes;

	/**
	 * names and pixels must have the same length, with each pixels row holding width then height.
	 * A shorter pixels array throws ArrayIndexOutOfBoundsException.
	 */
	DeviceCategory(String name, int defaultIndex, String[] names, int[][] pixels)
	{
		this.name = name;
		this.defaultIndex = defaultIndex;
		this.sizes = new DisplaySize[names.length];
		for (int i = 0; i < names.length; i++)
			this.sizes[i] = new DisplaySize(this, names[i], Measure.valueOf(pixels[i][0], NonSI.PIXEL), Measure.valueOf(pixels[i][1], NonSI.PIXEL));
	}

	public final String getName()
	{
		return this.name;
	}

	public final DisplaySize[] getSizes()
	{
		// Returns the live array, so a change to it reaches every user of this category.
		return this.sizes;
	}

	/**
	 * The index of the size picked when the category is chosen.
	 */
	public final int getDefaultIndex()
	{
		return this.defaultIndex;
	}

	@Override
	public final String toString()
	{
		return this.name;
	}
}
