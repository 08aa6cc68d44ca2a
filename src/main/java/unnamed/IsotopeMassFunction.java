package unnamed;

import java.util.StringTokenizer;

/**
 *  Scores a chain by the locants of its isotope-labelled atoms, each with the
 *  negated mass number.
 */
public final class IsotopeMassFunction extends ResultFilter
{

    /**
     *  {@link unnamed.ResultFilter#pick(Object[])}
     */
    @Override
    protected final Object pick(Object[] results)
    {    
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        { 
            // The first lowest list wins, and an empty array yields null.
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
     *  {@link unnamed.ResultFilter#score(AtomChain)}
     */
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // Holds the comma-separated isotope property text.
        String isotopes;
        
        // prepare the result
        PathList result = new PathList();
        
        // The locant index is the atom's position in the chain.
        for (int i = 0; i < atomChain.size(); i++)
        {    
            // the origin atom
            Atom atom = atomChain.get(i).getOrigin();
            
            // The map index is negated, so higher numbers order first.
            if (atom.getMapIndex() != -1)
            {
                // now get the isotope number
                int isotope = atom.getMapIndex();
                
                // issue a new locant
                result.add(new Locant(i, new Locant (-isotope )));
            }
            
            // handle explicit atoms
            if (atom.getProperties().containsKey("iupac_hIsotopes"))
            {
                // Tokens look like "m:n", and m is the number that gets negated.
                isotopes = (String)atom.getProperties().get("iupac_hIsotopes");
                // The tokenizer splits the property text on commas.
                StringTokenizer st = new StringTokenizer(isotopes, ",");
                
                // issue locants for the tokens
                while (st.hasMoreTokens())
                {
                    // Each token adds exactly one locant.
                    String token = st.nextToken();
                    // A token without ':' makes substring throw, because indexOf returns -1.
                    int isotope = Integer.parseInt(token.substring(0, token.indexOf(':')));
                
                    // For example the token "2:1" adds locant i with child -2.
                    result.add(new Locant(i, new Locant (-isotope )));
                }
            }
        }
        
        // return the result
        return result;
    }

    //_________________________________________________________________________
    
}



//#############################################################################
