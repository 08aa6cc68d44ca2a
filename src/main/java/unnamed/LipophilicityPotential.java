package unnamed;

import java.awt.Color;
import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * Holds the atoms and per-atom values behind a lipophilicity potential and evaluates the summed
 * potential or a blended color at points in space.
 */
public final class LipophilicityPotential {

    /**
     * Creates a potential over the given atoms and computes their per-atom
     * values with the default settings.
     * 
     * @param atoms the atoms contributing to the potential, or null
     */
    public LipophilicityPotential(ArrayList atoms) {
        // A null list leaves the atom list empty, and copySettingsFrom then sets the per-atom
        // values to an empty array.
        if (atoms != null) this.atoms.addAll(atoms);
        // Passing null keeps the field defaults and only recomputes the per-atom values.
        copySettingsFrom(null);
    }

    /** The current coloring scheme. */
    private PotentialColorScheme colorScheme = PotentialColorScheme.RED_BLUE;

    /** The current potential mode. */
    private PotentialMode mode = PotentialMode.NONE;

    /** The current potential function type. */
    private PotentialFunction potentialType = PotentialFunction.COULOMB;

    /** The current color of solid-color mode. */
    private Color color = Color.WHITE;

    /** The current cutoff distance. */
    private float cutoff = 10.0f;

    /** The current cutoff flag. */
    private boolean cutoffEnabled;

    /** Molecular lipophilicity potential paper (Gaillard et al., 1994). */
    public static final Reference lipophilicityPotentialPaper;
    static {
        lipophilicityPotentialPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        lipophilicityPotentialPaper.addAuthor(new Author("Patrick", "Gaillard"));
        lipophilicityPotentialPaper.addAuthor(new Author("Pierre-Alain", "Carrupt"));
        lipophilicityPotentialPaper.addAuthor(new Author("Bernard", "Testa"));
        lipophilicityPotentialPaper.addAuthor(new Author("Alain", "Boudon"));
        lipophilicityPotentialPaper.setTitle(
                "Molecular Lipophilicity Potential, a tool in 3D QSAR: Method and applications");
        lipophilicityPotentialPaper.setVenue("J. Comput.-Aided Mol. Des.");
        lipophilicityPotentialPaper.setYear(1994);
        lipophilicityPotentialPaper.setVolume(8);
        lipophilicityPotentialPaper.setStartPage(83);
        lipophilicityPotentialPaper.setEndPage(96);
    }

    /** Structure-activity paper introducing the potential (Audry et al., 1986). */
    public static final Reference structureActivityPaper;
    static {
        structureActivityPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        structureActivityPaper.addAuthor(new Author("E", "Audry"));
        structureActivityPaper.addAuthor(new Author("J", "P", "Dubost"));
        structureActivityPaper.addAuthor(new Author("J", "C", "Colleter"));
        structureActivityPaper.addAuthor(new Author("P", "Dallet"));
        structureActivityPaper.setTitle(
                "A new approach to structure-activity relations: the \"molecular lipophilicity potential\"");
        structureActivityPaper.setVenue("Eur. J. Med. Chem.");
        structureActivityPaper.setYear(1986);
        structureActivityPaper.setVolume(21);
        structureActivityPaper.setStartPage(71);
        structureActivityPaper.setEndPage(72);
    }

    /** Hydrophobicity potential paper (Fauchère et al., 1988). */
    public static final Reference hydrophobicityPaper;
    static {
        hydrophobicityPaper = new Reference(ReferenceType.JOURNAL_ARTICLE);
        hydrophobicityPaper.addAuthor(new Author("Jean-Luc", "Fauchère"));
        hydrophobicityPaper.addAuthor(new Author("Peter", "Quarendon"));
        hydrophobicityPaper.addAuthor(new Author("Lothar", "Kaetterer"));
        hydrophobicityPaper.setTitle("Estimating and representing hydrophobicity potential");
        hydrophobicityPaper.setVenue("J. Mol. Graphics");
        hydrophobicityPaper.setYear(1988);
        hydrophobicityPaper.setVolume(6);
        hydrophobicityPaper.setStartPage(203);
        hydrophobicityPaper.setEndPage(206);
    }

