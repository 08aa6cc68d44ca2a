package unnamed;

/**
 * Undoable ungrouping: the group leaves the document and its molecules and items come back, the
 * opposite of GroupEdit.
 */
public final class UngroupCommand extends ChangeAction {
    private final GroupShape group;
    private final GroupEdit grouping;

    public UngroupCommand(Workspace workspace, GroupShape group) {
        super(workspace);
        this.group = group;
        // Ungrouping reverts this GroupEdit and undo reapplies it, so both directions share one
        // state.
        this.grouping = new GroupEdit(workspace, group);
    }

    @Override
    public final void apply() {
        grouping.revert();
    }

    @Override
    public final void revert() {
        grouping.apply();
    }

    @Override
    public final String describe() {
        // A null group gets a description without reading any children.
        if (group == null) return "Ungrouped nothing";
        return "Ungrouped " + summarize(null, null, group.getChildren(), group.getMolecules(), null);
    }
}
