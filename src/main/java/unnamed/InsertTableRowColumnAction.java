/*
 * Inserts a row or column into the table held as the document state's secondary item, next to the
 * current selection, and records it as one undoable table edit. The constructor fixes the kind of
 * line and the side. An insertPosition of -1 means before; any other value means after. Both also
 * build the menu label.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class InsertTableRowColumnAction extends MenuAction {

	private final HandlePosition type;
	private final int insertPosition;

	public InsertTableRowColumnAction(Workspace workspace, HandlePosition type,
			int insertPosition) {
		super(workspace, "Insert " + (type == HandlePosition.TABLE_ROW ? "Row" : "Column")
				+ " " + (insertPosition == -1 ? "Before" : "After"));
		this.type = type;
		this.insertPosition = insertPosition;
	}

	@Override
	public void execute() {
		if (workspace.getDocument().getState().secondary != null
				&& workspace.getDocument().getState().secondary instanceof TableElement) {
			final TableElement table = (TableElement) workspace.getDocument().getState().secondary;
			// Created before the table changes and given the new state afterwards by saveNewState,
			// so the one edit covers both states.
			final TableStateEdit edit = new TableStateEdit(workspace, table);
			// The selection's x is the row index and y the column index. After adds one, so with
			// row 2 selected, Before gives index 2 and After gives 3.
			final int index = (type == HandlePosition.TABLE_ROW ? table.getSelection().x
					: table.getSelection().y)
					+ (insertPosition == -1 ? 0 : 1);
			table.insertOrRemoveLine(index, type, false, insertPosition == -1);
			edit.saveNewState();
			edit.setDescription("Inserted table "
					+ (type == HandlePosition.TABLE_ROW ? "row" : "column"));
			workspace.getUndoStackManager().push(edit, true);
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
