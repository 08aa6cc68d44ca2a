package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the scale under the multiplet, or hides it, as the check box is set: the multiplet is built again with the tool's options.
 */
final class ScaleCheckListener implements ActionListener {

	private final MultipletTool tool;

	ScaleCheckListener(final MultipletTool tool) {
		this.tool = tool;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The event is not read; updateMultiplet rebuilds the multiplet from the tool's current
		// options.
		this.tool.updateMultiplet();
	}
}
