package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Contains static methods and values for formatting IUPAC names.
 * 
 */
public final class IupacNames
{
	// ArrayList of Characters that represent vowels in the English alphabet.
	public static final ArrayList VOWELS = new ArrayList(6);
	
	// Maps characters that represent digits in plain text to superscript and subscript Unicode representations
	// of those digits, each wrapped in a Pair object.
	private static HashMap SCRIPT_MAP = new HashMap();
	
	/**
	 * Static initializer populates SCRIPT_MAP and VOWELS.
	 */
	static
	{
		// Order matters only for readers of the public list; lookups use contains, so 'y' counts
		// as a vowel when choosing whether to insert a joining 'a'.
		VOWELS.add(new Character('a'));
		VOWELS.add(new Character('e'));
		VOWELS.add(new Character('i'));
		VOWELS.add(new Character('o'));
		VOWELS.add(new Character('u'));
		VOWELS.add(new Character('y'));
		
		// Add mappings for digits.
		SCRIPT_MAP.put(new Character('0'), new Pair(new Character('\u2070'), new Character('\u2080')));
		// Digits one to three use the Latin-1 superscripts because the U+2070 block has no slots
		// for them; subscripts are all in U+2080 to U+2089.
		SCRIPT_MAP.put(new Character('1'), new Pair(new Character('\u00B9'), new Character('\u2081')));
		SCRIPT_MAP.put(new Character('2'), new Pair(new Character('\u00B2'), new Character('\u2082')));
		SCRIPT_MAP.put(new Character('3'), new Pair(new Character('\u00B3'), new Character('\u2083')));
		SCRIPT_MAP.put(new Character('4'), new Pair(new Character('\u2074'), new Character('\u2084')));
		SCRIPT_MAP.put(new Character('5'), new Pair(new Character('\u2075'), new Character('\u2085')));
		SCRIPT_MAP.put(new Character('6'), new Pair(new Character('\u2076'), new Character('\u2086')));
		SCRIPT_MAP.put(new Character('7'), new Pair(new Character('\u2077'), new Character('\u2087')));
		SCRIPT_MAP.put(new Character('8'), new Pair(new Character('\u2078'), new Character('\u2088')));
		SCRIPT_MAP.put(new Character('9'), new Pair(new Character('\u2079'), new Character('\u2089')));
	}
	
