package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PasteSpecialAction extends MenuAction{
    public PasteSpecialAction(AppFrame frame){
        super(frame, "Paste Special...");
    }

    @Override
    public final void run(){
        new PasteSpecialDialog(this.getFrame());
    }

    @Override
    public final void update(JMenuItem jMenuItem){

    }

    @Override
    public final String getCommandName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        // 64 is Shift, so the shortcut is Shift plus the platform modifier plus V.
        return KeyStroke.getKeyStroke(KeyEvent.VK_V, this.modifier + 64);
    }

    @Override
    public final void updateState(JMenuItem jMenuItem, int i){

    }
}
