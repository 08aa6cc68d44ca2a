/*
 * Submenu holding one paste-as-chemical entry per fixed format, then an IUPAC name entry when a
 * workspace is given, and last the entry that guesses the format from the text. Executing the
 * submenu itself does nothing; its entries do the work.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PasteAsChemicalMenuAction extends MenuAction{
    public PasteAsChemicalMenuAction(Workspace workspace){
        super(workspace, "Paste Text As Chemical");
        // Entries are added in menu order: ROSDAL, JSON, SMILES, InChI, SLN, then XYZ.
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.ROSDAL
                )
        );
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.CWC_JS
                )
        );
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.SMILES
                )
        );
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.INCHI
                )
        );
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.SLN
                )
        );
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        FileFormat.XYZ
                )
        );
        // The parameter is already typed Workspace, so this test only excludes null; the name
        // entry and its separator appear for any non-null workspace.
        if (workspace instanceof Workspace){
            this.addSeparator();
            this.add(
                    new PasteIupacNameAction(
                            workspace
                    )
            );
        }
        // The guess entry is kept apart from the fixed-format entries by its own separator at the
        // bottom of the submenu.
        this.addSeparator();
        this.add(
                new PasteAsChemicalAction(
                        workspace,
                        null
                )
        );
    }

    @Override
    public final void execute(){

    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return null;
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }
}
