package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

/**
 * Functional group: the oxo acids of the pnictogens (group 15 elements) phosphorus, arsenic, antimony, and bismuth.
 */
public class PnictogenOxoacid extends FunctionalGroup
{
    /** Mapping of substituent prefixes to parent prefixes. */
    private static HashMap stemMap;

    /** The alphabetical comparator. */
    private static final AlphabeticalComparator alphabeticalComparator;

    /**
     * Built once per class load; both tables are shared by every instance and only read after this
     * block.
     */
    static
    {
        alphabeticalComparator = new AlphabeticalComparator();
        stemMap = new HashMap();
        // Keys are substituent prefixes; values are the infix spliced into the acid stem, where an
        // empty value adds nothing (addGroupCount skips it).
        stemMap.put("hydroxy", "");
        stemMap.put("oxy", "");
        stemMap.put("hydroperoxy", "peroxo");
        stemMap.put("dioxy", "peroxo");
        stemMap.put("mercapto", "thio");
        stemMap.put("thio", "thio");
        stemMap.put("(hydroseleno)", "seleno");
        stemMap.put("seleno", "seleno");
        stemMap.put("(hydrotelluro)", "telluro");
        stemMap.put("telluro", "telluro");
        // Amino maps to "amid" only for single bonds; a double-bonded amino is counted as "imid"
        // instead when the stem is built.
        stemMap.put("amino", "amid");
        stemMap.put("hydrazino", "hydrazid");
        stemMap.put("fluoro", "fluorid");
        stemMap.put("chloro", "chlorid");
        stemMap.put("bromo", "bromid");
        stemMap.put("iodo", "iodid");
        stemMap.put("cyano", "cyanid");
        stemMap.put("cyanato", "cyanatid");
        stemMap.put("thiocyanato", "thiocyanatid");
        stemMap.put("selenocyanato", "selenocyanatid");
        stemMap.put("tellurocyanato", "tellurocyanatid");
        stemMap.put("isocyanato", "isocyanatid");
        stemMap.put("isothiocyanato", "isothiocyanatid");
        stemMap.put("isoselenocyanato", "isoselenocyanatid");
        stemMap.put("isotellurocyanato", "isotellurocyanatid");
        stemMap.put("oxo", "");
        stemMap.put("thioxo", "thio");
        stemMap.put("selenoxo", "seleno");
        stemMap.put("telluroxo", "telluro");
        stemMap.put("imino", "imid");
        stemMap.put("nitrido", "nitrid");
    }

    /** The (oxygen) substituents found. */
    private final ArrayList substituents;

    /** Flag indicating whether the compound is acidic. */
    private boolean acidic;

    /** The pnictogen atom. */
    private Atom centralAtom;

    /** Flag indicating whether the compound is phosphonamidic type. */
    private boolean amideType;

	/** Flag indicating whether the substituent has only a single connection. */
    private boolean monovalentSubstituent;

    /** Flag indicating whether the compound is a terminal group. */
    private boolean terminated;

    /** Flag indicating whether the group is allowed as a prefix. */
    private boolean prefixAllowed = true;

    /** Flag indicating whether the group is allowed as a suffix. */
    private boolean suffixAllowed = true;

    /** Flag indicating whether the group is allowed as a substituent. */
    private boolean substituentFlag = true;

    public PnictogenOxoacid()
    {
        // The pattern and both names are placeholders; the real names are produced per match in
        // buildSubstituentNames.
        super("[P,As,Sb,Bi;v5$(*~[!#6])]", "[set later]", "[set later]", null);
        // Sized for the usual four neighbours of a pentavalent centre; instances are stateful and
        // hold the result of the last build.
        substituents = new ArrayList(4);
    }

    /**
     * Return whether the passed functional group is the same as this one.
     * @param fg the functional group
     * @return <code>true</code>, if the passed functional group is logically identical to this one
     */
    @Override
    public final boolean isSameGroup(FunctionalGroup fg)
    {
        // Any two instances of the same class count as the same group, whatever their state.
        if (fg == null)
            return false;
        else
            return fg.getClass() == getClass();
    }

