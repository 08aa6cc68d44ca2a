package unnamed;

import java.util.Collection;
import java.util.HashMap;

/**
 *  Scores a chain by the locants of its atoms bonded to outside atoms that
 *  belong to the same functional group as the filter.
 */
public final class AromaticPathFunction extends ResultFilter
{

    /**
     *  The atomLookup hashtable.
     */
    private final HashMap atomLookup;

    /**
     *  The ring filter.
     */
    private final FunctionalGroup filter;


    /**
     *  The normal constructor.
     */
    public AromaticPathFunction(HashMap atomLookup, FunctionalGroup filter)
    {
        // The lookup values must be Pairs whose first element is a FunctionalGroup.
        this.atomLookup = atomLookup;
        this.filter     = filter;
    }

    //_________________________________________________________________________

    
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        { 
            // The first lowest list by PathList.compare is kept, and an empty array returns null.
            for (Object pl : results)
            {
                PathList pathList = (PathList)pl;                
                if (selectedPathList == null || pathList.compare(selectedPathList) < 0)
                            selectedPathList = pathList;
            }
        }
        
        // return the selected pathlist
        return selectedPathList;
    }

    //_________________________________________________________________________
    
    
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // create the result pathlist
        PathList pathList = new PathList();
        
        // for all candidate atoms
        for (int i = 0; i < atomChain.size(); i++)
        {             
            // get the atom and check all bonds
            Atom childAtom = atomChain.get(i).getOrigin();
            
            {
                // An atom gets one locant for each bond leaving the chain to an atom in the same
                // group, so the same locant can appear more than once.
                for (Bond  bond : childAtom.getBonds())
                {
                    // the atom to check
                    Atom a2 = bond.getOtherAtom(childAtom);
                        
                    // if the chain does not contain this atom
                    if (atomChain.containsAtom(a2) == false)
                    {
                        // if the atomLookup contains this atom
                        if (atomLookup.containsKey(a2))
                        {
                            // get the functional group
                            FunctionalGroup f2 = (FunctionalGroup)((Pair)atomLookup.get(a2)).getFirst();
                            
                            // check if it's the same
                            if (f2.isSameGroup(filter))
                                pathList.add(new Locant(i));
                        }
                    }
                }
            }
        }        
        
        // and return the pathlist
        return pathList;
    }

    //_________________________________________________________________________
    
}



//#############################################################################
