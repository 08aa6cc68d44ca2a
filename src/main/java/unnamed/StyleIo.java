/*
 * Turns an OptionSet into a "styles" XML string and applies such a string back to the options.
 * buildStylesXml() writes each setting not replaced by one in addition, then appends all the
 * addition settings. loadStyles() parses the XML, then resets every setting and loads each child
 * element into the settings whose name or label matches that child's name attribute.
 */
package unnamed;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;
import org.w3c.dom.Element;

public final class StyleIo {
	/**
	 * Output order: the options' own settings in iteration order, minus overridden ones, then
	 * every addition setting in array order.
	 */
	public static String buildStylesXml(OptionSet options, Setting[] addition, Font[] previous) {
		StringWriter strWriter = new StringWriter();
		try(BufferedWriter output = new BufferedWriter(strWriter)) {
			XmlWriter xml;
			Element root = (xml = new XmlWriter(output)).createRootElement("styles");
			
			for(Setting setting : (Iterable<Setting>) options) {
				
				boolean overridden = false;
				if(addition != null) {
					for(Setting c : addition) {
						if(c.getName().equals(setting.getName())) {
							overridden = true;
						}
					}
				}
				
				if(!overridden) {
					// When previous fonts are given, the display font setting is saved through
					// displayFont.save(xml, previous) instead of its plain save.
					if(previous != null && setting.getName().equals(DefaultRenderOptions.instance.displayFont.getName())) {
						root.appendChild(DefaultRenderOptions.instance.displayFont.save(xml, previous));
					} else {
						root.appendChild(setting.save(xml));
					}
				}
			}
			
			if(addition != null) {
				for(Setting c : addition) {
					root.appendChild(c.save(xml));
				}
			}
			
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
		// If an IOException occurs, whatever was written so far is returned.
		return strWriter.toString();
	}
	
	/** Resets the given options and applies the specified XML data to them. */
	public static void loadStyles(OptionSet options, String xmlData) {
		// Null data leaves the options as they are, without a reset.
		if(xmlData == null) {
			return;
		}
	
		try(BufferedReader input = new BufferedReader(new StringReader(xmlData))) {
			SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
			// Do not resolve external entities or DTDs.
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			org.jdom2.Element root = builder.build(input).getRootElement();
			
			// The reset happens only after parsing succeeds, so malformed XML leaves the current
			// settings unchanged.
			for(Setting setting : (Iterable<Setting>) options) {
				setting.reset();
			}
			
			applyElements(options, root);
		} catch(JDOMException | IOException e) {
			e.printStackTrace();
		}
	}
	
	private static void applyElements(OptionSet options, org.jdom2.Element parent) {
		// A child whose name matches several settings loads into each of them; unmatched children
		// and children without a name are ignored.
		for(org.jdom2.Element child : parent.getChildren()) {
			String name = child.getAttributeValue("name");
			for(Setting setting : (Iterable<Setting>) options) {
				if(setting.getName().equals(name) || setting.getLabel().equals(name)) {
					setting.load(child);
				}
			}
		}
	}
}
