/*
 * Builds a formula string for the current molecule and converts such ASCII formulas to HTML.
 * compute counts elements through ElementComposition, sums charge and radicals, optionally divides
 * everything by a common factor, then calls appendElement for each element. toHtml is static and
 * uses no instance state.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Molecular formula string, generated per the Hill system.
 */
public final class MolecularFormula extends AbstractDescriptor
{
	public static final Reference citation;
	private boolean spaced;
	private boolean reduced;
	
	static
	{
		citation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citation.addAuthor(new Author("Edwin", "A", "Hill"));
		citation.setTitle("On a System of Indexing Chemical Literature; Adopted by the Classification Division of the U. S. Patent Office.");
		citation.setVenue("J. Am. Chem. Soc.");
		citation.setYear(1900);
		citation.setVolume(22);
		citation.setStartPage(478);
		citation.setEndPage(494);
	}
	
	/**
	 * Creates a new molecular formula instance.
	 */
	public MolecularFormula()
	{
		super("Molecular Formula");
		// Spacing starts from the current preference and reduction starts off; both can be changed
		// through the setters before compute runs.
		this.spaced = Preferences.calculationMfUsespaces.value;
		this.reduced = false;
	}
	
	/**
	 * Appends the given element to the provided stringbuilder.
	 * 
	 * @param i index of element to process
	 * @param comp composition containing element
	 * @param sb stringbuilder
	 * @param factor reduction factor
	 */
	private void appendElement(int i, ElementComposition comp, StringBuilder sb, int factor)
	{
		final Element2 el = comp.getElements().get(i);
		int ct = comp.getCounts()[i];
		ArrayList<Pair<WeightedRange, Integer>> bondedAtoms = comp.getBondLists().get(i);
		// Atoms attributed to each bonded range are subtracted, so they appear only in the
		// bracketed entries; with a count of 5 and one range holding 2, the plain entry shows 3.
		for (Pair<WeightedRange, Integer> bonded : bondedAtoms)
			ct -= bonded.getSecond();
		if (ct > 0)
		{
			// Only the plain count is divided by factor, and a result of 1 prints the bare symbol.
			ct = ct / factor;
			sb.append(el.getSymbol() + (ct > 1 ? ct : "") + (spaced ? " " : ""));
		}
		// Each range entry prints as [index, symbol, count], showing the count only when it is
		// above 1, and is never divided by factor.
		for (Pair<WeightedRange, Integer> bonded : bondedAtoms)
			sb.append("[" + bonded.getFirst().getIndex() + el.getSymbol() + (bonded.getSecond() > 1 ? bonded.getSecond() : "") + "]" + (spaced ? " " : ""));
	}
	
	/**
	 * Converts the specified full (ASCII) molecular formula to an HTML formula.
	 * Various characters passed in in an ASCII project are converted into
	 * {@code HTML} equivalents. i.e. digits trailing a capital letter become
	 * subscripts (except when containing a '+', '-', or '*' character), and any
	 * '+' and/or '-' characters at the end of the string are converted into
	 * superscripts of the appropriate type.
	 *
	 * @param formula
	 *            formula to convert
	 * @return The equivalent HTML formula
	 */
	public static String toHtml(String formula)
	{
		StringBuilder result = new StringBuilder();
		StringBuilder subBuffer = new StringBuilder();
		StringBuilder superBuffer = new StringBuilder();
		String charge = null;
		
		int chargeIndex = formula.indexOf("+");
		if (chargeIndex == -1)
		{
			chargeIndex = formula.indexOf("-");
			// A hyphen counts as charge only if no closing brace follows it, so a negative number
			// inside braces stays in the base.
			if (formula.lastIndexOf('}') > chargeIndex)
				chargeIndex = -1;
		}
		if (chargeIndex == -1)
			chargeIndex = formula.indexOf("\u2013");
		final String formulaBase = formula.substring(0, chargeIndex == -1 ? formula.length() : chargeIndex);
		if (chargeIndex >= 0)
			charge = formula.substring(chargeIndex);
		
		final CharClass keyHelper = Helpers.keyHelper;
		
		boolean bracketMode = false;
		boolean inSuperscript = false;
		boolean inSkeleton = false;
		for (int i = 0; i < formulaBase.length(); ++i)
		{
			char c = formulaBase.charAt(i);
			// Digits outside braces are buffered until the next non-digit shows how to style them.
			if (!inSuperscript && Character.isDigit(c))
			{
				subBuffer.append(c);
			} else
			{
				if (subBuffer.length() > 0)
				{
					// After a '*' buffered digits are written plainly; otherwise they become a
					// superscript after '[' and a subscript elsewhere, so "[2C3]" gives
					// "<sup>2</sup>C<sub>3</sub>" with the brackets dropped.
					if (inSkeleton)
						result.append(subBuffer);
					else
					{
						String style = bracketMode ? "sup" : "sub";
						bracketMode = false;
						result.append("<" + style + ">").append(subBuffer).append("</" + style + ">");
					}
					subBuffer.setLength(0);
				}
				inSkeleton = false;
				if (c == '[')
				{
					if (subBuffer.length() > 0)
					{
						result.append("<sub>").append(subBuffer).append("</sub>");
						subBuffer.setLength(0);
					}
					bracketMode = true;
				} else if (c == ']')
				{
				} else if (c == '{')
					inSuperscript = true;
				else if (c == '}')
				{
					String superText = superBuffer.toString();
					// A brace group holding only an integer, optionally negative, is passed
					// through TextFormatter.toRoman before being superscripted.
					if (superText.matches("^[-]{0,1}[0-9]+$"))
						superText = TextFormatter.toRoman(Integer.parseInt(superText));
					
					result.append("<sup>").append(superText).append("</sup>");
					superBuffer.setLength(0);
					inSuperscript = false;
				} else if (inSuperscript)
					superBuffer.append(c);
				else if (c == UnicodeCharacter.BULLET.getCharacter())
					result.append("<sup>").append(c).append("</sup>");
				else if (c == '*')
				{
					// The digits after '*' stay inline, so "*2H2O" gives a bullet followed by
					// "2H<sub>2</sub>O".
					result.append(UnicodeCharacter.BULLET.getCharacter());
					inSkeleton = true;
				} else
					result.append(c);
			}
		}
		if (subBuffer.length() > 0)
			result.append("<sub>").append(subBuffer).append("</sub>");
		if (charge != null)
		{
			result.append("<sup>");
			// The sign moves after the rest of the charge text, so "+2" becomes "<sup>2+</sup>".
			for (int i = 1; i < charge.length(); ++i)
				result.append(charge.charAt(i));
			result.append(charge.charAt(0));
			result.append("</sup>");
		}
		return result.toString();
	}
	
