/*
 * Menu-item listener that flips an atom's or bond's existing CIP assignment to its opposite by
 * asking the resolver to adjust the drawn geometry. On success the resolver's edits become one
 * undoable step named after the old and new values; on failure an error dialog asks the user to
 * redraw.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConvertStereocenterListener implements ActionListener {

    private StereochemistryResolver stereoForcer;

    private DocumentModel molecule;

    /**
     * The value currently assigned; its getOpposite() is the target of the conversion and supplies
     * the second name in the undo label.
     */
    private Chirality stereoCip;

    private ForceStereochemistryMenu stereoMenu;

    ConvertStereocenterListener(ForceStereochemistryMenu stereoMenu, StereochemistryResolver stereoForcer, DocumentModel molecule, Chirality stereoCip) {
        this.stereoMenu = stereoMenu;
        this.stereoForcer = stereoForcer;
        this.molecule = molecule;
        this.stereoCip = stereoCip;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // adjustGeometry reports success as a boolean; when it returns false nothing is recorded
        // and neither the tool nor the view is reset.
        boolean success = stereoForcer.adjustGeometry(molecule);
        if (success) {
            stereoMenu.workspace.getUndoStackManager().addEdit(new CompoundAction(stereoMenu.workspace, "Converted stereocenter from " + stereoCip.getName() + " to " + stereoCip.getOpposite().getName(), stereoForcer.getEdits()), true);
            stereoMenu.workspace.resetTool();
            stereoMenu.workspace.reset();
        }
        else{
            MessageDialog message = new MessageDialog(
                    MessageType.ERROR,
                    new DialogMessage(
                            "Unable to complete function",
                            AppInfo.instance.getName() + " was unable to force this stereochemical feature into the desired configuration. Please redraw your structure to obtain the desired stereochemical configuration."
                    ),
                    stereoMenu.workspace.getViewerContext().getOwnerWindow(),
                    null
            );
            message.configure();
        }
    }
}
