/*
 * Copies a chemical selection into detached fragments together with the other items that belong to
 * it. Each collect variant clears the four shared lists and tags every original atom, electron
 * group and bond with a COPY_ID_COPIER number from one running counter. It then copies the
 * structure, asks matchPair which copied items to keep, and removes the tag from the original and
 * copied atoms and bonds. Subclasses decide how a fragment is built, whether it is kept and
 * whether an item copy belongs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class FragmentCopier {
  /**
   * getAtoms hands out this same list, so a reference a caller holds is emptied by the next
   * collect.
   */
  protected final ArrayList atoms = new ArrayList();
  protected final ArrayList bonds = new ArrayList();
  private ArrayList results = new ArrayList();
  /**
   * In the selection variant a disconnected fragment is replaced here by its components.
   */
  protected final ArrayList fragments = new ArrayList();

  public final void collect(ArrayList molecules, ArrayList others) {
    this.atoms.clear();
    this.bonds.clear();
    this.results.clear();
    this.fragments.clear();
    // Example: a first molecule holding an AtomNode A with one electron group, an atom B and one
    // bond tags A=0, electron=1, B=2 and bond=3; the next molecule starts at 4, so tags are unique
    // within one call.
    int counter = 0;

    Iterator iter;
    if (molecules != null) {
      // tag the originals so that their copies can be matched back
      for (iter = molecules.iterator(); iter.hasNext(); ) {
        Molecule molecule = (Molecule) iter.next();
        for (Iterator atomIter = molecule.getAtoms().iterator(); atomIter.hasNext(); ) {
          Atom atom = (Atom) atomIter.next();
          atom.getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));
          if (atom instanceof AtomNode) {
            for (Iterator electronIter = ((AtomNode) atom).getElectrons().iterator(); electronIter.hasNext(); ) {
              ((ElectronsRenderable) electronIter.next()).getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));
            }
          }
        }

        for (Iterator bondIter = molecule.getBonds().iterator(); bondIter.hasNext(); ) {
          ((Bond) bondIter.next()).getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));
        }
      }

      for (iter = molecules.iterator(); iter.hasNext(); ) {
        Molecule molecule = (Molecule) iter.next();
        Molecule copy = molecule.copy();
        // The validity result is not used here, so every copy is kept.
        this.isFragmentValid(copy, molecule.getAtoms(), molecule.getBonds());
        this.fragments.add(copy);
        this.atoms.addAll(copy.getAtoms());
        this.bonds.addAll(copy.getBonds());
      }
    }

    if (others != null) {
      for (iter = others.iterator(); iter.hasNext(); ) {
        OtherItem other = (OtherItem) iter.next();
        OtherItem counterpart = (OtherItem) other.copy();
        // The copy is tested against its original, with the original molecules passed as regions.
        if (this.matchPair(counterpart, other, molecules)) {
          this.results.add(counterpart);
        }
      }
    }

    if (molecules != null) {
      for (iter = molecules.iterator(); iter.hasNext(); ) {
        Molecule molecule = (Molecule) iter.next();
        for (Iterator atomIter = molecule.getAtoms().iterator(); atomIter.hasNext(); ) {
          ((Atom) atomIter.next()).getProperties().remove("COPY_ID_COPIER");
        }

        for (Iterator bondIter = molecule.getBonds().iterator(); bondIter.hasNext(); ) {
          ((Bond) bondIter.next()).getProperties().remove("COPY_ID_COPIER");
        }
      }
    }

    for (iter = this.fragments.iterator(); iter.hasNext(); ) {
      Molecule molecule = (Molecule) iter.next();
      for (Iterator atomIter = molecule.getAtoms().iterator(); atomIter.hasNext(); ) {
        ((Atom) atomIter.next()).getProperties().remove("COPY_ID_COPIER");
      }

      for (Iterator bondIter = molecule.getBonds().iterator(); bondIter.hasNext(); ) {
        ((Bond) bondIter.next()).getProperties().remove("COPY_ID_COPIER");
      }
    }

  }

  public final void collect(ArrayList attachedAtoms, ArrayList attachedBonds, ArrayList attachedOthers) {
    this.atoms.clear();
    this.bonds.clear();
    this.results.clear();
    this.fragments.clear();
    int counter = 0;

    Iterator iter;
    if (attachedAtoms != null) {
      for (iter = attachedAtoms.iterator(); iter.hasNext(); ) {
        Atom atom = (Atom) iter.next();
        atom.getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));

        if (atom instanceof AtomNode) {
          for (Iterator electronIter = ((AtomNode) atom).getElectrons().iterator(); electronIter.hasNext(); ) {
            ((ElectronsRenderable) electronIter.next()).getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));
          }
        }
      }
    }

    if (attachedBonds != null) {
      for (iter = attachedBonds.iterator(); iter.hasNext(); ) {
        ((Bond) iter.next()).getProperties().put("COPY_ID_COPIER", Integer.toString(counter++));
      }
    }

    // Without atoms no fragment is made, so atoms, bonds and fragments stay empty and only other
    // items are processed.
    Molecule tmp = attachedAtoms == null ? null : this.createFragment(attachedAtoms, attachedBonds).copy();
    if (tmp != null) {
      this.fragments.addAll((new RegionBuilder(tmp.getAtoms(), true)).getRegions());

      // The loop walks backwards so that removing index i leaves unvisited entries in place.
      // Components appended at the end lie past the start index and are not revisited, and their
      // atoms and bonds were already added with their parent.
      for (int i = this.fragments.size() - 1; i >= 0; --i) {
        Molecule fragment = (Molecule) this.fragments.get(i);
        if (!this.isFragmentValid(fragment, attachedAtoms, attachedBonds)) {
          this.fragments.remove(i);
        } else {
          this.atoms.addAll(fragment.getAtoms());
          this.bonds.addAll(fragment.getBonds());
          if (fragment.isDisconnected()) {
            this.fragments.remove(i);
            this.fragments.addAll(fragment.getComponents());
          }
        }
      }
    }

    if (attachedOthers != null) {
      // With atoms, regions are the original molecules of those atoms; without them the fragments
      // list, empty by then, is passed.
      ArrayList regions = attachedAtoms == null ? this.fragments : ChemUtils.uniqueMolecules(attachedAtoms);
      for (iter = attachedOthers.iterator(); iter.hasNext(); ) {
        OtherItem other = (OtherItem) iter.next();
        OtherItem counterpart = (OtherItem) other.copy();
        if (this.matchPair(counterpart, other, regions)) {
          this.results.add(counterpart);
        }
      }
    }

    if (attachedAtoms != null) {
      for (iter = attachedAtoms.iterator(); iter.hasNext(); ) {
        ((Atom) iter.next()).getProperties().remove("COPY_ID_COPIER");
      }
    }

    if (attachedBonds != null) {
      for (iter = attachedBonds.iterator(); iter.hasNext(); ) {
        ((Bond) iter.next()).getProperties().remove("COPY_ID_COPIER");
      }
    }

    for (iter = this.fragments.iterator(); iter.hasNext(); ) {
      Molecule fragment = (Molecule) iter.next();
      for (Iterator atomIter = fragment.getAtoms().iterator(); atomIter.hasNext(); ) {
        ((Atom) atomIter.next()).getProperties().remove("COPY_ID_COPIER");
      }

      for (Iterator bondIter = fragment.getBonds().iterator(); bondIter.hasNext(); ) {
        ((Bond) bondIter.next()).getProperties().remove("COPY_ID_COPIER");
      }
    }

  }

  /**
   * Called only by the selection variant, with a non-null atom list and a bond list that may be
   * null; the result is copied before use.
   */
  protected abstract Molecule createFragment(ArrayList attachedAtoms, ArrayList attachedBonds);

  /**
   * In the selection variant false drops the fragment; the molecule variant ignores the result.
   */
  protected abstract boolean isFragmentValid(Molecule fragment, ArrayList attachedAtoms, ArrayList attachedBonds);

  /**
   * one is the fresh copy and two is its original; true adds the copy to the results.
   */
  protected abstract boolean matchPair(OtherItem one, OtherItem two, ArrayList regions);

  public final ArrayList getAtoms() {
    return this.atoms;
  }

  public final ArrayList getBonds() {
    return this.bonds;
  }

  public final ArrayList getResults() {
    return this.results;
  }

  public final ArrayList getFragments() {
    return this.fragments;
  }
}
