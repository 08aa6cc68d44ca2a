/*
 * Holds a list of CharacterStyle runs, an index and a line spacing, and can fill the runs by
 * parsing simple inline tags. parseMarkup removes the tags from a string and records one run for
 * each stretch of text between tags, styled by the tag state in force. The run lengths therefore
 * add up to the length of the returned plain text. copy and equals work run by run through
 * CharacterStyle.copy and sameRunAs.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

public final class RichText
{
	/**
	 * A raw list of CharacterStyle runs in text order; getRuns returns this live list.
	 */
	private final ArrayList runs;

	private int index;

	private float lineSpacing;

	public RichText()
	{
		runs = new ArrayList();

		index = 0;

		// Stays at -1 until setLineSpacing is called.
		lineSpacing = -1;
	}

	public final int getIndex()
	{
		return index;
	}

	public final void setIndex(int index)
	{
		this.index = index;
	}

	public final ArrayList getRuns()
	{
		return runs;
	}

	public final RichText copy()
	{
		RichText copy = new RichText();
		copy.index = index;
		copy.lineSpacing = lineSpacing;
		// Each run goes through CharacterStyle.copy rather than the copy sharing this list.
		for (CharacterStyle style : (ArrayList<CharacterStyle>)runs)
		{
			copy.runs.add(style.copy());
		}
		return copy;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof RichText))
		{
			return false;
		}

		RichText cs = (RichText)obj;
		// lineSpacing is not compared, so two texts that differ only in line spacing are equal.
		if (index != cs.index)
		{
			return false;
		}
		if (runs.size() != cs.runs.size())
		{
			return false;
		}

		for (int i = 0; i < runs.size(); i++)
		{
			if (!((CharacterStyle)runs.get(i)).sameRunAs(cs.runs.get(i)))
			{
				return false;
			}
		}

		return true;
	}

	// Splits simple markup (b/strong, i/em, sup, sub) into styled runs and returns the plain text
	public final String parseMarkup(String s, String fontFamily, int defaultFontSize, Color defaultFontColor)
	{
		// Discards earlier runs, so the runs describe only the most recently parsed string.
		runs.clear();

		StringBuilder retVal = new StringBuilder();

		boolean bold = false;
		boolean italic = false;
		boolean superscript = false;
		boolean subscript = false;

		StringBuilder currentRun = new StringBuilder();
		for (int i = 0; i < s.length(); i++)
		{
			char ch = s.charAt(i);

			if (ch == '<')
			{
				// A tag closes the pending text into a run styled with the flags as they stood
				// before this tag.
				if (currentRun.length() > 0)
				{
					CharacterStyle runStyle = new CharacterStyle();
					runStyle.setRunLength(currentRun.length());

					runStyle.setBold(bold);
					runStyle.setItalic(italic);
					runStyle.setSubscript(subscript);
					runStyle.setSuperscript(superscript);

					runStyle.setFontFamily(fontFamily);
					runStyle.setFontSize(defaultFontSize);
					runStyle.setColor(defaultFontColor);

					retVal.append(currentRun);

					runs.add(runStyle);
					currentRun.delete(0, currentRun.length());
				}

				// An unclosed '<' stops parsing, and everything from it onward is dropped from
				// both the result and the runs.
				int tend = s.indexOf(">", i);
				if (tend == -1)
				{
					break;
				}
				// Attributes are not split off, so a tag such as "b class=x" matches no name,
				// changes nothing and is removed silently like any unknown tag.
				String tagName = s.substring(i + 1, tend);

				// A leading slash turns the flag off; flags do not count nesting, so one closing
				// tag clears bold even after two opening tags.
				boolean newValue = true;
				if (tagName.startsWith("/"))
				{
					newValue = false;
					tagName = tagName.substring(1);
				}

				if ("b".equals(tagName) || "strong".equals(tagName))
				{
					bold = newValue;
				}
				else if ("i".equals(tagName) || "em".equals(tagName))
				{
					italic = newValue;
				}
				else if ("sup".equals(tagName))
				{
					superscript = newValue;
				}
				else if ("sub".equals(tagName))
				{
					subscript = newValue;
				}

				// Jumps to the '>', and the loop increment then moves past it.
				i = tend;
			}
			else
			{
				currentRun.append(ch);
			}
		}

		// Flushes the trailing text. For example, "H<sub>2</sub>O" yields "H2O" with three
		// one-character runs: plain, subscript, plain.
		if (currentRun.length() > 0)
		{
			CharacterStyle runStyle = new CharacterStyle();
			runStyle.setRunLength(currentRun.length());

			runStyle.setBold(bold);
			runStyle.setItalic(italic);
			runStyle.setSubscript(subscript);
			runStyle.setSuperscript(superscript);

			runStyle.setFontFamily(fontFamily);
			runStyle.setFontSize(defaultFontSize);
			runStyle.setColor(defaultFontColor);

			retVal.append(currentRun);

			runs.add(runStyle);
			currentRun.delete(0, currentRun.length());
		}

		return retVal.toString();
	}

	@Override
	public final String toString()
	{
		// The format is "{", the run count and ": ", then each run's toString and a closing brace.
		StringBuilder retVal = new StringBuilder("{").append(runs.size()).append(": ");
		for (CharacterStyle run : (ArrayList<CharacterStyle>)runs)
		{
			retVal.append(run.toString());
		}
		retVal.append('}');
		return retVal.toString();
	}

	public final float getLineSpacing()
	{
		return lineSpacing;
	}

	public final void setLineSpacing(float spacing)
	{
		lineSpacing = spacing;
	}

}
