/*
 * Prints the current document through DocumentPrinter, passing the current tab's title from its
 * OleDocument. The action is bound to P with the shared menu modifiers.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

public final class PrintMenuAction extends MenuAction {

	public PrintMenuAction(Workspace creator) {
		super(creator, "Print...");
	}

	@Override
	public final void execute() {
		DocumentPrinter.printDocument(creator, ((OleDocument)creator.getViewerContext().getTabbedPanel().getCurrentTab()).getTitle());
	}

	@Override
	public final void configure(JMenuItem mi) {
	}

	@Override
	public final void configure(JMenuItem mi, int size) {
	}

	@Override
	public final String getIconName() {
		return null;
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_P, modifiers);
	}
	
}
