package unnamed;

import java.util.ArrayList;

/**
 * Copies a 3D scene's atoms, bonds and items: the atoms and bonds become molecules
 * (MoleculeRenderable), and each item's copy is bound to the copied atoms it refers to.
 */
public final class SceneCopier extends FragmentCopier {
  /**
   * Both items must be AbstractTool instances, or the casts throw.
   */
  @Override
  protected final boolean matchPair(OtherItem one, OtherItem two, ArrayList regions) {
    // The copy takes over the original's references, mapped onto the copied atoms and bonds.
    return ((AbstractTool) one).matchAndCopyFrom((AbstractTool) two, this.atoms, this.bonds);
  }

  @Override
  protected final boolean isFragmentValid(Molecule fragment, ArrayList attachedAtoms, ArrayList attachedBonds) {
    // Every fragment is accepted; nothing is filtered out of a scene copy.
    return true;
  }

  @Override
  protected final Molecule createFragment(ArrayList attachedAtoms, ArrayList attachedBonds) {
    // Fragments are built as MoleculeRenderable so they can be shown in 3D.
    return new MoleculeRenderable(attachedAtoms, attachedBonds);
  }
}
