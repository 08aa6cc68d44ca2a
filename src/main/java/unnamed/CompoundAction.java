/*
 * Runs a list of change actions as one step: apply goes in list order and revert goes from last to
 * first, so later changes are undone before the ones they follow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompoundAction extends ChangeAction
{
	private ArrayList actions;

	public CompoundAction(final AppFrame editor)
	{
		super(editor);

		actions = new ArrayList();
	}

	public CompoundAction(final AppFrame editor, final String title)
	{
		super(editor);

		actions = new ArrayList();
		setDescription(title);
	}

	/**
	 * Copies the caller's list into a fresh one, so later edits to that list do not alter this
	 * compound.
	 */
	public CompoundAction(final AppFrame editor, final String title, final ArrayList actions)
	{
		super(editor);

		this.actions = new ArrayList();

		this.actions.addAll(actions);
		setDescription(title);
	}

	@Override public final void apply()
	{
		// Apply each change in the compound
		final Iterator iter = actions.iterator();
		while(iter.hasNext())
		{
			final ChangeAction change = (ChangeAction)iter.next();
			change.apply();
		}
	}

	@Override public final String describe()
	{
		return "Unknown compound action";
	}

	@Override public final void revert()
	{
		for(int i = actions.size() - 1; i >= 0; i--)
		{
			final ChangeAction change = (ChangeAction)actions.get(i);
			change.revert();
		}
	}

	/**
	 * Returns the live list, so actions added to it are applied and reverted too.
	 */
	public final ArrayList getActions()
	{
		return actions;
	}
}
