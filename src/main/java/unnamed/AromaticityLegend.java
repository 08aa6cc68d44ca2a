/*
 * Builds a colour legend for the functional groups found in a list of molecules, together with the
 * matching highlight shapes. A static block orders the SMARTS templates of FunctionalGroupType
 * once. createLegend then gives each atom a group from template matches, then aromatic rings, then
 * the parent atom for hydrogens, and UNKNOWN for the rest. Atoms are gathered per group and sorted
 * by label. Each group gets an evenly spread rainbow colour, a table row and an overlay over its
 * atoms and internal bonds. The table is placed 20 units past the largest y of the molecules'
 * combined bounds.
 */
package unnamed;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.vecmath.Point2f;

/**
 * Builds a legend table that colours the atoms of molecules by functional group, together with the highlight shapes for those groups.
 */
public final class AromaticityLegend {
    /**
     * Templates whose first molecule has a hydrogen atom come first, then the rest, each run in
     * ascending atom count. Later matches overwrite earlier ones in createLegend, so larger and
     * hydrogen-free templates win atoms claimed by several templates.
     */
    private static final ArrayList orderedTemplates;
    private static final Comparator ringSizeOrder;

    static {
        orderedTemplates = new ArrayList(FunctionalGroupType.values().length);
        // Compares templates by subtracting the atom counts of their first molecules; 3 atoms
        // against 5 gives -2, so the smaller template sorts first.
        ringSizeOrder = (Comparator<SmartsGroupList>) (t1, t2) -> t1.findFirstMolecule().getAtoms().size() - t2.findFirstMolecule().getAtoms().size();

        ArrayList deprotTemps = new ArrayList(FunctionalGroupType.values().length);
        for (int i = 0; i < FunctionalGroupType.values().length; i++) {
            FunctionalGroupType u = FunctionalGroupType.values()[i];

            // Types without a SMARTS string add no template.
            if (u.getSmarts() != null) {
                SmartsGroupList t = u.getPattern();
                boolean containsHydrogen = false;
                for (Atom atom : t.findFirstMolecule().getAtoms()) {
                    if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                        containsHydrogen = true;
                        break;
                    }
                }

                if (containsHydrogen) {
                    orderedTemplates.add(t);
                } else {
                    deprotTemps.add(t);
                }
            }
        }
        Collections.sort(orderedTemplates, ringSizeOrder);
        Collections.sort(deprotTemps, ringSizeOrder);

