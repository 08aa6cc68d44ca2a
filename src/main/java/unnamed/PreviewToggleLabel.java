/*
 * A clickable "Preview" label that shows or hides the preview panel's canvas. Each mouse release
 * adds the canvas to the panel or removes it, and flips the expanded flag; the flag also selects
 * which arrow is painted. Hovering tints the text and the arrow with the error color. The expanded
 * flag starts false, which matches PreviewPanel adding this label but not the canvas.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.GeneralPath;

import javax.swing.JLabel;
import javax.vecmath.Point2f;

/**
 * Toggle for expanding and closing the image preview canvas.
 */
final class PreviewToggleLabel extends JLabel implements MouseListener
{
    private final GeneralPath collapsedArrow;
    private final GeneralPath expandedArrow;
    private boolean           hovered  = false;
    private boolean           expanded = false;
    
    private PreviewPanel previewPanel;
    
    /**
     * @param tip label text
     */
    public PreviewToggleLabel(PreviewPanel previewPanel, String tip)
    {
        super(tip);
        this.previewPanel = previewPanel;
        // The collapsed arrow is built along a horizontal segment and the expanded arrow along a
        // vertical one. Both lie near x = 50, inside the 60-pixel preferred width set below.
        collapsedArrow = GraphicsUtils.createArrowPath(new Point2f(50, 10), new Point2f(55, 10), 0.0, 7,
                (float) (Math.PI / 2), 0, false);
        expandedArrow = GraphicsUtils.createArrowPath(new Point2f(52, 9), new Point2f(52, 4), 0.0, 7,
                (float) (Math.PI / 2), 0, false);
        addMouseListener(this);
        setPreferredSize(new Dimension(60, 20));
    }
    
    @Override
    public final void mouseClicked(MouseEvent event)
    {
    }
    
    @Override
    public final void mouseEntered(MouseEvent event)
    {
        setHovered(true);
    }
    
    @Override
    public final void mouseExited(MouseEvent event)
    {
        setHovered(false);
    }
    
    @Override
    public final void mousePressed(MouseEvent event)
    {
    }
    
    @Override
    public final void mouseReleased(MouseEvent event)
    {
        if (expanded)
        {
            previewPanel.panel.remove(previewPanel.canvas);
        }
        else
        {
            previewPanel.panel.add(previewPanel.canvas);
        }
        expanded = !expanded;
        // The hover tint is cleared here and returns only on the next mouseEntered.
        setHovered(false);
        // Lays the panel out again so the canvas gains or gives up its 240 by 240 preferred space.
        previewPanel.panel.revalidate();
        previewPanel.panel.updateUI();
    }
    
    @Override
    protected final void paintComponent(Graphics g)
    {
        // Matches the foreground that setHovered picks, so the text and the arrow filled below
        // share the hover color.
        g.setColor(hovered ? Preferences.colorError.value : Color.BLACK);
        super.paintComponent(g);
        Graphics2D g1 = (Graphics2D) g;
        g1.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g1.fill(expanded ? expandedArrow : collapsedArrow);
    }
    
    private void setHovered(boolean hovered)
    {
        this.hovered = hovered;
        setForeground(hovered ? Preferences.colorError.value : Color.BLACK);
        repaint();
    }
}
