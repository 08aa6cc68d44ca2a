/*
 * Holds three replaceable lists and two observers created with a reference back to this object.
 * The constructor sets all three lists to null, and setLists swaps in all three together.
 */
package unnamed;

import java.util.ArrayList;

public final class DocumentLists {
	private final ListObserverA listenerA;
	private final ListObserverB listenerB;
	private ArrayList firstList;
	private ArrayList secondList;
	private ArrayList thirdList;

	public DocumentLists(ArrayList newArrayList1, ArrayList newArrayList2, ArrayList newArrayList3) {
		listenerA = new ListObserverA(this);
		listenerB = new ListObserverB(this);
		setLists(null, null, null);
	}

	protected final void setLists(ArrayList model3s, ArrayList model4s, ArrayList model5s) {
		firstList = model3s;
		secondList = model4s;
		thirdList = model5s;
	}
}
