package unnamed;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.measure.Measure;
import javax.swing.JPanel;

/**
 * One element's 56 by 56 tile in the periodic table window: atomic number, symbol and, as the
 * display toggles ask, name, atomic mass and electrons per shell, on a gradient of the colour that
 * the chosen colour scheme gives the element. Clicking it opens the element's details.
 */
final class ElementCell extends JPanel implements MouseListener {

    private final ChemPainter table;
    final Element2 element;
    /**
     * The colour of the current scheme; the colour schemes set it to one of the colours below.
     */
    Color color;
    /**
     * The colour the tile had when it was chosen, used to fill the details panel.
     */
    Color fillColor;
    final Color classificationColor;
    /**
     * The category colour, the one the category legend buttons show, so a button finds its cells.
     */
    final Color categoryColor;
    final Color cpkColor;
    final Color rasmolColor;
    final Color jmolColor;
    final Color pymolColor;
    private boolean highlighted;

    ElementCell(ChemPainter table, Element2 element) {
        this.table = table;
        this.element = element;
        this.categoryColor = ChemPainter.getCategoryColor(element.getCategory());
        // Both start as the category colour, so a new tile shows the category scheme until a
        // scheme sets color.
        this.classificationColor = this.categoryColor;
        // An element the scheme gives no colour shows white, as an unknown category does.
        this.cpkColor = orWhite(element.getColors().getFirst());
        this.rasmolColor = orWhite(element.getColors().getSecond());
        this.jmolColor = orWhite(element.getColors().getThird());
        this.pymolColor = orWhite(element.getColors().getFourth());
        this.color = this.classificationColor;
        // fillColor changes only on a click, so the details panel keeps the colour of the moment
        // it was opened.
        this.fillColor = this.color;
        setToolTipText(element.getName());
        // Preferred, maximum and minimum sizes are all 56, so the layout cannot stretch or shrink
        // a tile.
        setPreferredSize(new Dimension(56, 56));
        setMaximumSize(new Dimension(56, 56));
        setMinimumSize(new Dimension(56, 56));
        addMouseListener(this);
    }

    private static Color orWhite(ColorSetting setting) {
        // Both a missing setting and a setting with no colour give white.
        return setting == null || setting.getColor() == null ? Color.WHITE : setting.getColor();
    }

    final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * The state of matter at the temperature of the slider, as the colour of the state legend;
     * unknown when the melting or boiling point is.
     */
    private Color stateColor() {
        Measure melting = element.getPhaseChanges().getMeltingPoint().getMeasure();
        Measure boiling = element.getPhaseChanges().getBoilingPoint().getMeasure();
        double temperature = table.getTemperature();
        // Helium needs only a boiling point. Without a melting point it reads as gas or liquid,
        // never solid.
        if (boiling != null && (element == Element2.HELIUM || melting != null)) {
            // A temperature exactly at the boiling point counts as gas; one exactly at the melting
            // point counts as solid.
            if (temperature >= ((Number) boiling.getValue()).doubleValue())
                return table.gasColor;
            if (melting == null || temperature > ((Number) melting.getValue()).doubleValue())
                return table.liquidColor;
            return table.solidColor;
        }
        // This also covers any element with a melting point but no boiling point.
        return table.unknownColor;
    }

