package unnamed;

/** Encapsulates a mass number change visited upon an isotopic atom. */
public final class MassNumberChange extends ChangeAction
{
   // ==============================================================================================================
   // data members (privately modifiable)
   // ==============================================================================================================
   
   /** The atom that was changed. */
   private final Atom atom;
   
   /** The original mass number of the atom. */
   private final int oldMassNumber;
   
   /** The new mass number of the atom. */
   private final int newMassNumber;
   
   // ==============================================================================================================
   // constructors and finalizers
   // ==============================================================================================================
   
   /**
    * Initializes a new instance of the {@code MassNumberChange} class.
    * @param application     the controlling {@code Application} for the change
    * @param subject         the atom that was modified
    * @param changedNumber   the changed mass number of the atom
    */
   public MassNumberChange(AppFrame application, Atom subject, int changedNumber)
   {
      super(application);
      
      this.atom = subject;
      // The current mass number is captured at construction, so the command has to be created
      // before the atom changes.
      this.oldMassNumber = subject.getMassNumber();
      this.newMassNumber = changedNumber;
   }
   
   // ==============================================================================================================
   // implemented members
   // ==============================================================================================================
   
   @Override
   public final void apply()
   {
      this.atom.setMassNumber(this.newMassNumber);
      
      // Only an Atom has a highlight to refresh after its mass number changes.
      if (this.atom instanceof DrawableAtom)
      {
         ((DrawableAtom)this.atom).getHighlight().rebuild();
      }
   }
   
   @Override
   public final String describe()
   {
      // A mass number of -1 means none is set; the message shows whether the number was added,
      // removed or changed.
      if (this.oldMassNumber == -1)
      {
         return "Set mass number to <b>" + this.newMassNumber + "</b>";
      }
      else if (this.newMassNumber == -1)
      {
         return "Removed mass number";
      }
      
      return "Changed mass number from <b>" + this.oldMassNumber + "</b> to <b>" + this.newMassNumber + "</b>";
   }
   
   @Override
   public final void revert()
   {
      // Restores the mass number that was captured when the command was built.
      this.atom.setMassNumber(this.oldMassNumber);

      if (this.atom instanceof DrawableAtom)
      {
         ((DrawableAtom)this.atom).getHighlight().rebuild();
      }
   }
}
