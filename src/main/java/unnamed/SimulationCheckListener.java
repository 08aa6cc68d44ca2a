package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Simulates the line shape of the multiplet, or shows the bare lines, as the check box is set: the multiplet is built again with the tool's options.
 */
final class SimulationCheckListener implements ActionListener {

	private final MultipletTool tool;

	SimulationCheckListener(final MultipletTool tool) {
		this.tool = tool;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		// The event's box is not read here; the whole multiplet is rebuilt from the tool's
		// options.
		this.tool.updateMultiplet();
	}
}
