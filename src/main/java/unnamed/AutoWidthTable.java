/*
 * A JTable whose columns widen to fit their widest rendered cell. configure turns on row sorting
 * and horizontal grid lines and turns auto-resize off, and prepareRenderer grows each column's
 * preferred width as its cells are painted.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public final class AutoWidthTable extends JTable {
    public AutoWidthTable(final javax.swing.table.TableModel model) {
        super(model);
        this.configure();
    }

    public AutoWidthTable(final Object[][] data, final String[] columnNames) {
        super(data, columnNames);
        this.configure();
    }

    private void configure() {
        this.setShowHorizontalLines(true);
        this.setShowVerticalLines(false);
        this.setIntercellSpacing(new Dimension(0, 1));
        this.setAutoCreateRowSorter(true);
        // With auto-resize off, the preferred widths set in prepareRenderer are kept instead of
        // being squeezed into the viewport.
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    @Override
    public final Component prepareRenderer(final TableCellRenderer renderer, final int row, final int col) {
        final Component comp = super.prepareRenderer(renderer, row, col);
        // Widen the column so that the rendered cell fits
        final int rendererWidth = comp.getPreferredSize().width;
        final TableColumn tableColumn = this.getColumnModel().getColumn(col);
        // Width only grows: with an intercell width of 0, a cell needing 80 lifts a 75 column to
        // 80, and a later 60 cell leaves it at 80.
        tableColumn.setPreferredWidth(Math.max(rendererWidth + this.getIntercellSpacing().width, tableColumn.getPreferredWidth()));
        return comp;
    }
}