    /**
     * Whether the element is known by the year on the year slider; elements found later, or
     * never, are dimmed while the Year of Discovery scheme is shown.
     */
    private boolean discovered() {
        // Dimming applies only while this scheme is selected; every other scheme shows all
        // elements at full strength.
        if (!"Year of Discovery".equals(table.colorSchemeBox.getSelectedItem()))
            return true;
        Integer year = element.getYearOfDiscovery().getMeasure();
        // A null year is always dimmed. Antiquity's -4000 passes for any slider value from -4000
        // up.
        return year != null && year <= table.yearSlider.getValue();
    }

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int width = getWidth();
        int height = getHeight();
        g2d.setPaint(new GradientPaint(0, 0, color.brighter(), width, height, color.darker()));
        g2d.fillRect(0, 0, width, height);
        // The old composite is restored before any text is drawn, so labels are never highlighted
        // or dimmed.
        Composite old = g2d.getComposite();
        // The hover highlight takes precedence, so a hovered undiscovered element is highlighted
        // rather than dimmed.
        if (highlighted) {
            g2d.setComposite(ChemPainter.lightComposite);
            g2d.setColor(Preferences.colorHighlight.value);
            g2d.fillRect(0, 0, width, height);
        } else if (!discovered()) {
            g2d.setComposite(ChemPainter.darkComposite);
            g2d.setColor(Color.WHITE);
            g2d.fillRect(0, 0, width, height);
        }
        g2d.setComposite(old);
        // The white toggle wins over the black one. With neither selected, the text takes the
        // state-of-matter colour.
        g2d.setColor(table.whiteTextToggle.isSelected() ? Color.WHITE : table.blackTextToggle.isSelected() ? Color.BLACK : stateColor());
        Font small = Preferences.createFont(9.0F);
        g2d.setFont(small);
        int inset = getInsets().left + 2;
        int top = getInsets().top;
        g2d.drawString(Integer.toString(element.getAtomicNumber()), inset, top + g2d.getFontMetrics().getAscent());
        if (table.electronsToggle.isSelected()) {
            int[] shells = element.getElectronCounts();
            int y = top + g2d.getFontMetrics().getAscent();
            // Stops at the first empty shell. Sodium, for instance, lists 2, 8, 1 down the right
            // edge.
            for (int i = 0; shells != null && i < shells.length && shells[i] > 0; i++) {
                String text = Integer.toString(shells[i]);
                g2d.drawString(text, width - getInsets().right - 2 - g2d.getFontMetrics().stringWidth(text), y);
                y += g2d.getFontMetrics().getAscent() - 1;
            }
        }
        // With the shells listed on the right the other texts move to the left, as the sample
        // cell below the table shows.
        boolean left = table.electronsToggle.isSelected();
        // A point smaller when left-aligned, to leave room for the shell column.
        g2d.setFont(Preferences.createFont(1, left ? 17.0F : 18.0F));
        String symbol = element.getSymbol();
        g2d.drawString(symbol, left ? inset : width / 2 - g2d.getFontMetrics().stringWidth(symbol) / 2, height / 2 + g2d.getFontMetrics().getAscent() / 2 - 2);
        g2d.setFont(small);
        // The bottom texts stack upward: the mass on the last line, and the name above it when
        // both are shown.
        int y = height - getInsets().bottom - 2;
        if (table.massToggle.isSelected() && element.getAtomicMass().getMeasure() != null) {
            // Three decimals, using the default locale's decimal separator.
            String mass = String.format("%.3f", ((Number) element.getAtomicMass().getMeasure().getValue()).doubleValue());
            g2d.drawString(mass, left ? inset : width / 2 - g2d.getFontMetrics().stringWidth(mass) / 2, y);
            y -= g2d.getFontMetrics().getAscent();
        }
        if (table.namesToggle.isSelected()) {
            String name = element.getName();
            g2d.drawString(name, left ? inset : width / 2 - g2d.getFontMetrics().stringWidth(name) / 2, y);
        }
    }

    public final void mouseClicked(MouseEvent e) {
        // The details of the element are shown over the table until the next mouse release.
        table.selectedCell = this;
        // Taking color now freezes it, so a later scheme change leaves the open details panel as
        // it was.
        fillColor = color;
        ChemPainter.tablePanel.repaint();
    }

    public final void mouseEntered(MouseEvent e) {
        // While a cell is selected, hovering neither sets nor clears the highlight, so it stays as
        // it was.
        if (table.selectedCell == null) {
            highlighted = true;
            repaint();
        }
    }

    public final void mouseExited(MouseEvent e) {
        if (table.selectedCell == null) {
            highlighted = false;
            repaint();
        }
    }

    /**
     * Only a full click selects; press and release alone do nothing.
     */
    public final void mousePressed(MouseEvent e) {
    }

    public final void mouseReleased(MouseEvent e) {
    }
}
