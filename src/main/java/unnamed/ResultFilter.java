package unnamed;

import java.util.ArrayList;

public abstract class ResultFilter
{
	/**
	 * Performs the filter operation.
	 * @param possibilities the list of possibilities.
	 */
	public final void filter(ArrayList possibilities)
	{
		// With a single possibility there is nothing to choose between, so scoring is skipped.
		if (possibilities.size() == 1)
			return;

		// Score all the chains of the possibilities
		Object[] scores = new Object[possibilities.size()];
		for (int i = 0; i < possibilities.size(); i++)
			scores[i] = score((AtomChain)possibilities.get(i));

		// Pick a winner score
		Object winner;
		if ((winner = pick(scores)) == null)
			return;

		// Prune losing candidates
		for (int i = scores.length - 1; i >= 0; i--)
		{
			// Losers are found by equals against the winner, so score types need value equality.
			// The loop runs backwards so that removing index i does not shift indices still to be
			// visited.
			if (scores[i] != null && !scores[i].equals(winner))
			{
				// A filter marked PruneAwareFilter scores a loser once more before it is removed;
				// the result is thrown away.
				if (this instanceof PruneAwareFilter)
					score((AtomChain)possibilities.get(i));
				possibilities.remove(i);
			}
		}
	}

	protected abstract Object pick(Object[] scores);

	/**
	 * Scores a substituent chain for this filter.
	 * @param chain the chain to score.
	 * @return the score, compared by {@link #pick(Object[])}.
	 */
	protected abstract Object score(AtomChain chain);
}
