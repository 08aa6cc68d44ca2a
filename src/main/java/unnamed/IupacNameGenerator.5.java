package unnamed;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Creates "fully systematic" nomenclature of a Molecule.
 */
public final class IupacNameGenerator {

    public static boolean verbose = false;

    private ArrayList realpathe = new ArrayList();

    private final NomenclatureRules options = new NomenclatureRules();

    private boolean complete;
    private boolean dirty2;

    private boolean done;
    private Nomenclature context;
    private boolean checked;


    /**
     * Builds the bracketed stereo descriptor for a chain from atom chirality, chain double bonds,
     * exocyclic attachment bonds, in-chain single bonds and unnamed groups; returns an empty
     * string when nothing applies.
     */
    private String buildStereoDescriptor(AtomChain atomChain, NameContext nameContext, boolean collectAtoms) {
        int atomStereo = 0;
        final ArrayList<Triple/*Locant/String/Boolean*/> stereos = new ArrayList<Triple>();

        //collect the atoms...
        if(collectAtoms) {
            for (ResultNode node : atomChain) {
                final Atom2 atom;
                if ((atom = node.getOrigin()).getProperties().containsKey("iupac_atomStereo")) {
                    atomStereo++;
                    String stereoString = (String) atom.getProperties().get("iupac_atomStereo");
                    if ("U".equals(stereoString)) {
                        continue;
                    }
                    boolean addStereoDescriptor = atomChain.size() > 1;
                    Locant locant = atomChain.locantOf((Object) atom);
                    ConjugatedChain allenooooo;
                    if (Chirality.AXIAL_CIP_MINUS.getValue().equals(stereoString)
                            || Chirality.AXIAL_CIP_PLUS.getValue().equals(stereoString)
                            || Chirality.AXIAL_CIP_MINUS_MESO.getValue().equals(stereoString)
                            || Chirality.AXIAL_CIP_PLUS_MESO.getValue().equals(stereoString)) {
                        //now we choose the lowest locant among the atom and the ends of the cumulated chain...
                        if ((allenooooo = new ConjugatedChain(atom.getBonds().iterator().next())).isValid()) {
                            // With exo placement, a cumulated chain that contains the bond linking
                            // this chain to its parent is described at the attachment instead, so
                            // it is skipped here to avoid writing it twice.
                            if (options.exoStereodescriptorPlacement.isEnabled() && atomChain.getBond() != null) {
                                if (allenooooo.getBonds().contains(atomChain.getBond())) {
                                    continue;
                                }
                            }
                            Locant location = atomChain.locantOf((Object) allenooooo.getStartAtom());
                            Locant locant1 = atomChain.locantOf((Object) allenooooo.getEndAtom());
                            // The descriptor takes the lowest of the atom's own locant and the
                            // locants of both chain ends that lie in this chain; ends outside the
                            // chain give null and are ignored.
                            if (location != null && location.compareLocant(locant) < 0) {
                                locant = location;
                            }
                            if (locant1 != null && locant1.compareLocant(locant) < 0) {
                                locant = locant1;
                            }
                            if (location != null && locant1 != null && !atom.getRings().isEmpty()) {
                                Locant min = location;
                                Locant max = locant1;
                                if (locant1.compareLocant(min) < 0) {
                                    Locant tmp = min;
                                    min = max;
                                    max = tmp;
                                }
                                // A cumulated chain whose end locants are not separated by exactly
                                // its bond count wraps around a ring, so the lower end is written
                                // with the upper end as its parent locant; for example ends 2 and
                                // 7 over three bonds give 2 with parent 7.
                                if (max.getValue() != min.getValue() + allenooooo.getBonds().size()) {
                                    locant = new Locant(min.getValue());
                                    locant.setParent(max);
                                }
                            }
                        }
                    }
                    stereos.add(new Triple(locant, stereoString, addStereoDescriptor));
                }
            }
        }

        final ArrayList<Triple/*Locant,String,Bond*/> dblbonds = new ArrayList<Triple>();
        if (this.options.doubleBondStereochemistry.isEnabled()) {

            //get prepopulated bond stereo information....
            dblbonds.addAll(atomChain.getDoubleBonds());

            //okay so there may be exocyclic double bonds...
            if (this.options.exoStereodescriptorPlacement.isEnabled()) {


                //bonds that attach the child chains
                for (ResultNode n : atomChain) {
                    AtomChain ringChain;
                    for (AtomChain chain : n.getChildren()) {
                        if ((ringChain = chain).getBond().getProperties().containsKey("iupac_bondStereo")) {
                            stereos.add(new Triple(n.getGroup(), ringChain.getBond().getProperties().get("iupac_bondStereo"), true));
                        }

                        final ConjugatedChain cuml;
                        if (ringChain.getBond().getOrder().getOrderValue() == BondType2.DOUBLE.getOrderValue()
                                && (cuml = new ConjugatedChain(ringChain.getBond())).isValid()) {

                            //find the atom or bond in the middle and use its stereo descriptor
                            String stereochem = null;

                            //an even number of bonds puts an atom in the middle
                            final DrawableObject highlighted;
                            final DrawableObject highlighted1;
                            // A cumulated chain with an even bond count has a central atom (two
                            // bonds give atoms 0,1,2 and index 1); an odd count has a central bond
                            // (three bonds give index 1 of 0..2).
                            if (cuml.getBonds().size() % 2 == 0) {
                                if ((highlighted1 = cuml.getAtoms().get(cuml.getAtoms().size() / 2)).getProperties().containsKey("iupac_atomStereo")) {
                                    stereochem = (String) ((Atom2) highlighted1).getProperties().get("iupac_atomStereo");
                                }
                            } else {
                                if ((highlighted = cuml.getBonds().get(cuml.getBonds().size() / 2)).getProperties().containsKey("iupac_bondStereo")) {
                                    stereochem = (String) ((Bond) highlighted).getProperties().get("iupac_bondStereo");
                                }
                            }
                            if (stereochem != null) {
                                stereos.add(new Triple(n.getGroup(), stereochem, true));
                            }
                        }
                    }

                }
            }


            //double bonds in the chain
            Triple dblbond;
            for (Triple p : dblbonds) {
                if (((Bond) (dblbond = p).getThird()).getProperties().containsKey("iupac_bondStereo")) {
                    atomStereo++;
                    boolean addstereo2 = true;
                    // A lone ring double bond at locant 1 only gets its locant written when some
                    // node in the chain carries a child chain; otherwise the position is implied.
                    if (((Bond) dblbond.getThird()).getRingList().size() == 1) {
                        if (dblbonds.size() == 1) {
                            if (((Locant) dblbond.getFirst()).equals(new Locant(1))) {
                                //there must be something connected
                                boolean check = false;
                                for (ResultNode node : atomChain) {
                                    if (!node.getChildren().isEmpty()) {
                                        check = true;
                                        break;
                                    }
                                }
                                addstereo2 = check;

                            }
                        }
                    }
                    final Locant location = (Locant) dblbond.getFirst();
                    Locant min = location;

                    final ConjugatedChain conjugatedChain;
                    if ((conjugatedChain = new ConjugatedChain((Bond) dblbond.getThird())).isValid()) {
                        Locant start;
                        // locantOf is dereferenced here without a null check, so both ends of a
                        // cumulated chain through a chain double bond must lie in this chain.
                        if ((start = atomChain.locantOf((Object) conjugatedChain.getStartAtom())).compareLocant(min) < 0) {
                            min = start;
                        }
                        Locant end;
                        if ((end = atomChain.locantOf((Object) conjugatedChain.getEndAtom())).compareLocant(min) < 0) {
                            min = end;
                        }
                        if (!((Bond) dblbond.getThird()).getRingList().isEmpty()) {
                            Locant min1 = start;
                            Locant max = end;
                            if (end.compareLocant(min1) < 0) {
                                Locant tmp = min1;
                                min1 = max;
                                max = tmp;
                            }

                            // Same ring wrap-around rule as for axial atoms: ends 3 and 4 over one
                            // bond keep the plain minimum, while ends 1 and 6 over one bond become
                            // 1 with parent 6.
                            if (max.getValue() != min1.getValue() + conjugatedChain.getBonds().size()) {
                                min = new Locant(min1.getValue());
                                min.setParent(max);
                            }
                        }
                    }


                    stereos.add(new Triple(min, ((Bond) dblbond.getThird()).getProperties().get("iupac_bondStereo"), addstereo2));

                }
            }

            //now we check for stereo specification on single bonds with both atoms in the chain...
            for (Bond bond3 : this.context.getMolecule().getBonds()) {
                Bond bond4 = bond3;
                if (bond4.getOrder().getOrderValue() != BondType2.SINGLE.getOrderValue()) {
                    continue;
                }
                if (bond4.getProperties().containsKey("iupac_bondStereo")) {
                    if (atomChain.containsAtom(bond4.getAtom1())) {
                        if (atomChain.containsAtom(bond4.getAtom2())) {
                            Locant lowest = atomChain.locantOf((Object) bond4.getAtom1());
                            Locant locant3;
                            if ((locant3 = atomChain.locantOf((Object) bond4.getAtom2())).compareLocant(lowest) < 0) {
                                lowest = locant3;
                            }
                            stereos.add(new Triple(lowest, bond4.getProperties().get("iupac_bondStereo"), true));
                        }
                    }
                }
            }
            FunctionalGroupNode group;
            for (FunctionalGroupNode g : nameContext.groups) {
                // Groups with no kind contribute the stereo of double bonds in their first
                // annotation chain, always with a locant.
                if ((group = g).getKind() == null) {
                    for (Triple entry : group.getAnnotations().get(0).getDoubleBonds()) {
                        final Triple doubleBond;
                        if (((Bond) (doubleBond = entry).getThird()).getProperties().containsKey("iupac_bondStereo")) {
                            stereos.add(new Triple(doubleBond.getFirst(), ((Bond) doubleBond.getThird()).getProperties().get("iupac_bondStereo"), true));
                        }
                    }
                }
            }
        }
        if (stereos.isEmpty()) {
            return "";
        }

        //and we re-place the strings
        for (Triple p : stereos) {
            // The meso variants of Z and E are rewritten to the seqCis and seqTrans forms before
            // sorting, so sorting sees the final text.
            if (((String) (p).getSecond()).equals(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN_MESO.getValue())) {
                p.setSecond("seqCis");
            } else if (((String) p.getSecond()).equals(Chirality.DOUBLE_BOND_CIP_ENTGEGEN_MESO.getValue())) {
                p.setSecond("seqTrans");
            }

            final Triple locant;
            boolean locanted;
            // locantsAreImplied value 0 forces every locant to be written; value 2 writes locants
            // only when more than one descriptor or more than one stereo atom or bond was counted;
            // any other value leaves the flag set during collection untouched.
            if (this.options.locantsAreImplied.getValue() == 0) {
                locanted = true;
            } else {
                if (this.options.locantsAreImplied.getValue() != 2) {
                    continue;
                }
                // atomStereo also counts atoms marked "U" that were skipped, so an unknown centre
                // can still force locants onto the remaining descriptors.
                locanted = stereos.size() > 1 || atomStereo > 1;
            }
            (locant = p).setThird(locanted);
        }

        final Comparator sort1 = new ItemComparator();
        Collections.sort(stereos, sort1);

        //write up stereochemistry...
        final StringBuilder builder = new StringBuilder();

        for (Triple pair : stereos) {
            // The comma check tests length greater than one, so the first entry, which always adds
            // at least "/x~/", is never preceded by a comma; later entries always are.
            if (builder.length() > 1) {
                builder.append(',');
            }
            if ((Boolean) pair.getThird()) {
                builder.append(pair.getFirst());
            }

            builder.append('/').append((String) pair.getSecond()).append("~/");
        }

        // Bracket choice depends on the finished descriptor text, so it must run after all entries
        // are appended; the trailing hyphen joins the descriptor to the following name part.
        char[] brackets = IupacNames.chooseBrackets(builder.toString(), this.options.onlyParenthesis.isEnabled());
        builder.insert(0, brackets[0]);
        builder.append(brackets[1]).append('-');

        return builder.toString();
    }

