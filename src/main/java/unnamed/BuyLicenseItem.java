package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A {@link MenuAction} that opens the store page for buying a license code.
 * 
 */
public final class BuyLicenseItem extends MenuAction {

  /**
   * Initializes a new instance of {@link BuyLicenseItem} with the specified parent.
   *
   * @param owner
   *         the object spawning this action.
   */
  public BuyLicenseItem(final AppFrame owner) {
    super(owner, "Buy a License Code");
  }

  @Override
  public final void execute() {
    // Opens the store page in the system browser; this action has no tooltip and no shortcut.
    BrowserLauncher.openUrl(WebUrls.getStoreUrl());
  }

  @Override
  public final void configure(final JMenuItem button) {}

  @Override
  public final void configure(final JMenuItem button, final int index) {}

  @Override
  public final String getIconName() {
    return null;
  }

  @Override
  public final KeyStroke getKeyStroke() {
    return null;
  }

}