    /**
     * Return whether the name of this functional group needs to be placed as a substituent prefix.
     * @return <code>true</code>, if the name of this group becomes a substituent prefix
     */
    @Override
    public final boolean isRadical()
    {
        return substituentFlag;
    }

    /**
     * Return whether this functional group needs to be named as a substituent prefix, if a suffix is already present.
     * @return <code>true</code>, if this group is to be named as a substituent prefix
     */
    @Override
    public final boolean isPrefixable()
    {
        return prefixAllowed;
    }

    /**
     * Return whether this functional groups allows duplication by multiplicative prefixes.
     * @return <code>true</code>, if the groups of this functional group get a multiplicative prefix
     */
    @Override
    public final boolean isMultiplicative()
    {
        return true;
    }

    /**
     * Return whether this functional groups allows enbracketing by parentheses.
     * @return <code>true</code>, if parentheses are allowed
     */
    @Override
    public final boolean isSpecial()
    {
        return true;
    }

    /**
     * Return whether the substituent cannot have further nodes concatenated to it.
     * @return <code>true</code>, if subsequent atoms cannot be added
     */
    @Override
    public final boolean isTerminal()
    {
        return true;
    }

    /**
     * Return whether this functional group is allowed as a suffix.
     * @return <code>true</code>, if suffix attaching is acceptable
     */
    @Override
    public final boolean isSuffixable()
    {
        return suffixAllowed;
    }

    /**
     * Resort classification checks after breaking up the molecule into individual groups.
     * @param opGroups the functional groups, other than the parents and chain substituents
     * @param chain the main carbon chain
     */
    @Override
    public final void adjustOrder(ArrayList opGroups, AtomChain chain)
    {
        if (!opGroups.isEmpty())
        {
            // Stays null if no chain atom has an element prefix, and the later getSymbol calls on
            // it would then throw.
            Atom referenceCarbon = null;
            // the first chain atom whose element has a name prefix
            nextCheck:
            for (ResultNode atom: (Iterable<ResultNode>) chain)
            {
                Atom at = atom.getOrigin();
                for (ElementPrefix prefix: ElementPrefix.elementPrefixes)
                {
                    if (at.getSymbol().equals(prefix.getElement().getSymbol()))
                    {
                        referenceCarbon = at;
                        break nextCheck;
                    }
                }
            }

            // now we check for anions; under special circumstances, these receive locants as well
            boolean puntLocants = true;
            boolean traditionalLocants = true;
            ArrayList anionIdentities = new ArrayList();
            for (ResultNode anAtom: (Iterable<ResultNode>) chain)
            {
                String anAtomSymbol = anAtom.getOrigin().getSymbol();
                // Counts each polyvalent element once; a repeat, or a monovalent atom matching the
                // reference atom, stops locant dropping.
                if (!anionIdentities.contains(anAtomSymbol) && ((Integer) ElementUtil.valences.get(anAtomSymbol)).intValue() > 1)
                    anionIdentities.add(anAtomSymbol);
                else
                {
                    if (anAtomSymbol.equals(referenceCarbon.getSymbol()))
                    {
                        puntLocants = false;
                        break;
                    }
                }
            }
            // More than two anion elements, or nitrogen beside one other, keep locants because the
            // name would otherwise be ambiguous.
            if (anionIdentities.size() > 2 || (anionIdentities.contains(Element2.NITROGEN.getSymbol()) && anionIdentities.size() == 2))
                puntLocants = false;

            // Locant text form is "/" + symbol + "~/", e.g. "/O~/" for oxygen; locants equal to
            // this add no information.
            String carbonReference = "/" + referenceCarbon.getSymbol() + "~/";
            if (!puntLocants)
            {
                for (Object anOpGroup: opGroups)
                {
                    for (Locant loc: (Iterable<Locant>) ((FunctionalGroupNode) anOpGroup).getMembers())
                    {
                        if (!carbonReference.equals(loc.getText()))
                        {
                            traditionalLocants = false;
                            break;
                        }
                    }
                }
            }
            // Locants are cleared when all are the plain reference form or when no repeat was
            // seen.
            if (puntLocants || traditionalLocants)
            {
                for (Object anOpGroup: opGroups)
                {
                    for (Locant loc: (Iterable<Locant>) ((FunctionalGroupNode) anOpGroup).getMembers())
                    {
                        loc.setText(null);
                    }
                }
            }

            // in case the molecule is acidic, the anionic sites lose locants
            if (acidic)
            {
                // groups attached through nitrogen or through the reference atom are moved to the end
                ArrayList opTypePNO = new ArrayList();
                ArrayList opTypePCO = new ArrayList();
                // Walks backwards so removing entries does not shift indices still to be visited.
                for (int i = opGroups.size() - 1; i >= 0; i--)
                {
                    FunctionalGroupNode op = (FunctionalGroupNode) opGroups.get(i);
                    ArrayList dest = null;
                    if (((Atom) op.getAttachments().get(0).getFirst()).getSymbol().equals(Element2.NITROGEN.getSymbol()))
                        dest = opTypePNO;
                    else if (op.getAttachments().get(0).getFirst() == referenceCarbon)
                        dest = opTypePCO;
                    if (dest != null)
                    {
                        // The ">" label mark flags groups moved behind the others.
                        op.setLabel(op.getLabel() + ">");
                        dest.add(opGroups.remove(i));
                    }

                    // locants on elements other than divalent ones are dropped
                    for (Locant loc: (Iterable<Locant>) op.getMembers())
                    {
                        // Strips the "/" prefix and "~/" suffix to recover the symbol, e.g. "/S~/"
                        // gives "S"; only divalent-element locants survive.
                        if (loc.getText() != null && ((Integer) ElementUtil.valences.get(loc.getText().substring(1, loc.getText().length() - 2))).intValue() != 2)
                            loc.setText(null);
                    }
                }
                // Nitrogen and the reference element are already handled by the reordering, so
                // they are left out of the anion count.
                for (int j = anionIdentities.size() - 1; j >= 0; j--)
                {
                    String anionID;
                    if ((anionID = (String) anionIdentities.get(j)).equals(Element2.NITROGEN.getSymbol()) || anionID.equals(referenceCarbon.getSymbol()))
                        anionIdentities.remove(j);
                }
                // A single remaining anion element is unambiguous, so its locants are dropped too.
                if (anionIdentities.size() == 1)
                {
                    for (Object opGroup: opGroups)
                    {
                        for (Locant loc: (Iterable<Locant>) ((FunctionalGroupNode) opGroup).getMembers())
                        {
                            loc.setText(null);
                        }
                    }
                }
                // Order matters: nitrogen-attached groups end up before reference-atom groups,
                // both after the rest.
                opGroups.addAll(opTypePNO);
                opGroups.addAll(opTypePCO);
            }
        }
    }

