/*
 * Adds a label attribute to its parent's attribute list as an undoable change, and removes it
 * again on revert. When countsAttribute is set, apply raises the shape tool's attribute count by
 * one and revert lowers it, never below zero. Both do nothing when the attribute or its parent is
 * null.
 */
package unnamed;

public final class AddAttributeEdit extends ChangeAction {
    private final LabelAttribute attribute;

    /**
     * Defaults to false, so an edit built with the two-argument constructor leaves the shape
     * tool's count unchanged.
     */
    private boolean countsAttribute;

    public AddAttributeEdit(Workspace workspace, LabelAttribute attribute) {
        super(workspace);

        this.attribute = attribute;
    }

    public AddAttributeEdit(Workspace workspace, LabelAttribute attribute, boolean countsAttribute) {
        super(workspace);

        this.attribute = attribute;
        // This constructor sets the flag to the value passed in.
        this.countsAttribute = countsAttribute;
    }

    @Override
    public final void apply() {
        if (attribute != null && attribute.getParent() != null) {
            attribute.getParent().getAttributes().add(attribute);
            if (countsAttribute) {
                workspace.getToolPanel().getShapeTool().setAttributeCount(workspace.getToolPanel().getShapeTool().getAttributeCount() + 1);
            }
        }
    }

    @Override
    public final String describe() {
        return "Added an attribute";
    }

    @Override
    public final void revert() {
        if (attribute != null && attribute.getParent() != null) {
            attribute.getParent().getAttributes().remove(attribute);
            if (countsAttribute) {
                workspace.getToolPanel().getShapeTool().setAttributeCount(Math.max(0, workspace.getToolPanel().getShapeTool().getAttributeCount() - 1));
            }
        }
    }
}
