package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

/**
 * Reads and applies underline; a missing attribute reads as false.
 */
public final class UnderlineProperty extends TextAttributeProperty
{
	public UnderlineProperty(JTextPane pane)
	{
		super(pane, StyleConstants.Underline);
	}

	@Override
	protected final void applyValue(Object valObj)
	{
		StyleConstants.setUnderline(SCRATCH_ATTRIBUTES, (Boolean)valObj);
	}

	public final Boolean isUnderlineAt(int offset)
	{
		final Object val = super.valueAt(offset);
		// Null maps to false so callers always receive a Boolean.
		return (val != null && ((Boolean)val).booleanValue());
	}

	@Override
	public final Object valueAt(int position)
	{
		return isUnderlineAt(position);
	}

}
