package unnamed;

import javax.swing.JTextPane;

/**
 * <p>An undoable edit representing a change in the conditions of a reaction arrow</p>
 */
public final class ReactionAction extends ChangeAction {
    //region Fields

    /**
     * The reaction arrow to modify
     */
    private final ReactionArrow model;

    /**
     * The reaction's conditions
     */
    private final JTextPane conditionsPane;

    /**
     * The reaction's notes
     */
    private final JTextPane notesPane;
    //endregion

    //region Inherited Methods
    /**
     * Applies the stored panes to the arrow
     */
    @Override
    public final void apply() {
        // Puts back the panes that were captured when this action was constructed.
        model.setPanes(conditionsPane, notesPane);
    }

    @Override
    public final String describe() {
        return "Added reaction conditions";
    }

    /**Constructs a ReactionAction for the given workspace and arrow
     * @param model the arrow to edit
     */
    public ReactionAction(Workspace workspace, ReactionArrow model) {
        // The panes are captured here, so the action holds whatever the arrow had at construction
        // time.
        super(workspace);
        this.model = model;
        conditionsPane = model.getAboveTextPane();
        notesPane = model.getBelowTextPane();
    }

    @Override
    public final void revert() {
        // Reverting removes both panes instead of restoring any earlier ones.
        model.setPanes((JTextPane)null, null);
    }

    //endregion
}
