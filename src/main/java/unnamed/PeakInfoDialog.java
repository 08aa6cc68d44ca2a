/*
 * Builds a dialog describing the multiplet selected in a SpectrumView: three HTML tables for the
 * peak summary, the shift increments and the coupling constants, above a scaled drawing of the
 * molecule and a plot of the multiplet. The constructor first scans the line shape for its shift
 * and intensity ranges and works out a drawing scale; both panels read these fields when they
 * paint. Coupled atoms are tinted to match the coupling table while the dialog is built and reset
 * to black after setVisible returns.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

final class PeakInfoDialog extends ModalDialog {
    /**
     * Indexed by twice the spin minus one, so spins from one half up to 3 can be labelled.
     */
    private final String[] spinLabels = {"\u00BD", "1", "3/2", "2", "5/2", "3"};

    /**
     * These start at the opposite infinities so the first line-shape point sets both ends of each
     * range.
     */
    float minShift = Float.POSITIVE_INFINITY;
    float maxShift = Float.NEGATIVE_INFINITY;
    float minIntensity = Float.POSITIVE_INFINITY;
    float maxIntensity = Float.NEGATIVE_INFINITY;

    double scale = 1.0f;

    public PeakInfoDialog(Workspace document, SpectrumView panel) {
        super(document.getViewerContext().getFrame(), "Peak Information");

        for (int i = 0; i < panel.getSpectrum().getLineShape().length; i++) {
            minShift = Math.min(minShift, panel.getSpectrum().getLineShape()[i][0]);
            minIntensity = Math.min(minIntensity, panel.getSpectrum().getLineShape()[i][1]);
            maxShift = Math.max(maxShift, panel.getSpectrum().getLineShape()[i][0]);
            maxIntensity = Math.max(maxIntensity, panel.getSpectrum().getLineShape()[i][1]);
        }

        JComponent content = this.getContentPanel();

        JPanel infoPanel = new JPanel();
        JPanel graphicsPanel = new JPanel();

        content.add(infoPanel, BorderLayout.NORTH);
        content.add(graphicsPanel, BorderLayout.CENTER);

        // Add information regarding peak values.
        JEditorPane peakArea = new JEditorPane();
        peakArea.setBorder(BorderFactory.createEtchedBorder());
        peakArea.setEditorKit(new ImageViewEditorKit());
        peakArea.setEditable(false);

        StringBuilder table = new StringBuilder("<center><table width=100%>");
        table.append("<tr><td><b>Shift:</b></td><td>").append(Helpers.numberFormatter.shiftFormat.format(panel.getSpectrum().getShift())).append("\u03b4</td></tr>");
        // The integration shown is the count of atoms in the multiplet.
        table.append("<tr><td><b>Integration:</b></td><td>").append(panel.getSpectrum().getAtoms().size()).append("</td></tr>");
        table.append("<tr><td><b>Multiplet Type:</b></td><td>").append(panel.getSpectrum().getName()).append("</td></tr>");
        table.append("<tr><td><b>Visual Multiplicity:</b></td><td>").append(panel.getSpectrum().getPeaks().length).append("</td></tr>");

        // Only the first neighbour supplies the functional group, so the multiplet needs at least
        // one neighbour entry.
        ShiftContribution r = panel.getSpectrum().getNeighbours().get(0);
        String functionalGroup = "N/A";

        if (r.getRequiredSymbols() != null && r.getRequiredSymbols().length > 0) {
            // Split the string at every capital letter.
            functionalGroup = r.getRequiredSymbols()[0];
            StringBuilder newString = new StringBuilder();

            // The first letter is capitalised and a space goes before every later capital, so
            // carbonylGroup becomes Carbonyl Group.
            for (int i = 0; i < functionalGroup.length(); i++) {
                char check = functionalGroup.charAt(i);

                if (i == 0) {
                    newString.append(Character.toUpperCase(check));
                } else if (Character.isUpperCase(check)) {
                    newString.append(' ');
                    newString.append(check);
                } else {
                    newString.append(check);
                }
            }

            functionalGroup = newString.toString();
        }

        table.append("<tr><td><b>Functional Group:</b></td><td>").append(functionalGroup).append("</td></tr>");

        table.append("</table></center>");
        peakArea.setText(HtmlUtils.wrapWithFontSize(table.toString(), 9));
        infoPanel.add(peakArea);

        // Add information regarding molecular increments.
        JEditorPane prediction = new JEditorPane();
        prediction.setBorder(BorderFactory.createEtchedBorder());
        prediction.setEditorKit(new ImageViewEditorKit());
        prediction.setEditable(false);

        table = new StringBuilder("<center><table width=100%>");
        table.append("<tr><td><b>Environment</b></td><td></td><td><b>Increment</b></td></tr>");

        for (ShiftContribution entry : panel.getSpectrum().getNeighbours()) {
            // Hyphens become em dashes and # becomes a large triple-bar sign.
            String name = entry.getName().replace("-", "\u2014");
            name = name.replace("#", "<font size=5>\u2261</font>");

            // A leading H is coloured red for BASE entries and blue otherwise; failing that, a
            // BASE entry or one starting with C— has its first character shown as a C coloured by
            // the same rule.
            if (name.startsWith("H\u2014")) {
                name = "<font color=" + ("BASE".equals(entry.getCategory()) ? "red" : "blue") + ">H</font>" + name.substring(1);
            } else if (entry.getCategory() != null && "BASE".equals(entry.getCategory()) || name.startsWith("C\u2014")) {
                name = "<font color=" + ("BASE".equals(entry.getCategory()) ? "red" : "blue") + ">C</font>" + name.substring(1);
            }

            // Positional and isomer prefixes are italicised wherever the substring occurs in the
            // name.
            name = name.replace("ortho", "<i>ortho</i>").replace("meta", "<i>meta</i>").replace("para", "<i>para</i>");
            name = name.replace("gem", "<i>gem</i>").replace("cis", "<i>cis</i>").replace("trans", "<i>trans</i>");

            table.append("<tr><td>").append(name).append("</td><td></td><td align=\"right\">").append(Helpers.numberFormatter.shiftFormat.format(entry.getValue())).append("</td></tr>");
        }

        table.append("<tr><td colspan=3><hr></td></tr>");
        // The total row repeats the multiplet's predicted shift beneath the listed increments.
        table.append("<tr><td><b>Total</b></td><td></td><td align=\"right\">").append(Helpers.numberFormatter.shiftFormat.format(panel.getSpectrum().getShift())).append("</td></tr>");
        table.append("</table></center>");
        prediction.setText(HtmlUtils.wrapWithFontSize(table.toString(), 9));
        infoPanel.add(prediction);

        // Add information regarding splitting constants.
        prediction = new JEditorPane();
        prediction.setBorder(BorderFactory.createEtchedBorder());
        prediction.setEditorKit(new ImageViewEditorKit());
        prediction.setEditable(false);

        table = new StringBuilder("<center><table width=100%>");
        table.append("<tr><td><center><b>Nuclei</b></center></td><td><center><b>J Constant (Hz)</b></center></td><td><center><b>Spin</b></center></td><td><center><b>Multiplicity</b></center></td></tr>");

        Color link;
        NeighborRecord c;

        for (int i = 0; i < panel.getSpectrum().getCouplings().size(); i++) {
            // Each coupling gets a darkened colour stepped across the rainbow scale by its index,
            // and every atom of its partner multiplet is painted in it, so the bullet in the table
            // matches those atoms in the structure preview.
            link = ColorScale.interpolate(i, panel.getSpectrum().getCouplings().size(), ColorScale.RAINBOW_COLORS).darker();
            c = panel.getSpectrum().getCouplings().get(i);

            for (Atom atom : c.getMultiplet().getAtoms()) {
                ((DrawableAtom) atom).setColor(link);
            }

            // A spin of 1.5 gives index 2 and the label 3/2.
            table.append("<tr><td><center><font size=5 color=").append(new CssColor(link).toHex()).append(">\u2022</b></font></center></td><td><center>").append(c.getConstant()).append("</center></td><td><center>").append(spinLabels[(int) (c.getSpin() * 2) - 1]).append("</center></td><td><center>").append(c.getMultiplicity()).append("</center></td></tr>");
        }

        table.append("</table></center>");
        prediction.setText(HtmlUtils.wrapWithFontSize(table.toString(), 9));
        infoPanel.add(prediction);

        JPanel image;

        // Add a portion of illustrating the peak substructure.
        image = new ScaledPreviewPanel(this, panel);
        image.setBorder(BorderFactory.createEtchedBorder());
        image.setPreferredSize(new Dimension(300, 300));
        image.setBackground(Color.WHITE);
        graphicsPanel.add(image);

        Rectangle2D union = BoundsUtil.unionBounds(panel.getSelectedItems(), null, true);
        // Molecules up to 295 units across are drawn at full size in the 300-pixel preview; larger
        // ones shrink to fit, so a union 590 high and 400 wide gives min(0.5, 0.7375) = 0.5.
        scale = 1.0f;

        if (union.getHeight() > 295 || union.getWidth() > 295) {
            scale = Math.min(295 / union.getHeight(), 295 / union.getWidth());
        }

        image = new PeakDiagramPanel(this, panel);
        image.setBorder(BorderFactory.createEtchedBorder());
        image.setPreferredSize(new Dimension(300, 300));
        image.setBackground(Color.WHITE);
        graphicsPanel.add(image);

        JPanel buttons = ButtonBarFactory.createPanel(new Component[]{ButtonBarFactory.createCloseButton(this, "Close", true)}, null);
        content.add(buttons, BorderLayout.SOUTH);

        this.setVisible(true);

        // Once setVisible returns, every atom of the selected molecules is set back to black,
        // removing the coupling colours from the structure shown in SpectrumView.
        for (DrawableMolecule m : (ArrayList<DrawableMolecule>) panel.getSelectedItems()) {
            for (Atom atom : m.getAtoms()) {
                ((DrawableAtom) atom).setColor(Color.BLACK);
            }
        }
    }
}
