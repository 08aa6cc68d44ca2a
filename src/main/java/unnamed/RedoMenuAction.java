/*
 * Redo command on the base modifier plus Y with the "redo" icon. It passes the request to the
 * frame's undo manager.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class RedoMenuAction extends MenuAction{
    public RedoMenuAction(AppFrame frame){
        super(frame, "Redo");
    }

    @Override
    public final void execute(){
        this.getFrame().getUndoManager().redo();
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
        return "redo";
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return KeyStroke.getKeyStroke(KeyEvent.VK_Y, this.modifier);
    }
}
