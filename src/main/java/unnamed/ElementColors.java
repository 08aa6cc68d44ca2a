/*
 * Holds one color per chemical element, indexed by atomic number minus one, with gray as the
 * default. load() overwrites only the entries named in the XML file and leaves the rest unchanged.
 * save() writes every entry, so after one save the file covers the whole table.
 */
package unnamed;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class ElementColors {
	/**
	 * The table length follows Element2.all(), so index i belongs to atomic number i + 1.
	 */
	public static final Color[] elementColors = new Color[Element2.all().length];
	static {
		Arrays.fill(elementColors, Color.GRAY);
	}
	
	public static void load() {
		if(java.nio.file.Files.exists(AppPaths.elementColorsFile)) {
			try(BufferedReader input = java.nio.file.Files.newBufferedReader(AppPaths.elementColorsFile)) {
				SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
				Element root = builder.build(input).getRootElement();
				
				for(Object o : root.getChildren("entry")) {
					Element e = (Element) o;
					int atomicNum;
					// An atomicnum of 6 maps to index 5; an atomicnum of 0, or one past the
					// table's end, is skipped without error.
					if((atomicNum = e.getAttribute("atomicnum").getIntValue() - 1) >= 0 && atomicNum < elementColors.length) {
						elementColors[atomicNum] = new Color(e.getAttribute("r").getIntValue(), e.getAttribute("g").getIntValue(), e.getAttribute("b").getIntValue());
					}
				}
			} catch(JDOMException | IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void save() {
		try(BufferedWriter output = java.nio.file.Files.newBufferedWriter(AppPaths.elementColorsFile)) {
			XmlWriter xml;
			org.w3c.dom.Element root = (xml = new XmlWriter(output)).createRootElement("elements");
			
			for(int i = 0; i < elementColors.length; i++) {
				org.w3c.dom.Element e = xml.createElement("entry");
				// Writing i + 1 undoes the minus one that load() applies.
				e.setAttribute("atomicnum", Integer.toString(i + 1));
				Color c = elementColors[i];
				e.setAttribute("r", Integer.toString(c.getRed()));
				e.setAttribute("g", Integer.toString(c.getGreen()));
				e.setAttribute("b", Integer.toString(c.getBlue()));
				root.appendChild(e);
			}
			
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
