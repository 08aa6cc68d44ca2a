package unnamed;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class NamingContext {
    public static boolean verbose =
        false;

    private ArrayList entries = new ArrayList();

    private final NamingOptions options =
        new NamingOptions();

    private boolean dirty2;

    private ChainNamer context;

    private boolean done;

    private AtomPair holder =
        null;

    /**
     * Merges branches into existing tokens by label and attachment, else makes a new token; every
     * branch adds one locant and one annotation to its token.
     */
    private void addSubstituents(Chain chain, NamingContext2 ctx) throws NomenclatureException {
        RingSystem2 ring = chain.getRing();
        for (int i = 0; i < chain.size(); i++) {
            ChainAtom chainAtom = (ChainAtom) chain.get(i);
            ArrayList subs = chainAtom.getChildren();
            for (Iterator branchIt = subs.iterator(); branchIt.hasNext();) {
                Chain branch = (Chain) branchIt.next();
                StripTokens token = null;
                RingSystem2 branchRing = branch.getRing();
                String infix = branch.getInfix();
                // Drop a marker of the form "x_" or "x_-" in front of the infix
                if (options.exoStereodescriptorPlacement.isEnabled() && infix.length() > 3 && infix.charAt(1) == '_') {
                    int skip = infix.charAt(2) == '-' ? 3 : 2;
                    infix = infix.substring(skip);
                }
                boolean boolean_baz_bla = false;
                // An oxygen attached from an "iupac_template" atom turns a "carbazic acid" prefix
                // into "carbazate"; either way the token is marked rooted.
                if (chain.getPrefix() != null && chainAtom.getOrigin().getProperties().containsKey("iupac_template")) {
                    if ("carbazic acid".equals(chain.getPrefix()) && chainAtom.getOrigin().getSymbol().equals(Element2.OXYGEN.getSymbol())) {
                        chain.setPrefix("carbazate");
                        boolean_baz_bla = true;
                    } else if ("carbazate".equals(chain.getPrefix())) {
                        boolean_baz_bla = true;
                    }
                }
                // Look for an existing substituent token this branch can be merged into
                boolean found = false;
                for (Iterator tokenIt = ctx.substituents.iterator(); tokenIt.hasNext();) {
                    StripTokens s = (StripTokens) tokenIt.next();
                    AtomPair pair = (AtomPair) s.getAttachments().get(0);
                    if (s.getLabel().equals(infix)) {
                        // On a simple ring any label match merges; otherwise the attachment
                        // element must agree, or both atoms must be template atoms, or the acyclic
                        // case must allow groups.
                        if (ring == null || !ring.isSimple()) {
                            if (((Atom2) pair.getFirst()).getSymbol().equals(chainAtom.getOrigin().getSymbol())) {
                                found = true;
                            } else if ((((Atom2) pair.getFirst()).getProperties().containsKey("iupac_template") && chainAtom.getOrigin().getProperties().containsKey("iupac_template")) || ((ring == null && chainAtom.getOrigin().getRings().isEmpty() && !chain.buildSubstituentGroups().isEmpty()))) {
                                found = true;
                            }
                        } else {
                            found = true;
                        }
                    } else if (branchRing != null && branchRing.getDefinition() != null) {
                        // For defined rings the bond's two elements must match in either
                        // direction.
                        if (branchRing.isSameGroup(s.getType()) && ((((Atom2) pair.getFirst()).getSymbol().equals(branch.getBond().getAtom1().getSymbol()) && ((Atom2) pair.getThird()).getSymbol().equals(branch.getBond().getAtom2().getSymbol())) || (((Atom2) pair.getFirst()).getSymbol().equals(branch.getBond().getAtom2().getSymbol()) && ((Atom2) pair.getThird()).getSymbol().equals(branch.getBond().getAtom1().getSymbol())))) {
                            found = true;
                        }
                    }
                    if (found) {
                        token = s;
                        break;
                    }
                }
                if (token == null) {
                    token = new StripTokens(infix, branchRing);
                    if (!branch.getAnnotatedNodes().isEmpty()) {
                        token.setAlias(buildSubstituentName(branch, ctx, false));
                    }
                    // Rank counts atoms plus new ring bonds.
                    token.setRank(branch.size() + branch.countNewBonds());
                    token.setCyclic(branch.countNewBonds() > 0);
                    token.setUnknownLinkage(branch.getAffix() != null);
                    token.addAttachment(new AtomPair(chainAtom.getOrigin(), branch.getBond(), branch.getBond().getOtherAtom(chainAtom.getOrigin())));
                    if ((token.getType() != null || token.isUnknownLinkage()) && branch.countNewBonds() > 0) {
                        boolean allowed = true;
                        // Cyclic tokens of the matched group type are flagged only when the label
                        // holds "yl".
                        if (token.getType() != null && token.getType().matches(new GroupPattern()) && !token.getLabel().contains("yl")) {
                            allowed = false;
                        }
                        token.setFlagged(allowed);
                    }
                    if (branch.getStereoFlag() != null && branch.getStereoFlag().booleanValue()) {
                        token.setFlagged(true);
                    }
                    ctx.substituents.add(token);
                }
                if (boolean_baz_bla) {
                    token.markRooted(true);
                }
                if (branchRing != null && branchRing.getDefinition() != null) {
                    for (Iterator atomIt = branch.iterator(); atomIt.hasNext();) {
                        ChainAtom l = (ChainAtom) atomIt.next();
                        ArrayList children = l.getChildren();
                        for (Iterator partIt = children.iterator(); partIt.hasNext();) {
                            Chain part = (Chain) partIt.next();
                            String partName = part.getInfix();
                            StripTokens existing = null;
                            for (Iterator childTokenIt = token.getChildren().iterator(); childTokenIt.hasNext();) {
                                StripTokens s = (StripTokens) childTokenIt.next();
                                if (s.getLabel().equals(partName)) {
                                    existing = s;
                                    break;
                                }
                            }
                            if (existing == null) {
                                existing = new StripTokens(partName, null);
                                token.getChildren().add(existing);
                            }
                            Locant location = chain.locantOf(chainAtom);
                            // Bridge ring members are located by element symbol, not by chain
                            // locant.
                            if (branchRing.getDefinition().isBridge()) {
                                location = new Locant("/" + l.getOrigin().getSymbol() + "~/");
                            }
                            existing.getMembers().add(location);
                        }
                    }
                }
                Locant location = chain.locantOf(chainAtom);
                String sym;
                // Heteroatoms in polycyclic rings are located by their element symbol
                if (chain.getRing() != null && chain.getRing().isPolycyclic() && !(sym = chainAtom.getOrigin().getSymbol()).equals(Element2.CARBON.getSymbol())) {
                    boolean foundAnother = false;
                    // A lone ring atom, or one with another atom of a different element, gets its
                    // element symbol as locant.
                    if (chain.size() == 1) {
                        foundAnother = true;
                    } else {
                        for (Iterator ringAtomIt = chain.iterator(); ringAtomIt.hasNext();) {
                            ChainAtom a = (ChainAtom) ringAtomIt.next();
                            if (a != chainAtom && !a.getOrigin().getSymbol().equals(sym)) {
                                foundAnother = true;
                                break;
                            }
                        }
                    }
                    if (foundAnother) {
                        location = new Locant("/" + sym + "~/");
                    }
                }
                token.getMembers().add(location);
                token.getAnnotations().add(branch);
            }
        }
    }

    private void appendHydrogenation(StringBuilder ret, Chain chain, NamingContext2 hantzsch) throws NomenclatureException {
        // The three output lists are cleared first so a repeat call does not pile up results;
        // pending is kept as the input.
        chain.getLists().getRemaining().clear();
        chain.getLists().getCarriers().clear();
        chain.getLists().getChosen().clear();
        // A highlighted chain linked by a double bond needs its attachment atom among the pending
        // locants; the check avoids adding it twice.
        if (chain.getBond() != null && chain.isHighlighted() && chain.getBond().getOrder().getOrderValue() == BondType.DOUBLE.getOrderValue()) {
            Atom2 p = null;
            Bond edge = chain.getBond();
            if (chain.containsAtom(edge.getAtom1())) {
                p = edge.getAtom1();
            } else {
                p = edge.getAtom2();
            }
            Locant l = chain.locantOf(p);
            if (!chain.getLists().getPending().contains(l)) {
                chain.getLists().getPending().add(l);
            }
        }
        // With no pending locants nothing is written and the output lists stay empty.
        if (chain.getLists().getPending().isEmpty()) {
            return;
        }
        PathFinder pf = new PathFinder();
        pf.setMaxDepth(7);
        // Pending must be sorted before grouping so each prime group, and the leftovers, keep
        // ascending order.
        Collections.sort(chain.getLists().getPending());
        // By default half the chain atoms are taken as needed double bonds; a matching named ring
        // overrides this with its stored size.
        int minimumDoubleBonds = chain.size() / 2;
        for (Iterator ruleIt = RingNameTable.rules.iterator(); ruleIt.hasNext();) {
            NamedRing r = (NamedRing) ruleIt.next();
            if (r.getName().equals(chain.getPrefix())) {
                minimumDoubleBonds = r.getSize();
                break;
            }
        }
        int internalDoubleBondCount = 0;
        for (int i = 1; i < chain.size(); i++) {
            Atom2 last = ((ChainAtom) chain.get(i - 1)).getOrigin();
            Atom2 current = ((ChainAtom) chain.get(i)).getOrigin();
            for (Iterator bondIt = last.getBonds().iterator(); bondIt.hasNext();) {
                Bond b = (Bond) bondIt.next();
                if (b.getOrder().getOrderValue() == 2.0f || (b.getProperties().containsKey("iupac_bondOrder") && Integer.parseInt((String) b.getProperties().get("iupac_bondOrder")) == 2)) {
                    Atom2 other = b.getOtherAtom(last);
                    if (chain.containsAtom(other)) {
                        if (other == current) {
                            internalDoubleBondCount++;
                        } else {
                            // A double bond to a non-adjacent chain atom is counted only from its
                            // lower index, so each such bond is counted once.
                            int index = chain.indexOfAtom(other) + 1;
                            if (index > i) {
                                internalDoubleBondCount++;
                            }
                        }
                    }
                }
            }
        }
        // May be zero or negative; then no optional hydro locants are gathered in the first pass.
        int remainingDoubleBond = minimumDoubleBonds - internalDoubleBondCount;
        ArrayList reserved = new ArrayList();
        for (Iterator prefixIt = hantzsch.prefixes.iterator(); prefixIt.hasNext();) {
            StripTokens s = (StripTokens) prefixIt.next();
            for (Iterator memberIt = s.getMembers().iterator(); memberIt.hasNext();) {
                Locant hPrefixWithLocants = (Locant) memberIt.next();
                if (!reserved.contains(hPrefixWithLocants)) {
                    reserved.add(hPrefixWithLocants);
                }
            }
        }
        // Group the pending locants by their number of primes
        ArrayList alternatives = new ArrayList();
        for (Iterator pendingIt = chain.getLists().getPending().iterator(); pendingIt.hasNext();) {
            Locant loc = (Locant) pendingIt.next();
            ArrayList equal = null;
            for (Iterator groupIt = alternatives.iterator(); groupIt.hasNext();) {
                ArrayList list = (ArrayList) groupIt.next();
                if (((Locant) list.get(0)).getPrimes() == loc.getPrimes()) {
                    equal = list;
                    break;
                }
            }
            if (equal == null) {
                equal = new ArrayList();
                alternatives.add(equal);
            }
            equal.add(loc);
        }
        StripTokens hPrefix = new StripTokens("hydro", null);
        boolean implied = false;
        ArrayList leftovers = new ArrayList();
        for (Iterator alternativeIt = alternatives.iterator(); alternativeIt.hasNext();) {
            ArrayList alternatives2 = (ArrayList) alternativeIt.next();
            ArrayList optional = new ArrayList();
            if (remainingDoubleBond > 0 && alternatives2.size() > 1) {
                // Walked from the end so the later locants of each prime group are tested first;
                // reserved locants are never made optional.
                for (int j = alternatives2.size() - 1; j >= 0; j--) {
                    Locant current = (Locant) alternatives2.get(j);
                    if (!reserved.contains(current)) {
                        Atom2 o = chain.nodeByLocant(current).getOrigin();
                        boolean isValid = false;
                        for (int k = 0; k < alternatives2.size(); k++) {
                            if (k != j) {
                                Locant l2 = (Locant) alternatives2.get(k);
                                if (!reserved.contains(l2)) {
                                    Atom2 other = chain.nodeByLocant(l2).getOrigin();
                                    ArrayList paths = pf.findAllPaths(o, other);
                                    for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                        ArrayList path = (ArrayList) pathIt.next();
                                        // An even path length, counting atoms, means the two atoms
                                        // can be joined by alternating bonds, so the pair can
                                        // carry one hydro pair.
                                        if (path.size() % 2 == 0) {
                                            isValid = true;
                                            break;
                                        }
                                    }
                                    if (isValid) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (isValid) {
                            optional.add(current);
                        }
                    }
                }
            }
            ArrayList fixedLocants = new ArrayList();
            for (Iterator fixedIt = hantzsch.prefixes.iterator(); fixedIt.hasNext();) {
                StripTokens s = (StripTokens) fixedIt.next();
                if (s.getType() != null || s.getKind() == SubstituentType.RADICAL) {
                    fixedLocants.addAll(s.getMembers());
                }
            }
            // The even part of optional is subtracted; e.g. 5 alternatives with 3 optional gives 5
            // - 2 = 3.
            int implicitHPossible = alternatives2.size() - optional.size() / 2 * 2;
            if (((Integer) options.definedAddedIndicatedHydrogens.getValue()).intValue() != 0 && !alternatives2.isEmpty()) {
                for (Iterator addedIt = hantzsch.prefixes.iterator(); addedIt.hasNext();) {
                    StripTokens h = (StripTokens) addedIt.next();
                    if (!h.getLabel().equals("ium")) {
                        if (((Integer) options.definedAddedIndicatedHydrogens.getValue()).intValue() == 2 || new SubstituentFilter().matches(h.getType())) {
                            StripTokens hPrefixWithLocants = new StripTokens("H", null);
                            boolean leftoverInserted = false;
                            for (int j = h.getMembers().size() - 1; j >= 0 && !alternatives2.isEmpty(); j--) {
                                Locant current = (Locant) h.getMembers().get(j);
                                Atom2 o = chain.nodeByLocant(current).getOrigin();
                                Locant best = null;
                                for (int k = 0; k < alternatives2.size(); k++) {
                                    Locant candidate = (Locant) alternatives2.get(k);
                                    // While optional has an even count its locants are kept for
                                    // hydro pairs and are not offered as added-hydrogen partners.
                                    if (!candidate.equals(current) && !hPrefixWithLocants.getMembers().contains(candidate) && (optional.size() % 2 == 1 || !optional.contains(candidate))) {
                                        Atom2 other = chain.nodeByLocant(candidate).getOrigin();
                                        boolean connected = false;
                                        for (Iterator pathIt = pf.findAllPaths(o, other).iterator(); pathIt.hasNext();) {
                                            ArrayList path = (ArrayList) pathIt.next();
                                            if (path.size() % 2 == 0) {
                                                connected = true;
                                                break;
                                            }
                                        }
                                        if (connected) {
                                            if (best == null) {
                                                best = candidate;
                                            } else {
                                                int bestHasPrime = 0;
                                                int candidateHasPrime = 0;
                                                if (reserved.contains(candidate)) {
                                                    candidateHasPrime = 1;
                                                }
                                                if (reserved.contains(best)) {
                                                    bestHasPrime = 1;
                                                }
                                                // A candidate replaces best when both have the same
                                                // reserved status and it has the lower locant, or
                                                // when best is reserved and it is not; unreserved
                                                // locants are preferred.
                                                if ((bestHasPrime == candidateHasPrime && best.compareLocant(candidate) > 0) || (bestHasPrime != 0 && candidateHasPrime == 0)) {
                                                    best = candidate;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (best != null) {
                                    if (!optional.contains(best)) {
                                        hPrefixWithLocants.getMembers().add(best);
                                    } else if (optional.size() % 2 == 1 && !leftoverInserted) {
                                        hPrefixWithLocants.getMembers().add(best);
                                        leftoverInserted = true;
                                    }
                                }
                            }
                            // Added-hydrogen locants that fall on the prefix's own locants cancel
                            // two at a time, walking from the highest; an odd one is left in
                            // place.
                            if (h.getMembers().size() > 1 && hPrefixWithLocants.getMembers().size() > 1 && (h.getType() != null || h.getKind() == SubstituentType.RADICAL)) {
                                Collections.sort(hPrefixWithLocants.getMembers());
                                Locant leftover = null;
                                for (int j = hPrefixWithLocants.getMembers().size() - 1; j >= 0; j--) {
                                    Locant current = (Locant) hPrefixWithLocants.getMembers().get(j);
                                    if (h.getMembers().contains(current)) {
                                        if (leftover == null) {
                                            leftover = current;
                                        } else {
                                            hPrefixWithLocants.getMembers().remove(j);
                                            hPrefixWithLocants.getMembers().remove(leftover);
                                            alternatives2.remove(current);
                                            alternatives2.remove(leftover);
                                            leftover = null;
                                        }
                                    }
                                }
                            }
                            // The H prefix is attached only when it does not use up every reserved
                            // locant; its locants and as many matching pending locants leave
                            // alternatives2.
                            if (implicitHPossible != reserved.size() && !hPrefixWithLocants.getMembers().isEmpty()) {
                                alternatives2.removeAll(hPrefixWithLocants.getMembers());
                                h.setParent(hPrefixWithLocants);
                                implied = true;
                                int removed = 0;
                                for (int k = alternatives2.size() - 1; k >= 0; k--) {
                                    Locant attached = (Locant) alternatives2.get(k);
                                    if (h.getMembers().contains(attached)) {
                                        removed++;
                                        alternatives2.remove(k);
                                        if (removed >= hPrefixWithLocants.getMembers().size()) {
                                            break;
                                        }
                                    }
                                }
                                optional.removeAll(hPrefixWithLocants.getMembers());
                            }
                        }
                    }
                }
            }
            if (!alternatives2.isEmpty()) {
                for (int j = alternatives2.size() - 1; j >= 0; j--) {
                    Locant current = (Locant) alternatives2.get(j);
                    if (!optional.contains(current)) {
                        Atom2 o = chain.nodeByLocant(current).getOrigin();
                        boolean isValid = false;
                        for (int k = 0; k < alternatives2.size(); k++) {
                            if (k != j) {
                                Locant l2 = (Locant) alternatives2.get(k);
                                Atom2 other = chain.nodeByLocant(l2).getOrigin();
                                ArrayList paths = pf.findAllPaths(o, other);
                                for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                    ArrayList path = (ArrayList) pathIt.next();
                                    if (path.size() % 2 == 0) {
                                        isValid = true;
                                        break;
                                    }
                                }
                                if (isValid) {
                                    break;
                                }
                            }
                        }
                        if (isValid) {
                            optional.add(current);
                        }
                    }
                }
            }
            if (!optional.isEmpty()) {
                // Exhaustive pairing runs only for 3 to 6 optional locants; at 2 or fewer nothing
                // needs choosing, and at 7 or more only the odd leftover is dropped, keeping
                // enumeration small.
                if (optional.size() <= 2 || optional.size() >= 7) {
                    // An odd count leaves one locant unpaired; pick which one to drop
                    if (optional.size() % 2 == 1) {
                        Locant leftover = null;
                        if (!fixedLocants.isEmpty()) {
                            for (Iterator fixedIt = fixedLocants.iterator(); fixedIt.hasNext();) {
                                Locant candidate = (Locant) fixedIt.next();
                                if (optional.contains(candidate)) {
                                    if (leftover == null) {
                                        leftover = candidate;
                                    } else if (leftover.getInfix() != null && candidate.getInfix() == null) {
                                        leftover = candidate;
                                    } else if (leftover.getInfix() != null && candidate.getInfix() != null) {
                                        if (leftover.getInfix().compareTo(candidate.getInfix()) > 0) {
                                            leftover = candidate;
                                        }
                                    } else if (leftover.getInfix() == null && candidate.getInfix() == null && leftover.compareLocant(candidate) > 0) {
                                        leftover = candidate;
                                    }
                                }
                            }
                        }
                        if (leftover == null) {
                            for (Iterator optionalIt = optional.iterator(); optionalIt.hasNext();) {
                                Locant candidate = (Locant) optionalIt.next();
                                if (leftover == null) {
                                    leftover = candidate;
                                } else if (leftover.getInfix() != null && candidate.getInfix() == null) {
                                    leftover = candidate;
                                } else if (leftover.getInfix() != null && candidate.getInfix() != null) {
                                    if (leftover.getInfix().compareTo(candidate.getInfix()) > 0) {
                                        leftover = candidate;
                                    }
                                } else if (!(leftover.getInfix() != null || candidate.getInfix() != null || leftover.compareLocant(candidate) <= 0)) {
                                    leftover = candidate;
                                }
                            }
                        }
                        if (leftover != null) {
                            optional.remove(leftover);
                        }
                    }
                } else {
                    // Choose the pairing of hydro locants with the lowest cost
                    PairingEnumerator pe = new PairingEnumerator(optional);
                    ArrayList pairings = pe.getPairings();
                    Pair best = null;
                    // Long.MAX_VALUE is not used; any pairing whose cost reaches Integer.MAX_VALUE
                    // is never chosen, and when every pairing does, best stays null and all
                    // optional hydro locants are dropped.
                    long bestCost = 2147483647L;
                    for (Iterator pairingIt = pairings.iterator(); pairingIt.hasNext();) {
                        ArrayList set = (ArrayList) pairingIt.next();
                        long cost = 0;
                        ArrayList uniques = new ArrayList();
                        for (int j = 0; j < set.size(); j += 2) {
                            Locant loc = (Locant) set.get(j);
                            Locant loc2 = (Locant) set.get(j + 1);
                            ArrayList paths = pf.findAllPaths(chain.nodeByLocant(loc).getOrigin(), chain.nodeByLocant(loc2).getOrigin());
                            int nearestSameParity = Integer.MAX_VALUE;
                            int nearestOppositeParity = Integer.MAX_VALUE;
                            for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                ArrayList path = (ArrayList) pathIt.next();
                                int length = path.size();
                                if (length % 2 == 0) {
                                    if (length < nearestSameParity) {
                                        nearestSameParity = length;
                                    }
                                } else if (length < nearestOppositeParity) {
                                    nearestOppositeParity = length;
                                }
                            }
                            if (nearestSameParity == Integer.MAX_VALUE) {
                                if (!fixedLocants.isEmpty()) {
                                    // A pair with no even-length path between its atoms, while
                                    // fixed locants exist, costs 1e9, so any pairing that links
                                    // every pair by an even path wins over it.
                                    cost = (long) (cost + 1.0E9d);
                                    uniques.add(loc);
                                    uniques.add(loc2);
                                } else if (nearestOppositeParity != Integer.MAX_VALUE) {
                                    cost += (long) nearestOppositeParity;
                                }
                            } else {
                                cost += (long) nearestSameParity;
                            }
                        }
                        // With an odd count the enumerated set leaves one locant out; only the
                        // first such locant in optional order is charged as unpaired.
                        if (optional.size() % 2 == 1) {
                            for (Iterator optionalIt = optional.iterator(); optionalIt.hasNext();) {
                                Locant loc = (Locant) optionalIt.next();
                                if (!set.contains(loc)) {
                                    uniques.add(loc);
                                    break;
                                }
                            }
                        }
                        for (Iterator uniqueIt = uniques.iterator(); uniqueIt.hasNext();) {
                            Locant loc = (Locant) uniqueIt.next();
                            // Unpaired locants add their numeric value plus the char codes of
                            // their infix, so lower locants are preferred as leftovers; e.g. a
                            // leftover "3" adds 3, a leftover "3a" adds 3 plus 97.
                            cost += (long) loc.getValue();
                            if (loc.getInfix() != null) {
                                for (int j = 0; j < loc.getInfix().length(); j++) {
                                    cost += (long) loc.getInfix().charAt(j);
                                }
                            }
                            if (!fixedLocants.isEmpty() && !fixedLocants.contains(loc)) {
                                // Each unpaired locant outside the fixed set adds 1e6, below the
                                // 1e9 path penalty, so leaving a fixed locant unpaired beats
                                // leaving any other.
                                cost = (long) (cost + 1000000.0d);
                            }
                        }
                        if (cost < bestCost) {
                            bestCost = cost;
                            best = new Pair(set, uniques);
                        }
                    }
                    if (best == null) {
                        optional.clear();
                    } else {
                        optional.removeAll((Collection) best.getSecond());
                    }
                }
            }
            hPrefix.getMembers().addAll(optional);
            alternatives2.removeAll(optional);
            leftovers.addAll(alternatives2);
        }
        if (!hPrefix.getMembers().isEmpty()) {
            // Sealed hydro prefixes omit their locants; "per" is used only when every pending
            // locant became hydro, nothing was implied and the ring has no substituents.
            if (internalDoubleBondCount == 0 && ((Integer) options.locantsAreImplied.getValue()).intValue() != 0) {
                hPrefix.seal(true);
                if (!implied && leftovers.isEmpty() && hantzsch.substituents.isEmpty() && options.perNomenclature.isEnabled()) {
                    hPrefix.setLabel("per" + hPrefix.getLabel());
                    hPrefix.fix(false);
                }
            }
            if (options.detachHydroPrefixes.isEnabled()) {
                hantzsch.substituents.add(hPrefix);
            } else {
                if (!hPrefix.getLabel().startsWith("per")) {
                    if (!hPrefix.isSealed()) {
                        if (ret.length() != 0 && ret.charAt(ret.length() - 1) != '-') {
                            ret.append('-');
                        }
                        Collections.sort(hPrefix.getMembers());
                        ret.append(hPrefix.formatSequence(false, false));
                    }
                    // Written as locants, multiplier, an 'a' when the multiplier ends in a
                    // consonant, then the label.
                    ret.append(MultiplierPrefix.multiplicativePrefix(hPrefix.getMembers().size(), "di"));
                    if (!MultiplierPrefix.VOWELS.contains(ret.charAt(ret.length() - 1))) {
                        ret.append('a');
                    }
                }
                ret.append(hPrefix.getLabel());
            }
        }
        // Remaining locants are written as indicated hydrogen
        if (!leftovers.isEmpty()) {
            boolean add = true;
            if (chain.getPrefix() != null && options.excludeIndicatedHydrogen.isEnabled()) {
                String prefix = chain.getPrefix();
                // Indicated hydrogen is left out for a single uncharged ring nitrogen of a listed
                // ring, or a carbonyl carbon of inden, fluoren or phenalen.
                if (chain.getLists().getPending().size() == 1) {
                    Atom2 l = chain.nodeByLocant((Locant) chain.getLists().getPending().get(0)).getOrigin();
                    boolean carbonyl = false;
                    for (Iterator bondIt = l.getBonds().iterator(); bondIt.hasNext();) {
                        Bond bond = (Bond) bondIt.next();
                        if (bond.getOrder() == BondType.DOUBLE) {
                            if (!chain.containsAtom(bond.getOtherAtom(l))) {
                                carbonyl = true;
                                break;
                            }
                        }
                    }
                    if ((l.getCharge() == 0.0f && ((Element2) ElementTable.bySymbol.get(l.getSymbol())).getAtomicNumber() == Element2.NITROGEN.getAtomicNumber() && RingBlock.ringNames.contains(prefix)) || (carbonyl && ("inden".equals(prefix) || "fluoren".equals(prefix) || "phenalen".equals(prefix)))) {
                        add = false;
                    }
                } else if (chain.getLists().getPending().size() == 2) {
                    StripTokens h = new StripTokens("", null);
                    h.getMembers().addAll(leftovers);
                    // Two leftovers already spelled at the start of a "bi" prefix are not
                    // repeated.
                    if (prefix.startsWith(h.formatSequence(false, false) + "bi")) {
                        add = false;
                    }
                }
            }
            if (add) {
                hantzsch.locantsUsed = true;
                Collections.sort(leftovers);
                if (ret.length() != 0 && ret.charAt(ret.length() - 1) != '-') {
                    ret.append('-');
                }
                boolean delim = false;
                for (Iterator leftoverIt = leftovers.iterator(); leftoverIt.hasNext();) {
                    Locant l = (Locant) leftoverIt.next();
                    if (delim) {
                        ret.append(',');
                    }
                    // Each leftover is written as locant followed by an H marker, comma-separated,
                    // with a closing hyphen.
                    ret.append(l.toString());
                    ret.append('/');
                    ret.append('H');
                    ret.append("~/");
                    delim = true;
                }
                ret.append('-');
            }
        }
        chain.getLists().getRemaining().addAll(leftovers);
        if (implied) {
            for (Iterator prefixIt = hantzsch.prefixes.iterator(); prefixIt.hasNext();) {
                StripTokens s = (StripTokens) prefixIt.next();
                // Needs every prefix to have a parent, which holds only when implied was set in
                // the added-hydrogen pass.
                chain.getLists().getCarriers().addAll(s.getParent().getMembers());
            }
        }
        chain.getLists().getChosen().addAll(hPrefix.getMembers());
    }

}
