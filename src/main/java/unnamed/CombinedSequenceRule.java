/*
 * Combines several SphereExplorer rules into one comparator: compareLigands asks each rule in
 * constructor order and returns the first nonzero result, or 0 when all agree. The constructor
 * gives each rule a ComparatorChain of the rules added up to and including it, skipping
 * UnsequencedRule instances. getGraph returns the first non-null graph among the rules.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper to perform sequence ordering with multiple rules.
 */
public final class CombinedSequenceRule extends SphereExplorer
{
    private final List<SphereExplorer> rules = new ArrayList<SphereExplorer>();

    /**
     * A null argument throws NullPointerException after the earlier rules have already been given
     * chains. With no arguments, every comparison returns 0 and getGraph returns null.
     */
    public CombinedSequenceRule(final SphereExplorer... rules)
    {
        super(null);
        for (final SphereExplorer rule : rules)
        {
            if (rule == null)
                throw new NullPointerException("No sequence rule provided");
            this.rules.add(rule);

            // give the rule a sequence of the rules added so far, leaving out
            // unsequenced rules
            final List<SphereExplorer> input = this.rules;
            final List<SphereExplorer> filtered = new ArrayList<SphereExplorer>(
                    input.size());
            for (SphereExplorer rule2 : input)
            {
                if (!(rule2 instanceof UnsequencedRule))
                {
                    filtered.add(rule2);
                }
            }
            final ComparatorChain seq01 = new ComparatorChain(filtered);

            rule.chain = seq01;
        }
    }

    @Override
    public final int getRuleCount()
    {
        return rules.size();
    }

    @Override
    public final ComparatorChain getSequence()
    {
        // Unlike the per-rule chains, this chain includes unsequenced rules.
        final ComparatorChain seq = new ComparatorChain(rules);
        return seq;
    }

    @Override
    public final AtomGraph getGraph()
    {
        AtomGraph graph = null;
        for (final SphereExplorer rule : rules)
        {
            graph = rule.getGraph();
            if (graph != null)
                break;
        }
        return graph;
    }

    @Override
    public final int compareLigands(final Branch ligand1,
            final Branch ligand2, final boolean atomFirst)
    {
        for (final SphereExplorer rule : rules)
        {
            // for now pass as is
            final int result = rule.compareSingle(ligand1, ligand2);
            if (result != 0)
                return result;
        }
        return 0;
    }

    @Override
    public final String toString()
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("Combined rules:");
        for (final SphereExplorer rule : rules)
        {
            sb.append(rule.toString()).append(", ");
        }
        return sb.toString();
    }

    @Override
    public final int compare(final Object a, final Object b)
    {
        // Both arguments must be Branch instances, or the casts throw ClassCastException.
        return compareLigands((Branch) a, (Branch) b, false);
    }
}
