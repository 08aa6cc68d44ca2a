package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * DimensionWidthKeyListener.java: This listener applies the new width when the width text box in the DimensionPanel is modified.
 * 
 */
final class DimensionWidthKeyListener implements KeyListener
{	
    /**
     * The panel whose width field, width setting and target this listener reads and writes.
     */
    private DimensionPanel owner;
    
    /**The constructor of the objects of this class.
     * @param owner the owner of this element.
     */
    DimensionWidthKeyListener(final DimensionPanel owner)
    {
        super();
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public final void keyTyped(KeyEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public final void keyPressed(KeyEvent e)
    {
        
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    @Override
    public final void keyReleased(KeyEvent e)
    {
        // The field value is converted to pixels and checked after every key release.
        Dimension spot = this.owner.getDimension();
        // Zero, negative or over 300,000 pixels sets the field to 1 and beeps; the large case also
        // shows a warning.
        if(spot.width <= 0)
        {
            // Writing the text changes what getDimension returns, which is why the value is read
            // again below.
            this.owner.widthField.setText("1");
            Toolkit.getDefaultToolkit().beep();
        }
        else if(spot.width > 300000)
        {
            this.owner.widthField.setText("1");
            Toolkit.getDefaultToolkit().beep();
            // The message names height too, as the height listener uses the same text.
            final InvalidInputDialog iid = new InvalidInputDialog("The maximum value for width or height is 300,000 pixels.");
            // With no target the warning gets a null owner frame.
            final MessageDialog md;
            (md = new MessageDialog(MessageType.WARNING, iid, this.owner.target == null ? null : this.owner.target.getWindow().getFrame(), null)).configure();
            
        }
        // re-read in case the text was reset above
        spot = this.owner.getDimension();
        
        // During a programmatic update the value is checked but not stored.
        if(BasePanel.updating)
        {
            // Returning here keeps a programmatic update from being stored in the setting and
            // applied again as a user change.
            return;
        }
        // The setting takes pixels, whatever unit is shown.
        this.owner.widthSetting.value = spot.width;
        // applyChange receives the setting itself, after its value has been set in pixels.
        this.owner.applyChange(this.owner.widthSetting);
    }	
}
