package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Draws each stroke choice as its icon and label, looked up by the item index.
 */
final class StrokeCellRenderer extends JLabel
        implements
        ListCellRenderer
{
    private StrokeComboBox combo;

    /**
     * Initializes the (non-stroked) cell renderer.
     */
    public StrokeCellRenderer(StrokeComboBox combo)
    {
        super();
        
        this.combo = combo;

        setOpaque(false);
        setHorizontalAlignment(LEFT);
        setVerticalAlignment(CENTER);
    }
    
    /**
     * Returns a component rendering the cell value.
     * 
     * @param list
     *            the list
     * @param value
     *            the value of the cell to be rendered
     * @param index
     *            the index of the cell to be rendered
     * @param isSelected
     *            indicates whether the cell is selected
     * @param cellHasFocus
     *            indicates whether the cell has focus
     * @return the component used to render the value
     */
    @Override
    public final Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus)
    {
        // Items are Integer indexes added by StrokeComboBox, not the labels themselves.
        int styleIndex = ((Integer)value).intValue();

        if (isSelected)
        {
            setBackground(list.getSelectionBackground());
            // Outside Mac, selected entries draw in red instead of the list's selection color.
            setForeground(PlatformFlags.isMac ?
                              list.getSelectionForeground() :
                                  Color.RED);
        }
        else
        {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        ImageIcon i = combo.icons[styleIndex];
        
        String s = combo.labels[styleIndex];

        setIcon(i);
        // Text and font are set only when an icon exists.
        if (i != null)
        {
            setText(s);
            setFont(list.getFont());
        }

        return this;
    }
}
