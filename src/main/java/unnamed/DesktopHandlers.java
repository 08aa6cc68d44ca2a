package unnamed;

import java.awt.Desktop;

/**
 * A class to handle desktop events in AWT.
 *
 */
public final class DesktopHandlers {

  /**
   * The {@link AboutItem} to execute when the about button is pressed.
   */
  final AboutItem aboutDelegate;

  /**
   * The {@link SettingsMenuAction} to execute when the Preferences button is pressed.
   */
  final SettingsMenuAction preferencesDelegate;

  /**
   * The {@link ExitMenuAction} to execute when the quit button is pressed.
   */
  final ExitMenuAction quitDelegate;

  /**
   * Whether or not the handlers have been installed.
   */
  private boolean installed;

  /**
   * Initializes a new instance of {@link DesktopHandlers} with the specified delegates.
   */
  public DesktopHandlers(final AppFrame appFrame) {
    aboutDelegate = new AboutItem(appFrame);
    preferencesDelegate = new SettingsMenuAction(appFrame);
    quitDelegate = new ExitMenuAction(appFrame);
  }

  /**
   * Installs desktop handlers that route to this application's about, Preferences, and exit actions.
   */
  public final void installHandlers() {
    // Handlers are installed at most once, and only where the Desktop API is supported; each
    // action is registered only if the platform supports it.
    if (!installed && Desktop.isDesktopSupported()) {
      Desktop desktop = Desktop.getDesktop();
      if (desktop.isSupported(Desktop.Action.APP_ABOUT)) {
        desktop.setAboutHandler(new AboutRouter(this));
      }

      if (desktop.isSupported(Desktop.Action.APP_PREFERENCES)) {
        desktop.setPreferencesHandler(new PreferencesRouter(this));
      }

      if (desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
        desktop.setQuitHandler(new QuitRouter(this));
      }

      // Marked installed even if no single action was supported, so a later call never retries.
      installed = true;
    }
  }

}
