package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the shift window to -0.5 to 12 for "proton" and to -10 to 240 for every other nucleus
 * string, including null.
 */
final class NmrSpectrumResetListener implements ActionListener {
	private NmrSpectrumPanel panel;
	private String nucleus;

	NmrSpectrumResetListener(final NmrSpectrumPanel panel, final String nucleus) {
		this.panel = panel;
		this.nucleus = nucleus;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		// The ranges here must match the double-click reset in NmrSpectrumPanel. The spectrum must
		// not be null when this runs.
		if ("proton".equals(this.nucleus)) {
			this.panel.spectrum.setXMin(-0.5f);
			this.panel.spectrum.setXMax(12.0f);
		} else {
			this.panel.spectrum.setXMin(-10.0f);
			this.panel.spectrum.setXMax(240.0f);
		}
		// The tick spacing follows the range, so it is recomputed after both bounds are set and
		// before the repaint.
		this.panel.spectrum.updateTickSpacing();
		this.panel.repaint();
	}
}
