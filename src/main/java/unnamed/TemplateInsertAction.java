package unnamed;

import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Describes a change to a document where a template is inserted.
 *
 * @see unnamed.Bond
 *
 **/

public final class TemplateInsertAction
extends ChangeAction {

    /**
     * The added atoms.
     *
     **/

    private final ArrayList addedNodes = new ArrayList();

    /**
     * The added bonds.
     *
     **/

    private final ArrayList addedEdges = new ArrayList();

    /**
     * The added decorations.
     *
     **/

    private final ArrayList addedDecorations = new ArrayList();

    /**
     * The anchor atom the template is attached to. <code>null</code> if no
     * atom was anchored to.
     *
     **/

    private DrawableAtom template;

    /**
     * The template name.
     *
     **/

    private String name;

    /**
     * An atom label edit action which applies an atom merger to the anchor atom.
     *
     * @see unnamed.AtomLabelEdit
     *
     **/

    private AtomLabelEdit merger;

    /**
     * The saved template z coordinate. To be undone by <code>revert()</code>
     *
     * @see #revert()
     *
     **/

    private float savedZ;

    /**
     * The template z coordinate. To be redone by <code>apply()</code>
     *
     * @see #apply()
     *
     **/

    private float templateZ;

    /**
     * Creates a new template insert action.
     *
     * @param w the workspace.
     * @param x the x coordinate of the template.
     * @param y the y coordinate of the template.
     * @param parallel the bond length flag passed to the placement.
     * @param snap the bond angle flag passed to the placement.
     *
     **/

    public TemplateInsertAction(Workspace w, float x, float y, boolean parallel, boolean snap) {

        // Every insert action works on this workspace, which apply and revert later reach through
        // arrowTarget.
        super(w);
        Template template1;
        DrawingToolState s;
        DrawableAtom t;
        ArrayList f;
        DrawableMolecule m;

        template1 = (Template)
                w.getStatusBar().getStatusPanel().getTemplateData().getThird();

        /*
        * Retrieve the template name.
        */

        name = template1.getName();

        // An HTML-wrapped name has its tags removed for the description; 6 and 7 are the lengths
        // of "<html>" and "</html>".
        if (name.startsWith("<html>")) {
            name = name.substring(6);
        }

        if (name.endsWith("</html>")) {
            name = name.substring(0, name.length() - 7);
        }

        /*
        * Perform the insertion.
        */

        s = w.getDocument().getToolState();
        // With no anchor atom the constructor does nothing further, and apply, revert and isNoop
        // then see an empty action.
        this.template = (DrawableAtom) s.primary;

        if (this.template != null) {

            Pair p;
            Molecule g;

            p = placeTemplate(w, this.template, new DrawableAtom(x, y), parallel, snap);

            // The settings indices choose the fragment, then the atom within it, that gets merged
            // into the anchor atom; placeTemplate looks up the same pair.
            m = (DrawableMolecule) ((ArrayList) p.getFirst()).get(
                    w.getStatusBar().getStatusPanel().getIndices()[0]);

            /*
            * The template atom that is mapped onto the anchor atom.
            */

            f = m.getAtoms();
            t = (DrawableAtom) f.get(w.getStatusBar().getStatusPanel().getIndices()[1]);

            // The anchor's z is saved so revert can restore it, and the mapped atom's z is copied
            // in so apply can set it again.
            this.savedZ = this.template.getLocation().z;
            this.template.getLocation().z = this.templateZ = t.getLocation().z;

            Iterator i, j;

            i = ((ArrayList) p.getFirst()).iterator();

            while (i.hasNext()) {

                // Every collected object is hidden while the action is built; placeTemplate made
                // them visible only for placement.
                g = (DrawableMolecule) i.next();

                for (j = g.getAtoms().iterator(); j.hasNext(); ) {

                    Iterator k;
                    DrawableAtom e1;
                    LabelAttribute d;

                    e1 = (DrawableAtom) j.next();

                    /*
                    * Hide the atom and its immediate drawables and apply
                    * the label settings.
                    */

                    e1.setVisible(false);
                    e1.setChiral(DefaultRenderOptions.instance.atomsShowImplicitHydrogens.value);
                    e1.setTerminal(DefaultRenderOptions.instance.atomsShowTerminalCarbonLabels1.value);

                    k = e1.getDrawables().iterator();

                    while (k.hasNext()) {

                        d = (LabelAttribute) k.next();
                        d.setVisible(false);

                    }

                }

                /*
                * Hide the bond.
                */

                for (j = g.getBonds().iterator(); j.hasNext(); ) {

                    Iterator k;
                    DrawableBond b1;
                    LabelAttribute d;

                    b1 = (DrawableBond) j.next();
                    b1.setVisible(false);

                    k = b1.getChildren().iterator();

                    while (k.hasNext()) {

                        d = (LabelAttribute) k.next();
                        d.setVisible(false);

                    }

                }

                /*
                * Remove the redundant mapped atom.
                */

                if (g.getAtoms().contains(t)) {
                    // The mapped atom is removed before new atoms are collected, so it is never
                    // added to the document; the anchor atom takes its place.
                    g.getAtoms().remove(t);
                }

                /*
                * Collect new atoms.
                */

                for (j = g.getAtoms().iterator(); j.hasNext(); ) {

                    DrawableAtom a2;

                    a2 = (DrawableAtom) j.next();

                    // Atoms already in the document, such as ones merged by auto-connect, are not
                    // added again.
                    if (!w.getDocument().getAtoms().contains(a2)) {
                        a2.setMolecule((Molecule) null);
                        addedNodes.add(a2);
                    }

                    // Neighbour lists that pointed at the mapped atom are redirected to the anchor
                    // atom.
                    if (a2.getBondedAtoms().contains(t)) {
                        a2.getBondedAtoms().remove(t);
                        a2.getBondedAtoms().add(this.template);
                    }

                }

                /*
                * Move the mapped atom's bonds onto the anchor atom.
                */

                for (j = t.getBonds().iterator(); j.hasNext(); ) {

                    Bond b2;

                    b2 = (Bond) j.next();
                    // This iterates over t's bonds while replacing t in each of them; if
                    // replaceAtom changed t's bond list the iterator would fail.
                    b2.replaceAtom(t, this.template, false);

                }

                /*
                * Collect new bonds.
                */

                for (j = g.getBonds().iterator(); j.hasNext(); ) {

                    boolean b2;
                    DrawableBond c1, c2;

                    c1 = (DrawableBond) j.next();
                    b2 = false;

                    // A bond duplicating one already in the document is left out so the same bond
                    // is not drawn twice.
                    for (Iterator k = (w.getDocument().getBonds().iterator()); k.hasNext();) {
                        c2 = (DrawableBond) k.next();
                        if (c2.connectsSameAtoms(c1)) {
                            b2 = true;
                            break;
                        }
                    }

                    if (!b2) {
                        addedEdges.add(c1);
                    }

                }

            }

            /*
            * Merge decorations.
            */

            if (!this.template.getSymbol().equals(t.getSymbol())) {
                // A merger is only made when the symbols differ; otherwise the anchor label stays
                // as it is.
                this.merger = new AtomLabelEdit(w, this.template, t.getSymbol());
            }

            for (i = ((ArrayList) p.getSecond()).iterator(); i.hasNext(); ) {
                Item e2;
                e2 = (Item) i.next();
                e2.setVisible(false);
            }

            // These decorations were hidden just above; apply adds them to the document
            // annotations.
            this.addedDecorations.addAll((ArrayList) p.getSecond());

        }

    }

    /**
     * Applies the change.
     *
     **/

    @Override
    public final void apply() {

        DrawableMolecule e1;

        if (this.template != null) {

            this.arrowTarget.getDocument().getAtoms().addAll(addedNodes);
            this.arrowTarget.getDocument().getBonds().addAll(addedEdges);
            // Bonds are added to the document and the anchor's group before each registers itself
            // with its atoms.
            this.template.getGroup().getBonds().addAll(addedEdges);

            for (Iterator i = (this.addedEdges.iterator()); i.hasNext();) {
                ((Bond) i.next()).registerWithAtoms();
            }

            /*
            * If the group is indeed a group, dissolve it and add its
            * children.
            */

            if (this.template.getGroup().isComposite()) {
                // The group entry is replaced by its children, so the document holds individual
                // molecules.
                this.arrowTarget.getDocument().getMolecules().remove(
                        this.template.getGroup());
                this.arrowTarget.getDocument().getMolecules().addAll(
                        this.template.getGroup().getChildren());

                /*
                * For eclipsed or staggered templates, move the last molecule
                * to the front of the list if it hides hydrogens.
                */

                if (this.name.toLowerCase().contains("eclipsed") ||
						this.name.toLowerCase().contains("staggered")) {

                    // For names containing "eclipsed" or "staggered", the last molecule goes to
                    // the front of the list when any of its atoms hides hydrogens.
                    e1 = this.arrowTarget.getDocument().getMolecules().get(
                            this.arrowTarget.getDocument().getMolecules().size() - 1);

                    boolean b2 = false;

                    for (Iterator i = (e1.getAtoms().iterator()); i.hasNext();) {
                        DrawableAtom a;
                        a = (DrawableAtom) i.next();
                        if (a.isHydrogenHidden()) {
                            b2 = true;
                            break;
                        }
                    }

                    if (b2) {
                        this.arrowTarget.getDocument().getMolecules().remove(e1);
                        this.arrowTarget.getDocument().getMolecules().add(0, e1);
                    }

                }

            }

            /*
            * Remove placeholder molecules.
            */

            for (int i = this.arrowTarget.getDocument().getMolecules().size() - 1; i >= 0; i--) {
                if (this.arrowTarget.getDocument().getMolecules().get(i).isEmpty()) {
                    this.arrowTarget.getDocument().getMolecules().remove(i);
                }
            }

            // The label merge runs after the structure changes; revert undoes it after removing
            // the atoms and bonds.
            if (this.merger != null) {
                this.merger.apply();
            }

            this.arrowTarget.getDocument().getAnnotations().addAll(this.addedDecorations);
            this.template.getLocation().z = this.templateZ;

        }

    }

    /**
     * Returns a description of the change.
     *
     * @return a description of the change.
     *
     **/

    @Override
    public final String describe() {

        String s;

        // The article follows the first character of the name, so an empty name throws
        // StringIndexOutOfBoundsException.
        s = "Added a" + (CharClass.isVowel(this.name.charAt(0)) ? "n" : "");

        return (s + " <b>" + this.name + "</b> template");

    }

    /**
     * Reverts the change.
     *
     **/

    @Override
    public final void revert() {

        DrawableMolecule e1;

        if (this.template != null) {

            /*
            * Remove the added atoms.
            */

            this.arrowTarget.getDocument().getAtoms().removeAll(addedNodes);

            /*
            * Remove the added bonds.
            */

            this.arrowTarget.getDocument().getBonds().removeAll(addedEdges);

            /*
            * Remove stubborn dangling references.
            */

            for (int i = this.arrowTarget.getDocument().getMolecules().size() - 1; i >= 0; i--) {

                e1 = this.arrowTarget.getDocument().getMolecules().get(i);
                e1.getBonds().removeAll(addedEdges);
                e1.getAtoms().removeAll(addedNodes);

                /*
                * Dissolve groups.
                */

                if (e1.isComposite()) {
                    this.arrowTarget.getDocument().getMolecules().remove(i);
                    this.arrowTarget.getDocument().getMolecules().addAll(e1.getChildren());
                } else if (e1.isEmpty()) {
                    this.arrowTarget.getDocument().getMolecules().remove(i);
                }

            }

            /*
            * Revert the merger.
            */

            if (this.merger != null) {
                this.merger.revert();
            }

            /*
            * Remove template decorations.
            */

            this.arrowTarget.getDocument().getAnnotations().removeAll(addedDecorations);
            // The z coordinate saved at construction is restored last.
            this.template.getLocation().z = this.savedZ;

        }

    }

    /**
     * Places a template. The template held by the tool state is moved onto
     * the anchor atom, rotated and optionally scaled towards the target
     * point, and optionally connected to nearby document atoms.
     *
     * @param w the workspace.
     * @param r the anchor atom to place the template on.
     * @param p the atom marking the target point.
     * @param parallel the bond length flag.
     * @param snap the bond angle flag.
     *
     * @return a pair of the placed fragments and the placed decorations.
     *
     **/

    public static Pair placeTemplate(Workspace w, DrawableAtom r, DrawableAtom p, boolean parallel, boolean snap)
						{

        FragmentCopier m;
        DrawingToolState s;
        StructureSet m1;
        DrawableAtom a, f;
        Molecule g;
        DrawableBond i;
        LabelAttribute j;
        Item k;
        float x, y, dx, dy;
        double d2, a2;
        boolean rotate;

        /*
        * Commit any combinations.
        */

        w.getDocument().applyChanges().applyChanges();

        /*
        * Extract the hit location.
        */

        x = r.getLocation().x;
        y = r.getLocation().y;

        /*
        * Collect the template structure from the hit result.
        */

        m = new PushResolverImpl();

        s = w.getDocument().getToolState();
        m.collect((ArrayList) ((DrawableMolecule) s.hitResult).getAtoms(),
                (ArrayList) ((DrawableMolecule) s.hitResult).getBonds(), null);

        /*
        * Find the template atom that is mapped onto the anchor atom.
        */

        f = ((DrawableMolecule) m.getFragments().get(
                w.getStatusBar().getStatusPanel().getIndices()[0])).getAtoms().get(
                w.getStatusBar().getStatusPanel().getIndices()[1]);

        /*
        * Wrap each fragment in a new molecule entry and make all of its
        * objects visible.
        */

        DrawableMolecule newMolecule;

        for (int j1 = 0; j1 < (m.getFragments().size()); j1++) {
            // Each fragment is replaced in its list slot by a new DrawableMolecule, so the fragment
            // indices stay the same.
            g = (DrawableMolecule) m.getFragments().remove(j1);
            newMolecule = new DrawableMolecule(g.getAtoms(), g.getBonds(), false);
            m.getFragments().add(j1, newMolecule);

            for (Iterator i1 = (g.getAtoms().iterator()); i1.hasNext();) {

                a = (DrawableAtom) i1.next();

                /*
                * Reveal the atom and its immediate drawables.
                */

                a.setVisible(true);

                for (Iterator j2 = (a.getDrawables().iterator()); j2.hasNext();) {
                    j = (LabelAttribute) j2.next();
                    j.setVisible(true);
                }

            }

            /*
            * Reveal the bond.
            */

            for (Iterator i1 = (g.getBonds().iterator()); i1.hasNext();) {

                i = (DrawableBond) i1.next();
                i.setVisible(true);

                for (Iterator j2 = (i.getChildren().iterator()); j2.hasNext();) {
                    j = (LabelAttribute) j2.next();
                    j.setVisible(true);
                }

            }

        }

        for (Iterator i1 = (m.getResults().iterator()); i1.hasNext();) {
            k = (Item) i1.next();
            k.setVisible(true);
        }

        // d2 is the anchor-to-target distance, used both for snapping and for scaling bond
        // lengths.
        d2 = GeomUtils.distance2(r.getLocation().x, r.getLocation().y,
                p.getLocation().x, p.getLocation().y);
        a2 = GeomUtils.bearing(r.getPosition2f(),
                p.getPosition2f(), 0.0, false);
        rotate = true;

        /*
        * Work out the rotation angle unless bond angles are fixed. Near the
        * anchor the angle follows the neighbours, otherwise it is snapped.
        */
        double imac2 = a2;
        double m_d2 = 0.0d;
        // Snap or fixed bond angles keep the raw bearing with no adjustment.
        if (!ArrayUtils.anyOf(snap, Preferences.fixedBondAngles.value)) {
            // Inside half the optimize zone, converted by the render scale, the angle is taken
            // from the neighbours; further out the bearing snaps to the angle increment.
            if (d2 <= (float) (Preferences.optimizeZoneSize.value / 2) /
                    (float) Preferences.scaleRender.value) {
                new AngleUtils();
                double[] atomAngles = AngleUtils.neighbourAngles(r);
                // An anchor with no neighbours turns rotation off altogether.
                if (atomAngles.length == 0) {
                    m_d2 = 0.0d;
                    rotate = false;
                } else if (atomAngles.length == 1) {
                    // With one neighbour the template points directly away from it.
                    m_d2 = atomAngles[0] + Math.PI;
                } else {
                    m_d2 = AngleUtils.preferredAngle(atomAngles)[0];
                }
                new AngleUtils();

                double[] astlAngles = AngleUtils.neighbourAngles(f);
                if (astlAngles.length == 1) {
                    // If the template atom has one neighbour and the anchor has one too, an extra
                    // sixty degrees is subtracted from the angle.
                    imac2 = m_d2 - (astlAngles[0] + (atomAngles.length == 1 ? Math.PI / 3.0 : 0.0d));
                } else {
                    imac2 = m_d2 - (AngleUtils.preferredAngle(astlAngles)[0] + Math.PI);
                }
            } else {
                // Snap to multiples of the bond angle increment.
                double incr = Math.PI * Preferences.drawingBondAngleIncrement.value / 180.0;
                // For example, with a 30 degree increment a bearing of 0.6 radians rounds to 1
                // unit, which is about 0.524 radians.
                int units = (int) Math.round(imac2 / incr);
                imac2 = units * incr;
            }
        }

        // This offset moves the template atom onto the anchor; every atom and label gets the same
        // shift.
        dx = x - f.getLocation().x;
        dy = y - f.getLocation().y;

        boolean snapBondLengths = ArrayUtils.anyOf(parallel, Preferences.fixedBondLengths.value);
        // This scale factor is the target distance divided by the default bond length, for example
        // 40 over 20 gives 2.
        float new_bond_length = (float) d2 / DefaultRenderOptions.instance.bondsLength.value;
        for (DrawableAtom a2_ : (ArrayList<DrawableAtom>) m.getAtoms()) {

            /*
            * Move each atom to the new position.
            */
            a2_.setPosition(a2_.getLocation().x + dx, a2_.getLocation().y + dy);

            if (rotate) {
                // Atoms are turned about the anchor point, and their distance to it is scaled when
                // bond lengths snap.
                double _a2 = GeomUtils.bearing(a2_.getPosition2f(), r.getPosition2f(), 0.0, false) + imac2;
                double _dst = Point2D.distance(x, y, a2_.getLocation().x, a2_.getLocation().y);
                if (snapBondLengths) {
                    _dst *= new_bond_length;
                }
                a2_.setPosition((float) (x - _dst * Math.cos(_a2)), (float) (y + _dst * Math.sin(_a2)));
            }

        }

        /*
        * Similarly, move each of the labels by the same offset.
        */
        for (Item obj : (ArrayList<Item>) m.getResults()) {
            if (obj instanceof Label) {
                Label label3 = (Label) obj;
                label3.translate(dx, dy, false);
                if (rotate) {
                    // Labels turn about the template atom, which after the translation sits on the
                    // anchor point.
                    label3.rotate(imac2, f.getPosition2f());
                    if (snapBondLengths) {
                        ArrayList<MarkedPoint2f> pointsToMove = label3.getPoints();
                        // When a label has no marked points, all of its points are scaled instead.
                        if (pointsToMove == null) {
                            pointsToMove = label3.getPointList();
                        }
                        for (MarkedPoint2f mp2f : pointsToMove) {
                            float new_x = mp2f.x - f.getLocation().x;
                            float new_y = mp2f.y - f.getLocation().y;
                            mp2f.set(f.getLocation().x + new_x * new_bond_length, f.getLocation().y + new_y * new_bond_length);
                        }
                    }
                }
            }
        }

        /*
        * Replace template atoms lying close to existing document atoms with
        * those atoms.
        */
        if (Preferences.drawingAutoConnect.value && !InputEventHandler.isKeyDown(KeyEvent.VK_SPACE)) {

            for (DrawableAtom reg_atom : w.getDocument().getAtoms()) {
                // Document atoms at the anchor position are skipped so the template atom is never
                // merged with them.
                if (reg_atom.isAtSamePosition(f)) {
                    continue;
                }
                ArrayList<Integer> indexes = new ArrayList<>();
                for (int i1 = 0; i1 < m.getAtoms().size(); i1++) {
                    Atom curr_atom = (DrawableAtom) m.getAtoms().get(i1);
                    if (curr_atom == f) {
                        continue;
                    }
                    if (GeomUtils.distance2(reg_atom.getLocation().x, reg_atom.getLocation().y, curr_atom.getLocation().x, curr_atom.getLocation().y)
                            < Preferences.autoConnectCutoff.value) {
                        indexes.add(i1);
                    }
                }

                int found_index = -1;

                // Of the template atoms within the cutoff, the closest one is kept; on equal
                // distances the first found wins.
                for (int index : indexes) {
                    if (found_index == -1) {
                        found_index = index;
                        continue;
                    }

                    if (GeomUtils.distance2(reg_atom.getLocation().x, reg_atom.getLocation().y, ((DrawableAtom) m.getAtoms().get(index)).getLocation().x, ((DrawableAtom) m.getAtoms().get(index)).getLocation().y) <
                            GeomUtils.distance2(reg_atom.getLocation().x, reg_atom.getLocation().y, ((DrawableAtom) m.getAtoms().get(found_index)).getLocation().x, ((DrawableAtom) m.getAtoms().get(found_index)).getLocation().y)) {
                        found_index = index;
                    }
                }

                if (found_index == -1) {
                    continue;
                }

                // The document atom takes the template atom's slot in the atom list, in its
                // fragment and in the bonds connected to it.
                DrawableAtom old_atom = (DrawableAtom) m.getAtoms().remove(found_index);
                m.getAtoms().add(found_index, reg_atom);
                for (DrawableMolecule molecule : (ArrayList<DrawableMolecule>) m.getFragments()) {
                    int old_at_index = molecule.getAtoms().indexOf(old_atom);
                    if (old_at_index != -1) {
                        molecule.getAtoms().remove(old_at_index);
                        molecule.getAtoms().add(old_at_index, reg_atom);
                        for (DrawableBond bond_el : (ArrayList<DrawableBond>) m.getBonds()) {
                            if (bond_el.isConnectedTo(old_atom)) {
                                bond_el.replaceAtom(old_atom, reg_atom, false);
                            }
                        }
                    }
                }
                // A flagged document atom marks that it was merged with the template.
                reg_atom.setFlagged(true);
            }

        }

        // Normalization runs after all placement and merging so it works on the final positions.
        m1 = new StructureSet(m.getAtoms(), m.getBonds(), m.getFragments(), m.getResults());
        m1.getNormalizer().normalize();

        for (DrawableMolecule molecule1 : (ArrayList<DrawableMolecule>) m.getFragments()) {
            molecule1.refresh();
        }

        return new Pair(m.getFragments(), m.getResults());

    }

    /**
     * Tests whether the action is redundant.
     *
     * @return <code>true</code> if the action is redundant and
     * <code>false</code> if not.
     *
     **/

    public final boolean isNoop() {

        // A merger alone makes the action meaningful, even when nothing was added; added
        // decorations are not counted.
        return (this.merger == null && this.addedNodes.isEmpty() &&
				this.addedEdges.isEmpty());

    }

    // TemplateInsertAction
}
