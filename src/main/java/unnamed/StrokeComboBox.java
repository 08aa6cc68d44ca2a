/*
 * Combo box whose items are the indices 0..n-1 of parallel strokes, labels and icons arrays, built
 * by populate for one of four modes: bond style, line width, dot texture or hash size.
 * StrokeCellRenderer draws each item from icons and labels. StrokeActionListener, added last,
 * turns a selection into a change of a bond, a default or the selected items. The constructor
 * decides the route: a target bond, applyToAll, or a mode alone.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Stroke;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

/**
 * A combo box with stroke style, width, texture or hash size choices.
 */
public final class StrokeComboBox extends JComboBox
{
    private Stroke[] strokes;
    /**
     * Package-private so the renderer and listener can map an item index to its text.
     */
    String[] labels;
    /**
     * Parallel to labels, one entry per item, read by the renderer.
     */
    ImageIcon[] icons;
    /**
     * Pixel width of each swatch, set per mode before the icons are built; icons also read it
     * while painting.
     */
    int swatchWidth;
    final Workspace host;
    
    /**
     * When non-null, selections go straight to this bond, and in mode 0 it decides the first
     * selection.
     */
    DrawableBond target;
    /**
     * Set only by the workspace-only constructor; sends selections to the global stroke style
     * default.
     */
    boolean applyToAll;
    
    public StrokeComboBox(DrawableBond target, Workspace host)
    {
        // Must be set before populate, which reads target to pick the initial entry.
        this.target = target;
        this.host = host;
        populate(0);
    }
    
    public StrokeComboBox(Workspace host)
    {
        this.applyToAll = true;
        this.host = host;
        populate(0);
    }
    
    /**
     * Mode 0 style, 1 width, 2 texture, 3 hash; with no target, selections change that mode's
     * default and the selected items.
     */
    public StrokeComboBox(int mode, Workspace host)
    {
        this.host = host;
        populate(mode);
    }
    
    /**
     * Only modes 0 to 3 fill strokes and labels, which the code after the switch requires.
     */
    private void populate(int mode)
    {
        String tip = null;
        int select = 0;
        switch(mode)
        {
            // bond style
            case 0:
                strokes = new Stroke[StrokeStyle.getStyles().length];
                labels = new String[StrokeStyle.getStyles().length];
                for(int i = 0; i < StrokeStyle.getStyles().length; i++)
                {
                    StrokeStyle style = StrokeStyle.getStyles()[i];
                    strokes[i] = style.getStroke();
                    labels[i] = style.toString();
                    
                    // With no target or no matching style the first style stays selected; if
                    // several styles share the name, the last wins.
                    if(target != null && 
                       target.getStrokeStyle().equals(style.toString()))
                        select = i;
                }
                tip = "Style";
                
                this.swatchWidth = 50;
                break;
            // line width    
            case 1:
                strokes = new Stroke[]{new BasicStroke(0.1f),
                                       new BasicStroke(0.5f), 
                                       new BasicStroke(0.6f),
                                       new BasicStroke(1.0f), 
                                       new BasicStroke(1.2f), 
                                       new BasicStroke(2.0f),             
                                       new BasicStroke(3.0f), 
                                       new BasicStroke(4.0f), 
                                       new BasicStroke(5.0f), 
                                       new BasicStroke(7.0f), 
                                       new BasicStroke(10f)};
                
                labels = new String[]{"0.1", "0.5", "0.6", "1.0", 
                                      "1.2", "2.0", "3.0", 
                                      "4.0", "5.0", "7.0", 
                                      "10.0"};
                // Index 3 is "1.0" here, index 4 is "0.5" in texture mode and index 3 is "1.2" in
                // hash mode.
                select = 3;
                    
                tip = "Width";
                
                this.swatchWidth = 25;
                break;
            // dot texture    
            case 2:
                strokes = new Stroke[]{new BasicStroke(0.1f),
                                       new BasicStroke(0.2f), 
                                       new BasicStroke(0.3f),
                                       new BasicStroke(0.4f), 
                                       new BasicStroke(0.5f), 
                                       new BasicStroke(0.6f),             
                                       new BasicStroke(0.7f), 
                                       new BasicStroke(0.8f), 
                                       new BasicStroke(0.9f), 
                                       new BasicStroke(1.0f)};
                
                labels = new String[]{"0.1", "0.2", "0.3", "0.4", 
                                      "0.5", "0.6", "0.7", 
                                      "0.8", "0.9", "1.0"};
                select = 4;
                
                tip = "Texture";
                
                this.swatchWidth = 15;
                break;
            // hash size 
            case 3:
                strokes = new Stroke[]{new BasicStroke(0.1f),
                                       new BasicStroke(0.5f), 
                                       new BasicStroke(1.0f), 
                                       new BasicStroke(1.2f), 
                                       new BasicStroke(2.0f),             
                                       new BasicStroke(3.0f), 
                                       new BasicStroke(4.0f), 
                                       new BasicStroke(5.0f), 
                                       new BasicStroke(7.0f), 
                                       new BasicStroke(10f)};
                
                labels = new String[]{"0.1", "0.5", "1.0", 
                                      "1.2", "2.0", "3.0", 
                                      "4.0", "5.0", "7.0", 
                                      "10.0"};
                select = 3;
                
                tip = "Hash";
                
                this.swatchWidth = 25;
                break;
        }
        for(int i = 0; i < labels.length; i++)
        {
            // Items are Integer indices, not labels; the renderer and listener look up labels and
            // icons by them.
            addItem(i);
        }
        
        setToolTipText(tip);
        
        // dot icons for the texture, line icons otherwise
        icons = new ImageIcon[strokes.length];
        setRenderer(new StrokeCellRenderer(this));
        if (mode == 2)
            for (int i = 0; i < strokes.length; i++)
                icons[i] = styleIcon(i);
        else
            for (int i = 0; i < strokes.length; i++)
                icons[i] = strokeIcon(strokes[i]);        
        
        setSelectedIndex(select);
        
        // listening must come after setSelected()
        addActionListener(new StrokeActionListener(this, mode));
    }

    private DotIcon styleIcon(int style)
    {
        // The item index doubles as the dot diameter: item 4 ("0.5") gets a 4-pixel dot, item 0 a
        // diameter of 0.
        return new DotIcon(this, null, swatchWidth, 15, style);
    }
   
    
    private StrokeIcon strokeIcon(Stroke stroke)
    {
        return new StrokeIcon(this, null, swatchWidth, 15, stroke);
    }

    /**
     * Gets the names for the label options.
     * 
     * @return label names
     */
    public final String[] getLabels()
    {
        return labels;
    }
}
