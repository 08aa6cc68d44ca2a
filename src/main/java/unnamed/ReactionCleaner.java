/*
 * Collects reaction arrows and lets a subclass fill results with edits in buildResults.
 * cleanReactions then wraps those edits in one CompoundAction, labelled with the arrow count, and
 * applies it. getCleanup returns null until cleanReactions has run.
 */
package unnamed;

import java.util.ArrayList;

/*
 * Cleans up a reaction arrow into a standard layout (determined by subclasses)
 */
public abstract class ReactionCleaner {
	protected final ArrayList reactions=new ArrayList();
	protected final ArrayList results=new ArrayList();
	private CompoundAction cleanup;

	public ReactionCleaner(ReactionArrow e) {
		this.reactions.add(e);
	}

	public ReactionCleaner(ArrayList e) {
		this.reactions.addAll(e);
	}

	public final void cleanReactions() {
		// Clearing first keeps a repeat call from reapplying earlier edits.
		this.results.clear();
		this.buildResults();
		
		this.cleanup=new CompoundAction(null,"Cleaned "+this.reactions.size()+" reaction"+(this.reactions.size()>1?"s":""),this.results);
		this.cleanup.apply();
	}

	public final CompoundAction getCleanup() {
		return this.cleanup;
	}

	protected abstract void buildResults();
}
