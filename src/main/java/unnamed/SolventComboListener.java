/*
 * Copies the solvent chosen in the settings dialog's combo into the spectrum view's solvent field
 * on each selection, before Simulate is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class SolventComboListener implements ActionListener {

private JComboBox solventCombo;
private SettingsDialogListener parent;

SolventComboListener(SettingsDialogListener listener,
					 JComboBox box) {
	parent = listener;
	solventCombo = box;
	}

@Override
public final void actionPerformed(ActionEvent event) {
	parent.state.solvent = (SolventType)solventCombo.getSelectedItem();
	}
}
