/*
 * Records a label rotation as an undoable change. The constructor captures the label's current
 * angle; apply sets the target angle and revert restores the captured one.
 */
package unnamed;

/** Rotates a text's drawing angle around its origin. */
public final class RotateTextAction extends ChangeAction
{
   private final DrawableAtom text;
   private double currentAngle;
   private double targetAngle;
   
   public RotateTextAction(Workspace workspace, DrawableAtom label, double angle)
   {
      super(workspace);
      
      this.text = label;
      this.currentAngle = label.getTextRotation();
      this.targetAngle = angle;
   }
   
   /**
    * Replaces only the angle that revert restores.
    */
   public final void setCurrentAngle(double radians)
   {
      this.currentAngle = radians;
   }
   
   @Override
   public final void apply()
   {
      this.text.setTextRotation(this.targetAngle);
   }

   @Override
   public final String describe()
   {
      return "Rotated atom text";
   }

   @Override
   public final void revert()
   {
      this.text.setTextRotation(this.currentAngle);
   }

   /**
    * Replaces only the angle that apply sets.
    */
   public final void setAngle(double radians)
   {
      this.targetAngle = radians;
   }
}
