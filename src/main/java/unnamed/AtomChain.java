/*
 * Holds an ordered list of result nodes, each wrapping an atom, and derives naming data from the
 * atoms and bonds along it. Locants are assigned lazily: the first locantOf call on a chain whose
 * first node has no group numbers the nodes 1 to n, and nodeByLocant, finalizeLocants and the bond
 * lists rely on that. Derived lists (locanted bonds, double bonds, annotated, radical and charged
 * nodes, element sets) are computed once and kept in cache fields that later edits of the chain do
 * not refresh. copy and attachChain build new chains whose caches start empty. finalizeLocants
 * shifts every locant once, guarded by the locked flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Extending ArrayList lets add, remove and get work directly on the node order, which is also the
 * numbering order used by locantOf.
 */
public final class AtomChain extends ArrayList<ResultNode> {

    public AtomChain() {}

    public AtomChain(Atom atom) {
        this.add(new ResultNode(atom));
    }

    /**
     * Copies only the nodes, each through ResultNode.copy. Name fields, locant lists and branches
     * are left at their defaults; copy() adds those.
     */
    public AtomChain(AtomChain chain) {
        for (Iterator it = chain.iterator(); it.hasNext();) {
            this.add(((ResultNode) it.next()).copy());
        }
    }

    /**
     * Matches by identity, not equals. Returns -1 when the atom is absent, so callers that add one
     * get 0 for "not found" and a 1-based position otherwise.
     */
    public final int indexOfAtom(Atom atom) {
        for (int i = 0; i < this.size(); i++) {
            ResultNode rn;
            if ((rn = this.get(i)).getOrigin() == atom) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Returns a copy of the node's locant, so callers such as getBondLocants and
     * buildSubstituentGroups can set parents or suffixes without altering the node itself. Returns
     * null for an empty chain, for an atom not in the chain, or for an argument that is neither
     * ResultNode nor Atom. A ResultNode argument is not checked for membership.
     */
    public final Locant locantOf(Object o) {
        if (this.isEmpty()) {
            return null;
        }
            
        // Only the first node is tested: if it already has a group, every node is assumed to have
        // one. Otherwise a three-node chain gets locants 1, 2 and 3.
        if (this.get(0).getGroup() == null) {
            for (int i = 0; i < this.size(); i++) {
                this.get(i).setGroup(new Locant(i + 1));
            }
        }
            
        if (o instanceof ResultNode) {
            return ((ResultNode) o).getGroup().copy();
        } else if (o instanceof Atom) {
            for (int i = 0; i < this.size(); i++) {
                ResultNode rn;
                if ((rn = this.get(i)).getOrigin() == o) {
                    return rn.getGroup().copy();
                }
            }
        }
            
        return null;
    }
    
    /**
     * Calls locantOf only for its side effect of numbering the nodes, and throws on an empty chain
     * because of get(0). Matching uses Locant.equals, that is compareLocant returning 0. The first
     * match wins.
     */
    public final ResultNode nodeByLocant(Locant locant) {
        if (this.get(0).getGroup() == null) {
            this.locantOf((ResultNode) this.get(0));
        }
        
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext();) {
            if ((rn = (ResultNode) it.next()).getGroup().equals(locant)) {
                return rn;
            }
        }
        
        return null;
    }
    
    public final boolean containsAtom(Atom atom) {
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext();) {
            if ((rn = (ResultNode) it.next()).getOrigin() == atom) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Counts this chain's nodes plus, recursively, every node of every child chain hanging from
     * any node.
     */
    public final int totalSize() {
        int size = this.size();
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext();) {
            for (Iterator iter = (rn = (ResultNode) it.next()).getChildren().iterator(); iter.hasNext();) {
                size += ((AtomChain) iter.next()).totalSize();
            }
        }
        
        return size;
    }
    
    /**
     * In branchOnly mode, each child chain counts as one bond. Otherwise each bond from a chain
     * atom to an atom outside the chain is counted, for example an atom with three bonds, two of
     * them to chain members, adds 1.
     */
    public final int countNewBonds() {
        int bonds = 0;
        Bond b;
        for (Iterator it = this.iterator(); it.hasNext();) {
            ResultNode rn;
            if (this.branchOnly) {
                bonds += (rn = (ResultNode) it.next()).getChildren().size();
            } else {
                for (Iterator iter = (rn = (ResultNode) it.next()).getOrigin().getBonds().iterator(); iter.hasNext();) {
                    if (!this.containsAtom((b = (Bond) iter.next()).getOtherAtom(rn.getOrigin()))) {
                        bonds++;
                    }
                }
            }
        }
        
        return bonds;
    }
    
    /**
     * The loop update adds each node's number of child chains, and the inner loop adds the same
     * count from deeper levels. The result is the number of child chains at every depth, not an
     * atom total.
     */
    public final int countBranchAtoms() {
        int count = 0;
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext(); count += rn.getChildren().size()) {
            for (Iterator iter = (rn = (ResultNode) it.next()).getChildren().iterator(); iter.hasNext();) {
                count += ((AtomChain) iter.next()).countBranchAtoms();
            }
        }
        
        return count;
    }
    
