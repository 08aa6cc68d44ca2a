package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds an XML document in memory and writes it, indented, to the writer when finished. parse
 * reads XML text the other way, into a JDOM tree.
 */
public final class XmlWriter {
	private final BufferedWriter writer;
	private final Document document;
	private String doctypePublic;
	private String doctypeSystem;

	public XmlWriter(BufferedWriter writer) {
		this.writer = writer;
		try {
			this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// With strict checking off, the DOM may skip the name checks that would reject an
			// empty attribute name, which finish then looks for.
			this.document.setStrictErrorChecking(false);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The root element of the XML text.
	 */
	public static org.jdom2.Element parse(String text) throws JDOMException, IOException {
		// Reads the text with JDOM; the result has nothing to do with this writer's document.
		return new SAXBuilder().build(new StringReader(text)).getRootElement();
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * A new element, not yet placed in the tree.
	 */
	public Element createElement(String name) {
		return document.createElement(name);
	}

	/**
	 * A new element that becomes the root of the document.
	 */
	public Element createRoot(String name) {
		Element root = document.createElement(name);
		// A Document takes one root element. createRoot, createRootElement and write together may
		// make only one root per document.
		document.appendChild(root);
		return root;
	}

	public Element createRootElement(String name) {
		return createRoot(name);
	}

	/**
	 * Makes the element the root of the document.
	 */
	public void write(Element root) {
		document.appendChild(root);
	}

	public void writeDoctype(String publicId, String systemId) {
		this.doctypePublic = publicId;
		this.doctypeSystem = systemId;
	}

	/**
	 * Writes the document to the writer and flushes it; the writer stays open.
	 */
	public void finish() throws IOException {
		// An attribute without a name (a hidden one) cannot be written as XML, so an element that
		// has one is left out; read back, its setting keeps the value it has.
		NodeList all = document.getElementsByTagName("*");
		// Goes backwards because the NodeList is live: a removal would otherwise shift later items
		// past the index. Descendants come after their ancestors in this list, so they are handled
		// first.
		for (int i = all.getLength() - 1; i >= 0; i--)
			if (((Element) all.item(i)).hasAttribute(""))
				all.item(i).getParentNode().removeChild(all.item(i));
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// This property name is read by the JDK's built-in transformer; another transformer
			// may ignore it and indent differently.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			// A doctype is written only when writeDoctype was called before finish.
			if (doctypePublic != null)
				transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctypePublic);
			if (doctypeSystem != null)
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctypeSystem);
			transformer.transform(new DOMSource(document), new StreamResult(writer));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
		// Flushed, not closed: the writer stays the caller's to close, as close does.
		writer.flush();
	}

	/**
	 * Writes the document, then closes the writer.
	 */
	public void close() throws IOException {
		finish();
		writer.close();
	}
}
