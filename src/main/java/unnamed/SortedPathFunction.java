package unnamed;

import java.util.Collections;

/**
 *  Scores a chain by one of its locant lists, selected by the mode.
 */
public final class SortedPathFunction extends ResultFilter
{

    /**
     * Chooses the locant list: 0 is primary, 1 is secondary, 2 is tertiary.
     */
    private final int mode;
    
    /**
     *  The normal constructor.
     *  @param mode the mode to use
     */
    public SortedPathFunction(int mode)
    {
        this.mode = mode;
    }
    
    //_________________________________________________________________________

    
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        { 
            // Ties keep the earlier list, and an empty array yields null.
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
    
    /**
     *  Returns a sorted pathlist of the locants selected by the member
     *  \a mode.
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // and prepare the pathList
        PathList pathList = new PathList();
        
        // depending on mode
        switch (mode)
        {
            // Any other mode gives an empty list.
            case 0:
                // The locants are copied, so sorting does not change the chain's own list.
                pathList.addAll(atomChain.getLists().getIndicatedHydrogens());
                break;
            case 1:
                pathList.addAll(atomChain.getLists().getAddedHydrogens());
                break;
            case 2:
                pathList.addAll(atomChain.getLists().getSaturatedBonds());
                break;
        }

        // sort the list and return it
        Collections.sort(pathList);
        // The list is sorted by PathList's compareTo, which relies on the locants being comparable
        // with one another.
        return pathList;
    }

    //_________________________________________________________________________
    
    /**
     *  Returns the mode that this SortedPathFunction uses.
     */
    public final int getMode()    {        return mode;    }

    //_________________________________________________________________________

    
}



//#############################################################################
