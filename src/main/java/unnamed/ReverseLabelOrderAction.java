package unnamed;

import java.util.Collections;

/** Reverses the order of the segments comprising an atom's text label. */
public final class ReverseLabelOrderAction extends ChangeAction
{
   // ==============================================================================================================
   // data members (privately modifiable)
   // ==============================================================================================================
   
   private final DrawableAtom text;
   private final String originalLabel;
   private final String reversedLabel;
   private final RichText originalTokens;
   private RichText reversedTokens;
   
   // ==============================================================================================================
   // constructors and finalizers
   // ==============================================================================================================
   
   /**
    * Initializes a new instance of the {@code ReverseLabelOrderAction} class.
    * @param workspace    the related workspace
    * @param label        the target label
    */
   public ReverseLabelOrderAction(Workspace workspace, DrawableAtom label)
   {
      super(workspace);
      
      this.text = label;
      this.originalLabel = this.text.getSymbol();
      // The highlight's label text is used as the reversed text, while the runs are reversed here
      // separately.
      this.reversedLabel = this.text.getHighlight().getPlainText();
      this.originalTokens = this.text.getHighlight().getRichText();

      // When there are no tokens, reversedTokens stays null, and apply passes that null on to
      // setLabel.
      if (this.originalTokens != null)
      {
         this.reversedTokens = this.originalTokens.copy();
         Collections.reverse(this.reversedTokens.getRuns());
      }
   }
   
   // ==============================================================================================================
   // properties
   // ==============================================================================================================
   
   /** True if the reversed label differs from the original label. */
   public final boolean isReordered()
   {
      // When this is false, applying the command would leave the label text unchanged.
      return (!this.originalLabel.equals(this.reversedLabel)) ? true : false;      
   }
   
   @Override
   public final void apply()
   {
      this.text.applySymbol(this.reversedLabel, this.reversedTokens, false);
      this.workspace.resetTool();
   }
   
   @Override
   public final String describe()
   {
      return "Reversed label token order";
   }
   
   @Override
   public final void revert()
   {
      this.text.applySymbol(this.originalLabel, this.originalTokens, false);
      this.workspace.resetTool();
   }
}
