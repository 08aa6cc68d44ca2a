/*
 * Moves the item held as the tool's secondary object within the document's item list, either one
 * step or to either end. execute and configure(item, mask) apply the same range test to the item's
 * current index, so the menu item is enabled exactly when execute would record a change. execute
 * then computes the target index, and applies and records a ShapeZOrderAction from the old index
 * to the new one before resetting the workspace.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Send the current object forward/backward.
 */
public final class ArrangeSendAction extends MenuAction {
    private final ArrangeOrder arrangement;

    public ArrangeSendAction(Workspace workspace, ArrangeOrder arrangement) {
        super(workspace, "Send " + arrangement.getLabel());
        this.arrangement = arrangement;
    }

    @Override
    public final void execute() {
        // The item is the tool's secondary object, cast to Item without a check.
        Item item = (Item) workspace.getDocument().getToolState().secondary;
        int i = workspace.getDocument().getItems().indexOf(item);
        boolean valid = true;
        // Example with 5 items: index 0 rules out TO_BOTTOM and BACKWARD, and index 4 rules out
        // TO_TOP and FORWARD. An arrangement not handled here stays valid because valid starts
        // true.
        switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                valid = i != 0;
                break;
            case TO_TOP:
                valid = i != workspace.getDocument().getItems().size() - 1;
                break;
            case BACKWARD:
                valid = i > 0;
                break;
            case FORWARD:
                valid = i < workspace.getDocument().getItems().size() - 1;
                break;
        }
        if (valid) {
            // Turns the checked index into the target. TO_BOTTOM and TO_TOP jump to either end,
            // BACKWARD and FORWARD move one step, and the default leaves i as it is.
            switch (arrangement) {
                default:
                    break;
                case TO_BOTTOM:
                    i = 0;
                    break;
                case TO_TOP:
                    i = workspace.getDocument().getItems().size() - 1;
                    break;
                case BACKWARD:
                    i--;
                    break;
                case FORWARD:
                    i++;
                    break;
            }
            // The source index is looked up again rather than taken from i, because i now holds
            // the target.
            ChangeAction change = new ShapeZOrderAction(workspace, item,
                    workspace.getDocument().getItems().indexOf(item), i);
            change.apply();
            workspace.getCommandHistory().execute(change, true);
            workspace.reset();
        }
    }

    @Override
    public final void configure(JMenuItem item) {
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
        // Repeats the test from execute, but casts the tool object to DrawableObject instead of
        // Item.
        DrawableObject dObj = (DrawableObject) workspace.getDocument().getToolState().secondary;
        int i = workspace.getDocument().getItems().indexOf(dObj);
        boolean valid = true;
        switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                valid = i != 0;
                break;
            case TO_TOP:
                valid = i != workspace.getDocument().getItems().size() - 1;
                break;
            case BACKWARD:
                valid = i > 0;
                break;
            case FORWARD:
                valid = i < workspace.getDocument().getItems().size() - 1;
                break;
        }
        item.setEnabled(valid);
    }

    @Override
    public final String getIconName() {
        StringBuilder str = new StringBuilder("arrange_");
        switch (arrangement) {
            default:
                break;
            case TO_BOTTOM:
                str.append("to_back");
                break;
            case TO_TOP:
                str.append("to_front");
                break;
            case BACKWARD:
                str.append("backward");
                break;
            case FORWARD:
                str.append("forward");
                break;
        }
        return str.toString();
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
