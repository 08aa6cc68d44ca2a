package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class FitTableToContentsAction extends MenuAction {

	public FitTableToContentsAction(Workspace workspace) {
		super(workspace, "Fit Table to Contents");
	}

	@Override
	public void execute() {
		if (workspace.getDocument().getState().secondary != null
				&& workspace.getDocument().getState().secondary instanceof TableElement) {
			final TableElement table = (TableElement) workspace.getDocument().getState().secondary;
			// perform two commands in a compound action
			final TableStateEdit edit1 = new TableStateEdit(workspace, table);
			// The old end corner is copied because fitToContent changes the table's end point in
			// place; the resize edit takes corners, not sizes.
			final Point2f oldSize = new Point2f(table.getEnd());
			// resize the table
			table.fitToContent();
			edit1.saveNewState();
			// Position is unchanged, so the resize edit gets the same point as both its old and
			// new position. The two edits are grouped so one undo reverts both.
			final ResizeEdit edit2 = new ResizeEdit(workspace, table.getStart(),
					table.getStart(), oldSize, table.getEnd(), table);
			final CompoundAction complete = new CompoundAction(workspace,
					"Fit table to contents");
			complete.getActions().add(edit1);
			complete.getActions().add(edit2);
			workspace.getUndoStackManager().push(complete, true);
			workspace.resetTool();
			workspace.reset();
		}
	}

	@Override
	public void configure(JMenuItem item) {

	}

	@Override
	public KeyStroke getKeyStroke() {
		return null;
	}

	@Override
	public void configure(JMenuItem mi, int mask) {

	}

	@Override
	public String getIconName() {
		return null;
	}

}
