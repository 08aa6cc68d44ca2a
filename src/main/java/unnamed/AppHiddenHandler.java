/*
 * When the platform hides the application, hides its owned windows at once; unhiding does nothing
 * here.
 */
package unnamed;

import java.awt.desktop.AppHiddenEvent;
import java.awt.desktop.AppHiddenListener;

final class AppHiddenHandler implements AppHiddenListener {
	@Override
	public final void appHidden(AppHiddenEvent e) {
		WindowFocusManager.hideAppWindows();
	}
	
	@Override
	public final void appUnhidden(AppHiddenEvent e) {}
}
