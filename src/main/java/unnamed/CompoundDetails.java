package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A fetched compound: the result it was fetched for, its structures and its associated data
 * (label to HTML value).
 */
public final class CompoundDetails {

	private final CompoundSummary summary;
	private final ArrayList<DrawableMolecule> structures;
	private final LinkedHashMap<String, String> data;

	/**
	 * Raw types are assigned without a check; the lists must hold DrawableMolecule and the map
	 * String to String.
	 */
	public CompoundDetails(CompoundSummary summary, ArrayList structures, LinkedHashMap data) {
		this.summary = summary;
		this.structures = structures;
		this.data = data;
	}

	public final CompoundSummary getSummary() {
		return summary;
	}

	public final ArrayList<DrawableMolecule> getStructures() {
		return structures;
	}

	/**
	 * Returns the same list as getStructures.
	 */
	public final ArrayList<DrawableMolecule> getMolecules() {
		return structures;
	}

	public final LinkedHashMap<String, String> getAssociatedData() {
		return data;
	}
}
