/*
 * Submenu of five LabelOrientationItems, Auto then Top, Right, Bottom and Left, whose configure
 * marks the entry matching the target atom's current orientation. It reads the atom from the tool
 * state's secondary object each time it is configured, so the mark follows the atom the menu was
 * opened on.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LabelOrientationMenu extends MenuAction
{
   private final LabelOrientationItem autoItem;
   private final LabelOrientationItem topItem;
   private final LabelOrientationItem rightItem;
   private final LabelOrientationItem bottomItem;
   private final LabelOrientationItem leftItem;

   public LabelOrientationMenu(Workspace workspace)
   {
      super(workspace, "Label Orientation");
      this.addItem(this.autoItem = new LabelOrientationItem(workspace, 0));
      // A separator is placed between "Auto" and the four side choices.
      this.addSeparator();
      this.addItem(this.topItem = new LabelOrientationItem(workspace, 1));
      this.addItem(this.rightItem = new LabelOrientationItem(workspace, 2));
      this.addItem(this.bottomItem = new LabelOrientationItem(workspace, 3));
      this.addItem(this.leftItem = new LabelOrientationItem(workspace, 4));
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
      DrawingToolState state = this.workspace.getDocument().getToolState();

      // Without a target atom, the marks are left as they were.
      if (state.secondary == null)
      {
         return;
      }

      state = this.workspace.getDocument().getToolState();
      DrawableAtom atom = (DrawableAtom) state.secondary;
      // Each item's menu item is taken from position 1 of its getMenuItems() array, and all five
      // items use the same position.
      JMenuItem auto = this.autoItem.getMenuItems()[1];
      JMenuItem top = this.topItem.getMenuItems()[1];
      JMenuItem left = this.leftItem.getMenuItems()[1];
      JMenuItem bottom = this.bottomItem.getMenuItems()[1];
      JMenuItem right = this.rightItem.getMenuItems()[1];
      // All five are cleared first so that only one can end up selected; an orientation outside 0
      // to 4 leaves none selected.
      auto.setSelected(false);
      top.setSelected(false);
      bottom.setSelected(false);
      left.setSelected(false);
      right.setSelected(false);

      // The codes match LabelOrientationItem; for example, flush 2 selects Right.
      switch (atom.getFlush())
      {
         case 0:
            auto.setSelected(true);

            break;
         case 1:
            top.setSelected(true);

            break;
         case 2:
            right.setSelected(true);

            break;
         case 3:
            bottom.setSelected(true);

            break;
         case 4:
            left.setSelected(true);

            break;
      }
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
   }
}