	/**
	 * Produces a Unicode string based on specially marked-up plain-text, utilizing the following rules:
	 * 
	 * <ul>
	 * <li>A run is opened by a slash, caret or underscore and closed by a tilde followed by the same character</li>
	 * <li>Digits within a caret run become superscript digits</li>
	 * <li>Digits within an underscore run become subscript digits</li>
	 * <li>A slash run only loses its markers</li>
	 * <li>A marker without a later closing sequence is kept as a plain character</li>
	 * </ul> 
	 * 
	 * @param str the specially marked-up String input
	 * @return the Unicode String without markup
	 */
	public static String toUnicodeScript(String str)
	{
		// Helper set which holds values relevant to character parsing. Contains the slash, circumflex and
		// underscore characters. 
		HashSet specialValues = new HashSet();
		specialValues.add(new Character('/'));
		specialValues.add(new Character('^'));
		specialValues.add(new Character('_'));
		
		// Buffer to which output characters are dumped.
		StringBuilder output = new StringBuilder();
		
		// Represents the context in which we are currently parsing characters. Can be a slash, circumflex or
		// underscore depending on what character sequence we are in, I.E. a sub/superscript or italic run.
		// When set to a literal zero, indicates that we are in no run at all.
		char context = '0';
		
		// Runs do not nest: opening a new marker replaces the context, and any escaped marker
		// resets it to none regardless of which run it closes.
		for (int ii = 0; ii < str.length(); ii++)
		{
			char curr;
			
			// A marker preceded by the escape closes the current run.
			if ((curr = str.charAt(ii)) == '~' && ii < str.length() - 1 &&
					specialValues.contains(str.charAt(ii + 1)))
			{
				// Leave the run.
				context = '0';
				
				// Skip the escaped marker.
				ii++;
			}
			
			// If the current character is a marker, open a run only if a closing sequence follows.
			else if (specialValues.contains(curr))
			{
				// Whether there is a later occurrence of the escape followed by this marker.
				boolean goodToGo = false;
				
				// The scan stops at the next bare copy of the same marker, so "^a^b~^" opens no
				// run at the first caret and keeps it as plain text.
				for (int jj = ii + 1; jj < str.length(); jj++)
				{
					char temp;
					
					// Stop looping if we encounter the same marker unescaped.
					if ((temp = str.charAt(jj)) == curr)
						break;
					
					// Keep looking unless this is the escape followed by the marker.
					else if (temp != '~' || jj >= str.length() - 1 || str.charAt(jj + 1) != curr)
						continue;
					
					// The run is closed later on.
					goodToGo = true;
					
					// Stops the inner loop.
					break;
				}
				
				// Open the run if it is closed later on.
				if (goodToGo)
					context = curr;
				
				// Otherwise keep the marker as a plain character.
				else
					output.append(curr);
			}
			
			// If we're in a run where the current character has a sub/superscript equivalent, output
			// the script version of the character instead of the normal version.
			else if ((context == '^' || context == '_')
					&& SCRIPT_MAP.containsKey(new Character(curr)))
			{
				// Retrieve the script-Map equivalent to the current character.
				Pair charPair = (Pair)SCRIPT_MAP.get(new Character(curr));
				
				// Set the current character to be the replacement character.
				curr = context == '^' ? ((Character)charPair.getFirst()).charValue() :
						((Character)charPair.getSecond()).charValue();
				
				// Only digits are mapped; letters and signs inside a caret or underscore run pass
				// through unchanged.
				output.append(curr);
			}
			
			else
			{
				output.append(curr);
			}
		}
		
		// An empty input gives an empty String; a null input throws when its length is read.
		return output.toString();
	}
	