    /**
     * Builds the isotope descriptor for a chain; returns null when no node is annotated. Ring
     * chains made only of non-carbon, two-bonded, hydrogen-free atoms are written out atom by atom
     * instead.
     */
    private String buildAtomDescriptor(AtomChain atomChain, NameContext nameContext, boolean frontChain) {

        if (atomChain.getAnnotatedNodes().isEmpty()) {
            return null;
        }

        //eg, heterocycles.
        if (atomChain.getRing() != null && atomChain.size() > 1) {
            //every ring atom must be a non-carbon with two bonds and no hydrogens.
            boolean valid = true;
            {
                for (ResultNode rn : atomChain) {
                    Atom2 atom;
                    if ((atom = rn.getOrigin()).getSymbol().equals(Element2.CARBON.getSymbol())) {
                        valid = false;
                        break;
                    } else if (atom.getBonds().size() != 2) {
                        valid = false;
                        break;
                    } else if (atom.getImplicitHydrogens() > 0) {
                        valid = false;
                        break;
                    }
                }
            }

            if (valid) {
                //this could naively be constructed..
                final StringBuilder stringBuilder = new StringBuilder();
                if (!this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? '[' : '(');
                }
                Atom2 topAtom = null;
                // Atoms are written from the last chain position back to the first, with '=' or
                // '-' between atoms that are directly bonded.
                for (int i = atomChain.size() - 1; i >= 0; i--) {
                    Atom2 temp = atomChain.get(i).getOrigin();
                    if (topAtom != null) {
                        Bond bond;
                        if ((bond = temp.findBondTo(topAtom)) != null) {
                            stringBuilder.append(bond.getOrder().getOrderValue() == BondType2.DOUBLE.getOrderValue() ? '=' : '-');
                        }
                    }
                    if (temp.getMapIndex() != -1) {
                        stringBuilder.append('^').append(temp.getMapIndex()).append("~^");
                    }
                    stringBuilder.append(temp.getSymbol());
                    topAtom = temp;
                }
                if (!this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? ']' : ')');
                }
                return stringBuilder.toString();
            }

        }

        ArrayList<Quad/*Element,Integer/Isotope,List<Locant>/Locants,Boolean/isLookthrough*/> groups;
        groups = new ArrayList<Quad>();
        for (ResultNode node : atomChain.getAnnotatedNodes()) {
            Element2 element = ElementRegistry.bySymbol.get(node.getOrigin().getSymbol());
            if (node.getOrigin().getMapIndex() != -1) {


                int isotope = node.getOrigin().getMapIndex();
                Quad group = null;
                Quad theGroup;
                for (Quad g : groups) {
                    // Isotope groups are keyed by element identity and mass number, so each
                    // element and isotope pair collects all its locants in one entry.
                    if ((theGroup = g).getFirst() == (element) && (Integer) theGroup.getSecond() == (isotope)) {
                        group = theGroup;
                        break;
                    }
                }


                if (group == null) {
                    groups.add(group = new Quad(element, isotope, new ArrayList<Locant>(), false));
                }

                Locant locant = atomChain.locantOf(node);
                if (atomChain.getPrefix() != null && element != Element2.CARBON) {
                    final StringBuilder pattern;
                    (pattern = new StringBuilder()).append('/').append(element.getSymbol()).append("~/");
                    locant.setText(pattern.toString());
                }
                ((ArrayList) group.getThird()).add(locant);
            }
            if (node.getOrigin().getProperties().containsKey("iupac_hIsotopes")) {
                // The property holds comma-separated "mass:count" pairs; each count adds that many
                // copies of the node's locant to the hydrogen group. A malformed pair throws from
                // parseInt or nextToken.
                StringTokenizer st = new StringTokenizer((String) node.getOrigin().getProperties().get("iupac_hIsotopes"), ",");
                StringTokenizer sbt;
                while (st.hasMoreTokens()) {
                    sbt = new StringTokenizer(st.nextToken(), ":");
                    final int isotope = Integer.parseInt(sbt.nextToken());
                    final int count = Integer.parseInt(sbt.nextToken());
                    Quad group = null;
                    Quad theGroup;
                    for (Quad g : groups) {
                        if ((theGroup = g).getFirst() == (Element2.HYDROGEN) && (Integer) theGroup.getSecond() == (isotope)) {
                            group = theGroup;
                            break;
                        }
                    }
                    if (group == null) {
                        // The fourth field marks a hydrogen group on an atom with more than one
                        // hydrogen, which later forces a count subscript even for a single locant
                        // unless Boughton principles apply.
                        groups.add(group = new Quad(Element2.HYDROGEN, isotope, new ArrayList(), Integer.parseInt((String) node.getOrigin().getProperties().get("iupac_numH")) > 1));
                    }

                    for (int idx = 0; idx < count; idx++) {

                        Locant locant = atomChain.locantOf(node);

                        if ((atomChain.getRing() != null || atomChain.getPrefix() != null) && element != Element2.CARBON) {
                            //count the earlier atoms of the same element, each adds a prime
                            int previous = 0;
                            for (ResultNode nd : atomChain.getAnnotatedNodes()) {
                                if (nd == node) {
                                    break;
                                }
                                if (nd.getOrigin().getSymbol().equals(node.getOrigin().getSymbol())) {
                                    previous++;
                                }
                            }
                            final StringBuilder pattern;
                            (pattern = new StringBuilder()).append('/').append(element.getSymbol()).append("~/");
                            for (int i = 0; i < previous; i++) {
                                pattern.append('\'');
                            }
                            locant.setText(pattern.toString());
                        }
                        ((ArrayList) group.getThird()).add(locant);
                    }

                }
            }
        }

        final Comparator<Quad> sort;
        // Groups are ordered by ElementCountComparator and each locant list is sorted just before
        // it is written.
        Collections.sort(groups, sort = new ElementCountComparator());


        final StringBuilder stringBuilder = new StringBuilder();
        if (!this.options.boughtonPrinciples.isEnabled()) {
            stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? '[' : '(');
        }
        for (int a = 0; a < (groups.size()); a++) {
            if (a > 0) {
                stringBuilder.append(',');
            }
            Quad group;
            Collections.sort((List) (group = groups.get(a)).getThird());
            // rhmm decides whether locants are written for this group; the checks below drop them
            // when they are implied by a single position.
            boolean rhmm = true;

            if (this.options.locantsAreImplied.getValue() != 0) {
                if (group.getFirst() == Element2.HYDROGEN) {
                    if (this.options.suffixIsotopePlacement.isEnabled()) {
                        if (atomChain.size() == 1 && !atomChain.isLocked()) {
                            rhmm = false; //excluded
                        } else {
                            //are there any hydrogens...
                            int hydrogensPlaced = 0;
                            int hydrogens = 0;
                            for (ResultNode n2 : atomChain) {
                                int h = n2.getOrigin().getImplicitHydrogens();
                                hydrogens += h;
                                if (h > 0) {
                                    hydrogensPlaced++;
                                }
                            }
                            if (atomChain.isLocked() && !nameContext.groups.isEmpty()) {
                                final AtomChain e = nameContext.groups.get(0).getAnnotations().get(0);
                                for (ResultNode n2 : e) {
                                    int h = n2.getOrigin().getImplicitHydrogens();
                                    hydrogens += h;
                                    if (h > 0) {
                                        hydrogensPlaced++;
                                    }
                                }

                            }
                            // Hydrogen locants are omitted when only one atom bears hydrogens, or
                            // when every hydrogen in the chain and in the first group's annotation
                            // is labelled.
                            if (!this.options.boughtonPrinciples.isEnabled() && hydrogensPlaced == 1) {
                                rhmm = false;
                            } else if (hydrogens == ((ArrayList) group.getThird()).size()) {
                                //every hydrogen carrying atom will get one...
                                rhmm = false;
                            }

                        }
                    }

                } else if (atomChain.size() == 1 && !atomChain.isLocked()) {
                    rhmm = false;
                } else if (atomChain.getBond() == null && atomChain.getRing() == null && atomChain.size() == 2 && ((ArrayList) group.getThird()).size() == 1 && atomChain.get(0).getChildren().isEmpty() && atomChain.get(1).getChildren().isEmpty()) {
                    rhmm = false;
                } else if (group.getFirst() != Element2.CARBON || atomChain.getPrefix() != null) {
                    if (!frontChain) {
                        int visits = 0;
                        for (ResultNode node : atomChain) {
                            if (node.getOrigin().getSymbol().equals(((Element2) group.getFirst()).getSymbol())) {
                                visits++;
                            }
                        }
                        if (atomChain.isLocked() && !nameContext.groups.isEmpty()) {

                            final AtomChain e = nameContext.groups.get(0).getAnnotations().get(0);
                            for (ResultNode node : e) {
                                if (node.getOrigin().getSymbol().equals(((Element2) group.getFirst()).getSymbol())) {
                                    visits++;
                                }
                            }
                        }
                        // A heteroatom or prefixed element that occurs only once, counting the
                        // first group's annotation for locked chains, needs no locant unless this
                        // is the front chain.
                        if (visits == 1) {
                            rhmm = false;
                        }
                    }
                }
            }

            if (rhmm) {
                for (int b = 0; b < (((ArrayList) group.getThird()).size()); b++) {
                    if (b > 0) {
                        stringBuilder.append(',');
                    }

                    if (this.options.boughtonPrinciples.isEnabled()) {
                        stringBuilder.append('/');
                    }
                    stringBuilder.append(((ArrayList) group.getThird()).get(b));
                    if (this.options.boughtonPrinciples.isEnabled()) {
                        stringBuilder.append("~/");
                    }

                }
                stringBuilder.append('-');
            }

            // with boughton principles, deuterium and tritium are written as d and t
            if (this.options.boughtonPrinciples.isEnabled() && group.getFirst() == Element2.HYDROGEN && ((Integer) group.getSecond() == 2 || (Integer) group.getSecond() == 3)) {

                stringBuilder.append('/');
                switch ((Integer) group.getSecond()) {
                    case 2:
                        stringBuilder.append('d');
                        break;
                    case 3:
                        stringBuilder.append('t');
                        break;
                }

                stringBuilder.append("~/");

            } else {
                stringBuilder.append('^').append(group.getSecond()).append("~^");
                if (this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append('/');
                }
                stringBuilder.append(((Element2) group.getFirst()).getSymbol());
                if (this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append("~/");
                }

            }
            // The count subscript is written for more than one locant, or for a multi-hydrogen
            // atom when Boughton principles are off.
            if (((ArrayList) group.getThird()).size() > 1 || ((Boolean) group.getFourth()) && !this.options.boughtonPrinciples.isEnabled()) {
                stringBuilder.append('_').append(((ArrayList) group.getThird()).size()).append("~_");
            }
        }
        if (!this.options.boughtonPrinciples.isEnabled()) {
            stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? ']' : ')');
        }
        return stringBuilder.toString();

    }

    //e.g. λ4,λ5,λ6
    private String formatNonStandardBonding(AtomChain atomChain) {
        // Ring chains never get lambda descriptors here.
        if (atomChain.getRing() != null) {
            return "";
        }


        boolean any = false;
        final StringBuilder s = new StringBuilder();
        for (ResultNode node : atomChain) {
            if (node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                if (any) {
                    s.append(',');
                } else {
                    if (s.length() != 0 && s.charAt(s.length() - 1) != '-') {
                        s.append('-');
                    }
                }
                // The locant is left out only when locants may be implied and the chain has a
                // single atom.
                if (this.options.locantsAreImplied.getValue() == 0 || atomChain.size() > 1) {
                    s.append(atomChain.locantOf(node).toString());
                }
                s.append("λ^").append((String) node.getOrigin().getProperties().get("iupac_nonStandardBondingNumber")).append("~^");
                any = true;
            }
        }
        if (any && s.charAt(s.length() - 1) != '-') {
            s.append('-');
        }
        return s.toString();
    }
}
