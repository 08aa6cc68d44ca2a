package unnamed;

/**
 * An edge of the hierarchical digraph of the CIP rules: it leads from the node nearer the root
 * (first) to the node further out (second), for the bond between their atoms (null for a
 * duplicate or an implicit hydrogen). It can carry the stereo label of its bond.
 */
public final class Branch {

	private SearchNode first;
	private SearchNode second;
	/**
	 * Final, so flip reverses the direction but keeps the bond and the label.
	 */
	private final Object bond;
	private PropertyValue label;

	public Branch(SearchNode first, SearchNode second, Object bond) {
		this.first = first;
		this.second = second;
		this.bond = bond;
	}

	/** The node nearer the root. */
	public SearchNode getFirst() {
		return first;
	}

	/**
	 * Same node as getFirst.
	 */
	public SearchNode getEdge() {
		return first;
	}

	/** The node further from the root. */
	public SearchNode getSecond() {
		return second;
	}

	/**
	 * Same node as getSecond.
	 */
	public SearchNode getNode() {
		return second;
	}

	/** Whether the branch starts at the node (leads away from it). */
	public boolean isFrom(SearchNode node) {
		return first == node;
	}

	/**
	 * Same test as isFrom.
	 */
	public boolean isMarked(SearchNode node) {
		return first == node;
	}

	/** Whether the branch ends at the node (leads back to it). */
	public boolean isAt(SearchNode node) {
		return second == node;
	}

	/** The bond, or null. */
	public Object getAtom() {
		return bond;
	}

	public PropertyValue getLabel() {
		return label;
	}

	public void setLabel(PropertyValue label) {
		this.label = label;
	}

	/** Turns the branch round, when the digraph is rooted at another node. */
	public void flip() {
		// After a flip, isFrom and isAt give the opposite answers for the same node.
		SearchNode node = first;
		first = second;
		second = node;
	}

	@Override
	public String toString() {
		return first + "->" + second;
	}
}
