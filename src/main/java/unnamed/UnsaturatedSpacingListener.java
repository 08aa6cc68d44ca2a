/*
 * Swaps the Unsaturated Spacing slider on BondStylePanel between its absolute and relative
 * versions, reusing the grid row recorded when the panel was built.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnsaturatedSpacingListener implements ActionListener {
	private int gridRow;
	private SliderField relativeField;
	private SliderField absoluteField;
	private BondStylePanel panel;

	/**
	 * Note the parameter order: absoluteField comes before relativeField.
	 */
	UnsaturatedSpacingListener(BondStylePanel panel, int gridRow,
			SliderField absoluteField, SliderField relativeField) {
		this.panel = panel;
		this.gridRow = gridRow;
		this.relativeField = relativeField;
		this.absoluteField = absoluteField;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Replace the spacing slider in its row with the one for the chosen mode.
		this.panel.getConstraints().reset();
		// Resets the panel's shared constraints to the recorded row, anchored at the line end with
		// no weights, before adding the slider.
		this.panel.getConstraints().gridy = this.gridRow;
		GridConstraints bagConstraints = this.panel.getConstraints();
		bagConstraints.anchor = GridBagConstraints.LINE_END;
		bagConstraints.clearWeights();
		// Only one field is attached at a time, hence the null check before removing each one.
		if (this.absoluteField.getParent() != null)
			this.absoluteField.getParent().remove(this.absoluteField);
		if (this.relativeField.getParent() != null)
			this.relativeField.getParent().remove(this.relativeField);
		if (DefaultRenderOptions.instance.bondsAbsoluteUnsaturatedWidth.value)
			this.panel.add(this.absoluteField, this.panel.getConstraints());
		else {
			this.panel.add(this.relativeField, this.panel.getConstraints());
		}
		// Needed after adding or removing Swing components so that the panel lays itself out again
		// and redraws.
		this.panel.revalidate();
		this.panel.repaint();
	}
}