        orderedTemplates.addAll(deprotTemps);
    }

    /**
     * Holds null as constructed, so createLegend matches against orderedTemplates.
     */
    private final ArrayList restrictedRings;

    public AromaticityLegend() {
        this(null);
    }

    private AromaticityLegend(ArrayList rings) {
        this.restrictedRings = null;
    }

    /**
     * @param molecules a list of molecules to tabulate the functional groups
     * @return a pair object consisting of the created TableElement and a list of shapes that should be drawn on the atoms to identify chemical groups,
     * or null when no atom was grouped
     */
    public final Pair createLegend(ArrayList molecules) {
        HashMap groupsByAtom;

        // With no molecules the map stays empty, and createLegend returns null before any bounds
        // are read.
        if (molecules == null || molecules.isEmpty()) {
            groupsByAtom = new HashMap(0);
        } else {
            groupsByAtom = new HashMap();

            for (Object o : molecules) {
                Molecule molecule = (Molecule) o;

                if (molecule != null) {
                    ReactionMatchFinder finder = new ReactionMatchFinder(molecule);

                    for (SmartsGroupList t : (ArrayList<SmartsGroupList>) (restrictedRings == null ? orderedTemplates : restrictedRings)) {
                        ArrayList matches = finder.findMatches(t);

                        if (!matches.isEmpty()) {
                            // The type is found by reference identity with the template; it stays
                            // null if no type returns this very instance.
                            FunctionalGroupType k = null;
                            for (FunctionalGroupType u : FunctionalGroupType.values()) {
                                if (u.getPattern() == t) {
                                    k = u;
                                    break;
                                }
                            }

                            for (Object o1 : matches) {
                                HashMap match = (HashMap) o1;
                                for (Object o2 : match.values()) {
                                    Atom otherAtom = (Atom) o2;
                                    // Each matched atom takes this template's type, replacing any
                                    // type set by an earlier template.
                                    groupsByAtom.put(otherAtom, k);
                                }
                            }
                        }
                    }

                    molecule.prepare();
                    // Atoms of aromatic or antiaromatic rings are then forced to that type,
                    // overriding template matches.
                    for (Ring ring : molecule.getRings()) {
                        if (ring.getType() == AromaticityType.AROMATIC || ring.getType() == AromaticityType.ANTIAROMATIC) {
                            for (Atom ringAtom : ring.getAtoms()) {
                                groupsByAtom.put(ringAtom, ring.getType() == AromaticityType.AROMATIC ? FunctionalGroupType.AROMATIC : FunctionalGroupType.ANTI_AROMATIC);
                            }
                        }
                    }

                    for (Atom atom : (ArrayList<Atom>) molecule.getAtoms()) {
                        if (atom.getSymbol().equals(Element2.HYDROGEN.getSymbol()) && !atom.getBonds().isEmpty()) {
                            // A bonded hydrogen looks up the group of the atom on its first bond.
                            FunctionalGroupType parentGroup = (FunctionalGroupType) groupsByAtom.get(atom.getBonds().iterator().next().getOtherAtom(atom));

                            // By operator precedence this reads as: a grouped parent and an
                            // ungrouped hydrogen, or an aromatic or antiaromatic parent. An
                            // aromatic parent therefore overrides the hydrogen's own match, while
                            // other parents never do.
                            if (parentGroup != null && !groupsByAtom.containsKey(atom)
                                    || parentGroup == FunctionalGroupType.AROMATIC || parentGroup == FunctionalGroupType.ANTI_AROMATIC) {
                                groupsByAtom.put(atom, parentGroup);
                            }
                        }
                    }

                    // Anything still ungrouped becomes UNKNOWN, so every atom of a non-null
                    // molecule ends up in the map.
                    for (Atom atom : (ArrayList<Atom>) molecule.getAtoms()) {
                        if (!groupsByAtom.containsKey(atom)) {
                            groupsByAtom.put(atom, FunctionalGroupType.UNKNOWN);
                        }
                    }
                }
            }
        }

        //group the atoms by functional group
        ArrayList groups = new ArrayList();

        for (Object o : groupsByAtom.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            FunctionalGroupType type = (FunctionalGroupType) entry.getValue();
            Pair mGroup = null;

            // Linear search for an existing pair, so each type appears in the list once.
            for (Object o1 : groups) {
                Pair possGroup = (Pair) o1;
                if (possGroup.getFirst() == type) {
                    mGroup = possGroup;
                    break;
                }
            }

            if (mGroup == null) {
                groups.add(mGroup = new Pair(type, new ArrayList()));
            }
            ((ArrayList) mGroup.getSecond()).add((DrawableAtom) entry.getKey());
        }

        // Reached only with no grouped atoms: no molecules, only null molecules, or molecules
        // without atoms.
        if (groups.isEmpty()) {
            return null;
        }

        // Sorting by label fixes row and colour order, whatever the HashMap iteration order was.
        groups.sort(new AromaticityNameComparator());

        //build table
        TableElement table = new TableElement(new Point2f(), new Point2f(), groups.size() + 1, 2);
        table.cellAt(0, 0).getDecorations().add(Helpers.textLayouts.createSingleLine("Color", false, true));
        table.cellAt(0, 1).getDecorations().add(Helpers.textLayouts.createSingleLine("Functional Group", false, true));

        ArrayList shapes = new ArrayList();
        for (int i = 0; i < groups.size(); i++) {
            Pair mData = (Pair) groups.get(i);
            // Colour i of groups.size() is read from the rainbow scale, then given alpha 128 so
            // the highlights are half transparent.
            Color color = ColorScale.interpolate(i, groups.size(), ColorScale.RAINBOW_COLORS);
            color = new Color(color.getRed(), color.getGreen(), color.getBlue(), 128);

            Item colorMark = new Oval(new Point2f(), new Point2f(20.0f, 20.0f));
            colorMark.setPaintFill(true);
            colorMark.clearDrawBorder(false);
            colorMark.setFillColor(color);
            table.cellAt(i + 1, 0).getDecorations().add(colorMark);
            table.cellAt(i + 1, 1).getDecorations().add(Helpers.textLayouts
                    .createMultiLine(Helpers.numberFormatter.toTitleCase(((FunctionalGroupType) mData.getFirst()).getLabel()), false, false));

            // Collects bonds whose two atoms both belong to this group, across all molecules.
            ArrayList dbonds = new ArrayList();
            for (Object o : molecules) {
                // This cast requires every non-null molecule here to be a DrawableMolecule.
                Molecule mol = (DrawableMolecule) o;
                if (mol != null) {
                    for (Bond bond : (ArrayList<Bond>) mol.getBonds()) {
                        if (((ArrayList) mData.getSecond()).contains(bond.getStart()) && ((ArrayList) mData.getSecond()).contains(bond.getEnd())) {
                            dbonds.add(bond);
                        }
                    }
                }
            }

            HighlightOverlay groupMark = new HighlightOverlay((ArrayList) mData.getSecond(), dbonds);
            groupMark.setPaintFill(true);
            groupMark.clearDrawBorder(false);
            groupMark.setFillColor(color);
            shapes.add(groupMark);
        }
        // Sizes the table to its content before its bounds are used for placement.
        table.fitToContent();

        //move table into place
        Rectangle2D maxBounds = BoundsUtil.unionBounds(molecules, null, true);
        // Bounds are refreshed before centerX and minY are read.
        table.getBounds().update();
        // Shifts the table so its centre x matches the molecules' bounds and its minimum y sits 20
        // units past their maximum y.
        table.moveBy((float) maxBounds.getCenterX() - table.getBounds().centerX, (float) maxBounds.getMaxY() - table.getBounds().minY + 20.0f, false);

        return new Pair(table, shapes);
    }
}
