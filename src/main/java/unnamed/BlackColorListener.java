/*
 * Switches the table's cell borders to a 1-pixel black style, then rebuilds the borders through
 * updateBorders(false) and repaints the shared static table panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BlackColorListener implements ActionListener {
    
    private ChemPainter table;
    
    BlackColorListener(ChemPainter table){
        this.table = table;
    }
    
    public final void actionPerformed(ActionEvent e) {
                table.borderColor = Color.BLACK;
                table.borderWidth = 1;
                table.updateBorders(false);
                unnamed.ChemPainter.tablePanel.repaint();
            }
    
}
