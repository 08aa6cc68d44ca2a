/*
 * Paints one fixed image centred over a gray fill that covers the whole panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

final class ImagePreviewPanel extends JPanel {
  private BufferedImage image;
  private LabArchivesExporter exporter;
  
  ImagePreviewPanel(LabArchivesExporter exp, BufferedImage img) {
    super();
    this.exporter = exp;
    image = img;
  }
  
  @Override
  protected final void paintComponent(Graphics g1) {
    super.paintComponent(g1);
    final Graphics2D g = (Graphics2D) g1;
    // Saved so that the centring translation does not carry over to later painting with this
    // Graphics.
    final AffineTransform t = g.getTransform();
    g.setColor(Color.GRAY);
    final int w = getWidth(),
              h = getHeight();
    g.fillRect(0, 0, w, h);
    g.translate(w / 2, h / 2);
    // Example: a 200x100 panel with a 100x50 image translates to (100,50) and draws at (-51,-26),
    // one pixel up and left of exact centre.
    g.drawImage(image, -image.getWidth() / 2 - 1, -image.getHeight() / 2 - 1, this);
    g.setTransform(t);
  }
}
