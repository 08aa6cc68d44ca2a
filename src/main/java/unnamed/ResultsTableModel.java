package unnamed;

import javax.swing.Icon;
import javax.swing.table.DefaultTableModel;

/**
 * Table model for handwriting results whose first column holds text and second column holds icons,
 * so the table picks matching renderers for those two columns.
 */
final class ResultsTableModel extends DefaultTableModel {

    /**
     * The applicable test dialog instance.
     */
    private HandwritingTestDialog parent;

    /**
     * Creates a new model from the specified dialog.
     *
     * @param dialog The `HandwritingTestDialog` instance.
     * @param data   The array of cell data. This value is passed directly
     *               to the superclass constructor.
     * @param names  The array of column names. This value is passed
     *               directly to the superclass constructor.
     */
    ResultsTableModel(HandwritingTestDialog dialog, Object[][] data, Object[] names) {
        super(data, names);
        this.parent = dialog;
    }

    @Override
    public final Class getColumnClass(int column) {
        // Columns 0 to 2 report fixed types, so the quality column sorts by distance; any other
        // column falls back to the default class of the superclass.
        switch (column) {
            case 0:
                return String.class;
            case 1:
                return Icon.class;
            case 2:
                return Float.class;
            default:
                return super.getColumnClass(column);
        }
    }
}