	/**
	 * Spaced vs unspaced molecular formula generation.
	 * 
	 * @param spaced
	 *            new unspaced formula setting
	 */
	public final void setSpaced(boolean spaced)
	{
		this.spaced = spaced;
	}
	
	/**
	 * Reduced vs non-reduced molecular formula generation.
	 * 
	 * @param reduced
	 *            new reduced formula setting
	 */
	public final void setReduced(boolean reduced)
	{
		this.reduced = reduced;
	}
	
	@Override
	protected final Object compute()
	{
		ElementComposition comp = new ElementComposition(molecule);
		float charge = 0;
		int rcount = 0;
		for (Atom a : ElementComposition.reachedAtoms(molecule))
		{
			if (a.getCharge() != 0)
				charge += a.getCharge();
			rcount += a.getRadicalCount();
		}
		int factor = 1;
		if (reduced)
		{
			int[] intArr = comp.getCounts();
			// Charge magnitude and radical count join the element counts so that the reduction
			// divides them evenly too.
			if (charge != 0 || rcount != 0)
			{
				int[] tmpArr = new int[intArr.length + (charge != 0 ? 1 : 0) + (rcount != 0 ? 1 : 0)];
				for (int i = 0; i < intArr.length; ++i)
					tmpArr[i] = intArr[i];
				int index = intArr.length;
				if (charge != 0)
					tmpArr[index++] = Math.round(Math.abs(charge));
				if (rcount != 0)
					tmpArr[index] = rcount;
				intArr = tmpArr;
			}
			
			if (intArr != null && intArr.length != 0)
			{
				// The factor is the gcd of all values and becomes 1 as soon as any value is 1;
				// counts 6, 12 and 6 give 6, producing CH2O.
				factor = intArr[0];
				for (int value : intArr)
				{
					if (value == 1)
					{
						factor = 1;
						break;
					}
				}
				if (factor != 1)
				{
					for (int i = 1; i < intArr.length; ++i)
					{
						if (factor == 1)
							break;
						factor = ArrayUtils.gcd(factor, intArr[i]);
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		// When carbon is present, carbon and then hydrogen come first and the other elements
		// follow in composition order; without carbon, composition order is kept throughout.
		if (comp.getElements().contains(Element2.CARBON))
		{
			appendElement(comp.getElements().indexOf(Element2.CARBON), comp, sb, factor);
			if (comp.getElements().contains(Element2.HYDROGEN))
				appendElement(comp.getElements().indexOf(Element2.HYDROGEN), comp, sb, factor);
			for (int i = 0; i < comp.getElements().size(); ++i)
			{
				Element2 el = comp.getElements().get(i);
				if (el != Element2.CARBON && el != Element2.HYDROGEN)
					appendElement(i, comp, sb, factor);
			}
		} else
		{
			for (int i = 0; i < comp.getElements().size(); ++i)
				appendElement(i, comp, sb, factor);
		}
		// One bullet is written per radical left after dividing the radical count by factor.
		for (int i = 0; i < rcount / factor; ++i)
			sb.append(UnicodeCharacter.BULLET.getCharacter());
		if (charge != 0)
			sb.append(ChargeLabel.formatCharge((charge / factor), true, true, false));
		// Spaced mode leaves a trailing space after the last entry, which is removed here.
		if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ' ')
			sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}
}
