package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper to perform sequence ordering with multiple rules.
 */
public final class CombinedSequenceRule extends SequenceRule
{
    private final List<SequenceRule> rules = new ArrayList<SequenceRule>();

    /**
     * Each rule receives a sequence of itself and the rules before it, with UnsequencedRule
     * entries left out. The argument order therefore sets the precedence.
     */
    public CombinedSequenceRule(final SequenceRule... rules)
    {
        super(null);
        for (final SequenceRule rule : rules)
        {
            // A null entry throws, and rules added before it keep their sequences.
            if (rule == null)
                throw new NullPointerException("No sequence rule provided");
            this.rules.add(rule);

            // give the rule a sequence of the rules added so far, leaving out
            // unsequenced rules
            final List<SequenceRule> input = this.rules;
            final List<SequenceRule> filtered = new ArrayList<SequenceRule>(
                    input.size());
            for (SequenceRule rule2 : input)
            {
                if (!(rule2 instanceof UnsequencedRule))
                {
                    filtered.add(rule2);
                }
            }
            final RuleSequence seq01 = new RuleSequence(filtered);

            rule.sequence = seq01;
        }
    }

    @Override
    public final int getRuleCount()
    {
        return rules.size();
    }

    @Override
    public final RuleSequence getSequence()
    {
        final RuleSequence seq = new RuleSequence(rules);
        return seq;
    }

    @Override
    public final LigandGraph getGraph()
    {
        LigandGraph graph = null;
        for (final SequenceRule rule : rules)
        {
            // Returns the first non-null graph, in rule order.
            graph = rule.getGraph();
            if (graph != null)
                break;
        }
        return graph;
    }

    @Override
    public final int compareLigands(final Ligand ligand1,
            final Ligand ligand2, final boolean atomFirst)
    {
        for (final SequenceRule rule : rules)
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
        for (final SequenceRule rule : rules)
        {
            sb.append(rule.toString()).append(", ");
        }
        return sb.toString();
    }

    @Override
    public final int compare(final Object a, final Object b)
    {
        return compareLigands((Ligand) a, (Ligand) b, false);
    }
}