	/**
	 * Translates a marked-up plain-text input string to an HTML string. A slash, caret or underscore opens an
	 * em, sup or sub tag when a tilde followed by the same character comes later; that tilde sequence closes
	 * the tag. Markers without such a closing sequence are kept as they are. If <code>includeGreek</code> is
	 * <tt>true</tt>, Greek letters are replaced by their HTML entities, and so are the epsilon symbol, the
	 * em dash and the bullet.
	 * 
	 * @param str the String to be translated
	 * @param includeGreek whether Greek letters and symbols should be replaced by HTML entities
	 * @return an HTML String
	 */
	public static String toHtml(String str, boolean includeGreek)
	{
		// Maps special markup characters to tag names.
		HashMap specialValues = new HashMap();
		specialValues.put(new Character('/'), "em");
		specialValues.put(new Character('^'), "sup");
		specialValues.put(new Character('_'), "sub");
		
		// String buffer to hold the output value.
		StringBuilder output = new StringBuilder();
		
		// Tags are emitted without balancing checks, so an escape closing a run that was never
		// opened still writes a closing tag, for example "~^" alone gives "</sup>".
		for (int ii = 0; ii < str.length(); ii++)
		{
			char curr;
			
			// A marker preceded by the escape closes the corresponding tag.
			if ((curr = str.charAt(ii)) == '~' && ii < str.length() - 1 &&
					specialValues.containsKey(new Character(str.charAt(ii + 1))))
			{
				// Close the HTML tag.
				output.append("</");
				// The escape and its marker are consumed together, so neither appears in the
				// output.
				output.append(specialValues.get(new Character(str.charAt(ii + 1))));
				output.append('>');
				
				// Skip the escaped marker.
				ii++;
			}
			
			// If the current character is a marker, open a tag only if a closing sequence follows.
			else if (specialValues.containsKey(new Character(curr)))
			{
				// Whether there is a later occurrence of the escape followed by this marker.
				boolean goodToGo = false;
				
				for (int jj = ii + 1; jj < str.length(); jj++)
				{
					char temp;
					
					// Stop looping if we encounter the same marker unescaped.
					if ((temp = str.charAt(jj)) == curr)
						break;
					
					// Keep looking unless this is the escape followed by the marker.
					else if (temp != '~' || jj >= str.length() - 1 || str.charAt(jj + 1) != curr)
						continue;
					
					// The tag is closed later on.
					goodToGo = true;
					
					// Exits the inner loop.
					break;
				}
				
				// Open the tag if it is closed later on.
				if (goodToGo)
				{
					// Open the HTML tag.
					output.append('<');
					output.append(specialValues.get(new Character(curr)));
					output.append('>');
				}
				
				// Otherwise keep the marker as a plain character.
				else
				{
					output.append(curr);
				}
			}
			
			else
			{
				output.append(curr);
			}
		}
		
		// Replace Greek characters and some symbols with their HTML entity equivalents if so requested.
		String outputStr = output.toString();
		
		// Entities are substituted after the tags are built, so the markers themselves are never
		// confused with replaced characters.
		if (includeGreek)
		{
			ArrayList substitutions = new ArrayList();
			
			// Get all Greek letters.
			GreekLetter[] allgl = GreekLetter.copyOfValues();
			
			for (int ii = 0; ii < allgl.length; ii++)
			{
				GreekLetter curr = allgl[ii];
				
				// Add a substitution rule for the lower case letter if the appropriate entity exists.
				if (curr.getLowerEntity() != null)
				{
					// Letters lacking an entity for a case are left as raw Unicode characters.
					substitutions.add(new Pair(Character.toString(curr.getLowerChar()), curr.getLowerEntity()));
				}
				
				// Add a substitution rule for the upper case letter if the appropriate entity exists.
				if (curr.getUpperEntity() != null)
				{
					substitutions.add(new Pair(Character.toString(curr.getUpperChar()), curr.getUpperEntity()));
				}
			}
			
			// Lunate epsilon, em dash and bullet are replaced in that order after the Greek
			// letters; the replacements contain only ASCII, so later rules cannot re-match earlier
			// output.
			substitutions.add(new Pair("\u03F5", "&varepsilon;"));
			substitutions.add(new Pair("\u2014", "&mdash;"));
			substitutions.add(new Pair("\u2022", "&bull;"));
			
			// For each substitution, replace all instances of match with target.
			for (Iterator iter = substitutions.iterator(); iter.hasNext(); )
			{
				Pair pair = (Pair)iter.next();
				
				// Replace each instance of the key value with the desired target.
				outputStr = outputStr.replace((CharSequence)pair.getFirst(),
						(CharSequence)pair.getSecond());
			}
		}
		
		return outputStr;
	}
	
	/**
	 * Splits the given text at dashes, which are dropped, and places each part that starts with a digit in
	 * square brackets.
	 * 
	 * @param number the text to be bracketed
	 * @return the parts joined without dashes, numeric parts in square brackets
	 */
	public static String bracketLocants(String number)
	{
		// Tokenizer used to break apart locant values.
		StringTokenizer locants = new StringTokenizer(number, "-");
		
		// String buffer that receives the final String value.
		StringBuilder output = new StringBuilder();
		
		// StringTokenizer drops empty tokens, so "1--2" gives "[1][2]" and a leading or trailing
		// dash adds nothing.
		while (locants.hasMoreTokens())
		{
			// Current token.
			String token = locants.nextToken();
			
			// If the token is numeric, bracket it.
			if (Character.isDigit(token.charAt(0)))
			{
				output.append('[');
				output.append(token);
				output.append(']');
			}
			
			// Otherwise, append it as is.
			else
			{
				output.append(token);
			}
		}
		
		return output.toString();
	}
	
