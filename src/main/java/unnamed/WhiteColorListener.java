/*
 * Switches the table's cell borders to a 2-pixel white style, then rebuilds the borders through
 * updateBorders(false) and repaints the shared static table panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WhiteColorListener implements ActionListener {
    
    private ChemPainter table;
    
    WhiteColorListener(ChemPainter table){
        this.table = table;
    }
    
    public final void actionPerformed(ActionEvent e) {
                table.borderColor = Color.WHITE;
                table.borderWidth = 2;
                table.updateBorders(false);
                unnamed.ChemPainter.tablePanel.repaint();
            }
    
}
