/*
 * Sets and reads superscript on JTextPane text through TextAttributeProperty; applyValue takes a
 * Boolean, and a character without the attribute reads as false, so a read never returns null.
 */
package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

public final class SuperscriptProperty extends TextAttributeProperty
{
	public SuperscriptProperty(JTextPane pane)
	{
		super(pane, StyleConstants.Superscript);
	}

	@Override
	protected final void applyValue(Object valObj)
	{
		Boolean value = (Boolean) valObj;
		StyleConstants.setSuperscript(SCRATCH_ATTRIBUTES, value.booleanValue());
	}

	public final Boolean isSuperscriptAt(int offset)
	{
		final Object val = super.valueAt(offset);
		return (val != null && ((Boolean)val).booleanValue());
	}

	@Override
	public final Object valueAt(int position)
	{
		return isSuperscriptAt(position);
	}

}
