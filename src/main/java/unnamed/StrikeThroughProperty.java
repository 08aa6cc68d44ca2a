/*
 * Sets and reads strikethrough on JTextPane text through TextAttributeProperty; a character with
 * no strikethrough attribute reads as false rather than null.
 */
package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

public final class StrikeThroughProperty extends TextAttributeProperty
{
	public StrikeThroughProperty(JTextPane pane)
	{
		super(pane, StyleConstants.StrikeThrough);
	}

	@Override
	protected final void applyValue(Object v)
	{
		// Unboxes the Boolean, so a null value throws NullPointerException.
		StyleConstants.setStrikeThrough(SCRATCH_ATTRIBUTES, (Boolean) v);
	}

	public final Boolean isStrikeThroughAt(int offset)
	{
		final Object val = super.valueAt(offset);
		return (val != null && (Boolean)val);
	}

	@Override
	public final Object valueAt(int position)
	{
		return isStrikeThroughAt(position);
	}

}
