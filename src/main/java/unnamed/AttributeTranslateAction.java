/*
 * Shifts one label attribute by a fixed offset and undoes the shift, clearing automatic
 * positioning on apply and restoring the flag captured before the move on revert.
 */
package unnamed;

public final class AttributeTranslateAction extends ChangeAction {

   @Override
   public final void apply() {
      if(this.attribute != null) {
         this.attribute.setPosition(this.attribute.getPos().x + this.offsetX, this.attribute.getPos().y + this.offsetY);
         this.attribute.setAutoPositioned(false);
      }

   }

   @Override
   public final String describe() {
      return "Translated attribute (" + this.offsetX + ',' + this.offsetY + ')';
   }

   @Override
   public final void revert() {
      if(this.attribute != null) {
         this.attribute.setPosition(this.attribute.getPos().x - this.offsetX, this.attribute.getPos().y - this.offsetY);
         // Revert restores the auto-position flag given to the constructor, not whatever the flag
         // held just before revert.
         this.attribute.setAutoPositioned(this.autoPositioned);
      }

   }

   private final float offsetX;
   private final float offsetY;
   private final LabelAttribute attribute;
   private final boolean autoPositioned;

   public AttributeTranslateAction(Workspace workspace, LabelAttribute attribute, float xDiff, float yDiff, boolean autoPositionedBefore) {
      super(workspace);
      this.attribute = attribute;
      this.offsetX = xDiff;
      this.offsetY = yDiff;
      // autoPositionedBefore must be the attribute's flag from before the move, since revert
      // writes it back.
      this.autoPositioned = autoPositionedBefore;
   }
}
