package unnamed;

import java.util.Collection;

/**
 * Collects the locants of all atoms carrying a terminal
 * group of the selected pattern. The group is attached
 * by a single bond to a neighbour without implicit
 * hydrogens and outside of any ring: pattern 0 is a
 * carbon with no further bonds, 1 a carbon double bonded
 * to such a terminal carbon, 2 a carbon bearing two such
 * terminal carbons, and 3 an oxygen with no further bonds.
 * 
 */
public final class TerminalAtomCollector extends ResultFilter {
    private final int pattern;
    
    /**
     * Instantiate a new terminal atom collector
     * 
     * @param pattern the type of terminal group to look for
     */
    public TerminalAtomCollector(final int pattern) {
        this.pattern = pattern;
    }
    
    @Override
    protected final Object pick(final Object[] array) {
        PathList pathList = null;
        for(final Object o : array) {
            final PathList list = (PathList)o;
            if(pathList == null || list.compareTo(pathList) < 0)
                pathList = list;
        }
        
        return pathList;
    }

    @Override
    protected final Object score(final AtomChain atomChain) {
        final PathList pathList = new PathList();
        
        // Locants are chain indices, so the same atom scores differently in different candidate
        // chains.
        for(int i = 0; i < atomChain.size(); i++) {
            final ResultNode node = atomChain.get(i);
            final Atom atom = node.getOrigin();
            
            if(TerminalAtomCollector.matchesPattern(atom, pattern))
                pathList.add(new Locant(i));
        }
        
        return pathList;
    }
    
    public static boolean matchesPattern(final Atom centre, final int pattern) {
        for(final Bond bond : centre.getBonds()) {
            final Atom otherAtom = bond.getOtherAtom(centre);
            
            // Only single bonds to neighbours without hydrogens and outside any ring qualify for
            // every pattern.
            if(bond.getOrder().getOrderValue() == 1.0f && otherAtom.getRadicalCount() == 0 && otherAtom.getRings().isEmpty()) {                
                if(otherAtom.getSymbol().equals(Element2.CARBON.getSymbol())) {
                    // Patterns 1 and 2 return on the first qualifying carbon neighbour, so later
                    // neighbours are not examined once one is seen; pattern 0 goes on to later
                    // neighbours, and pattern 3 returns nothing for carbon neighbours.
                    switch(pattern) {
                        // The neighbour's only bond is the one back to the centre.
                        case 0: // terminal carbon
                            if(otherAtom.getBonds().size() == 1)
                                return true;
                            break;
                        case 1: // carbon double bonded to a terminal carbon
                            // Two bonds: the one to the centre and one further bond.
                            if(otherAtom.getBonds().size() == 2) {
                                Bond candidateBond = null;

                                for(Bond otherBond : otherAtom.getBonds())
                                    if(otherBond != bond && otherBond.getOrder().getOrderValue() == 2.0f) {
                                        candidateBond = otherBond;
                                        break;
                                    }

                                if(candidateBond != null) {
                                    final Atom otherOtherAtom = candidateBond.getOtherAtom(otherAtom);
                                    // The far carbon needs the same conditions as the near one and
                                    // must be terminal.
                                    if(otherOtherAtom.getRadicalCount() == 0 && otherOtherAtom.getRings().isEmpty())
                                        if(otherOtherAtom.getSymbol().equals(Element2.CARBON.getSymbol()))
                                            if(otherOtherAtom.getBonds().size() == 1)
                                                return true;
                                }
                                return false;
                            }
                            return false;
                        // The bond back to the centre is excluded, so exactly two further single
                        // bonds to terminal carbons are needed and no other bond (a third carbon
                        // or a hydroperoxy group is no isopropyl).
                        case 2: // carbon bearing two terminal carbons
                            if(otherAtom.getBonds().size() != 3)
                                return false;
                            int geminalCount = 0;

                            for(final Bond otherBond : otherAtom.getBonds())
                                if(otherBond != bond && otherBond.getOrder().getOrderValue() == 1.0f) {
                                    final Atom otherOtherAtom = otherBond.getOtherAtom(otherAtom);
                                    if(otherOtherAtom.getRadicalCount() == 0 && otherOtherAtom.getRings().isEmpty())
                                        if(otherOtherAtom.getSymbol().equals(Element2.CARBON.getSymbol()))
                                            if(otherOtherAtom.getBonds().size() == 1)
                                                geminalCount++;
                                }

                            if(geminalCount == 2)
                                return true;
                            return false;
                    }
                } else if(otherAtom.getSymbol().equals(Element2.OXYGEN.getSymbol())) {
                    // terminal oxygen
                    if(pattern == 3)
                        return otherAtom.getBonds().size() == 1;
                }
            }
        }
        
        // Reached when no neighbour returns a result, including unknown pattern values.
        return false;
    }
}
