/*
 * Maps each given path to its own empty neighbour list sized from Indexer.maxLength; unknown paths
 * return null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class NeighbourMap {
	private HashMap map = new HashMap();
	
	public NeighbourMap(ArrayList paths) {
		if(paths != null) {
			for(Object o : paths) {
				FreehandPath path = (FreehandPath)o;
				map.put(path, new ArrayList<FreehandPath>(Indexer.maxLength));
			}
		}
	}
	
	public final ArrayList getNeighbours(FreehandPath path) {
		return (ArrayList<FreehandPath>)map.get(path);
	}
}
