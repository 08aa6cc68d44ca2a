/*
 * Reads and sets the font size of JTextPane text through TextAttributeProperty; applyValue expects
 * an Integer and writes it into the shared scratch attribute set.
 */
package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.StyleConstants;

public final class FontSizeProperty extends TextAttributeProperty
{
	public FontSizeProperty(JTextPane pane)
	{
		super(pane, StyleConstants.FontSize);
	}

	@Override
	protected final void applyValue(Object valObj)
	{
		Integer value = (Integer)valObj;
		StyleConstants.setFontSize(SCRATCH_ATTRIBUTES, value.intValue());
	}

	public final Integer fontSizeAt(int offset)
	{
		return (Integer)super.valueAt(offset);
	}

	@Override
	public final Object valueAt(int position)
	{
		return fontSizeAt(position);
	}

}
