/*
 * Menu action that asks a yes/no question about the style sheet. Only a yes answer makes it build
 * a MasterStyleSheet from the owning workspace and save it as the default settings.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public
final
class RememberStyleSheetAction extends MenuAction {

    /**
     * Unlike the sibling actions, this one is built from a Workspace rather than an AppFrame.
     */
    public
	RememberStyleSheetAction(Workspace owner) {
		super(owner, "Remember Style Sheet...");
    }
	
    @Override
	public final void execute(){
        final MessageDialog dialog = new MessageDialog(MessageType.QUESTION_YES_NO, 
													    new DialogMessage("Remember Style Sheet", 
														"Would you like the current style sheet to be the default settings?"),
														getOwner().getWindow().getFrame(), null);
		dialog.configure();
		
		// Any result code other than DialogOption.YES saves nothing.
		final int option = dialog.getResultCode();
		if(option == DialogOption.YES) {
			final MasterStyleSheet settings = new MasterStyleSheet(getOwner());
			settings.save();
		}
	}

    @Override
	public final void configure(JMenuItem item){
    }

    @Override
	public final void configure(JMenuItem item, int index){
    }
	
    @Override
	public final String getIconName(){
		return null;
	}

    @Override
	public final KeyStroke getKeyStroke(){
        return null;
    }
}
