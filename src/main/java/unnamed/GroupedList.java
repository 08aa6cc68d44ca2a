/*
 * Symbol list carrying a separate group list; resetGroups replaces it with the given number of
 * empty slots.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupedList extends ArrayList<CharSymbol> {
	private ArrayList groups;
	
	public final ArrayList<ArrayList> getGroups() {
		return groups;
	}
	
	public final void resetGroups(int slots) {
		groups = new ArrayList(slots);
		for(int i = 0; i < slots; i++) {
			groups.add(new ArrayList());
		}
	}
}
