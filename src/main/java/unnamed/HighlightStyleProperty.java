/*
 * Toggles a purple background highlight on JTextPane text through TextAttributeProperty, mapping
 * true to the highlight colour and false to fully transparent white. A read is true only where the
 * background equals the highlight colour. isUniform is overridden to compare against that colour
 * instead of the Boolean.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;

public final class HighlightStyleProperty extends TextAttributeProperty
{
	private static final Color HIGHLIGHT_COLOR = new Color(212, 156, 255);
	/**
	 * Alpha 0, so clearing shows no background even though the Background attribute stays set.
	 */
	private static final Color CLEAR_COLOR = new Color(255, 255, 255, 0);

	public HighlightStyleProperty(JTextPane pane)
	{
		super(pane, StyleConstants.Background);
	}

	@Override
	protected final void applyValue(Object valueObj)
	{
		boolean value = ((Boolean) valueObj).booleanValue();
		if (value)
		{
			StyleConstants.setBackground(SCRATCH_ATTRIBUTES, HIGHLIGHT_COLOR);
		}
		else
		{
			StyleConstants.setBackground(SCRATCH_ATTRIBUTES, CLEAR_COLOR);
		}
	}

	public final Boolean isHighlightedAt(int offset)
	{
		Object val = super.valueAt(offset);
		// Any other background, including the transparent clear colour or none at all, reads as
		// false.
		return HIGHLIGHT_COLOR.equals(val);
	}

	@Override
	public final boolean isUniform(Object valObj, int startOffset, int endOffset)
	{
		// An empty range is a caret, so the character before it is checked; at offset 0 there is
		// none, and the value is always applied.
		if (startOffset == endOffset)
		{
			if (startOffset == 0)
			{
				return false;
			}
			else
			{
				--startOffset;
			}
		}

		// False maps to null rather than CLEAR_COLOR, so a range counts as uniformly unhighlighted
		// only where no character has any background; text already set to the clear colour gets it
		// applied again.
		Color value = ((Boolean)valObj).booleanValue() ? HIGHLIGHT_COLOR : null;
		for (int i = startOffset; i < endOffset; i++)
		{
			Element el = pane.getStyledDocument().getCharacterElement(i);
			if (value != null || el.getAttributes().getAttribute(attribute) != null)
			{
				// Not uniform when exactly one of the wanted colour and the character's background
				// is absent.
				if (ArrayUtils.xor(value == null, el.getAttributes().getAttribute(attribute) == null))
				{
					return false;
				}
				if (!el.getAttributes().containsAttribute(attribute, value))
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public final Object valueAt(int position)
	{
		return isHighlightedAt(position);
	}

}
