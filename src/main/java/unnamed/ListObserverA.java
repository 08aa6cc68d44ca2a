/*
 * Holds a back-reference to its DocumentLists, set by the package-private constructor.
 */
package unnamed;

public final class ListObserverA {
	private DocumentLists parent;

	ListObserverA(DocumentLists list) {
		parent = list;
	}
}