	/**
	 * Provides the multiplicative prefix for the given number. Examples include "tri" for three, "tetr"
	 * for four, "hex" for six, "undec" for eleven or "pentacos" for twenty-five. One gives "mono".
	 * 
	 * @param n the multiplier, an integer 
	 * @param lead the prefix used for a ones digit of two; "di" becomes "do" for numbers larger than two
	 * @return the appropriate prefix
	 * @throws NomenclatureException if n is greater than 9999
	 */
	public static String multiplicativePrefix(int n, String lead) throws NomenclatureException
	{
		// Our output String.
		StringBuilder prefix = new StringBuilder();
		
		// Numbers greater than 9999 are not supported.
		if (n > 9999)
			throw new NomenclatureException("Cannot produce a numerical prefix greater than 9999.");
		
		// One has its own prefix.
		else if (n == 1)
			return "mono";
		
		// Parse out the digits we actually need to use here.
		int thousand = n / 1000;
		// Example: 1234 splits into thousand 1, hundred 2, ten 3, one 4. Only the upper bound is
		// checked, so zero gives an empty String and negative values give results from negative
		// digits.
		int hundred = n % 1000 / 100;
		int ten = n % 100 / 10;
		int one = n % 10;
		
		// *** Omit ones-place operations if the ones-place digit is zero, or if the ones-place digit is one and
		//     the tens-place digit is one 
		if (one != 0 && !(one == 1 && ten == 1))
			switch(one)
			{
				case 1:
					prefix.append("hen");
				break;
				
				// Use the lead, or "do" in place of "di" for numbers larger than two.
				case 2:
					// Example: 2 with lead "di" stays "di", while 12 with lead "di" gives "dodec".
					prefix.append("di".equals(lead) && n > 2 ? "do" : lead);
				break;
				
				case 3:
					prefix.append("tri");
				break;
				
				case 4:
					prefix.append("tetr");
				break;
				
				case 5:
					prefix.append("pent");
				break;
				
				case 6:
					prefix.append("hex");
				break;
				
				case 7:
					prefix.append("hept");
				break;
				
				case 8:
					prefix.append("oct");
				break;
				
				case 9:
					prefix.append("non");
				break;
			}
		
		// *** Tens place: multiples from thirty take "acont", ten takes "dec" and twenty takes "cos".
		if (ten != 0)
		{
			// The ones prefix is already in the buffer, so the tens part is appended after it,
			// giving "pentacos" for 25 and "tetratriacont" for 34.
			if (ten > 2)
			{
				// *** Join with an 'a' if the ones-place digit is above three and the prefix does not end with
				//     a vowel.
				if (one > 3 && prefix.length() != 0
						&& !VOWELS.contains(new Character(prefix.charAt(prefix.length() - 1))))
					prefix.append('a');
				
				// The recursive call is below ten, so it cannot throw.
				prefix.append(multiplicativePrefix(ten, lead)).append("acont");
			}
			
			else
			{
				// *** Join with an 'a' if the prefix is not empty, n is not 21 and the prefix does not end
				//     with a vowel. 
				if (prefix.length() != 0 && !(n == 21) &&
						!VOWELS.contains(new Character(prefix.charAt(prefix.length() - 1))))
				{
					// Twenty-one is excluded because "hen" joins "icos" directly as "henicos".
					prefix.append('a');
				}
				
				if (ten == 1)
				{
					// *** Eleven is "undec".
					if (one == 1)
						prefix.append("un");
					
					prefix.append("dec");
				}
				
				else if (ten == 2)
				{
					// *** Twenty and twenty-one take "icos".
					if (one < 2)
						prefix.append('i');
					
					// Example: 22 gives "docos" and 20 gives "icos" because the 'i' is added only
					// when the ones digit is zero or one.
					prefix.append("cos");
				}
			}
		}
		
		// *** Add hundreds to the end.
		if (hundred != 0)
		{
			// *** Join with an 'a' if the prefix has nonzero length and n != 101 and the character at the end
			//     of the prefix is a non-vowel. 
			if (n != 101 && prefix.length() != 0 &&
					!VOWELS.contains(new Character(prefix.charAt(prefix.length() - 1))))
				prefix.append('a');
			
			// *** Multiples of one hundred take "ct".
			if (hundred > 1)
				prefix.append(multiplicativePrefix(hundred, lead)).append(hundred > 3 ? "a" : "").append("ct");
			
			// *** One hundred is "hect".
			else
				prefix.append("hect");
		}
		
		// *** Add thousands to the end.
		if (thousand != 0)
		{
			// *** Join with an 'a' if the prefix has nonzero length and n != 1001 and the character at the
			//     end of the prefix is a non-vowel. 
			if (n != 1001 && prefix.length() != 0 &&
					!VOWELS.contains(new Character(prefix.charAt(prefix.length() - 1))))
				prefix.append('a');
			
			// *** Multiples of one thousand take "li".
			if (thousand > 1)
				prefix.append(multiplicativePrefix(thousand, lead)).append(thousand > 3 ? "a" : "").append("li");
			
			// *** One thousand is "kili".
			else
				prefix.append("kili");
		}
		
		// *** Return the completed prefix multiplier.
		return prefix.toString();
	}
	
