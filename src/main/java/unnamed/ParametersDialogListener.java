/*
 * Opens a modal parameters dialog when its action fires, letting the user choose how many magnetic
 * groups interact and edit one row per group. The tool's groups list is cleared and then refilled
 * here, either with one fresh row or with the rows from the current diagram's spec, so the dialog
 * and the tool share the same Multiplet objects. CountChangeListener, ResetAllListener and
 * CloseAndRefreshListener receive this listener and the dialog so they can adjust the rows, reset
 * them, or close and recompute.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class ParametersDialogListener implements ActionListener {
    
    final MultipletTool tool;
    private Workspace document;
    
	ParametersDialogListener(MultipletTool t, Workspace document) {
        tool = t;
		this.document = document;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
        // groups is emptied before any row exists, so the tool has no groups until one of the
        // branches below refills it.
        tool.groups.clear();
        GridConstraints constraints = new GridConstraints();
        
		ModalDialog dialog = new ModalDialog(document.getViewerContext().getFrame(), 
                "Multiplet Tool Parameters");
        JComponent content = dialog.getContentPanel();
        
        JPanel metaPanel = new JPanel(new GridBagLayout());
        
        JPanel groupsPanel = new JPanel(new GridBagLayout());
        groupsPanel.setBorder(ButtonBarFactory.panelBorder);

        // Index i of the count box stands for i + 1 groups.
        Integer[] numbers = new Integer[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        JComboBox number = new JComboBox(numbers);
        number.setSelectedIndex(0);
        number.addActionListener(new CountChangeListener(this, dialog, groupsPanel, constraints));
        constraints.anchor = GridBagConstraints.LINE_END;
        metaPanel.add(new JLabel("Number of Interacting Magnetic Groups"), constraints);
        GridConstraints numberConstraints = constraints.copy();
        numberConstraints.anchor = GridBagConstraints.LINE_START;
        metaPanel.add(number, numberConstraints);
        constraints.nextRow();
        groupsPanel.add(new JLabel(""), constraints);
        groupsPanel.add(new JLabel("Spin Number"), constraints.copy());
        groupsPanel.add(new JLabel("Magnetic Moments"), constraints.copy());
		// The tool's first unit label is reused as the column heading. Swing moves a component to
		// its newest parent, so the label leaves any panel it was in before.
		groupsPanel.add((JLabel) tool.labels.get(0), constraints.copy());
        
		if (tool.currentMultiplet == null) {
			Multiplet x = new Multiplet(tool, 0);
			tool.groups.add(x);
			x.addTo(groupsPanel, constraints);
		} else {
			// Only the groups are rebuilt from the spec (redraw false), leaving the tool's display
			// settings untouched; three groups select index 2.
			tool.restoreState(tool.currentMultiplet.getSpec(), false);
			number.setSelectedIndex(tool.groups.size() - 1);
			for (Multiplet state : (ArrayList<Multiplet>)tool.groups) {
				state.addTo(groupsPanel, constraints);	
			}
		}
		
		content.add(metaPanel, BorderLayout.NORTH);
        content.add(groupsPanel, BorderLayout.CENTER);
        
        JButton reset = new JButton("Reset");
        reset.addActionListener(new ResetAllListener(this));
		JButton accept = new JButton("Calculate");
        // Calculate is the default button, so pressing Enter in the dialog triggers it.
        dialog.getRootPane().setDefaultButton(accept);
		accept.addActionListener(new CloseAndRefreshListener(this, dialog));
        Component lowerButtonBar = ButtonBarFactory.createCloseButton(dialog, null,
                false);
        Component bottom = ButtonBarFactory.createButtonBar(
                new Component[] {reset, accept}, new Component[] {lowerButtonBar});
        content.add(bottom, BorderLayout.SOUTH);
        dialog.setVisible(true);
	}
}
