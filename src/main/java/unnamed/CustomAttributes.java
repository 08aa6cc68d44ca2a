/*
 * Keeps two string lists, displays and names, and loads and saves them as XML entry elements.
 * load() clears both lists, reads each section's values, then puts an empty string at index 0.
 * save() skips null and empty values, so that placeholder is never written, and a load/save cycle
 * does not pile up extra blanks.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class CustomAttributes {
	public static final Vector displays = new Vector<>();
	public static final Vector names = new Vector<>();
	
	public static void load() {
		displays.clear();
		names.clear();
		if(java.nio.file.Files.exists(AppPaths.customAttributesFile)) {
			try(BufferedReader input = java.nio.file.Files.newBufferedReader(AppPaths.customAttributesFile)) {
				SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
				Element root = builder.build(input).getRootElement();
				
				// Displays
				Element dispsElem = root.getChild("displays");
				for(Object o : dispsElem.getChildren("entry")) {
					Element entryElem = (Element) o;
					// A missing value attribute yields null, which is added as is; save() later
					// drops it.
					displays.add(entryElem.getAttributeValue("value"));
				}
				
				// Names
				Element namesElem = root.getChild("names");
				for(Object o : namesElem.getChildren("entry")) {
					Element entryElem = (Element) o;
					names.add(entryElem.getAttributeValue("value"));
				}
			} catch(JDOMException | IOException e) {
				e.printStackTrace();
			}
		}
		
		// Ensure there is at least one "none" index.
		displays.add(0, "");
		names.add(0, "");
	}
	
	public static void save() {
		try(BufferedWriter output = java.nio.file.Files.newBufferedWriter(AppPaths.customAttributesFile)) {
			XmlWriter xml;
			org.w3c.dom.Element root = (xml = new XmlWriter(output)).createRootElement("custom_attributes");
			
			// Displays
			org.w3c.dom.Element dispsElem = xml.createElement("displays");
			for(Object o : displays) {
				String disp = (String) o;
				// This test drops the index-0 placeholder, which load() adds back.
				if(disp != null && disp.length() > 0) {
					org.w3c.dom.Element e = xml.createElement("entry");
					e.setAttribute("value", disp);
					dispsElem.appendChild(e);
				}
			}
			root.appendChild(dispsElem);
			
			// Names
			org.w3c.dom.Element namesElem = xml.createElement("names");
			for(Object o : names) {
				String disp = (String) o;
				if(disp != null && disp.length() > 0) {
					org.w3c.dom.Element e = xml.createElement("entry");
					e.setAttribute("value", disp);
					namesElem.appendChild(e);
				}
			}
			root.appendChild(namesElem);
			
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
