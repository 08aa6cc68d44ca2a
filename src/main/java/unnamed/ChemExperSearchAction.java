/*
 * Sends one molecule to a ChemExper web search. execute takes the first selected item from the
 * owner and writes it into a string as isomeric SMILES without explicit hydrogens. It then opens
 * in the browser a URL built from that text and a path chosen by the exact flag. The first menu
 * entry is disabled whenever the owner is a Workspace.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Perform a substructure/exact search via ChemExper.
 */
public final class ChemExperSearchAction extends MenuAction {

    private final boolean exact;

    /**
     * The owner under the names this action reads it by: a workspace, a 3D scene or the program.
     */
    private final Workspace documentOverseer = workspace;
    private final AppContext reactionOverseer = appContext;

    public ChemExperSearchAction(AppFrame overseer, boolean exact) {
        super( overseer, ( exact ? "Exact" : "Substructure" ) + " Match" ); //$NON-NLS-1$ //$NON-NLS-2$
        this.exact = exact;
    }

    @Override
    public final void execute() {
        ArrayList<Molecule> query = new ArrayList<Molecule>( 1 );
        // Under an AppContext owner, the first selected id is cast to MoleculeRenderable and
        // converted with copyToConnectionGraph; otherwise the first molecule of the workspace
        // selection is used. Both branches need at least one selected item, because get(0) throws
        // on an empty list.
        query.add( this.getMediator() instanceof AppContext ? ( (MoleculeRenderable) this.reactionOverseer.getSelection().getSelectedIds().get( 0 ) ).copyToConnectionGraph() : (Molecule) this.documentOverseer.getSelection().getMolecules().get( 0 ) );
        IsomericSmilesWriter writer = new IsomericSmilesWriter();
        writer.setIsomeric( true );
        writer.setExplicitHydrogens( false );
        StringWriter w = new StringWriter();
        // Closing the BufferedWriter at the end of this block flushes its buffer into the
        // StringWriter, so w.toString() holds the full SMILES text only after the block ends.
        try (BufferedWriter bufferedWriter = new BufferedWriter( w )) {
            ( (BaseDocument) writer ).write( bufferedWriter, "", query, NullLists.NONE, new ExportOptions(), null ); //$NON-NLS-1$
        } catch (IOException | ParseException | InvalidInputException | FormatException e) {
            e.printStackTrace();
        }
        BrowserLauncher.openUrl( ChemExperSource.buildUrl( this.exact ? "/search/structure/chemexper/exactsmiles/" : "/search/structure/chemexper/smiles/", w.toString() ) ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int index) {
        switch (index) {
            case 0:
                if (this.getMediator() instanceof Workspace) {
                    item.setEnabled( false );
                }
                break;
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