	/**
	 * Returns the "-kis" form of the multiplicative prefix for <code>n</code>, such as "bis", "tris" or
	 * "tetrakis". "aki" is appended unless the prefix ends in i, then an s. Numbers below two give an empty
	 * String.
	 * 
	 * @param n the number to produce the prefix for
	 * @return the "-kis" form of the prefix
	 * @throws NomenclatureException if n is greater than 9999
	 */
	protected static String pluralMultiplier(int n) throws NomenclatureException
	{
		// Empty String for one element multipliers.
		if (n < 2)
			return "";
		
		// String buffer that contains the initial multiplicative prefix.
		StringBuilder multiplier = new StringBuilder(multiplicativePrefix(n, n > 10 ? "di" : "bi"));
		
		// The last character of the multiplier.
		final char last = multiplier.charAt(multiplier.length() - 1);
		
		// Add an aki to the end
		if (last != 'i')
			multiplier.append("aki");
		
		// Add an s to end
		multiplier.append('s');
		
		return multiplier.toString();
	}
	
	/**
	 * Returns the multiplying prefix for <code>n</code>: "bi", "ter", "quater" and so on up to "deci" for ten,
	 * otherwise the multiplicative prefix with an i appended unless it already ends in i. Zero and one give an
	 * empty String.
	 * 
	 * @param n the number to produce the prefix for
	 * @return the multiplying prefix
	 * @throws NomenclatureException if n is greater than 9999
	 */
	public static String multiplier(int n) throws NomenclatureException
	{
		switch (n)
		{
			case 0:
				return "";
			
			case 1:
				return "";
			
			case 2:
				return "bi";
				
			case 3:
				return "ter";
			
			case 4:
				return "quater";
			
			case 5:
				return "quinque";
			
			case 6:
				return "sexi";
			
			case 7:
				return "septi";
			
			case 8:
				return "octi";
			
			case 9:
				return "novi";
			
			case 10:
				return "deci";
			
			default:
				// Numbers above ten use the ordinary prefix with an 'i' appended, for example 11
				// gives "undeci".
				String multiplicative = multiplicativePrefix(n, "di");
				return multiplicative + (multiplicative.charAt(multiplicative.length() - 1) == 'i' ? "" : "i");
		}
	}
	
