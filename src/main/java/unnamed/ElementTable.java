package unnamed;

import java.util.HashMap;

/**
 * The element lookup by symbol under the name many callers use; it is the registry's own map, so
 * reaching it loads the element data first.
 */
final class ElementTable {
    /**
     * The same map object, so a change through either name is seen through both.
     */
    static final HashMap<String, Element2> bySymbol = ElementRegistry.bySymbol;

    private ElementTable() {
    }
}
