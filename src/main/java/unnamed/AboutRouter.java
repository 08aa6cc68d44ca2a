package unnamed;

import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;

/**
 * An extension of {@link AboutHandler} that routes its events to this application's {@link AboutItem}.
 */
final class AboutRouter implements AboutHandler {

  /**
   * The object that spawned the handler.
   */
  private DesktopHandlers owner;

  /**
   * Initializes a {@link AboutRouter} that triggers the owner's about delegate upon receiving an about event from Java.
   *
   * @param owner
   *          the object holding the about delegate.
   */
  AboutRouter(final DesktopHandlers owner) {
    this.owner = owner;
  }

  @Override
  public final void handleAbout(final AboutEvent about) {
    // Runs the owner's about action each time the desktop sends an about event.
    owner.aboutDelegate.perform();
  }

}
