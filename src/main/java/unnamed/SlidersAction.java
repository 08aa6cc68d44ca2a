package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Opens the real-time sliders: one slider for the coupling constant of each magnetic group in
 * use, which rebuilds the multiplet while it is dragged.
 */
final class SlidersAction implements ActionListener {

	private final MultipletTool tool;
	private final Workspace document;

	SlidersAction(final MultipletTool tool, final Workspace document) {
		this.tool = tool;
		this.document = document;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The dialog's parent is the workspace's frame.
		final ModalDialog dialog = new ModalDialog(this.document.getViewerContext().getFrame(), "Real-Time Sliders");
		final JComponent content = dialog.getContentPanel();
		final JPanel slidersPanel = new JPanel(new GridBagLayout());
		slidersPanel.setBorder(ButtonBarFactory.panelBorder);
		final GridConstraints constraints = new GridConstraints();
		// The raw groups list is cast unchecked; an element that is not a Multiplet fails with a
		// ClassCastException here. Groups not included get no slider.
		for (final Multiplet group : (ArrayList<Multiplet>) this.tool.groups) {
			if (group.isIncluded()) {
				// One constraints object is handed to every group in turn, so all sliders are laid
				// out in the same grid panel.
				group.addSliderTo(slidersPanel, constraints);
			}
		}
		content.add(slidersPanel, BorderLayout.CENTER);
		final JButton close = ButtonBarFactory.createCloseButton(dialog, "Close", true);
		content.add(ButtonBarFactory.createButtonBar(new Component[] { close }, null), BorderLayout.SOUTH);
		dialog.setVisible(true);
	}
}
