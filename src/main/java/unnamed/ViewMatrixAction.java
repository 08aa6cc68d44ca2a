/*
 * The first molecule is simplified with the SMILES parser before the descriptor evaluates it, and
 * the resulting matrix is written row by row into table markup passed as the dialog's details
 * text. A molecule that cannot be expanded gets a warning instead, and the action still becomes
 * the last chosen entry.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Shows a matrix descriptor's value for the first molecule as an HTML table in a dialog, then
 * becomes the Descriptors menu's Last Chosen entry.
 */
public final class ViewMatrixAction extends MenuAction
{
	private final MatrixDescriptor matrixSource;
	private final String label;

	public ViewMatrixAction(final Workspace workspace, final MatrixDescriptor descriptor, final String label)
	{
		super(workspace, label);

		this.matrixSource = descriptor;
		this.label = label;
	}

	@Override public final void execute()
	{
		if(!workspace.getRenderer().getMolecules().get(0).isExpandable())
		{
			final MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage(label, "The selected molecule cannot be expanded."), workspace.getViewerContext().getCanvasHolder(), null);
			dialog.configure();
		}
		else
		{
			final DrawableMolecule input = new SmilesParser().simplify(workspace.getRenderer().getMolecules().get(0), false);
			// The descriptor's result is cast to Matrix, so the descriptor given here must return
			// one.
			final Matrix m = (Matrix)matrixSource.evaluate(input);

			StringBuilder s = new StringBuilder();
			s.append("<table>");
			for(int i = 0; i < m.getRowCount(); i++)
			{
				s.append("<tr>");
				for(int j = 0; j < m.getColumnCount(); j++)
				{
					// Each entry is cast to int, dropping any fraction: 2.7 shows as 2 and -1.5 as
					// -1.
					s.append("<td>").append((int)m.get(i, j)).append("</td>");
				}

				s.append("</tr>");
			}
			s.append("</table>");

			final MessageDialog dialog = new MessageDialog(MessageType.CONFIRM, new DialogMessage(label, "View details for matrix.", s.toString()), workspace.getViewerContext().getCanvasHolder(), null);
			dialog.configure();
		}

		// This action becomes the Descriptors menu's Last Chosen entry
		this.workspace.getViewerContext().getMainWindow().getMenuBar().getDescriptorsMenu().getLastChosenMenu().setLastChosen(this);
	}

	@Override public final void configure(final JMenuItem item)
	{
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
