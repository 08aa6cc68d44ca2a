package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The hierarchical digraph of the CIP rules, spread out from one atom of the molecule. Nodes
 * are made lazily: a node's branches are resolved when they are first asked for. A multiple bond
 * gives duplicate atoms on both of its ends, a ring closure a duplicate of the atom met again,
 * and implicit hydrogens give hydrogen leaves. The digraph can be rooted again at one of its
 * nodes, which turns the branches on the path round.
 */
public final class ElementKey {

	private final AtomGraph graph;

	/** The atom the digraph is spread from. */
	private Object start;

	/** The atom that ranks higher for the rule that prefers it (may be null). */
	private final Object key;

	/** The node of the start atom, once built. */
	private SearchNode root;

	/** The node the digraph is rooted at now. */
	private SearchNode pair;

	/**
	 * The key may be null; no node is built until build or getPair is called.
	 */
	public ElementKey(AtomGraph graph, Object start, Object key) {
		this.graph = graph;
		this.start = start;
		this.key = key;
	}

	public AtomGraph getGraph() {
		return graph;
	}

	public AtomGraph getAtomGraph() {
		return graph;
	}

	public Object getStart() {
		return start;
	}

	/** Spreads the digraph from another atom; the nodes built so far are dropped. */
	public void setStart(Object start) {
		this.start = start;
		this.root = null;
		// Clearing pair as well makes getPair rebuild from the new start.
		this.pair = null;
	}

	public Object getKey() {
		return key;
	}

	/** The node the digraph is rooted at now. */
	public SearchNode getPair() {
		if (pair == null)
			return build();
		return pair;
	}

	/** The node of the start atom, made on the first call. */
	public SearchNode build() {
		if (root == null) {
			char[] marks = new char[graph.size()];
			// Marks are indexed by atom; the start is marked so no path leads back to it except as
			// a ring-closure duplicate.
			marks[graph.indexOf(start)] = 1;
			root = new SearchNode(this, marks, start, graph.getDegree(start), 1, 1, 0);
			pair = root;
		}
		return root;
	}

	/**
	 * Roots the digraph at the node: every branch on the way from the old root to it is turned
	 * round.
	 */
	public void setNode(SearchNode node) {
		// Branches are collected first and flipped only after the walk, so flipping cannot change
		// which branches the walk follows.
		Deque<SearchNode> queue = new ArrayDeque<>();
		List<Branch> reverse = new ArrayList<>();
		queue.add(node);
		while (!queue.isEmpty()) {
			SearchNode current = queue.poll();
			for (Object o : current.getEdges()) {
				Branch branch = (Branch) o;
				if (branch.isAt(current)) {
					reverse.add(branch);
					queue.add(branch.getFirst());
				}
			}
		}
		for (Branch branch : reverse)
			branch.flip();
		pair = node;
	}

	/** Every node, real or duplicate, of the atom; the digraph is spread out completely. */
	public List findNodes(Object atom) {
		List result = new ArrayList();
		Deque<SearchNode> queue = new ArrayDeque<>();
		// Reading every node's edges makes every lazy branch, so the cost is that of the whole
		// digraph.
		queue.add(getPair());
		while (!queue.isEmpty()) {
			SearchNode node = queue.poll();
			if (atom.equals(node.getValue()))
				result.add(node);
			for (Object o : node.getEdges()) {
				Branch branch = (Branch) o;
				if (branch.isFrom(node))
					queue.add(branch.getSecond());
			}
		}
		return result;
	}

	private static void connect(SearchNode from, SearchNode to, Object bond) {
		Branch branch = new Branch(from, to, bond);
		from.addEdge(branch);
		to.addEdge(branch);
	}

	/** Makes the branches of a node that is not a leaf. */
	void resolveEdges(SearchNode node) {
		Object atom = node.getValue();
		List edges = node.getEdges();
		// The bond the node was reached through, if any: its branch is the node's first one.
		Object previous = null;
		// The root has no incoming branch, so previous stays null and every bond of the start atom
		// is followed.
		if (!edges.isEmpty() && !((Branch) edges.get(0)).isFrom(node))
			previous = ((Branch) edges.get(0)).getAtom();

		// Each bond gives order - 1 duplicates: a bond of order 2 gives one, order 3 gives two.
		for (Object bond : graph.getNeighbors(atom)) {
			Atom neighbour = graph.getBond(bond, atom);
			int index = graph.indexOf(neighbour);
			int order = graph.getHydrogenCount(bond);
			// The bond back to the parent is never followed again as a real branch; only its
			// duplicates are added.
			if (bond.equals(previous)) {
				// duplicates of the atom we came from, one for each further bond order
				for (int i = 1; i < order; i++)
					connect(node, node.branch(index, neighbour, 2), null);
			} else if (node.marks[index] == 0) {
				SearchNode child = node.extendPath(index, neighbour);
				connect(node, child, bond);
				// duplicates of the new atom, at its own depth
				for (int i = 1; i < order; i++)
					connect(node, child.branch(index, neighbour, 2), null);
			} else {
				// ring closure: a duplicate of the atom met again, and of its multiple bond
				connect(node, node.branch(index, neighbour, 4), bond);
				for (int i = 1; i < order; i++)
					connect(node, node.branch(index, neighbour, 2), null);
			}
		}

		// Hydrogen leaves have index 0 and no atom.
		int hydrogens = graph.getValence(atom);
		for (int i = 0; i < hydrogens; i++)
			connect(node, node.branch(0, null, 0), null);
	}
}
