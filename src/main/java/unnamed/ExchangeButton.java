package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JButton;
import javax.vecmath.Point2f;

/**
 * This class is used as a replacement for default button and draw arrows graphically on it.
 * 
 */
final class ExchangeButton extends JButton
{
    private DimensionPanel owner;
    
    /**This is the constructor of the objects of this class.
     * @param owner
     */
    ExchangeButton(final DimensionPanel owner)
    {
        super();
        this.owner = owner;
    }
	
    @Override
    protected final void paintComponent(final Graphics g)
    {
        super.paintComponent(g);
        
        double outlineWidth = 1.0f;
		
        final Graphics2D g2d = (Graphics2D)g;
        
        if(!this.isEnabled())
        {
            // Disabled arrows are drawn at 20 percent opacity.
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, ((float)20) / 100));
        }
		
        GraphicsUtils.applyBasicHints(g2d);
        
        g2d.setStroke(new BasicStroke((float)outlineWidth));
        int rightX, upY, downY, leftX, centerX;
        // The arrows start a quarter of the way across the button.
        rightX = this.getWidth() / 4;
        // the button may be resized, require new
        // references for centering arrows.
        upY = owner.widthField.getHeight() / 2;
        downY = this.getHeight() - owner.heightField.getHeight() / 2;
        centerX = this.getWidth() / 2;
        // For a 20 wide button, rightX is 5 and leftX is 15.
        leftX = rightX + centerX;
        int x[] = {leftX, rightX, rightX, leftX};
        int y[] = {upY, upY, downY, downY};		
		
        // A bracket joins the two rows; the arrowheads point to its ends.
        g2d.drawPolyline(x, y, 4);
        // Arrowhead length is a third of half the button width, at 45 degrees.
        GeneralPath arrowUp = GraphicsUtils.createArrowPath(new Point2f(rightX, upY), new Point2f(leftX, upY), 0.0, centerX / 3.0f, (float)(Math.PI / 4), 0, true);
        GeneralPath arrowDown = GraphicsUtils.createArrowPath(new Point2f(rightX, downY), new Point2f(leftX, downY), 0.0, centerX / 3.0f, (float)(Math.PI / 4), 0, true);
        g2d.draw(arrowUp);
        g2d.draw(arrowDown);
        g2d.fill(arrowUp);
        g2d.fill(arrowDown);
    }
}
