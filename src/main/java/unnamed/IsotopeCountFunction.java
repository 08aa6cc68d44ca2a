package unnamed;

import java.util.StringTokenizer;

/**
 *  Scores a chain by the locants of its isotope-labelled atoms.
 */
public final class IsotopeCountFunction extends ResultFilter
{    
    /**
     * An empty array yields null, and the first of several equal lists is kept.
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
            
            // Only atoms with an index other than -1 count here.
            if (atom.getMapIndex() != -1)
            {
                // now get the element's mass number
                Element2 e = ElementRegistry.bySymbol.get(atom.getSymbol());                
                // An unknown symbol gives a null element, and this call then throws.
                int  isotope    = atom.getMassNumber();
                
                // issue a new locant
                result.add(new Locant(i, new Locant (-isotope )));
            }
            
            // handle explicit atoms
            if (atom.getProperties().containsKey("iupac_hIsotopes"))
            {
                // This cast assumes the property holds a String.
                isotopes = (String)atom.getProperties().get("iupac_hIsotopes");
                
                // countTokens drops while k grows, so fewer locants than tokens may be issued. For
                // example 3 tokens give 2 locants.
                StringTokenizer st = new StringTokenizer(isotopes, ",");
                    
                    // issue locants for the tokens
                    for (int k = 0; k < st.countTokens(); k++)
                        result.add(new Locant(i, new Locant (-1)));
            }
        }
        
        // return the result
        return result;
    }

    //_________________________________________________________________________
    
}



//#############################################################################
