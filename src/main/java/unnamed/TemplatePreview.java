package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A tile of a template set's grid: the template's structures drawn to fit; a click shows the
 * template in the templates widget.
 */
final class TemplatePreview extends JPanel {

	private final Template template;

	private final TemplateManager manager;

	private final ArrayList molecules;

	TemplatePreview(final Template template, final TemplateManager manager) {
		this.template = template;
		this.manager = manager;
		// The template is read once, without a mediator. The tile keeps drawing these molecules
		// even if the template changes later.
		this.molecules = Template.importTemplate(null, template.getContent(), DefaultRenderOptions.instance, DefaultRenderOptions.instance.bondsLength.value).getPages();
		setPreferredSize(new Dimension(70, 70));
		setToolTipText(template.getName());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent event) {
				if (TemplatePreview.this.manager != null) {
					TemplatePreview.this.manager.displayTemplate(TemplatePreview.this.template, true, true);
				}
			}
		});
	}

	@Override
	protected final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		if (molecules.isEmpty()) {
			return;
		}
		Rectangle2D bounds = BoundsUtil.unionBounds(molecules, null, true);
		// Empty or zero-sized bounds, such as a lone atom, leave a blank tile, since the scale
		// would divide by zero.
		if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
			return;
		}
		GraphicsUtils.applyUserRenderingHints(g2);
		// shrinks the template to fit with a margin, never enlarges it
		double scale = Math.min(1.0, 0.9 * Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight()));
		// These transforms act on points in reverse order. The bounds' center goes to the origin,
		// is scaled, and then lands on the tile center. For example, bounds 140 wide in a 70-wide
		// tile give a scale of 0.9 × 0.5 = 0.45.
		g2.translate(getWidth() / 2.0, getHeight() / 2.0);
		g2.scale(scale, scale);
		g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
		for (Object molecule : molecules) {
			((DrawableMolecule) molecule).paint(g2);
		}
	}
}
