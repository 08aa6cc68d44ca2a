package unnamed;

import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The rows of the shortcut editor, laid out by the grid the column headers share. The row being
 * edited is drawn with the list selection colour behind it.
 */
final class ShortcutGrid extends JPanel {

  private final ShortcutsEditor owner;

  /**
   * The grid whose row heights locate the edited row.
   */
  private final GridBagLayout grid;

  ShortcutGrid(final ShortcutsEditor owner, final LayoutManager layout, final GridBagLayout grid) {
    super(layout);
    this.owner = owner;
    this.grid = grid;
  }

  @Override
  protected final void paintComponent(final Graphics g) {
    // The highlight is painted after the background and before the child rows, so their contents
    // stay on top.
    super.paintComponent(g);
    if (owner.selectedRow == -1) {
      return;
    }
    // Heights come from the last layout. Before the first layout the array is empty, which the
    // bounds check below handles.
    int[] heights = grid.getLayoutDimensions()[1];
    if (owner.selectedRow >= heights.length) {
      return;
    }
    // Example: origin 4 and heights 20 and 22 put the top of row 2 at 46.
    int y = grid.getLayoutOrigin().y;
    for (int i = 0; i < owner.selectedRow; i++) {
      y += heights[i];
    }
    g.setColor(UIManager.getColor("List.selectionBackground"));
    g.fillRect(0, y, getWidth(), heights[owner.selectedRow]);
  }
}
