/*
 * Unit that creates its own ActiveToolHolder once, at construction.
 */
package unnamed;

public final class ToolState extends BaseUnit {
    private ActiveToolHolder store;

    public ToolState() {
        this.store = new ActiveToolHolder();
    }
}
