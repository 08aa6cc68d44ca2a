/*
 * Paste Special command on the base modifier plus Shift plus V. It constructs a PasteSpecialDialog
 * for the frame and neither keeps the object nor calls setVisible on it.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PasteSpecialAction extends MenuAction{
    public PasteSpecialAction(AppFrame frame){
        super(frame, "Paste Special...");
    }

    @Override
    public final void execute(){
        new PasteSpecialDialog(this.getFrame());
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_V, this.modifier + InputEvent.SHIFT_DOWN_MASK);
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }
}
