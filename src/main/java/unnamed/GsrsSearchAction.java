package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the GSRS search dialog for the current selection with this item's search type.
 */
public final class GsrsSearchAction extends MenuAction {

    private final SearchType searchType;

    /**
     * The owner under the names this action reads it by: a workspace, a 3D scene or the program.
     */
    private final Workspace documentOverseer = workspace;
    private final ProgramImpl structureOverseer = program;

    public GsrsSearchAction(AppFrame overseer, SearchType searchType) {
        super( overseer, searchType.getLabel() );
        this.searchType = searchType;
    }

    @Override
    public final void execute() {
        ArrayList<? extends Molecule> query = null;
        // A workspace selection is used only while active; otherwise the structures the handwriting
        // program recognised are used.
        if (this.documentOverseer != null && this.documentOverseer.getSelection().isActive()) {
            query = this.documentOverseer.getSelection().getMolecules();
        } else if (this.structureOverseer != null) {
            query = this.structureOverseer.getInterpretation().getStructures();
        }
        if (query != null && !query.isEmpty()) {
            ( GsrsSearchDialog.instance == null ? new GsrsSearchDialog( this.getMediator() ) : GsrsSearchDialog.instance ).showFor( query, this.searchType );
        }
    }

    @Override
    public final void configure(JMenuItem item) {

    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // For index 0 the item is always disabled, whatever the selection.
        switch (index) {
            case 0:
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
