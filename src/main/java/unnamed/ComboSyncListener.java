/*
 * Copies the combo box's selected item, cast to String, into the paired text field each time the
 * combo fires, so picking a previous entry fills the editable field.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

final class ComboSyncListener implements ActionListener {
    private JTextField textField;

    private JComboBox comboBox;

    ComboSyncListener(JTextField textField, JComboBox comboBox) {
        super();
        this.textField = textField;
        this.comboBox = comboBox;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        this.textField.setText((String) this.comboBox.getSelectedItem());
    }
}
