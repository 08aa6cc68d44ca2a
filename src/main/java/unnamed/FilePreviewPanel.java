package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * The open chooser's preview accessory: the structures of the selected file, read by the format
 * its extension names, drawn to fit the panel. Files of no known format, or that cannot be read,
 * leave the panel blank.
 */
final class FilePreviewPanel extends JPanel implements PropertyChangeListener {

	private ArrayList molecules = new ArrayList();

	FilePreviewPanel() {
		setPreferredSize(new Dimension(200, 200));
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if (!JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(event.getPropertyName())) {
			return;
		}
		// Cleared first, so a cleared selection, a directory or an unknown extension paints a
		// blank panel.
		molecules = new ArrayList();
		File file = (File) event.getNewValue();
		if (file != null && file.isFile()) {
			FileFormat format = FileFormat.fromExtension(FileUtils.getExtension(file.getName()));
			if (format != null) {
				try (InputSource source = new InputSource(file.toPath())) {
					BaseDocument document = format.createDocument();
					document.read(source);
					// Only the pages are painted; the molecules and bonds feed the StructureSet
					// below.
					molecules = document.getPages();
					// labels, rings and bond sides, as the command line prepares a read file for drawing
					StructureSet structures = new StructureSet(document.getMolecules(), document.getBonds());
					structures.applyChanges();
					for (Object molecule : molecules) {
						((DrawableMolecule) molecule).refresh();
					}
					// Changes are applied a second time once every page has been refreshed.
					structures.applyChanges();
				} catch (Exception e) {
					// an unreadable file is simply not previewed
					molecules = new ArrayList();
				}
			}
		}
		repaint();
	}

	@Override
	protected final void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setColor(Color.WHITE);
		g2.fillRect(0, 0, getWidth(), getHeight());
		if (molecules == null || molecules.isEmpty()) {
			return;
		}
		Rectangle2D bounds = BoundsUtil.unionBounds(molecules, null, true);
		// A zero-width or zero-height union would give an infinite scale, so nothing is drawn.
		if (bounds == null || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
			return;
		}
		GraphicsUtils.applyUserRenderingHints(g2);
		// shrinks the drawing to fit with a margin, never enlarges it
		double scale = Math.min(1.0, 0.9 * Math.min(getWidth() / bounds.getWidth(), getHeight() / bounds.getHeight()));
		// The last transform set applies first to drawing coordinates: the bounds' centre moves to
		// the origin, then it is scaled, then it lands at the panel centre.
		g2.translate(getWidth() / 2.0, getHeight() / 2.0);
		g2.scale(scale, scale);
		g2.translate(-bounds.getCenterX(), -bounds.getCenterY());
		for (Object molecule : molecules) {
			((DrawableMolecule) molecule).paint(g2);
		}
	}
}
