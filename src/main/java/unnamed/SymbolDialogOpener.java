/*
 * Handles the Unicode Character Selection button: it creates the selection dialog on first use and
 * stores it in the CharacterDisplay so later clicks reuse it. The dialog is shown only if hidden.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SymbolDialogOpener implements ActionListener {
    private Workspace host;
    private CharacterDisplay symbolsPanel;

    SymbolDialogOpener(CharacterDisplay panel, Workspace workspace) {
        symbolsPanel = panel;
        this.host = workspace;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        if (symbolsPanel.charSelectionDialog == null) {
            symbolsPanel.charSelectionDialog = new UnicodeSelectionDialog(host, symbolsPanel);
        }

        if (!symbolsPanel.charSelectionDialog.isVisible()) {
            symbolsPanel.charSelectionDialog.setVisible(true);
        }
    }
}
