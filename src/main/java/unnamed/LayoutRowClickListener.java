package unnamed;

import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

/**
 * A subclass of {@link java.awt.event.MouseListener} that selects the row under the mouse for editing.
 * 
 */
final class LayoutRowClickListener implements MouseListener {
  /**
   * The layout to analyze for clicks.
   */
  private GridBagLayout layout;

  /**
   * The parent of this listener.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link LayoutRowClickListener} with the specified layout.
   * 
   * @param layout
   *          the {@link GridBagLayout} that this listener analyzes for clicks.
   */
  LayoutRowClickListener(final ShortcutsEditor owner, final GridBagLayout layout) {
    this.owner = owner;
    this.layout = layout;
  }

  @Override
  public final void mouseClicked(final MouseEvent e) {}

  @Override
  public final void mousePressed(final MouseEvent e) {}

  @Override
  public final void mouseReleased(final MouseEvent e) {
    int[][] layoutDimensions = layout.getLayoutDimensions();
    int row = 0;
    int totalHeight = 0;
    // Adds row heights until the running total passes the click's y coordinate; for heights 20,
    // 20, 20 a click at y 45 stops on row 2.
    search: for (int height : layoutDimensions[1]) {
      totalHeight += height;

      if (totalHeight > e.getY()) {
        break search;
      }

      // A click below every row leaves row equal to the row count, one past the last index.
      row++;
    }

    if (owner.selectedRow != row) {
      // Before moving the selection, the label of the previous row is reset to the holder's
      // alternate keystroke text; rows with a null first element are skipped.
      if (owner.selectedRow != -1) {
        Pair selection = owner.displayedRows.get(owner.selectedRow);
        if (selection.getFirst() != null) {
          ((JLabel) selection.getSecond()).setText(ShortcutField.getKeyStrokeText(((KeyStrokeHolder) selection
              .getFirst()).getAltKeyStroke()));
        }
      }

      owner.selectedRow = row;
      owner.editSelectedRow();
    }
  }

  @Override
  public final void mouseEntered(final MouseEvent e) {}

  @Override
  public final void mouseExited(final MouseEvent e) {}

}
