/*
 * Draws a fixed-size header tile for a group or period of the periodic table and, on hover,
 * highlights the matching element cells. A tile wider than tall stands for a group and one taller
 * than wide for a period, and its label is then parsed as that number. Hovering marks the matching
 * ElementCell entries in the table's cell list and this tile, and leaving asks the table to clear
 * highlights; both repaint the shared panel. Painting adds a hover gradient while highlighted,
 * then centers the label, turning group numbers into the selected naming system.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

final class ElementTile extends JPanel implements MouseListener, MouseMotionListener {
    
    private ChemPainter table;
    
    /**
     * Used as the preferred, minimum and maximum size; comparing the two also tells a group tile
     * from a period tile, and a square tile never highlights.
     */
    final int width, height;
    private final String label;
    private final Font font;
    private final Color foreground;
    /**
     * Set on hover and by setHighlighted; paintComponent draws the gradient only while this is
     * true.
     */
    private boolean highlighted;
    
    public ElementTile(ChemPainter table,String label, String tip, int width, int height, Font font,
            Color background, Color foreground){
        super();
        this.table = table;
        this.label = label;
        this.width = width;
        this.height = height;
        this.font = font;
        this.foreground = foreground;
        setBackground(background);
        // Only a non-empty tip sets a tooltip.
        if (tip.length()>0)
            setToolTipText(tip);
        setPreferredSize(new Dimension(width, height));
        setMaximumSize(new Dimension(width, height));
        setMinimumSize(new Dimension(width, height));
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    protected final String getLabel() {
        return label;
    }
    
    public final void mouseClicked(MouseEvent e){}
    public final void mouseDragged(MouseEvent e){}
    public final void mouseEntered(MouseEvent e){
        // Does nothing while a cell is selected, for square tiles or for empty labels; otherwise
        // the label must parse as an integer. Example: a 40x20 tile labelled 14 marks every cell
        // whose group is 14.
        if (table.selectedCell==null && width!=height && label!=null && label.length()>0){
            // Highlight all cells of the group (wide tile) or period (tall tile)
            Object c;
            for (int i=0; i<table.cells.size(); i++) {
                c = table.cells.get(i);
                if (c instanceof ElementCell) {
                    ElementCell elementCell = (ElementCell)c;
                    if (width>height && elementCell.element.getGroup()==Integer.parseInt(label)
                    || width<height && elementCell.element.getPeriod()==Integer.parseInt(label))
                        elementCell.setHighlighted(true);
                }
            }
            highlighted = true;
            unnamed.ChemPainter.tablePanel.repaint();
        }
    }
    public final void mouseExited(MouseEvent e){
        // As in mouseEntered, highlights are left alone while a cell is selected.
        if (table.selectedCell==null){
            table.clearHighlights();
            unnamed.ChemPainter.tablePanel.repaint();
        }
    }
    public final void mouseMoved(MouseEvent e){}
    public final void mousePressed(MouseEvent e){}
    public final void mouseReleased(MouseEvent e){}
    
    @Override
    protected final void paintComponent(Graphics g){
        super.paintComponent(g);
        if (highlighted){
            Graphics2D g2d = (Graphics2D)g;
            // Wide tiles fade top to bottom, tall tiles left to right, from the background to the
            // hover color; the old paint is restored so the text drawing below is unaffected.
            GradientPaint gp = (width>height) ? new GradientPaint(
                    /*X1*/0, /*Y1*/0, this.getBackground(), 
                    /*X2*/0, /*Y2*/height, Preferences.colorHover.value)
                    :  new GradientPaint(/*X1*/0, /*Y1*/0, this.getBackground(),
                    /*X2*/width, /*Y2*/0, Preferences.colorHover.value);
            Paint oldPaint = g2d.getPaint();
            g2d.setPaint(gp);
            g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
            g2d.setPaint(oldPaint);
        }
        g.setColor(foreground);
        String text;
        if ((text = this.label).length() > 0) {
            // Label n picks entry n-1 of the selected system's name array, so label 3 shows the
            // third entry; any other selection keeps the plain number.
            if (width>height){
                if (table.groupSystemBox.getSelectedItem().equals("Mendeleev (I-VIII)")) {
                    text = unnamed.ChemPainter.romanGroups[Integer.parseInt(this.label)-1];
                } else if (table.groupSystemBox.getSelectedItem().equals("CAS (US, A-B-A)")) {
                    text = unnamed.ChemPainter.casGroups[Integer.parseInt(this.label)-1];
                } else if (table.groupSystemBox.getSelectedItem().equals("old IUPAC (Europe, A-B)")) {
                    text = unnamed.ChemPainter.iupacGroups[Integer.parseInt(this.label)-1];
                }
            }
            // Measures the text by drawing it off-screen at the origin in the tile's font; if no
            // bounds come back, no text is drawn.
            BoundsGraphics m = new BoundsGraphics();
            m.setFont(font);
            m.drawString(text, 0, 0);
            Rectangle2D stringBounds;
            if ((stringBounds = m.getDrawnBounds()) != null) {
                // Adjust the location of the text so it is displayed in the center
                // of this tile's panel:
                g.setFont(font);
                // Example: on a 40x20 tile with text bounds minX 0, width 20, height 10 and maxY
                // 2, x = 20 - round(10 + 0) = 10 and y = 10 + round(5 - 2) = 13.
                g.drawString(text, getWidth()/2-(int)Math.round(stringBounds.getWidth()/2+stringBounds.getMinX()),
                        getHeight()/2+(int)Math.round(stringBounds.getHeight()/2-stringBounds.getMaxY()));
            }
        }
    }

    /**
     * Does not repaint, so callers must repaint the panel themselves.
     */
    protected final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
