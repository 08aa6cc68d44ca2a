/*
 * Reads the binary document format as a stream of 16-bit tags after a fixed 28-byte header,
 * sending each tag to a property or object reader that fills the inherited document state: colors,
 * font families, page settings and the atom map. Label and caption styles are held back until the
 * first page object appears and are applied then. Default color and font tables are made just
 * before the first object if the stream supplied none. export writes the same 28-byte header and
 * then the whole document object; write closes the writer and throws, so text output is not
 * offered.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import lombok.SneakyThrows;
import java.time.Month;

public final class CdxFormat extends ChemDrawDocumentBase implements Exporter
{
/**
 * Static citation for the format's documentation, filled once in the static block.
 */
public static final Reference INFO;

static
{
	INFO = new Reference ( ReferenceType.WEBSITE );
	INFO . setVenue ( "CambridgeSoft" );
	INFO . setTitle ( "CDX File Format" );
	INFO . setDoi ( "http://www.cambridgesoft.com/services/documentation/sdk/chemdraw/cdx/" );
	INFO . setAccessNumber ( 10 );
	INFO . setIdentifier ( Month . APRIL );
	INFO . setYear ( 2010 );
}

// Constructors
public CdxFormat ()
{
	super ( FileFormat . CDX );
}



@Override
@SneakyThrows
public final void read ( InputSource source )
{
	// A null source is rejected before any document state is cleared.
	if ( source == null )
		throw new InvalidInputException ();

	// Inherited state is reset and given defaults so nothing from an earlier read or export
	// carries over into this parse.
	clearAll ();
	initDefaults ();

	final ByteReader input = new ByteReader ( source . getInputStream () );

	// Skip the header.
	input . readBytes ( 28, false );

	atomMap = new HashMap<> ();
	final var stylesToApplyLast = new ArrayList<PropertyType> ();
	final var state = new ParseState ();

	// Begin reading data.
	int code;
	// Each pass reads two bytes as an unsigned 16-bit tag. The loop ends when the decoded tag is
	// -1 or a document-level END_OBJECT property is met. Codes that are neither a known property
	// nor a known object are passed to END_OBJECT's reader.
	while ( ( code = ( Integer ) CdxValueType . UINT_16 . decode ( input . readBytes ( 2, false ) ) ) != -1 )
	{
		// Property.
		if ( PropertyType . byId . containsKey ( code ) )
		{
			// Debug description, not used further.
			String tag = "Property ";
			final PropertyType property = ( PropertyType ) PropertyType . byId . get ( code );
			tag += property + "(" + code + " " + ByteUtils . intToHex ( code, 2 ) + ") ";

			// The style bytes must still be read now so the stream moves past them; only the apply
			// step is put off.
			if ( property == PropertyType . LABEL_STYLE || property == PropertyType . CAPTION_STYLE )
			{
				// Defer label and caption styles until the first page is read.
				property . read ( input );
				stylesToApplyLast . add ( property );
			}
			else if ( property == PropertyType . END_OBJECT )
				break;
			else
			{
				// Applied with DOCUMENT as the context, so the value lands on document-wide
				// settings.
				property . read ( input );
				property . apply ( this, state, ObjectType . DOCUMENT );

				// Use the first font of the font table as the display font.
				if ( property == PropertyType . FONT_TABLE && !fontFamilies . isEmpty () )
				{
					// Only the family changes; style becomes plain and the current size is kept,
					// so a 10-point display font stays 10-point. "First" means the first value the
					// table's iteration returns.
					final String fontFamily = ( String ) fontFamilies . values () . iterator () . next ();
					page . displayFont . value = new Font ( fontFamily, Font . PLAIN, page . displayFont . value . getSize () );
				}
			}
		}
		// Objects.
		else if ( ObjectType . byCode . containsKey ( code ) )
		{
			// In case no color table was found.
			if ( colors == null )
			{
				// Four default entries, indexes 0 to 3, are created once before any object is
				// read, so object readers always have a table to look colors up in.
				colors = new ArrayList<> ();
				colors . add ( Color . BLACK );
				colors . add ( Color . WHITE );
				colors . add ( Color . WHITE );
				colors . add ( Color . BLACK );
			}

			// In case no font table was found.
			if ( fontFamilies == null )
			{
				fontFamilies = new HashMap<> ( 1 );
				// The fallback table maps font id 1 to the current display font's family.
				fontFamilies . put ( 1, page . displayFont . value . getFamily () );
			}

			// Get next item.
			final ObjectType object = ( ObjectType ) ObjectType . byCode . get ( code );
			String tag = "Object ";
			tag += object + "(" + code + " " + ByteUtils . intToHex ( code, 2 ) + ") ";

			// Apply the cached styles to the document if this is the first page.
			if ( !stylesToApplyLast . isEmpty () && object == ObjectType . PAGE )
			{
				// The styles are applied in the order they were read. Clearing the list makes this
				// happen only once, at the first page.
				for ( final PropertyType style : stylesToApplyLast )
					style . apply ( this, state, ObjectType . DOCUMENT );

				stylesToApplyLast . clear ();
			}

			// Parse data.
			object . read ( input, this, state );
		}
		else
			PropertyType . END_OBJECT . read ( input );
	}

	// Runs only after the tag loop finishes without an exception; atoms are normalized once all
	// objects are in, and then the source is closed.
	normalizeAtoms ();
	source . close ();
}



@Override
@SneakyThrows
public final void write ( BufferedWriter output, String name, ArrayList pages, ArrayList statics, ExportOptions settings, DefaultRenderOptions renderOptions )
{
	// Close stream.
	if ( output != null )
		output . close ();

	// Reached on every call, after the writer, if any, has been closed.
	throw new FormatException ( getClass () );
}



@Override
public final void export ( BufferedOutputStream output, String name, ArrayList pages, ArrayList reactions, ExportOptions settings )
	throws IOException, InvalidInputException
{
	// Any null argument is rejected before state is cleared, and the stream is left open.
	if ( output == null || name == null || pages == null || reactions == null || settings == null )
		throw new InvalidInputException ( output, name, pages, reactions, settings );

	clearAll ();
	// With no page settings present, the shared default render options are used.
	this . page = this . page == null ? DefaultRenderOptions . instance : this . page;

	this . name = name;

	// The caller's pages and reactions are added to the inherited lists that clearAll has just
	// reset.
	this . pages . addAll ( pages );
	this . reactions . addAll ( reactions );

	this . settings . apply ( settings );

	// The tables must exist before the document object is written. The header that follows is 8 +
	// 4 + 16 = 28 bytes, the same count read skips.
	initTables ();

	// Write 8 byte header.
	output . write ( "VjCD0100" . getBytes () );

	// Write 4 more header bytes.
	output . write ( new byte [] { 4, 3, 2, 1 } );

	// Pad the header with 16 zero bytes.
	for ( int n = 0; n < 16; n ++ )
		output . write ( 0 );

	// Write document object.
	ObjectType . DOCUMENT . write ( output , this, this );

	// Close stream.
	output . close ();

	// Runs only after the stream is closed and only if writing threw nothing.
	removeStrokeWidths ();
}


}
