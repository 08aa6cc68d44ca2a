package unnamed;

/**
 * Change that replaces a table's stoichiometry grid and restores the previous one on revert.
 */
public final class StoichiometryGridEdit extends ChangeAction
{
   private final TableElement table;
   private final ReactionTable stoichiometry;

   /**
    * May be null. Applying then removes the grid, which describe reports as releasing the form.
    */
   private final ReactionTable releasedStoichiometry;

   public StoichiometryGridEdit(Workspace workspace, TableElement table, ReactionTable newStoich)
   {
      super(workspace);
      this.table = table;
      // Keeps the current grid so revert can restore it; this is null when there is no table.
      this.stoichiometry = table != null ? table.getGrid() : null;

      this.releasedStoichiometry = newStoich;
   }

   @Override
   public final void apply()
   {
      // Apply sets the grid to releasedStoichiometry, the new grid given to the constructor.
      if (this.table != null)
         this.table.setGrid(this.releasedStoichiometry);
   }

   @Override
   public final String describe()
   {
      if (this.releasedStoichiometry == null)
         return "Released table stoichiometry form";
      else
         return "Set table as stoichiometry form";
   }

   @Override
   public final void revert()
   {
      // With a null table, both apply and revert do nothing.
      if (this.table != null)
         this.table.setGrid(this.stoichiometry);
   }
}
