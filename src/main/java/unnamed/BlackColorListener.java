package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects the black theme as color scheme 1, then recolors and repaints the table.
 */
final class BlackColorListener implements ActionListener {
    
    private ChemPainter table;
    
    BlackColorListener(ChemPainter table){
        this.table = table;
    }
    
    public final void actionPerformed(ActionEvent e) {
                table.themeColor = Color.BLACK;
                table.colorScheme = 1;
                table.updateColors(false);
                unnamed.ChemPainter.tablePanel.repaint();
            }
    
}
