/*
 * Builds a fixed alphabet of CharSymbol objects and sorts them into overlapping groups: upper-case
 * letters, lower-case letters, digits, three seed characters supplied by the caller, and
 * combinations of these. The constructor fills every group once. The getters then hand out the
 * groups themselves, and getCharMap gives a lookup from a character to its symbol across the all
 * group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class CharAlphabet {
	
	private final GroupedList all;
	private final GroupedList upper;
	private final GroupedList lowerAlnum;
	private final GroupedList lower;
	private final GroupedList digits;
	private final GroupedList seed;
	private final GroupedList digitsAndSeed;
	private final GroupedList special;
	private final GroupedList withoutSeed;
	private final GroupedList lowerDigits;
	private final GroupedList seedDigits;
	
	/**
	 * Holds every group in the order the constructor registers it, from all first to seedDigits
	 * last; getSets returns this list.
	 */
	private final ArrayList sets = new ArrayList();
	private final HashMap index = new HashMap();
	
	/**
	 * seedChars must have length at least three, or reading it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public CharAlphabet(char[] seedChars) {
		sets.add(all = new GroupedList());
		sets.add(upper = new GroupedList());
		sets.add(lowerAlnum = new GroupedList());
		sets.add(lower = new GroupedList());
		sets.add(digits = new GroupedList());
		sets.add(seed = new GroupedList());
		sets.add(digitsAndSeed = new GroupedList());
		sets.add(special = new GroupedList());
		sets.add(withoutSeed = new GroupedList());
		sets.add(lowerDigits = new GroupedList());
		sets.add(seedDigits = new GroupedList());
		
		for (int i = 'A'; i <= 'Z'; i++) {
			upper.add(new CharSymbol((char) i));
			if (i == 'I')
				special.add(upper.get(upper.size() - 1));
		}
		
		for (int i = 'a'; i <= 'z'; i++) {
			lower.add(new CharSymbol((char) i));
			if (i == 't')
				special.add(lower.get(lower.size() - 1));
		}
		
		for (int i = '0'; i <= '9'; i++) {
			digits.add(new CharSymbol((char) i));
		}
		// only the first three seed characters are taken
		for (int i = 0; i < 3; i++) {
			seed.add(new CharSymbol(seedChars[i]));
		}
		
		lowerAlnum.addAll(lower);
		lowerAlnum.addAll(digits);
		lowerAlnum.addAll(seed);
		digitsAndSeed.addAll(digits);
		digitsAndSeed.addAll(seed);
		
		all.addAll(upper);
		all.addAll(lowerAlnum);
		// withoutSeed is built from all, so all must be filled before this step, and seed is then
		// taken out of it.
		withoutSeed.addAll(all);
		withoutSeed.removeAll(seed);
		
		lowerDigits.addAll(lower);
		lowerDigits.addAll(digits);
		seedDigits.addAll(seed);
		seedDigits.addAll(digits);
		
		// Keys are the symbols' characters; a character that occurs twice in all keeps only the
		// symbol put last.
		for (CharSymbol symbol : (Iterable<CharSymbol>) all) {
			index.put(symbol.getCharacter(), symbol);
		}
	}
	
	public final GroupedList getAll() {
		return all;
	}
	
	public final GroupedList getUpper() {
		return upper;
	}
	
	public final GroupedList getLowerAlnum() {
		return lowerAlnum;
	}
	
	public final GroupedList getLower() {
		return lower;
	}
	
	public final GroupedList getDigits() {
		return digits;
	}
	
	public final GroupedList getSeed() {
		return seed;
	}
	
	public final GroupedList getDigitsAndSeed() {
		return digitsAndSeed;
	}
	
	public final GroupedList getSpecial() {
		return special;
	}
	
	public final HashMap getCharMap() {
		return index;
	}
	
	public final ArrayList<GroupedList> getSets() {
		return sets;
	}

	/**
	 * Every symbol but the seed characters: what can stand at the end of a drawn bond.
	 */
	public final GroupedList getEdgeChoices() {
		return withoutSeed;
	}

	/**
	 * The seed characters and the digits: what can stand below the baseline as a subscript.
	 */
	public final GroupedList getSubscriptChoices() {
		return seedDigits;
	}
	
	public final GroupedList getDescenderChoices() {
		return lowerDigits;
	}
	
}
