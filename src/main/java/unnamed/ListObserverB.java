/*
 * Holds a back-reference to its DocumentLists, set by the package-private constructor.
 */
package unnamed;

public final class ListObserverB {
	private DocumentLists parent;

	ListObserverB(DocumentLists model5) {
		parent = model5;
	}
}
