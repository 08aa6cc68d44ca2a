package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class XmlWriterTest {

	@Test
	void writtenDocumentParsesBackWithEscapedText() throws Exception {
		StringWriter out = new StringWriter();
		XmlWriter xml = new XmlWriter(new BufferedWriter(out));
		Element root = xml.createRootElement("styles");
		Element child = xml.createElement("style");
		// The attribute holds <, & and quotes and the text holds >, and all must come back
		// unescaped.
		child.setAttribute("name", "a<b & \"c\"");
		child.setTextContent("x > y");
		root.appendChild(child);
		// A null public id gives the SYSTEM form checked below.
		xml.writeDoctype(null, "styles.dtd");
		xml.finish();
		String text = out.toString();
		assertTrue(text.contains("<!DOCTYPE styles SYSTEM \"styles.dtd\">"), text);
		// The DOCTYPE is removed so the parser never meets the styles.dtd reference.
		org.jdom2.Element read = XmlWriter.parse(text.replace("<!DOCTYPE styles SYSTEM \"styles.dtd\">", ""));
		assertEquals("styles", read.getName());
		assertEquals("a<b & \"c\"", read.getChild("style").getAttributeValue("name"));
		assertEquals("x > y", read.getChild("style").getText());
	}
}
