/*
 * Menu command that opens the annotations dialog for the document in the current tab of the
 * program window, bound to the base modifier plus Shift and A, with no icon.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AnnotationsAction extends MenuAction {
    public AnnotationsAction(AppFrame frame){
        super(frame, "Annotations...");
    }

    @Override
    public final void execute(){
        // The program frame and the document are looked up on each run, so the dialog works on
        // whichever tab is current when the command fires.
        new AnnotationsDialog(this.getFrame().getWindow().getProgram(), this.getFrame().getWindow().getDocumentSet().getCurrentTab().getDocument()).setVisible(true);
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
        return KeyStroke.getKeyStroke(KeyEvent.VK_A, this.modifier + InputEvent.SHIFT_DOWN_MASK);
    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){

    }
}
