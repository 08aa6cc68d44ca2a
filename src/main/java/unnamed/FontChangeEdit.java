/*
 * Undoable font change over a set of atoms and graphic items. The constructor copies both lists
 * and takes a FontSnapshot of each element in the same order. apply sets the single new font on
 * every atom, on its label attributes and on every item. revert walks the snapshot arrays by
 * index, restoring main fonts and per-run family, size and style, then lays the text out again.
 * Lists and snapshot arrays must stay in step.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontChangeEdit extends ChangeAction
{
/**
 * Both lists are final and created here, so they are never null; a null argument leaves them
 * empty.
 */
private final ArrayList nodes = new ArrayList ();
private final ArrayList objects = new ArrayList ();
private final FontSnapshot [] nodeFontStates;
private final FontSnapshot [] objectFontStates;
private Font font;



// CONSTRUCTORS
public FontChangeEdit ( Workspace document, ArrayList nodes, ArrayList objects, Font font )
{
	super ( document );

	this . font = font;

	if ( nodes != null )
	{
		this . nodes . addAll ( nodes );
		// Snapshots are taken at construction, before any apply. Every element must be a
		// DrawableAtom or the cast fails.
		nodeFontStates = new FontSnapshot [nodes . size ()];

		for ( int n = 0; n < nodeFontStates . length; ++ n )
			nodeFontStates [n] = new FontSnapshot ( ( DrawableAtom ) nodes . get ( n ) );
	}
	else
		nodeFontStates = new FontSnapshot [0];

	if ( objects != null )
	{
		this . objects . addAll ( objects );
		// Every element must be an Item for its snapshot to be built.
		objectFontStates = new FontSnapshot [objects . size ()];

		for ( int n = 0; n < objectFontStates . length; ++ n )
			objectFontStates [n] = new FontSnapshot ( ( Item ) objects . get ( n ) );
	}
	else
		objectFontStates = new FontSnapshot [0];
}



@Override
public final void apply ()
{
	if ( nodes != null )
	{
		// The raw lists are iterated with typed iterators, so a wrong element type only fails at
		// the assignment.
		for ( final Iterator<DrawableAtom> iterator = nodes . iterator (); iterator . hasNext (); )
		{
			final DrawableAtom node = iterator . next ();
			node . setFont ( font );

			// Each label attribute of the atom gets the same font through setFont2.
			for ( final Iterator<LabelAttribute> subIterator = node . getDrawables () . iterator (); subIterator . hasNext (); )
			{
				final LabelAttribute label = subIterator . next ();
				label . setFont2 ( font );
			}
		}
	}

	if ( objects != null )
	{
		for ( final Iterator<Item> iterator = objects . iterator (); iterator . hasNext (); )
		{
			final Item object = iterator . next ();
			object . setDisplayFont ( font );

			// Text labels also get their own font besides the display font.
			if ( object instanceof DrawableLabel )
				( ( DrawableLabel ) object ) . setFont ( font );
		}
	}
}



@Override
public final String describe ()
{
	String description = "Changed the fonts of ";
	description += summarize ( nodes, null, objects, null , null );
	return description;
}



@Override
public final void revert ()
{
	if ( nodes != null )
	{
		// Index n ties nodes to nodeFontStates, using the order fixed in the constructor.
		for ( int n = 0; n < nodeFontStates . length; ++ n )
		{
			final DrawableAtom node = ( DrawableAtom ) nodes . get ( n );

			node . setFont ( nodeFontStates [n] . getFont () );

			// Run fonts are reapplied only if the snapshot found rich text when it was taken.
			if ( nodeFontStates [n] . getRunFonts () != null )
				applyFontRuns ( node . getHighlight (), nodeFontStates [n] . getRunFonts () );
		}
	}

	if ( objects != null )
	{
		for ( int n = 0; n < objectFontStates . length; ++ n )
		{
			final Item object = ( Item ) objects . get ( n );

			object . setDisplayFont ( objectFontStates [n] . getFont () );

			if ( object instanceof DrawableLabel )
			{
				final DrawableLabel label = ( DrawableLabel ) object;
				// Restores the label's own font saved in the snapshot, separate from its display
				// font.
				label . setFont ( objectFontStates [n] . getExtraFont () );

				if ( objectFontStates [n] . getRunFonts () != null )
					applyFontRuns ( label . getTextLayout (), objectFontStates [n] . getRunFonts () );
			}
		}
	}
}



/**
 * Writes each saved font's family, size, italic and bold flags onto the matching run, then lays
 * out each part and finally the label. The label must have at least fonts.length runs.
 */
private static void applyFontRuns ( AtomLabel label, Font [] fonts )
{
	for ( int i = 0; i < fonts . length; ++ i )
	{
		final CharacterStyle run = ( CharacterStyle ) label . getRichText () . getRuns () . get ( i );

		run . setFontFamily ( fonts [ i ] . getFamily () );
		run . setFontSize ( fonts [ i ] . getSize () );

		int style = fonts [ i ] . getStyle ();

		// Font style is a bit set with PLAIN 0, BOLD 1 and ITALIC 2. For example, 3 is italic,
		// leaving 1 after the subtraction, which means bold; a style of 1 is not italic but is
		// bold.
		if ( style >= Font . ITALIC )
		{
			run . setItalic ( true );
			style -= Font . ITALIC;
		}
		else
		{
			run . setItalic ( false );
		}

		if ( style > 0 )
			run . setBold ( true );
		else
		{
			run . setBold ( false );
		}
	}

	// Parts are laid out before the label itself.
	for ( final Iterator<TextLabel> labelsIterator = label . getParts () . iterator (); labelsIterator . hasNext (); )
	{
		final TextLabel part = labelsIterator . next ();
		part . layout ();
	}

	label . layout ();
}



// Getters and setters.
public final void setFont ( Font font )
{
	// Affects only later calls to apply; revert uses the snapshots taken at construction.
	this . font = font;
}

}
