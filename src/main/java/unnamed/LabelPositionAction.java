package unnamed;

import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Toggle for where a label sits on its anchor: 0 puts the first character on the anchor, 1 the
 * middle of the text, 2 the last character. The label editors read the choice when they lay out
 * and apply the label; instances sharing a ButtonGroup keep one position selected.
 */
public final class LabelPositionAction extends AbstractToggleIconButton {
	private final int position;
	private final Workspace workspace;

	public LabelPositionAction(Workspace workspace, ButtonGroup buttonGroup, int position) {
		super(workspace, buttonGroup);
		this.workspace = workspace;
		this.position = position;
		// Called after position is assigned, as the tooltip and icon both depend on it.
		setup();
	}

	@Override
	public final String getTooltip() {
		switch (position) {
			case 1:
				return "Center Label on Atom";
			case 2:
				return "Last Character on Atom";
			default:
				return "First Character on Atom";
		}
	}

	@Override
	public final String getIconName() {
		// No icon file; paintIcon draws the icon.
		return null;
	}

	@Override
	public final void paintIcon(Graphics2D graphics) {
		// A dot for the anchor under the letter that is placed on it.
		graphics.setFont(new Font(Preferences.serifFont.value, Font.PLAIN, 9));
		graphics.drawString("ABC", 2, 11);
		// The dot sits at x 5, 10 or 15, under the first, middle or last letter of "ABC" drawn
		// from x 2; subtracting 2 centres the 4-pixel dot. Positions other than 0 and 1 get x 15.
		int x = position == 0 ? 5 : (position == 1 ? 10 : 15);
		graphics.fillOval(x - 2, 14, 4, 4);
	}

	@Override
	public final void perform() {
		// The open editor is laid out again around its anchor with the new position.
		if (workspace != null && workspace.getScrollHandler().getActiveEditor() != null) {
			workspace.getScrollHandler().getActiveEditor().reposition();
		}
	}

	@Override
	public final KeyStroke getKeyStroke() {
		// No keyboard shortcut.
		return null;
	}
}
