package unnamed;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;

public final class GridSizePanel extends JPanel {

	private final JSpinner rowsSpinner;
	private final JSpinner columnsSpinner;

	public GridSizePanel(int rows, int columns) {
		this.setBorder(new EmptyBorder(15, 15, 15, 15));

		this.add(new JLabel("Rows:")); //$NON-NLS-1$
		// Rows and columns are each limited to 1-20, and the initial values must lie in that
		// range.
		this.rowsSpinner = new JSpinner(new SpinnerNumberModel(rows, 1, 20, 1));
		this.add(this.rowsSpinner);

		JPanel pad;
		(pad = new JPanel()).setPreferredSize(new Dimension(15, 1));
		this.add(pad);

		this.add(new JLabel("Columns:")); //$NON-NLS-1$
		this.columnsSpinner = new JSpinner(new SpinnerNumberModel(columns, 1, 20, 1));
		this.add(this.columnsSpinner);
	}

	/**
	 * Returns the rows of the grid chosen.
	 *
	 * @return value of row spinner.
	 */
	public final int getRows() {
		// SpinnerNumberModel built from int values returns Integer, so the cast holds.
		return (Integer) this.rowsSpinner.getValue();
	}

	/**
	 * Returns the columns of the grid chosen.
	 *
	 * @return value of column spinner.
	 */
	public final int getColumns() {
		return (Integer) this.columnsSpinner.getValue();
	}
}
