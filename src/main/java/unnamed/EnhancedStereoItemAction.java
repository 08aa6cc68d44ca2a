/*
 * One entry of the Enhanced Stereochemistry menu, which gives a stereo group mode and group number
 * to the atom held as the tool handler's secondary target. ABSOLUTE keeps the atom's current
 * number. The other modes either take one more than the highest number used by other atoms of that
 * mode, or ask the user for a number. A change is applied and recorded for undo only when the mode
 * or number differs from the atom's current values.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class EnhancedStereoItemAction extends MenuAction {

    /**
     * The group type this entry assigns.
     */
    private final StereoGroupType mode;
    /**
     * When true the group number is computed; when false the user is prompted for it.
     */
    private final boolean autoNumber;

    public EnhancedStereoItemAction(Workspace document, StereoGroupType mode, boolean autoNumber) {
        // ABSOLUTE and auto-numbered entries show the bare mode label, while prompted entries add
        // the suffix " x...".
        super(document, mode.getLabel() + (mode == StereoGroupType.ABSOLUTE ? "" : (autoNumber ? "" : " x...")), true);
        this.mode = mode;
        this.autoNumber = autoNumber;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
    }

    @Override
    public final void execute() {
        if (this.workspace.getDocument().getToolHandler().secondary == null) {
            return;
        }
        if (!(this.workspace.getDocument().getToolHandler().secondary instanceof DrawableAtom)) {
            return;
        }
        DrawableAtom atom = (DrawableAtom) this.workspace.getDocument().getToolHandler().secondary;
        int groupNumber = atom.getStereoGroupNumber();
        if (this.mode != StereoGroupType.ABSOLUTE) {
            if (this.autoNumber) {
                // Next free group number among other atoms of the same mode
                int highest = 0;
                // Every atom of the document is scanned.
                for (DrawableAtom other : (ArrayList<DrawableAtom>) this.workspace.getDocument().getSelectedAtoms()) {
                    Atom otherAtom = other;
                    if (otherAtom == atom || otherAtom.getStereoMode() != this.mode || otherAtom.getStereoGroupNumber() <= highest) continue;
                    highest = otherAtom.getStereoGroupNumber();
                }
                // One more than the highest number is used only if it is larger than the atom's
                // current number; e.g. other OR atoms numbered 1 and 3 give 4, so an atom at 2
                // becomes 4, while an atom already at 5 keeps 5.
                if (++highest > groupNumber) {
                    groupNumber = highest;
                }
            } else {
                MessageDialog messageDialog = new MessageDialog(MessageType.QUESTION_INTEGER_INPUT, new DialogMessage("Enhanced Stereochemistry Group", "Input the group number (>0):"), this.workspace.getViewerContext().getOwnerFrame(), null);
                messageDialog.configure();
                int parsed;
                // Cancelled or empty input and values of 0 or below keep the current number; text
                // that is not a number makes parseInt throw NumberFormatException.
                if (messageDialog.getAnswer() != null && messageDialog.getAnswer().length() > 0 && (parsed = Integer.parseInt(messageDialog.getAnswer())) > 0) {
                    groupNumber = parsed;
                }
            }
        }
        // Choosing the mode and number the atom already has creates no undo entry.
        if (atom.getStereoMode() != this.mode || groupNumber != atom.getStereoGroupNumber()) {
            EnhancedStereoChange enhancedStereoChange = new EnhancedStereoChange(this.workspace, atom, this.mode, groupNumber);
            enhancedStereoChange.apply();
            this.workspace.getUndoManager().addCommand(enhancedStereoChange, true);
            this.workspace.resetTool();
            this.workspace.reset();
        }
    }

    /**
     * The parent menu uses this to tick the entry that matches an atom's mode.
     */
    public final StereoGroupType getMode() {
        return this.mode;
    }
}
