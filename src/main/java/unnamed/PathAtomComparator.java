package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Longer paths sort first. Paths of equal length sort by the position of their last atom among the
 * known atoms.
 */
final class PathAtomComparator implements Comparator
{
    /**
     * The atoms whose order ranks the ends of paths of equal length
     */
    private ArrayList atoms;

    PathAtomComparator(ArrayList atoms)
    {
        this.atoms = atoms;
    }

    @Override
    public int compare(Object oA, Object oB)
    {
        ArrayList a = (ArrayList) oA;
        ArrayList b = (ArrayList) oB;

        if (a.size() == b.size())
            return atoms.indexOf(a.get(a.size() - 1)) - atoms.indexOf(b.get(b.size() - 1));

        return b.size() - a.size();
    }
}
