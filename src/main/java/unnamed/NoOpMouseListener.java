package unnamed;

import java.awt.event.MouseAdapter;

/**
 * Takes the mouse events of a glass pane and does nothing with them, so the components under it
 * get none.
 */
final class NoOpMouseListener extends MouseAdapter {
}
