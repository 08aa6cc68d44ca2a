package unnamed;

/**
 * Makes the Lewis dot structure of a molecule: a copy with its hydrogens drawn, its bonds in the
 * Lewis dot style, a dot pair for each lone pair and a dot for each unpaired electron.
 */
public final class StructureNormalizer {

    public static DrawableMolecule normalize(DrawableMolecule molecule) {
        // Every change below goes to this copy, which is what is returned.
        DrawableMolecule lewis = molecule.copy();

        // Hydrogens at half the drawing bond length, as the NMR predictions place them; drawn ones
        // stay (assign would take them away, as Remove Hydrogens does).
        HydrogenAssigner assigner = new HydrogenAssigner(lewis);
        assigner.setBondLength(DefaultRenderOptions.instance.bondsLength.value / 2.0f);
        assigner.placeHydrogens();

        for (DrawableBond bond : lewis.getBonds()) {
            // Every bond of the copy is switched to multi-line, whatever its order.
            bond.enableMultiLine(true);
        }

        // Dots the copy already carries count towards the electrons drawn.
        for (DrawableAtom atom : lewis.getAtoms()) {
            int pairs = atom.getLonePairCount(), singles = atom.getRadicalCount();
            for (Object drawable : atom.getDrawables()) {
                if (drawable instanceof SymbolShape) {
                    // Type 1 counts as a drawn pair and type 0 as a drawn single electron.
                    // Example: 2 lone pairs with one pair drawn adds 1 more.
                    if (((SymbolShape) drawable).getType() == 1) pairs--;
                    else if (((SymbolShape) drawable).getType() == 0) singles--;
                }
            }
            // If more are drawn than counted, the count goes negative and nothing is added. The
            // extra ones stay.
            for (int i = 0; i < pairs; i++) atom.addSideChain(1);
            for (int i = 0; i < singles; i++) atom.addSideChain(0);
        }
        return lewis;
    }
}
