package unnamed;

import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.PreferencesHandler;

/**
 * An extension of {@link PreferencesHandler} that routes its events to this application's Settings action.
 */
final class PreferencesRouter implements PreferencesHandler {

  /**
   * The object that spawned the router.
   */
  private DesktopHandlers owner;

  /**
   * Initializes a {@link PreferencesRouter} that triggers the owner's preferences delegate upon receiving a
   * preferences event from Java.
   *
   * @param owner
   *          the object holding the preferences delegate.
   */
  PreferencesRouter(final DesktopHandlers owner) {
    this.owner = owner;
  }

  @Override
  public final void handlePreferences(final PreferencesEvent preferences) {
    // Runs the owner's settings action each time the desktop sends a preferences event.
    owner.preferencesDelegate.perform();
  }

}
