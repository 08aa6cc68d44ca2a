/*
 * Base for layouts that move items from two lists. rebuild clears the recorded actions and runs
 * arrange only when at least one item exists.
 */
package unnamed;

import java.util.ArrayList;

public abstract class LayoutBase {
    protected final ArrayList leftItems;
    protected final ArrayList rightItems;
    protected final ArrayList output = new ArrayList();

    public LayoutBase(ArrayList leftItems, ArrayList rightItems) {
        // The lists are copied at construction, so later changes to the caller's lists are not
        // seen; a null list becomes a placeholder list.
        this.leftItems = leftItems == null ? NullLists.nullListH : new ArrayList(leftItems);
        this.rightItems = rightItems == null ? NullLists.nullListI : new ArrayList(rightItems);
    }

    public final void rebuild() {
        this.output.clear();
        if(!this.leftItems.isEmpty() || !this.rightItems.isEmpty()) {
            this.arrange();
        }
    }

    protected abstract void arrange();
}
