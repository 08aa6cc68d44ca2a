/*
 * Edits the properties of one or more table cells as a single undoable action. The first cell's
 * settings are bound directly to the editors built in captureState, and each editor's listener
 * copies the new value to the remaining cells. One CellPropertiesUndoable per cell is grouped in a
 * CompoundAction. updateSelection has each of them record its changed cells and pushes the group
 * onto the undo stack, and applyChanges reverts the whole group.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.Iterator;

import javax.measure.unit.NonSI;

public final class TableEditAction extends Action
{
	private final CompoundAction rows;
	private final ArrayList cells;
	private final Workspace host;

	public TableEditAction(Workspace workspaceFrame, ArrayList cells, String text)
	{
		super(workspaceFrame, "Table " + text);
		this.host = workspaceFrame;
		// The list is copied so that later changes to the caller's list do not change which cells
		// this action edits.
		this.cells = new ArrayList(cells);

		rows = new CompoundAction(workspaceFrame, "...");
		for (Iterator it = cells.iterator(); it.hasNext(); ) {
			TableCell cell = (TableCell) it.next();
			rows.getActions().add(new CellPropertiesUndoable(workspaceFrame, cell));
		}
	}

	@Override
	protected final void updateSelection()
	{
		ChangeAction act;
		Iterator it;
		ChangeAction ca;

		// Each undoable records its cell's changes before the group goes onto the undo stack.
		for (it = rows.getActions().iterator(); it.hasNext(); ) {
			ca = (ChangeAction) it.next();
			if (ca instanceof CellPropertiesUndoable) {
				act = ca;
				((CellPropertiesUndoable)act).captureChangedCells();
			}
		}

		host.getUndoStackManager().push(rows, true);
	}

	@Override
	protected final void applyChanges()
	{
		// Reverting the group undoes every cell's change at once.
		rows.revert();
	}

	@Override
	protected final void captureState()
	{
		// The list must hold at least one cell; the first one is the model every editor writes to.
		TableCell cell = (TableCell) cells.get(0);

		addSection("Fills");

		ColorButton button;
		addRow("Color",button=new ColorButton(host, cell.fillColor));
		button.setChangeListener(e -> {
			// Starts at 1 because the first cell already received the value from the editor.
			for (int i = 1; i < cells.size(); ++i) {
				((TableCell) cells.get(i)).fillColor.value = cell.fillColor.value;
			}
		});
		BooleanOption option;
		addRow("Paint Fill", option=new BooleanOption(host, cell.paintFill, ""));
		option.prependActionListener(e -> {
			for (int i = 1; i < cells.size(); ++i) {
				((TableCell) cells.get(i)).paintFill.value = cell.paintFill.value;
			}
		});



		addSection("Dimensions");

		// One unit selector serves both padding sliders, and its selection listener is installed
		// only after both sliders are added.
		UnitComboBox unitLENGTH = new UnitComboBox(NonSI.PIXEL, false);
		GridConstraints constraints = getConstraints().nextRow();
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitLENGTH, constraints);

		SliderField sliderField;

		// Spans are offered only when a single cell is edited, so a multi-cell edit never copies
		// one span onto several cells.
		if (cells.size() == 1) {

			addRow("Colspan", sliderField=new SliderField(host, cell.colspan, 1, 20, "One", "Many",
					1, null, false, false));
			sliderField.setUnitText("cols");

			addRow("Rowspan", sliderField=new SliderField(host, cell.rowspan, 1, 20, "One", "Many",
					1, null, false, false));
			sliderField.setUnitText("rows");

		}

		addRow("X Padding", sliderField=new SliderField(host, cell.paddingX, 0, 1000,
					"Small", "Large", 10, unitLENGTH, false, false));
		sliderField.setAllowZero(true);
		sliderField.addValueListener(e -> {
			for (int i = 1; i < cells.size(); ++i) {
				((TableCell) cells.get(i)).paddingX.value = cell.paddingX.value;
			}
		});

		addRow("Y Padding", sliderField=new SliderField(host, cell.paddingY, 0, 1000,
					"Small", "Large", 10, unitLENGTH, false, false));
		sliderField.setAllowZero(true);
		sliderField.addValueListener(e -> {
			for (int i = 1; i < cells.size(); ++i) {
				((TableCell) cells.get(i)).paddingY.value = cell.paddingY.value;
			}
		});



		addSection("Other");

		AlignmentEditor alignmentEditor;
		addRow("Alignment", alignmentEditor=new AlignmentEditor(host, cell.alignment));
		alignmentEditor.prependActionListener(e -> {
			for (int i = 1; i < cells.size(); ++i) {
				((TableCell) cells.get(i)).alignment.value = cell.alignment.value;
			}
		});

		unitLENGTH.addSelectionListener();
	}

}
