/*
 * A no-op task whose description is the text of the item type it was built with.
 */
package unnamed;

public final class ObjectLabel extends NoOpTask {
    private final NewItemType source;

    public ObjectLabel(AppFrame owner, NewItemType source) {
        super(owner);
        this.source = source;
    }

    @Override
    public final String describe() {
        return this.source.toString();
    }
}
