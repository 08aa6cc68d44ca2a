package unnamed;

/**
 * The ways the Clean menu can arrange a molecule anew: a distance geometry embedding refined by
 * the Universal Force Field (with explicit hydrogens), or the embedding alone. Both work in
 * angstroms and replace the atom locations.
 */
public enum ArrangeMode
{
   UFF("Arrange (UFF)", true, true),
   DISTANCE_GEOMETRY_EMBEDDING("Arrange (Distance Geometry)", false, false);

   private final String name;
   private final boolean placesHydrogens;
   private final boolean scalesToBondLength;

   ArrangeMode(String name, boolean placesHydrogens, boolean scalesToBondLength)
   {
      this.name = name;
      this.placesHydrogens = placesHydrogens;
      this.scalesToBondLength = scalesToBondLength;
   }

   public final String getName()
   {
      return name;
   }

   /** Whether hydrogens are made explicit before the molecule is arranged. */
   public final boolean placesHydrogens()
   {
      return placesHydrogens;
   }

   /**
    * Whether the arranged coordinates are true angstroms, to be scaled by the drawing's bond
    * length per angstrom; otherwise the molecule is scaled to the drawing's bond length.
    */
   public final boolean scalesToBondLength()
   {
      return scalesToBondLength;
   }

   /**
    * Arranges the molecule and returns the move as an edit: applying it puts the atoms at the
    * arranged positions, reverting it puts them back.
    */
   public final AtomListEdit arrange(DrawableMolecule molecule)
   {
      // The edit is made before any atom moves, so it holds the old positions that reverting
      // restores; finish comes only after the last move.
      AtomListEdit edit = new AtomListEdit(null, molecule.getAtoms());
      new BoundsMatrixEmbedder(molecule).embed();
      // Only UFF refines the embedded coordinates with the force field. The distance geometry mode
      // keeps the embedding as it is.
      if (this == UFF)
      {
         new BfgsMinimizer(new AngleAccumulator(molecule)).minimize();
      }
      edit.finish();
      return edit;
   }
}
