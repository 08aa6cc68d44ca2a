/*
 * Undoable change that mirrors the selected atoms, their label anchors and label shape points
 * about the centre of their shared bounding box, horizontally or vertically. The constructor
 * copies the atom and graphic lists. When the stereo-retaining preference is on, it also collects
 * the bonds whose geometry the stereochemistry resolver re-adjusts after each reflection. apply
 * and revert both call flip, since mirroring twice about the same centre returns every point to
 * where it was; this holds while the recomputed bounds keep that centre.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * Flips a set of selected model components horizontally or vertically.
 */
public final class FlipSelection extends ChangeAction {
    /**
     * Only ordinals 0 and 1 move anything in flip; any other value leaves every position
     * unchanged.
     */
    private final Orientation direction;

    private final ArrayList atoms = new ArrayList();

    /**
     * Filled only in the constructor, so the same bonds are re-adjusted on every apply and revert.
     */
    private final ArrayList bonds = new ArrayList();

    private final ArrayList graphics = new ArrayList();


    /**
     * Constructor.
     *
     * @param direction  the orientation of the flip
     * @param atoms      the array of selected atoms
     * @param graphics   the array of selected graphical items
     */
    public FlipSelection(Workspace workspace, Orientation direction, ArrayList atoms, ArrayList graphics) {
        super(workspace);
        this.direction = direction;
        // A null atoms list leaves both atoms and bonds empty.
        if (atoms != null) {
            // Copies the references into this command's own list, so later changes to the caller's
            // list don't alter what is flipped.
            this.atoms.addAll(atoms);
            // Without this preference the bonds list stays empty and flip never runs the resolver.
            if (Preferences.cheminformaticsStructureFlipRetainStereo.value) {
                // remember the items whose geometry is adjusted after the flip
                ArrayList list = ChemUtils.uniqueMolecules(atoms);
                for (Iterator i = list.iterator(); i.hasNext();) {
                    Molecule molecule = (Molecule) i.next();
                    ArrayList attachmentList = StereochemistryResolver.collectCenters(molecule);
                    for (Iterator j = attachmentList.iterator(); j.hasNext();) {
                        StereoProjectionBase attachment = (StereoProjectionBase) j.next();
                        boolean isStereoContext = (attachment instanceof Quad);
                        boolean isNormalSubstituent = (attachment instanceof StereoGeometry) && (((StereoGeometry) attachment).getOwner() instanceof Atom);
                        // getCenter is null-checked before getOrder is called; only a centre bond
                        // of SINGLE order qualifies here.
                        boolean isSubstitutableBond = (attachment instanceof StereoGeometry) && ((StereoGeometry) attachment).getCenter() != null && (((StereoGeometry) attachment).getCenter().getOrder() == BondOrder.SINGLE);
                        if (isStereoContext || isNormalSubstituent || isSubstitutableBond) {
                            DocumentModel bond = (DocumentModel) attachment.getOwner();
                            // An owner reached through several attachments is added once per
                            // attachment.
                            bonds.add(bond);
                        }
                    }
                }
            }
        }
        // A null graphics list leaves graphics empty rather than failing.
        if (graphics != null)
            this.graphics.addAll(graphics);
    }

    /**
     * Applies the command to the document.
     */
    @Override
    public final void apply() {
        flip();
    }

    /**
     * Returns a textual description of the command.
     *
     * @return    a description of the command
     */
    @Override
    public final String describe() {
        return "Flipped " + summarize(atoms, null, graphics, null, null) + " " + direction;
    }

    /**
     * Reverts the command from the document.
     */
    @Override
    public final void revert() {
        flip();
    }

    /**
     * Performs the actual reflection around the local horizontal or vertical axis.
     */
    private void flip() {
        // When collectBounds returns null nothing is moved, bonds included.
        Rectangle2D bounds = BoundsUtil.collectBounds(atoms, null, graphics, false);
        if (bounds != null) {
            // Centre of the box: with x running from 10 to 30, x is 20, and an atom at 12 moves to
            // 2·20−12 = 28.
            float x = (float) bounds.getCenterX();
            float y = (float) bounds.getCenterY();
            for (Iterator i = atoms.iterator(); i.hasNext();) {
                DrawableAtom atom = (DrawableAtom) i.next();
                // the first orientation mirrors x coordinates, the second mirrors y coordinates
                switch (direction.ordinal()) {
                    case 0:
                        atom.setPosition(x * 2 - atom.getPosition().x, atom.getPosition().y, false);
                        break;
                    case 1:
                        atom.setPosition(atom.getPosition().x, y * 2 - atom.getPosition().y, false);
                        break;
                }
                // Anchors get the same reflection about the same centre, so each label's placement
                // is mirrored along with its atom.
                for (Iterator j = atom.getAnchors().iterator(); j.hasNext();) {
                    LabelAttribute anchor = (LabelAttribute) j.next();
                    switch (direction.ordinal()) {
                        case 0:
                            anchor.setPosition(x * 2 - anchor.getPosition().x, anchor.getPosition().y);
                            break;
                        case 1:
                            anchor.setPosition(anchor.getPosition().x, y * 2 - anchor.getPosition().y);
                            break;
                    }
                }
            }
            // Runs only after every atom has moved, so the resolver works from the final
            // positions.
            if (!bonds.isEmpty()) {
                StereochemistryResolver resolver = new StereochemistryResolver();
                for (Iterator i = bonds.iterator(); i.hasNext();) {
                    DocumentModel bond = (DocumentModel) i.next();
                    resolver.adjustGeometry(bond);
                }
            }
            for (Iterator i = graphics.iterator(); i.hasNext();) {
                Item item = (Item) i.next();
                // Only Label items are moved; other graphics still count towards the bounds but
                // keep their positions.
                if (item instanceof Label) {
                    Label shape = (Label) item;
                    // Control points are preferred; the plain point list is used only when
                    // getControlPoints returns null.
                    ArrayList points = shape.getControlPoints();
                    if (points == null)
                        points = shape.getPoints();
                    for (Iterator j = points.iterator(); j.hasNext();) {
                        Point2f p = (Point2f) j.next();
                        switch (direction.ordinal()) {
                            case 0:
                                // The point's fields are written directly, with no setter called
                                // on the shape.
                                p.x = x * 2 - p.x;
                                break;
                            case 1:
                                p.y = y * 2 - p.y;
                                break;
                        }
                    }
                }
            }
        }
    }
}
