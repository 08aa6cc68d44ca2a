/*
 * Orders ResolverNode objects by ascending number of children, with a null child list counted as
 * zero; ResolverNode.sortTree uses it.
 */
package unnamed;

import java.util.Comparator;

final class ChildCountComparator implements Comparator
{
    @Override
    public final int compare(Object object1, Object object2)
    {
        final ResolverNode node1 = (ResolverNode) object1;
        final ResolverNode node2 = (ResolverNode) object2;
        return (node1.children == null ? 0 : node1.children.size())
                 - (node2.children == null ? 0 : node2.children.size());
    }
}
