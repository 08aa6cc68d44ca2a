/*
 * Extends the bond-format helpers with three atom collections (an insertion-ordered map, a list
 * and a hash map) for subclasses to fill, plus two flags set in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AbstractStructureFormat extends AbstractBondFormat {

	protected final LinkedHashMap indexedAtoms = new LinkedHashMap();

	protected final ArrayList atomList = new ArrayList();

	protected final HashMap atomsById = new HashMap();

	private boolean initialized;

	private boolean dirty;

	public AbstractStructureFormat(FileFormat id) {
		super(id);
		initialized = true;
		dirty = false;
	}

}
