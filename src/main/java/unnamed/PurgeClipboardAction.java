/*
 * Menu command that asks a yes/no question and, on yes, empties the system clipboard and updates
 * the frame's toggle tool state. The item is enabled only while the clipboard reports at least one
 * flavor.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class PurgeClipboardAction extends MenuAction{
    public PurgeClipboardAction(AppFrame frame){
        super(frame, "Purge Clipboard");
    }

    @Override
    public final void execute(){
        MessageDialog dialog;
        (dialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Purge Clipboard", "All contents on the system clipboard will be discarded. Continue?"), this.getFrame().getWindow().getProgram(), null)).configure();
        // Any result other than YES leaves the clipboard as it is.
        if (dialog.getResultCode() == DialogOption.YES){
            SystemClipboard.getInstance().clearClipboard();
            this.getFrame().getToggleTool().updateState();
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
        if (i == 0){
            // Only index 0 is handled: a flavor count of 1 or more enables the item, and 0
            // disables it.
            jMenuItem.setEnabled(SystemClipboard.getInstance().getFlavorCount() > 0);
        }
    }
}
