package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A subclass of {@link java.awt.event.ActionListener} that stores the index of its row in an index holder when
 * triggered.
 *
 */
final class MenuIndexListener implements ActionListener {

  /**
   * The index to update when triggered.
   */
  private IntSetting indexHolder;

  /**
   * The row whose index is stored.
   */
  private Pair item;

  /**
   * The parent of this listener.
   */
  private ShortcutsEditor owner;

  /**
   * Initializes a new instance of {@link MenuIndexListener} with the specified parameters.
   *
   * @param owner        the parent.
   * @param indexHolder  the index to update.
   * @param item         the row whose index is stored.
   */
  MenuIndexListener(final ShortcutsEditor owner, final IntSetting indexHolder, final Pair item) {
    this.owner = owner;
    this.indexHolder = indexHolder;
    this.item = item;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Stores the row's position in the displayed rows at the moment of the click, so it tracks
    // reordering; indexOf gives -1 when the row is no longer displayed.
    indexHolder.value = owner.displayedRows.indexOf(item);
  }

}
