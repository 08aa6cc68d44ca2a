/*
 * Saves the current tab to its existing file path, and falls back to Save As when the tab has
 * none. The write goes through SaveAsAction.export, using the tab's user object as the format. It
 * is allowed only under an unrestricted license and for a tab whose OLE index is -1. Otherwise a
 * dialog explains the refusal and false is returned.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

public final class SaveMenuAction extends MenuAction {

	public SaveMenuAction(Workspace creator) {
		super(creator, "Save");
	}

	@Override
	public final void execute() {
		save();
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
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, modifiers);
	}
	
	/**
	 * Returns true only when the write succeeded and the tab was marked saved, or when the Save As
	 * flow reports success.
	 */
	public final boolean save() {
		TabbedDocumentPanel appTabs = creator.getViewerContext().getTabbedPanel();
		// With no file path, the Save As chooser picks the location and its result becomes this
		// method's result.
		if(((OleDocument)appTabs.getCurrentTab()).getFilePath()==null) {
			return creator.getViewerContext().getActions().getFileMenu().getSaveAsAction().saveAs();
		} else {
			if(LicenseType.current().isUnrestricted()) {
				// Only an OLE index of -1 is written to disk; any other index gets the OLE Editing
				// message instead.
				if(((OleDocument)appTabs.getCurrentTab()).getOleIndex()==-1) {
					Path file = Paths.get(((OleDocument)appTabs.getCurrentTab()).getFilePath());
					// export reports its own errors and then throws, so a failed write leaves the tab
					// unsaved.
					try {
						creator.getViewerContext().getActions().getFileMenu().getSaveAsAction().export(((OleDocument)appTabs.getCurrentTab()).getUserObject(), file);
					} catch(RuntimeException e) {
						return false;
					}
					((OleDocument)appTabs.getCurrentTab()).setSaved(true);
					return true;
				} else {
					new MessageDialog(MessageType.ERROR, new DialogMessage("OLE Editing", "OLE objects should not be saved. Instead, close this document to update the object in the other application."), creator.getViewerContext().getParentWindow(), null).display();
					return false;
				}
			} else {
				new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), creator.getViewerContext().getParentWindow(), null).display();
				return false;
			}
		}
	}
	
}
