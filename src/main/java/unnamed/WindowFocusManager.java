package unnamed;

import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JDialog;

/**
 * A manager for the primary program window focus related operations.
 */

public final class WindowFocusManager {
	/** Indicates whether the window is focused now */
	public static boolean windowFocused = true;

	/** A list of the application's hidden windows */
	static final ArrayList hiddenWindows = new ArrayList();
	
	/** A list of the application's minimised windows */
	private final static ArrayList minimizedWindows = new ArrayList();
	
	private static boolean listenersRegistered = false;
	private static boolean foregroundListener = false;
	
	/** Indicates whether hidden windows are waiting to be restored */
	static boolean restorePending = false;

	/**
	 * A window counts as active if it or any of its children holds focus.
	 */
	private static boolean isWindowActive(Window w) {
		return w.isFocused() || w.isFocusOwner() || w.getFocusOwner() != null;
	}

	/**
	 * Checks frames, their owned windows and one further level of owned windows; deeper
	 * descendants are not examined.
	 */
	static boolean hasFocusedWindow() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isVisible() && isWindowActive(frame))
				return true;

			for (Window ownW : frame.getOwnedWindows()) {
				if (ownW.isVisible() && isWindowActive(ownW))
					return true;
				
				for (Window subW : ownW.getOwnedWindows()) {
					if (subW.isVisible() && isWindowActive(subW))
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * Hides windows belonging to the program when it loses focus.
	 */

	public static void scheduleHideIfInactive() {
		// When the desktop foreground listener is installed, it handles hiding instead of window
		// deactivation events.
		if (foregroundListener)
			return;

		// Deferred to the event queue so focus has settled before deciding whether the program
		// lost it.
		if (listenersRegistered && Preferences.hideDialogsOnDeactivate.value)
			EventQueue.invokeLater(new ActivateWindowsTask());
	}
	
	/** 
	 * Restores windows when the program has regained focus.
	 */

	public static void scheduleRestore(boolean focus, AppFrame project) {
		if (foregroundListener)
			return;

		// Restores only after a hide actually happened; the flag is cleared first so repeated
		// activations queue a single restore.
		if (listenersRegistered && restorePending && Preferences.hideDialogsOnDeactivate.value) {
			restorePending = false;
			EventQueue.invokeLater(new RestoreWindowsTask(focus, project));
		}
	}

	public static boolean hasMinimizedWindows() {
		return minimizedWindows.isEmpty() ? false : true;
	}

	/**
	 * Hides all visible windows belonging to the program when it loses focus.
	 */
	
	public static void hideAppWindows() {
		hideWindows(hiddenWindows);
	}

	/**
	 * Message dialogs, file dialogs and modal dialogs stay visible, since hiding them could strand
	 * a blocked caller.
	 */
	private static void hideWindows(ArrayList list) {
		for (Frame frame : Frame.getFrames()) {
			for (Window window : frame.getOwnedWindows()) {
				if (window.isVisible() && !(window instanceof MessageDialog) 
						&& !(window instanceof FileDialog) && !(window instanceof JDialog && ((JDialog) window).isModal())) {
					list.add(window);
					
					// Modal dialogs are shown and hidden through their own method rather than
					// plain setVisible.
					if (window instanceof ModalDialog)
						((ModalDialog) window).showWindow(false);
					else
						window.setVisible(false);
				}
			}
		}
	}

	/**
	 * Restores the windows when the program regains focus.
	 */
	
	static void restoreWindows(boolean focus, AppFrame project) {
		restoreWindowsFrom(focus, project, hiddenWindows);
	}
	
	private static void restoreWindowsFrom(boolean focus, AppFrame project, ArrayList list) {
		// Becomes true only if the list held at least one window.
		boolean anyShown = false;
		
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Window window = (Window) iterator.next();
			anyShown = true;
			
			/* restore the window */
			if (window instanceof ModalDialog)
				((ModalDialog) window).showWindow(true);
			else
				window.setVisible(true);
		}
		
		// Cleared after restoring so the same windows are not shown twice.
		list.clear();
		
		/* refocus the program */
		if (anyShown && focus)
			project.focusWindow();
	}
	
	public static void hideMinimizedWindows() {
		hideWindows(minimizedWindows);
	}
	
	public static void restoreMinimizedWindows(AppFrame project) {
		restoreWindowsFrom(true, project, minimizedWindows);
	}
	
	/**
	 * Registers the necessary event listeners.
	 */

	public static void registerAppListeners(AppFrame program) {
		// Runs once; later calls do nothing.
		if (listenersRegistered)
			return;
		else 
			listenersRegistered = true;
		
		if (Desktop.isDesktopSupported()) {
			final Desktop desktop = Desktop.getDesktop();

			// Installing the foreground listener disables the deactivation-based hide and restore
			// paths.
			if (desktop.isSupported(Desktop.Action.APP_EVENT_FOREGROUND)) {
				foregroundListener = true;
				desktop.addAppEventListener(new AppForegroundHandler(program));
			}

			if (desktop.isSupported(Desktop.Action.APP_EVENT_HIDDEN)) 
				desktop.addAppEventListener(new AppHiddenHandler());
		}
	}

	/**
	 * Drops a window from both lists so a later restore will not show it again.
	 */
	public static void forgetWindow(Window window) {
		if (hiddenWindows.contains(window))
			hiddenWindows.remove(window);

		if (minimizedWindows.contains(window))
			minimizedWindows.remove(window);
	}
}
