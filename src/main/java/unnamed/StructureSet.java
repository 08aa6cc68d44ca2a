/*
 * Holds the atoms, bonds, molecules and annotations that one update pass works on, and runs that
 * pass. The list fields are package-visible, so StructureLabeler reads them directly. The
 * constructors fill in missing lists: atoms and bonds come from the given molecules, or molecules
 * are derived from the given atoms. setContents replaces all four lists as given and derives
 * nothing. applyChanges runs labelling, then the stereo check, then the layout, and all three
 * share these lists.
 */
package unnamed;

import java.util.ArrayList;

public final class StructureSet {
    private final StereoChecker cache = new StereoChecker();
    /**
     * The labeler and layout receive this set while fields are still being set up, before the list
     * fields below are assigned; StructureLabeler only keeps the reference.
     */
    private final StructureLabeler labeler = new StructureLabeler(this);
    private final DiagramLayout normalizer = new DiagramLayout(this);
    /**
     * Each list is the set's own and is never replaced; callers' lists are copied in with addAll,
     * so later changes to those lists do not reach the set.
     */
    final ArrayList atoms = new ArrayList();
    final ArrayList bonds = new ArrayList();
    final ArrayList structures = new ArrayList();
    final ArrayList annotations = new ArrayList();

    public StructureSet(ArrayList atoms0, ArrayList bonds0)
    {
        this(atoms0, bonds0, NullLists.nullListD);
    }

    public StructureSet(ArrayList atoms0, ArrayList bonds0, ArrayList annotations0)
    {
        // Passing null for the molecules makes the next constructor derive them from the atoms.
        this(atoms0, bonds0, null, annotations0);
    }

    public StructureSet(ArrayList atoms0, ArrayList bonds0, ArrayList structures0, ArrayList annotations0)
    {
        if (atoms0 != null) atoms.addAll(atoms0);
        if (bonds0 != null) bonds.addAll(bonds0);
        if (structures0 != null) {
            for (Molecule molecule : (ArrayList<Molecule>) structures0) {
                // Atoms or bonds are taken from the molecules only when that list was not given; a
                // list that was passed in is used as it is.
                if (atoms0 == null) atoms.addAll(molecule.getAtoms());
                if (bonds0 == null) bonds.addAll(molecule.getBonds());
            }
            structures.addAll(structures0);
        } else if (atoms0 != null) structures.addAll(ChemUtils.uniqueMolecules(atoms0));
        if (annotations0 != null) annotations.addAll(annotations0);
    }

    public StructureSet(ArrayList structures0)
    {
        if (structures0 != null) {
            for (Molecule molecule : (ArrayList<Molecule>) structures0) {
                atoms.addAll(molecule.getAtoms());
                bonds.addAll(molecule.getBonds());
            }
            structures.addAll(structures0);
        }
    }

    public final void setContents(ArrayList atoms0, ArrayList bonds0, ArrayList structures0, ArrayList annotations0)
    {
        // All four lists are cleared first, so a null argument leaves that list empty and does not
        // keep the old contents.
        atoms.clear();
        bonds.clear();
        structures.clear();
        annotations.clear();
        if (atoms0 != null) {
            atoms.addAll(atoms0);
        }
        if (bonds0 != null) {
            bonds.addAll(bonds0);
        }
        if (structures0 != null) {
            structures.addAll(structures0);
        }
        if (annotations0 != null) {
            annotations.addAll(annotations0);
        }
    }

    protected final boolean isEmpty()
    {
        return (atoms == null || atoms.isEmpty()) && (bonds == null || bonds.isEmpty()) && (annotations == null || annotations.isEmpty());
    }

    public final void applyChanges()
    {
        // Order matters: labels are updated before the stereo check and the layout read the lists.
        // An empty set only clears the earlier violations.
        if (!isEmpty()) {
            labeler.processStructures();
            cache.checkStereo(atoms, bonds, annotations);
            normalizer.layoutDiagram();
        } else {
            cache.getViolations().clear();
        }
    }

    public final StructureLabeler getLabeler()
    {
        return labeler;
    }

    public final ArrayList<DrawableAtom> getAtoms()
    {
        return (ArrayList<DrawableAtom>) atoms;
    }

    public final ArrayList<DrawableBond> getBonds()
    {
        return (ArrayList<DrawableBond>) bonds;
    }

    public final ArrayList getStructures()
    {
        return structures;
    }

    public final ArrayList<Item> getAnnotations()
    {
        return (ArrayList<Item>) annotations;
    }

    public final DiagramLayout getNormalizer()
    {
        return normalizer;
    }

    public final StereoChecker getCache()
    {
        return cache;
    }

    /** The layout of the set, as getNormalizer. */
    public final DiagramLayout getLayout()
    {
        return getNormalizer();
    }

    private StructureSetUpdater updater;

    /** Brackets changes to the set; the set is brought up to date when they end. */
    public final StructureSetUpdater getUpdater()
    {
        // Created on first request, and the same updater is returned for the life of the set.
        if (updater == null) {
            updater = new StructureSetUpdater(this);
        }
        return updater;
    }
}
