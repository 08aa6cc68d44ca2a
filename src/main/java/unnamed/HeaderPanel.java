package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Panel that implements a divider, with a JLabel
 * on the left followed by a JSeparator.
 */
public final class HeaderPanel extends JPanel {

	public HeaderPanel(String text) {
		this.setLayout(new GridBagLayout());
		GridConstraints gc = new GridConstraints();

		// Set an empty border on this panel.
		this.setBorder(BorderFactory.createEmptyBorder());

		// Prepare label on the far left.
		JLabel label = ButtonBarFactory.createLabel(text, "h4"); //$NON-NLS-1$
		// Zero weight keeps the label at its natural width, so the separator takes the extra
		// space.
		gc.weightx = 0.0;
		this.add(label, gc);

		// Create separator on the right.
		JSeparator separator = new JSeparator();
		GridConstraints separatorConstraints;
		(separatorConstraints = gc.nextCell()).fill = GridBagConstraints.HORIZONTAL;
		this.add(separator, separatorConstraints);
	}
}
