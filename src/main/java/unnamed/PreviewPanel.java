package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Dialog component indicating how an image will be sized and positioned.
 */
public final class PreviewPanel extends JPanel
{
    final Rectangle2D bounds;
    final boolean     noBounds;
    
    int               widthPx;
    int               heightPx;
    int               borderBuffer;
    private float     scale        = 1;
    
    boolean           sizeFromBounds;
    boolean           scaleToFit;
    
    private final boolean unitScale;
    
    final PreviewPanel panel;
    final PreviewCanvas canvas;
    
    /**
     * @param bounds the lengths of the bounding box
     * @param unitScale should remain unscaled in the preview label
     */
    public PreviewPanel(Rectangle2D bounds, boolean unitScale)
    {
        /* Configure the panel and add components. */
        super(new ButtonRowLayout(5));
        
        /* Without bounds, a 1x1 placeholder rectangle is used. */
        noBounds = bounds == null;
        // A 1x1 rectangle keeps bounds non-null, so buildSizeLabel can always read its width and
        // height.
        this.bounds = noBounds ? new Rectangle(0, 0, 1, 1) : bounds;
        this.unitScale = unitScale;
        
        // panel refers to this same panel, so other classes can add or remove the canvas through
        // it.
        panel = this;
        canvas = new PreviewCanvas(this);
        
        canvas.setOpaque(false);
        // The canvas is not added here; PreviewToggleLabel adds and removes it on click.
        canvas.setPreferredSize(new Dimension(240, 240));
        add(new PreviewToggleLabel(this, "Preview"));
    }
    
    /**
     * Builds a formula label, for example scale 2, size 100 and buffer 5 gives "2.0*(100+5*2) =
     * 220px"; with unitScale it gives "100+5*2 = 110px".
     */
    final String buildSizeLabel(boolean height)
    {
        int size = height ? heightPx : widthPx;
        if (sizeFromBounds)
        {
            // With automatic sizing the typed size is ignored and the rounded bounds size is used
            // instead.
            size = (int) Math.round(height ? bounds.getHeight() : bounds.getWidth());
        }
        StringBuilder label = new StringBuilder();
        if (!unitScale)
        {
            label.append(scale);
            label.append("*(");
        }
        label.append(size);
        label.append('+');
        label.append(borderBuffer);
        label.append("*2");
        if (!unitScale)
        {
            label.append(')');
        }
        label.append(" = ");
        // The buffer is added on both sides, and the shift doubles it.
        label.append(Math.round((unitScale ? 1 : scale) * (size + (borderBuffer << 1))));
        label.append("px");
        return label.toString();
    }
    
    /** Set the width of the preview. */
    public final void setWidth(int width)
    {
        this.widthPx = width;
    }
    
    /** Set the height of the preview. */
    public final void setHeight(int height)
    {
        this.heightPx = height;
    }
    
    /** Set the border buffer of the preview. */
    public final void setBorderBuffer(int borderBuffer)
    {
        this.borderBuffer = borderBuffer;
    }
    
    /** Set the scale of the preview. */
    public final void setScale(float scale)
    {
        this.scale = scale;
    }
    
    /** Set the scale-to-fit flag of the preview. */
    public final void setScaleToFit(boolean scaleToFit)
    {
        this.scaleToFit = scaleToFit;
    }
    
    /** Set the automatic sizing flag of the preview. */
    public final void setSizeFromBounds(boolean sizeFromBounds)
    {
        this.sizeFromBounds = sizeFromBounds;
    }
}
