/*
 * Base toolbar for the symbol palettes: fixed in place, a grid layout of the given rows and
 * columns, and a 5-pixel left inset. Its button factories all end in a CharacterButton bound to
 * the stored workspace and display with size 12. createItem goes through the UnicodeCharacter
 * overload, which goes through the text and description overload.
 */
package unnamed;

import java.awt.GridLayout;

import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

public class SymbolTemplateBase extends JToolBar {
    private final Workspace workspace;
    private final CharacterDisplay display;

    public SymbolTemplateBase(Workspace workspace, CharacterDisplay display, int rows, int columns) {
        this.workspace = workspace;
        this.display = display;
        setFloatable(false);
        // GridLayout with a nonzero row count derives the column count from the number of
        // components, so a subclass with more components than rows times columns still gets every
        // button.
        setLayout(new GridLayout(rows, columns));
        setBorder(new EmptyBorder(0, 5, 0, 0));
    }

    protected final CharacterButton createButton(String text, String description) {
        return new CharacterButton(workspace, display, text, description, 12);
    }

    protected final AbstractIconButton createButton(UnicodeCharacter character) {
        return createButton(character.toString(), character.getDescription());
    }

    protected final AbstractIconButton createItem(LetterlikeSymbol symbol) {
        return createButton(symbol.getCharacter());
    }
}
