/*
 * Paints the search widget's query area: a white card inset from the sides and bottom, then either
 * a centered prompt when no structures are dropped or every dropped structure drawn about the
 * panel center at the widget's preview scale. With showBounds set it also paints the stop sign on
 * top.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

final class DropPreviewPanel extends DraggablePanel {
	private SearchWidget widget;

	DropPreviewPanel(SearchWidget widget, SearchWidget owner, boolean dragEnabled, boolean dropEnabled) {
		super(owner, false, true);
		this.widget = widget;
	}

	@Override
	public final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2;
		GraphicsUtils.applyQualityHints(g2 = (Graphics2D) graphics);
		g2.setColor(Color.WHITE);
		g2.fillRect(8, 0, this.getWidth() - 16, this.getHeight() - 8);
		if (this.widget.structures.isEmpty()) {
			g2.setFont(Preferences.createFont(13.0F));
			g2.setColor(Color.DARK_GRAY);
			Dimension size = Helpers.dimensionHelper.measure(g2, "Drop Structures Here", g2.getFont());
			g2.drawString("Drop Structures Here", this.getWidth() / 2 - size.width / 2, this.getHeight() / 2 + size.height / 2);
		} else {
			// buildContents centers the structures on the origin, so moving the origin to the
			// panel middle centers the drawing.
			g2.translate(this.getWidth() / 2, this.getHeight() / 2);
			g2.scale(this.widget.previewScale, this.widget.previewScale);
			Iterator iterator = this.widget.structures.iterator();

			while (iterator.hasNext()) {
				DrawableMolecule structure;
				(structure = (DrawableMolecule) iterator.next()).draw(g2);
			}

			// Scale and translation are undone in reverse order so the overlay below starts from
			// the original transform.
			g2.scale(1.0D / this.widget.previewScale, 1.0D / this.widget.previewScale);
			g2.translate(-this.getWidth() / 2, -this.getHeight() / 2);
		}

		if (SearchWidget.showBounds) {
			Rectangle2D bounds = this.widget.stopSign.getGraphicsNode().getBounds();
			// Fits the sign both ways, quarters it, then applies zoom: a 200 by 100 panel and a 50
			// by 50 sign give min(4, 2) / 4 = 0.5 times zoom.
			double scale = Math.min(this.getWidth() / bounds.getWidth(), this.getHeight() / bounds.getHeight()) / 4.0D * this.widget.zoom;
			AffineTransform transform = g2.getTransform();
			g2.translate(this.getWidth() / 2, this.getHeight() / 2);
			g2.scale(scale, scale);
			g2.translate(-((int) Math.round(bounds.getCenterX())), -((int) Math.round(bounds.getCenterY())));
			this.widget.stopSign.getGraphicsNode().paint(g2);
			g2.setTransform(transform);
		}

	}
}
