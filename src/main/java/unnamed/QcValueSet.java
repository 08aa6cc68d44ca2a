/*
 * Holds six color settings, each starting as an empty setting from ColorSetting.createEmpty and
 * replaceable through its own setter. The class offers no getters and checks no values, so a
 * setter also accepts null.
 */
package unnamed;

public final class QcValueSet {

   private ColorSetting firstValue;
   private ColorSetting secondValue;
   private ColorSetting thirdValue;
   private ColorSetting fourthValue;
   private ColorSetting fifthValue;
   private ColorSetting sixthValue;


   public final void setSixthValue(ColorSetting sixthValue) {
      this.sixthValue = sixthValue;
   }

   public final void setSecondValue(ColorSetting secondValue) {
      this.secondValue = secondValue;
   }

   public final void setFifthValue(ColorSetting fifthValue) {
      this.fifthValue = fifthValue;
   }

   public final void setFourthValue(ColorSetting fourthValue) {
      this.fourthValue = fourthValue;
   }

   public final void setThirdValue(ColorSetting thirdValue) {
      this.thirdValue = thirdValue;
   }

   public final void setFirstValue(ColorSetting firstValue) {
      this.firstValue = firstValue;
   }

   /**
    * Every slot starts filled, so no slot is null until a setter passes null.
    */
   public QcValueSet() {
      this.firstValue = ColorSetting.createEmpty();
      this.secondValue = ColorSetting.createEmpty();
      this.thirdValue = ColorSetting.createEmpty();
      this.fourthValue = ColorSetting.createEmpty();
      this.fifthValue = ColorSetting.createEmpty();
      this.sixthValue = ColorSetting.createEmpty();
   }
}