	/**
	 * Capitalizes the first lowercase letter of <code>root</code> that is outside a markup run and does not
	 * directly follow a digit or an apostrophe. Stops without change at the first capital letter other than H.
	 * A lowercase letter that starts no group name or multiplicative prefix and is followed by a hyphen within
	 * four characters is skipped up to that hyphen. <code>root</code> is modified in place.
	 * 
	 * @param root the text to capitalize
	 */
	public static void capitalizeFirst(StringBuilder root)
	{
		// Flag that indicates whether current text should be ignored.
		boolean tagEncountered = false;
		
		// True if the previous character was a digit.
		boolean lastWasDigit = false;
		
		// True if the previous character was a prime mark.
		boolean lastWasPrime = false;
		
		// The hyphen skip can advance the index past the current character, so the prime and digit
		// flags are then taken from the hyphen.
		for (int ii = 0; ii < root.length(); ii++)
		{
			// Current character.
			char curr = root.charAt(ii);
			
			// Markup characters start a run that is ignored.
			if (curr == '/' || curr == '^' || curr == '_')
				tagEncountered = true;
			
			// If we are outside a run and not directly after a digit or prime.
			if (!tagEncountered && !lastWasDigit && !lastWasPrime)
			{
				// Stop at the first capital letter other than H.
				if (curr != 'H' && curr >= 'A' && curr <= 'Z')
					return;
				
				// If the current character is lower case, we might want to capitalize it.
				if (curr >= 'a' && curr <= 'z')
				{
					// Helper boolean variables indicating whether we should capitalize and whether we 
					// have found a group name.
					boolean need = true, found = false;
					
					// List that holds possible group names and prefixes.
					ArrayList possibles = new ArrayList();
					
					// Add the names of all functional groups.
					for (FunctionalGroup fg : (ArrayList<FunctionalGroup>) FunctionalGroup.allGroups)
						possibles.add(fg.getName());
					
					// Fills the candidate list with group names and the prefixes for one to nine;
					// zero is left out because its prefix is an empty String.
					try
					{
						// Also add the multiplicative prefixes for one to nine.
						for (int jj = 1; jj < 10; jj++)
							possibles.add(multiplicativePrefix(jj, "di"));
					}
					
					// Cannot happen for values below ten.
					catch (NomenclatureException x)
					{
						x.printStackTrace();
					}
					
					// Search for a match.
					for (Iterator iter = possibles.iterator(); iter.hasNext(); )
					{
						// Get the replyName at each iterator's position.
						String replyName = (String)iter.next();
						
						// True if replyName is equal to the bit of root starting with current.
						if (root.length() >= ii + replyName.length() &&
								root.substring(ii, ii + replyName.length()).equals(replyName))
						{
							found = true;
						}
					}
					
					// If we didn't find any matches, look up to four characters ahead for a hyphen and
					// skip to it without capitalizing.
					if (!found)
					{
						// Searching from four downward lands on the farthest hyphen within range,
						// not the nearest.
						for (int jj = 4; jj > 0; jj--)
						{
							if (ii + jj < root.length() && root.charAt(ii + jj) == '-')
							{
								ii += jj;
								need = false;
								break;
							}
						}
					}
					
					// If we do need to capitalize, do so.
					if (need)
					{
						// Only one letter is ever capitalized; the loop ends right after.
						root.replace(ii, ii + 1, Character.toString(Character.toUpperCase(curr)));
						break;
					}
				}
			}
			
			// Closing brackets and hyphens end a run.
			if (curr == ')' || curr == ']' || curr == '}' || curr == '-')
				tagEncountered = false;
			
			lastWasDigit = Character.isDigit(curr);
			lastWasPrime = curr == '\'';
		}
	}
	
	/**
	 * Chooses which brackets a String s should use based on which bracket comes first in it. 
	 * 
	 * @param s the String to look for brackets in
	 * @param endsInAne if true, parentheses are always used
	 * @return the open and closed bracket values for this name
	 */
	protected static char[] chooseBrackets(String s, boolean endsInAne)
	{
		// Will receive open and closed brackets.
		char[] brackets = { '(', ')' };
		
		// If name must employ plain parentheses, do exactly that
		if (endsInAne)
			return brackets;
		
		// Look for brackets in s.
		final int paren = s.indexOf("(");
		// Square and curly positions matter only when a parenthesis is present; without one
		// parentheses are used even if other brackets appear.
		final int square = s.indexOf("[");
		final int curly = s.indexOf("{");
		
		// If no parentheses, use parentheses.
		if (paren == -1)
			brackets = new char[] { '(', ')' };
		
		else
		{
			// Used to figure out which type of brackets come first.
			int section = Integer.MAX_VALUE;
			
			if (paren != -1)
				section = Math.min(section, paren);
			if (square != -1)
				section = Math.min(section, square);
			if (curly != -1)
				section = Math.min(section, curly);
			
			// If a parenthesis comes first, use square brackets.
			if (section == paren)
				brackets = new char[] { '[', ']' };
				
				// If the select value is the first instance of a square bracket, use curly brackets.
			else if (section == square)
				brackets = new char[] { '{', '}' };
				
				// If the select value is the first instance of a curly bracket, use parentheses.
			else if (section == curly)
				brackets = new char[] { '(', ')' };
		}
		
		return brackets;
	}
	
