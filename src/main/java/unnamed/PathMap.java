/*
 * A linked hash map carrying four list fields and a lastIndex that starts at -1; construction puts
 * GraphicType.PATH as the first path type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PathMap extends LinkedHashMap {

    private final ArrayList entries = new ArrayList();
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();
    private final ArrayList pathTypes = new ArrayList();

    private int lastIndex = -1;

    public PathMap() {
        pathTypes.add(GraphicType.PATH);
    }
}
