package unnamed;

import java.util.ArrayList;

/**
 * One alphabet character with lower, upper and part lists that callers fill; reset empties all
 * three.
 */
public final class CharSymbol {
	private final char character;
	private final ArrayList lowerList = new ArrayList(), upperList = new ArrayList(), partList = new ArrayList();
	
	public CharSymbol(final char character) {
		this.character = character;
	}
	
	public final String asString() {
		return Character.toString(character);
	}
	
	public final boolean isLowerCase() {
		return Character.isLowerCase(character);
	}
	
	public final boolean isUpperCase() {
		return Character.isUpperCase(character);
	}
	
	public final char getCharacter() {
		return character;
	}
	
	public final ArrayList getLowerList() {
		return lowerList;
	}
	
	public final ArrayList getUpperList() {
		return upperList;
	}
	
	public final void reset() {
		upperList.clear();
		lowerList.clear();
		partList.clear();
	}

	public final ArrayList<ArrayList<FreehandPath>> getPartList() {
		return partList;
	}

	/**
	 * The strokes of the first drawn variant, so their count is the number of strokes the
	 * character is written with; empty before the index is built.
	 */
	public final ArrayList<FreehandPath> getStrokes() {
		return partList.isEmpty() ? new ArrayList<FreehandPath>() : (ArrayList<FreehandPath>) partList.get(0);
	}
}
