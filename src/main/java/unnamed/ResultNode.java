package unnamed;

import java.util.ArrayList;

/**
 * A node representing an atom, with its child nodes, its locant and a partner atom.
 * 
 */
public final class ResultNode
{
	// Atom represented by this node.
	private final Atom origin;
	
	// Partner atom of this node.
	private Atom partner;
	
	// Child nodes of this node.
	private final ArrayList<AtomChain> children = new ArrayList<AtomChain>();
	
	// Locant of this atom.
	private Locant group;
	
	/**
	 * Constructs a new ResultNode embodying the given atom.
	 * 
	 * @param atom the Atom this ResultNode represents
	 */
	public ResultNode(Atom atom)
	{
		origin = atom;
	}
	
	/**
	 * Produces the atom represented by this ResultNode.
	 * 
	 * @return the Atom that this ResultNode represents
	 */
	public final Atom getOrigin()
	{
		return origin;
	}
	
	/**
	 * Returns all children nodes of this node.
	 * 
	 * @return an ArrayList containing all branches of this node
	 */
	public final ArrayList<AtomChain> getChildren()
	{
		// The live list is returned, so callers add or remove children on this node directly.
		return children;
	}
	
	/**
	 * Retrieves the Locant of this ResultNode.
	 * 
	 * @return the Locant of this ResultNode, or null if none was set
	 */
	public final Locant getGroup()
	{
		return group;
	}
	
	/**
	 * Sets the Locant of this ResultNode.
	 * 
	 * @param position the Locant value to assign to this ResultNode
	 */
	public final void setGroup(Locant position)
	{
		group = position;
	}
	
	/**
	 * Creates a new ResultNode with the same origin and partner as this ResultNode and a copy of its group,
	 * but without children.
	 * 
	 * @return a copy of this ResultNode.
	 */
	public final ResultNode copy()
	{
		ResultNode result = new ResultNode(origin);
		
		if (group != null)
			result.group = group.copy();
		
		// The partner atom is shared rather than copied, and children are never carried over, so
		// the copy starts with an empty child list.
		result.partner = partner;
		
		return result;
	}
	
	/**
	 * Retrieves the partner Atom of this ResultNode.
	 * 
	 * @return the partner Atom, or null if none was set
	 */
	public final Atom getPartner()
	{
		return partner;
	}
	
	/**
	 * Assigns the partner Atom of this ResultNode.
	 * 
	 * @param node the partner Atom
	 */
	public final void setPartner(Atom node)
	{
		partner = node;
	}
}
