/*
 * Captures an atom's or an item's fonts at construction, for FontChangeEdit to put back on revert.
 * It keeps the main font, the label's own font for text labels, and one Font per rich-text run,
 * rebuilt from the run's family, bold and italic flags, and size.
 */
package unnamed;

import java.awt.Font;

final class FontSnapshot
{
// Fields
private final Font font;
private final Font extraFont;
/**
 * Stays null when the target had no rich text.
 */
private Font [] runFonts;



// CONSTRUCTORS
public FontSnapshot ( DrawableAtom node )
{
	this . font = node . getFont ();

	if ( node . getHighlight () . getRichText () != null )
		buildRunFonts ( node . getHighlight () . getRichText () );
	else
	{
		runFonts = null;
	}

	// Atoms have no separate label font, so this is always null for them.
	this . extraFont = null;
}



public FontSnapshot ( Item object )
{
	this . font = object . getDisplayFont ();
	this . runFonts = null;

	if ( object instanceof DrawableLabel )
	{
		final DrawableLabel label = ( DrawableLabel ) object;
		this . extraFont = label . getFont ();

		if ( label . getTextLayout () != null && label . getTextLayout () . getRichText () != null )
			buildRunFonts ( label . getTextLayout () . getRichText () );
	}
	else
	{
		this . extraFont = null;
	}
}



// Helper methods.
private void buildRunFonts ( RichText alignment )
{
	runFonts = new Font [alignment . getRuns () . size ()];

	for ( int n = 0; n < runFonts . length; ++ n )
	{
		final CharacterStyle run = ( CharacterStyle ) alignment . getRuns () . get ( n );
		// Flags add up into a style bit set; bold and italic give 0 + 1 + 2 = 3, which
		// applyFontRuns decodes back into both flags.
		int style = Font . PLAIN;
		if ( run . isBold () ) style += Font . BOLD;
		if ( run . isItalic () ) style += Font . ITALIC;

		runFonts [n] = new Font ( run . getFontFamily (), style, run . getFontSize () );
	}
}



// Getters and setters.
public final Font getFont ()
{
	return font;
}



public final Font [] getRunFonts ()
{
	return runFonts;
}



public final Font getExtraFont ()
{
	return extraFont;
}
}