    /** Atoms contributing to the potential. */
    private ArrayList atoms = new ArrayList();

    /** Per-atom values computed by the current mode's model. */
    private float[] potentials;

    /** Isosurface sampled in volumetric mode. */
    private Isosurface grid;

    /**
     * Copied along with the other settings but not read by the evaluation methods of this class.
     */
    private boolean smoothed;

    /** Selected index, or -1 when unset. */
    private int index = -1;

    /**
     * Copies the settings of another potential, if given, and recomputes the
     * per-atom values from the molecule holding the atoms.
     * 
     * @param src the potential to copy settings from, or null
     */
    public final void copySettingsFrom(LipophilicityPotential src) {

        if (src != null) {
            mode = src.mode;
            potentialType = src.potentialType;
            cutoff = src.cutoff;
            cutoffEnabled = src.cutoffEnabled;
            colorScheme = src.colorScheme;
            color = src.color;
            smoothed = src.smoothed;
            // The grid is shared with the source potential, not copied.
            grid = src.grid;
            index = src.index;
        }

        // Empty input yields a zero-length values array, so the per-atom loops below simply do
        // nothing.
        if (atoms != null && !atoms.isEmpty()) {
            Molecule m = null;

            // Reuse the atoms' molecule if it holds all of them, else build one.

            if ((m = ((Atom) atoms.get(0)).getMolecule()) != null && m.getAtoms()
                    .containsAll(atoms)) {
            } else {
                // The first atom's type decides which molecule is built, and every atom is then
                // cast to that type, so a list mixing atom kinds fails with a ClassCastException.
                if (atoms.get(0) instanceof AtomNode) {
                    ArrayList nodeList = new ArrayList();
                    for (Atom a : (ArrayList<Atom>) atoms) {
                        nodeList.add((AtomNode) a);
                    }
                    m = new MoleculeRenderable(nodeList, MoleculeStyle.NODE_DEFAULT, false);
                } else if (atoms.get(0) instanceof BasicAtom) {
                    ArrayList nodeList = new ArrayList();
                    for (Atom a : (ArrayList<Atom>) atoms) {
                        nodeList.add((BasicAtom) a);
                    }
                    m = new BasicMolecule(nodeList, MoleculeStyle.BASIC_DEFAULT, false);
                }
            }

            // The atom list is replaced with the molecule's atoms so that the values from
            // computeValues line up index for index with atoms.
            atoms.clear();
            atoms.addAll(m.getAtoms());
            // The values come from the current mode's model, so copySettingsFrom must be called
            // again after setMode for the values to match the new mode.
            potentials = mode.getModel().computeValues(m);
        } else {
            potentials = new float[0];
        }
    }

    /**
     * Returns the lipophilicity potential at a given point.
     * 
     * @param pt the point in 3D space
     */
    public final float potentialAt(Point3f pt) {

        // With no mode set, every point has zero potential whatever the atoms.
        if (mode == PotentialMode.NONE) return 0.0f;
        if (mode == PotentialMode.VOLUMETRIC) {
            if (grid == null) return 0.0f;

            // Volumetric mode reads the first surface part of the current grid layer and samples
            // its scalar field directly, ignoring the atoms and cutoff.
            return ((ScalarField) ((MeshColorizer) (((ArrayList) ((Pair) grid.getSurfaces().get(grid
                    .getSurfaceIndex())).getSecond()).get(0))).getMesh()).interpolate(pt.x, pt.y, pt.z);
        }

        if (atoms.isEmpty()) return 0.0f;
        float potential = 0.0f;

        // Sum potentials from all atoms.

        for (int i = 0; i < atoms.size(); i++) {
            // Atom i is paired with potentials[i], which relies on the list order set in
            // copySettingsFrom.
            float distance = pt.distance(((Atom) atoms.get(i)).getPosition());

            // Avoid a zero distance.
            if (distance == 0.0f) distance = 0.001f;

            // With the cutoff on, atoms at or beyond the cutoff distance add nothing; the test is
            // strict, so an atom exactly at the cutoff is skipped.
            if (!cutoffEnabled || distance < cutoff) {

                // Add potential contribution

                potential += potentialType.evaluate(distance, potentials[i]);
            }
        }
        return potential;
    }

