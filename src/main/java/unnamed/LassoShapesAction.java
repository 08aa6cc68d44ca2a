/*
 * Toggle button in a shared group that switches the tool panel's select tool to shape-lasso mode
 * and then activates it. It paints nothing itself.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

public final class LassoShapesAction extends AbstractToggleIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public LassoShapesAction(final Workspace workspace, final ButtonGroup group) {
		super(workspace, group);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/lasso_shapes";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// The mode must be set each time, since the lasso and marquee buttons leave the shared
		// select tool in their own modes.
		workspace.getToolPanel().getSelectTool().setMode(SelectionMode.SHAPES);
		workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getSelectTool());
	}

	@Override
	public final String getTooltip() {
		return "Select Shapes (Lasso)";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		// Shift+S, so it sits beside the plain-S lasso and Alt+S marquee shortcuts.
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.SHIFT_DOWN_MASK);
	}
}
