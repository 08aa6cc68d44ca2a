/*
 * Notation text field of the pad, whose installListeners override runs the owner's parseText in
 * place of the inherited method.
 */
package unnamed;

final class LineNotationTextArea extends SearchField
{
   private LineNotationPanel owner;

   LineNotationTextArea(final LineNotationPanel owner, final boolean isHistory, final String toolTip)
   {
      super(false, toolTip);
      this.owner = owner;
   }

   @Override
   public final void installListeners()
   {
      owner.parseText();
   }
}
