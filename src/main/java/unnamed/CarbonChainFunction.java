package unnamed;

import java.util.Collection;
import java.util.HashMap;

/**
 *  Scores a chain by the locants of its non-carbon atoms, each with the
 *  element's column.
 */
public final class CarbonChainFunction extends ResultFilter
{

    /**
     *  The functional group to preselect.
     */
    private final FunctionalGroup filter;

    /**
     *  The atomLookup hashtable.
     */
    private final HashMap atomLookup;

    /**
     *  The local rules object.
     */
    private final NomenclatureRules context;

    //_________________________________________________________________________

    /**
     *  Normal constructor.
     */
    public CarbonChainFunction(FunctionalGroup filter, HashMap atomLookup, 
        NomenclatureRules context)
    {
        // Any of these may be null. A null value skips the alpha step in score.
        this.filter     = filter;
        // The lookup values must be Pairs.
        this.atomLookup = atomLookup;
        // The rules object supplies the flags that enable the alpha step.
        this.context    = context;
    }


    //_________________________________________________________________________

    
    @Override
    protected final Object pick(Object[] results)
    {
        // the selected pathlist is the "lowest" according to the PathList Comparable
        PathList selectedPathList = null;
        
        // iterate over all elements
        { 
            // The first lowest list wins, and an empty array gives null.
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
     *  Returns a PathList with a locant for each heteroatom of the chain.
     */    
    @Override
    protected final Object score(AtomChain atomChain)
    {
        // prepare the result
        PathList result = new PathList();

        // for all heteroatoms, issue another Locant being the column of the
        // element
        for (int i = 0; i < atomChain.size(); i++)
        {
            // the origin atom
            Atom atom = atomChain.get(i).getOrigin();
            
            // get the element of atom
            Element2 e = ElementRegistry.bySymbol.get(atom.getSymbol());
            
            // skip carbon
            if (e == Element2.CARBON)
                continue;
                        
            // get the column
            int column = ElementUtil.getPriorityIndex(e);
           
            // An element with no column sorts after all real columns.
            if (column == -1)
                column = 1000;
            
            // add the locant for the e
            result.add(new Locant(i, new Locant(column)));
        }
        
        // no result?
        if (result.isEmpty())
            return result;
        
        // suffixes/prefixes are used?
        if (this.filter == null || this.atomLookup == null || this.context == null ||
                this.context.chainHeteroatomPriority.isEnabled() == false ||
                    this.context.functionalGroupSuffixMethod.isEnabled() == false)
            return result;
        
        // check in which group we are, first get the filter atoms
        if (this.filter.getAtoms() == null)
            return result;
        
        // now check the first atom's bonds for alpha bonds to the filter
        boolean  alpha = false;
        // Only the first atom is checked. The chain must not be empty here, which holds because
        // the result is not empty.
        Atom  a     = atomChain.get(0).getOrigin();
        
        // The test uses identity with the filter, not isSameGroup.
        for (Bond b : a.getBonds())
        {            
            // get the atom and test
            Atom at = b.getOtherAtom(a);
            
            // check that atom at is in node
            if (this.atomLookup.containsKey(at) && ((Pair)this.atomLookup.get(at)).getFirst() == this.filter)
            {
                // we have a bond
                alpha = true;
                // One matching bond is enough.
                break;
            }
        }
        
        // get out if we do not have a bond
        if (!alpha)
            return result;
        
        // so we have an alpha bound. Now we need to move the locants to the back
        {
            // The parent is detached while incrementing and then reattached. For example locant 2
            // becomes 3 and keeps its child column.
            for ( Locant atomLocant : (Iterable<Locant>)(result))
            {
                // The parent is saved so it can be restored afterwards.
                Locant parent = atomLocant.getParent();
                // With the parent detached, only the locant itself is incremented.
                atomLocant.setParent(null);
                // Every locant moves up by one place.
                atomLocant.increment();
                // The original parent is restored.
                atomLocant.setParent(parent);
            }
        }

        // The result holds the shifted locants when there was an alpha bond, and the plain ones
        // otherwise.
        return result;
    }

    //_________________________________________________________________________

}



//#############################################################################