    /**
     * Only interior nodes are examined (indices 1 to size-2), so a five-node chain checks indices
     * 1, 2 and 3. Symbols missing from ElementUtil.valences get -1 and are never counted.
     */
    public final int countSpecialAtoms() {
        int count = 0;
        for (int i = 1; i < this.size() - 1; i++) {
            Atom a = this.get(i).getOrigin();
            int bonds;
            if (ElementUtil.valences.containsKey(a.getSymbol())) {
                bonds = ((Integer) ElementUtil.valences.get(a.getSymbol())).intValue();
            } else {
                bonds = -1;
            }
            
            if (bonds != -1 && bonds > 2) {
                count++;
            }
        }
        
        return count;
    }
    
    /**
     * The chain counts as aromatic only if every atom is aromatic or antiaromatic. Each atom
     * except the last is scanned over all of its bonds, not only the bond to its successor. The
     * result is a list of Triples: locant, integer bond order (the float order cast to int), and
     * the bond.
     */
    public final ArrayList getBondLocants() {
        boolean aromatic = true;
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext();) {
            if (!(rn = (ResultNode) it.next()).getOrigin().isAromatic() && !rn.getOrigin().isAntiAromatic()) {
                aromatic = false;
                break;
            }
        }
        
        ArrayList bonds = new ArrayList();
        Bond b;
        for (int i = 1; i < this.size(); i++) {
            Atom a1 = this.get(i - 1).getOrigin();
            Atom a2 = this.get(i).getOrigin();
            for (Iterator it = a1.getBonds().iterator(); it.hasNext();) {
                // single bonds are skipped, except aromatic ones when the chain is not wholly aromatic
                if (!((b = (Bond) it.next()).getOrder().getOrderValue() >= 2.0F) && (aromatic || !b.isAromatic() && !b.isAntiAromatic())) {
                    continue;
                }
                
                // A fresh copy is taken for every bond, so setParent below never touches the
                // node's own locant.
                Locant l1 = this.locantOf(a1);
                Atom other = b.getOtherAtom(a1);
                if (this.containsAtom(other)) {
                    // For a bond to the next node, the lower of the two locants labels the bond.
                    if (other == a2) {
                        Locant l2 = this.locantOf(other);
                        if (l1.compareLocant(l2) > 0) {
                            l1 = l2;
                        }
                        
                        bonds.add(new Triple(l1, Integer.valueOf((int) b.getOrder().getOrderValue()), b));
                    } else {
                        int k;
                        // k is the 1-based position of the other atom, and i is the 1-based
                        // position of a1. Only partners later in the chain are taken, so a
                        // ring-closing bond is recorded once, from its earlier end. Example: a
                        // double bond from node 1 to node 6 gives locant 1 with parent 6, printed
                        // "1(6)".
                        if ((k = this.indexOfAtom(other) + 1) > i) {
                            Locant l2 = this.locantOf(other);
                            if (l1.compareLocant(l2) <= 0) {
                                l1.setParent(l2);
                            } else {
                                l2.setParent(l1);
                                l1 = l2;
                            }
                            
                            bonds.add(new Triple(l1, Integer.valueOf((int) b.getOrder().getOrderValue()), b));
                        }
                    }
                }
            }
        }
        
