/*
 * Writes every abbreviation entry from AbbreviationEntry.aliasesByName to the superatoms XML file,
 * one entry element per alias. The family is stored as "name", the entry's name as "abbreviation",
 * and its priority as "connections".
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;

import org.w3c.dom.Element;

public final class SuperatomExporter {
	public static void export() {
		try(BufferedWriter output = Files.newBufferedWriter(AppPaths.superatomsFile)) {
			XmlWriter xml;
			Element saElem = (xml = new XmlWriter(output)).createRootElement("superatoms");
			
			for(AbbreviationEntry fg : (Collection<AbbreviationEntry>) AbbreviationEntry.aliasesByName.values()) {
				Element e = xml.createElement("entry");
				e.setAttribute("name", fg.getFamily());
				e.setAttribute("abbreviation", fg.getName());
				e.setAttribute("SMILES", fg.getSmiles());
				e.setAttribute("connections", Integer.toString(fg.getPriority()));
				saElem.appendChild(e);
			}
			
			xml.finish();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
