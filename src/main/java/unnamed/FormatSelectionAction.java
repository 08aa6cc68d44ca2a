package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Opens the style dialog that matches the kind of object held as the tool handler's secondary
 * selection, and relabels its menu item to name that kind.
 */
public final class FormatSelectionAction extends MenuAction
{
	public FormatSelectionAction(final Workspace workspace)
	{
		super(workspace, "");
	}

	@Override
	public final void execute()
	{
		Action f = null;
		// Nothing happens when nothing is selected or the selection is of an unhandled type, since
		// f then stays null.
		final DrawingToolState handler = workspace.getDocument().getToolHandler();

		// Object currently selected by the tool handler
		final DocumentModel selected = handler.secondary;

		// Open the format dialog matching the type of the selected object
		if(selected instanceof DrawableAtom)
		{
			f = new AtomFormatPanel(workspace, (DrawableAtom)selected);
		}
		else if(selected instanceof DrawableBond)
		{
			f = new BondPanel(workspace, (DrawableBond)selected);
		}
		else if(selected instanceof Item)
		{
			// TableElement is tested inside the Item branch, so a table gets the cell,
			// row or column editor in place of the generic graphic panel.
			if(selected instanceof TableElement)
			{
				final TableElement table = (TableElement)selected;
				final ArrayList<TableCell> cells = new ArrayList<TableCell>();
				String target = null;

				// A selected cell wins over a selected row, and a row over a column; -1 in the
				// selection point means no row (x) or no column (y).
				if(table.selectedCell() != null)
				{
					target = "Cell";
					cells.add(table.selectedCell());
				}
				else if(table.getSelection().x != -1)
				{
					target = "Row";
					for(int i = 0; i < table.getColumns(); i++)
					{
						final TableCell cell = table.cellAt(table.getSelection().x, i);
						// Missing cells are skipped, so a row or column made only of empty slots
						// leaves the list empty and falls back to the table's graphic panel.
						if(cell != null)
						{
							cells.add(cell);
						}
					}
				}
				else if(table.getSelection().y != -1)
				{
					target = "Column";
					for(int i = 0; i < table.getRows(); i++)
					{
						final TableCell cell = table.cellAt(i, table.getSelection().y);
						if(cell != null)
						{
							cells.add(cell);
						}
					}
				}

				if(cells.isEmpty())
				{
					f = new PropertySheet(workspace, (Item)selected, null);
				}
				else
				{
					f = new TableEditAction(workspace, cells, target);
				}
			}
			else
			{
				f = new PropertySheet(workspace, (Item)selected, null);
			}
		}
		else if(selected instanceof LabelAttribute)
		{
			f = new LabelPanel(workspace, (LabelAttribute)selected);
		}

		if(f != null)
		{
			f.showStyleDialog();
		}
	}

	/*
	 * Update the menu item label to name the kind of selection that will be
	 * formatted using this action. Nothing is changed when nothing is selected.
	 */
	@Override
	public final void configure(final JMenuItem item)
	{
		final DrawingToolState handler = workspace.getDocument().getToolHandler();
		if(handler.secondary == null) return;

		final StringBuilder s = new StringBuilder("Format ");

		// Name of the selected object's type
		String fadd = workspace.getDocument().getToolHandler().secondary.getName();
		// Any type name containing "Orbital" is shown as just "Orbital".
		if(fadd.contains("Orbital"))
		{
			fadd = "Orbital";
		}
		if(fadd.contains("(Drawable)"))
		{
			// Drops the last 11 characters, the length of " (Drawable)" with its leading space,
			// e.g. "Arrow (Drawable)" becomes "Arrow".
			fadd = fadd.substring(0, fadd.length() - 11);
		}
		// The table check repeats the precedence in run, so the label names the same target the
		// dialog will edit.
		if(workspace.getDocument().getToolHandler().secondary != null && workspace.getDocument().getToolHandler().secondary instanceof TableElement)
		{
			final TableElement table = (TableElement)workspace.getDocument().getToolHandler().secondary;

			if(table.selectedCell() != null)
			{
				fadd = "Table Cell";
			}
			else if(table.getSelection().x != -1)
			{
				fadd = "Table Row";
			}
			else if(table.getSelection().y != -1)
			{
				fadd = "Table Column";
			}
		}

		// Update item text
		s.append(fadd);
		s.append("...");
		item.setText(s.toString());
	}

	@Override public final String getIconName()
	{
		return null;
	}

	@Override public final KeyStroke getKeyStroke()
	{
		return null;
	}

	@Override public final void configure(final JMenuItem item, final int index)
	{
	}
}
