package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Draws the splitting tree with the multiplet, or leaves it out, as the check box is set: the multiplet is built again with the tool's options.
 */
final class TreeCheckListener implements ActionListener {

	private final MultipletTool tool;

	TreeCheckListener(final MultipletTool tool) {
		this.tool = tool;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The event is not read; updateMultiplet rebuilds from the tool's current options.
		this.tool.updateMultiplet();
	}
}
