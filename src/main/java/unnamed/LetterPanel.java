/*
 * A palette of Greek letters in a 7 by 15 grid: a pass of uppercase buttons, 24 blank labels, then
 * a pass of lowercase buttons. A letter whose char is ' ' for a case has no button in that pass.
 * Blank labels also mark where a non-basic letter follows a basic one, or where a letter missing
 * one case follows a letter that has both.
 */
package unnamed;

import javax.swing.JLabel;

public final class LetterPanel extends SymbolTemplateBase {
    public LetterPanel(Workspace workspace, CharacterDisplay display) {
        super(workspace, display, 7, 15);
        for (int i = 0; i < GreekLetter.copyOfValues().length; i++) {
            GreekLetter letter = GreekLetter.copyOfValues()[i];
            // The gap test reads both cases of both letters, so it gives the same answer in each
            // pass and both passes break at the same letters.
            if (i > 0 && ((!letter.isBasic() && GreekLetter.copyOfValues()[i - 1].isBasic()) || (letter.getLowerChar() == ' ' || letter.getUpperChar() == ' ') && (GreekLetter.copyOfValues()[i - 1].getLowerChar() != ' ' && GreekLetter.copyOfValues()[i - 1].getUpperChar() != ' '))) {
                add(new JLabel());
            }
            if (letter.getUpperChar() != ' ') {
                add(
                        createButton(
                                Character.toString(letter.getUpperChar()),
                                "Upper Case " + letter.getName()));
            }
        }
        // Twenty-four blank cells separate the uppercase pass from the lowercase pass in the grid.
        for (int i = 0; i < 24; i++) {
            add(new JLabel());
        }
        for (int i = 0; i < GreekLetter.copyOfValues().length; i++) {
            GreekLetter letter = GreekLetter.copyOfValues()[i];
            if (i > 0 && ((!letter.isBasic() && GreekLetter.copyOfValues()[i - 1].isBasic()) || (letter.getLowerChar() == ' ' || letter.getUpperChar() == ' ') && (GreekLetter.copyOfValues()[i - 1].getLowerChar() != ' ' && GreekLetter.copyOfValues()[i - 1].getUpperChar() != ' '))) {
                add(new JLabel());
            }
            if (letter.getLowerChar() != ' ') {
                add(
                        createButton(
                                Character.toString(letter.getLowerChar()),
                                "Lower Case " + letter.getName()));
            }
        }
    }
}
