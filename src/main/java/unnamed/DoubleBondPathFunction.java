package unnamed;

import java.util.ArrayList;

/**
 *  Scores a chain by the locants of its double bonds.
 */
public final class DoubleBondPathFunction extends ResultFilter
{

    /**
     * The lowest list by PathList.compare wins. Ties keep the earlier list, and an empty array
     * gives null.
     */
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        {
            for (Object pl : results)
            {
                PathList pathList = (PathList)pl;                
                if (selectedPathList == null || pathList.compare(selectedPathList) < 0)
                            selectedPathList = pathList;
            }
        }
        
        return selectedPathList;
    }

    //_________________________________________________________________________

    
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // get all bonds
        ArrayList lBonds = atomChain.getLocantedBonds();
        
        // and prepare the pathList
        PathList pathList = new PathList();
        
        // add all locants of double bonds
        { 
            // Each bond entry is a Triple of a locant and a bond order. Only order 2 adds its
            // locant.
            for (Object bo : lBonds)
            {
                Triple triple = (Triple)bo;
                // A non-Integer second element throws ClassCastException.
                if (((Integer)triple.getSecond()).intValue() == 2)
                    pathList.add((Locant)triple.getFirst());
            }
        }
            
        // return the pathList
        return pathList;
    }

    //_________________________________________________________________________

    
}



//#############################################################################
