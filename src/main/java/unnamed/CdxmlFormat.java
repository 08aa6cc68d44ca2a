/*
 * Parses the XML form of the document format with JDOM in three passes over the root element. The
 * first pass takes the color and font tables, the second maps root attributes onto document
 * properties, and the third hands every other known child element to its object reader. The tables
 * come first so the later passes can look up colors and fonts. Writing follows the binary
 * exporter's setup (reset, copy pages, build tables) and then serializes the document object after
 * a doctype.
 */
package unnamed;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lombok.SneakyThrows;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

public final class CdxmlFormat extends ChemDrawDocumentBase
{
// Constructors
public CdxmlFormat ()
{
	super ( FileFormat . CDXML );
}



@Override
@SneakyThrows
public final void read ( InputSource source )
{
	// A null source is rejected before any state is cleared.
	if ( source == null )
		throw new InvalidInputException ();

	clearAll ();
	initDefaults ();

	// Each read starts with an empty atom map.
	atomMap = new HashMap<> ();

	final SAXBuilder reader = new SAXBuilder ( XMLReaders . NONVALIDATING );
	// Validation and both DTD-loading features are off, so the parser neither checks the file
	// against the DTD named in its doctype nor fetches it.
	reader . setFeature ( "http://xml.org/sax/features/validation", false );
	reader . setFeature ( "http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false );
	reader . setFeature ( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );

	// Do not resolve external entities.
	reader . setFeature ( "http://xml.org/sax/features/external-general-entities", false );
	reader . setFeature ( "http://xml.org/sax/features/external-parameter-entities", false );

	Document document;

	try
	{
		// The whole document is built in memory from the source's character reader before any pass
		// runs.
		document = reader . build ( source . getReader () );
		final Element root = document . getRootElement ();

		// Process color and font tables first, if they exist.
		Element element;
		// First pass: only the color and font table elements are handled here; all other children
		// wait for the third pass.
		for ( final Iterator<Element> elements = root . getChildren () . iterator (); elements . hasNext (); )
		{
			element = elements . next ();

			if ( ObjectType . COLOR_TABLE . xmlName () . equals ( element . getName () ) )
			{
				@SuppressWarnings ( "unchecked" )
				final ArrayList<Color> colorTable = ( ArrayList<Color> ) CdxValueType . COLOR_TABLE . decode ( element, null );

				// Decoded colors are copied into a new list that replaces any earlier table; if
				// two color tables appear, the later one wins.
				final ArrayList<Color> list = new ArrayList<> ( colorTable . size () );
				for ( final Color color : colorTable )
					list . add ( color );

				colors = list;
			}
			else if ( ObjectType . FONT_TABLE . xmlName () . equals ( element . getName () ) )
			{
				@SuppressWarnings ( "unchecked" )
				final HashMap<Integer, String> table = ( HashMap<Integer, String> ) CdxValueType . FONT_TABLE . decode ( element, null );

				// The font table likewise replaces any earlier one, copying id-to-family entries
				// one by one.
				fontFamilies = new HashMap<> ( table . size () );
				for ( final Map . Entry<Integer, String> entry : table . entrySet () )
					fontFamilies . put ( entry . getKey (), entry . getValue () );
			}
		}

		Attribute attribute;
		// Second pass: each root attribute whose name is a known property is read and applied to
		// the document with a fresh parse state; unknown attributes are ignored.
		for ( final Iterator<Attribute> attributes = root . getAttributes () . iterator (); attributes . hasNext (); )
		{
			attribute = attributes . next ();

			if ( PropertyType . byAttribute . containsKey ( attribute . getName () ) )
			{
				final PropertyType property = ( PropertyType ) PropertyType . byAttribute . get ( attribute . getName () );
				property . readAttribute ( attribute );
				property . apply ( this, new ParseState (), ObjectType . DOCUMENT );
			}
		}

		// Third pass: both table elements are skipped because the first pass already handled them.
		for ( final Iterator<Element> elements = root . getChildren () . iterator (); elements . hasNext (); )
		{
			element = elements . next ();

			if ( ObjectType . COLOR_TABLE . xmlName () . equals ( element . getName () ) || ObjectType . FONT_TABLE . xmlName () . equals ( element . getName () ) )
				continue;

			// Elements with unknown names are ignored. The four-entry default color table is
			// created before the first known object if no color table was found.
			if ( ObjectType . byElementName . containsKey ( element . getName () ) )
			{
				// In case no color table was found.
				if ( colors == null )
				{
					colors = new ArrayList<> ();
					colors . add ( Color . BLACK );
					colors . add ( Color . WHITE );
					colors . add ( Color . WHITE );
					colors . add ( Color . BLACK );
				}

				final ObjectType type = ( ObjectType ) ObjectType . byElementName . get ( element . getName () );
				// Top-level objects are read with a null last argument.
				type . read ( this, element, null );
			}
		}
	}
	catch ( final UnknownHostException exception )
	{
		// The error is only printed; parsing stops at that point, but normalizeAtoms still runs on
		// whatever was read.
		exception . printStackTrace ();
	}

	normalizeAtoms ();
	source . close ();
}



@Override
@SneakyThrows
public final void write ( BufferedWriter output, String name, ArrayList pages, ArrayList statics, ExportOptions settings, DefaultRenderOptions renderOptions )
{
	// Any null argument is rejected before state is reset.
	if ( output == null || name == null || pages == null || statics == null || settings == null )
		throw new InvalidInputException ( output, name, pages, statics, settings );

	clearAll ();
	// With no page settings present, the shared default render options are used.
	this . page = this . page == null ? DefaultRenderOptions . instance : this . page;

	this . name = name;

	this . pages . addAll ( pages );
	// The statics list is stored in the inherited reactions list.
	this . reactions . addAll ( statics );

	this . settings . apply ( settings );

	// The tables must be built before the document element is written.
	initTables ();

	final XmlWriter writer;

	try
	{
		writer = new XmlWriter ( output );
		// A doctype naming the format's DTD is written before the root element.
		writer . writeDoctype ( null, "http://www.cambridgesoft.com/xml/cdxml.dtd" );
		// DOCUMENT.write produces the document content and the writer emits it; finish then
		// completes the output.
		writer . write ( ObjectType . DOCUMENT . write ( writer , this, this ) );
		writer . finish ();

		output . close ();
	}
	catch ( final IOException exception )
	{
		// The IOException is rethrown as it is, so removeStrokeWidths runs only after a successful
		// write.
		throw exception;
	}

	removeStrokeWidths ();
}
}
