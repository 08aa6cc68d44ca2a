package unnamed;

import javax.measure.Measure;
import javax.measure.unit.NonSI;

import org.jdom2.Element;
import lombok.SneakyThrows;

/**
 * Identifies a template entry within a TemplateListBase.
 */
public final class TemplateEntry
{
	private final int index;
	private final boolean builtin;
	private final String label;
	
	
	
	/**
	 * The index refers to the builtin list or the file list, as chosen by builtin.
	 */
	public TemplateEntry(int index, boolean builtin, String fileHeader)
	{
		this.index = index;
		this.builtin = builtin;
		this.label = fileHeader;
	}
	
	
	public final int getIndex()
	{
		return index;
	}
	
	public final boolean isBuiltin()
	{
		return builtin;
	}
	
	
	
	/**
	 * Applies the size of this template to the given panel.
	 * If no size is specified, then the default size is applied.
	 * @param userInputBox The panel that receives the width and height
	 */
	@SneakyThrows
	public final void applySize(PixelSizePanel userInputBox)
	{
		// The index must still be valid in the chosen list; sorting or adding to that list after
		// this entry was made can change which template it points to.
		String fileData = builtin ? (String)DeviceCatalog.getStore().builtinEntries.get(index) : (String)DeviceCatalog.getStore().fileEntries.get(index);
		// The first line is the template name, so the XML starts after the first newline.
		String xmlData = fileData.substring(fileData.indexOf("\n") + 1);
		Element root = XmlWriter.parse(xmlData);
		float pageWidth = DefaultRenderOptions.instance.pageWidth.getDefaultValue();
		float pageHeight = DefaultRenderOptions.instance.pageHeight.getDefaultValue();
		Element child;
		for (Object o: root.getChildren())
		{
			child = (Element)o;
			// Each child needs a "name" attribute, or the equals call throws.
			if (child.getAttributeValue("name").equals(DefaultRenderOptions.instance.pageWidth.getName()))
				pageWidth = Integer.parseInt(child.getAttributeValue("value"));
			else if (child.getAttributeValue("name").equals(DefaultRenderOptions.instance.pageHeight.getName()))
				pageHeight = Integer.parseInt(child.getAttributeValue("value"));
		}
		userInputBox.setMeasures(Measure.valueOf(pageWidth, NonSI.PIXEL), Measure.valueOf(pageHeight, NonSI.PIXEL));		
	}
	
	
	@Override
	public final String toString()
	{
		return label;
	}
}
