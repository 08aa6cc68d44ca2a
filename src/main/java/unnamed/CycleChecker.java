package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The atoms and bonds of one ring system: a component of rings joined by shared atoms, as
 * FaceComponents gives them.
 */
public final class CycleChecker {

	private final ArrayList<Atom> vertices = new ArrayList<>();
	private final ArrayList<Bond> edges = new ArrayList<>();

	/**
	 * @param rings the rings of the component
	 */
	public CycleChecker(ArrayList rings) {
		// LinkedHashSet keeps one copy of each atom and bond shared by fused rings, in first-seen
		// ring order.
		LinkedHashSet<Atom> atoms = new LinkedHashSet<>();
		LinkedHashSet<Bond> bonds = new LinkedHashSet<>();
		for (Object o : rings) {
			Ring ring = (Ring) o;
			for (Object atom : ring.getAtoms())
				atoms.add((Atom) atom);
			for (Object bond : ring.getBonds())
				bonds.add((Bond) bond);
		}
		vertices.addAll(atoms);
		edges.addAll(bonds);
	}

	/**
	 * Returns the live list; a caller that changes it changes this object.
	 */
	public ArrayList<Atom> getVertices() {
		return vertices;
	}

	public ArrayList<Bond> getEdges() {
		return edges;
	}
}
