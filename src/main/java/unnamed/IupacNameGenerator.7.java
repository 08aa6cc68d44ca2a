package unnamed;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

// Builds IUPAC names for spiro compounds, simple ring families such as acenes, helicenes and
// von Baeyer systems, and heteromonocycles, and holds the generator state.
public final class IupacNameGenerator {

    private final NomenclatureRules options = new NomenclatureRules();
    private boolean complete;
    private Nomenclature context;
    private Triple holder = null;
    private boolean modified;
    public static boolean verbose = false;
    private ArrayList entries = new ArrayList<>();
    private final ArrayList results = new ArrayList<>();
    private boolean initialized;
    private boolean prepared;
    private boolean processed;
    private boolean validated;
    private boolean finalized;

    /**
     * Parameterize a spirosystem.
     *
     * @param compound A spirosystem.
     * @param oxa      Apply the von Baeyer system.
     * @param bridged  Name a spiro union of ring systems (spirobi/spiroter).
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void formatSpiro(Compound compound, boolean oxa, boolean bridged) throws NomenclatureException {
        final AtomChain thering = (AtomChain) compound.getChains().get(0);
        final StringBuilder name = new StringBuilder();

        if (bridged) {
            final ArrayList locantSets = new ArrayList();

            // The first cluster's index text is removed from the chain ending before splitting on
            // '-', so only the remaining '-' separated parts are scanned.
            for (final StringTokenizer tokens = new StringTokenizer(thering.getEnding().replace(((RingCluster) compound.getRingInfo().getClusters().get(0)).getIndex().getText(), ""), "-"); tokens.hasMoreTokens();) {
                final String token;

                // Only comma-bearing parts that do not open with '[' are kept as locant sets;
                // bracketed parts are skipped.
                if ((token = tokens.nextToken()).indexOf(',') != -1 && token.charAt(0) != '[') {
                    locantSets.add(token);
                }
            }

            boolean first = true;
            boolean singleJunction;

            // Three clusters meeting at one boundary vertex give the single-junction form. The
            // shared atom's locant is written once, and each set then adds only what follows its
            // first comma.
            if ((singleJunction = compound.getRingInfo().getClusters().size() == 3 && compound.getRingInfo().getBoundaryVertices().size() == 1)) {
                first = false;
                name.append(thering.locantOfAtom(((BoundaryVertex) compound.getRingInfo().getBoundaryVertices().get(0)).getVertex()).toString());
            }

            for (final String locants : (ArrayList<String>) locantSets) {
                if (!first) {
                    // Single-junction sets are joined with ',', all other sets with ':'.
                    name.append(singleJunction ? ',' : ':');
                }

                name.append(singleJunction ? locants.substring(locants.indexOf(',') + 1) : locants);
                first = false;
            }

            name.append('-');

            if (compound.getRingInfo().getBoundaryVertices().size() > 1) {
                name.append(IupacNames.multiplicativePrefix(compound.getRingInfo().getBoundaryVertices().size(), "di"));
            }

            name.append("spiro");
            name.append(compound.getRingInfo().getClusters().size() == 2 ? "bi" : "ter");
            name.append('[');
            name.append(IupacNames.bracketLocants(((RingCluster) compound.getRingInfo().getClusters().get(0)).getIndex().getText()));

            // The bracketed part must end in 'e'. One is appended only when the bracket text lacks
            // it, so it is never doubled.
            if (name.charAt(name.length() - 1) != 'e') {
                name.append('e');
            }

            name.append(']');
        } else {
            if (compound.getRingInfo().getBoundaryVertices().size() > 1) {
                name.append(IupacNames.multiplicativePrefix(compound.getRingInfo().getBoundaryVertices().size(), "di"));

                // A multiplying prefix that ends in a consonant takes a linking 'a' before
                // "spiro".
                if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
                    name.append('a');
                }
            }

            // A chain that already carries a spiro name gets braces instead of brackets
            final boolean dontCare = !oxa && thering.getEnding().contains("spiro");
            name.append("spiro");
            name.append(dontCare ? '{' : '[');

            // In the von Baeyer form each boundary atom closes a segment. The number of atoms
            // counted since the last dot is written, then the count restarts.
            if (oxa) {
                int count = 0;

                for (final ResultNode node : (Iterable<ResultNode>) thering) {
                    if (compound.getRingInfo().isBoundaryAtom(node.getOrigin())) {
                        name.append(Integer.toString(count));
                        name.append('.');
                        count = 0;
                    } else {
                        // A partnered atom is counted and also ends a segment. Its count is
                        // written right away and followed by a dot.
                        if (node.getPartner() != null) {
                            ++count;
                            name.append(Integer.toString(count));

                            // Superscript partner locants are added only for larger systems: more
                            // than two boundary vertices, more than three clusters, or a partner
                            // ring with more than two members.
                            if (compound.getRingInfo().getBoundaryVertices().size() > 2 || compound.getRingInfo().getClusters().size() > 3 || compound.getRingInfo().ringsAt(node.getPartner()).getMembers().size() > 2) {
                                name.append('^');
                                name.append(thering.locantOfAtom(node.getPartner()).toString());
                                name.append("~^");
                                ResultNode partnerNode = (ResultNode) thering.get(thering.indexOfAtom(node.getPartner()));

                                // The partner chain is followed until an atom has no partner, and
                                // each hop adds ".0^locant~^". A cycle of partners would never end
                                // this loop.
                                while (partnerNode.getPartner() != null) {
                                    name.append(".0^");
                                    name.append(thering.locantOfAtom(partnerNode.getPartner()).toString());
                                    name.append("~^");
                                    partnerNode = (ResultNode) thering.get(thering.indexOfAtom(partnerNode.getPartner()));
                                }
                            }

                            name.append('.');
                            count = 0;
                        } else {
                            ++count;
                        }
                    }
                }

                // A count of 0 means the last step already wrote a dot, so that trailing dot is
                // removed. Otherwise the atoms left over form the final segment.
                if (count == 0) {
                    name.deleteCharAt(name.length() - 1);
                } else {
                    name.append(Integer.toString(count));
                }
            } else {
                // Placeholder replaced by each chain's ending below
                name.append('&');
            }

            name.append(dontCare ? '}' : ']');

            if (oxa) {
                // Three and four components use the short stems "prop" and "but". Other sizes use
                // the generic multiplying prefix.
                switch (compound.getComponents().size()) {
                    case 3:
                        name.append("prop");
                        break;

                    case 4:
                        name.append("but");
                        break;

                    default:
                        name.append(IupacNames.multiplicativePrefix(compound.getComponents().size(), "do"));
                        break;
                }
            }
        }

        // The spiro-union and von Baeyer forms name the whole compound. The plain form instead
        // gives every chain its own prefix, with '&' replaced by that chain's ending.
        if (bridged || oxa) {
            compound.setName(name.toString(), null);
        } else {
            for (final AtomChain chain : (ArrayList<AtomChain>) compound.getChains()) {
                // Each chain fills the shared template with its own ending.
                chain.setPrefix(name.toString().replace("&", chain.getEnding()));
            }
        }
    }

    /**
     * Build an -alene name from the atom count of the first ring.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAlkene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();

        // Only a size of 4 is special-cased; every other size takes the generic prefix with an
        // empty default.
        switch (((Ring) compound.get(0)).getAtoms().size()) {
            case 4:
                name.append("but");
                break;

            default:
                name.append(IupacNames.multiplicativePrefix(((Ring) compound.get(0)).getAtoms().size(), ""));
                break;
        }

        name.append("alen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name an acene.
     *
     * @param compound An acene.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAcene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));
        name.append("acen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name an -aphene ring system.
     *
     * @param compound A ring cluster.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAphene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));
        name.append("aphen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a helicene.
     *
     * @param compound A helicene.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameHelicene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("helicen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a phenylene.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void namePhenylene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        // The prefix counts one fewer than the compound size, e.g. a size of 4 gives the prefix
        // for 3.
        name.append(IupacNames.multiplicativePrefix(compound.size() - 1, "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("phenylen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a naphthylene.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameNaphthylene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        // The prefix uses half the compound size, rounded down, e.g. a size of 6 gives the prefix
        // for 3.
        name.append(IupacNames.multiplicativePrefix(compound.size() / 2, "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("naphthylen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a benzo-ring system.
     *
     * @param target        A molecule.
     * @param benzoCompound A ring.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public final void nameBenzo(Compound target, Compound benzoCompound) throws NomenclatureException {
        for (final AtomChain chain : (ArrayList<AtomChain>) target.getChains()) {
            final StringBuilder name = new StringBuilder();
            final ArrayList groups = new ArrayList();

            // Each skeletal element gets its own group of locants taken from atoms with the same
            // symbol. Elements with no matching atom add no group.
            for (final Element2 element : (ArrayList<Element2>) chain.getSkeletalElements()) {
                final FunctionalGroupNode group = new FunctionalGroupNode(ElementUtil.prefixOf(element), null);

                for (final ResultNode node : (Iterable<ResultNode>) chain) {
                    if (node.getOrigin().getSymbol().equals(element.getSymbol())) {
                        final Locant locant = chain.locantOf(node);

                        // An atom with a non-standard bonding number gets a lambda superscript
                        // suffix on its locant.
                        if (node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                            final StringBuilder suffix = new StringBuilder();
                            suffix.append("\u03bb^");
                            suffix.append((String) node.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"));
                            suffix.append("~^");
                            locant.setSuffix(suffix.toString());
                        }

                        group.getMembers().add(locant);
                    }
                }

                if (!group.getMembers().isEmpty()) {
                    groups.add(group);
                }
            }

            // All element groups are merged into one list, so a single locant sequence leads the
            // name.
            final FunctionalGroupNode merged = new FunctionalGroupNode(null, null);

            for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                merged.getMembers().addAll(group.getMembers());
            }

            if (!merged.getMembers().isEmpty()) {
                name.append(merged.formatSequence(false, false));
            }

            name.append("benz");
            // A chain with no prefix yet is named here. Only such generated names may later have
            // their "ane" ending turned into "ine".
            final boolean generated = ((AtomChain) benzoCompound.getChains().get(0)).getPrefix() == null;
            String benzoName = generated ? buildName((AtomChain) benzoCompound.getChains().get(0), false, null) : ((AtomChain) benzoCompound.getChains().get(0)).getPrefix();

            // Only parts that do not begin with a digit are kept, so locant prefixes are dropped
            // and the name parts are joined without dashes.
            if (benzoName.indexOf('-') != -1) {
                // Drop the locant parts of the name
                final StringBuilder stripped = new StringBuilder();

                for (final StringTokenizer tokens = new StringTokenizer(benzoName, "-"); tokens.hasMoreTokens();) {
                    final String token;

                    if (!Character.isDigit((token = tokens.nextToken()).charAt(0))) {
                        stripped.append(token);
                    }
                }

                benzoName = stripped.toString();
            }

            // "benz" takes a linking 'o' unless the ring name starts with a vowel. benzoName must
            // not be empty here, or charAt(0) throws.
            if (!IupacNames.VOWELS.contains(benzoName.charAt(0))) {
                name.append('o');
            }

            name.append(benzoName);

            if (generated && benzoName.endsWith("ane")) {
                name.replace(name.length() - 3, name.length(), "ine");
            }

            // Only the first chain sets the compound name; later chains change only their own
            // prefix.
            if (target.getName() == null) {
                target.setName(name.toString(), null);
            }

            chain.setPrefix(name.toString());
        }
    }

    /**
     * Build a von Baeyer name (cyclo[...]) for a bridged ring system.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameCyclo(Compound compound) throws NomenclatureException {
        final RingBridge bridge = compound.getBridge();
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("cyclo");
        name.append('[');
        final int[] distances = bridge.getEndpointDistances();
        // The bracket holds the two endpoint distances, then the ring atom count, then one entry
        // per extra bridge.
        name.append(distances[0]);
        name.append('.');
        name.append(distances[1]);
        name.append('.');
        name.append(bridge.getRingAtoms().size());

        for (final ArrayList path : (ArrayList<ArrayList>) bridge.getBridges()) {
            name.append('.');
            // The path length minus its two end atoms is the bridge length. A path of 4 atoms
            // gives 2.
            name.append(path.size() - 2);
            name.append('^');
            // Locants are 1-based positions on the main path, put in ascending order, e.g. indexes
            // 5 and 1 give "1,6" after the swap.
            int start = bridge.buildPath().indexOf((RingAtom) path.get(0)) + 1;
            int end = bridge.buildPath().indexOf((RingAtom) path.get(path.size() - 1)) + 1;

            if (end < start) {
                final int swap = start;
                start = end;
                end = swap;
            }

            name.append(start);
            name.append(',');
            name.append(end);
            name.append("~^");
        }

        name.append(']');
        compound.setName(name.toString());
    }

    /**
     * Name a heteromonocycle.
     *
     * @param target A ring.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public final void nameHeteromonocycle(Compound target) throws NomenclatureException {
        final ArrayList chains;
        // The nitrogen test and the element are both taken from the first chain only and used for
        // every chain.
        final boolean hasNitrogen = ((AtomChain) (chains = target.getChainList()).get(0)).getSkeletalElements().contains(Element2.NITROGEN);
        final Element2 element = ElementUtil.elementOf((AtomChain) chains.get(0));

        for (final AtomChain chain : (ArrayList<AtomChain>) chains) {
            final ArrayList bondLocants = chain.getBondLocants();
            final int bondCount;
            final boolean unsaturated = (bondCount = chain.getBondLocants().size()) > 0;
            final ArrayList groups = chain.buildSubstituentGroups();
            final StringBuilder name = new StringBuilder();
            boolean showLocants = true;

            // Locants are hidden only when the implied-locants option is non-zero and the pattern
            // is unambiguous. That means one group with one member, one group covering every atom,
            // or a single-element chain with all but one atom. A 3-atom ring with no located bonds
            // whose groups hold 3 members in total also qualifies.
            if (((Integer) options.locantsAreImplied.getValue()).intValue() != 0) {
                if (groups.size() == 1) {
                    if (((FunctionalGroupNode) groups.get(0)).getMembers().size() == 1) {
                        showLocants = false;
                    } else {
                        if (((FunctionalGroupNode) groups.get(0)).getMembers().size() == chain.size()) {
                            showLocants = false;
                        } else {
                            if (chain.getSkeletalElements().size() == 1 && ((FunctionalGroupNode) groups.get(0)).getMembers().size() == chain.size() - 1) {
                                showLocants = false;
                            }
                        }
                    }
                } else {
                    if (chain.size() == 3 && chain.getLocantedBonds().isEmpty()) {
                        int total = 0;

                        for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                            total += group.getMembers().size();
                        }

                        if (total == 3) {
                            showLocants = false;
                        }
                    }
                }
            }

            // Under Hantzsch-Widman, a 4- or 5-membered ring with exactly one double bond gets the
            // first bond locant as a prefix, written as delta only when locants are shown.
            if (options.hantzschWidmanRuleSet.isEnabled() && bondCount == 1 && (chain.size() == 4 || chain.size() == 5)) {
                final Locant locant = (Locant) ((Triple) bondLocants.get(0)).getFirst();

                if (showLocants) {
                    name.append("\u0394^");
                    name.append(locant);
                    name.append("~^");
                } else {
                    name.append(locant);
                }

                name.append('-');
            }

            if (showLocants) {
                boolean separate = false;

                for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                    // Members are sorted in place, so the group lists stay reordered after this
                    // method.
                    Collections.sort(group.getMembers());

                    for (final Locant locant : (Iterable<Locant>) group.getMembers()) {
                        if (separate) {
                            name.append(',');
                        }

                        name.append(locant.toString());
                        separate = true;
                    }
                }

                name.append('-');
            }

            for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                if (group.getMembers().size() > 1) {
                    name.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));

                    // A linking 'a' goes between the prefix and the label only when both meet with
                    // consonants.
                    if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1)) && !IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                        name.append('a');
                    }
                } else {
                    if (name.length() > 0) {
                        // A single group label starting with 'a' removes a trailing 'a' already
                        // present, so no "aa" forms.
                        if (name.charAt(name.length() - 1) == 'a' && group.getLabel().charAt(0) == 'a') {
                            name.deleteCharAt(name.length() - 1);
                        }
                    }
                }

                name.append(group.getLabel());
            }

            // Six-membered unsaturated Hantzsch-Widman names swap the phospha, arsa and stiba
            // stems for "phosphor", "arsen" and "antimon". An 'a' that would come before "antimon"
            // is also removed.
            if (unsaturated && chain.size() == 6 && options.hantzschWidmanRuleSet.isEnabled()) {
                final String current = name.toString();

                if (current.endsWith("phospha")) {
                    name.deleteCharAt(name.length() - 1);
                    name.append("or");
                } else {
                    if (current.endsWith("arsa")) {
                        name.deleteCharAt(name.length() - 1);
                        name.append("en");
                    } else {
                        if (current.endsWith("stiba")) {
                            name.delete(name.length() - 5, name.length());

                            if (name.length() > 0 && name.charAt(name.length() - 1) == 'a') {
                                name.deleteCharAt(name.length() - 1);
                            }

                            name.append("antimon");
                        }
                    }
                }
            }

            // The final vowel of the prefix is elided before the ring-size stem. If the name is
            // still empty here, charAt throws.
            if (IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
                name.deleteCharAt(name.length() - 1);
            }

            switch (chain.size()) {
                case 3:
                    if (hasNitrogen) {
                        name.append(unsaturated ? "irin" : "iridin");
                    } else {
                        name.append(unsaturated ? "iren" : "iran");
                    }

                    break;

                case 4:
                    if (hasNitrogen) {
                        // With four or five atoms, the one-double-bond Hantzsch-Widman case keeps
                        // its full ending. Other unsaturated rings get only the bare stem.
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "etin" : "et" : "etidin");
                    } else {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "eten" : "et" : "etan");
                    }

                    break;

                case 5:
                    if (hasNitrogen) {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "olin" : "ol" : "olidin");
                    } else {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "olen" : "ol" : "olan");
                    }

                    break;

                case 6:
                    // For six-membered rings the element picks the ending group: 0 gives
                    // "in"/"an", 1 gives "in"/"inan", and 2 gives "inin"/"inan". The
                    // Hantzsch-Widman option forces group 0.
                    int endingGroup = 2;

                    switch (element) {
                        case NITROGEN:
                        case SILICON:
                        case GERMANIUM:
                        case TIN:
                        case LEAD:
                            endingGroup = 1;
                            break;

                        case OXYGEN:
                        case SULFUR:
                        case SELENIUM:
                        case TELLURIUM:
                        case BISMUTH:
                        case MERCURY:
                            endingGroup = 0;
                            break;

                        default:
                            break;
                    }

                    if (options.hantzschWidmanRuleSet.isEnabled()) {
                        endingGroup = 0;
                    }

                    if (unsaturated) {
                        switch (endingGroup) {
                            case 0:
                            case 1:
                                name.append("in");
                                break;

                            case 2:
                                name.append("inin");
                                break;

                            default:
                                break;
                        }

                        // An unsaturated ring of six or more atoms is marked named unless the
                        // forced-e option is set or the ring holds nitrogen.
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        switch (endingGroup) {
                            case 0:
                                name.append("an");
                                break;

                            case 1:
                            case 2:
                                name.append("inan");
                                break;

                            default:
                                break;
                        }
                    }

                    break;

                case 7:
                    if (unsaturated) {
                        name.append("epin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("epan");
                    }

                    break;

                case 8:
                    if (unsaturated) {
                        name.append("ocin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("ocan");
                    }

                    break;

                case 9:
                    if (unsaturated) {
                        name.append("onin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("onan");
                    }

                    break;

                case 10:
                    if (unsaturated) {
                        name.append("ecin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("ecan");
                    }

                    break;

                default:
                    break;
            }

            // A bare "borin" is extended to "borinan" and is never marked named.
            if ("borin".equals(name.toString())) {
                name.append("an");
                chain.setNamed(false);
            }

            chain.setPrefix(name.toString());
        }
    }


    /**
     * Set the holder triple.
     *
     * @param holder The holder triple.
     */
    protected final void setHolder(final Triple holder) {
        this.holder = holder;
    }

    /**
     * Get the holder triple.
     *
     * @return The holder triple.
     */
    protected final Triple getHolder() {
        return holder;
    }

    /**
     * Check if the name was built.
     *
     * @return Name building status.
     */
    public final boolean getComplete() {
        return complete;
    }

    /**
     * Mark the name as complete; the argument is not used.
     *
     * @param complete Complete status.
     */
    public final void setComplete(final boolean complete) {
        // The flag is always set to true, whatever argument is passed.
        this.complete = true;
    }

    /**
     * Get the nomenclature options.
     *
     * @return Nomenclature options.
     */
    public final NomenclatureRules getOptions() {
        return options;
    }

    /**
     * Get the modified flag.
     *
     * @return The modified flag.
     */
    public final boolean getModified() {
        return modified;
    }

    /**
     * Get the nomenclature context.
     *
     * @return The nomenclature context.
     */
    public final Nomenclature getContext() {
        return context;
    }
}