    /**
     * Build and return the substituent name. This normally comprises a functional parent with suffixes and
     * prefixes attached. However, if possible a complete name is created here.
     * @param details the flags and structural details for the functional groups
     * @param vicinalGroups the array of groups not part of the main stem
     * @return the list of substituent skeletons, if a substituent name can be built from this group, <code>null</code> otherwise
     * @throws NomenclatureException if the functional group cannot be registered because of invalid information
     */
    @Override
    public final ArrayList generateNames(Pair details, ArrayList vicinalGroups)
    throws NomenclatureException
    {
        // The first atom of the matched group is taken as the pnictogen centre.
        centralAtom = (Atom) ((ArrayList) details.getSecond()).get(0);
        // we count anions, and one of the many tricky things here are amides
        ArrayList prefices = new ArrayList();
        int oxoCount = 0;
        // Implicit hydrogens start the count because they take the same stem slot as carbon
        // neighbours, e.g. H plus one C gives 2 and "in".
        int carbonCount = centralAtom.getImplicitHydrogens();
        int amideCount = 0, hydrazidoCount = 0;
        int doubleBondCount = 0;
        for (Bond b: centralAtom.getBonds())
        {
            // Only one multiple bond to the centre is named; a second means the group is not named
            // here.
            if (b.getOrder().getOrderValue() > 1)
                if (++doubleBondCount > 1)
                    return null;
            Atom otherSubstituent = b.getOtherAtom(centralAtom);
            Pair foundGroup = null;
            // find the group that contains the neighbouring atom
            for (Object obj: vicinalGroups)
            {
                Pair p = (Pair) obj;
                if (((ArrayList) p.getSecond()).contains(otherSubstituent))
                {
                    foundGroup = p;
                    break;
                }
            }
            if (foundGroup != null && stemMap.containsKey(((FunctionalGroup) foundGroup.getFirst()).getName()))
            {
                substituents.add(foundGroup);
                switch (((FunctionalGroup) foundGroup.getFirst()).getName())
                {
                    // An ether oxygen counts as oxo-linked when it is bonded to the carbon of an
                    // oxo group, as in an ester.
                    case "oxy":
                    {
                        Atom of = (Atom) ((ArrayList) foundGroup.getSecond()).get(0);
                        for (Object obj: vicinalGroups)
                        {
                            Pair p = (Pair) obj;
                            if ("oxo".equals(((FunctionalGroup) p.getFirst()).getName()))
                            {
                                Atom oox = (Atom) ((ArrayList) p.getSecond()).get(0);
                                Atom off = oox.getBonds().iterator().next().getOtherAtom(oox);
                                if (off.getSymbol().equals(Element2.CARBON.getSymbol()))
                                {
                                    if (of.getMolecule().findBond(of, off) != null)
                                    {
                                        oxoCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        acidic = true;
                        break;
                    }
                    case "thio":
                    case "seleno":
                    case "telluro":
                    case "dioxy":
                        acidic = true;
                        break;
                    // Only a singly bonded amino counts as a primary amide.
                    case "amino":
                        // is this a primary amide nitrogen?
                        if (b.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue())
                            amideCount++;
                        break;
                    case "hydrazino":
                        hydrazidoCount++;
                        break;
                }
                // One single-bonded neighbour atom carrying exactly one hydrogen, such as OH,
                // marks the monovalent case.
                if (((ArrayList) foundGroup.getSecond()).size() == 1 && b.getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue() && ((Atom) ((ArrayList) foundGroup.getSecond()).get(0)).getImplicitHydrogens() == 1)
                    monovalentSubstituent = true;
                // is this an imide (double-bonded amino group)?
                if (b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && ((FunctionalGroup) foundGroup.getFirst()).isSameGroup(new AminoGroup()))
                    addGroupCount("imid", prefices);
                else
                    addGroupCount((String) stemMap.get(((FunctionalGroup) foundGroup.getFirst()).getName()), prefices);
            }
            else
            {
                // Carbon neighbours, bare or inside a carboxy group, lengthen the stem; any other
                // unmapped group means this is not named here.
                if ((foundGroup == null || foundGroup.getFirst() instanceof CarboxyGroup) && otherSubstituent.getSymbol().equals(Element2.CARBON.getSymbol()))
                    carbonCount++;
                else if (foundGroup != null)
                    return null;
            }
        }
        if (!substituents.isEmpty())
        {
            StringBuilder stemBuilder;
            int nitratoCount = 0;
            String terminator = null, splitter = null;
            // Copied before the amide and chalcogen branches drop entries, so the radical name can
            // still use the full list.
            ArrayList aftermaths = new ArrayList(prefices);
            if (acidic)
            {
                // Hydroxy groups are counted as hydrogens of the anion only when no ester-type oxo
                // link was found.
                if (oxoCount == 0)
                {
                    for (int i = substituents.size() - 1; i >= 0; i--)
                    {
                        Pair pair = (Pair) substituents.get(i);
                        switch (((FunctionalGroup) pair.getFirst()).getName())
                        {
                            case "hydroxy":
                                nitratoCount++;
                                break;
                        }
                    }
                }
            }
            else if (amideCount + hydrazidoCount > 0 && amideCount + hydrazidoCount + carbonCount == centralAtom.getBonds().size() - 1)
            {
                amideType = true;
                String pfx = "amid";
                // Hydrazide is used only when there is no plain amide.
                if (amideCount == 0)
                {
                    pfx = "hydrazid";
                }
                for (int i = prefices.size() - 1; i >= 0; i--)
                {
                    Pair p = (Pair) prefices.get(i);
                    if (((String) p.getFirst()).equals(pfx))
                    {
                        prefices.remove(i);
                        break;
                    }
                }
            }
            else if (!monovalentSubstituent)
            {
                // Halogens move out of the stem into a separate " ...ide" tail, e.g. two chlorine
                // atoms give " dichloride".
                ArrayList halogenPrefices = new ArrayList();
                for (int i = prefices.size() - 1; i >= 0; i--)
                {
                    String pfx = (String) ((Pair) prefices.get(i)).getFirst();
                    switch (pfx)
                    {
                        case "fluorid":
                        case "chlorid":
                        case "bromid":
                        case "iodid":
                            halogenPrefices.add(prefices.remove(i));
                            break;
                    }
                }

                if (halogenPrefices.isEmpty())
                {
                    // The first chalcogen, imide or nitride found replaces the oxide ending and
                    // leaves the prefix list.
                    terminator = "e oxide";
                    for (int i = prefices.size() - 1; i >= 0; i--)
                    {
                        Pair pair = (Pair) prefices.get(i);
                        boolean found = false;
                        if ("thio".equals(pair.getFirst()))
                        {
                            found = true;
                            terminator = "e sulfide";
                        }
                        else if ("seleno".equals(pair.getFirst()))
                        {
                            found = true;
                            terminator = "e selenide";
                        }
                        else if ("telluro".equals(pair.getFirst()))
                        {
                            found = true;
                            terminator = "e telluride";
                        }
                        else if ("imid".equals(pair.getFirst()))
                        {
                            found = true;
                            terminator = "e imide";
                        }
                        else if ("nitrid".equals(pair.getFirst()))
                        {
                            found = true;
                            terminator = "e nitride";
                        }
                        if (found)
                        {
                            prefices.remove(i);
                            break;
                        }
                    }
                }
                else
                {
                    Collections.sort(halogenPrefices, alphabeticalComparator);
                    StringBuilder halogenBuilder = new StringBuilder();
                    for (Object halogenPrefice: halogenPrefices)
                    {
                        Pair p = (Pair) halogenPrefice;
                        halogenBuilder.append(' ');
                        // Counts above three get no multiplier here.
                        switch (((Integer) p.getSecond()).intValue())
                        {
                            case 2:
                                halogenBuilder.append("di");
                                break;
                            case 3:
                                halogenBuilder.append("tri");
                                break;
                        }
                        halogenBuilder.append((String) p.getFirst()).append('e');
                    }
                    splitter = halogenBuilder.toString();
                }
            }

            // now we fit it all into the name
            stemBuilder = new StringBuilder();
            // Appends the element prefix when the centre's element is listed; otherwise the stem
            // starts empty.
            for (ElementPrefix ePfx: ElementPrefix.elementPrefixes)
            {
                if (centralAtom.getSymbol().equals(ePfx.getElement().getSymbol()))
                    stemBuilder.append(ePfx.getPrefix());
            }
            // Carbon or hydrogen count plus radical sites picks the ending: 0 "or", 1 "on", 2 or 3
            // "in"; larger counts add none.
            switch (carbonCount + centralAtom.getRadicalCount())
            {
                case 0:
                    stemBuilder.append("or");
                    break;
                case 1:
                    stemBuilder.append("on");
                    break;
                case 2:
                case 3:
                    stemBuilder.append("in");
                    break;
            }
            // Arsenic takes "arsen" rather than "arsor" for the zero-carbon stem.
            if ("arsor".equals(stemBuilder.toString()))
            {
                stemBuilder.setLength(0);
                stemBuilder.append("arsen");
            }
            String value = joinPrefixes(prefices);
            stemBuilder.append(value);

            // Cuts "or" from "phosphor", so the acid anion reads "phosphate".
            if (acidic && "phosphor".equals(stemBuilder.toString()))
                stemBuilder.delete(6, 8);

            name = null;

            if (acidic)
            {
                // Three hydroxy groups give " trihydrogen ...ate"; a count of one uses the "di"
                // form passed to the prefix helper.
                acidName = (nitratoCount > 0 ? " " + IupacNames.multiplicativePrefix(nitratoCount, "di") + "hydrogen" : "") + " " + stemBuilder.toString() + "ate";
                matchLabel = new MatchLabel(" ", false);
                prefixAllowed = false;
                suffixAllowed = false;
            }
            else if (amideType)
                acidName = stemBuilder.toString() + "ic " + (amideCount + hydrazidoCount > 1 ? IupacNames.multiplicativePrefix(amideCount > 0 ? amideCount : hydrazidoCount, "di") : "") + (amideCount > 0 ? "amide" : "hydrazide");
            else if (splitter != null)
            {
                acidName = stemBuilder.toString() + "ic" + splitter;
                prefixAllowed = false;
            }
            else if (monovalentSubstituent)
            {
                terminated = true;
                // Two carbon or hydrogen neighbours add "ic" before "o".
                name = stemBuilder.toString() + (carbonCount == 2 ? "ic" : "") + "o";
                // With one implicit hydrogen the name becomes the sorted substituent names joined
                // before a lambda-5 phosphanyl suffix.
                if (centralAtom.getImplicitHydrogens() == 1)
                {
                    substituents.sort(new GroupNameComparator());
                    StringBuilder dualCombined = new StringBuilder();
                    for (Object s: substituents)
                        dualCombined.append(((FunctionalGroup) ((Pair) s).getFirst()).getName());
                    dualCombined.append("-\u03BB^5~^-phosphanyl");
                    name = dualCombined.toString();
                }
                acidName = stemBuilder.toString() + "ic acid";
            }
            else
            {
                acidName = stemBuilder.toString() + terminator;
                // Terminal when every carbon or radical slot but one is taken by hydrogen, so no
                // further attachment is possible.
                if (carbonCount + centralAtom.getRadicalCount() - 1 == centralAtom.getImplicitHydrogens())
                    terminated = true;
            }

            // build the radical name
            if (name == null)
            {
                // Swaps the reduced prefix string for the full copy taken before any removal.
                stemBuilder.delete(stemBuilder.length() - value.length(), stemBuilder.length());
                String value2 = joinPrefixes(aftermaths);
                stemBuilder.append(value2);
                // Avoids a double "o" before "yl" when the prefix string already ends in "o".
                name = stemBuilder.toString() + (value2.length() > 0 && stemBuilder.charAt(stemBuilder.length() - 1) == 'o' ? "" : "o") + "yl";
            }

            // The substituent atoms join the central group's atom list so they are not named
            // again.
            for (Object substituent1: substituents)
            {
                Pair p = (Pair) substituent1;
                ((ArrayList) details.getSecond()).addAll((Collection) p.getSecond());
            }
            return substituents;
        }
        else
            return null;
    }

    /**
     * Register a value with its count, while keeping track of its occurrence.
     * @param pfx the prefix to add
     * @param pfxList the prefix list
     */
    private static void addGroupCount(String pfx, ArrayList pfxList)
    {
        // Empty infixes, such as those for hydroxy and oxo, are not counted.
        if (pfx.length() == 0)
            return;
        Pair found = null;
        for (Object pfxElp: pfxList)
        {
            Pair p = (Pair) pfxElp;
            if (((String) p.getFirst()).equals(pfx))
            {
                found = p;
                break;
            }
        }
        if (found == null)
        {
            found = new Pair(pfx, Integer.valueOf(0));
            pfxList.add(found);
        }
        found.setSecond(((Integer) found.getSecond()).intValue() + 1);
    }

    /**
     * Create the prefix-part of the name.
     * @param prefices the list of prefices
     * @return the very prefix-part of the name
     */
    private static String joinPrefixes(ArrayList prefices)
    {
        // Sorts the caller's list in place, so later uses see it sorted.
        Collections.sort(prefices, alphabeticalComparator);
        StringBuilder builder = new StringBuilder();
        for (Object prefice: prefices)
        {
            Pair p = (Pair) prefice;
            if (((String) p.getFirst()).length() > 0)
            {
                // A linking "o" is only added when the text so far does not already end in "o".
                if (builder.length() == 0 || builder.charAt(builder.length() - 1) != 'o')
                {
                    // For a single occurrence the "o" depends on the first letter via PatternSet;
                    // a multiplied prefix always gets it.
                    if (((Integer) p.getSecond()).intValue() == 1 && !IupacNames.VOWELS.contains(((String) p.getFirst()).charAt(0)))
                        builder.append('o');
                    else if (((Integer) p.getSecond()).intValue() > 1)
                        builder.append('o');
                }
                switch (((Integer) p.getSecond()).intValue())
                {
                    case 2:
                        builder.append("di");
                        break;
                    case 3:
                        builder.append("tri");
                        break;
                }
                builder.append((String) p.getFirst());
            }
        }
        return builder.toString();
    }

    /**
     * Return whether this functional group matches the given substituent type.
     * @param dirAtoms the atoms to attach
     * @param substituents the substituent type connectivity details
     * @return <code>true</code> for a match, <code>false</code> otherwise
     */
    @Override
    public final boolean matches(ArrayList dirAtoms, ArrayList substituents)
    {
        // Only one substituent group is accepted, and an empty list would throw here.
        if (substituents.size() > 1)
            return false;
        Pair group = (Pair) substituents.get(0);
        if (!oxoChalcogen.isSameKind((FunctionalGroup) group.getFirst()))
            return false;
        Atom oxygen = (Atom) ((ArrayList) group.getSecond()).get(0);
        Atom carbon;
        // Goes from the group's first atom through its only bond to the neighbour, then looks for
        // an oxygen on that atom that is in dirAtoms.
        for (Bond bb: (carbon = oxygen.getBonds().iterator().next().getOtherAtom(oxygen)).getBonds())
        {
            Atom otherSubstituent = bb.getOtherAtom(carbon);
            if (otherSubstituent.getSymbol().equals(Element2.OXYGEN.getSymbol()) && dirAtoms.contains(otherSubstituent))
                return true;
        }
        return false;
    }

    /**
     * Build the name of the radical.
     * @return a list or pair for the new elements, <code>null</code> if no change must be reported (the default state)
     */
    public final ArrayList buildRadicalName()
    {
        // Terminal groups keep the name set earlier; null means nothing to report.
        if (terminated)
        {
            return null;
        }
        else
        {
            ArrayList retr = new ArrayList(substituents.size());
            for (int i = substituents.size() - 1; i >= 0; i--)
            {
                Pair pair = (Pair) substituents.get(i);
                Atom siBond;
                // Single-bonded one-atom substituents are split off and returned as separate
                // groups; the rest stay in the radical stem.
                if (((ArrayList) pair.getSecond()).size() == 1 && (siBond = (Atom) ((ArrayList) pair.getSecond()).get(0)).getMolecule().findBond(siBond, centralAtom).getOrder().getOrderValue() == BondOrder.SINGLE.getOrderValue())
                {
                    retr.add(pair);
                    substituents.remove(i);
                }
            }
            ArrayList prefices = new ArrayList();
            for (Object substituent: substituents)
            {
                Pair pair = (Pair) substituent;
                if (((FunctionalGroup) pair.getFirst()).isSameGroup(new AminoGroup()))
                    addGroupCount("imid", prefices);
                else
                    addGroupCount((String) stemMap.get(((FunctionalGroup) pair.getFirst()).getName()), prefices);
            }
            StringBuilder stemBuilder = new StringBuilder();
            for (ElementPrefix ePfx: ElementPrefix.elementPrefixes)
            {
                if (centralAtom.getSymbol().equals(ePfx.getElement().getSymbol()))
                    stemBuilder.append(ePfx.getPrefix());
            }
            // Radical count picks the stem: 1 "ino", 2 "ono", anything else "or".
            switch (centralAtom.getRadicalCount())
            {
                case 1:
                    stemBuilder.append("ino");
                    break;
                case 2:
                    stemBuilder.append("ono");
                    break;
                default:
                    stemBuilder.append("or");
                    break;
            }
            String value = joinPrefixes(prefices);
            // Drops the stem's final "o" before a vowel-initial prefix string, so two vowels do
            // not meet.
            if (value.length() > 0 && IupacNames.VOWELS.contains(value.charAt(0)) && stemBuilder.charAt(stemBuilder.length() - 1) == 'o')
                stemBuilder.delete(stemBuilder.length() - 1, stemBuilder.length());
            stemBuilder.append(value);
            if (value.length() > 0 && stemBuilder.charAt(stemBuilder.length() - 1) != 'o')
                stemBuilder.append('o');
            stemBuilder.append("yl");
            name = stemBuilder.toString();
            // After this call the group is no longer named as a substituent prefix.
            substituentFlag = false;
            return retr;
        }
    }
}