    /**
     * Returns the RGB color at the given point, blended from the atoms' colors
     * weighted by the potential function of their distance.
     * 
     * @param pt the point in 3D space
     */
    public final float colorAt(Point3f pt) {
        // The float return type holds a packed RGB int; 0 is returned when there is no atom or no
        // mode.
        if ((atoms.isEmpty() || mode == PotentialMode.NONE)) return 0.0f;
        float weight_sum = 0.0f;
        float red_sum = 0.0f;
        float green_sum = 0.0f;
        float blue_sum = 0.0f;

        for (int i = 0; i < atoms.size(); i++) {
            Atom node = (Atom) atoms.get(i);

            // Compute distance between atom and point.

            float distance = pt.distance(node.getPosition());

            // Measure from the element's radius when it is known.

            Element2 element = ElementRegistry.bySymbol.get(node.getSymbol());
            // The distance is measured from the atom's surface, clamped at zero, so a point inside
            // the radius becomes 0 and is then set to 0.001 below.
            if (element != null && element.getProperties().getVanDerWaals().getEntry() != null) {
                distance = Math.max(0.0f, distance - ((Double) element.getProperties().getVanDerWaals()
                        .getEntry().getValue()).floatValue());
            }

            // The 0.001 floor keeps distance-based potential functions away from a zero distance.
            if (distance == 0.0f) distance = 0.001f;

            if (!cutoffEnabled || distance < cutoff) {

                // Compute weight

                final float weight = potentialType.evaluate(distance, 1);

                weight_sum += weight;

                // Get atom color and add weighted components

                Color color = new Color((int) potentials[i]);
                // getColorComponents fills only the three RGB components for an sRGB color; the
                // fourth slot is spare.
                float[] rgb = new float[4];
                color.getColorComponents(rgb);
                red_sum += rgb[0] * weight;
                green_sum += rgb[1] * weight;
                blue_sum += rgb[2] * weight;
            }
        }

        // Interpolate

        red_sum /= weight_sum;
        // If no atom passes the cutoff, weight_sum is 0 and the sums become NaN before they reach
        // the Color constructor.
        green_sum /= weight_sum;
        blue_sum /= weight_sum;

        // The Color constructor takes components in the range 0 to 1, so negative weights that
        // push a mean outside it cause an exception.
        return new Color(red_sum, green_sum, blue_sum).getRGB();
    }

    public final void setMode(PotentialMode mode) {
        // Changing the mode does not recompute the per-atom values; call copySettingsFrom for
        // that.
        this.mode = mode;
    }

    public final void setPotentialType(PotentialFunction potentialType) {
        this.potentialType = potentialType;
    }

    public final void setCutoff(float cutoff) {
        // Takes effect only while the cutoff is enabled.
        this.cutoff = cutoff;
    }

    public final void setCutoffEnabled(boolean cutoffEnabled) {
        this.cutoffEnabled = cutoffEnabled;
    }

    public final PotentialMode getMode() {
        return mode;
    }

    public final PotentialFunction getPotentialType() {
        return potentialType;
    }

    public final float getCutoff() {
        return cutoff;
    }

    public final boolean isCutoffEnabled() {
        return cutoffEnabled;
    }

    public final Color getColor() {
        return color;
    }

    public final void setColor(Color color) {
        this.color = color;
    }

    public final Isosurface getGrid() {
        return grid;
    }

    public final boolean isSmoothed() {
        return smoothed;
    }

    public final void setSmoothed(boolean smoothed) {
        this.smoothed = smoothed;
    }

    public final PotentialColorScheme getColorScheme() {
        return colorScheme;
    }

    public final void setColorScheme(PotentialColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
