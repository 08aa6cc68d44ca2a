/*
 * Rotates one bond to a compass direction chosen by its key code, as an undoable edit. The bond
 * comes from the tool state's secondary item when that is a bond, otherwise from a selection
 * holding exactly one bond; with neither, nothing happens.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * An action which aligns a selected bond.
 */
public final class BondAlignAction extends MenuAction {

   private final int keyCode;

   public BondAlignAction(final Workspace workspace, final int keyCode) {
      // Any key code other than Up, Down or Left is labelled "Right".
      super(workspace,
            keyCode == KeyEvent.VK_UP ? "Up"
                  : keyCode == KeyEvent.VK_DOWN ? "Down" : keyCode == KeyEvent.VK_LEFT ? "Left" : "Right");
      this.keyCode = keyCode;
   }

   @Override
   public final void execute() {
      if (workspace.getDocument().getToolState().secondary instanceof DrawableBond) {
         final DrawableBond b = (DrawableBond) workspace.getDocument().getToolState().secondary;
         alignBond(b, keyCode);
      } else if (workspace.getRenderer().hasSelection() && workspace.getRenderer().getSelectedItems().size() == 1
            && workspace.getRenderer().getSelectedItems().get(0) instanceof DrawableBond) {
         // A single selected item is aligned only when it is a bond; a lone non-bond selection is
         // ignored.
         final DrawableBond b = (DrawableBond) workspace.getRenderer().getSelectedItems().get(0);
         alignBond(b, keyCode);
      }
   }

   @Override
   public final void configure(final JMenuItem item) {
   }

   @Override
   public final void configure(final JMenuItem item, final int position) {
   }

   @Override
   public final String getIconName() {
      switch (keyCode) {
         case KeyEvent.VK_UP:
            return "bond_up";
         case KeyEvent.VK_RIGHT:
            return "bond_right";
         case KeyEvent.VK_DOWN:
            return "bond_down";
         case KeyEvent.VK_LEFT:
            return "bond_left";
         default:
            return null;
      }
   }

   @Override
   public final KeyStroke getKeyStroke() {
      return null;
   }

   public final void alignBond(final DrawableBond b, final int code) {
      final double angle = b.getAngle();
      double newAngle = 0;
      // Targets are angles in radians: Left is π, Up is π/2, Down is 3π/2, and Right or any other
      // code is 0.
      switch (code) {
         case KeyEvent.VK_LEFT:
            newAngle = Math.PI;
            break;
         case KeyEvent.VK_UP:
            newAngle = Math.PI / 2.0;
            break;
         case KeyEvent.VK_DOWN:
            newAngle = 3 * Math.PI / 2.0;
            break;
      }
      // A flipped bond gets the opposite target; for example, Up becomes π/2 + π = 3π/2.
      if (b.isFlipped()) {
         newAngle += Math.PI;
      }
      // The rotation is the target angle minus the current angle, taken about the bond's position
      // and applied to all atoms of the start atom's group; a bond at π/4 aligned Up turns by π/4.
      final RotateEdit edit = new RotateEdit(super.workspace, GeomUtils.projectToPoint2f(b.getPosition()),
            (float) (newAngle - angle), Preferences.drawingRotateAtoms.value,
            b.getStart().getGroup().getAtoms(), NullLists.nullListD);
      edit.apply();
      // The edit is applied first, then the tool is reset, the edit is recorded on the undo stack
      // and the workspace is reset.
      super.workspace.resetTool();
      super.workspace.getUndoStackManager().push(edit, true);
      super.workspace.reset();
   }

}
