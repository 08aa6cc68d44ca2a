/*
 * Runs functional-group highlighting when the dialog's Accept button is pressed. It warns once if
 * any molecule is not simplified, then builds either one set per molecule or a single set of all
 * molecules and runs the chosen algorithm on each set. Every returned item is gathered into one
 * list, and a BreakerEdit over that list is applied as a single undoable change. The dialog is
 * disposed at the end whether or not groups were found.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

final class FunctionalGroupsListener implements ActionListener
{
	private JCheckBox individualFuncGroups;
	private JComboBox algorithm;
	private ModalDialog dialog;
	private HighlightFunctionalGroupsAction parent;

	FunctionalGroupsListener(final HighlightFunctionalGroupsAction parent, final JCheckBox individualFuncGroups, final JComboBox algorithm, final ModalDialog dialog)
	{
		this.parent = parent;
		this.individualFuncGroups = individualFuncGroups;
		this.algorithm = algorithm;
		this.dialog = dialog;
	}

	@Override public final void actionPerformed(final ActionEvent event)
	{
		// Perform functional group assignment, but check if everything is truly all-atom before assigning functional groups
		final ArrayList<Item> bonds = new ArrayList<Item>();
		// The loop stops at the first unsimplified molecule, so at most one warning is shown, and
		// mapping still goes ahead afterwards.
		for(final DrawableMolecule m: this.parent.workspace.getRenderer().getMolecules())
		{
			if(!m.isSimplified())
			{
				final MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage("Condensed Labels", "Functional group mapping can only be performed on fully expanded all-atom models. Condensed labels will be mapped as unknown."), this.parent.workspace.getViewerContext().getCanvasHolder(), null);
				dialog.configure();
				break;
			}
		}

		// List of resulting mappings
		final ArrayList<Pair> fgSets = new ArrayList<Pair>();

		// Map to each molecule individually, or to the document as a whole?
		final ArrayList<ArrayList<DrawableMolecule>> mapping = new ArrayList<ArrayList<DrawableMolecule>>();
		if(individualFuncGroups.isSelected())
		{
			for(final DrawableMolecule m: this.parent.workspace.getRenderer().getMolecules())
			{
				final ArrayList<DrawableMolecule> fgGroup = new ArrayList<DrawableMolecule>(1);
				fgGroup.add(m);
				mapping.add(fgGroup);
			}
		}
		else
		{
			// Add all molecules as one set to be processed
			mapping.add(this.parent.workspace.getRenderer().getMolecules());
		}

		for(final ArrayList<DrawableMolecule> set: mapping)
		{
			Pair result = null;
			// The combo box offers only "Classical" and "Ertl"; any other text leaves the result
			// null and that set is skipped.
			switch((String)this.algorithm.getSelectedItem())
			{
				case "Classical":
					result = new AromaticityLegend().createLegend(set);
					break;

				case "Ertl":
					result = new ErtlFragmenter().fragment(set);
					break;

				default:
					break;
			}

			if(result != null)
			{
				fgSets.add(result);
			}
		}

		if(fgSets.isEmpty())
		{
			final MessageDialog dialog = new MessageDialog(MessageType.WARNING, new DialogMessage("No Functional Groups Found", "No functional groups were found in the selected molecules."), this.parent.workspace.getViewerContext().getCanvasHolder(), null);
			dialog.configure();
		}
		else
		{
			// Loop through all groups and highlight on canvas
			for(final Pair fgSet: fgSets)
			{
				// Each result pair gives one item as its first element and a collection of items
				// as its second; both go into the same list.
				bonds.add((Item)fgSet.getFirst());
				bonds.addAll((Collection)fgSet.getSecond());
			}

			final BreakerEdit breaker = new BreakerEdit(this.parent.workspace, bonds);
			breaker.apply();
			// The edit is applied before it is pushed, so the undo stack receives a change that is
			// already in effect.
			this.parent.workspace.getUndoStackManager().push(breaker, true);

			this.parent.workspace.resetTool();
			this.parent.workspace.reset();
		}

		// Finally, hide dialog
		this.dialog.dispose();
	}
}
