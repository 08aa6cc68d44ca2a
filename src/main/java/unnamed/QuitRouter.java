package unnamed;

import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;

/**
 * An extension of {@link QuitHandler} that routes its events to this application's {@link ExitMenuAction}.
 */
final class QuitRouter implements QuitHandler {

  /**
   * The object that spawned the router.
   */
  private DesktopHandlers owner;

  /**
   * Initializes a {@link QuitRouter} that triggers the owner's quit delegate upon receiving a quit event from Java.
   *
   * @param owner
   *          the object holding the quit delegate.
   */
  QuitRouter(final DesktopHandlers owner) {
    this.owner = owner;
  }

  @Override
  public final void handleQuitRequestWith(final QuitEvent event, final QuitResponse quit) {
    // Runs the owner's exit action; the quit response is neither confirmed nor cancelled here.
    owner.quitDelegate.perform();
  }

}
