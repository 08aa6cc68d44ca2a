/*
 * Paints the hit at selection x and y, centered at the widget's result scale, and, unless a drag
 * is under way, an "n of m" counter at the bottom left plus left and right arrows for stepping
 * through the group. Each arrow appears only when a step that way exists, and turns dark gray
 * while the mouse is held down over it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

final class ResultViewPanel extends DraggablePanel {
	private SearchWidget widget;

	ResultViewPanel(SearchWidget widget, SearchWidget owner, boolean dragEnabled, boolean dropEnabled) {
		super(owner, true, false);
		this.widget = widget;
	}

	@Override
	public final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2;
		// Skips painting while no query is defined or x lies past the groups, as after collapse
		// clears them.
		if (!this.widget.structures.isEmpty() && this.widget.selection.x < this.widget.resultGroups.size()) {
			DrawableMolecule result = (DrawableMolecule) ((ArrayList) this.widget.resultGroups.get(this.widget.selection.x)).get(this.widget.selection.y);
			(g2 = (Graphics2D) graphics).translate(this.getWidth() / 2, this.getHeight() / 2);
			g2.scale(this.widget.resultScale, this.widget.resultScale);
			result.draw(g2);
			g2.scale(1.0D / this.widget.resultScale, 1.0D / this.widget.resultScale);
			g2.translate(-this.getWidth() / 2, -this.getHeight() / 2);
			// While dragging, only the molecule is painted.
			if (!this.dragging) {
				GraphicsUtils.applyQualityHints(g2);
				g2.setColor(Color.BLACK);
				g2.setFont(Preferences.createFont(1, 12.0F));
				// y is zero-based, so the third hit of five reads 3 of 5.
				g2.drawString(Integer.toString(this.widget.selection.y + 1) + " of " + Integer.toString(((ArrayList) this.widget.resultGroups.get(this.widget.selection.x)).size()), 15, this.getHeight() - 15);
				Point mouse = ButtonBarFactory.getPointerPositionIn(this);
				GeneralPath arrow;
				if (this.widget.selection.y > 0) {
					arrow = this.widget.leftArrow();
					if (this.widget.pressed && mouse != null && arrow.contains(mouse)) {
						g2.setColor(Color.DARK_GRAY);
					} else {
						g2.setColor(Color.LIGHT_GRAY);
					}

					g2.fill(this.widget.leftArrow());
				}

				if (this.widget.selection.y < ((ArrayList) this.widget.resultGroups.get(this.widget.selection.x)).size() - 1) {
					arrow = this.widget.rightArrow();
					if (this.widget.pressed && mouse != null && arrow.contains(mouse)) {
						g2.setColor(Color.DARK_GRAY);
					} else {
						g2.setColor(Color.LIGHT_GRAY);
					}

					g2.fill(arrow);
				}
			}
		}

	}
}
