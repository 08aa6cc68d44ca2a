package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An {@link ActionListener} that listens for when the {@link ReferencesDialog} is requested.
 *
 */
final class ReferencesListener implements ActionListener {

  /**
   * The object spawning the listener.
   */
  private ElementalDataItem owner;

  /**
   * Initializes a new instance of {@link ReferencesListener} with the specified owner.
   * 
   * @param owner
   *          the object owning the list of references.
   */
  ReferencesListener(final ElementalDataItem owner) {
    this.owner = owner;
  }

  @Override
  public final void actionPerformed(final ActionEvent e) {
    // Opens the references dialog over the workspace window.
    new ReferencesDialog(owner.workspace.getViewerContext().getOwnerFrame());
  }

}
