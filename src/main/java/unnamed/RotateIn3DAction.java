/*
 * Toggle button in a shared group whose perform makes the workspace tool panel's rotate tool
 * active. Unlike the select buttons it sets no mode first, paints nothing itself and returns a
 * null keystroke.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public final class RotateIn3DAction extends AbstractToggleIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public RotateIn3DAction(final Workspace workspace, final ButtonGroup group) {
		super(workspace, group);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/perspective";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getRotateTool());
	}

	@Override
	public final String getTooltip() {
		return "Rotate in 3D";
	}
	
	@Override
	public final KeyStroke getKeyStroke() {
		return null;
	}
}
