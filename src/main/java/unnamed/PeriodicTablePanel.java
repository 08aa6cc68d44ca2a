/*
 * Draws the periodic-table screen: the JPanel holds the element cells as child components and
 * paints the outline, axis titles, a key cell, legend buttons and scheme captions around them,
 * reading shared state from the owning ChemPainter window. Moving the mouse over a legend button
 * marks that button and every matching cell as highlighted, then repaints, and leaving the panel
 * clears the highlights. When the window has a selected cell, paint instead renders the table into
 * a grayscale image as a backdrop and draws a detail card with five side boxes for that element.
 * Releasing the mouse clears the selection and brings the table back.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel the {@link ElementCell}s are added to. It displays each cell and draws the background graphics.
 * 
 */
public final class PeriodicTablePanel extends JPanel implements MouseListener, MouseMotionListener {
    // corners of the outline drawn around the table
    private final int[] xCoords, yCoords;
    /**
     * Reference point of the outline, fixed at (180, 323). Every vertex in the coordinate arrays
     * and the two extra wall lines drawn in paint are offsets from it.
     */
    private final int originX, originY;
    /**
     * Legend buttons that this panel draws and hit-tests. stateLegend is used only under the
     * "State of Matter" scheme, and categoryLegend only when the scheme box is at index 0. Both
     * are raw ArrayLists, cast to ArrayList<PaletteButton> wherever they are iterated.
     */
    final ArrayList stateLegend, categoryLegend;
    /**
     * Owning window. It supplies the selected cell, the cell list, the toggles, sliders, scheme
     * box and state colors, and the paintingSnapshot flag that paint relies on.
     */
    private ChemPainter window;
    /**
     * Creates a new panel in the centered area of the {@link ChemPainter} window,
     * the one that displays a periodic table.
     * 
     * @param window
     *               A reference to the ChemPainter window for accessing variables
     *               declared in the window.
     * @param layout
     *               The layout used to position the element cells.
     */
    public PeriodicTablePanel(final ChemPainter window, GridBagLayout layout) {
        this.window = window;
        setLayout(layout);
        // Both origins round a whole-number constant, so originX is 180 and originY is 323.
        originX = (int)Math.round(180.0);
        originY = Math.round(323.0F);
        // With that origin the vertices run (148,575), (124,575), (124,463), (155,463), (155,324),
        // (204,324), (204,463), (1020,463), (1020,575), (996,575). This traces a raised column on
        // the left above a wide band, and the shape is open at the bottom between its two ends.
        xCoords = new int[] {originX - 28 - 1 - 3, originX - 56, originX - 56, originX - 28 + 1 + 3 - 1, originX - 28 + 1 + 3 - 1, originX + 28 - 3 - 1, originX + 28 - 3 - 1, originX + 840, originX + 840, (int)Math.round(originX + 812.0 + 3.0 + 1.0)};
        yCoords = new int[] {(int)Math.round(originY + 252.0), (int)Math.round(originY + 252.0), (int)Math.round(originY + 140.0), (int)Math.round(originY + 140.0), originY + 1 , originY + 1, (int)Math.round(originY + 140.0), (int)Math.round(originY + 140.0), (int)Math.round(originY + 252.0), (int)Math.round(originY + 252.0)};
        // The panel listens to its own mouse events, and the handlers below drive the highlighting
        // and the closing of the detail card.
        addMouseListener(this);
        addMouseMotionListener(this);
        // State buttons are stacked in one column at x 180, 28 pixels apart. Their colors are the
        // window's state colors, and mouseMoved compares these by reference to work out which
        // phase a hovered button stands for.
        stateLegend = new ArrayList(4);
        stateLegend.add(new PaletteButton(window,180,68,window.solidColor,"Solid",Color.white));
        stateLegend.add(new PaletteButton(window,180,96,window.liquidColor,"Liquid",Color.white));
        stateLegend.add(new PaletteButton(window,180,124,window.gasColor,"Gas",Color.white));
        stateLegend.add(new PaletteButton(window,180,152,window.unknownColor,"Unknown",Color.white));
        // Category buttons sit on a grid of 56-pixel columns and 28-pixel rows. When one is
        // hovered, its background color is matched by equals against each cell's categoryColor.
        categoryLegend = new ArrayList(9);
        categoryLegend.add(new PaletteButton(window, 180, 53, ChemPainter.getCategoryColor(ElementCategory.ALKALI_METAL), "Alkali Metals", Color.black));
        categoryLegend.add(new PaletteButton(window, 236, 81, ChemPainter.getCategoryColor(ElementCategory.ALKALINE_EARTH_METAL), "Alkaline Earth Metals", Color.black));
        categoryLegend.add(new PaletteButton(window, 292, 109, ChemPainter.getCategoryColor(ElementCategory.TRANSITION_METAL), "Transition Metals", Color.black));
        categoryLegend.add(new PaletteButton(window, 292, 137, ChemPainter.getCategoryColor(ElementCategory.LANTHANIDE), "Lanthanides", Color.black));
        categoryLegend.add(new PaletteButton(window, 292, 165, ChemPainter.getCategoryColor(ElementCategory.ACTINIDE), "Actinides", Color.black));
        categoryLegend.add(new PaletteButton(window, 404, 109, ChemPainter.getCategoryColor(ElementCategory.OTHER_METAL), "Other Metals", Color.black));
        categoryLegend.add(new PaletteButton(window, 404, 81, ChemPainter.getCategoryColor(ElementCategory.OTHER_NON_METAL), "Other Non-Metals", Color.black));
        categoryLegend.add(new PaletteButton(window, 516, 81, ChemPainter.getCategoryColor(ElementCategory.HALOGEN), "Halogens", Color.black));
        categoryLegend.add(new PaletteButton(window, 572, 53, ChemPainter.getCategoryColor(ElementCategory.NOBLE_GAS), "Noble Gases", Color.black));
    }
    /**
     * Paints one card in three steps: a drop shadow offset 20 pixels right and down, a 6-pixel
     * black border, then a fill built from the selected cell's fillColor. Because of that fill,
     * window.selectedCell must be non-null. The saved composite and paint are restored, but the
     * stroke is left at 6 pixels for the caller.
     */
    private void drawHighlight(Graphics2D g2d, int width, int height, int x, int y) {
        g2d.setColor(Color.black);
        // This is taken after setColor, so the saved paint is black. It is used for the border and
        // is also the paint restored at the end.
        Composite composite = g2d.getComposite();
        Paint paint = g2d.getPaint();
        g2d.setComposite(ChemPainter.darkComposite);
        Color color = Color.black;
        // Shadow gradient: black minus 150 clamps to (0,0,0) at the shadow's far corner, and black
        // plus 150 gives (150,150,150) at its near corner. The minus and plus width and height
        // terms cancel, leaving the near corner at (x + 20, y + 20).
        g2d.setPaint(new GradientPaint(x + 20 + width, y + 20 + height, new Color(Math.max(color.getRed() - 150,0),Math.max(color.getGreen() - 150,0),Math.max(color.getBlue() - 150,0)), x + 20 - width + width, y + 20 - height + height, new Color(Math.min(color.getRed() + 150,255),Math.min(color.getGreen() + 150,255),Math.min(color.getBlue() + 150,255))));
        g2d.fillRect(x + 20, y + 20, width, height);
        g2d.setComposite(composite);
        g2d.setStroke(new BasicStroke(6));
        g2d.setPaint(paint);
        g2d.drawRect(x,y,width,height);
        // The fill covers the inner half of the centered 6-pixel stroke, so about 3 pixels of
        // border stay visible outside the box.
        g2d.setPaint(GraphicsUtils.createGradientPaint(window.selectedCell.fillColor, x,y,width,height));
        g2d.fillRect(x,y,width,height);
        g2d.setPaint(paint);
    }
    /**
     * Draws text one line below y and returns that line's height plus 10, so callers add the
     * result to y to stack labels. For example, text 14 pixels high at y 100 gets a baseline of
     * 124 and a return value of 24.
     */
    private static int drawLabel(Graphics2D g2d, String text, int x, int y) {
        Dimension area = Helpers.dimensionHelper.getTextSize(g2d, text, g2d.getFont());
        g2d.drawString(text, x, y + 10 + area.height);
        return 10 + area.height;
    }
    public final void mouseClicked(MouseEvent e) {}
    public final void mouseDragged(MouseEvent e) {}
    public final void mouseEntered(MouseEvent e) {}
    /**
     * Leaving the panel drops every hover highlight, even while the detail card is shown.
     */
    public final void mouseExited(MouseEvent e) {
        window.clearHighlights();
    }
    /**
     * Hover is ignored while a cell is selected, so the detail card is not disturbed. Otherwise
     * all highlights are cleared first and rebuilt from whichever legend buttons contain the
     * pointer, so moving off a button removes its highlight on the next move.
     */
    public final void mouseMoved(MouseEvent e) {
        if (window.selectedCell == null) {
            window.clearHighlights();
            // This is the same condition under which paint draws the category legend, so only
            // buttons on screen are hit-tested.
            if (window.colorSchemeBox.getSelectedIndex() == 0) {
                for (PaletteButton button : (ArrayList<PaletteButton>)categoryLegend) {
                    if (button.containsPoint(e.getPoint())) {
                        button.highlighted = true;
                        for (JComponent component2 : (ArrayList<JComponent>)window.cells) {
                            if (component2 instanceof ElementCell) {
                                ElementCell cell = (ElementCell)component2;
                                // A cell matches when its category color equals the button's
                                // background, so every cell sharing that color lights up.
                                if (cell.categoryColor.equals(button.getBackground())) {
                                    cell.setHighlighted(true);
                                }
                            }
                        }
                    }
                }
            }
            // Matches the scheme under which paint draws the state legend.
            if ("State of Matter".equals(window.colorSchemeBox.getSelectedItem())) {
                for (PaletteButton button : (ArrayList<PaletteButton>)stateLegend) {
                    if (button.containsPoint(e.getPoint())) {
                        button.highlighted = true;
                        for (JComponent component2 : (ArrayList<JComponent>)window.cells) {
                            if (component2 instanceof ElementCell) {
                                ElementCell cell = (ElementCell)component2;
                                // Helium is classed by its boiling point alone. At or above it the
                                // cell matches the gas button, and below it the liquid button, so
                                // here it never matches solid or unknown.
                                if (cell.element == Element2.HELIUM) {
                                    // Buttons are told apart by comparing their background with
                                    // the window's state colors by reference. This works because
                                    // the constructor built the buttons from those same Color
                                    // objects.
                                    if (window.getTemperature() >= (Double)cell.element.getPhaseChanges().getBoilingPoint().getMeasure().getValue() && button.getBackground() == window.gasColor) {
                                        cell.setHighlighted(true);
                                    }
                                    else if (window.getTemperature() < (Double)cell.element.getPhaseChanges().getBoilingPoint().getMeasure().getValue() && button.getBackground() == window.liquidColor) {
                                        cell.setHighlighted(true);
                                    }
                                }
                                else {
                                    // Other elements need both a melting and a boiling point. If
                                    // either is missing, the cell can only match the unknown
                                    // button.
                                    if (cell.element.getPhaseChanges().getBoilingPoint().getMeasure() != null && cell.element.getPhaseChanges().getMeltingPoint().getMeasure() != null) {
                                        // Ranges: at or below melting is solid, strictly between
                                        // the two points is liquid, and at or above boiling is
                                        // gas. With melting 273.15 and boiling 373.15, a
                                        // temperature of 300 matches only the liquid button, while
                                        // exactly 273.15 matches solid.
                                        if (window.getTemperature() <= (Double)cell.element.getPhaseChanges().getMeltingPoint().getMeasure().getValue() && button.getBackground() == window.solidColor) {
                                            cell.setHighlighted(true);
                                        }
                                        else if (window.getTemperature() > (Double)cell.element.getPhaseChanges().getMeltingPoint().getMeasure().getValue() && window.getTemperature() < (Double)cell.element.getPhaseChanges().getBoilingPoint().getMeasure().getValue() && button.getBackground() == window.liquidColor) {
                                            cell.setHighlighted(true);
                                        }
                                        else if (window.getTemperature() >= (Double)cell.element.getPhaseChanges().getBoilingPoint().getMeasure().getValue() && button.getBackground() == window.gasColor) {
                                            cell.setHighlighted(true);
                                        }
                                    }
                                    else if (button.getBackground() == window.unknownColor) cell.setHighlighted(true);
                                }
                            }
                        }
                    }
                }
            }
            // Repaints so the rebuilt highlights show. No repaint happens here while a cell is
            // selected.
            repaint();
        }
    }
    public final void mousePressed(MouseEvent e) {}
    /**
     * A release anywhere on the panel closes the detail card by clearing the selection. With no
     * selection it does nothing.
     */
    public final void mouseReleased(MouseEvent e) {
        if (window.selectedCell != null) {
            window.selectedCell = null;
            repaint();
        }
    }
    /**
     * Two paths share this method. With a selection and no snapshot in progress, it draws the
     * detail view and returns early. Otherwise it draws the table, its children and the
     * decorations.
     */
    public final void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.white);
        g.fillRect(0,0,getWidth(),getHeight());
        // paintingSnapshot guards the nested call below: while it is true, the same method takes
        // the table path instead of recursing again.
        if (window.selectedCell != null && !window.paintingSnapshot) {
            if (window.selectedCell != null) {
                // the table, painted into a grayscale image, is the backdrop of the details
                BufferedImage image = new BufferedImage(getWidth(),getHeight(),BufferedImage.TYPE_BYTE_GRAY);
                Graphics2D g2 = image.createGraphics();
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                // The flag is true only around the nested paint and is cleared right after, so the
                // next repaint shows the card again.
                window.paintingSnapshot = true;
                paint(g2);
                window.paintingSnapshot = false;
                // At full panel size the grayscale image covers the whole panel, and nothing after
                // this draws the children in color.
                g2d.drawImage(image,0,0,this);
                final int width = 300;
                final int height = 300;
                // Centers the 300 by 300 card. In a 1000 by 700 panel it spans x 350 to 650 and y
                // 200 to 500.
                int y = getHeight()/2 - height/2;
                int x = getWidth()/2 - width/2;
                final int offset = 10;
                final int offset2 = 20;
                drawHighlight(g2d, width, height, x, y);
                g2d.setColor(Color.white);
                // Draws a 20-pixel white square 10 pixels in from the card's top-right corner,
                // with a 6-pixel gray square centered inside it (7 + 6 + 7 = 20). With the card at
                // x 350, y 200, the square starts at (620, 210).
                g2d.fillRect(x + width - offset2 - offset, y + offset, offset2, offset2);
                g2d.setColor(Color.black);
                g2d.drawRect(x + width - offset2 - offset, y + offset, offset2, offset2);
                g2d.setColor(Color.gray);
                g2d.fillRect(x + width - offset2 - offset + 7, y + offset + 7,6,6);
                g2d.setColor(Color.black);
                int labelY;
                int labelX = x;
                labelX += offset;
                ElementCell cell = window.selectedCell;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 25));
                Dimension area = Helpers.dimensionHelper.getTextSize(g2d, Integer.toString(cell.element.getAtomicNumber()), g2d.getFont());
                // The atomic number's baseline sits 10 pixels plus its own height below the card's
                // top, the same rule drawLabel applies.
                labelY = y + 10 + area.height;
                g.drawString(Integer.toString(cell.element.getAtomicNumber()), labelX, labelY);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 120));
                // The 120-point symbol is placed one drawLabel step below the atomic number, and
                // labelY moves past it.
                labelY += drawLabel(g2d, cell.element.getSymbol(), labelX, labelY);
                // The name is drawn 25 pixels plus its own height below the symbol.
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 35)); labelY += 25 + Helpers.dimensionHelper.getTextSize(g2d, cell.element.getName(), g2d.getFont()).height;
                g.drawString(cell.element.getName(), labelX, labelY);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                if (cell.element.getAtomicMass().getMeasure() != null) {
                    String text;
                    // A whole-number mass is shown as an integer in parentheses, so 98.0 becomes
                    // "(98)", matching the parentheses note the table view draws. Any other mass
                    // uses the measure's own text.
                    if ((Double)cell.element.getAtomicMass().getMeasure().getValue() % 1 == 0) text = "(" + ((Double)cell.element.getAtomicMass().getMeasure().getValue()).intValue() + ")";
                    else  text = cell.element.getAtomicMass().getMeasure().toString();
                    labelY += drawLabel(g2d, "Atomic Mass: " + text, labelX, labelY);
                }
                if (cell.element.getElectronConfiguration().getFirst() != null) {
                    String text = "Electron Configuration: ";
                    // The prefix's width places the HTML-formatted value just after the label on
                    // the same line. drawLabel then draws the prefix and advances labelY.
                    Dimension size = Helpers.dimensionHelper.getTextSize(g2d, text, null);
                    GraphicsUtils.drawHtmlLabel(g2d, cell.element.getElectronConfiguration().getFirst(), labelX + size.width, labelY);
                    labelY += drawLabel(g2d, text, labelX, labelY);
                }
                // Uses the same side-by-side layout as the electron configuration line.
                if (cell.element.getGroundState().getFirst() != null) {
                    String text = "Ground State: ";
                    Dimension size = Helpers.dimensionHelper.getTextSize(g2d, text, null);
                    GraphicsUtils.drawHtmlLabel(g2d, cell.element.getGroundState().getFirst(), labelX + size.width, labelY);
                    labelY += drawLabel(g2d, text, labelX, labelY);
                }
                if (!cell.element.getOxidationStates().isEmpty()) {
                    // Builds a bracketed list: each state's measure is appended with a trailing
                    // comma, then the last comma is cut off, so states 2 and 4 give "[2,4]". The
                    // isEmpty check above guarantees there is a comma to remove.
                    StringBuilder builder = new StringBuilder("[");
                    Iterator it = cell.element.getOxidationStates().iterator();
                    while (it.hasNext()) {
                        ValenceGroup group = (ValenceGroup)it.next();
                        builder.append(group.getKey().getMeasure() + ",");
                    }
                    String text = "Possible Oxidation States: " + (builder.substring(0,builder.length() - 1) + "]");
                    // This is the last line on the card, so labelY is not advanced.
                    drawLabel(g2d, text, labelX, labelY);
                }
                // Side boxes are placed from the panel centre, with 150 being half the card's
                // size. This 170 by 100 box ends 50 pixels left of the card, and its top is 50
                // above the card's. In a 1000 by 700 panel it sits at (130, 150).
                x = getWidth()/2 - 150 - 220;
                y = getHeight()/2 - 150 - 50;
                drawHighlight(g2d, 170, 100, x, y);
                // Text is inset 5 pixels right and lifted 5 pixels. Each drawLabel then drops it
                // one line, so the heading's baseline lands inside the box.
                x += 5; y -= 5;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 12));
                // The heading sets labelY, and the lines below stack from it.
                labelY = y + drawLabel(g2d, "Table Placement", x, y);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                labelY += drawLabel(g2d, "Atomic Number: " + cell.element.getAtomicNumber(), x, labelY);
                // A group of -1 is shown as N/A.
                labelY += drawLabel(g2d, "Group: " + (cell.element.getGroup() == -1 ? "N/A" : cell.element.getGroup()), x, labelY);
                labelY += drawLabel(g2d, "Period: " + cell.element.getPeriod(), x, labelY);
                if (cell.element.getBlock() != null) drawLabel(g2d, "Block: " + cell.element.getBlock(), x, labelY);
                // Thermal box: 260 by 180. Its right edge is 50 pixels left of the card (-310 +
                // 260 = -50 from the card's left edge), and its top is 70 below the card's top.
                x = getWidth()/2 - 150 - 310;
                y = getHeight()/2 - 150 + 70;
                drawHighlight(g2d, 260, 180, x, y); 
                x += 5; y -= 5;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 12));
                labelY = y + drawLabel(g2d, "Thermal Properties", x, y);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                // Each property line is drawn and advanced only when its measure is present, so
                // missing values leave no gap. The final line does not advance labelY.
                if (cell.element.getPhaseChanges().getMeltingPoint().getMeasure() != null) labelY += drawLabel(g2d, "Melting Point: " + cell.element.getPhaseChanges().getMeltingPoint().getMeasure(), x, labelY);
                if (cell.element.getPhaseChanges().getBoilingPoint().getMeasure() != null) labelY += drawLabel(g2d, "Boiling Point: " + cell.element.getPhaseChanges().getBoilingPoint().getMeasure(), x, labelY);
                if (cell.element.getThermalConductivity().getMeasure() != null) labelY += drawLabel(g2d, "Thermal Conductivity: " + cell.element.getThermalConductivity().getMeasure(), x, labelY);
                if (cell.element.getThermalExpansion().getMeasure() != null) labelY += drawLabel(g2d, "Thermal Expansion Coefficient: " + cell.element.getThermalExpansion().getMeasure(), x, labelY);
                if (cell.element.getHeatProperties().getMolarCapacity().getMeasure() != null) labelY += drawLabel(g2d, "Molar Heat Capacity: " + cell.element.getHeatProperties().getMolarCapacity().getMeasure(), x, labelY);
                if (cell.element.getHeatProperties().getFusion().getMeasure() != null) labelY += drawLabel(g2d, "Heat of Fusion: " + cell.element.getHeatProperties().getFusion().getMeasure(), x, labelY);
                if (cell.element.getHeatProperties().getVaporization().getMeasure() != null) drawLabel(g2d, "Heat of Vaporization: " + cell.element.getHeatProperties().getVaporization().getMeasure(), x, labelY);
                // Electrical box: 270 by 140. It again ends 50 pixels left of the card (-470 + 270
                // = -200 from centre), and its top is 270 below the card's top.
                x = getWidth()/2 - 150 - 320;
                y = getHeight()/2 - 150 + 270;
                drawHighlight(g2d, 270, 140, x, y);
                x += 5; y -= 5;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 12));
                labelY = y + drawLabel(g2d, "Electrical Properties", x, y);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                if (cell.element.getElectronAffinity().getMeasure() != null) labelY += drawLabel(g2d, "Electron Affinity: " + cell.element.getElectronAffinity().getMeasure(), x, labelY);
                if (cell.element.getElectronegativities().getPauling().getMeasure() != null) labelY += drawLabel(g2d, "Pauling Electronegativity: " + cell.element.getElectronegativities().getPauling().getMeasure(), x, labelY);
                if (cell.element.getElectronegativities().getAllredRochow().getMeasure() != null) labelY += drawLabel(g2d, "Allred-Rochow Electronegativity: " + cell.element.getElectronegativities().getAllredRochow().getMeasure(), x, labelY);
                if (cell.element.getElectronegativities().getMulliken().getMeasure() != null) labelY += drawLabel(g2d, "Mulliken Electronegativity: " + cell.element.getElectronegativities().getMulliken().getMeasure(), x, labelY);
                if (cell.element.getElectronegativities().getSanderson().getMeasure() != null) drawLabel(g2d, "Sanderson Electronegativity: " + cell.element.getElectronegativities().getSanderson().getMeasure(), x, labelY);
                // The trivia box starts 50 pixels right of the card (150 + 50), and its top is 50
                // above the card's.
                x = getWidth()/2 + 150 + 50;
                y = getHeight()/2 - 150 - 50;
                drawHighlight(g2d, 275, 100, x, y);
                x += 5; y -= 5;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 12));
                labelY = y + drawLabel(g2d, "Trivia", x, y);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                // A discovery year of -4000 is printed as "Ancient" instead of a number.
                if (cell.element.getDiscoveryYear() != null) labelY += drawLabel(g2d, "Year Discovered: " + (cell.element.getDiscoveryYear().getMeasure().intValue() == -4000 ? "Ancient" : cell.element.getDiscoveryYear().getMeasure()), x, labelY);
                if (cell.element.getAbundances().getCrust().getMeasure() != null) labelY += drawLabel(g2d, "Abundance (Earth's Crust): " + cell.element.getAbundances().getCrust().getMeasure(), x, labelY);
                if (cell.element.getAbundances().getSeaWater().getMeasure() != null) drawLabel(g2d, "Abundance (Sea Water): " + cell.element.getAbundances().getSeaWater().getMeasure(), x, labelY);
                // The space box shares the trivia box's x and starts 50 pixels below the trivia
                // box's bottom edge (centre - 50 versus centre - 100).
                x = getWidth()/2 + 150 + 50;
                y = getHeight()/2 - 150 + 100;
                drawHighlight(g2d, 260, 100, x, y);
                x += 5; y -= 5;
                g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 12));
                labelY = y + drawLabel(g2d, "Space", x, y);
                g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 12));
                if (cell.element.getRadii().getAtomic().getMeasure() != null) labelY += drawLabel(g2d, "Atomic Radius: " + cell.element.getRadii().getAtomic().getMeasure(), x, labelY);
                if (cell.element.getRadii().getCovalentRadius().getMeasure() != null) labelY += drawLabel(g2d, "Covalent Radius: " + cell.element.getRadii().getCovalentRadius().getMeasure(), x, labelY);
                // This line is always drawn. Radii for bond orders 1 to 3 are read from array
                // indexes 1 to 3, each truncated to an integer or shown as "-" when missing, for
                // example "1(75) 2(-) 3(-)".
                labelY += drawLabel(g2d, " by Bond Order (pm): 1(" + (cell.element.getRadii().getCovalentRadiiByBondOrder()[1].getMeasure() == null  ? "-" : ((Double)cell.element.getRadii().getCovalentRadiiByBondOrder()[1].getMeasure().getValue()).intValue()) + ") 2(" + (cell.element.getRadii().getCovalentRadiiByBondOrder()[2].getMeasure() == null  ? "-" : ((Double)cell.element.getRadii().getCovalentRadiiByBondOrder()[2].getMeasure().getValue()).intValue()) + ") 3(" + (cell.element.getRadii().getCovalentRadiiByBondOrder()[3].getMeasure() == null  ? "-" : ((Double)cell.element.getRadii().getCovalentRadiiByBondOrder()[3].getMeasure().getValue()).intValue()) + ")", x, labelY);
                if (cell.element.getRadii().getVanDerWaalsRadius().getMeasure() != null) drawLabel(g2d, "van der Waals Radius: " + cell.element.getRadii().getVanDerWaalsRadius().getMeasure(), x, labelY);
            }
            // Returning here keeps the table and its children from being drawn over the detail
            // view.
            return;
        }
        // Draws the panel and its child components, including the element cells, before the
        // decorations are layered on top.
        super.paint(g);
        AffineTransform previousTransform = g2d.getTransform();
        g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 10));
        Dimension size = Helpers.dimensionHelper.getTextSize(g2d, "Group", g2d.getFont());
        g2d.drawString("Group", getWidth()/2 - (int)(size.getWidth()/2), 10 + (int)(size.getHeight()/2));
        // After rotating by -90 degrees, a point (u, v) lands on screen at (v, -u). So "Period"
        // reads upward along the left edge, sits 10 pixels plus half its height in from that edge,
        // and is centered vertically.
        g2d.rotate(-Math.PI/2);
        size = Helpers.dimensionHelper.getTextSize(g2d, "Period", g2d.getFont());
        g2d.drawString("Period", -getHeight()/2 - (int)(size.getWidth()/2), 10 + (int)(size.getHeight()/2));
        // Restoring the saved transform keeps the rotation from affecting anything drawn
        // afterwards.
        g2d.setTransform(previousTransform);
        g2d.setStroke(new BasicStroke(6));
        Paint previousPaint = g2d.getPaint();
        // Vertical gradient from light blue at originY to black 273 pixels lower (y 323 to 596),
        // shared by the polyline and both wall lines.
        g2d.setPaint(new GradientPaint(0, originY, new Color(102,209,255), 0,originY + 280 - 6 - 1, Color.black));
        g2d.drawPolyline(xCoords, yCoords, xCoords.length);
        // long axis of zigzag edge wall
        g2d.drawLine(originX - 28 - 1 - 3, originY + 168, originX - 28 - 1 - 3, originY + 280 - 6 - 1);
        // long axis of zigzag edge wall
        g2d.drawLine((int)Math.round(originX + 812.0 + 3.0), originY + 168, (int)Math.round(originX + 812.0 + 3.0), originY + 280 - 6 - 1);
        g2d.setPaint(previousPaint);
        // The category legend appears only at scheme index 0, which is also the only case in which
        // mouseMoved hit-tests it.
        if (window.colorSchemeBox.getSelectedIndex() == 0) {
            g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 9));
            Paint paint = g2d.getPaint();
            for (PaletteButton button : (ArrayList<PaletteButton>)categoryLegend) {
                button.draw(g2d);
            }
            g2d.setPaint(paint);
        }
        if (window.massToggle.isSelected()) {
            g.setColor(Color.black);
            g2d.setFont(new Font(Preferences.systemFont.value, Font.ITALIC, 10));
            Dimension size2 = Helpers.dimensionHelper.getTextSize(g2d, "Parenthesis contain the most stable or common isotope.", g2d.getFont());
            // The note is right-aligned 45 pixels from the panel's right edge, just below y 442.
            g2d.drawString("Parenthesis contain the most stable or common isotope.", getWidth() - 45 - (int)size2.getWidth(), 442 + (int)size2.getHeight());
        }
        Font font = new Font(Preferences.systemFont.value, Font.BOLD, 12);
        String temperature;
        if ("State of Matter".equals(window.colorSchemeBox.getSelectedItem())) {
            g2d.setFont(font);
            Paint paint = g2d.getPaint();
            for (PaletteButton button : (ArrayList<PaletteButton>)stateLegend) {
                button.draw(g2d);
            }
            g2d.setPaint(paint);
            temperature = "Temperature: " + window.temperatureSlider.getValue() + " K";
            g.setColor(Color.gray);
            g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 20));
            Dimension size2 = Helpers.dimensionHelper.getTextSize(g2d, temperature, g2d.getFont());
            // The caption is centered on x 852 with its baseline near y 68 plus half its height.
            // It moves up 4 pixels when both mass and names are shown.
            g2d.drawString(temperature, 852 - size2.width/2, 40 + Math.round(28.0F) + size2.height/2 - (window.massToggle.isSelected() && window.namesToggle.isSelected() ? 4 : 0));
        }
        if ("Year of Discovery".equals(window.colorSchemeBox.getSelectedItem())) {
            g2d.setFont(font);
            // The year caption reuses the temperature variable and the same placement as the
            // temperature caption.
            temperature = "Known Since " + window.yearSlider.getValue();
            g.setColor(Color.gray);
            g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, 20));
            Dimension size2 = Helpers.dimensionHelper.getTextSize(g2d, temperature, g2d.getFont());
            g2d.drawString(temperature, 852 - size2.width/2, 68 + size2.height/2 - (window.massToggle.isSelected() && window.namesToggle.isSelected() ? 4 : 0));
        }
        // Key cell: an 80-pixel square 15 pixels from the left and 110 above the bottom, labelled
        // with the field names where the cells draw those fields.
        int cellWidth = 80;
        int cellHeight = 80;
        g2d.setColor(Color.black);
        g2d.drawRect(10 + 5,getHeight() - 110,cellWidth,cellHeight);
        // With electrons shown, the symbol is one point smaller and left-aligned 5 pixels in,
        // leaving room for the shell letters on the right. Otherwise it is centered.
        g2d.setFont(new Font(Preferences.systemFont.value, Font.BOLD, window.electronsToggle.isSelected() ? 17 : 18));
        String text = "Symbol";
        Dimension size2 = Helpers.dimensionHelper.getTextSize(g2d, text, g2d.getFont()); 
        g2d.drawString(text, 10 + 5 + (window.electronsToggle.isSelected() ? 5 : cellWidth/2 - size2.width/2),getHeight() - 110 + cellHeight/2 + size2.height/2);
        g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 7));
        String s1 = "Atomic";
        Dimension size3 = Helpers.dimensionHelper.getTextSize(g2d, s1, g2d.getFont());
        g2d.drawString(s1, 10 + 5 + 5,getHeight() - 110 + 5 + size3.height);
        g2d.drawString("Number", 10 + 5 + 5,getHeight() - 110 + 10 + 2*size3.height);
        g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 10));
        if (window.massToggle.isSelected()) {
            String text2 = "Atomic Mass";
            Dimension size4 = Helpers.dimensionHelper.getTextSize(g2d, text2, g2d.getFont());
            g2d.drawString(text2, 10 + 5 + (window.electronsToggle.isSelected() ? 5 : cellWidth/2 - size4.width/2),getHeight() - 110 + cellHeight - 5);
        }
        if (window.namesToggle.isSelected()) {
            String text2 = "Name";
            Dimension size4 = Helpers.dimensionHelper.getTextSize(g2d, text2, g2d.getFont());
            // The name's baseline sits 40 pixels plus its height above the panel's bottom, inside
            // the key cell, whose bottom edge is 30 pixels above the panel's bottom.
            g2d.drawString(text2, 10 + 5 + (window.electronsToggle.isSelected() ? 5 : cellWidth/2 - size4.width/2),getHeight() - 40 - size4.height);
        }
        if (window.electronsToggle.isSelected()) {
            // Seven shell letters are drawn in a column at x 84, 10 pixels apart, starting 97
            // pixels above the bottom. In a 700-pixel-high panel they run from y 603 to 663,
            // inside the key cell's 590 to 670.
            String[] array = {"K","L","M","N","O","P","Q"};
            g2d.setFont(new Font(Preferences.systemFont.value, Font.PLAIN, 8));
            int letterY = getHeight() - 110 + 10 + 3; int letterX = 84;
            for (String letter : array) {
                Dimension size4 = Helpers.dimensionHelper.getTextSize(g2d, letter, g2d.getFont());
                g2d.drawString(letter, letterX, letterY);
                letterY += 10;
            }
        }
    }
}
