/*
 * Toggles a boolean setting and the selected state of a menu item together; either may be null and
 * is then skipped.
 */
package unnamed;

public final class FlipMenuItemAction extends ChangeAction {

   @Override
   public final void apply() {
      if(this.innerAction != null) {
         this.innerAction.toggle();
      }

      if(this.menuItem != null) {
         this.menuItem.setSelected(!this.menuItem.isSelected());
      }

   }

   @Override
   public final String describe() {
      return "Flipped menu item";
   }

   @Override
   public final void revert() {
      // Flipping twice restores both states, so undo is the same toggle as apply.
      this.apply();
   }

   private final MenuAction menuItem;
   private final BooleanSetting innerAction;

   public FlipMenuItemAction(Workspace workspace, MenuAction menuItem, BooleanSetting innerAction) {
      super(workspace);
      this.menuItem = menuItem;
      this.innerAction = innerAction;
   }
}
