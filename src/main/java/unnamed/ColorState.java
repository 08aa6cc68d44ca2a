package unnamed;

import java.awt.Color;

/**
 * Holds a color snapshot for one drawable: the constructor reads the target's current colors as
 * the old values and stores chosen arguments as the new ones, apply writes the new values and
 * restore writes the old ones back. The target's runtime type selects one branch, tested in the
 * same order in all three methods: label attribute, atom, bond, then item. Only the fields of the
 * matching branch are set and the rest stay null. For atoms and text labels, restore also puts
 * back the color of each rich-text run, which apply leaves alone.
 */
final class ColorState
{
// Fields
private final DrawableObject target;

// Old colors are read from the target; new colors come from the constructor arguments.
private Color mainColor;
/**
 * For an item, mainColor, outlineColor and shadeColor hold its old border, fill and text colors,
 * while fillColor, strokeColor and accentColor hold the new ones.
 */
private Color fillColor;
private Color outlineColor;
private Color strokeColor;
private Color textColor;
private Color boundsColor;
private Color shadeColor;
private Color accentColor;

/**
 * labelColor is an atom's old color and captionColor its new one.
 */
private Color labelColor;
private Color captionColor;

/**
 * backgroundColor is a label attribute's old color and borderColor its new one.
 */
private Color backgroundColor;
private Color borderColor;

/**
 * spectrumColor is the old plot color and spectrumAltColor the new one.
 */
private Color spectrumColor;
private Color spectrumAltColor;

// Colors of the individual text runs, saved for restore.
private Color [] itemColors;



// CONSTRUCTORS
public ColorState ( DrawableObject target, Color borderColor, Color fillColor, Color textColor, Color labelColor, Color backgroundColor, Color boundsColor, Color shadeColor )
{
	this . target = target;

	// Several parameters share names with fields, so a bare name in these branches means the
	// argument. For example, borderColor = backgroundColor copies the backgroundColor argument,
	// not the color just read into the field.
	if ( target instanceof LabelAttribute )
	{
		final LabelAttribute label = ( LabelAttribute ) target;
		this . backgroundColor = label . getColor ();
		this . borderColor = backgroundColor;
	}
	else if ( target instanceof DrawableAtom )
	{
		final DrawableAtom atom = ( DrawableAtom ) target;
		this . labelColor = atom . getColor ();

		if ( atom . getHighlight () . getRichText () != null )
		{
			final RichText alignment = atom . getHighlight () . getRichText ();
			// One saved color per run, stored by index; each run must be a CharacterStyle.
			itemColors = new Color [alignment . getRuns () . size ()];

			for ( int n = 0; n < itemColors . length; ++ n )
				itemColors [ n ] = ( ( CharacterStyle ) alignment . getRuns () . get ( n ) ) . getColor ();
		}

		// labelColor here is the argument, so captionColor receives the new color.
		captionColor = labelColor;
	}
	else if ( target instanceof DrawableBond )
	{
		final DrawableBond bond = ( DrawableBond ) target;
		this . textColor = bond . getColor ();
		// For a bond, the old color goes into textColor and the new color comes from the
		// boundsColor argument.
		this . boundsColor = boundsColor;
	}
	else if ( target instanceof Item )
	{
		final Item object = ( Item ) target;
		mainColor = object . getBorderColor ();
		outlineColor = object . getFillColor ();
		this . shadeColor = object . getTextColor ();

		// The arguments are stored crosswise: the border argument goes into fillColor, the fill
		// argument into strokeColor and the text argument into accentColor, matching how apply
		// reads them.
		this . fillColor = borderColor;
		this . strokeColor = fillColor;
		this . accentColor = textColor;

		if ( object instanceof Spectrum )
		{
			spectrumColor = ( ( Spectrum ) target ) . getPlotColor ();
			// shadeColor here is the argument, not the field set above, so it becomes the new plot
			// color.
			spectrumAltColor = shadeColor;
		}
		else if ( object instanceof DrawableLabel )
		{
			final DrawableLabel label = ( DrawableLabel ) object;

			// Run colors are saved only when both the text layout and its rich text exist.
			if ( label . getTextLayout () != null && label . getTextLayout () . getRichText () != null )
			{
				final RichText alignment = label . getTextLayout () . getRichText ();
				itemColors = new Color [alignment . getRuns () . size ()];

				for ( int n = 0; n < itemColors . length; ++ n )
					itemColors [ n ] = ( ( CharacterStyle ) alignment . getRuns () . get ( n ) ) . getColor ();
			}
		}
	}
}



/**
 * Writes only the new top-level colors; run colors are not touched.
 */
public final void apply ()
{
	if ( target instanceof LabelAttribute )
	{
		final LabelAttribute label = ( LabelAttribute ) target;
		label . setColor ( borderColor );
	}
	else if ( target instanceof DrawableAtom )
	{
		final DrawableAtom atom = ( DrawableAtom ) target;
		atom . setColor ( captionColor );
	}
	else if ( target instanceof DrawableBond )
	{
		final DrawableBond bond = ( DrawableBond ) target;
		bond . setColor ( boundsColor );
	}
	else if ( target instanceof Item )
	{
		final Item object = ( Item ) target;
		object . setBorderColor ( fillColor );
		object . setFillColor ( strokeColor );
		object . setTextColor ( accentColor );

		// The spectrum case is chosen by the object's kind here, and the plot color written is the
		// shadeColor argument saved at construction.
		if ( object . getKind () == GraphicType . SPECTRUM )
			( ( Spectrum ) object ) . setPlotColor ( spectrumAltColor );
	}
}



/**
 * Run colors are written back by index, so the target's rich text must still have at least as many
 * runs as were saved.
 */
public final void restore ()
{
	if ( target instanceof LabelAttribute )
	{
		final LabelAttribute label = ( LabelAttribute ) target;
		label . setColor ( backgroundColor );
	}
	else if ( target instanceof DrawableAtom )
	{
		final DrawableAtom atom = ( DrawableAtom ) target;
		atom . setColor ( labelColor );

		if ( itemColors != null )
		{
			for ( int n = 0; n < itemColors . length; ++ n )
				( ( CharacterStyle ) atom . getHighlight () . getRichText () . getRuns () . get ( n ) ) . setColor ( itemColors [ n ] );
		}
	}
	else if ( target instanceof DrawableBond )
	{
		final DrawableBond bond = ( DrawableBond ) target;
		bond . setColor ( textColor );
	}
	else if ( target instanceof Item )
	{
		final Item object = ( Item ) target;
		object . setBorderColor ( mainColor );
		object . setFillColor ( outlineColor );
		object . setTextColor ( shadeColor );

		if ( object instanceof Spectrum )
			( ( Spectrum ) object ) . setPlotColor ( spectrumColor );
		else if ( object instanceof DrawableLabel )
		{
			final DrawableLabel label = ( DrawableLabel ) object;

			if ( itemColors != null )
			{
				// The label's text layout must still exist when saved run colors are restored.
				final RichText alignment = label . getTextLayout () . getRichText ();

				for ( int n = 0; n < itemColors . length; ++ n )
					( ( CharacterStyle ) alignment . getRuns () . get ( n ) ) . setColor ( itemColors [ n ] );
			}
		}
	}
}
}
