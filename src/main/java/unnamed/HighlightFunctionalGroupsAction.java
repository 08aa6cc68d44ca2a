package unnamed;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu action that opens a modal dialog for choosing the functional group algorithm and whether
 * structures are analyzed one at a time.
 */
public final class HighlightFunctionalGroupsAction extends MenuAction
{
	public HighlightFunctionalGroupsAction(final Workspace workspace)
	{
		super(workspace, "Highlight Functional Groups...");
	}

	@Override public final void execute()
	{
		// Display dialog that would create the functional groups mapping if accepted
		if(!this.workspace.getRenderer().getMolecules().isEmpty())
		{
			final ModalDialog dialog = new ModalDialog(this.workspace.getViewerContext().getCanvasHolder(), "Highlight Functional Groups");
			final FormPanel bar = new FormPanel();

			// Algorithm to use (Classical or Ertl)
			final JComboBox algorithm = new JComboBox<String>(new String[]
			{
				"Classical",
				"Ertl"
			});
			// These strings must match the switch cases in FunctionalGroupsListener, or no result
			// is produced.
			algorithm.setSelectedItem("Classical");

			bar.addLabeledRow("Algorithm", algorithm);

			// Flag for analyzing multiple structures individually
			final JCheckBox individualFuncGroups = new JCheckBox();

			bar.addLabeledRow("Analyze Structures Individually", individualFuncGroups);

			// Add bar and listen for Accept button from the panel
			dialog.add(bar, "Center");

			final JButton accept = new JButton("Accept");
			// Enter in the dialog triggers Accept.
			dialog.getRootPane().setDefaultButton(accept);

			accept.addActionListener(new FunctionalGroupsListener(this, individualFuncGroups, algorithm, dialog));

			// Button bar with a close button and the Accept button
			dialog.add(ButtonBarFactory.createButtonBar(new Component[]
			{
				ButtonBarFactory.createCloseButton(dialog, null, false),
				accept
			}, null), "South");

			// Display the dialog
			dialog.setVisible(true);
		}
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
