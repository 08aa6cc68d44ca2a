/*
 * Concrete FragmentCopier that builds fragments as DrawableMolecule and keeps every one. An item
 * copy is kept when its canJoin on the original, given the copier's atoms, bonds, regions and
 * fragments, returns true.
 */
package unnamed;

import java.util.ArrayList;

public class PushResolverImpl extends FragmentCopier {
  @Override
  protected final boolean matchPair(OtherItem one, OtherItem two, ArrayList regions) {
    return ((Item) one).canJoin((Item) two, this.atoms, this.bonds, regions, this.fragments);
  }

  @Override
  protected final boolean isFragmentValid(Molecule fragment, ArrayList attachedAtoms, ArrayList attachedBonds) {
    DrawableMolecule molecule = (DrawableMolecule) fragment;
    // Every fragment is accepted; the cast still requires a DrawableMolecule.
    return true;
  }

  @Override
  protected final Molecule createFragment(ArrayList attachedAtoms, ArrayList attachedBonds) {
    return new DrawableMolecule(attachedAtoms, attachedBonds);
  }
}
