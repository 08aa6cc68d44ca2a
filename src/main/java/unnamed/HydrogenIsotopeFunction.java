package unnamed;

import java.util.StringTokenizer;

/**
 *  Scores a chain by the locants of its isotope-labelled atoms and of their
 *  explicit hydrogen isotopes.
 */
public final class HydrogenIsotopeFunction extends ResultFilter
{
    /**
     * The first lowest list wins, and no results give null.
     */
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        { 
            // Each result must be a PathList.
            for (Object pl : results)
            {
                PathList pathList = (PathList)pl;                
                // Only a strictly lower list replaces the current choice.
                if (selectedPathList == null || pathList.compare(selectedPathList) < 0)
                            selectedPathList = pathList;
            }     
        }
        
        // This may return null.
        return selectedPathList;
    }

    //_________________________________________________________________________

    /**
     *  Returns the PathList with the correct locants.
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // prepare the result
        PathList result = new PathList();
        
        // Each atom's locant is its index in the chain.
        for (int i = 0; i < atomChain.size(); i++)
        {
            // get the origin
            Atom childAtom = atomChain.get(i).getOrigin();
            
            // if this atom has a mapIndex, mark it
            if (childAtom.getMapIndex() != -1)
            
                result.add(new Locant(i));
            
           // handle explicit atoms
            if (childAtom.getProperties().containsKey("iupac_hIsotopes"))
            {               
               // Tokens look like "a:n", and n repeats the locant. For example "2:3" adds three
               // locants.
               String is = (String)childAtom.getProperties().get("iupac_hIsotopes");
                   
               {
                    // The tokenizer splits the property text on commas.
                    StringTokenizer st = new StringTokenizer(is, ",");                 
                    
                    // issue locants for the tokens, as many as the count after ':'
                    while (st.hasMoreTokens())
                    {                     
                        is = st.nextToken();
                        // A token without ':' parses the whole token, and a non-numeric count
                        // throws NumberFormatException.
                        int k =  Integer.parseInt(is.substring(is.indexOf(':') + 1));
                       
                        // Counts of zero or below add nothing.
                        if (k > 0)
                        {
                            // One locant is added for each unit of the count.
                            for (int m = 0; m < k; m++)
                                result.add(new Locant(i));
                        }
                    }
                }
            }
        }
        
        // The result can be empty.
        return result;
    }

    //_________________________________________________________________________
}



//#############################################################################
