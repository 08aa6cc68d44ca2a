/*
 * Groups four bond-alignment entries, in the order Up, Right, Down, Left, under an "Align Bond"
 * parent that itself does nothing and has no icon or shortcut. Only the Up entry is kept in a
 * field, exposed through getUpAction for callers that need it directly.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A {@link MenuAction} for aligning a selected bond.
 */
public final class AlignBondMenu extends MenuAction {

   private final BondAlignAction upAction;

   public AlignBondMenu(Workspace workspace) {
      super(workspace, "Align Bond");
      addItem(upAction = new BondAlignAction(workspace, KeyEvent.VK_UP));
      addItem(new BondAlignAction(workspace, KeyEvent.VK_RIGHT));
      addItem(new BondAlignAction(workspace, KeyEvent.VK_DOWN));
      addItem(new BondAlignAction(workspace, KeyEvent.VK_LEFT));
   }

   @Override
   public final void execute() {

   }

   @Override
   public final void configure(JMenuItem item) {
   }

   @Override
   public final void configure(JMenuItem item, int position) {
   }

   @Override
   public final String getIconName() {
      return null;
   }

   @Override
   public final KeyStroke getKeyStroke() {
      return null;
   }

   public final BondAlignAction getUpAction() {
      return upAction;
   }
}
