/*
 * Modal dialog for scaling one bond: it shows the bond's current length, takes a target length in
 * a chosen unit, and lets the user pick which atoms move and whether attached fragments follow.
 * ScaleBondUnitListener rewrites both length displays when the unit changes, using selectedUnits
 * to remember the previous unit. BondScaleActionListener receives the bond, the three atom buttons
 * and the workspace when Scale is pressed.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public final class ScaleBondDialog extends ModalDialog
{
	// Static fields
	private static final Unit[] UNIT_CHOICES = {SI.CENTI(SI.METER), NonSI.INCH, SI.MILLI(SI.METER), NonSI.PERCENT, NonSI.PIXEL};
	
	// Instance fields
	final JComboBox unitCombo = new JComboBox(ScaleBondDialog.UNIT_CHOICES);
	/**
	 * Holds the single previously selected dimensional unit. It is empty exactly while Percent is
	 * selected, which is how the unit listener tells what it is converting from.
	 */
	final ArrayList selectedUnits = new ArrayList(1);
	final NumericTextField lengthField = new NumericTextField();
	final JCheckBox moveFragmentsBox = new JCheckBox();
	final JLabel currentLengthLabel = new JLabel();
	
	public ScaleBondDialog(Workspace workspace, DrawableBond bond)
	{
		super(workspace.getViewerContext().getFrame(), "Scale Bond");
		
		// Top panel
		this.unitCombo.setSelectedItem(NonSI.PIXEL);
		this.unitCombo.addActionListener(new ScaleBondUnitListener(this, bond));
		this.selectedUnits.add(NonSI.PIXEL); // record of the units previously selected
		// The bond length is read in pixels, matching the initial unit, and fills both the
		// current-length label and the target field.
		String lengthText = Helpers.numberFormatter.format(bond.getGeometry().length);
		this.currentLengthLabel.setText(lengthText);
		this.lengthField.setText(lengthText);
		
		// Atoms to move
		JToggleButton atom1Button = new JToggleButton("Atom 1 (" + bond.getStart().getSymbol() + ")");
		JToggleButton atom2Button = new JToggleButton("Atom 2 (" + bond.getEnd().getSymbol() + ")");
		JToggleButton bothButton = new JToggleButton("Both");
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(atom1Button);
		buttonGroup.add(atom2Button);
		buttonGroup.add(bothButton);
		atom2Button.setSelected(true); // end atom is default highlighted
		
		// Disable fragment selection if part of a ring
		if (!bond.getRingList().isEmpty())
		{
			// Ring bonds force Both and disable the fragment checkbox, since the note below says
			// the option has no effect for them.
			this.moveFragmentsBox.setEnabled(false);
			bothButton.setSelected(true);
		}
		
		// Main pane
		FormPanel formPanel;
		(formPanel = new FormPanel()).setBorder(ButtonBarFactory.border);
		
		formPanel.addPairRow(ButtonBarFactory.createLabel("Units", "h4"), this.unitCombo);
		formPanel.addPairRow(ButtonBarFactory.createLabel("Current Length", "h4"), this.currentLengthLabel);
		formPanel.addPairRow(ButtonBarFactory.createLabel("Scale to", "h4"), this.lengthField);
		
		JPanel atomsPanel = new JPanel(new ButtonRowLayout(0, 3));
		atomsPanel.add(atom1Button);
		atomsPanel.add(atom2Button);
		atomsPanel.add(bothButton);
		formPanel.addPairRow(ButtonBarFactory.createLabel("Atoms to Move", "h4"), atomsPanel);
		
		formPanel.addPairRow(ButtonBarFactory.createLabel("Move Attached Fragments", "h4"), this.moveFragmentsBox);
		formPanel.addMiniNote("If <strong>Move Attached Fragments</strong> is not selected, then only the atoms connected by the bond are moved. This option will have no effect for bonds in rings.");
		
		// Bottom buttons
		JButton scaleButton = new JButton("Scale");
		// Scale is the default button, so Enter in the dialog triggers scaling.
		this.getRootPane().setDefaultButton(scaleButton);
		scaleButton.addActionListener(new BondScaleActionListener(this, bond, atom1Button, atom2Button, bothButton, workspace));
		
		this.add(formPanel, BorderLayout.CENTER);
		this.add(ButtonBarFactory.createButtonBar(new Component[]{ButtonBarFactory.createCloseButton(this, null, false),
		scaleButton}, null), BorderLayout.SOUTH);
	}
}
