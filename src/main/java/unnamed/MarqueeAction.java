package unnamed;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Toggle button in a shared group that switches the tool panel's select tool to
 * rectangular-marquee mode and then activates it. It paints nothing itself.
 */
public final class MarqueeAction extends AbstractToggleIconButton {
	/** The workspace the action works on. */
	private final Workspace workspace;

	public MarqueeAction(final Workspace workspace, final ButtonGroup group) {
		super(workspace, group);
		this.workspace = workspace;
		setup();
	}

	@Override
	public final String getIconName() {
		return "toolbars/marquee";
	}

	@Override
	public final void paintIcon(final Graphics2D g0) {
	}

	@Override
	public final void perform() {
		// The mode must be set each time, since the lasso buttons leave the shared select tool in
		// their own modes.
		workspace.getToolPanel().getSelectTool().setMode(SelectionMode.RECT_MARQUEE);
		workspace.getToolPanel().setActiveTool(workspace.getToolPanel().getSelectTool());
	}

	@Override
	public final String getTooltip() {
		return "Select (Rectangular Marquee)";
	}

	@Override
	public final KeyStroke getKeyStroke() {
		// Alt+S, so it sits beside the plain-S lasso and Shift+S shape-lasso shortcuts.
		return KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.ALT_DOWN_MASK);
	}
}
