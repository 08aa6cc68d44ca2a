/*
 * Menu command that resets the frame's undo manager after a yes/no confirmation, dropping the
 * recorded undo and redo steps.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PurgeHistoryAction extends MenuAction{
    public PurgeHistoryAction(AppFrame frame){
        super(frame, "Purge History");
    }

    @Override
    public final void execute(){
        MessageDialog dialog;
        (dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Purge History", "Currently recorded undo/redo actions will be discarded. Continue?"), this.getFrame().getWindow().getProgram(), null)).configure();
        // Only YES resets; any other result keeps the history.
        if (dialog.getResultCode() == DialogOption.YES) {
            this.getFrame().getUndoManager().reset();
        }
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
        // For index 0 the item is disabled whatever the history holds; other indices leave it
        // unchanged.
        if (i == 0)
            jMenuItem.setEnabled(false);
    }
}
