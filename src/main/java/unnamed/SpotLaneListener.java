/*
 * Writes the lane chosen in a combo box straight into the spot's lane field on each selection,
 * then repaints the dialog's data panel so the spot redraws.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class SpotLaneListener implements ActionListener {
	private JComboBox laneBox;
	private WidgetDialog host;
	private Spot spot;

	SpotLaneListener(Spot spot, JComboBox laneBox, WidgetDialog host) {
		this.spot = spot;
		this.laneBox = laneBox;
		this.host = host;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		// The box holds Integer lanes starting at 1, which laneOffset multiplies by the lane
		// spacing.
		spot.lane = (Integer) laneBox.getSelectedItem();
		host.getDataPanel().repaint();
	}
}
