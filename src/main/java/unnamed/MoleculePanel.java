/*
 * Draws the spectrum view's molecules at the view's zoom, centered in the panel, and above them
 * the chemical shift of the selected peak. Nothing is drawn when there are no molecules, even if a
 * peak is selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

final class MoleculePanel extends DraggablePanel {

private SpectrumView state;

MoleculePanel(SpectrumView state,
			  SpectrumView owner,
			  boolean left,
			  boolean bottom) {
	super(owner, false, true);
	this.state = state;
	}

@Override
public final void paintComponent(Graphics graphics) {
	super.paintComponent(graphics);
	if (!state.getMolecules().isEmpty()) {
		Graphics2D g = (Graphics2D)graphics;
		GraphicsUtils.applyQualityHints(g);
		// Moving the origin to the panel center puts molecule coordinate (0,0) in the middle.
		g.translate(getWidth()/2, getHeight()/2);
		g.scale(state.zoom, state.zoom);
		for (DrawableMolecule molecule : state.getMolecules()) {
			molecule.paint(g);
			}
		// The scale and translation are undone in reverse order, so the shift label is drawn in
		// plain pixels.
		g.scale(1.0/state.zoom, 1.0/state.zoom);
		g.translate(-getWidth()/2, -getHeight()/2);
		if (state.selectedPeak != null) {
			g.setFont(Preferences.createFont(12.0f));
			g.setColor(Color.BLACK);
			String text = Helpers.numberFormatter.decimalFormat.format(state.selectedPeak.getShift()) + "\u03b4";
			Dimension dimension = Helpers.dimensionHelper.measure(g, text, g.getFont());
			// The label is centered horizontally, and its baseline sits one text height below the
			// top edge.
			g.drawString(text, getWidth()/2-(float)dimension.getWidth()/2f, (float)dimension.getHeight());
			}
		}
	}
}
