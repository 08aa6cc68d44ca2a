/*
 * Produces an English description of a molecule from the result chain of an IUPAC name generator.
 * describe configures the generator for the detail level and names the molecule; at HIGH it wraps
 * that name in one sentence, otherwise it passes the result chain to describeFragment.
 * describeFragment writes the main clause for the chain, then adds sentences for atom properties,
 * for bonds between chain atoms and for attached substituent chains, which it describes by
 * recursing through describeSubstituent. describeBond supplies bond phrases both for the link to a
 * parent and for bonds inside a chain, and withArticle from the base class picks each "a" or "an".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class StructureDescriber extends ArticleHelper {
    /**
     * Ring-group names are swapped for their replacement only at LOW detail; the constructor puts
     * one entry here.
     */
    private final HashMap substitutions;

    public StructureDescriber() {
        substitutions = new HashMap();
        substitutions.put("carboxylato", "carboxylate");
    }

    public final String describe(Molecule structure, DetailLevel level) {
        // A null level falls back to LOW; null and empty structures get fixed messages instead of
        // a description.
        level = level != null ? level : DetailLevel.LOW;
        if (structure == null) {
            return "Input structure is null.";
        }
        if (structure.isEmpty()) {
            return "Input structure is empty.";
        }
        StringBuilder builder = new StringBuilder();
        try {
            IupacNameGenerator nameGenerator = new IupacNameGenerator();
            // applyAll runs first so the three overrides below take effect; HIGH keeps every
            // option exactly as applyAll set it.
            nameGenerator.getOptions().applyAll();
            if (level != DetailLevel.HIGH) {
                nameGenerator.getOptions().locantsAreImplied.assignValue(0);
                nameGenerator.getOptions().nonSystematicNames.assignValue(Boolean.FALSE);
                nameGenerator.getOptions().doubleBondStereochemistry.assignValue(Boolean.FALSE);
            }
            String name = nameGenerator.nameMolecule(structure);
            // A name containing this marker is returned as it is, without any sentence around it.
            if (name.contains("ChemDoodle_v")) {
                return name;
            }
            Nomenclature context = nameGenerator.getContext();
            AtomChain chain = context.getResult();
            // With no result chain the generated name is still reported, after a fixed prefix.
            if (chain == null) {
                return "Not able to describe: " + name;
            }
            if (level == DetailLevel.HIGH) {
                // withArticle with includeText false yields only "A " or "An ", chosen from the
                // name's first character; the name itself follows in Unicode script form.
                builder.append(withArticle(name, true, false));
                builder.append(IupacNames.toUnicodeScript(name));
                builder.append(" structure.");
            } else {
                builder.append(describeFragment(chain, level));
            }
        } catch (NomenclatureException ignore) {
        }
        // When a NomenclatureException was swallowed this returns whatever the builder holds,
        // which can be an empty string.
        return builder.toString();
    }

    /**
     * Returns one or more sentences; describeSubstituent relies on them starting with "A "/"An "
     * in the ring-group case and with "The structure is " otherwise.
     */
    private String describeFragment(AtomChain chain, DetailLevel level) {
        StringBuilder builder = new StringBuilder();
        // A ring group of more than one atom becomes a single "functional group" clause; single
        // atoms and all other chains take the longer branch that names an atom, chain or ring
        // system.
        if (chain.getRing() != null && chain.size() != 1) {
            String name = chain.getRing().getName();
            if (level == DetailLevel.LOW && substitutions.containsKey(name)) {
                name = (String) substitutions.get(name);
            }
            builder.append(withArticle(name, true, true));
            builder.append(" functional group.");
        } else {
            // count totals the substituent chains of every node; any nonzero total adds "based
            // on", giving for example "The structure is based on a carbon chain of length 4".
            int count = 0;
            Iterator it = chain.iterator();
            ResultNode node;
            while (it.hasNext()) {
                node = (ResultNode) it.next();
                count += node.getChildren().size();
            }
            builder.append("The structure is ");
            if (count > 0) {
                builder.append("based on ");
            }
            builder.append("a ");
            if (chain.size() == 1) {
                if (Helpers.keyHelper.isVowel(((ResultNode) chain.get(0)).getOrigin().getSymbol().charAt(0))) {
                    // Inserts 'n' before the trailing space of "a ", turning it into "an " when
                    // the atom symbol starts with a vowel.
                    builder.insert(builder.length() - 1, 'n');
                }
                builder.append(chain.get(0).getOrigin().getSymbol());
                builder.append(" atom");
            } else {
                // If the first chain atom is in no ring, the chain is described as acyclic with
                // its atom count as its length; otherwise the ring-system text is built.
                if (chain.get(0).getOrigin().getRings().isEmpty()) {
                    builder.append("carbon chain of length ");
                    builder.append(chain.size());
                } else {
                    StringBuilder additionBuilder = new StringBuilder();
                    ArrayList rings = new ArrayList();
                    Iterator it2 = chain.iterator();
                    ResultNode node2;
                    while (it2.hasNext()) {
                        node2 = (ResultNode) it2.next();
                        rings.addAll(node2.getOrigin().getRings());
                    }
                    if (chain.getPrefix() != null) {
                        // A spiro prefix takes "ane"; any other prefix takes "an" unless it
                        // already ends in 'n', then 'e' unless the first AromaticRings rule with
                        // the same name is aromatic, so an unlisted prefix "abc" becomes "abcane"
                        // and an aromatic one "abcan".
                        builder.append(chain.getPrefix());
                        if (chain.getPrefix().contains("spiro")) {
                            builder.append("ane");
                        } else {
                            if (!chain.getPrefix().endsWith("n")) {
                                builder.append("an");
                            }
                            boolean flag = true;
                            Iterator it3 = AromaticRings.rules.iterator();
                            RingEntry entry;
                            while (it3.hasNext()) {
                                entry = (RingEntry) it3.next();
                                if (entry.getName().equals(chain.getPrefix())) {
                                    if (entry.isAromatic()) {
                                        flag = false;
                                    }
                                    break;
                                }
                            }
                            if (flag) {
                                builder.append('e');
                            }
                        }
                    } else {
                        if (chain.getStem() != null) {
                            builder.append(IupacNames.toUnicodeScript(chain.getStem()));
                            String infix = chain.getInfix();
                            // The infix is cut to the text after the first occurrence of the stem,
                            // then anything from the first '-' on becomes "ane": stem "ab" and
                            // infix "abc-d" give "c-d", then "cane", so the text reads "abcane".
                            int index = infix.indexOf(chain.getStem()) + chain.getStem().length();
                            infix = infix.substring(index);
                            if (infix.contains("-")) {
                                infix = infix.substring(0, infix.indexOf(45)) + "ane";
                            }
                            builder.append(infix);
                            try {
                                // Each non-carbon atom among all chain nodes except the last is
                                // listed as an article, its symbol, " element at position " and
                                // its locant, with ", " between entries.
                                if (!chain.getSkeletalElements().isEmpty()) {
                                    additionBuilder.append(" with ");
                                    boolean multiple = false;
                                    for (int i = 0; i < chain.size() - 1; i++) {
                                        node2 = chain.get(i);
                                        if (!node2.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
                                            if (multiple) {
                                                additionBuilder.append(", ");
                                            }
                                            multiple = true;
                                            additionBuilder.append(withArticle(node2.getOrigin().getSymbol(), false, true));
                                            additionBuilder.append(" element at position ");
                                            additionBuilder.append(chain.locantOf(node2).toString());
                                        }
                                    }
                                }
                            } catch (NomenclatureException ex) {
                                // A failed locant lookup prints the stack trace and keeps whatever
                                // heteroatom text was already appended.
                                ex.printStackTrace();
                            }
                        } else {
                            builder.append("unknown");
                        }
                    }
                    builder.append(" ring system");
                    if (additionBuilder.length() > 0) {
                        // " and" goes after the last comma, so "x, y, z" reads "x, y, and z"; a
                        // single entry has no comma and is left alone.
                        int index = additionBuilder.lastIndexOf(",");
                        if (index != -1) {
                            additionBuilder.insert(index + 1, " and");
                        }
                        builder.append(additionBuilder);
                    }
                    // LOW lists only the locants; other levels describe saturated bonds, indicated
                    // hydrogens and added hydrogens, each clause joined to the previous one by "
                    // and" through the multiple flag.
                    if (chain.getLists() != null && !chain.getLists().getLocants().isEmpty()) {
                        if (level == DetailLevel.LOW) {
                            builder.append(" where position");
                            if (chain.getLists().getLocants().size() > 1) {
                                builder.append('s');
                            }
                            builder.append(' ');
                            // Separators appear only with more than one locant: ", " between
                            // entries and " and " before the last, so 1, 2, 3 gives "1, 2 and 3".
                            for (int i = 0; i < chain.getLists().getLocants().size(); i++) {
                                if (chain.getLists().getLocants().size() > 1) {
                                    if (i == chain.getLists().getLocants().size() - 1) {
                                        builder.append(" and ");
                                    } else if (i > 0) {
                                        builder.append(", ");
                                    }
                                }
                                builder.append(((Locant) chain.getLists().getLocants().get(i)).toString());
                            }
                            builder.append(chain.getLists().getLocants().size() > 1 ? " are" : " is");
                            builder.append(" connected only by single bonds within the ring system");
                        } else {
                            boolean multiple = false;
                            if (!chain.getLists().getSaturatedBonds().isEmpty()) {
                                multiple = true;
                                // The saturated-bond locants are sorted before printing, and
                                // "bond" gets its plural 's' only past two entries.
                                Collections.sort(chain.getLists().getSaturatedBonds());
                                builder.append(" where the bond");
                                if (chain.getLists().getSaturatedBonds().size() > 2) {
                                    builder.append('s');
                                }
                                builder.append(" between positions ");
                                // Same joining as for the locants above: 1, 2, 5, 6 gives "1, 2, 5
                                // and 6".
                                for (int i = 0; i < chain.getLists().getSaturatedBonds().size(); i++) {
                                    if (i == chain.getLists().getSaturatedBonds().size() - 1) {
                                        builder.append(" and ");
                                    } else if (i > 0) {
                                        builder.append(", ");
                                    }
                                    builder.append(((Locant) chain.getLists().getSaturatedBonds().get(i)).toString());
                                }
                                builder.append(" are saturated");
                            }
                            if (!chain.getLists().getIndicatedHydrogens().isEmpty()) {
                                // Sorted, then listed with the same separators; the verb switches
                                // between "has an" and "each have an" by count.
                                Collections.sort(chain.getLists().getIndicatedHydrogens());
                                if (multiple) {
                                    builder.append(" and");
                                }
                                multiple = true;
                                builder.append(" where position");
                                if (chain.getLists().getIndicatedHydrogens().size() > 1) {
                                    builder.append('s');
                                }
                                builder.append(' ');
                                for (int i = 0; i < chain.getLists().getIndicatedHydrogens().size(); i++) {
                                    if (chain.getLists().getIndicatedHydrogens().size() > 1) {
                                        if (i == chain.getLists().getIndicatedHydrogens().size() - 1) {
                                            builder.append(" and ");
                                        } else if (i > 0) {
                                            builder.append(", ");
                                        }
                                    }
                                    builder.append(((Locant) chain.getLists().getIndicatedHydrogens().get(i)).toString());
                                }
                                builder.append(chain.getLists().getIndicatedHydrogens().size() > 1 ? " each have an" : " has an");
                                builder.append(" indicated hydrogen");
                            }
                            if (!chain.getLists().getAddedHydrogens().isEmpty()) {
                                // Added hydrogens come after indicated ones and follow the same
                                // pattern with their own wording.
                                Collections.sort(chain.getLists().getAddedHydrogens());
                                if (multiple) {
                                    builder.append(" and");
                                }
                                builder.append(" where position");
                                if (chain.getLists().getAddedHydrogens().size() > 1) {
                                    builder.append('s');
                                }
                                builder.append(' ');
                                for (int i = 0; i < chain.getLists().getAddedHydrogens().size(); i++) {
                                    if (chain.getLists().getAddedHydrogens().size() > 1) {
                                        if (i == chain.getLists().getAddedHydrogens().size() - 1) {
                                            builder.append(" and ");
                                        } else if (i > 0) {
                                            builder.append(", ");
                                        }
                                    }
                                    builder.append(((Locant) chain.getLists().getAddedHydrogens().get(i)).toString());
                                }
                                builder.append(chain.getLists().getAddedHydrogens().size() > 1 ? " each have an" : " has an");
                                builder.append(" added indicated hydrogen");
                            }
                        }
                    }
                }
            }
            String bondDescription;
            // The link to a parent is described with a null chain, so any non-single order is
            // reported; substring(3) drops the leading " is", so for an order labelled Double the
            // text reads "connected by a double bond".
            if (chain.getBond() != null) {
                bondDescription = describeBond(null, chain.getBond());
                if (bondDescription.length() > 0) {
                    builder.append(" connected by");
                    builder.append(bondDescription.substring(3));
                }
                // The bond locant is 1-based, hence the -1 when indexing the chain; attachment at
                // locant "1" is left unsaid.
                Locant locant = chain.locantOf((Object) chain.get(chain.getBondLocant() - 1));
                if (!locant.toString().equals("1")) {
                    builder.append(" attached at position ");
                    builder.append(locant.toString());
                }
            }
            builder.append('.');
        }
        // Per-atom pass: each node gathers charge, isotope, non-standard valence, stereo
        // configuration, radicals, lone pairs and tags into one comma list in that order, and a
        // sentence is emitted only when that list is non-empty.
        Iterator it4 = chain.iterator();
        ResultNode node3;
        while (it4.hasNext()) {
            node3 = (ResultNode) it4.next();
            StringBuilder additionBuilder2 = new StringBuilder();
            if (node3.getOrigin().getCharge() != 0.0F) {
                if (additionBuilder2.length() > 0) {
                    additionBuilder2.append(", ");
                }
                additionBuilder2.append("a ");
                additionBuilder2.append(ChargeLabel.formatCharge(node3.getOrigin().getCharge(), true, false, false));
                // A charge of magnitude 1 gets an explicit '1' appended after the formatted
                // charge.
                if (Math.abs(node3.getOrigin().getCharge()) == 1.0F) {
                    additionBuilder2.append('1');
                }
                additionBuilder2.append(" charge");
            }
            // A map index of -1 means none; any other value is reported as the isotope value.
            if (node3.getOrigin().getMapIndex() != -1) {
                if (additionBuilder2.length() > 0) {
                    additionBuilder2.append(", ");
                }
                additionBuilder2.append("an isotope value of ");
                additionBuilder2.append(node3.getOrigin().getMapIndex());
            }
            if (node3.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                if (additionBuilder2.length() > 0) {
                    additionBuilder2.append(", ");
                }
                additionBuilder2.append("a non-standard valence of ");
                additionBuilder2.append((String) node3.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"));
            }
            if (node3.getOrigin().getProperties().containsKey("cip_resolver_configuration")) {
                if (additionBuilder2.length() > 0) {
                    additionBuilder2.append(", ");
                }
                additionBuilder2.append("a stereochemical configuration of ");
                additionBuilder2.append((String) node3.getOrigin().getProperties().get("cip_resolver_configuration"));
            }
            if (node3.getOrigin().getRadicalCount() != 0) {
                if (additionBuilder2.length() > 0) {
                    additionBuilder2.append(", ");
                }
                additionBuilder2.append(node3.getOrigin().getRadicalCount());
                additionBuilder2.append(" radical");
                if (node3.getOrigin().getRadicalCount() > 1) {
                    additionBuilder2.append('s');
                }
            }
            if (node3.getOrigin() instanceof DrawableAtom) {
                DrawableAtom atom3 = (DrawableAtom) node3.getOrigin();
                int count2 = 0;
                Iterator it5 = atom3.getAttributes().iterator();
                LabelAttribute attribute2;
                while (it5.hasNext()) {
                    attribute2 = (LabelAttribute) it5.next();
                    // SymbolShape attributes whose type is 1 are counted and reported as lone
                    // pairs.
                    if (attribute2 instanceof SymbolShape && ((SymbolShape) attribute2).getType() == 1) {
                        count2++;
                    }
                }
                if (count2 != 0) {
                    if (additionBuilder2.length() > 0) {
                        additionBuilder2.append(", ");
                    }
                    additionBuilder2.append(count2);
                    additionBuilder2.append(" lone pair");
                    if (count2 > 1) {
                        additionBuilder2.append('s');
                    }
                }
                Iterator it6 = atom3.getAttributes().iterator();
                while (it6.hasNext()) {
                    attribute2 = (LabelAttribute) it6.next();
                    // The exact class test limits tags to plain LabelAttribute instances;
                    // instances of subclasses are not reported as tags.
                    if (attribute2.getClass() == LabelAttribute.class) {
                        if (additionBuilder2.length() > 0) {
                            additionBuilder2.append(", ");
                        }
                        additionBuilder2.append("a tag labeled \"");
                        additionBuilder2.append(attribute2.getText());
                        additionBuilder2.append('"');
                    }
                }
            }
            if (additionBuilder2.length() > 0) {
                // A single-atom chain drops its closing '.' and continues the same sentence with "
                // with ..."; a ring group adds a clause about the atom, and any other chain starts
                // a new sentence naming the atom's locant.
                if (chain.size() == 1) {
                    builder.delete(builder.length() - 1, builder.length());
                    builder.append(" with ");
                } else if (chain.getRing() != null) {
                    builder.append(' ');
                    builder.append(withArticle(node3.getOrigin().getSymbol(), false, true));
                    builder.append(" atom in the group has ");
                } else {
                    builder.append(" The ");
                    builder.append(node3.getOrigin().getSymbol());
                    builder.append(" atom at position ");
                    builder.append(chain.locantOf(node3).toString());
                    builder.append(" has ");
                }
                int index2 = additionBuilder2.lastIndexOf(",");
                if (index2 != -1) {
                    additionBuilder2.insert(index2 + 1, " and");
                }
                builder.append(additionBuilder2.toString());
                builder.append('.');
            }
        }
        // Bond pass: bonds works as a visited list, so each bond between two chain atoms is
        // described once, from whichever end is met first.
        ArrayList bonds = new ArrayList();
        for (int i = 0; i < chain.size(); i++) {
            Atom atom = chain.get(i).getOrigin();
            Iterator it7 = atom.getBonds().iterator();
            while (it7.hasNext()) {
                Bond bond2 = (Bond) it7.next();
                if (!bonds.contains(bond2)) {
                    Atom otherAtom = bond2.getOtherAtom(atom);
                    if (chain.containsAtom(otherAtom)) {
                        bonds.add(bond2);
                        // Passing the chain means that inside a ring group a non-single order is
                        // reported only for a bond with a stereo configuration, while tags are
                        // reported regardless.
                        String stringRep = describeBond(chain, bond2);
                        if (stringRep.length() > 0) {
                            Locant locant2 = chain.locantOf((Object) atom);
                            Locant locant3 = chain.locantOf((Object) otherAtom);
                            // Locants are swapped into ascending order so the lower position is
                            // always named first: atoms at 3 and 1 read "between atoms 1 and 3".
                            if (locant2.compareLocant(locant3) > 0) {
                                Locant locant4 = locant2;
                                locant2 = locant3;
                                locant3 = locant4;
                            }
                            builder.append(" The bond between atoms ");
                            builder.append(locant2.toString());
                            builder.append(" and ");
                            builder.append(locant3.toString());
                            builder.append(stringRep);
                            builder.append('.');
                        }
                    }
                }
            }
        }
        // Substituent pass: each node's children are sorted by infix in place, which fixes the
        // order in which the groups appear in the text.
        it4 = chain.iterator();
        while (it4.hasNext()) {
            node3 = (ResultNode) it4.next();
            if (!node3.getChildren().isEmpty()) {
                node3.getChildren().sort((Comparator<AtomChain>) (left, right) -> {
                    return left.getInfix().compareTo(right.getInfix());
                });
                if (level == DetailLevel.LOW) {
                    // A single-atom chain drops its '.' and continues the sentence; otherwise a
                    // new sentence names the atom by locant, or as "of that functional group"
                    // inside a ring group.
                    if (chain.size() == 1) {
                        builder.delete(builder.length() - 1, builder.length());
                        builder.append(' ');
                    } else {
                        builder.append(" The " + node3.getOrigin().getSymbol() + " atom");
                        if (chain.size() > 1) {
                            if (chain.getRing() == null) {
                                builder.append(" at position ");
                                builder.append(chain.locantOf(node3).toString());
                            } else {
                                builder.append(" of that functional group");
                            }
                        }
                        builder.append(" is ");
                    }
                    if (node3.getChildren().size() == 1) {
                        builder.append("attached to ");
                        // The substituent text comes from a recursive describeFragment call, so it
                        // may contain several sentences of its own.
                        String substituent = describeSubstituent(node3.getChildren().get(0), level);
                        int level2 = 0;
                        int level3 = 0;
                        // sentence ends outside any parentheses or brackets
                        ArrayList dots = new ArrayList();
                        for (int i = 0; i < substituent.length(); i++) {
                            char c = substituent.charAt(i);
                            switch (c) {
                                case '(':
                                    ++level2;
                                    break;
                                case ')':
                                    // Clamping at zero keeps a stray closer from making later dots
                                    // look nested.
                                    if (level2 > 0) {
                                        --level2;
                                    }
                                    break;
                                case '[':
                                    ++level3;
                                    break;
                                case ']':
                                    if (level3 > 0) {
                                        --level3;
                                    }
                                    break;
                                case '.':
                                    if (level2 == 0 && level3 == 0) {
                                        Integer index3 = i;
                                        dots.add(index3);
                                    }
                                    break;
                            }
                        }
                        // With more than one top-level dot, the first sentence stays inline and
                        // the rest is wrapped in parentheses; index + 2 skips the dot and the
                        // following space, so "S1. S2." becomes "S1 (S2.).".
                        if (dots.size() <= 1) {
                            builder.append(substituent);
                        } else {
                            Integer index3 = (Integer) dots.get(0);
                            builder.append(substituent.substring(0, index3));
                            builder.append(" (");
                            builder.append(substituent.substring(index3 + 2));
                            builder.append(").");
                        }
                    } else {
                        // Several groups are counted, and each is described in its own sentence
                        // "The <ordinal> group is ..." inside one pair of parentheses.
                        builder.append("attached to ");
                        builder.append(node3.getChildren().size());
                        builder.append(" groups (");
                        for (int i = 0; i < node3.getChildren().size(); i++) {
                            AtomChain child = node3.getChildren().get(i);
                            if (i > 0) {
                                builder.append(' ');
                            }
                            builder.append("The ");
                            builder.append(Helpers.numberFormatter.ordinalSuffix(i + 1));
                            builder.append(" group is ");
                            builder.append(describeSubstituent(child, level));
                        }
                        builder.append(").");
                    }
                } else {
                    // Above LOW only the children's infix names are listed: one child gets just an
                    // article from withArticle before its name, and two give "has X and Y
                    // substituents attached."
                    int count3 = node3.getChildren().size();
                    builder.append(" The " + node3.getOrigin().getSymbol() + " atom at position ");
                    builder.append(chain.locantOf(node3).toString());
                    builder.append(" has ");
                    if (count3 == 1) {
                        builder.append(withArticle(node3.getChildren().get(0).getInfix(), false, false));
                    }
                    for (int i = 0; i < count3; i++) {
                        if (count3 > 1 && i == count3 - 1) {
                            builder.append(" and ");
                        } else if (i > 0) {
                            builder.append(", ");
                        }
                        builder.append(IupacNames.toUnicodeScript(node3.getChildren().get(i).getInfix()));
                    }
                    builder.append(" substituent");
                    if (count3 > 1) {
                        builder.append('s');
                    }
                    builder.append(" attached.");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Returns a phrase starting with a space, or an empty string when no clause applies, which
     * callers test for. The order clause appears for non-single bonds when there is no chain, the
     * chain is not a ring group, or the bond carries a configuration. Each plain LabelAttribute
     * child adds a tag clause, and clauses are joined by ", " with " and" inserted after the last
     * comma.
     */
    private String describeBond(AtomChain chain, Bond bond) {
        StringBuilder builder = new StringBuilder();
        if (bond.getOrder() != BondOrder.SINGLE && (chain == null || chain.getRing() == null || bond.getProperties().containsKey("cip_resolver_configuration"))) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(" is ");
            builder.append(withArticle(bond.getOrder().getLabel().toLowerCase(), false, true));
            builder.append(" bond");
            if (bond.getProperties().containsKey("cip_resolver_configuration")) {
                builder.append(" with a stereochemical configuration of ");
                builder.append((String) bond.getProperties().get("cip_resolver_configuration"));
            }
        }
        if (bond instanceof DrawableBond) {
            DrawableBond drawableBond = (DrawableBond) bond;
            Iterator it = drawableBond.getChildren().iterator();
            while (it.hasNext()) {
                LabelAttribute child = (LabelAttribute) it.next();
                if (child.getClass() == LabelAttribute.class) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(" has a tag labeled \"");
                    builder.append(child.getText());
                    builder.append('"');
                }
            }
        }
        int index = builder.lastIndexOf(",");
        if (index != -1) {
            builder.insert(index + 1, " and");
        }
        return builder.toString();
    }

    /**
     * Turns a fragment description into a noun phrase for use after "attached to" or "group is".
     * The longer "based on" opener is tested before the plain one, and a leading "A"/"An" is
     * lowercased, so "The structure is a carbon chain of length 2." becomes "a carbon chain of
     * length 2.".
     */
    private String describeSubstituent(AtomChain chain, DetailLevel level) {
        String description = describeFragment(chain, level);
        StringBuilder builder = new StringBuilder();
        if (description.startsWith("The structure is based on ")) {
            builder.append(description.replace("The structure is based on ", ""));
        } else if (description.startsWith("The structure is ")) {
            builder.append(description.replace("The structure is ", ""));
        } else if (description.startsWith("A ") || description.startsWith("An ")) {
            builder.append('a');
            builder.append(description.substring(1));
        }
        // For non-carbocyclic ring groups whose infix does not start with "carb", the phrase first
        // names the attachment atom, found from the 1-based bond locant, as "the <symbol> atom of
        // ...".
        if (chain.getRing() != null && !chain.getInfix().startsWith("carb") && chain.size() > 1 && !chain.getRing().isCarbocyclic()) {
            builder.insert(0, "the " + chain.get(chain.getBondLocant() - 1).getOrigin().getSymbol() + " atom of ");
        }
        return builder.toString();
    }
}
