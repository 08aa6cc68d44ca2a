/*
 * Holds an IntegerSetting key and three lists that start empty and are handed out live, so callers
 * fill them through the getters; ChemUtils.getMinLocant reads the key's Integer.
 */
package unnamed;

import java.util.ArrayList;

public final class ValenceGroup {
	private final IntegerSetting key;
	private final ArrayList firstList;
	private final ArrayList secondList;
	private final ArrayList thirdList;

	public ValenceGroup(IntegerSetting key) {
		this.firstList = new ArrayList();
		this.secondList = new ArrayList();
		this.thirdList = new ArrayList();
		this.key = key;
	}

	public final IntegerSetting getKey() {
		return this.key;
	}

	public final ArrayList getFirstList() {
		return this.firstList;
	}

	public final ArrayList getSecondList() {
		return this.secondList;
	}

	public final ArrayList getThirdList() {
		return this.thirdList;
	}
}