        return bonds;
    }
    
    /**
     * Uses the same pairing rules as getBondLocants but keeps only bonds of order 2 or more, with
     * no aromatic case. The list is built on the first call and returned as the same list
     * afterwards. finalizeLocants increments the first element of each cached Triple.
     */
    public final ArrayList getLocantedBonds() {
        Bond b;
        if (this.cachedFusedBonds == null) {
            this.cachedFusedBonds = new ArrayList();
            for (int i = 1; i < this.size(); i++) {
                Atom a1 = this.get(i - 1).getOrigin();
                Atom a2 = this.get(i).getOrigin();
                for (Iterator it = a1.getBonds().iterator(); it.hasNext();) {
                    if ((b = (Bond) it.next()).getOrder().getOrderValue() >= 2.0F) {
                        Locant l1 = this.locantOf(a1);
                        Atom other = b.getOtherAtom(a1);
                        if (this.containsAtom(other)) {
                            if (other == a2) {
                                Locant l2 = this.locantOf(other);
                                if (l1.compareLocant(l2) > 0) {
                                    l1 = l2;
                                }
                                
                                this.cachedFusedBonds.add(new Triple(l1, Integer.valueOf((int) b.getOrder().getOrderValue()), b));
                            } else {
                                int k;
                                if ((k = this.indexOfAtom(other) + 1) > i) {
                                    Locant l2 = this.locantOf(other);
                                    if (l1.compareLocant(l2) <= 0) {
                                        l1.setParent(l2);
                                    } else {
                                        l2.setParent(l1);
                                        l1 = l2;
                                    }
                                    this.cachedFusedBonds.add(new Triple(l1, Integer.valueOf((int) b.getOrder().getOrderValue()), b));
                                }
                            }
                        }
                    }
                }
            }
        }
        
        return this.cachedFusedBonds;
    }
    
    /**
     * Filters the cached locanted bonds to order 2 and caches the result. The Triple objects are
     * shared with getLocantedBonds, so a shift by finalizeLocants shows in both lists.
     */
    public final ArrayList<Triple> getDoubleBonds() {
        Triple t;
        if (this.cachedBondList == null) {
            this.cachedBondList = new ArrayList();
            for (Iterator it = this.getLocantedBonds().iterator(); it.hasNext();) {
                if (((Integer) (t = (Triple) it.next()).getSecond()).intValue() == 2) {
                    this.cachedBondList.add(t);
                }
            }
        }
        
        return this.cachedBondList;
    }
    
    /**
     * Keeps nodes whose atom has a map index other than -1 or carries the "iupac_hIsotopes"
     * property.
     */
    public final ArrayList<ResultNode> getAnnotatedNodes() {
        if (this.cachedAnnotatedNodes == null) {
            this.cachedAnnotatedNodes = new ArrayList(this.size());
            ResultNode rn;
            for (Iterator it = this.iterator(); it.hasNext();) {
                if ((rn = (ResultNode) it.next()).getOrigin().getMapIndex() == -1 && !rn.getOrigin().getProperties().containsKey("iupac_hIsotopes")) {
                    continue;
                }
                
                this.cachedAnnotatedNodes.add(rn);
            }
        }
        
        return this.cachedAnnotatedNodes;
    }
    
    /**
     * Selects nodes whose atom has at least one radical (getRadicalCount > 0).
     */
    public final ArrayList<ResultNode> getNodesWithHydrogen() {
        if (this.cachedHydrogenNodes == null) {
            this.cachedHydrogenNodes = new ArrayList(this.size());
            ResultNode rn;
            for (Iterator it = this.iterator(); it.hasNext();) {
                if ((rn = (ResultNode) it.next()).getOrigin().getRadicalCount() > 0) {
                    this.cachedHydrogenNodes.add(rn);
                }
            }
        }
        
        return this.cachedHydrogenNodes;
    }
    
    /**
     * The charge flags are set only while this list is first built, so they stay false until this
     * method has run once.
     */
    public final ArrayList<ResultNode> getChargedNodes() {
        if (this.cachedChargedNodes == null) {
            this.cachedChargedNodes = new ArrayList(this.size());
            ResultNode rn;
            for (Iterator it = this.iterator(); it.hasNext();) {
                if ((rn = (ResultNode) it.next()).getOrigin().getCharge() != 0.0F) {
                    if (rn.getOrigin().getCharge() < 0.0F) {
                        this.hasNegativeCharge = true;
                    } else {
                        this.hasPositiveCharge = true;
                    }
                    
                    this.cachedChargedNodes.add(rn);
                }
            }
        }
        
        return this.cachedChargedNodes;
    }
    
    /**
     * Collects distinct elements of all atoms, sorted by atomic number. An unknown symbol resets
     * the cache to null before throwing, so a later call starts over rather than returning a
     * partial list.
     */
    public final ArrayList getElements() throws NomenclatureException {
        ResultNode rn;
        if (this.cachedSkeletalElements == null) {
            this.cachedSkeletalElements = new ArrayList();
            for (Iterator it = this.iterator(); it.hasNext();) {
                Atom a = (rn = (ResultNode) it.next()).getOrigin();
                Element2 e;
                if ((e = ElementRegistry.bySymbol.get(a.getSymbol())) == null) {
                    this.cachedSkeletalElements = null;
                    throw new NomenclatureException(a.getSymbol() + " is not a recognized element.");
                } else if (!this.cachedSkeletalElements.contains(e)) {
                    this.cachedSkeletalElements.add(e);
                }
            }

            Collections.sort(this.cachedSkeletalElements, new ElementNumberComparator());
        }
        
        return this.cachedSkeletalElements;
    }
    
    /**
     * Skips carbon and rejects hydrogen and any element without a priority index, throwing after
     * clearing the cache. The remaining distinct elements are sorted by ElementUtil priority
     * index.
     */
    public final ArrayList getSkeletalElements() throws NomenclatureException {
        ResultNode rn;
        if (this.cachedElements == null) {
            this.cachedElements = new ArrayList();
            for (Iterator it = this.iterator(); it.hasNext();) {
                Atom a = (rn = (ResultNode) it.next()).getOrigin();
                Element2 e;
                if ((e = ElementRegistry.bySymbol.get(a.getSymbol())) == null) {
                    this.cachedElements = null;
                    throw new NomenclatureException(a.getSymbol() + " is not a recognized element.");
                } else if (e == Element2.CARBON) {
                    continue;
                } else if (e == Element2.HYDROGEN || ElementUtil.getPriorityIndex(e) == -1) {
                    this.cachedElements = null;
                    throw new NomenclatureException(a.getSymbol() + " is not handled through skeletal replacement nomenclature.");
                } else if (!this.cachedElements.contains(e)) {
                    this.cachedElements.add(e);
                }
            }

            Collections.sort(this.cachedElements, new SkeletalOrderComparator());
        }
        
        return this.cachedElements;
    }
    
    /**
     * Produces one FunctionalGroupNode per element from getSkeletalElements, in that priority
     * order. Each node's members are the locants of the chain nodes holding that element, in chain
     * order. Like getSkeletalElements, this throws for unsupported elements.
     */
    public final ArrayList buildSubstituentGroups() throws NomenclatureException {
        ArrayList v = new ArrayList();
        for (Iterator it = this.getSkeletalElements().iterator(); it.hasNext();) {
            Element2 element = (Element2) it.next();
            FunctionalGroupNode node = new FunctionalGroupNode(ElementUtil.getAdjectiveStem(element), null);
            ResultNode rn;
            for (Iterator iter = this.iterator(); iter.hasNext();) {
                if ((rn = (ResultNode) iter.next()).getOrigin().getSymbol().equals(element.getSymbol())) {
                    Locant l = this.locantOf(rn);
                    // A non-standard bonding number is attached to the locant copy as a suffix
                    // wrapped as "λ^" + number + "~^". For example, the value "4" on the node at
                    // locant 3 prints as 3 followed by that suffix.
                    if (rn.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                        StringBuilder sb;
                        (sb = new StringBuilder()).append("\u03bb^");
                        sb.append((String) rn.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"));
                        sb.append("~^");
                        l.setSuffix(sb.toString());
                    }
                    
                    node.getMembers().add(l);
                }
            }
            
            v.add(node);
        }
        
        return v;
    }
    
    /**
     * Also returns true for an empty chain.
     */
    public final boolean allSulfur() {
        ResultNode rn;
        for (Iterator it = this.iterator(); it.hasNext();) {
            if (!(rn = (ResultNode) it.next()).getOrigin().getSymbol().equals(Element2.SULFUR.getSymbol())) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns the length of an alternating run X, Y, X, Y, … that starts at the first qualifying
     * X-Y-X triple. The result is 0 if there are fewer than three nodes or no such triple.
     */
    public final int countAlternatingRun() {
        if (this.size() < 3) {
            return 0;
        }
        
        int startIndex = -1;
        String ointerAtom = null, ointerAtom1 = null;
        int atomCount = 0;
        // find the first non-carbon atom flanked by two equal atoms of an alternating kind
        for (int index = 1; index < this.size() - 1; index++) {
            Atom currentRes = this.get(index).getOrigin();
            Atom previousRes = this.get(index - 1).getOrigin();
            Atom nextRes = this.get(index + 1).getOrigin();
            // Only the successor's symbol is checked against ElementUtil.postTransitionElements;
            // the predecessor equals it by the preceding condition.
            if (!currentRes.getSymbol().equals(Element2.CARBON.getSymbol()) && previousRes.getSymbol().equals(nextRes.getSymbol()) && ElementUtil.postTransitionElements.contains(nextRes.getSymbol())) {
                atomCount = 3;
                startIndex = index + 2;
                ointerAtom = previousRes.getSymbol();
                ointerAtom1 = currentRes.getSymbol();
                break;
            }
        }

        if (startIndex != -1) {
            // Starting two places past the middle atom, the positions expect the middle symbol,
            // then the outer one, alternately. Example: X Y X Y X counts 3, then 4, then 5.
            for (int index = startIndex; index < this.size() && this.get(index).getOrigin().getSymbol().equals((index - startIndex) % 2 == 0 ? ointerAtom1 : ointerAtom); index++) {
                atomCount++;
            }
        }

        // the run must start and end on the same kind of atom
        if (atomCount > 0 && atomCount % 2 == 0) {
            // Example: X Y X Y counts 4 and is cut to 3.
            atomCount--;
        }

        return atomCount;
    }
    
    /**
     * The locked flag is set even when increment is false, so such a call blocks any later
     * incrementing call on this chain.
     */
    public final void finalizeLocants(boolean increment) {
        if (this.locked) {
            return;
        }
        
        this.locked = true;
        if (increment) {
            if (this.get(0).getGroup() == null) {
                this.locantOf((ResultNode) this.get(0));
            }
            
            ResultNode rn;
            for (Iterator it = this.iterator(); it.hasNext();) {
                (rn = (ResultNode) it.next()).getGroup().increment();
            }
            
            // The node locants and the cached bond locants are separate copies, so both must be
            // shifted. Bonds cached after this call already copy the shifted node locants.
            if (this.cachedFusedBonds != null) {
                Triple t;
                for (Iterator itt = this.cachedFusedBonds.iterator(); itt.hasNext();) {
                    ((Locant) (t = (Triple) itt.next()).getFirst()).increment();
                }
            }
        } 
    }
   
    /**
     * Builds a compact text form with these parts: this.bond's order as -, = or #; the ring name
     * and class; the quoted stem and prefix; then each atom's symbol with one dot per radical, its
     * bond count in parentheses and its locant in brackets. Charge signs, one per rounded unit,
     * are written for the first atom only. An empty chain throws.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.bond != null) {
            if (this.bond.getOrder().getOrderValue() == 1.0F) {
                sb.append("-");
            } else if (this.bond.getOrder().getOrderValue() == 2.0F) {
                sb.append("=");
            } else if (this.bond.getOrder().getOrderValue() == 3.0F) {
                sb.append("#");
            }
        }
        
        if (this.ring != null) {
            sb.append('_');
            sb.append(this.ring.getName());
            sb.append('(');
            sb.append(this.ring.getClass().getSimpleName());
            sb.append(")_");
        }
        
        sb.append('"');
        sb.append(this.stem);
        sb.append('|');
        sb.append(this.prefix);
        sb.append('"');
        sb.append(this.get(0).getOrigin().getSymbol());
        for (int j = 0; j < this.get(0).getOrigin().getRadicalCount(); j++) {
            sb.append('.');
        }
        
        if (this.get(0).getOrigin().getCharge() != 0.0F) {
            int c = Math.round(Math.abs(this.get(0).getOrigin().getCharge()));
            for (int j = 0; j < c; j++) {
                sb.append(this.get(0).getOrigin().getCharge() < 0.0F ? '-' : '+');
            }
        }
        
        sb.append('(');
        sb.append(this.get(0).getOrigin().getBonds().size());
        sb.append(')');
        sb.append('[');
        sb.append(this.get(0).getGroup());
        sb.append(']');
        Bond b;
        for (int i = 1; i < this.size(); i++) {
            Atom a1 = this.get(i - 1).getOrigin();
            Atom a2 = this.get(i).getOrigin();
            for (Iterator it = a1.getBonds().iterator(); it.hasNext();) {
                // Only a bond of order 2 or more to the next atom adds a symbol. Single bonds
                // print nothing between atoms.
                if (!(b = (Bond) it.next()).isConnectedTo(a2) || !(b.getOrder().getOrderValue() >= 2.0F)) {
                    continue;
                }
                
                if (b.getOrder().getOrderValue() == 2.0F) {
                    sb.append("=");
                } else if (b.getOrder().getOrderValue() == 3.0F) {
                    sb.append("#");
                }
                
                break;
            }
            
            sb.append(a2.getSymbol());
            for (int j = 0; j < a2.getRadicalCount(); j++) {
                sb.append('.');
            }
            
            sb.append('(');
            sb.append(a2.getBonds().size());
            sb.append(')');
            sb.append('[');
            sb.append(this.get(i).getGroup());
            sb.append(']');
        }
        
        return sb.toString();
    }
    
     /**
      * Returns a new chain and leaves this one and chain unchanged, since nodes and locants are
      * copied. With insertionAtom set, the nodes after its last occurrence are lifted off, the
      * copied chain is appended, and the lifted nodes follow. Example: [a,b,c,d] with insertion
      * atom b and chain [x,y] gives [a,b,x,y,c,d]. If insertionAtom is absent, every node is
      * lifted and the chain ends up in front.
      */
     public final AtomChain attachChain(AtomChain chain, Atom insertionAtom, Atom partner, int primeCount) {
         AtomChain n = new AtomChain(this);
         ArrayList v = null;
         ResultNode currentRes;
         if (insertionAtom != null) {
             v = new ArrayList();
             for (int i = n.size() - 1; i >= 0; i--) {
                 if (n.get(i).getOrigin() != insertionAtom) {
                     v.add(0, (ResultNode) n.remove(i));
                     continue;
                 }
                 
                 break;
             }
         }
         
         for (Iterator it = chain.iterator(); it.hasNext();) {
             currentRes = (ResultNode) it.next();
             ResultNode nrn = currentRes.copy();
             if (nrn.getGroup() != null) {
                 // Gives the attached nodes' locants the requested primes, so with primeCount 1 a
                 // locant 2 prints as 2'.
                 nrn.getGroup().setPrimes(primeCount);
             }
             
             n.add(nrn);
         }
         
         if (partner != null) {
             // This runs before the lifted nodes are appended, so the partner goes to the last
             // attached node. If chain is empty, it goes to the insertion atom's node or to this
             // chain's last node.
             n.get(n.size() - 1).setPartner(partner);
         }
         
         if (v != null) {
             n.addAll(v);
         }
         
         Locant l;
         for (Iterator it0 = this.lists.locants.iterator(); it0.hasNext();) {
             n.lists.locants.add(((Locant) it0.next()).copy());
         }
         
         for (Iterator it1 = chain.lists.locants.iterator(); it1.hasNext();) {
             (l = ((Locant) it1.next()).copy()).setPrimes(primeCount);
             n.lists.locants.add(l);
         }
         
         // Branches come from this chain only, and aromatic is true if either source is aromatic.
         // Name fields such as prefix and stem stay unset.
         n.branches.addAll(this.branches);
         n.aromatic = this.aromatic || chain.aromatic;
         return n;
     }
    
    /**
     * Copies nodes, name fields, flags and deep copies of the locant list. The branches list is
     * new, but its elements are shared. bond, infix, stereoFlag, branchOnly, locked, oxidized, the
     * charge flags and all caches keep their defaults, so derived lists are rebuilt on demand.
     */
    public final AtomChain copy() {
        AtomChain n;
        (n = new AtomChain(this)).prefix = this.prefix;
        n.stem = this.stem;
        n.suffix = this.suffix;
        n.named = this.named;
        n.polycyclic = this.polycyclic;
        n.spiro = this.spiro;
        n.fused = this.fused;
        n.heteroCyclic = this.heteroCyclic;
        n.ring = this.ring;
        n.aromatic = this.aromatic;
        n.fusedCore = this.fusedCore;
        n.note = this.note;
        n.ending = this.ending;
        n.affix = this.affix;
        n.index = this.index;
        n.branches.addAll(this.branches);
        n.highlighted = this.highlighted;
        n.saturated = this.saturated;
        Locant l;
        for (Iterator it = this.lists.locants.iterator(); it.hasNext();) {
            n.lists.locants.add((l = (Locant) it.next()).copy());
        }
    
        return n;
    }
    
    
    /**
     * The locants list here is read and extended directly by attachChain and copy.
     */
    private final ChainLists lists = new ChainLists();
    private final ArrayList branches = new ArrayList();
    private boolean branchOnly;
    private boolean named;
    private boolean polycyclic;
    private boolean fused;
    private boolean heteroCyclic;
    private boolean spiro;
    private boolean aromatic;
    private boolean fusedCore;
    private boolean saturated;
    /**
     * Set by finalizeLocants; once true, later finalizeLocants calls return at once.
     */
    private boolean locked;
    private boolean oxidized;
    /**
     * -1 means no index has been set.
     */
    private int index = -1;
    private String prefix;
    private String suffix;
    private String stem;
    private ArrayList cachedFusedBonds;
    private ArrayList cachedBondList;
    private FunctionalGroup ring;
    private String note;
    private String ending;
    private String infix;
    private ArrayList cachedElements;
    private ArrayList cachedSkeletalElements;
    private String affix;
    /**
     * The bond that joins this chain to something else. It is read by toString and getBondLocant.
     */
    private Bond bond;
    private Boolean stereoFlag;
    private boolean highlighted;
    private ArrayList cachedAnnotatedNodes;
    private ArrayList cachedHydrogenNodes;
    private ArrayList cachedChargedNodes;
    private boolean hasPositiveCharge;
    private boolean hasNegativeCharge;

    public final Bond getBond() {
        return this.bond;
    }
    
    public final void setBond(Bond b) {
        this.bond = b;
    }
    
    /**
     * Returns the 1-based position of the bond's first atom, or of its second atom if the first is
     * not in the chain. Example: atom1 absent and atom2 at index 2 gives 3. The result is 0 if
     * neither atom is in the chain and -1 if there is no bond.
     */
    public final int getBondLocant() {
        if (this.bond == null) {
            return -1;
        }
        
        int i0 = this.indexOfAtom(this.bond.getAtom1()) + 1;
        int i1 = this.indexOfAtom(this.bond.getAtom2()) + 1;
        if (i0 == 0) {
            return i1;
        }
        
        return i0;
    }
    
    public final String getInfix() {
        return infix;
    }
    
    public final void setInfix(String s) {
        this.infix = s;
    }
    
    public final boolean isBranchOnly() {
        return this.branchOnly;
    }
    
    public final void setBranchOnly(boolean branchOnly) {
        this.branchOnly = branchOnly;
    }
    
    public final void setPrefix(String s) {
        this.prefix = s;
    }
    
    public final String getPrefix() {
        return this.prefix;
    }

    public final String getStem() {
        return this.stem;
    }
    
    public final void setStem(String s) {
        this.stem = s;
    }

    public final String getSuffix() {
        return this.suffix;
    }
    
    public final void setSuffix(String s) {
        this.suffix = s;
    }
    
    public final boolean isNamed() {
        return this.named;
    }
    
    public final void setNamed(boolean b) {
        this.named = b;
    }
    
    public final boolean isFused() {
        return this.fused;
    }
    
    public final void setFused(boolean f) {
        this.fused = true;
    }
    
    public final boolean isSpiro() {
        return this.spiro;
    }
    
    public final void setSpiro(boolean f) {
        this.spiro = true;
    }
    
    public final boolean isAromatic() {
        return this.aromatic;
    }
    
    public final void setAromatic(boolean b) {
        this.aromatic = true;
    }
        
    public final boolean isPolycyclic() {
        return this.polycyclic;
    }
    
    public final void setPolycyclic(boolean polycyclic) {
        this.polycyclic = true;
    }
    
    public final boolean isFusedCore() {
        return this.fusedCore;
    }
        
    public final void setFusedCore(boolean fusedCore) {
        this.fusedCore = true;
    }
    
    public final boolean isHeteroCyclic() {
        return this.heteroCyclic;
    }
    
    public final void setHeteroCyclic(boolean heteroCyclic) {
        this.heteroCyclic = true;
    }
    
    public final String getEnding() {
        return this.ending;
    }
    
    public final void setEnding(String s) {
        this.ending = s;
    }
    
    public final void setRing(FunctionalGroup group) {
        this.ring = group;
    }
    
    public final FunctionalGroup getRing() {
        return this.ring;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final ArrayList getBranches() {
        return this.branches;
    }

    public final String getAffix() {
        return this.affix;
    }

    public final void setAffix(String s) {
        this.affix = s;
    }
    
    public final int getIndex() {
        return this.index;
    }
    
    public final void setIndex(int i) {
        this.index = i;
    }
    
    public final boolean isSaturated() {
        return this.saturated;
    }
    
    public final void setSaturated(boolean b) {
        this.saturated = true;
    }
    
    public final boolean isHighlighted() {
        return this.highlighted;
    }
    
    public final void setHighlighted(boolean b) {
        this.highlighted = true;
    }

    public final boolean isOxidized() {
        return this.oxidized;
    }
    
    public final void setOxidized(boolean oxidized) {
        this.oxidized = true;
    }
    
    public final Boolean getStereoFlag() {
        return this.stereoFlag;
    }
    
    public final void setStereoFlag(Boolean b) {
        this.stereoFlag = b;
    }

    public final ChainLists getLists() {
        return lists;
    }


    /**
     * The locant of the node for an atom (as locantOf).
     */
    public final Locant locantOfAtom(Atom atom) {
        return locantOf(atom);
    }

    /**
     * Whether the name of the chain (its prefix, else its stem, else its infix) ends in a vowel,
     * so that an ending that starts with "e" is not added.
     */
    public final boolean endsInVowel() {
        String name = this.prefix != null ? this.prefix : (this.stem != null ? this.stem : this.infix);
        return name != null && name.length() > 0 && IupacNames.VOWELS.contains(Character.valueOf(name.charAt(name.length() - 1)));
    }
}
