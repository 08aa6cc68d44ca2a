/*
 * Asks the system clipboard for paste options suited to the calling frame and builds a list dialog
 * from them. Enter in the list, a click in the list, and the Paste button are each handed to their
 * own listener with the same options object.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public final class PasteSpecialDialog extends ModalDialog {

	public PasteSpecialDialog(AppFrame mediator) {
		super(mediator.getWindow().getFrame(), "Paste Special");
		SystemClipboard clipboard = SystemClipboard.getInstance();
		PasteOptions options = null;
		if(mediator instanceof Workspace) {
			// The three supported mediator types make the same call.
			options = clipboard.inspectContents(mediator);
		} else if(mediator instanceof AppContext) {
			options = clipboard.inspectContents(mediator);
		} else if(mediator instanceof ProgramImpl) {
			options = clipboard.inspectContents(mediator);
		} else {
			System.err.println("This mediator is not yet supported for the paste special dialog.");
		}

		PasteOptions pasteOptions = options;
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel content = super.getContentPanel();
		// The returned list must hold the scroll pane at index 0 and the JList it shows at index
		// 1.
		ArrayList optionComponents = pasteOptions.createOptionList();
		JList optionList;
		(optionList = (JList)optionComponents.get(1)).addKeyListener(new PasteSpecialKeyListener(this, optionList, pasteOptions));
		optionList.addMouseListener(new PasteSpecialMouseListener(this, pasteOptions));
		content.add((SmoothScrollPane)optionComponents.get(0), "Center");
		JButton pasteButton = new JButton("Paste");
		// Paste is the default button, so Enter inside the dialog can trigger it.
		super.getRootPane().setDefaultButton(pasteButton);
		pasteButton.addActionListener(new PasteSpecialButtonListener(this, pasteOptions));
		JButton closeButton = ButtonBarFactory.createCloseButton(this, (String)null, false);
		JPanel buttonBar = ButtonBarFactory.createPanel(new Component[]{pasteButton}, new Component[]{closeButton});
		content.add(buttonBar, "South");
		super.setVisible(true);
	}
}
