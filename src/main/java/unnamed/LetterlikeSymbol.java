package unnamed;

/**
 * The characters of the Unicode Letterlike Symbols block that the letterlike palette offers, each
 * standing for its UnicodeCharacter.
 */
public enum LetterlikeSymbol {
    /**
     * Declaration order fixes ordinal() and the order of values(), so reordering the constants
     * changes both.
     */
    ACCOUNT_OF(UnicodeCharacter.ACCOUNT_OF),
    ADDRESSED_TO_THE_SUBJECT(UnicodeCharacter.ADDRESSED_TO_THE_SUBJECT),
    DOUBLE_STRUCK_CAPITAL_C(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_C),
    DEGREE_CELSIUS(UnicodeCharacter.DEGREE_CELSIUS),
    CENTRE_LINE_SYMBOL(UnicodeCharacter.CENTRE_LINE_SYMBOL),
    CARE_OF(UnicodeCharacter.CARE_OF),
    CADA_UNA(UnicodeCharacter.CADA_UNA),
    EULER_CONSTANT(UnicodeCharacter.EULER_CONSTANT),
    SCRUPLE(UnicodeCharacter.SCRUPLE),
    DEGREE_FAHRENHEIT(UnicodeCharacter.DEGREE_FAHRENHEIT),
    SCRIPT_SMALL_G(UnicodeCharacter.SCRIPT_SMALL_G),
    HAMILTONIAN(UnicodeCharacter.HAMILTONIAN),
    BLACK_LETTER_CAPITAL_H(UnicodeCharacter.BLACK_LETTER_CAPITAL_H),
    DOUBLE_STRUCK_CAPITAL_H(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_H),
    PLANCK_CONSTANT(UnicodeCharacter.PLANCK_CONSTANT),
    PLANCK_CONSTANT_OVER_TWO_PI(UnicodeCharacter.PLANCK_CONSTANT_OVER_TWO_PI),
    SCRIPT_CAPITAL_I(UnicodeCharacter.SCRIPT_CAPITAL_I),
    BLACK_LETTER_CAPITAL_I(UnicodeCharacter.BLACK_LETTER_CAPITAL_I),
    LAGRANGIAN(UnicodeCharacter.LAGRANGIAN),
    SCRIPT_SMALL_L(UnicodeCharacter.SCRIPT_SMALL_L),
    L_B_BAR_SYMBOL(UnicodeCharacter.L_B_BAR_SYMBOL),
    DOUBLE_STRUCK_CAPITAL_N(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_N),
    NUMERO_SIGN(UnicodeCharacter.NUMERO_SIGN),
    SOUND_RECORDING_COPYRIGHT(UnicodeCharacter.SOUND_RECORDING_COPYRIGHT),
    SCRIPT_CAPITAL_P(UnicodeCharacter.SCRIPT_CAPITAL_P),
    DOUBLE_STRUCK_CAPITAL_P(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_P),
    DOUBLE_STRUCK_CAPITAL_Q(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_Q),
    SCRIPT_CAPITAL_R(UnicodeCharacter.SCRIPT_CAPITAL_R),
    BLACK_LETTER_CAPITAL_R(UnicodeCharacter.BLACK_LETTER_CAPITAL_R),
    DOUBLE_STRUCK_CAPITAL_R(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_R),
    PRESCRIPTION_TAKE(UnicodeCharacter.PRESCRIPTION_TAKE),
    RESPONSE(UnicodeCharacter.RESPONSE),
    SERVICE_MARK(UnicodeCharacter.SERVICE_MARK),
    TELEPHONE_SIGN(UnicodeCharacter.TELEPHONE_SIGN),
    TRADE_MARK_SIGN(UnicodeCharacter.TRADE_MARK_SIGN),
    VERSICLE(UnicodeCharacter.VERSICLE),
    DOUBLE_STRUCK_CAPITAL_Z(UnicodeCharacter.DOUBLE_STRUCK_CAPITAL_Z),
    OUNCE_SIGN(UnicodeCharacter.OUNCE_SIGN),
    /**
     * OHM_SIGN has a Unicode canonical decomposition to Greek capital omega, so NFC normalization
     * replaces it with that letter.
     */
    OHM_SIGN(UnicodeCharacter.OHM_SIGN),
    INVERTED_OHM_SIGN(UnicodeCharacter.INVERTED_OHM_SIGN),
    BLACK_LETTER_CAPITAL_Z(UnicodeCharacter.BLACK_LETTER_CAPITAL_Z),
    TURNED_GREEK_SMALL_LETTER_IOTA(UnicodeCharacter.TURNED_GREEK_SMALL_LETTER_IOTA),
    /**
     * KELVIN_SIGN and ANGSTROM_SIGN canonically decompose to the letters K and Å, so NFC
     * normalization turns them into those letters.
     */
    KELVIN_SIGN(UnicodeCharacter.KELVIN_SIGN),
    ANGSTROM_SIGN(UnicodeCharacter.ANGSTROM_SIGN),
    SCRIPT_CAPITAL_B(UnicodeCharacter.SCRIPT_CAPITAL_B),
    BLACK_LETTER_CAPITAL_C(UnicodeCharacter.BLACK_LETTER_CAPITAL_C),
    ESTIMATED_SYMBOL(UnicodeCharacter.ESTIMATED_SYMBOL),
    SCRIPT_SMALL_E(UnicodeCharacter.SCRIPT_SMALL_E),
    SCRIPT_CAPITAL_E(UnicodeCharacter.SCRIPT_CAPITAL_E),
    SCRIPT_CAPITAL_F(UnicodeCharacter.SCRIPT_CAPITAL_F),
    TURNED_CAPITAL_F(UnicodeCharacter.TURNED_CAPITAL_F),
    SCRIPT_CAPITAL_M(UnicodeCharacter.SCRIPT_CAPITAL_M),
    SCRIPT_SMALL_O(UnicodeCharacter.SCRIPT_SMALL_O),
    INFORMATION_SOURCE(UnicodeCharacter.INFORMATION_SOURCE),
    ROTATED_CAPITAL_Q(UnicodeCharacter.ROTATED_CAPITAL_Q),
    FACSIMILE_SIGN(UnicodeCharacter.FACSIMILE_SIGN);

    /**
     * Set once per constant in the constructor; it is null only if a constant passes null.
     */
    private final UnicodeCharacter character;

    LetterlikeSymbol(UnicodeCharacter character) {
        this.character = character;
    }

    /**
     * Returns the instance the constant was built with.
     */
    public final UnicodeCharacter getCharacter() { return character; }

    @Override
    public final String toString() { return character.toString(); }
}
