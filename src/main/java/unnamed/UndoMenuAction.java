/*
 * Undo command on the base modifier plus Z with the "undo" icon. It passes the request to the
 * frame's undo manager, the same manager that redo and purge history use.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class UndoMenuAction extends MenuAction{
    public UndoMenuAction(AppFrame frame){
        super(frame, "Undo");
    }

    @Override
    public final void execute(){
        this.getFrame().getUndoManager().undo();
    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){
        // Index 0 is disabled here regardless of the history; other indices are left unchanged.
        if (i == 0)
            jMenuItem.setEnabled(false);
    }

    @Override
    public final String getIconName(){
        return "undo";
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return KeyStroke.getKeyStroke(KeyEvent.VK_Z, this.modifier);
    }
}
