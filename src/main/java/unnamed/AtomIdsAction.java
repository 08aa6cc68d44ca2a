/*
 * Radio menu action that shows atom id labels in one numbering mode and records the change as one
 * undoable CompoundAction. All instances share one static ButtonGroup. When ids are already shown
 * in another mode, execute only switches Preferences.atomId. Otherwise it flips viewAtomIds, adds
 * or removes the *ICL_ATOM_ID attribute on every cached atom, and queues those edits with a
 * FlipMenuItemAction onto the undo stack. It then sets the mode and has a StructureSet labeler
 * assign the ids.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class AtomIdsAction extends MenuAction {

    /**
     * Because the group is static, every mode item created joins the same group, so only one mode
     * item shows as selected.
     */
    private static final ButtonGroup atomIdGroup = new ButtonGroup();
    private final int mode;

    public AtomIdsAction(final Workspace workspace, final int mode) {
        // Mode 1 starts with "Morgan Indices" and every other mode with "Incremental". configure
        // later replaces the text by mode, which covers mode 2 as well.
        super(workspace, mode == 1 ? "Morgan Indices" : "Incremental", true);
        this.buttonGroup = atomIdGroup;
        this.mode = mode;
    }

    @Override
    public final void execute() {
        // Picking a different mode while ids are visible, for example going from 0 to 1, only
        // changes the stored mode and leaves the ids shown.
        if (Preferences.atomId.value != mode && Preferences.viewAtomIds.value) {
            Preferences.atomId.value = mode;
        }
        else {
            // In every other case the click toggles visibility: clicking the current mode again
            // hides the ids, and any click while they are hidden shows them.
            Preferences.viewAtomIds.toggle();
            final ArrayList<ChangeAction> temp = new ArrayList<ChangeAction>();
            if (Preferences.viewAtomIds.value) {
                for (DrawableAtom a3 : workspace.getDocument().getCache()) {
                    // The attribute is set directly, so the AddAttributeEdit built from it is only
                    // queued for undo and is not applied here.
                    a3.setAttribute("*ICL_ATOM_ID", "");
                    temp.add(new AddAttributeEdit(workspace, a3.getAttribute("*ICL_ATOM_ID")));
                }
            }
            else {
                for (DrawableAtom a3 : workspace.getDocument().getCache()) {
                    LabelAttribute la = null;
                    // The scan keeps the last attribute named *ICL_ATOM_ID. Atoms without that
                    // attribute are skipped.
                    for (LabelAttribute la2 : a3.getAttributes()) {
                        if ("*ICL_ATOM_ID".equals(la2.getName())) {
                            la = la2;
                        }
                    }
                    if (la != null) {
                        // The ReversedEdit wraps an add edit for the atom's id attribute. apply()
                        // runs it now, and the same object goes into the compound so that undo can
                        // act on it.
                        final ReversedEdit re = new ReversedEdit(new AddAttributeEdit(workspace, a3.getAttribute("*ICL_ATOM_ID")), "");
                        re.apply();
                        temp.add(re);
                    }
                }
            }
            // The menu flip is queued with the attribute edits, so it belongs to the same undo
            // entry.
            temp.add(new FlipMenuItemAction(workspace, this, Preferences.viewAtomIds));
            // The undo label reads "Added atom ids" or "Removed atom ids", depending on the state
            // after the toggle.
            final CompoundAction ca = new CompoundAction(workspace, (Preferences.viewAtomIds.value ? "Added" : "Removed") + " atom ids", temp);
            workspace.getUndoStackManager().addEdit(ca, true);
            // The mode is set before assignAtomIds, so the labels are built in the new mode.
            Preferences.atomId.value = mode;
            new StructureSet(workspace.getDocument().getCache(), workspace.getDocument().getBonds()).getLabeler().assignAtomIds();
        }
        // When the ids end up hidden, the shared group is cleared so that no mode item appears
        // selected.
        if (!Preferences.viewAtomIds.value) {
            atomIdGroup.clearSelection();
        }
        workspace.resetTool();
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
        // Mode 0 gives "Incremental", 1 gives "Morgan Indices" and 2 gives "IUPAC Locants". Any
        // other value leaves the text empty.
        String name = "";
        switch (mode) {
            case 0:
                name = "Incremental";
                break;
            case 1:
                name = "Morgan Indices";
                break;
            case 2:
                name = "IUPAC Locants";
                break;
            default:
                break;
        }
        item.setText(name);
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

}
