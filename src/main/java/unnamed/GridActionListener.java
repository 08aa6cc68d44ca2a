/*
 * Handles the Grid button of the dialog built by GridAllAction, reading the count field and the
 * Columns/Rows choice when clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class GridActionListener implements ActionListener {

    private IntegerTextField amountField;
    private JComboBox orientationBox;
    private ModalDialog dialog;
    private GridAllAction owner;

    GridActionListener(GridAllAction gridAll, IntegerTextField amount, JComboBox orientation, ModalDialog modal) {
        owner = gridAll;
        amountField = amount;
        orientationBox = orientation;
        dialog = modal;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // A zero count only shows a warning and leaves the dialog open for correction. The dialog
        // is disposed only after a successful grid.
        if (amountField.getValue() == 0) {
            // warn of invalid entry
            MessageDialog warning = new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Please enter a nonzero value."), owner.workspace.getViewerContext().getWindow(), null);
            warning.configure();
        } else {
            // grid
            owner.workspace.getControls().grid(true, owner.workspace.getDocument().getMolecules(), owner.workspace.getDocument().getShapes(), ("Columns".equals(orientationBox.getSelectedItem()) ? Orientation.HORIZONTAL : Orientation.VERTICAL), amountField.getValue());

            // The grid above covers every molecule and shape in the document rather than the
            // selection, with Columns mapped to HORIZONTAL and Rows to VERTICAL.
            owner.workspace.reset();
            dialog.dispose();
        }
    }
}
