package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the white theme as color scheme 2, then recolors and repaints the table.
 */
final class WhiteColorListener implements ActionListener {
    
    private ChemPainter table;
    
    WhiteColorListener(ChemPainter table){
        this.table = table;
    }
    
    public final void actionPerformed(ActionEvent e) {
                table.themeColor = Color.WHITE;
                table.colorScheme = 2;
                table.updateColors(false);
                unnamed.ChemPainter.tablePanel.repaint();
            }
    
}
