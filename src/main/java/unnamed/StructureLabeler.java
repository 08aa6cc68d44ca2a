/*
 * Updates the labels and derived data of the atoms, bonds, molecules and annotations in one
 * StructureSet. It reads the set's four lists directly, and StructureSet.applyChanges runs it
 * before the stereo check and the layout. processStructures makes several passes in a fixed order.
 * It sets id labels, sends a bind message for unprepared molecules, prunes and re-registers repeat
 * units, and numbers atom mappings. It then rebuilds resonance groups as conjugated bond paths and
 * rewrites the CIP stereo labels. assignAtomIds and assignBondIds can also be called alone; they
 * add, remove or refresh id labels according to the preferences.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

public final class StructureLabeler {
    /**
     * The set whose lists every pass reads and whose items the passes change; it is fixed at
     * construction.
     */
    private StructureSet atoms;

    StructureLabeler(StructureSet atoms0)
    {
        atoms = atoms0;
    }

    public final void processStructures()
    {
        // isEmpty ignores the molecule list, so a set with molecules but no atoms, bonds or
        // annotations skips every pass.
        if (!atoms.isEmpty()) {
            // Each id pass runs only while its view preference is on. When the preference is off,
            // this method leaves existing id labels in place; only a direct call to assignAtomIds
            // or assignBondIds removes them.
            if (Preferences.viewAtomIds.value) assignAtomIds();
            if (Preferences.viewBondIds.value) assignBondIds();
            if (atoms.atoms != null) {
                for (Molecule molecule : (ArrayList<Molecule>) atoms.structures) {
                    // Only molecules that are not prepared are checked; the scan stops at the
                    // first atom whose properties hold the "_*_bindBase" key.
                    if (!molecule.isPrepared()) {
                        boolean flag = false;
                        for (Atom atom : (ArrayList<Atom>) molecule.getAtoms()) {
                            if (atom.getProperties().containsKey("_*_bindBase")) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            new BridgeServer();
                            // The bind message goes out only when the launch port is already in
                            // use. It carries the molecule's first atom, which exists because the
                            // scan found at least one atom.
                            boolean flag1 = BridgeServer.isPortInUse(Molecule3DAction.launchPort);
                            if (flag1) {
                                BridgeServer.sendMessage(new Bind3dSceneMessage((DrawableAtom) molecule.getAtoms().get(0), true), Molecule3DAction.launchPort);
                            }
                        }
                    }
                }

            }
            if (atoms.annotations != null) {
                // Repeat units of a molecule are pruned only when the set has atoms.
                if (atoms.atoms != null && !atoms.atoms.isEmpty()) {
                    for (Iterator iterator = atoms.structures.iterator(); iterator.hasNext(); ) {
                        DrawableMolecule molecule1 = (DrawableMolecule) iterator.next();
                        // Walks backwards so that removing by index does not shift entries still
                        // to be visited. With units [A, B, C] and B missing from the annotations:
                        // k=2 keeps C, k=1 removes B, k=0 keeps A.
                        for (int k = molecule1.getRepeatUnits().size() - 1; k >= 0; k--) {
                            if (!atoms.annotations.contains(molecule1.getRepeatUnits().get(k))) {
                                molecule1.getRepeatUnits().remove(k);
                            }
                        }

                    }

                }
                // Every repeat unit in the annotations then recomputes its common rings. It is
                // added to the group of its first bond's start atom, and the contains check keeps
                // a unit from being listed twice in that group.
                for (Item drawableObject2 : (ArrayList<Item>) atoms.annotations) {
                    if (drawableObject2 instanceof RepeatUnit) {
                        RepeatUnit bracket = (RepeatUnit) drawableObject2;
                        bracket.updateCommonRings();
                        if (bracket.getFirstBond() != null && bracket.getFirstBond().getStart() != null && bracket.getFirstBond().getStart().getGroup() != null && !bracket.getFirstBond().getStart().getGroup().getRepeatUnits().contains(bracket)) {
                            bracket.getFirstBond().getStart().getGroup().getRepeatUnits().add(bracket);
                        }
                    }
                }

            }
            if (atoms.annotations != null) {
                // Atom mappings are numbered from 1 in annotation order, and other items are
                // skipped without using a number. For annotations [mapping, arrow, mapping] the
                // two mappings get 1 and 2.
                int j = 1;
                for (Item drawableObject2 : (ArrayList<Item>) atoms.annotations) {
                    if (drawableObject2 instanceof AtomMapping) {
                        AtomMapping orderedItem = (AtomMapping) drawableObject2;
                        orderedItem.setNumber(j++);
                    }
                }

            }
            if (atoms.atoms != null && !atoms.atoms.isEmpty()) {
                Iterator iterator2 = atoms.structures.iterator();
                while (iterator2.hasNext()) {
                    Molecule molecule2 = (Molecule) iterator2.next();
                    // Groups are cleared for every molecule even when conjugated curves are off,
                    // so turning the option off leaves each molecule with no resonance groups.
                    molecule2.getResonanceGroups().clear();
                    if (DefaultRenderOptions.instance.renderConjugatedCurves.value) {
                        // Resonance bonds that end a conjugated chain
                        ArrayList arraylist2 = new ArrayList();
                        Iterator iterator3 = molecule2.getBonds().iterator();
                        while (iterator3.hasNext()) {
                            Bond bond = (Bond) iterator3.next();
                            // A resonance bond ends a chain when exactly one of its two atoms
                            // carries another resonance bond. In a chain b1-b2-b3, b1 and b3
                            // qualify and b2 does not. A lone resonance bond with no resonance
                            // neighbour on either side is also left out.
                            if (bond.getOrder() == BondOrder.RESONANCE) {
                                boolean flag2 = false;
                                boolean flag4 = false;
                                Iterator iterator6 = bond.getStart().getBonds().iterator();
                                while (iterator6.hasNext()) {
                                    Bond bond2 = (Bond) iterator6.next();
                                    if (bond2 != bond && bond2.getOrder() == BondOrder.RESONANCE) {
                                        flag2 = true;
                                        break;
                                    }
                                }
                                iterator6 = bond.getEnd().getBonds().iterator();
                                while (iterator6.hasNext()) {
                                    Bond bond3 = (Bond) iterator6.next();
                                    if (bond3 != bond && bond3.getOrder() == BondOrder.RESONANCE) {
                                        flag4 = true;
                                        break;
                                    }
                                }
                                if (ArrayUtils.xor(flag2, flag4)) {
                                    arraylist2.add(bond);
                                }
                            }
                        }
                        // Walk from each chain end along resonance bonds to collect conjugated paths
                        ArrayList arraylist3 = new ArrayList();
                        Iterator iterator7 = arraylist2.iterator();
                        while (iterator7.hasNext()) {
                            Bond bond4 = (Bond) iterator7.next();
                            ArrayList arraylist5 = new ArrayList();
                            arraylist5.add(bond4);
                            // Breadth-first search whose queue holds partial paths, not atoms;
                            // each path starts at one chain-end bond.
                            ArrayDeque arraydeque = new ArrayDeque();
                            arraydeque.add(arraylist5);
                            while (!arraydeque.isEmpty()) {
                                ArrayList arraylist6 = (ArrayList) arraydeque.poll();
                                Bond bond6 = (Bond) arraylist6.get(arraylist6.size() - 1);
                                // The previous bond on the path, or null while the path is a
                                // single bond.
                                Bond bond8 = arraylist6.size() > 1 ? (Bond) arraylist6.get(arraylist6.size() - 2) : null;
                                Atom atom2 = bond6.getStart();
                                boolean flag6 = false;
                                Iterator iterator10 = atom2.getBonds().iterator();
                                while (iterator10.hasNext()) {
                                    Bond bond10 = (Bond) iterator10.next();
                                    if (bond10 != bond6) {
                                        // If the start atom also touches the previous bond, the
                                        // path reached this bond through its start, so the walk
                                        // continues from its end atom.
                                        if (bond8 != null && bond10 == bond8) {
                                            atom2 = bond6.getEnd();
                                            break;
                                        }
                                        if (bond10.getOrder() == BondOrder.RESONANCE) {
                                            flag6 = true;
                                        }
                                    }
                                }
                                // For a one-bond path the start atom is chosen only if it has
                                // another resonance bond; otherwise the end atom is used. For a
                                // chain-end bond this picks the side where the chain continues.
                                if (atom2 == bond6.getStart() && !flag6) {
                                    atom2 = bond6.getEnd();
                                }
                                // A path that reaches an aromatic or antiaromatic atom is dropped
                                // without being extended or recorded.
                                if (atom2.isAromatic() || atom2.isAntiAromatic()) continue;
                                iterator10 = atom2.getBonds().iterator();
                                while (iterator10.hasNext()) {
                                    Bond bond11 = (Bond) iterator10.next();
                                    // Skipping bonds already on the path keeps the walk from going
                                    // round a ring.
                                    if (bond11 != bond6 && bond11.getOrder() == BondOrder.RESONANCE && !arraylist6.contains(bond11)) {
                                        ArrayList arraylist7 = new ArrayList(arraylist6);
                                        arraylist7.add(bond11);
                                        // A path is complete when the new bond is itself a chain
                                        // end, and complete paths are not queued again. Any other
                                        // extension goes back on the queue.
                                        if (arraylist7.size() > 1 && arraylist2.contains(bond11)) {
                                            // Keep the path only if it is not covered by an already found one
                                            Bond bond12;
                                            // Uses the bonds' selected flags as scratch marks: the
                                            // candidate's bonds are cleared, then every bond of
                                            // each path already kept is marked. These writes
                                            // replace whatever selected state the bonds had.
                                            for (Iterator iterator11 = arraylist7.iterator(); iterator11.hasNext(); bond12.setSelected(false)) bond12 = (Bond) iterator11.next();

                                            for (Iterator iterator12 = arraylist3.iterator(); iterator12.hasNext(); ) {
                                                ArrayList arraylist11 = (ArrayList) iterator12.next();
                                                Bond bond13;
                                                for (Iterator iterator13 = arraylist11.iterator(); iterator13.hasNext(); bond13.setSelected(true)) bond13 = (Bond) iterator13.next();

                                            }

                                            // The candidate is kept if at least one of its bonds
                                            // is unmarked. The same chain found again from its
                                            // other end, such as b3,b2,b1 after b1,b2,b3, is fully
                                            // marked and is dropped.
                                            boolean flag7 = false;
                                            Iterator iterator14 = arraylist7.iterator();
                                            while (iterator14.hasNext()) {
                                                Bond bond14 = (Bond) iterator14.next();
                                                if (!bond14.isSelected()) {
                                                    flag7 = true;
                                                    break;
                                                }
                                            }
                                            if (flag7) {
                                                arraylist3.add(arraylist7);
                                            }
                                        } else {
                                            arraydeque.offer(arraylist7);
                                        }
                                    }
                                }
                            }
                        }
                        molecule2.getResonanceGroups().addAll(arraylist3);
                    }
                }
            }
            if (atoms.atoms != null) {
                Iterator iterator4 = atoms.structures.iterator();
                while (iterator4.hasNext()) {
                    Molecule molecule5 = (Molecule) iterator4.next();
                    StereoResolver stereoResolver = new StereoResolver(molecule5);
                    // Stereo labels are reworked only for molecules that changed under this key or
                    // are not yet prepared.
                    boolean flag10 = molecule5.hasChanged("RenderChecker2D.findStereocenters") || !molecule5.isPrepared();
                    if (flag10) {
                        // Projection rings are marked before any label checks, for every molecule
                        // that passes the change test.
                        stereoResolver.markProjectionRings();
                        boolean flag11 = false;
                        Iterator iterator15 = molecule5.getAtoms().iterator();
                        while (iterator15.hasNext()) {
                            Atom atom3 = (Atom) iterator15.next();
                            // An atom needs work if it has a CIP label or its stereo mode is not
                            // ABSOLUTE. A bond needs work only if it has a CIP label.
                            if (atom3.getAttribute("*ICL_CIP_STEREOCHEMISTRY") == null && atom3.getStereoMode() == StereoGroupType.ABSOLUTE) {
                                continue;
                            }
                            flag11 = true;
                            break;
                        }
                        if (!flag11) {
                            Iterator iterator16 = molecule5.getBonds().iterator();
                            while (iterator16.hasNext()) {
                                Bond bond15 = (Bond) iterator16.next();
                                if (bond15.getAttribute("*ICL_CIP_STEREOCHEMISTRY") == null) {
                                    continue;
                                }
                                flag11 = true;
                                break;
                            }
                        }
                        if (flag11) {
                            // After resolveStereo the same tests run again, so the rewrite below
                            // works from the labels as they stand after resolution.
                            stereoResolver.resolveStereo();
                            boolean flag12 = false;
                            boolean flag13 = false;
                            Iterator iterator17 = molecule5.getAtoms().iterator();
                            while (iterator17.hasNext()) {
                                Atom atom4 = (Atom) iterator17.next();
                                if (atom4.getAttribute("*ICL_CIP_STEREOCHEMISTRY") == null && atom4.getStereoMode() == StereoGroupType.ABSOLUTE) {
                                    continue;
                                }
                                flag12 = true;
                                break;
                            }
                            iterator17 = molecule5.getBonds().iterator();
                            while (iterator17.hasNext()) {
                                Bond bond16 = (Bond) iterator17.next();
                                if (bond16.getAttribute("*ICL_CIP_STEREOCHEMISTRY") == null) {
                                    continue;
                                }
                                flag13 = true;
                                break;
                            }
                            if (flag12 || flag13) {
                                if (flag12) {
                                    Iterator iterator18 = molecule5.getAtoms().iterator();
                                    while (iterator18.hasNext()) {
                                        Atom atom5 = (Atom) iterator18.next();
                                        // ABSOLUTE atoms get no new label. An existing one takes
                                        // the text of the "cip_resolver_configuration" property,
                                        // or is removed when that property is absent.
                                        if (atom5.getStereoMode() == StereoGroupType.ABSOLUTE) {
                                            if (atom5.getAttribute("*ICL_CIP_STEREOCHEMISTRY") != null) {
                                                if (atom5.getProperties().containsKey("cip_resolver_configuration")) {
                                                    atom5.getAttribute("*ICL_CIP_STEREOCHEMISTRY").setText((String) atom5.getProperties().get("cip_resolver_configuration"));
                                                } else {
                                                    atom5.removeAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                                }
                                            }
                                            continue;
                                        }
                                        // Other stereo modes always get a label, created empty if
                                        // missing. Its text is the mode's abbreviation followed by
                                        // the group number, so group 2 gives the abbreviation then
                                        // "2".
                                        LabelAttribute labelAttribute = atom5.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                        if (labelAttribute == null) {
                                            atom5.addAttribute("*ICL_CIP_STEREOCHEMISTRY", "");
                                            labelAttribute = atom5.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                        }
                                        labelAttribute.setText(atom5.getStereoMode().getAbbreviation() + atom5.getStereoGroupNumber());
                                    }

                                }
                                if (flag13) {
                                    Iterator iterator19 = molecule5.getBonds().iterator();
                                    while (iterator19.hasNext()) {
                                        Bond bond17 = (Bond) iterator19.next();
                                        if (bond17.getAttribute("*ICL_CIP_STEREOCHEMISTRY") == null) {
                                            continue;
                                        }
                                        LabelAttribute labelAttribute2 = bond17.getAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                        // Labels that read as the cis or trans value are
                                        // recomputed from the double bond's geometry and removed
                                        // when no configuration results. Any other bond label
                                        // follows the resolver property the same way as atom
                                        // labels do.
                                        if (labelAttribute2.getText().equals(Chirality.DOUBLE_BOND_CIS.getValue()) || labelAttribute2.getText().equals(Chirality.DOUBLE_BOND_TRANS.getValue())) {
                                            DoubleBondStereo doubleBondStereo = new DoubleBondStereo(bond17);
                                            if (doubleBondStereo.getCipConfiguration() != null) {
                                                labelAttribute2.setText(doubleBondStereo.getCipConfiguration().getValue());
                                                continue;
                                            }
                                            bond17.removeAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                            continue;
                                        }
                                        if (bond17.getProperties().containsKey("cip_resolver_configuration")) {
                                            labelAttribute2.setText((String) bond17.getProperties().get("cip_resolver_configuration"));
                                        } else {
                                            bond17.removeAttribute("*ICL_CIP_STEREOCHEMISTRY");
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void assignAtomIds()
    {
        // The mode-1 and mode-2 computations below run whenever this method is called, before the
        // view preference is looked at.
        if (atoms.atoms == null)
            return;
        // Mode 1 keeps each atom's locant value in a local map, matched to atoms by
        // index, and the label then shows that value. Mode 2 stores IUPAC locants in atom
        // properties, and molecules that fail naming get no locants.
        Map<Atom, Integer> ranks = new IdentityHashMap<Atom, Integer>();
        // Mode 1 maps each atom to its rank by position: entry j of the rank array belongs to the
        // molecule's atom j. The identity map keys atoms by reference, so atoms that are equal by
        // equals() still keep separate ranks.
        if (Preferences.atomId.value == 1) {
            MorganRanking locantCalculator = new MorganRanking();
            Iterator iterator = atoms.structures.iterator();
            while (iterator.hasNext()) {
                Molecule molecule = (Molecule) iterator.next();
                int ai[] = locantCalculator.rank(molecule);
                for (int j = 0; j < ai.length; j++) {
                    ranks.put((Atom) molecule.getAtoms().get(j), ai[j]);
                }

            }
        } else
            if (Preferences.atomId.value == 2) {
                // Mode 2 expects naming to leave an "IUPAC_LOCANT" property on each atom it names;
                // the label loop reads that property.
                IupacNameGenerator iupacNameGenerator = new IupacNameGenerator();
                iupacNameGenerator.setComplete(true);
                Iterator iterator2 = atoms.structures.iterator();
                while (iterator2.hasNext()) {
                    Molecule molecule1 = (Molecule) iterator2.next();
                    try {
                        iupacNameGenerator.nameMolecule(molecule1);
                    }
                    catch (NomenclatureException nomenclatureexception) {
                        // molecules that cannot be named are skipped
                    }
                }
            }
        // Walks the whole set's atom list, not one molecule, so mode 0 numbers atoms across all
        // molecules.
        for (int i = 0; i < atoms.atoms.size(); i++) {
            Atom atom = (Atom) atoms.atoms.get(i);
            LabelAttribute labelAttribute = atom.getAttribute("*ICL_ATOM_ID");
            // First makes the label's presence match the view preference, adding an empty label or
            // removing the existing one.
            if (Preferences.viewAtomIds.value && labelAttribute == null) {
                atom.addAttribute("*ICL_ATOM_ID", "");
                labelAttribute = atom.getAttribute("*ICL_ATOM_ID");
            } else if (!Preferences.viewAtomIds.value && labelAttribute != null) {
                atom.removeAttribute("*ICL_ATOM_ID");
                labelAttribute = null;
            }
            if (labelAttribute != null) {
                String s = null;
                switch (Preferences.atomId.value) {
                    case 0:
                        // Mode 0 gives the atom's 1-based position in the set, so the atom at
                        // index 0 shows "1".
                        s = Integer.toString(i + 1);
                        break;

                    case 1:
                        Integer rank = ranks.get(atom);
                        // An atom that no ranked molecule contains has no rank and gets null text.
                        s = rank == null ? null : Integer.toString(rank);
                        break;

                    case 2:
                        s = (String) atom.getProperties().get("IUPAC_LOCANT");
                        // Mode 2 detaches the label from an atom that has no locant; the detached
                        // label object is still given null text below.
                        if (s == null) {
                            atom.removeAttribute("*ICL_ATOM_ID");
                        }
                        break;
                }
                // A mode other than 0, 1 or 2 leaves s null, so the label text is set to null.
                labelAttribute.setText(s);
            }
        }

    }

    public final void assignBondIds()
    {
        // Bond ids follow the same pattern as atom ids, but every mode numbers by position in the
        // set's bond list.
        if (atoms.bonds == null)
            return;
        for (int i = 0; i < atoms.bonds.size(); i++) {
            LabelAttribute labelAttribute = ((Bond) atoms.bonds.get(i)).getAttribute("*ICL_BOND_ID");
            // Adds an empty label or removes the existing one so that the label matches the view
            // preference.
            if (Preferences.viewBondIds.value && labelAttribute == null) {
                ((Bond) atoms.bonds.get(i)).addAttribute("*ICL_BOND_ID", "");
                labelAttribute = ((Bond) atoms.bonds.get(i)).getAttribute("*ICL_BOND_ID");
            } else if (!Preferences.viewBondIds.value && labelAttribute != null) {
                ((Bond) atoms.bonds.get(i)).removeAttribute("*ICL_BOND_ID");
                labelAttribute = null;
            }
            // Bond ids are 1-based positions in the set, so the third bond shows "3".
            if (labelAttribute != null) labelAttribute.setText(Integer.toString(i + 1));
        }

    }
}
