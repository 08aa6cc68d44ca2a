package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/**
 * A subclass of {@link JPanel} that draws the column headers for the menu items.
 *
 */
final class ColumnHeaderPanel extends JPanel {

  /**
   * The layout this panel displays column headers for.
   */
  private GridBagLayout layout;

  /**
   * The parent of this editor.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link ColumnHeaderPanel} with the specified layout.
   *
   * @param layout
   *          the layout to display column headers for.
   */
  ColumnHeaderPanel(final ShortcutsEditor owner, final GridBagLayout layout) {
    super();
    this.owner = owner;
    this.layout = layout;
  }

  @Override
  public final void paint(final Graphics painter) {
    super.paint(painter);

    Graphics2D g2 = (Graphics2D) painter;
    GraphicsUtils.applyQualityHints(g2);

    int[][] layoutDimensions = layout.getLayoutDimensions();
    int columnIndex = 0;
    int currentWidth = 0;
    // Header labels are drawn in bold over the columns of the shared layout.
    g2.setFont(getFont().deriveFont(Font.BOLD));
    String[] labels = { "Menu Item", "Shortcut" };
    // The Tools scope has three columns, all other scopes two; the label array must have at least
    // as many entries as the layout has columns.
    if ("Tools".equals(owner.scopeCombo.getSelectedItem())) {
      labels = new String[] { "Icon", "Tool", "Shortcut" };
    }
    for (int width : layoutDimensions[0]) {
      g2.setColor(PlatformFlags.darkTheme ? Color.WHITE : Color.BLACK);
      // Each label is indented 5 pixels from its column's left edge and sits 5 pixels above the
      // bottom.
      g2.drawString(labels[columnIndex++], currentWidth + 5, getHeight() - 5);
      currentWidth += width;
      g2.setColor(Color.GRAY);
      // The divider is drawn at the column's right edge, starting 4 pixels below the top.
      g2.drawLine(currentWidth, 4, currentWidth, getHeight());
    }
  }

}
