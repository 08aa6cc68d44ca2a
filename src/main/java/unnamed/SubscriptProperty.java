/*
 * Sets and reads subscript on JTextPane text through TextAttributeProperty; applyValue takes a
 * Boolean, and a missing attribute reads as false, so a read always gives a non-null answer.
 */
package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

public final class SubscriptProperty extends TextAttributeProperty
{
	public SubscriptProperty(JTextPane pane)
	{
		super(pane, StyleConstants.Subscript);
	}

	@Override
	protected final void applyValue(Object valObj)
	{
		Boolean value = (Boolean) valObj;
		StyleConstants.setSubscript(SCRATCH_ATTRIBUTES, value.booleanValue());
	}

	public final Boolean isSubscriptAt(int offset)
	{
		final Object val = super.valueAt(offset);
		return (val != null && ((Boolean)val).booleanValue());
	}

	@Override
	public final Object valueAt(int position)
	{
		return isSubscriptAt(position);
	}
}
