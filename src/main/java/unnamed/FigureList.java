package unnamed;

import javax.swing.JList;

/**
 * A list using a StyledListCellRenderer
 */
public final class FigureList extends JList {
    public FigureList() {
        // The false flag is passed as is to StyledListCellRenderer.
        this.setCellRenderer(new StyledListCellRenderer(false));
    }
}
