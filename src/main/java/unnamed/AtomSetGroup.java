package unnamed;

import java.util.HashSet;

/**
 * Group of atoms, used to determine equivalence of atom sets.
 */
final class AtomSetGroup
{
	/**
	 * Starts with exactly the seed atom; count is a separate field that is not kept in step with
	 * this set.
	 */
	private final HashSet members;
	private int count;
	private int rank;
	private int index;
	private boolean fresh;
	private boolean visited;
	
	/**
	 * Creates an atom set group containing just the given atom.
	 * 
	 * @param seed atom to place in group
	 */
	public AtomSetGroup(Atom seed)
	{
		this.members = new HashSet();
		// -1 means no index has been given yet.
		this.index = -1;
		this.fresh = true;
		// A new group starts both fresh and visited; the setters below can only clear these flags,
		// never set them back.
		this.visited = true;
		this.members.add(seed);
	}
	
	/**
	 * Returns the members count.
	 * 
	 * @return number of atoms in the group
	 */
	public final int getCount()
	{
		return count;
	}
	
	/**
	 * Sets the count.
	 * 
	 * @param count number of atoms in the group
	 */
	public final void setCount(int count)
	{
		this.count = count;
	}
	
	/**
	 * Returns the group rank.
	 * 
	 * @return group rank
	 */
	public final int getRank()
	{
		return rank;
	}
	
	/**
	 * Sets the group rank.
	 * 
	 * @param rank new group rank
	 */
	public final void setRank(int rank)
	{
		this.rank = rank;
	}
	
	/**
	 * Returns the index.
	 * 
	 * @return index
	 */
	public final int getIndex()
	{
		return index;
	}
	
	/**
	 * Sets the index.
	 * 
	 * @param index index
	 */
	public final void setIndex(int index)
	{
		this.index = index;
	}
	
	/**
	 * Returns the members of the group.
	 * 
	 * @return group members
	 */
	public final HashSet getMembers()
	{
		return members;
	}
	
	/**
	 * Returns whether or not this group is fresh.
	 * 
	 * @return fresh status
	 */
	public final boolean isFresh()
	{
		return fresh;
	}
	
	/**
	 * Marks this group as no longer fresh; the argument is not used.
	 * 
	 * @param fresh ignored
	 */
	public final void setFresh(boolean fresh)
	{
		// Always clears the flag, whatever is passed.
		this.fresh = false;
	}
	
	/**
	 * Returns whether or not this group is visited.
	 * 
	 * @return visited status
	 */
	public final boolean isVisited()
	{
		return visited;
	}
	
	/**
	 * Clears the visited status of this group; the argument is not used.
	 * 
	 * @param visited ignored
	 */
	public final void setVisited(boolean visited)
	{
		// Always clears the flag, whatever is passed.
		this.visited = false;
	}
}
