package unnamed;

/**
 * Brackets changes made to a structure set: once the outermost change ends, the set is labelled,
 * checked and laid out again.
 */
final class StructureSetUpdater {
    private final StructureSet set;
    private int depth;

    StructureSetUpdater(StructureSet set)
    {
        this.set = set;
    }

    public final void begin()
    {
        depth++;
    }

    public final void end()
    {
        // An end without a matching begin is ignored. Example: begin, begin, end, end applies the
        // changes once.
        if (depth > 0 && --depth == 0) {
            set.applyChanges();
        }
    }
}
