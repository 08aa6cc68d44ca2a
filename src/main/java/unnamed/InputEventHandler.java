package unnamed;

import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * The input side of a drawing tool: the tool dispatcher hands it the canvas events, and it is
 * refreshed when it stops being the current tool and updated when it becomes it. The static part
 * keeps track of the keys held down anywhere in the program, for tools that change their
 * behaviour while a key is held.
 */
public abstract class InputEventHandler {

	/** Key codes pressed and not yet released. */
	private static final Set<Integer> keysDown = new HashSet<>();

	/** Modifier state of the last key event. */
	private static int modifiers;

	static {
		// A headless environment has no keyboard, so nothing is ever held there.
		if (!GraphicsEnvironment.isHeadless()) {
			// The dispatcher sees every key event in the program before its component does,
			// whichever window has focus.
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
				// The lock on keysDown also guards modifiers, since readers may call from threads
				// other than the event thread.
				synchronized (keysDown) {
					if (e.getID() == KeyEvent.KEY_PRESSED) {
						keysDown.add(e.getKeyCode());
					} else if (e.getID() == KeyEvent.KEY_RELEASED) {
						keysDown.remove(e.getKeyCode());
					}
					// Updated on every key event, KEY_TYPED included, so it reflects only the last
					// key event.
					modifiers = e.getModifiersEx();
				}
				// Only watches; the event goes on to its component.
				return false;
			});
		}
	}

	/**
	 * Returns whether the key with the given code is held down (callers pass the space key).
	 */
	public static boolean isKeyDown(int keyCode) {
		synchronized (keysDown) {
			return keysDown.contains(keyCode);
		}
	}

	/**
	 * Mouse events never update this state; only key events do.
	 */
	public static boolean isAltDown() {
		synchronized (keysDown) {
			return (modifiers & KeyEvent.ALT_DOWN_MASK) != 0;
		}
	}

	public static boolean isControlDown() {
		synchronized (keysDown) {
			return (modifiers & KeyEvent.CTRL_DOWN_MASK) != 0;
		}
	}

	/** Called when the handler becomes the current tool. */
	public abstract void update();

	/** Called when another tool replaces the handler. */
	public abstract void refresh();

	public abstract void mousePressed(MouseEvent e);

	public abstract void mouseReleased(MouseEvent e);

	public abstract void mouseDragged(MouseEvent e);

	public abstract void mouseMoved(MouseEvent e);

	public abstract void mouseClicked(MouseEvent e);

	public abstract void keyPressed(KeyEvent e);

	public abstract void keyReleased(KeyEvent e);

	/** Called after an edit of the tool was applied (AbstractEditTool: nothing by default). */
	public abstract void finishUpdate();

	/**
	 * The settings of the tool that a restart from its button clears (reset); each tool keeps
	 * its own, so this is the tool itself.
	 */
	public final InputEventHandler model = this;

	/** Clears the settings an earlier tool button left; a tool without such settings has none. */
	public void reset() {
	}
}
