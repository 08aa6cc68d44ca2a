/*
 * Splits label text into TextLabel tokens in one of two ways: `read` recognises element symbols,
 * abbreviations, digits, brackets and signs, while `wrapLines` cuts styled text at spaces and at
 * style-run boundaries. Both calls clear and refill the shared `tokens` and `extraTokens` lists.
 * Both also count blank lines and store that count as the newline count on the first token of the
 * next non-empty line. `countTokens` supports `read` by measuring how many element symbols and
 * digit runs a matched abbreviation spans. The inherited writer hooks are overridden to do nothing
 * or return empty strings.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class LabelParser extends SmilesWriter {

	/**
	 * Matches greedily, trying a three-, then two-, then one-character symbol, and counts a run of
	 * digits as one token. It returns -1 on null or on any character that starts no symbol, and 0
	 * on an empty string. For example, "CH3", where neither "CH3" nor "CH" is a key but "C" and
	 * "H" are, gives 3.
	 */
	public static int countTokens(String formula) {
		if(formula == null) return -1;
		
		int tokens = 0, i;
		for(i = 0; i < formula.length(); i++) {
			if(Character.isDigit(formula.charAt(i))) {
				while(i + 1 < formula.length() && Character.isDigit(formula.charAt(i + 1))) i++;
			}
			else if(i < formula.length() - 2 && ElementRegistry.bySymbol.containsKey(formula.substring(i, i + 3))) {
				i += 2;
			}
			else if(i < formula.length() - 1 && ElementRegistry.bySymbol.containsKey(formula.substring(i, i + 2))) {
				i += 1;
			}
			else if(ElementRegistry.bySymbol.containsKey(Character.toString(formula.charAt(i)))) {
				
			}
			else return -1;
			tokens++;
		}
		return tokens;
	}
	
	public LabelParser() {
		super(null);
		tokens = new ArrayList();
	}
	
	@Override
	protected final void assignStereo(ArrayList atoms, ArrayList bonds) {
	}
	
	@Override
	protected final void preProcess() {
	}

	@Override
	protected final void postProcess() {
	}

	@Override
	protected final void parseLine(final StringReader stringreader) {
	}
	
	/**
	 * Returns the inverse, so the calls `negate(! parentheses.isEmpty())` are true exactly when no
	 * bracket is open.
	 */
	private static boolean negate(boolean x) {
		return x == false;
	}
	
	@Override
	protected final String atomSymbol(final Atom atom) {
		return "";
	}

	@Override
	protected final String ringNumberLabel(final int ringNumber, final boolean bond) {
		return "";
	}

	@Override
	protected final String bondSymbol(final Bond bond) {
		return "";
	}

	@Override
	protected final String terminator() {
		return "";
	}
	
	@Override
	public final void handleEvent(final AppFrame appFrame, final FormPanel formPanel) {
	}
	
	/**
	 * The getter hands out this list itself, so a later `read` or `wrapLines` clears what callers
	 * hold.
	 */
	private final ArrayList tokens;
	
	public final ArrayList getTokens() {
		return tokens;
	}
	
	/** The tokens made of text that matched no symbol, group or sign (also kept in the tokens). */
	private final ArrayList extraTokens = new ArrayList();
	
	public final ArrayList getExtraTokens() {
		return extraTokens;
	}
	
	/**
	 * Walks the style runs in order, each covering getRunLength characters from `start`, clipped
	 * to the line end. A space always becomes its own token. Characters past the last run produce
	 * no token. The run list is copied because runs used by a line are removed, so the next line
	 * starts at the next unused run.
	 */
	public final void wrapLines(final InputSource inputsource, final RichText richtext) 
		throws IOException {
		clearAll();
		tokens.clear();
		extraTokens.clear();
		int l = 0;
		ArrayList runs = new ArrayList(richtext.getRuns());
		BufferedReader reader = inputsource.getReader();
		String input;
		while ((input = reader.readLine()) != null) {
			// Blank lines are counted so the next non-empty line can record them. With lines "A",
			// "", "B", token "B" gets 2 newlines.
			if(input.length() == 0) {
				l++;
			}
			else {
				int runCounter = 0;
				ArrayList newTokens = new ArrayList();
				int start = 0;
				for(Iterator runIterator = runs.iterator(); runIterator.hasNext(); ) {
					CharacterStyle style = (CharacterStyle)runIterator.next();
					int stop = start + style.getRunLength();
					if(stop > input.length()) stop = input.length();
					int pos = start;
					for(int i = start; i < stop; i++) {
						if(input.charAt(i) == ' ') {
							if(pos != i)
								newTokens.add(new TextLabel(input.substring(pos, i), style));
							newTokens.add(new TextLabel(" ", style));
							pos = i + 1;
						}
					}
					if(pos != stop) {
						newTokens.add(new TextLabel(input.substring(pos, stop), style));
					}
					start += style.getRunLength();
					runCounter++;
					if(stop == input.length()) break;
				}
				// Removing from the highest index down drops the first runCounter runs without
				// shifting the indices still to be removed. A run that reached past the line end
				// is dropped whole.
				for(int i = runCounter - 1; i >= 0; i--) {
					runs.remove(i);
				}
				if(! newTokens.isEmpty()) {
					if(l > 0) ((TextLabel)newTokens.get(0)).setNewlines(l);
				}
				l = 1;
				tokens.addAll(newTokens);
			}
		}
		if(! tokens.isEmpty()) {
			// Index 0 splits the first token into its first character and the rest: "abc" becomes
			// "a" and "bc". Index 2 splits the last token before the first token with newlines
			// into all-but-last and last character: "abc" becomes "ab" and "c". Each token here
			// has at least one character, because only non-empty substrings or " " are added.
			switch(richtext.getIndex()) {
			case 0:
				if(((TextLabel)tokens.get(0)).getText().length() != 1) {
					TextLabel token = (TextLabel)tokens.remove(0);
					TextLabel token1 = new TextLabel(token.getText().substring(0, 1), token.getStyle());
					TextLabel token2 = new TextLabel(token.getText().substring(1, token.getText().length()), 
						token.getStyle());
					tokens.add(0, token1);
					tokens.add(1, token2);
				}
				break;

			case 1:
				break;

			case 2:
				int k = -1;
				for(int i1 = 0; i1 < tokens.size(); i1++)
				 {
					if(((TextLabel)tokens.get(i1)).getNewlines() > 0) {
						k = i1 - 1;
						break;
					}
				}

				// This applies when no token has newlines, and also when the very first token
				// does, since then k is set to -1.
				if(k == -1) k = tokens.size() - 1;
				if(((TextLabel)tokens.get(k)).getText().length() != 1) {
					TextLabel token3 = (TextLabel)tokens.remove(k);
					TextLabel token4 = new TextLabel(token3.getText().substring(0, token3.getText().length() - 
						1), token3.getStyle());
					// The newline count stays with the first part, which stands where the original
					// token began.
					token4.setNewlines(token3.getNewlines());
					TextLabel token5 = new TextLabel(token3.getText().substring(token3.getText().length() - 1, 
						token3.getText().length()), token3.getStyle());
					tokens.add(k, token4);
					tokens.add(k + 1, token5);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public final void read(final InputSource inputSource) {
		try {
			if(inputSource == null) {
				throw new InvalidInputException();
			}
			clearAll();
			tokens.clear();
			extraTokens.clear();
			int l = 0;
			BufferedReader reader = inputSource.getReader();
			String line;
			while ((line = reader.readLine()) != null) {
				if(line.length() == 0) {
					l++;
				}
				else {
					int tokenCount = 0;
					ArrayList newTokens = new ArrayList();
					Stack parentheses = new Stack();
					// `k3` is the start of pending unrecognised text, or -1 when there is none.
					// `k4` counts down the tokens left inside a multi-token abbreviation. `i4` is
					// the scan position, and `iLen` is how far to advance.
					int k3 = -1;
					int k4 = -1;
					int i4 = 0;
					int iLen;
					do {
						iLen = 1;
						char ch = line.charAt(i4);
						int newTokenCount = newTokens.size();
						if(ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z') {
							int start = i4;
							String s = line;
							char ch2 = line.charAt(start);
							String symbol = null;
							if(start < s.length() - 2 && 
									ElementRegistry.bySymbol.containsKey(s.substring(start, start + 3))) {
								symbol = s.substring(start, start + 3);
							}
							else if(start < s.length() - 1 &&
									ElementRegistry.bySymbol.containsKey(s.substring(start, start + 2))) {
								symbol = s.substring(start, start + 2);
							}
							else if(ElementRegistry.bySymbol.containsKey(Character.toString(ch2))) {
								symbol = Character.toString(ch2);
							}		
							String label = null;
							// Keeps the longest name matching at `start` that its priority allows.
							// Priority above 1 always qualifies. Priority 1 needs the line end, a
							// following non-letter, or the line start. Priority 0 needs the name
							// to be the whole line. "D" and "T" qualify whenever they match, but
							// being one character they only win while no label is chosen.
							for (String l2 : (ArrayList<String>) AbbreviationEntry.allNames()) {
								String sub;
								if (start + l2.length() <= s.length() && 
									l2.equals(sub = s.substring(start, start + l2.length())) && 
									(label == null || l2.length() > label.length())) {
									AbbreviationEntry fg = AbbreviationEntry.find(l2);
									if (fg.getPriority() > 1 || 
										fg.getPriority() == 1 
											&& (start + l2.length() == s.length() 
											|| !Character.isLetter(s.charAt(start + l2.length())) 
											|| start == 0) 
										|| fg.getPriority() == 0 
										&& l2.length() == s.length()) {
										label = sub;
									}
									if("D".equals(l2) || "T".equals(l2)) {
										if(l2.equals(sub)) {
											label = sub;
										}
									}
								}
							}
							Pair labelPair = null;
							// A null label gives -1. A label spanning at most one token is emitted
							// as itself, or as the symbol when that is at least as long. Otherwise
							// only the element symbol is emitted and the span is kept. For
							// example, a label spanning 3 tokens stores 3 on the token, and `k4`
							// becomes 2.
							int s_count = countTokens(label);
							if(label != null && s_count <= 1) {
								if(symbol != null && 
									label.length() <= symbol.length()) {
									labelPair = new Pair(Integer.valueOf(-1), symbol);
								}
								else {
									labelPair = new Pair(Integer.valueOf(-1), label);
								}
							}
							else {
								labelPair = new Pair(Integer.valueOf(s_count), symbol);
							}
							String s4;
							if((s4 = (String)labelPair.getSecond()) != null) {
								boolean parenthesized;
								// The flag is true outside an abbreviation span or for a line's
								// sole first token. Hydrogen clears it unless it is the second
								// token, and the token gets it only when no bracket is open.
								parenthesized = (k4 <= 0) || 
									(newTokens.size() == 1 && k4 > 0);
								boolean left;
								left = s4.equals(Element2.HYDROGEN.getSymbol()) && 
																	tokenCount != 1;
								if(parenthesized && ! left) {
									parenthesized = true;
								}
								else {
									parenthesized = false;
								}
								TextLabel token = new TextLabel(s4, false, false, 
									parenthesized && negate(! parentheses.isEmpty()));
								if(((Integer)labelPair.getFirst()).intValue() > 1) {
									k4 = ((Integer)labelPair.getFirst()).intValue();
									token.setIndex(k4);
								}
								k4--;
								newTokens.add(token);
								// A letter that starts no symbol or label leaves `iLen` at 1 and
								// only marks where unknown text begins.
								iLen = s4.length();
								tokenCount++;
							}
							else if(k3 == -1) {
								k3 = i4;
							}
						}
						else if(ch >= '0' && ch <= '9') {
							String s3 = readDigits(line, i4);
							boolean flag4 = true;
							// Digits following a superscript token, with no unknown text pending,
							// are merged in front of that token's text and keep its style.
							if(!newTokens.isEmpty())
							{
								TextLabel token = (TextLabel)newTokens.get(newTokens.size() - 1);
								if(token.getStyle().isSuperscript() && k3 == -1) {
									newTokens.remove(newTokens.size() - 1);
									newTokens.add(new TextLabel((new StringBuilder()).append(s3).append(token.getText()).toString(), token
										.getStyle()));
									flag4 = false;
								}
							}
							if(flag4) {
								newTokens.add(new TextLabel(s3, i4 == 0, i4 != 0, false));
							}
							iLen = s3.length();
						}
						else {
							// The extra character codes are grouped with '+', '-' or '.' and get
							// the same flags.
							switch(ch) {
							case 40: // '('
								TextLabel parenOpen = new TextLabel(Character.toString(ch), false, false, 
									negate(! parentheses.isEmpty()));
								newTokens.add(parenOpen);
								// '(' , '[' and '{' share one stack, so a closer of any kind pairs
								// with the most recent opener: in "[(]" the ']' pairs with '('.
								parentheses.push(parenOpen);
								break;

							case 41: // ')'
								TextLabel parenClose = new TextLabel(Character.toString(ch), false, false, false);
								newTokens.add(parenClose);
								// An unmatched closer is still emitted but stays unlinked.
								if(! parentheses.isEmpty()) {
									TextLabel parenOpenFind = (TextLabel)parentheses.pop();
									parenOpenFind.setParent(parenClose);
									parenClose.setParent(parenOpenFind);
								}
								break;

							case 43: // '+'
							case 8853: 
								newTokens.add(new TextLabel(Character.toString(ch), true, false, false));
								break;

							case 45: // '-'
							case 8211: 
							case 8212: 
							case 8854: 
								newTokens.add(new TextLabel(Character.toString(ch), true, false, false));
								break;

							case 61: // '='
								newTokens.add(new TextLabel(Character.toString(ch), false, false, false));
								break;

							case 91: // '['
							case 123: // '{'
								TextLabel curlyOpen = new TextLabel(Character.toString(ch), false, false, 
									negate(! parentheses.isEmpty()));
								newTokens.add(curlyOpen);
								parentheses.push(curlyOpen);
								break;

							// Any other character starts pending unknown text if none is pending.
							// Characters after it just extend that text.
							default: 
								if(k3 == -1) {
									k3 = i4;
								}
								break;

							case 32: // ' '
							case 46: // '.'
							case 8226: 
								newTokens.add(new TextLabel(Character.toString(ch), false, false, false));
								break;

							case 34: // '"'
							case 39: // '\''
								newTokens.add(new TextLabel(Character.toString(ch), false, false, false));
								break;

							case 35: // '#'
								newTokens.add(new TextLabel(Character.toString(ch), false, false, false));
								break;

							case 36: // '$'
								newTokens.add(new TextLabel(Character.toString(ch), false, false, false));
								break;

							case 93: // ']'
							case 125: // '}'
								TextLabel curlyClose = new TextLabel(Character.toString(ch), false, false, false);
								newTokens.add(curlyClose);
								if(! parentheses.isEmpty()) {
									TextLabel parenOpenFind = (TextLabel)parentheses.pop();
									parenOpenFind.setParent(curlyClose);
									curlyClose.setParent(parenOpenFind);
								}
								break;
							}
						}
						// a recognised token ends any pending unknown text, which is inserted before it
						if(newTokens.size() != newTokenCount && k3 != -1) {
							String label = line.substring(k3, i4);
							newTokens.add(newTokenCount, 
								new TextLabel(label, false, false, negate(! 
							parentheses.isEmpty())));
							// The unknown text is also recorded in `extraTokens` and reported as a
							// problem at its start offset.
							extraTokens.add(newTokens.get(newTokenCount));
							addProblem(new Problem("Unknown Token: " + label, 1, k3));
							k3 = -1;
						}
					} while((i4 += iLen) < line.length());

					// Unknown text still pending at the line end is emitted after everything else.
					if(k3 != -1) {
						String label = line.substring(k3, i4);
						newTokens.add(new TextLabel(label, false, false, negate(! 
							parentheses.isEmpty())));
						extraTokens.add(newTokens.get(newTokens.size() - 1));
						addProblem(new Problem("Unknown Token: " + label, 1, k3));
					}
					if(newTokens.isEmpty()) {
						newTokens.add(new TextLabel(line, false, false, false));
					}
					if(! newTokens.isEmpty()) {
						if(l > 0) ((TextLabel)newTokens.get(0)).setNewlines(l);
					}
					l = 1;
					tokens.addAll(newTokens);
				}
			}
			// The source is closed only when reading completes without an exception.
			inputSource.close();
		}
		catch(Throwable thrown) {
			// Every failure, checked or not, including IOException from reading, leaves this
			// method unwrapped.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at run time, so a checked exception passes without a cast
		// failure or a `throws` clause. The declared RuntimeException return type only lets
		// callers write `throw`.
		throw (T) thrown;
	}
}
