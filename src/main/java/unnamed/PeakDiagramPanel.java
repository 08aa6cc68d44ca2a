/*
 * Paints the line shape of the view's selected multiplet as one path, scaled into the panel with
 * the shift and intensity ranges that PeakInfoDialog computed, and marks each peak with a gray
 * tick and its formatted shift. While no multiplet is selected, only the white background is
 * drawn.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JPanel;

final class PeakDiagramPanel extends JPanel {

    private SpectrumView simulation;
    private PeakInfoDialog dialog;

    PeakDiagramPanel(PeakInfoDialog dialog, SpectrumView panel) {
        super();

        this.dialog = dialog;
        this.simulation = panel;
    }

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (simulation.getSpectrum() != null) {
            g.setColor(Color.BLACK);
            Graphics2D g2 = new GraphicsWrapper((Graphics2D) g);
            GraphicsUtils.applyBasicHints(g2);
            g2.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND));

            GeneralPath path = new GeneralPath();

            int peaks = (int) Math.ceil((float) simulation.getSpectrum().getPeaks().length / (float) 2);
            // Below the curve, 15 pixels plus 10 per half of the peak count are kept free for
            // staggered labels; five peaks reserve 15 + 3 × 10 = 45 pixels.
            int height = getHeight() - 15 - peaks * 10;

            float scaleX = (float) (getWidth()) / (dialog.maxShift - dialog.minShift);
            // The 0.9 factor leaves headroom above the tallest point of the line shape.
            float scaleY = (float) height / (dialog.maxIntensity - dialog.minIntensity) * 0.9f;

            // X is measured from the right edge, so larger shifts are drawn further left.
            path.moveTo(getWidth() - (simulation.getSpectrum().getLineShape()[0][0] - dialog.minShift) * scaleX, height - (simulation.getSpectrum().getLineShape()[0][1] - dialog.minIntensity) * scaleY);

            for (int i = 1; i < simulation.getSpectrum().getLineShape().length; i++) {
                path.lineTo(getWidth() - (simulation.getSpectrum().getLineShape()[i][0] - dialog.minShift) * scaleX, height - (simulation.getSpectrum().getLineShape()[i][1] - dialog.minIntensity) * scaleY);
            }

            g2.draw(path);
            g2.setStroke(new BasicStroke(1.0f));
            g2.setFont(Preferences.createFont(8.0f));

            for (int i = 0; i < simulation.getSpectrum().getPeaks().length; i++) {
                Peak peak = simulation.getSpectrum().getPeaks()[i];

                int x = (int) (getWidth() - (peak.getPosition() - dialog.minShift) * scaleX);
                // The label drop grows toward the middle peak: with five peaks the offsets are 0,
                // 10, 20, 10 and 0 pixels, so neighbouring labels do not overlap.
                int adjust = 10 * (simulation.getSpectrum().getPeaks().length / 2 - Math.abs(i - simulation.getSpectrum().getPeaks().length / 2));
                int y = height + adjust;

                g2.setColor(Color.GRAY);
                g2.drawLine(x, height - 3, x, y);

                g2.setColor(Color.BLACK);

                String text = Helpers.numberFormatter.shiftFormat.format(peak.getPosition());
                Dimension arial = Helpers.dimensionHelper.getTextSize(g2, text, null);

                g2.drawString(text, x - (float) arial.getWidth() / 2, (float) y + 5 + (float) arial.getHeight());
            }

            g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_DEFAULT);
        }
    }
}
