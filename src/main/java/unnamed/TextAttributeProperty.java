/*
 * Base class for one character attribute of a JTextPane's styled document. applyToRange empties a
 * static scratch set and returns early if the range already holds the value. Otherwise the
 * subclass writes the value into the scratch set, which is merged into the range, or into the
 * pane's input attributes when the range is empty. valueAt reads the raw attribute at one offset.
 */
package unnamed;

import javax.swing.JTextPane;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;

public abstract class TextAttributeProperty
{
	/**
	 * Shared by every instance and subclass and refilled on each apply, so one apply must finish
	 * before the next one starts.
	 */
	protected static final MutableAttributeSet SCRATCH_ATTRIBUTES = new SimpleAttributeSet();

	protected final Object attribute;

	protected final JTextPane pane;

	protected TextAttributeProperty(JTextPane pane, Object attribute)
	{
		this.attribute = attribute;
		this.pane = pane;
	}

	protected abstract void applyValue(Object value);

	public final void applyToSelection(Object value)
	{
		int startOffset = pane.getSelectionStart();
		int endOffset = pane.getSelectionEnd();
		applyToRange(value, startOffset, endOffset);
	}

	public final void applyToRange(Object value, int startOffset, int endOffset)
	{
		clearScratch();
		if (isUniform(value, startOffset, endOffset))
		{
			return;
		}

		applyValue(value);

		if (startOffset < endOffset)
		{
			// With replace false, the value is merged in and the other attributes of the range are
			// kept.
			pane.getStyledDocument().setCharacterAttributes(startOffset, endOffset - startOffset, SCRATCH_ATTRIBUTES,
					false);
		}
		else
		{
			// With no selection, JTextPane.setCharacterAttributes sets the input attributes, so
			// the value applies to the text typed next.
			pane.setCharacterAttributes(SCRATCH_ATTRIBUTES, false);
		}
	}

	public Object valueAt(int offset)
	{
		Element el = pane.getStyledDocument().getCharacterElement(offset);
		Object val = el.getAttributes().getAttribute(attribute);
		return val;
	}

	private static void clearScratch()
	{
		MutableAttributeSet toClear = SCRATCH_ATTRIBUTES;
		// Removing the set's own attributes from itself empties it.
		toClear.removeAttributes(SCRATCH_ATTRIBUTES);
	}

	// True when every character in the range already carries the given value
	public boolean isUniform(Object valObj, int startOffset, int endOffset)
	{
		// An empty range checks the character before the caret; at offset 0 nothing precedes it,
		// so this returns false and the value is applied.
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

		for (int i = startOffset; i < endOffset; i++)
		{
			Element el = pane.getStyledDocument().getCharacterElement(i);
			// Characters where both the wanted value and the attribute are absent count as
			// matching.
			if (valObj != null || el.getAttributes().getAttribute(attribute) != null)
			{
				if (ArrayUtils.xor(valObj == null, el.getAttributes().getAttribute(attribute) == null))
				{
					return false;
				}
				// containsAttribute compares by equals, so, for example, an Integer 12 matches a
				// stored 12.
				if (!el.getAttributes().containsAttribute(attribute, valObj))
				{
					return false;
				}
			}
		}
		return true;
	}

}
