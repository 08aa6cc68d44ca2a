/*
 * Records an undoable edit of a LabelAttribute's text: the label at construction is kept as
 * originalLabel, reloadLabel captures the edited text, apply and revert write one or the other
 * back, and describe reports both in bold HTML.
 */
package unnamed;

public final class AttributeLabelAction extends ChangeAction
{
    private final LabelAttribute labelOwner;
    private final String originalLabel;
    private String newLabel;

    public AttributeLabelAction(Workspace workspace, LabelAttribute labelOwner)
    {
        super(workspace);
        this.labelOwner = labelOwner;
        this.originalLabel = labelOwner == null ? null : labelOwner.getText();
    }

    // returns whether the newly set label and old label are considered equal
    public final boolean isUnchanged()
    {
        // newLabel must have been set by reloadLabel first; with a null owner it stays null.
        return newLabel.equals(originalLabel);
    }

    public final void reloadLabel()
    {
        if(labelOwner != null)
            newLabel = labelOwner.getText();
    }

    @Override
    public final void apply()
    {
        if(labelOwner != null)
            labelOwner.setText(newLabel);
    }

    @Override
    public final String describe()
    {
        return "Changed attribute label from <b>" + originalLabel + "</b> to <b>" +
               newLabel + "</b>";
    }

    @Override
    public final void revert()
    {
        if(labelOwner != null)
            labelOwner.setText(originalLabel);
    }
}
