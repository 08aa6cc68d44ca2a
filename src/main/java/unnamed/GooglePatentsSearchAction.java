/*
 * Opens the Google Patents dialog for the current structures with a fixed search mode. execute
 * prefers an active workspace selection and falls back to the program's interpretation structures.
 * It does nothing when neither yields molecules, and it reuses the dialog's static instance when
 * one is set.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GooglePatentsSearchAction extends MenuAction {

    private final SearchMode searchType;

    /**
     * The owner under the names this action reads it by: a workspace, a 3D scene or the program.
     */
    private final Workspace documentOverseer = workspace;
    private final ProgramImpl structureOverseer = program;

    public GooglePatentsSearchAction(AppFrame overseer, SearchMode searchType) {
        super( overseer, searchType.getLabel() );
        this.searchType = searchType;
    }

    @Override
    public final void execute() {
        ArrayList<? extends Molecule> query = null;
        // An inactive selection counts as no selection, so an owner that also has a program falls
        // through to that program's structures.
        if (this.documentOverseer != null && this.documentOverseer.getSelection().isActive()) {
            query = this.documentOverseer.getSelection().getMolecules();
        } else if (this.structureOverseer != null) {
            query = this.structureOverseer.getInterpretation().getStructures();
        }
        if (query != null && !query.isEmpty()) {
            ( GooglePatentsDialog.instance == null ? new GooglePatentsDialog( this.getMediator() ) : GooglePatentsDialog.instance ).open( query, this.searchType );
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int index) {
        switch (index) {
            case 0:
                // Index 0 is disabled unconditionally, whatever the owner type.
                item.setEnabled( false );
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
