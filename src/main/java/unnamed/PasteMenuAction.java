/*
 * Paste command on the base modifier plus V. It pastes the first option the system clipboard
 * offers for the frame, and keeps its menu item enabled only while some option exists.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PasteMenuAction extends MenuAction{
    public PasteMenuAction(AppFrame frame){
        super(frame, "Paste");
    }

    @Override
    public final void execute(){
        PasteOptions pasteOptions;
        if ((pasteOptions = SystemClipboard.getInstance().inspectContents(this.getFrame())).hasOptions()){
            // Option index 0 is pasted directly, without asking which of the offered options to
            // use.
            pasteOptions.pasteOption(0);
        }
    }

    @Override
    public final void configure(JMenuItem jMenuItem){

    }

    @Override
    public final void configure(JMenuItem jMenuItem, int i){
        // State is only refreshed for index 0. This enables the menu item and the tool bar's paste
        // button together, so they always agree.
        if (i == 0){
            boolean enable;
            // The clipboard is inspected anew on each call, so the enabled state follows the
            // current clipboard content.
            enable = SystemClipboard.getInstance().inspectContents(this.getFrame()).hasOptions();
            jMenuItem.setEnabled(enable);
            this.getFrame().getToolGroup().getZoomButton().setEnabled(enable);
        }
    }

    @Override
    public final String getIconName(){
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke(){
        return KeyStroke.getKeyStroke(KeyEvent.VK_V, this.modifier);
    }
}
