/*
 * Wraps another change action and swaps its directions: apply reverts the wrapped action, revert
 * applies it, and the description is given separately.
 */
package unnamed;

public class InvertedChangeAction extends ChangeAction
{
	private final ChangeAction inner;

	public InvertedChangeAction(final ChangeAction inner, final String description)
	{
		super(inner.arrowTarget);
		this.inner = inner;
		setDescription(description);
	}

	@Override
	public final void apply()
	{
		if (inner != null) inner.revert();
	}

	@Override
	public final String describe()
	{
		return inner.toString();
	}

	@Override
	public final void revert()
	{
		if (inner != null) inner.apply();
	}
}
