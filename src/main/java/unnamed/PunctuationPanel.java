/*
 * A palette of punctuation and typographic marks built with a 5 by 6 grid request. It adds 27
 * buttons, one per UnicodeCharacter constant, in the on-screen order. With 5 rows GridLayout needs
 * 6 columns for 27 components, which leaves three empty cells at the end.
 */
package unnamed;

public final class PunctuationPanel extends SymbolTemplateBase {
    public PunctuationPanel(Workspace workspace, CharacterDisplay display) {
        super(workspace, display, 5, 6);
        // Daggers, the degree sign and the bullets come first.
        add(createButton(UnicodeCharacter.DAGGER));
        add(createButton(UnicodeCharacter.DOUBLE_DAGGER));
        add(createButton(UnicodeCharacter.DEGREE_SIGN));
        add(createButton(UnicodeCharacter.BULLET));
        add(createButton(UnicodeCharacter.TRIANGULAR_BULLET));
        // The ellipsis and the three primes.
        add(createButton(UnicodeCharacter.HORIZONTAL_ELLIPSIS));
        add(createButton(UnicodeCharacter.PRIME));
        add(createButton(UnicodeCharacter.DOUBLE_PRIME));
        add(createButton(UnicodeCharacter.TRIPLE_PRIME));
        // Reference mark, interrobang and the editorial marks through the close-up sign.
        add(createButton(UnicodeCharacter.REFERENCE_MARK));
        add(createButton(UnicodeCharacter.INTERROBANG));
        add(createButton(UnicodeCharacter.CARET_INSERTION_POINT));
        add(createButton(UnicodeCharacter.ASTERISM));
        add(createButton(UnicodeCharacter.FRACTION_SLASH));
        add(createButton(UnicodeCharacter.PILCROW_SIGN));
        add(createButton(UnicodeCharacter.LOW_ASTERISK));
        add(createButton(UnicodeCharacter.CLOSE_UP));
        add(createButton(UnicodeCharacter.TWO_ASTERISKS_ALIGNED_VERTICALLY));
        add(createButton(UnicodeCharacter.EDITORIAL_CORONIS));
        // Dot punctuation in increasing dot count.
        add(createButton(UnicodeCharacter.THREE_DOT_PUNCTUATION));
        add(createButton(UnicodeCharacter.FOUR_DOT_PUNCTUATION));
        add(createButton(UnicodeCharacter.FIVE_DOT_PUNCTUATION));
        // Per mille and per ten thousand, the dotted cross, then the two dashes.
        add(createButton(UnicodeCharacter.PER_MILLE_SIGN));
        add(createButton(UnicodeCharacter.PER_TEN_THOUSAND_SIGN));
        add(createButton(UnicodeCharacter.DOTTED_CROSS));
        add(createButton(UnicodeCharacter.EN_DASH));
        add(createButton(UnicodeCharacter.EM_DASH));
    }
}
