/*
 * Keeps a URL text field in step with a base-URL combo box. Picking "Custom" unlocks and empties
 * the field for typing. Picking a listed URL locks the field and copies that URL into it, so the
 * field always holds the URL to use.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class BaseUrlSelectionListener implements ActionListener {
  private JComboBox urlBox;
  private ClearableTextField customUrlField;
  
  BaseUrlSelectionListener(JComboBox box, ClearableTextField field) {
    urlBox = box;
    customUrlField = field;
  }
  
  @Override
  public final void actionPerformed(ActionEvent ae) {
    if ("Custom".equals(urlBox.getSelectedItem())) {
      customUrlField.setEnabled(true);
      customUrlField.setText("");
    } else {
      customUrlField.setEnabled(false);
      customUrlField.setText((String) urlBox.getSelectedItem());
    }
  }
}
