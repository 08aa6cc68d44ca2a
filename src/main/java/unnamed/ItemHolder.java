/*
 * Base class exposing its mutable item list directly to subclasses and callers.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder {
	protected final ArrayList<Object> items = new ArrayList<>();
	
	public final ArrayList<Object> getItems() {
		return items;
	}
}
