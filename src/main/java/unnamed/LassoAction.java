/*
 * Toggle button in a shared group that switches the tool panel's select tool to lasso mode and
 * then activates it; the bare S key is its shortcut.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Shares the button group with the other tool toggles, so selecting it deselects them.
 */
public final class LassoAction extends AbstractToggleIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public LassoAction(final Workspace workspace, final ButtonGroup group) {
		super(workspace, group);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/lasso";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// The mode is set before activation because the same select tool is shared with the
		// shape-lasso and marquee buttons, which each set their own mode.
		workspace.getToolPanel().getSelectTool().setMode(SelectionMode.LASSO);
		workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getSelectTool());
	}

	@Override
	public final String getTooltip() {
		return "Select (Lasso)";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, 0);
	}
}