	/**
	 * Given two locant positions, produces an ortho, meta or para descriptor followed by a dash, either as
	 * an italic letter such as "/m~/-" or as numeric locants such as "1,3-".
	 * 
	 * @param n1 the first locant
	 * @param n2 the second locant
	 * @param alwaysBracketed whether the italic letter form is used instead of numeric locants
	 * @return a descriptor value such as "/p~/-" or "1,4-"
	 */
	protected static String locantDescriptor(int n1, int n2, final boolean alwaysBracketed)
	{
		// String buffer that receives locant.
		StringBuilder descriptor = new StringBuilder();
		
		// Start an italic run.
		if (alwaysBracketed)
			descriptor.append('/');
		
		// String representing locant, ortho unless stated otherwise below.
		String locant = alwaysBracketed ? "o" : "1,2";
		
		// Ring distance 1 or 5 falls through as ortho, 2 or 4 is meta and 3 is para, as on a
		// six-membered ring; equal locants also give ortho.
		switch(Math.max(n1, n2) - Math.min(n1, n2))
		{
			// "meta" is "m" or "1,3".
			case 2: case 4:
				locant = alwaysBracketed ? "m" : "1,3";
			break;
			
			// "para" is "p" or "1,4".
			case 3:
				locant = alwaysBracketed ? "p" : "1,4";
			break;
		}
		
		// Add the locant value.
		descriptor.append(locant);
		
		if (alwaysBracketed)
		{
			// Close the italic run.
			descriptor.append("~/");
		}
		
		descriptor.append('-');
		
		return descriptor.toString();
	}
	
	/**
	 * Produces a parenthetical description of a charge. An empty string is produced if charge and chargeCount
	 * are zero and displayCounts is true. A nonzero chargeCount adds a bullet, preceded by the count if it is
	 * greater than one. If displayCounts is true, a nonzero charge is written as its rounded magnitude followed
	 * by its sign; otherwise the charge is written as a Roman numeral, or 0, preceded by a "-" character if it
	 * is negative.
	 * 
	 * @param charge the net overall charge to print
	 * @param chargeCount the number of charges
	 * @param displayCounts whether the charge is written as a number followed by its sign
	 * @return either an empty string or a parenthetical expression describing the charge
	 */
	protected static String formatCharge(final float charge, final int chargeCount, final boolean displayCounts)
	{
		// Whether an empty string should be produced.
		if (charge == 0f && chargeCount == 0 && displayCounts)
			return "";
		
		// Buffer to hold description of charge.
		StringBuilder desc = new StringBuilder();
		desc.append('(');
		
		if (chargeCount != 0)
		{
			// Only display charge count if there is more than one charge.
			if (chargeCount > 1)
				desc.append(chargeCount);
			
			desc.append('\u2022');
		}
		
		if (displayCounts)
		{
			if (charge != 0)
			{
				// Rounding the magnitude means a charge of 0.4 prints as "0+".
				desc.append(Math.round(Math.abs(charge)));
				desc.append(charge > 0 ? '+' : '-');
			}
		}
		
		else
		{
			if (charge < 0f)
				desc.append('-');
			
			// Example: -2 gives "(-II)" and zero gives "(0)" when counts are not displayed.
			desc.append(charge == 0f ? '0' : TextFormatter.toRoman(Math.round(Math.abs(charge))));
		}
		
		desc.append(')');
		
		return desc.toString();
	}
}
