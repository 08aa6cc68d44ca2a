/*
 * Button action that opens the store page in the system browser.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PurchaseAction implements ActionListener {
    @Override
    public final void actionPerformed(final ActionEvent e) {
        BrowserLauncher.openUrl(WebUrls.getStoreUrl());
    }
}
