/*
 * Builds a fixed palette of letterlike symbols: the constructor passes the workspace, the display
 * and two integers to the base class, then appends one entry per symbol in a set order. Nearly
 * every entry is made by createItem from a LetterlikeSymbol constant, and two are made by
 * createButton from the symbol's string form and an explicit label.
 */
package unnamed;

public final class LetterlikeSymbolTemplate extends SymbolTemplateBase {
	public LetterlikeSymbolTemplate(final Workspace document, final CharacterDisplay display) {
		// The two integers go to the base constructor exactly as written; Java runs this call
		// before any add below, so the base is fully set up before the first entry arrives.
		super(document, display, 7, 8);
		// Fifty-six entries follow, each added in its own call, and the sequence of these calls is
		// the sequence in which the base receives them, so inserting, removing or moving a line
		// changes that order.
		this.add(createItem(LetterlikeSymbol.ACCOUNT_OF));
		this.add(createItem(LetterlikeSymbol.ADDRESSED_TO_THE_SUBJECT));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_C));
		this.add(createItem(LetterlikeSymbol.DEGREE_CELSIUS));
		this.add(createItem(LetterlikeSymbol.CENTRE_LINE_SYMBOL));
		this.add(createItem(LetterlikeSymbol.CARE_OF));
		this.add(createItem(LetterlikeSymbol.CADA_UNA));
		this.add(createItem(LetterlikeSymbol.EULER_CONSTANT));
		this.add(createItem(LetterlikeSymbol.SCRUPLE));
		this.add(createItem(LetterlikeSymbol.DEGREE_FAHRENHEIT));
		this.add(createItem(LetterlikeSymbol.SCRIPT_SMALL_G));
		// Unlike its neighbours, this entry goes through createButton with the symbol's toString
		// text, and its label is given here explicitly as Script Capital H instead of being left
		// to createItem.
		this.add(createButton(LetterlikeSymbol.HAMILTONIAN.toString(), "Script Capital H"));
		this.add(createItem(LetterlikeSymbol.BLACK_LETTER_CAPITAL_H));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_H));
		this.add(createItem(LetterlikeSymbol.PLANCK_CONSTANT));
		this.add(createItem(LetterlikeSymbol.PLANCK_CONSTANT_OVER_TWO_PI));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_I));
		this.add(createItem(LetterlikeSymbol.BLACK_LETTER_CAPITAL_I));
		// Follows the same pattern as the Script Capital H entry: createButton with the toString
		// text and an explicit label, here Script Capital L.
		this.add(createButton(LetterlikeSymbol.LAGRANGIAN.toString(), "Script Capital L"));
		this.add(createItem(LetterlikeSymbol.SCRIPT_SMALL_L));
		this.add(createItem(LetterlikeSymbol.L_B_BAR_SYMBOL));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_N));
		this.add(createItem(LetterlikeSymbol.NUMERO_SIGN));
		this.add(createItem(LetterlikeSymbol.SOUND_RECORDING_COPYRIGHT));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_P));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_P));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_Q));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_R));
		this.add(createItem(LetterlikeSymbol.BLACK_LETTER_CAPITAL_R));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_R));
		this.add(createItem(LetterlikeSymbol.PRESCRIPTION_TAKE));
		this.add(createItem(LetterlikeSymbol.RESPONSE));
		this.add(createItem(LetterlikeSymbol.SERVICE_MARK));
		this.add(createItem(LetterlikeSymbol.TELEPHONE_SIGN));
		this.add(createItem(LetterlikeSymbol.TRADE_MARK_SIGN));
		this.add(createItem(LetterlikeSymbol.VERSICLE));
		this.add(createItem(LetterlikeSymbol.DOUBLE_STRUCK_CAPITAL_Z));
		this.add(createItem(LetterlikeSymbol.OUNCE_SIGN));
		this.add(createItem(LetterlikeSymbol.OHM_SIGN));
		this.add(createItem(LetterlikeSymbol.INVERTED_OHM_SIGN));
		this.add(createItem(LetterlikeSymbol.BLACK_LETTER_CAPITAL_Z));
		this.add(createItem(LetterlikeSymbol.TURNED_GREEK_SMALL_LETTER_IOTA));
		this.add(createItem(LetterlikeSymbol.KELVIN_SIGN));
		this.add(createItem(LetterlikeSymbol.ANGSTROM_SIGN));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_B));
		this.add(createItem(LetterlikeSymbol.BLACK_LETTER_CAPITAL_C));
		this.add(createItem(LetterlikeSymbol.ESTIMATED_SYMBOL));
		this.add(createItem(LetterlikeSymbol.SCRIPT_SMALL_E));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_E));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_F));
		this.add(createItem(LetterlikeSymbol.TURNED_CAPITAL_F));
		this.add(createItem(LetterlikeSymbol.SCRIPT_CAPITAL_M));
		this.add(createItem(LetterlikeSymbol.SCRIPT_SMALL_O));
		this.add(createItem(LetterlikeSymbol.INFORMATION_SOURCE));
		this.add(createItem(LetterlikeSymbol.ROTATED_CAPITAL_Q));
		this.add(createItem(LetterlikeSymbol.FACSIMILE_SIGN));
	}
}
