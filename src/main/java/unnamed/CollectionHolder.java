/*
 * Holds a back-reference to the AppContext and seven untyped ArrayLists. They are for atoms,
 * bonds, electrons, selected items, highlights, shapes and groups, and each is created empty with
 * the holder.
 */
package unnamed;

import java.util.ArrayList;

public final class CollectionHolder {
	private final AppContext appContext;
	private final ArrayList atoms = new ArrayList();
	private final ArrayList bonds = new ArrayList();
	private final ArrayList electrons = new ArrayList();
	private final ArrayList selectedItems = new ArrayList();
	private final ArrayList highlights = new ArrayList();
	private final ArrayList shapes = new ArrayList();
	private final ArrayList groups = new ArrayList();


	public CollectionHolder(final AppContext appContext) {
		this.appContext = appContext;
	}
}
