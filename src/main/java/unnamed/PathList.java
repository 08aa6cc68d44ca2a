package unnamed;

import java.util.ArrayList;

/**
 *  A path list.
 *  Can be sorted and compared.
 */
public final class PathList extends ArrayList<Locant> implements Comparable
{

    /**
     *  Returns whether this PathList is equal to the passed PathList.
     *  @param obj The PathList to compare to
     */
    @Override
    public final boolean equals(Object obj)
    {
        // try to cast the object to a PathList
        PathList pathList = obj instanceof PathList ? (PathList)obj : null;
        
        // the pathList must exist, the size of both lists must be equal and
        // all locants must be equal
        
        if (pathList == null)
            return false;
        
        // Lists are equal only when their lengths match and the locants are equal pairwise, in
        // order.
        if (this.size() == pathList.size())
        {
            for (int i = 0; i < this.size(); i++)
                if (!((Locant)this.get(i)).equals((Locant)pathList.get(i)))
                    return false;
        }
        else
        {
            return false;
        }
        
        return true;
    }

    //_________________________________________________________________________

    /**
     *  Returns a negative value if this list has precedence over the passed
     *  PathList, a positive value if vice versa and 0 if both lists are equal
     *  in precedence.
     *  @param pathList the PathList to compare to
     */
    public final int compare(PathList pathList)
    {
        // decide first only by size
        if (this.size() == pathList.size())
        {
            // then by the number of locants with a parent
            ArrayList lltmp1 = new ArrayList();            
            // These lists only count the locants that have a parent.
            ArrayList lltmp2 = new ArrayList();
            
            {
                for (int i = 0; i < this.size(); i++)
                {
                    Locant l1 = this.get(i);
                    Locant l2 = pathList.get(i);
                
                    // add the locants
                    if (l1.getParent() != null)  lltmp1.add(l1);
                    
                    if (l2.getParent() != null) 
                        lltmp2.add(l2);
                }
            }
            
            // At equal length, the list with fewer parented locants orders first.
            if (lltmp1.size() != lltmp2.size())
                return lltmp1.size() - lltmp2.size();
            
            // then by the locant values
            {
                // Next, the first differing locant value decides, and the lower value orders
                // first.
                for (int i = 0; i < this.size(); i++)
                {                
                    int i1 = this.get(i).getValue();                
                    int i2 = pathList.get(i).getValue();
                
                    if (i1 != i2)
                        return i1 - i2;
                }
            }
            
            // then by the locants' own comparison
            {
                for (int i = 0; i < this.size(); i++)
                {
                    Locant l1 = this.get(i);
                    Locant l2 = pathList.get(i);
                    
                    // The locants' own ordering is the last tie break.
                    if (!l1.equals(l2))
                        return l1.compareLocant(l2);
                }
            }
            
            
        }
        else
        {
            // The longer list orders first, for example 4 vs 2 gives -2.
            return pathList.size() - this.size();
        }
        
        return 0;
    }

    //_________________________________________________________________________
    
    @Override
    public final int compareTo(Object pathList)
    {
        // Passing a non-PathList throws ClassCastException.
        return this.compare((PathList)pathList);
    }

    //_________________________________________________________________________
    
}
