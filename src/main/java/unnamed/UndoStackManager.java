package unnamed;

import gui.twod.OleDocument;

import java.util.Stack;

/**
 * Undo manager for a workspace. The bottom of the undo stack is always a baseline state from
 * createState, so undo is only offered once more than one entry is on the stack.
 */
public final class UndoStackManager extends UndoManagerBase
{
    private final Workspace context;
    private boolean pending;


    public UndoStackManager(Workspace context)
    {
        super(context);
        this.context = context;
        // Seed the stack with the baseline state; the size check in recordAction depends on this
        // entry being present.
        this.undoStack.push(this.createState());
    }


    @Override
    protected final ObjectLabel createState()
    {
        // The baseline kind follows the open document's formatted flag; with no document it falls
        // back to NEW_DOCUMENT.
        NewItemType type = this.context.getViewerContext().getDocument() != null
                && ((OleDocument)this.context.getViewerContext().getDocument().getDocument()).isFormatted()
                ? NewItemType.NEW_FORMATTED_DOCUMENT : NewItemType.NEW_DOCUMENT;
        return new ObjectLabel(this.context, type);
    }

    @Override
    public final void recordAction(ChangeAction action, boolean clearRedo)
    {
        // If the stack was emptied, restore the baseline before pushing, so the action never
        // becomes the bottom entry.
        if (clearRedo && this.undoStack.isEmpty()) { this.undoStack.push(this.createState()); }

        // A pending flag set by markPending folds this action and the one on top of the stack into
        // one undo step, then clears itself.
        if (this.pending)
        {
            this.pending = false;

            // merge the new action with the previous one into a single undo step
            CompoundAction compound;
            (compound = new CompoundAction(this.context, action.describe())).getActions().add((ChangeAction)this.undoStack.pop());
            compound.getActions().add(action);
            action = compound;

            // The step count stays the same, so the history widget is told to rebuild its list.
            this.context.getStatusBar().getPrimaryPanel().invalidateCache(-1);
        }

        this.undoStack.push(action);

        // A size of 1 means only the baseline is present and there is still nothing to undo.
        if (this.undoStack.size() > 1)
        {
            this.context.getViewerContext().getStatusBar().getEditMenu()
                    .getRevertItem().setItemEnabled(true);
            this.setUndoAvailable(true);
        }

        // A new user action invalidates redo history; callers pass false to keep it.
        if (clearRedo)
        {
            this.redoStack.clear();
            this.setRedoAvailable(false);
        }

        ((OleDocument)this.context.getViewerContext().getDocument().getDocument()).setSaved(false);

        // Save is offered again once the document has a file and the item is not already on.
        if (((OleDocument)this.context.getViewerContext().getDocument().getDocument())
                .getFile() != null && !this.context.getViewerContext().getActions().getFileMenu().getSaveAction().isEnabled())
        {
            this.context.getViewerContext().getActions().getFileMenu().getSaveAction().setItemEnabled(true);
        }
    }

    /**
     * The names that actions record themselves by; each is recordAction.
     */
    public final void push(ChangeAction action, boolean clearRedo) { recordAction(action, clearRedo); }

    public final void addEdit(ChangeAction action, boolean clearRedo) { recordAction(action, clearRedo); }

    public final void addAction(ChangeAction action, boolean clearRedo) { recordAction(action, clearRedo); }

    @Override
    public final void redo() { if (!this.context.getScrollHandler().stepHistory(false)) { super.redo(); } }

    @Override
    public final void undo() { if (!this.context.getScrollHandler().stepHistory(true)) { super.undo(); } }

    /**
     * The argument is ignored; any call sets the pending flag to true.
     */
    public final void markPending(boolean value) { this.pending = true; }

    /** The undo stack, whose top is the last action recorded. */
    public final Stack getStack() { return getUndoStack(); }


    @Override
    public final void snapshot()
    {
        this.context.getDocument().getSelection().setSecondary((DocumentModel)null);
        this.context.getDocument().getSelection().setPrimary(null);

        // When the renderer is active, deactivate it and activate it again, so it restarts with
        // the cleared selection.
        if (this.context.getRenderer().isActive())
        {
            this.context.getRenderer().deactivate();
            this.context.getRenderer().setActive(true);
        }
    }

    @Override
    protected final void updateUi()
    {
        // With no bonds and no annotations left, fall back to the first tool before resetting the
        // current tool.
        if (this.context.getDocument().getBonds().isEmpty()
                && this.context.getDocument().getAnnotations().isEmpty())
        {
            this.context.getToolPanel().getConnectTool().markMoved(true);
            this.context.getToolPanel().setTool(this.context.getToolPanel().getConnectTool());
        }
        this.context.resetTool();
    }

    /**
     * Deduces covalent bonds between the atoms (those in excluded left out) from their
     * coordinates, all single, adds them to the drawing and records them as one undoable step.
     * Returns the new bonds.
     */
    public final java.util.ArrayList deduceBonds(java.util.ArrayList atoms, java.util.ArrayList excluded)
    {
        java.util.ArrayList candidates = new java.util.ArrayList(atoms);
        if (excluded != null) { candidates.removeAll(excluded); }
        java.util.ArrayList bonds = new TopologyCitations().assignBonds(candidates);
        if (!bonds.isEmpty())
        {
            AddItemsAction action = new AddItemsAction(this.context, bonds);
            action.apply();
            action.setDescription("Deduced " + bonds.size() + " covalent bonds");
            recordAction(action, true);
        }
        return bonds;
    }
}
