/*
 * Purchase menu with a license activation item, a separator, then a buy-license item.
 */
package unnamed;

public final class PurchaseMenu extends MenuGroup {

	protected PurchaseMenu(final AppFrame frame) {
		super(frame, "Purchase");

		add(new ActivateLicenseItem(frame));
		addSeparator();
		add(new BuyLicenseItem(frame));
	}
}
