package unnamed;

final class RingBlockKeyComparator extends SortComparator
{
	private BranchedFragment host;

	RingBlockKeyComparator(BranchedFragment host)
	{
		this.host = host;
	}

	@Override
	public final int compareElements(Object o1, Object o2)
	{
		Atom a = (Atom)o1;
		Atom b = (Atom)o2;

		// Only the candidate atom b is tested. Any atom outside ring block host.position is
		// rejected, whatever a is.
		if (!b.getProperties().containsKey("iupac_ringBlock" + host.position))
			return -1;

		return 0;
	}
}
