/*
 * Turns a space bar press into a single doClick on the source button. A client property flag stops
 * the key's auto-repeat while held from clicking again, and release clears the flag.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;

final class SpacebarKeyListener implements KeyListener {
   @Override
   public final void keyPressed(KeyEvent event) {
      int keyCode = event.getKeyCode();
      if (keyCode == KeyEvent.VK_SPACE) {
         AbstractButton source = (AbstractButton)event.getSource();
         // The flag is null until the first press, and null counts as not pressed.
         Boolean spacebarPressed = (Boolean)source.getClientProperty("FilledButtonUI.spacebarPressed");
         // only click once while the spacebar is held down
         if (spacebarPressed == null || !spacebarPressed) {
            source.putClientProperty("FilledButtonUI.spacebarPressed", Boolean.TRUE);
            source.doClick();
         }
      }

   }

   @Override
   public final void keyReleased(KeyEvent event) {
      int keyCode = event.getKeyCode();
      if (keyCode == KeyEvent.VK_SPACE) {
         AbstractButton source = (AbstractButton)event.getSource();
         // Clearing the flag on release lets the next press click again; until a release arrives,
         // further presses do nothing.
         source.putClientProperty("FilledButtonUI.spacebarPressed", Boolean.FALSE);
      }

   }

   @Override
   public final void keyTyped(KeyEvent event) {
   }
}
