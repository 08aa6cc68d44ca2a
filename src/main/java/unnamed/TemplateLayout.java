package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * Base of the 2D layouts that lay out a whole drawn molecule. A layout run keeps the molecule
 * where it was: after the subclass has placed the atoms, they are brought to the drawing's bond
 * length and the molecule is moved back to its old center. The undoable actions a run made (the move back included) are kept as its results.
 */
public abstract class TemplateLayout {

    /** Whether layouts may use the stored coordinate templates. */
    public static boolean enabled = true;

    /**
     * This one list is reused for every run, and each call of layout clears it first.
     */
    private final ArrayList<ChangeAction> results = new ArrayList<>();

    /** Whether the layout may change the order of the atoms. */
    protected boolean allowReorder = true;

    /** Whether atoms placed from a template keep those coordinates. */
    protected boolean keepTemplates;

    /**
     * Places the atoms of the molecule.
     *
     * @param items where the subclass adds the undoable actions it makes besides moving atoms
     * @return false when the layout failed
     */
    protected abstract boolean layoutCore(DrawableMolecule molecule, ArrayList items);

    /** Records a note of the layout on an atom, read when a layout is examined. */
    public static void annotate(Atom atom, String note) {
        // A second note on the same atom replaces the first.
        atom.getProperties().put("layout_note", note);
    }

    /** Lays out the molecule; the actions of the run are then in getResults. */
    public final boolean layout(DrawableMolecule molecule) {
        results.clear();
        // A null or empty molecule returns false with no results and nothing moved.
        if (molecule == null || molecule.getAtoms().isEmpty()) {
            return false;
        }
        // The center is taken before layoutCore moves any atom.
        Point3f before = GeomUtils.centroid(molecule.getAtoms());
        // Scaling and recentering happen even when layoutCore reports failure.
        boolean done = layoutCore(molecule, results);
        // The atoms are placed at the drawing's bond length (the force field lays out at 1).
        molecule.scaleToBondLength(DefaultRenderOptions.instance.bondsLength.value, false);
        // The center is measured after scaling, since scaling can shift it.
        Point3f after = GeomUtils.centroid(molecule.getAtoms());
        // The move back is applied now and kept with the results, so undoing the layout also
        // undoes it. For example, a center at (5, 5) before and (2, 3) after gives the offset (3,
        // 2).
        TranslateAction back = new TranslateAction(null, molecule.getAtoms(), null);
        back.setOffset(before.x - after.x, before.y - after.y);
        back.apply();
        results.add(back);
        return done;
    }

    /**
     * Lays out a molecule whose stereo must survive: its known stereo elements are added to
     * cache first, so that they can be checked against the new coordinates. The molecule's
     * elements in cache are then drawn: a double bond whose sides came out the other way round is
     * mirrored, and the centers get their wedges.
     */
    public final boolean apply(DrawableMolecule molecule, ArrayList cache) {
        // The stereo elements are collected from the coordinates before layout, so the checks
        // below compare against the old configuration.
        cache.addAll(StereochemistryResolver.collectCenters(molecule));
        boolean done = layout(molecule);
        StereochemistryResolver resolver = new StereochemistryResolver();
        ArrayList centers = new ArrayList();
        for (Object o : cache) {
            StereoProjectionBase stereo = (StereoProjectionBase) o;
            // The cache may hold elements of other molecules; only this molecule's atoms and bonds
            // are handled.
            if (stereo instanceof Quad && molecule.getAtoms().contains(stereo.getOwner())) {
                centers.add(stereo);
            } else if (stereo instanceof StereoGeometry && molecule.getBonds().contains(stereo.getOwner())) {
                Atom[] slots = stereo.getAtoms();
                // On each side, a dummy slot is skipped in favour of the real atom beside it.
                Atom a = slots[0].getProperties().containsKey("STEREO_GEOMETRY_DUMMY") ? slots[1] : slots[0];
                Atom b = slots[2].getProperties().containsKey("STEREO_GEOMETRY_DUMMY") ? slots[3] : slots[2];
                StereoGeometry drawn = new StereoGeometry((Bond) stereo.getOwner());
                drawn.build();
                // The relation in the new coordinates differs from the stored one, so the bond
                // came out mirrored.
                if (drawn.relationOf(a, b) != ((StereoGeometry) stereo).relationOf(a, b)) {
                    resolver.adjustGeometry((DrawableBond) stereo.getOwner());
                }
            }
        }
        resolver.assignWedges(centers, null);
        // the wedges drawn (and the double bonds mirrored) are undone with the layout
        results.addAll(resolver.getEdits());
        // Drawing the stereo uses the selection flags as visited marks; none is left selected.
        for (Atom atom : molecule.getAtoms()) {
            atom.setSelected(false);
        }
        return done;
    }

    /**
     * The list itself is returned, so the next layout run clears what a caller holds.
     */
    public final ArrayList<ChangeAction> getResults() {
        return results;
    }

    public final void setAllowReorder(boolean allowReorder) {
        this.allowReorder = allowReorder;
    }

    public final void setKeepTemplates(boolean keepTemplates) {
        this.keepTemplates = keepTemplates;
    }

    /**
     * Lets the first stored coordinate template that fits the molecule (steroid, carboxylic acid)
     * rewrite the laid-out coordinates, when templates are enabled.
     */
    protected final boolean alignCoordinates(DrawableMolecule molecule, javax.vecmath.Point2f[] coordinates) {
        // When templates are disabled, the registry is not consulted and the result is false.
        return enabled && LayoutTemplateRegistry.apply(molecule, coordinates);
    }
}
