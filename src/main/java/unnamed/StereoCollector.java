package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collects the locants, including stereo descriptors, of all
 * atoms and bonds marked with stereo chemistry. This stereo
 * chemistry is then placed into the PathList. In addition, for
 * an unmarked double bond leading to a child chain, the
 * descriptors of the centre atom and centre bond of its
 * conjugated chain are placed into the PathList.
 * 
 */
public final class StereoCollector extends ResultFilter {
    /**
     * The position in this list is the descriptor's rank in the locants; a code not found in
     * Chirality.bySymbol or not listed here gives indexOf -1.
     */
    public static final ArrayList stereoOrder;
    
    static {
        stereoOrder = new ArrayList();
        
        // Ranking order of the stereo descriptors
        stereoOrder.add(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN);
        stereoOrder.add(Chirality.CHIRAL_CIP_RECTUS);
        stereoOrder.add(Chirality.AXIAL_CIP_MINUS);
        stereoOrder.add(Chirality.DOUBLE_BOND_CIP_ENTGEGEN);
        stereoOrder.add(Chirality.CHIRAL_CIP_SINESTRA);
        stereoOrder.add(Chirality.AXIAL_CIP_PLUS);
        stereoOrder.add(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN_MESO);
        stereoOrder.add(Chirality.CHIRAL_CIP_RECTUS_MESO);
        stereoOrder.add(Chirality.AXIAL_CIP_MINUS_MESO);
        stereoOrder.add(Chirality.DOUBLE_BOND_CIP_ENTGEGEN_MESO);
        stereoOrder.add(Chirality.CHIRAL_CIP_SINESTRA_MESO);
        stereoOrder.add(Chirality.AXIAL_CIP_PLUS_MESO);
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
        
        for(int i = 0; i < atomChain.size(); i++) {
            final ResultNode currentNode = atomChain.get(i);
            String stereo;
            
            // "U" marks an unspecified descriptor and is never collected.
            if((stereo = (String)currentNode.getOrigin().getProperties().get("iupac_atomStereo")) != null && !"U".equals(stereo))
                pathList.add(new Locant(i, null, null, stereoOrder.indexOf(Chirality.bySymbol.get(stereo))));
            
            for(final Bond bond : currentNode.getOrigin().getBonds()) {
                final Bond chainBond = bond;
                final Atom otherAtom = bond.getOtherAtom(currentNode.getOrigin());
                
                // Each chain bond is seen from both ends; only the lower-index end records it, so
                // it is counted once. Bonds to atoms outside the chain give index -1 and are
                // skipped.
                if(chainBond.getProperties().containsKey("iupac_bondStereo") && atomChain.indexOfAtom(otherAtom) > i) {
                    stereo = (String)chainBond.getProperties().get("iupac_bondStereo");
                    if(!"U".equals(stereo))
                        pathList.add(new Locant(i, null, null, stereoOrder.indexOf(Chirality.bySymbol.get(stereo))));
                }
            }
            
            final ArrayList<AtomChain> children = currentNode.getChildren();
            
            // The bond linking a child chain is recorded at the branch point's index.
            for(final AtomChain child : children) {
                final AtomChain chainBond = child;
                if(chainBond.getBond().getProperties().containsKey("iupac_bondStereo")) {
                    stereo = (String)chainBond.getBond().getProperties().get("iupac_bondStereo");
                    if(!"U".equals(stereo))
                        pathList.add(new Locant(i, null, null, stereoOrder.indexOf(Chirality.bySymbol.get(stereo))));
                } else if(chainBond.getBond().getOrder() == BondOrder.DOUBLE) {
                    // An unmarked double bond to a child takes its descriptor from the middle of
                    // its conjugated chain instead.
                    final ConjugatedChain conjugatedChain = new ConjugatedChain(chainBond.getBond());
                    if(conjugatedChain.isValid()) {                        
                        // Integer division picks the middle element; for 4 atoms that is index 2,
                        // the upper of the two central ones.
                        if((stereo = (String)conjugatedChain.getAtoms().get(conjugatedChain.getAtoms().size() / 2).getProperties().get("iupac_atomStereo")) != null && !"U".equals(stereo))
                            pathList.add(new Locant(i, null, null, stereoOrder.indexOf(Chirality.bySymbol.get(stereo))));

                        if((stereo = (String)((Bond)conjugatedChain.getBonds().get(conjugatedChain.getBonds().size() / 2)).getProperties().get("iupac_bondStereo")) != null && !"U".equals(stereo))
                            pathList.add(new Locant(i, null, null, stereoOrder.indexOf(Chirality.bySymbol.get(stereo))));
                    }
                }
            }
        }
        
        return pathList;
    }
}
