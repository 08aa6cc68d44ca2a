/*
 * Shows a warning that chemical image recovery rebuilds drawings only from computer-generated
 * skeletal structure images, and that results vary. It accepts only a Workspace owner, adds no
 * extra buttons and fills the content panel with one centred HTML label. The base dialog adds the
 * checkbox bound to imageRecoveryWarning.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class AboutImageRecoveryDialog extends GuideDialog {

	public AboutImageRecoveryDialog(Workspace owner) {
		// Passing true leaves modality to the base dialog's default and labels the closing button
		// Continue instead of Close.
		super(owner, "About Chemical Image Recovery", TipSettings.imageRecoveryWarning, true);
	}

	/**
	 * Only the User Guide and Continue buttons appear.
	 */
	@Override
	protected final void addButtons(ArrayList buttons) {
		// do nothing
	}

	@Override
	protected final void configure() {
		JPanel tempPanel = new JPanel(new GridBagLayout());
		tempPanel.setBorder(ButtonBarFactory.border);
		GridConstraints gc = new GridConstraints();
		StringBuilder html = new StringBuilder();
		html.append("<html><div style=\"width:350px;text-align: center;\"><p>" + AppInfo.product.getName() + "'s chemical image recovery algorithm will rebuild a chemical drawing from an input image file for further editing. Only computer generated skeletal chemical structure images are supported.</p><br><p>Results depend on many factors, including the size and resolution of the input image as well as the fonts available on your computer. Please consult the User Guide for more information.</p></div></html>");
		JLabel method = new JLabel(html.toString());
		gc.fill = GridConstraints.HORIZONTAL;
		gc.gridwidth = GridConstraints.REMAINDER;
		tempPanel.add(method, gc);
		this.getContentPanel().add(tempPanel, BorderLayout.CENTER);
	}

	@Override
	protected final String getCheckBoxLabel() {
		return "Always show this warning";
	}

	@Override
	protected final Color getBackgroundColor() {
		return null;
	}

}
