package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**The Add to Document <CODE> ActionListener </CODE> for the <CODE> MultipletTool </CODE>.*/
final class MultipletAddToDocumentListener implements ActionListener {
    
    /**This listener needs a reference to the dialog itself
     * in order to access the current multiplet.*/
    private MultipletTool tool;
    
    /**
     * The listener holds only the tool, which owns the multiplet to add.
     */
    MultipletAddToDocumentListener(MultipletTool multipletTool) {
        // The listener keeps a reference to the tool, so the multiplet added is whichever one the
        // tool holds at the time of the click.
        tool = multipletTool;
    }
    
    /**Listens for the button press and adds the current multiplet
     * of the <CODE> MultipletTool </CODE> to the document. */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // What is added, and where, is decided by the tool.
        tool.addToDocument();
    }
}
