package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A {@link MenuAction} to activate a license code.
 * 
 */
public final class ActivateLicenseItem extends MenuAction {

  /**
   * Initializes a new instance of {@link ActivateLicenseItem} with the specified parent.
   * 
   * @param owner
   *          the object spawning this action.
   */
  public ActivateLicenseItem(final AppFrame owner) {
    // The menu label includes the edition name, read once when the item is built.
    super(owner, "Activate " + AppInfo.currentProduct.getName() + "...");
  }

  @Override
  public final void execute() {
    // Opens the activation dialog in activate mode, owned by this action's owner.
    new VerificationDialog(getOwner(), VerificationMode.ACTIVATE).setVisible(true);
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
