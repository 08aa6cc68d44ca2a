package unnamed;

/**
 * Inverse of the wrapped action: apply runs its revert and revert runs its apply.
 */
public class UndoableAction2 extends ChangeAction
{
	private final ChangeAction inner;

	public UndoableAction2(final ChangeAction inner, final String description)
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
