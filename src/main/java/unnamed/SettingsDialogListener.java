/*
 * Builds and shows a new NMR settings dialog each time the action fires. Each control is given one
 * of the spectrum view's own option objects (TMS, roof effects, line shape, pulse frequency, line
 * width, dilution, temperature). The solvent combo writes its choice to state.solvent through
 * SolventComboListener. Simulate leads to SettingsCloseListener, which refreshes the spectrum and
 * closes the dialog; Cancel comes from createCancelButton.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class SettingsDialogListener implements ActionListener {

private Workspace document;
final SpectrumView state;

SettingsDialogListener(SpectrumView state,
					   Workspace document) {
	this.state = state;
	this.document = document;
	}

@Override
public final void actionPerformed(ActionEvent event) {
	// The dialog's parent is the frame of the document's viewer context.
	ModalDialog dialog = new ModalDialog(document.getViewerContext().getFrame(),
										 "NMR Settings");
	JComponent panel = dialog.getContentPanel();
	JPanel contents = new JPanel(new GridBagLayout());
	panel.add(contents, BorderLayout.CENTER);
	contents.setBorder(ButtonBarFactory.border);
	// Every setting takes one row: nextRow puts the label in the first column, right-aligned, and
	// nextColumn puts its control beside it, left-aligned.
	GridConstraints constraints = new GridConstraints();
	GridConstraints cell;
	JLabel label = new JLabel("Display TMS");
	constraints.anchor = GridBagConstraints.LINE_END;
	contents.add(label, constraints);
	// The checkbox caption is empty because its label sits in the column to the left.
	BooleanOption tmsOption = new BooleanOption(state.tmsOption, "");
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(tmsOption, cell);
	label = new JLabel("Simulate Roof Effects");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	BooleanOption roofOption = new BooleanOption(state.roofOption, "");
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(roofOption, cell);
	label = new JLabel("Line Shape");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	// The line shape offers Lorentzian or Gaussian over state.lorentzianOption.
	ChoiceBox shapeBox = new ChoiceBox(state.lorentzianOption, "Lorentzian", "Gaussian");
	shapeBox.update();
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(shapeBox, cell);
	label = new JLabel("Pulse Frequency");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	// Slider bounds differ per setting: 0 to 10000 for pulse frequency and temperature, 0 to 100
	// for line width, 0 to 1000 for dilution. Each sets its unit text before update().
	SliderField pulseOption = new SliderField(state.pulseFrequency, 0, 10000, "Low", "High",
											  10, null, false, false);
	pulseOption.setUnitText("MHz");
	pulseOption.update();
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(pulseOption, cell);
	label = new JLabel("Line Width");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	SliderField widthOption = new SliderField(state.lineWidth, 0, 100, "Thin", "Thick",
											  10, null, false, false);
	widthOption.setUnitText("Hz");
	widthOption.update();
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(widthOption, cell);
	label = new JLabel("Dilution");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	SliderField dilutionOption = new SliderField(state.dilution, 0, 1000, "Dilute", "Saturated",
												 10, null, false, false);
	dilutionOption.setUnitText("%");
	dilutionOption.update();
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(dilutionOption, cell);
	label = new JLabel("Temperature");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	SliderField temperatureOption = new SliderField(state.temperature, 0, 10000, "Low", "High",
													1, null, false, false);
	temperatureOption.setUnitText(UnicodeCharacter.KELVIN_SIGN.toString());
	temperatureOption.update();
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(temperatureOption, cell);
	label = new JLabel("Solvent");
	cell = constraints.nextRow();
	cell.anchor = GridBagConstraints.LINE_END;
	contents.add(label, cell);
	JComboBox solventBox = new JComboBox(SolventType.copyValues());
	// The listener is attached before the current solvent is selected, so that first selection
	// already passes through SolventComboListener.
	solventBox.addActionListener(new SolventComboListener(this, solventBox));
	solventBox.setSelectedItem(state.solvent);
	cell = constraints.nextColumn();
	cell.anchor = GridBagConstraints.LINE_START;
	contents.add(solventBox, cell);
	JButton simulateButton = new JButton("Simulate");
	// As the root pane's default button, Simulate also responds to Enter in the dialog.
	dialog.getRootPane().setDefaultButton(simulateButton);
	simulateButton.addActionListener(new SettingsCloseListener(this, dialog));
	panel.add(ButtonBarFactory.createButtonBar(new Component[] { ButtonBarFactory.createCancelButton(dialog, null, false), simulateButton }, null), BorderLayout.SOUTH);
	dialog.setVisible(true);
	}
}
