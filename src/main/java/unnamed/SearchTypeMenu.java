/*
 * Runs a search of one PubChemSearchType on the current structures. The selected workspace
 * molecules, or otherwise the scribble interpretation's structures, are handed to a shared
 * PubChemSearchDialog.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SearchTypeMenu extends MenuAction {


    // instance variables
    private final PubChemSearchType searchType;

    public SearchTypeMenu(AppFrame context, PubChemSearchType searchType) {
        super(context, searchType.getLabel());
        this.searchType = searchType;
    }

    @Override
    public final void execute() {
        ArrayList<DrawableMolecule> molecules = null;
        // The workspace is used only when its selection has molecules. An empty selection falls
        // through to the scribble context, and with neither source the list stays null and nothing
        // happens.
        if (workspace != null && workspace.getSelection().hasMolecules()) {
            molecules = workspace.getSelection().getMolecules();
        } else if (scribbleContext != null) {
            molecules = scribbleContext.getInterpretation().getStructures();
        }
        if (molecules != null && !molecules.isEmpty()) {
            PubChemSearchDialog pscd;
            // An existing PubChemSearchDialog.instance is reused, and a new dialog is built only
            // when the instance is null.
            if (PubChemSearchDialog.instance == null) {
                pscd = new PubChemSearchDialog(getFrame());
            } else {
                pscd = PubChemSearchDialog.instance;
            }
            pscd.showFor(molecules, searchType);
        }
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        if (index == 0) {
            item.setEnabled(false);
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
