/*
 * Exports the drawing as an image through the SAVE_IMAGE chooser, which calls export with the
 * chosen ImageFormat. The selection flag is fixed at construction. It picks between the renderer's
 * selected atoms and bonds and the whole document's contents. It also adds "Selection" to the menu
 * title and Shift to the shortcut.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.file.Path;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SaveAsImageAction extends MenuAction implements FileExporter {
	
	private final boolean selection;

	public SaveAsImageAction(Workspace creator, boolean selection) {
		super(creator, "Save "+(selection? "Selection " : "")+"As Image...");
		this.selection = selection;
	}

	@Override
	public final void execute() {
		creator.getLayout();
		ActionType.SAVE_IMAGE.getChooser().saveTo(this);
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
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, modifiers+KeyEvent.ALT_DOWN_MASK+(selection?KeyEvent.SHIFT_DOWN_MASK:0));
	}

	@Override
	public final void export(Object exportExtra, Path path) throws IOException, ExportException {
		Object t = exportExtra;
		ImageFormat format = (ImageFormat) t;
		if (selection) {
			format.createExporter().save(path, creator.getRenderer().getSelectedAtoms(), creator.getRenderer().getSelectedBonds(), creator.getRenderer().getItems());
		} else {
			format.createExporter().save(path, creator.getDocument().getAtoms(), creator.getDocument().getBonds(), creator.getDocument().getItems());
		}
	}
	
}
