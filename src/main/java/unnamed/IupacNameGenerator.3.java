package unnamed;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Core IUPAC substituent/parent name generator that turns selected atom chains and
 * functional group metadata into user-visible nomenclature fragments.
 */
public final class IupacNameGenerator {

	public static boolean verbose = false;

    /**
     * Raw list whose element type is not constrained by the declaration; nothing in this class
     * reads or writes it.
     */
    private ArrayList entries = new ArrayList<>();

    private final NomenclatureRules options = new NomenclatureRules();

	private boolean complete;

	private boolean dirty2;

    private boolean done;

	private Nomenclature context;
	
	/**
	 * Appends one chain's name fragment to out: optional prefix text, the stem, an "an" infix when
	 * needed, then each suffix group with its locants and multiplier, and finally a closing "e" if
	 * the name would otherwise end on a consonant. Child groups of a suffix are built separately
	 * and inserted at the very front of out, so out is not append-only.
	 */
	private void appendSubstituent(StringBuilder out, String stem, AtomChain ac, NameContext p)
	throws NomenclatureException {
        // A hyphen separates the prefix text from earlier text, but never doubles one that is
        // already there.
        if (p.prefixText != null && p.prefixText.length() > 0) {
            if (out.length() > 0 && out.charAt(out.length() - 1) != '-') {
                out.append('-');
            }
            out.append(p.prefixText);
        }
        // Set when the first suffix group's locant is decided before the stem is written; the
        // group loop then skips the locant step for that first group so it is not emitted twice.
        boolean firstLocantAlreadyProcessed = false;
        boolean showFirstLocant = true;
        int anLocation = -1;
        // check if the first locant of the first group must be omitted
        if (options.firstSuffixLocantPlacement.isEnabled() && !p.suffixGroups.isEmpty()
                && ac.getStem() == null && !p.noElision
                && !(ac.getPrefix() != null && ac.getPrefix().contains("-")) && stem.indexOf("-") == -1) {
            // Elision is only pre-computed when neither the stem nor the prefix contains a hyphen,
            // so the locant written here cannot end up inside a hyphenated stem.
            firstLocantAlreadyProcessed = true;
            FunctionalGroupNode group = p.suffixGroups.get(0);
            // The assignment is intended: the result is kept in showFirstLocant and reused by the
            // child-group loop to decide whether a trailing hyphen follows each child label.
            if ((showFirstLocant = shouldElide(group, ac, p))) {
                out.append(group.formatSequence(out.length() > 0 && out.charAt(out.length() - 1) != '-', true));
            }
        }
        boolean addBrackets = false;
        boolean typed = false;
        // A single suffix group with a type is enough to mark the name as typed; the rest of the
        // list is not scanned.
        for (FunctionalGroupNode group : p.suffixGroups) {
            if (group.getType() != null) {
                typed = true;
                break;
            }
        }
        // Brackets are only considered for saturated chains. For a typed suffix they are added
        // unless the prefix ends in "phenyl" and locantsAreImplied is not 0; ac.getPrefix() must
        // be non-null on that path, since endsWith is called on it directly.
        if (ac.isSaturated()) {
            if (typed && (!ac.getPrefix().endsWith("phenyl") || options.locantsAreImplied.getValue() == 0)) {
                addBrackets = true;
            } else if (options.locantsAreImplied.getValue() != 2 && !p.suffixGroups.isEmpty()) {
                addBrackets = true;
            }
        }
        if (addBrackets) {
            out.append('[');
        } else {
            // Without brackets, a stem that begins with a digit or '/' gets a hyphen after
            // existing text, so its leading locant does not run into the previous word. stem must
            // be non-empty here, because charAt(0) is read.
            if (out.length() > 0 && (Character.isDigit(stem.charAt(0)) || stem.charAt(0) == '/') && out.charAt(out.length() - 1) != '-') {
                out.append('-');
            }
        }
        out.append(stem.toString());
        // A floating typed first suffix turns the stem into a "yl" radical. p.ylUsed records this
        // so that no final "e" is added later, both in the typed-suffix branch and in the tail
        // check.
        if (!p.suffixGroups.isEmpty() && p.suffixGroups.get(0).getType() != null && p.suffixGroups.get(0).getType().isFloating()) {
            out.append("yl");
            p.ylUsed = true;
        } else {
            boolean addA = false;
            if (p.forceAn) {
                addA = true;
            } else if (ac.getLocantedBonds().isEmpty() && !ac.isSaturated()) {
                // The "an" infix is only considered when there are no locanted bonds and the chain
                // is not saturated. It then needs either allowAn or no hydrogen-bearing or charged
                // nodes; fused chains always get it, and other chains only get it without a prefix
                // or as a fused core.
                if (p.allowAn || ac.getNodesWithHydrogen().isEmpty() && ac.getChargedNodes().isEmpty()) {
                    if (ac.isFused()) {
                        addA = true;
                    } else if (!options.contractRadicalChainNames.isEnabled() || ac.getBond() == null) {
                        if (ac.getPrefix() == null || ac.isFusedCore()) {
                            addA = true;
                        }
                    }
                }
            }
            if (addA) {
                // Where "an" was written is remembered so the olate-to-oxide rewrite can remove
                // exactly those two characters later.
                anLocation = out.length();
                out.append("an");
            }
        }
        boolean first = true;
        boolean hasEn = false;
        for (FunctionalGroupNode group : p.suffixGroups) {
            int lastE = -1;
            // On the first group only, a stem that ends in "e]" records the position of that 'e'
            // so it can be dropped when a vowel-initial multiplier or label follows.
            if (first && out.charAt(out.length() - 1) == ']' && out.charAt(out.length() - 2) == 'e') {
                lastE = out.length() - 2;
            }

            if (!group.getChildren().isEmpty()) {
                StringBuilder substi = new StringBuilder();
                boolean showLocant = true;
                // A first child whose first member has no text carries no locant. A single such
                // child, or two of them on a locked chain, is written without locants.
                if (group.getChildren().get(0).getMembers().get(0).getText() == null) {
                    if (group.getChildren().size() == 1) {
                        showLocant = false;
                    } else {
                        if (ac.isLocked() && group.getChildren().size() == 2) {
                            showLocant = false;
                        }
                    }
                }
                // The children are sorted in place, so the order on the group changes for every
                // later reader, not just for this name.
                Collections.sort(group.getChildren());
                for (int f = 0; f < group.getChildren().size(); f++) {
                    FunctionalGroupNode g = group.getChildren().get(f);
                    if (showLocant) {
                        substi.append(g.formatSequence(false, true));
                    }
                    char[] brackets = IupacNames.chooseBrackets(g.getLabel(), options.onlyParenthesis.isEnabled());
                    boolean addBracket = false;
                    if (g.getMembers().size() > 1) {
                        // Multiplied child labels get a multiplier such as "di" followed by an 'a'
                        // when it ends in a consonant. Brackets are then used when the label
                        // splits into three or more pieces on "yl", meaning it contains "yl" at
                        // least twice.
                        substi.append(IupacNames.multiplicativePrefix(g.getMembers().size(), "di"));
                        if (!IupacNames.VOWELS.contains(substi.charAt(substi.length() - 1))) {

                            substi.append('a');
                        }
                        String[] substrings = g.getLabel().split("yl", -1);
                        addBracket = (substrings.length - 1) > 1;
                    } else {
                        String[] substrings = g.getLabel().split("-", -1);
                        // With a single member, a label with at least two hyphens is bracketed
                        // unless the parent's member text is a single space. group.getType() must
                        // be non-null here; a child list combined with a null type fails on this
                        // line.
                        if (substrings.length > 2 && !" ".equals(group.getType().getParent().getMembers())) {
                            addBracket = true;
                        }
                    }
                    if (addBracket) {
                        substi.append(brackets[0]);
                    }
                    substi.append(g.getLabel());
                    if (addBracket) {
                        substi.append(brackets[1]);
                    }
                    substi.append(group.getType().getParent().getMembers());
                    if (group.getType().getParent().getMembers().length() == 0) {
                        // A trailing hyphen is only added when the parent text is empty and either
                        // the first locant is shown or a later child follows and substi already
                        // contains a hyphen.
                        if (showFirstLocant || (f < group.getChildren().size() - 1 && substi.indexOf("-") != -1)) {
                            substi.append('-');
                        }
                    }
                }
                // The child prefixes are put at the very start of the whole name built so far, not
                // after the stem.
                out.insert(0, substi.toString());
            }

            if (group.getType() != null) {
                // A typed suffix gets an euphonic 'e' before a multiplied or consonant-initial
                // label, unless the chain is named or "yl" was used (keepFinalE overrides both).
                if (group.getMembers().size() > 1 || !IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                    if (p.keepFinalE || (!ac.isNamed() && !p.ylUsed)) {
                        out.append('e');
                    }
                }
            } else  {
                // For untyped multiplied floating groups, no letter is added after "yl", "ium", a
                // final vowel, or when a bracketed 'e' is already pending.
                if (out.lastIndexOf("yl") != out.length() - 2 &&
                    out.lastIndexOf("ium") != out.length() - 3 &&
                    group.getMembers().size() > 1 && !IupacNames.VOWELS.contains(out.charAt(out.length() - 1)) && lastE == -1) {
                    if (group.isFloating()) {
                        if (ac.isSaturated()) {
                            // On saturated chains the 'e' goes before the last ')' so it stays
                            // inside the bracketed part; it is appended only if there is no ')'.
                            int lastClose = out.lastIndexOf(")");
                            if (lastClose != -1) {
                                out.insert(lastClose, 'e');
                            } else {
                                out.append('e');
                            }
                        } else {
                            // && binds tighter than ||, so "yn" only counts after an "en" group
                            // has been seen, while "yl" labels and ION groups always take 'e';
                            // everything else takes 'a'.
                            if (hasEn && group.getLabel().startsWith("yn") || group.getLabel().startsWith("yl")
                             || group.getKind() == GroupKind.ION) {
                                out.append('e');
                            } else {
                                out.append('a');
                            }
                        }
                    }
                }
            }
            // This closes the bracket opened before the stem, right after the first group's
            // euphonic letter and before its locants.
            if (first && addBrackets) {
                out.append(']');
            }
            if (!(first && firstLocantAlreadyProcessed)) {
                showFirstLocant = shouldElide(group, ac, p);
                // A '%' in the label marks where the locant goes; it is filled in permanently on
                // the group, with an empty string when the locant is elided.
                if (group.getLabel().contains("%")) {
                    group.setLabel(group.getLabel().replace("%", (showFirstLocant ? group.formatSequence(false, true) : "")));
                } else {
                    if (showFirstLocant) {
                        out.append(group.formatSequence(true, true));
                    }
                }
            }
            boolean doubleName = false;
            // Multiplied floating groups use either a plain multiplier or, when bisNomenclature is
            // enabled and the label already starts with the multiplier or is exhausted, the plural
            // form with the suffix in brackets (doubleName).
            if (group.getMembers().size() > 1 && group.isFloating()) {
                String prefix = IupacNames.multiplicativePrefix(group.getMembers().size(), "di");
                boolean exhausted = false;
                if (group.getType() != null) {
                    // A label containing "~/" is treated the same as an exhausted type.
                    if (group.getType().isExhausted()) {
                        exhausted = true;
                    } else {
                        if (group.getLabel().contains("~/")) {
                            exhausted = true;
                        }
                    }
                }
                if (!options.bisNomenclature.isEnabled() || (!group.getLabel().startsWith(prefix) && !exhausted)) {
                    // A vowel-initial multiplier removes the pending 'e' recorded inside "e]".
                    if (lastE != -1 && IupacNames.VOWELS.contains(prefix.charAt(0))) {
                        out.deleteCharAt(lastE);
                    }
                    out.append(prefix);
                    // An 'a' is added after multipliers that do not end in 'i', unless a typed
                    // label begins with a vowel.
                    if (out.charAt(out.length() - 1) != 'i') {
                        if (!(group.getType() != null && IupacNames.VOWELS.contains(group.getLabel().charAt(0)))) {
                            out.append('a');
                        }
                    }
                } else {
                    if (exhausted) {
                        // With two members, the extra multiplier plus "yl" is skipped when the
                        // name already ends in "ene".
                        if (group.getMembers().size() > 2 || !out.toString().endsWith("ene")) {
                            out.append(prefix);
                            out.append("yl");
                        }
                    }
                    out.append(IupacNames.pluralMultiplier(group.getMembers().size()));
                    doubleName = true;
                }
            } else {
                if (lastE != -1 && IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                    out.deleteCharAt(lastE);
                }
            }
            StringBuilder suffix = new StringBuilder();
            if (options.suffixIsotopePlacement.isEnabled() && group.getSuffixPrefix() != null) {
                suffix.append(group.getSuffixPrefix());
            }
            // Any '%' placeholder that is still present is dropped from the printed label.
            String label = group.getLabel().replace("%", "");
            if (options.olateAsOxide.isEnabled() && group.getType() != null && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1
                    && group.getLabel().equals("olate")) {
                // "olate" becomes "oxide" only for these fixed stems and a single locant of 1, and
                // the "an" infix is removed first. The check only runs when that infix was
                // actually written.
                if (stem.equals("meth") || stem.equals("eth") || stem.equals("prop") || stem.equals("but") || stem.equals("benzen")) {
                    if(anLocation!=-1)
                        out.replace(anLocation, anLocation + 2, "");
                    label = "oxide";
                }
            }
            suffix.append(label);
            char[] brackets = null;
            if (doubleName) {
                // With doubleName, the whole suffix is wrapped in brackets chosen from its own
                // text.
                brackets = IupacNames.chooseBrackets(suffix.toString(), options.onlyParenthesis.isEnabled());
                out.append(brackets[0]);
            }
            out.append(suffix.toString());
            if (doubleName) {
                out.append(brackets[1]);
            }
            if (group.getMembers().size() > 1 && new AcylSubstituent().matches(group.getType())) {
                // For multiplied acyl substituents the multiplier goes at the start of the last
                // space-separated word.
                out.insert(out.lastIndexOf(" ") + 1, IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
            }
            first = false;
            if ("en".equals(group.getLabel())) {
                hasEn = true;
            }
        }
        
        
        // Tail check: chains with no bond, no ring, whose last suffix is untyped (or that have no
        // suffixes), which end on a consonant and whose prefix does not end in 'e', get a final
        // 'e'. On saturated chains it goes before a closing ')' unless the text already ends in
        // "e)".
        if(ac.getBond() == null) {
            // possible missing e
            if(!IupacNames.VOWELS.contains(out.charAt(out.length()-1))
            		&& ac.getRing()==null 
            		&& (p.suffixGroups.isEmpty() || p.suffixGroups.get(p.suffixGroups.size() - 1).getType() == null) 
            		&& (p.keepFinalE || (!ac.isNamed() && !p.ylUsed))
                    && (ac.getPrefix() == null || !ac.getPrefix().endsWith("e"))) {
                if (ac.isSaturated()) {
                    if (out.charAt(out.length() - 1) != ')') {
                        out.append('e');
                    } else {
                        String last = out.substring(out.length() - 2, out.length());
                        if (!last.equals("e)")) {
                            out.insert(out.length() - 1, 'e');
                        }
                    }
                } else {
                    out.append('e');
                }
            }
        }
        
        // A ')' without any '(' is balanced by putting '(' at the very start of the name.
        if (out.indexOf("(") == -1 && out.indexOf(")") != -1) {
            out.insert(0, '(');
        }
		
	}

    /**
     * Returns true when the first locant of group should be printed, and false when it may be left
     * implied. Despite the name, true means "show". locantsAreImplied 0 always shows it; 1 uses a
     * weighted count of all locant-bearing features; any other value uses the structural rules in
     * the outer else branch.
     */
    private boolean shouldElide(FunctionalGroupNode group, AtomChain ac, NameContext p) throws NomenclatureException {
        boolean showFirstLocant = true;
        if (options.locantsAreImplied.getValue() == 0) {
        } else {
            if (options.locantsAreImplied.getValue() == 1) {
                // sum counts every feature that would need its own locant, including prefix
                // members and typed suffix members. Hydrogens 1, one bond, and a single prefix
                // member gives 3, for example.
                int sum = 0;
                sum += ac.getNodesWithHydrogen().size();
                sum += ac.getLocantedBonds().size();
                sum += ac.getChargedNodes().size();
                sum += ac.getAnnotatedNodes().size();
                sum += (ac.getBond() == null) ? 0 : 1;
                for (FunctionalGroupNode node : p.prefixGroups) {
                    sum += node.getMembers().size();
                }
                for (FunctionalGroupNode node : p.suffixGroups) {
                    if (node.getType() != null) {
                        sum += node.getMembers().size();
                    }
                }
                // When the first atom is in a ring and the chain is neither an unsaturated
                // unprefixed core nor benzene, the locant is always kept.
                if (!(ac.get(0).getOrigin().getRings().isEmpty()
                        || (ac.getPrefix() == null || ac.isFusedCore() || ac.getPrefix().equals("benzen")) && ac.getStem() == null && !ac.isSaturated())) {
                    showFirstLocant = true;
                } else {
                    boolean allSame = true;
                    Locant one = new Locant(1);
                    // A locant can only be implied when every member is locant 1.
                    for (Locant loc : group.getMembers()) {
                        if (!loc.equals(one)) {
                            allSame = false;
                            break;
                        }
                    }
                    if (allSame) {
                        if (ac.size() == 1) {
                            showFirstLocant = false;
                        } else {
                            if (group.getKind() == GroupKind.RADICAL && p.suffixGroups.size() == 1 && ((ac.getBond() != null && ac.getBond().getBond().equals(BondType2.SINGLE)) || (ac.getBond() == null && group.getMembers().size() == 1))) {
                                showFirstLocant = false;
                            } else {
                                if (sum == 1 && (ac.size() == 2 && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol()) || ac.isFusedCore() || "benzen".equals(ac.getPrefix()))) {
                                    showFirstLocant = false;
                                } else {
                                    showFirstLocant = true;
                                }
                            }
                        }
                    } else {
                        showFirstLocant = true;
                    }
                    // A lone untyped unsaturation on a small chain drops its locant only when the
                    // chain has a single element whose group number is between 13 and 16.
                    if (showFirstLocant && group.getKind() == GroupKind.UNSATURATION && group.getType() == null && (sum == 1 || (ac.size() == 2 && !ac.isLocked())) && (!(ac.isFusedCore() || ac.size() > 3) || (ac.isFusedCore() && group.getMembers().size() == 1 && (ac.getPrefix() == null || ac.getPrefix().startsWith("cyclo"))))) {
                        if (ac.getElements().size() == 1 && GeomUtils.isBetween(ac.getElements().get(0).getGroupNumber(), 13, 16)) {
                            showFirstLocant = false;
                        }
                    }
                    if (showFirstLocant && group.getType() != null && ac.isLocked()) {
                        boolean onlyCarbon = true;
                        for (Locant loc : group.getMembers()) {
                            for (ResultNode n : ac) {
                                // Every atom whose group equals a member locant must be carbon; a
                                // single heteroatom keeps the locant.
                                if (n.getGroup().equals(loc)) {
                                    if (!n.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
                                        onlyCarbon = false;
                                    }
                                }
                            }
                        }
                        boolean aryl = !ac.getSubstituentGroups().isEmpty() && (ac.getPrefix() == null || ac.isAromatic());
                        if (onlyCarbon && (!aryl && group.getMembers().size() == 1 && group.getAttachments().get(0).getFirst() == ac.get(0).getOrigin() || group.getMembers().size() == 2)) {
                            showFirstLocant = false;
                        }
                    }
                    if (showFirstLocant && p.prefixGroups.size() + p.suffixGroups.size() == 1) {
                        boolean terminal = true;
                        for (ResultNode res : ac) {
                            Atom2 atom = res.getOrigin();
                            // iupac_numH is read as a String property and parsed; a non-numeric
                            // value throws NumberFormatException. The chain counts as terminal
                            // only if every atom is hydrogen-free and carries the group.
                            boolean hasHydrogen = atom.getProperties().containsKey("iupac_numH") && Integer.parseInt((String) atom.getProperties().get("iupac_numH")) > 0;
                            boolean contains = group.getMembers().contains(ac.indexOfAtom(res));
                            if (!hasHydrogen && contains) {
                            } else {
                                terminal = false;
                                break;
                            }
                        }
                        if (terminal && group.getMembers().size() == ac.size()) {
                            showFirstLocant = false;
                        }
                    }
                }
            } else {
                if (!ac.isHeteroCyclic()) {
                    if (ac.size() == 1 || ac.size() == 2 && p.simple) {
                        showFirstLocant = false;
                    } else {
                        if (ac.getStem() != null || ac.isSaturated() || (ac.getPrefix() != null && ac.getPrefix().contains("spiro"))) {
                            showFirstLocant = true;
                        } else {
                            if (group.getType() == null && group.getKind() == GroupKind.UNSATURATION && ac.size() == 2 && !ac.isLocked()) {
                                showFirstLocant = false;
                            } else {
                                if (ac.getBond() != null && group.getType() == null && group.getKind() == GroupKind.ION && ac.size() == 2 && !ac.isLocked() && group.getLabel().equals("id") && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                    showFirstLocant = false;
                                } else {
                                    if (ac.getBond() == null) {
                                        if (group.getType() == null) {
                                            // allow is the number of suffix groups that can still
                                            // share an implied locant: 1, plus 1 for a two-atom
                                            // unlocked unsaturation or a simple single-member ion,
                                            // plus each later sealed suffix. Two sealed extras
                                            // gives 3, for example.
                                            int allow = 1;
                                            if (group.getType() == null && group.getKind() == GroupKind.UNSATURATION && ac.size() == 2 && !ac.isLocked()) {
                                                allow++;
                                            } else {
                                                if (!(group.getType() != null || !ac.getNodesWithHydrogen().isEmpty() || group.getKind() != GroupKind.ION || ac.size() != 2 || ac.isLocked() || group.getMembers().size() != 1)) {
                                                    allow++;
                                                }
                                            }
                                            for (int i = 1; i < p.suffixGroups.size(); i++) {
                                                if (p.suffixGroups.get(i).isSealed()) {
                                                    allow++;
                                                }
                                            }
                                            boolean fullFunctional = false;
                                            if (p.suffixGroups.size() <= allow) {
                                                fullFunctional = true;
                                            }
                                            if (fullFunctional) {
                                                switch (group.getKind()) {
                                                    case RADICAL:
                                                        if (group.getMembers().size() == 1) {
                                                            if (!(p.radicalBlocked) && (ac.getPrefix() == null || ac.isFusedCore())) {
                                                                if (!ac.get(0).getOrigin().getRings().isEmpty()) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else {
                                                                    if (group.getMembers().get(0).getValue() == 1 && (ac.getAffix() == null || ac.size() <= 2)) {
                                                                        showFirstLocant = false;
                                                                        break;
                                                                    }
                                                                    // This branch has no break, so the switch continues
                                                                    // to the break after the inner if.
                                                                    if (ac.getAffix() != null && ac.countSpecialAtoms() == 0) {
                                                                        showFirstLocant = false;

                                                                    }
                                                                }
                                                            } else {
                                                                if ("benzen".equals(ac.getPrefix()) || "mesitylen".equals(ac.getPrefix()) || p.prefixText != null) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else {
                                                                    if (ac.size() == 2 && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol())) {
                                                                        showFirstLocant = false;
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (group.getMembers().size() == 2 && p.prefixText != null) {
                                                                showFirstLocant = false;
                                                            }
                                                        }
                                                        break;
                                                    case ION:
                                                        if (group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                            if (!ac.get(0).getOrigin().getProperties().containsKey("iupac_template")) {
                                                                if (ac.size() == 2 && p.prefixGroups.isEmpty() && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol())) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else if (group.getMembers().size() == 1 && "benzen".equals(ac.getPrefix())) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    case UNSATURATION:
                                                        if (!(p.radicalBlocked && ac.getAffix() == null) && group.getMembers().size() == 1 && (ac.getPrefix() == null || ac.isFusedCore())) {
                                                            if (ac.get(0).getOrigin().getRings().isEmpty()) {
                                                                if (ac.size() == 3) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                }
                                                            } else {
                                                                showFirstLocant = false;
                                                                break;
                                                            }
                                                        } else {
                                                            if (group.getMembers().size() >= ac.size() - 1) {
                                                                showFirstLocant = false;
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                }
                                            } else {
                                                if (group.getKind() == GroupKind.RADICAL && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                    if (!ac.getLocantedBonds().isEmpty() && ac.get(0).getOrigin().getRings().isEmpty()) {
                                                        showFirstLocant = false;
                                                    }
                                                }
                                            }
                                        } else {
                                            if (ac.isLocked()) {
                                                showFirstLocant = false;
                                            } else {
                                                if (group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                    if (!ac.get(0).getOrigin().getProperties().containsKey("iupac_template")) {
                                                        if (ac.get(0).getOrigin().getRings().isEmpty()) {
                                                            boolean allone = false;
                                                            for (FunctionalGroupNode grou : p.prefixGroups) {
                                                                // Only the first member of each prefix group is
                                                                // inspected, so every prefix group must have at
                                                                // least one member.
                                                                if (grou.getMembers().get(0).getValue() == 1) {
                                                                    allone = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (!p.prefixGroups.isEmpty() && allone || ac.size() >= 3) {
                                                                if (ac.getAffix() != null && ac.countSpecialAtoms() == 0) {
                                                                    showFirstLocant = false;
                                                                }
                                                            } else {
                                                                showFirstLocant = false;
                                                            }
                                                        } else if (p.suffixGroups.size() == 1 && ac.isFusedCore() || "benzen".equals(ac.getPrefix())) {
                                                            showFirstLocant = false;
                                                        } else if (p.prefixText != null) {
                                                            showFirstLocant = false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (ac.isFusedCore() && p.suffixGroups.size() == 1 && group.getKind() == GroupKind.RADICAL) {
                                            showFirstLocant = false;
                                        } else {
                                            showFirstLocant = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showFirstLocant = true;
                }
            }
        }
        return showFirstLocant;
    }

    /**
     * Applies trivial-name dictionaries, a "methylidene"/"methylidyne" element rewrite, fragment
     * replacements and ring-ending contractions to out in place. Callers read the result from out,
     * because this method always returns null.
     */
    private String applyEndingRules(StringBuilder out, AtomChain ac, NameContext p) throws NomenclatureException {
		String str = out.toString();
		
        // A ring with hydrogen-bearing nodes whose name ends in 'y' gets an 'l' appended last,
        // including after a dictionary hit.
        boolean endAddl = ac.getRing()!=null && !ac.getNodesWithHydrogen().isEmpty()
                && out.charAt(out.length()-1) == 'y';
		if (options.nonSystematicNames.isEnabled()) {
			if (ac.getBond() != null || (ac.getBond()==null && !ac.getNodesWithHydrogen().isEmpty())) {
                HashMap<String, String> dict = options.nonSystematicDictionary.isEnabled()
                        ? ChemicalNameTables.substituentNames
                        : ChemicalNameTables.trivialNames;
				if (dict.containsKey(str)) {
					return dict.get(str) + (endAddl ? "l" : "");
				}
				boolean m = str.endsWith("methylidene");
				boolean m2 = str.endsWith("methylidyne");
                // "methylidene" and "methylidyne" are each 11 characters long, which is why
                // exactly 11 characters are deleted when the atom is renamed.
                if (options.ringNameRule.isEnabled() && ac.size() == 1 && ac.getBond() == null && (m || m2)) {
					ResultNode res = ac.get(0);
					Atom2 a = res.getOrigin();
					int sizeOfRadical =
						a.getBonds().size()
						+ a.getImplicitHydrogens()
						- (ac.getBond() == null ? 0 : 1);
					// methylidyne needs one neighbour or hydrogen, and methylidene needs two; the
					// bond-order limits are 3 and 2 respectively when a bond exists.
					int condition = m2 ? 1 : 2, condition2 = m2 ? 3 : 2; 
					if (sizeOfRadical == condition
						&& a.getBondOrderSum() <= condition + (ac.getBond() == null ? 0 : condition2)) {
						boolean perfect = true;
						outer:
						for (AtomChain ac2 : ac.get(0).getChildren()) {
							for (ResultNode res2 : ac2) {
								if (!res2.getChildren().isEmpty()) {
									perfect = false;
									break outer;
								}
								Atom2 a2 = res2.getOrigin();
								// Child carbons are only accepted when they belong to cyano,
								// isocyano, cyanato or isocyanato groups; anything else, or any
								// nested child, keeps the methyl form.
								if (a2 != a) {
									if (a2.getSymbol().equals(Element2.CARBON.getSymbol())) {
										Pair pair = (Pair) context.getAtomGroups().get(a2);
										if (pair != null) {
											FunctionalGroup fg = (FunctionalGroup) pair.getFirst();
											if (!(fg.getClass() == CyanoGroup.class
												|| fg.getClass() == IsocyanoGroup.class
												|| new CyanatoSubstituent().matches(fg)
												|| new IsocyanatoSubstituent().matches(fg))) {
												perfect = false;
												break outer;
											}
										} else {
											perfect = false;
											break outer;
										}
									}
								}
							}
						}
						if (perfect) {
							out.delete(out.length() - 11, out.length());
							String variants = ElementUtil.nameOf(ElementRegistry.bySymbol.get(a.getSymbol()));
                            // The last three characters of the element name are removed before
                            // "ene" or "yne" is added, and the middle letter comes from the
                            // radical count: 2 gives 'e', anything else gives 'y'.
                            variants = variants.substring(0, variants.length() - 3);
							out.append(variants);
							out.append(a.getRadicalCount() == 2 ? 'e' : 'y');
							out.append("ne");
							str = out.toString();
						}
					}
				}
                Pair<String, String> rule = null;
                if (options.nonSystematicDictionary.isEnabled()) {
                    for (Pair<String, String> n : ChemicalNameTables.fragmentReplacements) {
                        // The longest matching suffix wins, so a shorter rule cannot replace part
                        // of a longer match.
                        if (str.endsWith(n.getFirst()) && (rule == null || rule.getFirst().length() < n.getFirst().length())) {
                            rule = n;
                        }
                    }
                }
                if (rule != null) {
                    // When a carbonyl-containing fragment is replaced by text without "carbonyl",
                    // a single unprefixed acyclic prefix chain is renamed: its infix is removed
                    // from the front and its full name is inserted instead.
                    if (rule.getFirst().contains("carbonyl") && !rule.getSecond().contains("carbonyl") && p.prefixGroups.size() == 1) {
                        AtomChain ac2 = p.prefixGroups.get(0).getChains().get(0);
                        if (ac2.getPrefix() == null && ac2.get(0).getOrigin().getRings().isEmpty()) {
                            out.delete(0, ac2.getInfix().length());
                            ac2.finalizeLocants(true);
                            out.insert(0, buildName(ac2, true, null));
                        }
                    }
					out.delete(out.length() - rule.getFirst().length(),
							   out.length());
					// A hyphenated rule removes one trailing hyphen so the replacement does not
					// double it.
					if (rule.getFirst().contains("-") && out.length() > 0
							&& out.charAt(out.length() - 1) == '-') {
						out.delete(out.length() - 1, out.length());
					}
					out.append(rule.getSecond());
					str = out.toString();
				}
			}
		}
		if (endAddl) {
			out.append('l');
			str = out.toString();
		}
        if (options.collapseNitroKetoneRingNames.isEnabled() && ac.getBond() == null) {
            if (str.endsWith("idinone") || str.endsWith("olinone")) {
                // Removes "in" from "idinone" or "olinone" endings, for example "...idinone"
                // becomes "...idone".
                out.delete(out.length() - 5, out.length() - 3);
            } else if (str.matches("^.*idin-[0-9]-one$") || str.matches("^.*olin-[0-9]-one$")) {
                String substring = out.substring(0, out.length() - 6);
                if (!(substring.endsWith("pyrrolin") || substring.endsWith("imidazolin") || substring.endsWith("pyrazolin"))) {
                    // In the locanted form, for example "...idin-2-one", the "in" before "-2-one"
                    // is dropped, except for pyrroline, imidazoline and pyrazoline stems.
                    out.delete(out.length() - 8, out.length() - 6);
                }
            }
        }
		return null;
	}

	
}
