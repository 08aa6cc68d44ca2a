package unnamed;

/**
 * The pivot of the document's rotations: the point the pointer tool turns the selection about.
 */
public final class PointerTool2 {

    private final EditorContext owner;

    PointerTool2(EditorContext owner) {
        this.owner = owner;
    }
}
