/*
 * Wraps a single list of items behind a read-only accessor.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultList {

    private ArrayList items;

    public final ArrayList items() {
        return items;
    }

}
