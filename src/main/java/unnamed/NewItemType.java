/*
 * Five new-item kinds; toString returns each one's fixed display label instead of the constant
 * name.
 */
package unnamed;

public enum NewItemType {
    NEW_DOCUMENT("New document"),
    NEW_FORMATTED_DOCUMENT("New formatted document"),
    NEW_SCENE("New scene"),
    NEW_DATABASE("New database"),
    NEW_SCRIBBLE("New scribble");

    private final String label;

    private NewItemType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
