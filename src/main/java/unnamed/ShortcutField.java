package unnamed;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * A subclass of {@link JTextField} for specifying shortcuts. A valid shortcut is composed of optional modifiers and one
 * keystroke.
 *
 */
public final class ShortcutField extends JTextField implements KeyListener {

  /**
   * Any key value in this set is allowed for shortcuts.
   */
  public static final ArrayList ALLOWED_KEYS = new ArrayList();

  /**
   * Fills the list of keys accepted as the main key of a shortcut.
   */
  static {

    // Digits are added 1 through 9 first, then 0, which follows them in the list.
    for (int key = KeyEvent.VK_1; key <= KeyEvent.VK_9; key++) {
      ALLOWED_KEYS.add(key);
    }

    ALLOWED_KEYS.add(KeyEvent.VK_0);

    for (int key = KeyEvent.VK_A; key <= KeyEvent.VK_Z; key++) {
      ALLOWED_KEYS.add(key);
    }

    ALLOWED_KEYS.add(KeyEvent.VK_EQUALS);
    ALLOWED_KEYS.add(KeyEvent.VK_MINUS);
    ALLOWED_KEYS.add(KeyEvent.VK_SEMICOLON);
    ALLOWED_KEYS.add(KeyEvent.VK_QUOTE);
    ALLOWED_KEYS.add(KeyEvent.VK_OPEN_BRACKET);
    ALLOWED_KEYS.add(KeyEvent.VK_CLOSE_BRACKET);
    ALLOWED_KEYS.add(KeyEvent.VK_COMMA);
    ALLOWED_KEYS.add(KeyEvent.VK_PERIOD);
    ALLOWED_KEYS.add(KeyEvent.VK_SLASH);
    ALLOWED_KEYS.add(KeyEvent.VK_BACK_SLASH);
    ALLOWED_KEYS.add(KeyEvent.VK_BACK_QUOTE);
    // On Mac the Delete key code is accepted as a main key instead of Backspace, so there Delete
    // is assigned rather than clearing the field.
    ALLOWED_KEYS.add(PlatformFlags.mac ? KeyEvent.VK_DELETE : KeyEvent.VK_BACK_SPACE);
    ALLOWED_KEYS.add(KeyEvent.VK_ENTER);
    ALLOWED_KEYS.add(KeyEvent.VK_SPACE);
    ALLOWED_KEYS.add(KeyEvent.VK_TAB);
    // Adds the arrow keys from the left arrow code through the down arrow code.
    for (int key = KeyEvent.VK_LEFT; key <= KeyEvent.VK_DOWN; key++) {
      ALLOWED_KEYS.add(key);
    }

  }

  /**
   * Whether the Alt modifier is part of the shortcut; toggled by pressing Alt.
   */
  private boolean altPressed;

  /**
   * Whether the Shift modifier is part of the shortcut; toggled by pressing Shift.
   */
  private boolean shiftPressed;

  /**
   * Whether the control or command modifier is part of the shortcut.
   */
  private boolean controlDown;

  /**
   * The current key code, or -1 if none.
   */
  private int keyCode = -1;

  /**
   * Initializes a non-editable field that listens to its own key events.
   */
  public ShortcutField() {
    addKeyListener(this);
    setEditable(false);
  }

  @Override
  public final void keyTyped(final KeyEvent e) {}

  @Override
  public final void keyPressed(final KeyEvent e) {
    // Allowed keys are checked first, so an allowed Backspace or Delete is assigned; only the
    // other of the two reaches the clear branch below.
    if (ALLOWED_KEYS.contains(e.getKeyCode())) {
      keyCode = e.getKeyCode();
    } else if (e.getKeyCode() == KeyEvent.VK_ALT) {
      // Alt and Shift act as toggles: each press flips the modifier rather than following the key
      // being held.
      altPressed = !altPressed;
    } else if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
      shiftPressed = !shiftPressed;
    } else if (e.getKeyCode() == KeyEvent.VK_DELETE || e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
      keyCode = -1;
    } else {
      Toolkit.getDefaultToolkit().beep();
    }

    setText(getKeyStrokeText(getKeyStroke()));
  }

  @Override
  public final void keyReleased(final KeyEvent e) {}

  /**
   * Sets the keystroke to be displayed to the one specified.
   *
   * @param keyStroke
   *          the new {@link KeyStroke}.
   */
  public final void setKeyStroke(final KeyStroke keyStroke) {
    if (keyStroke == null) {
      keyCode = -1;
      shiftPressed = false;
      altPressed = false;
    } else {
      keyCode = keyStroke.getKeyCode();
      int modifiers = keyStroke.getModifiers();
      // The control modifier is not read back from the keystroke; it keeps whatever setControlDown
      // last set.
      shiftPressed = (modifiers & InputEvent.SHIFT_DOWN_MASK) != 0;
      altPressed = (modifiers & InputEvent.ALT_DOWN_MASK) != 0;
    }

    setText(getKeyStrokeText(keyStroke));
  }

  /**
   * Gets the keystroke currently being displayed.
   *
   * @return the {@link KeyStroke} currently being displayed.
   */
  public final KeyStroke getKeyStroke() {
    if (keyCode == -1) {
      return null;
    } else {
      // Modifier masks are combined by addition, which works because they are distinct bits.
      return KeyStroke.getKeyStroke(keyCode,
          (controlDown ? MenuAction.shortcutMask : 0) + (shiftPressed ? InputEvent.SHIFT_DOWN_MASK : 0)
              + (altPressed ? InputEvent.ALT_DOWN_MASK : 0));
    }
  }

  /**
   * Gets the string representation of the specified keystroke.
   *
   * @param keyStroke
   *          the {@link KeyStroke} to analyze.
   * @return the modifier-key combination encoded by the specified {@link KeyStroke}.
   */
  public final static String getKeyStrokeText(final KeyStroke keyStroke) {
    StringBuilder builder = new StringBuilder();
    if (keyStroke == null) {
      return "";
    }

    if (keyStroke != null) {
      int modifiers = keyStroke.getModifiers();
      // Modifier text is written only for a positive modifiers value, joined to the key name with
      // a plus sign.
      if (modifiers > 0) {
        builder.append(InputEvent.getModifiersExText(modifiers));
        builder.append('+');
      }

      builder.append(KeyEvent.getKeyText(keyStroke.getKeyCode()));
    }

    return builder.toString();
  }

  /**
   * Sets the control button to be down or not down.
   *
   * @param down
   *          whether the control button is down.
   */
  public final void setControlDown(final boolean down) {
    controlDown = down;
  }

}
