/*
 * Toggle button in a shared button group whose perform makes the workspace tool panel's eraser the
 * active tool. It paints nothing itself and binds a keyboard shortcut.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public final class EraseAction extends AbstractToggleIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public EraseAction(final Workspace workspace, final ButtonGroup group) {
		super(workspace, group);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/erase";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getEraserTool());
	}

	@Override
	public final String getTooltip() {
		return "Erase";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		// Modifier mask 0 means the bare E key, with no Shift, Alt or Ctrl.
		return KeyStroke.getKeyStroke(KeyEvent.VK_E, 0);
	}
}
