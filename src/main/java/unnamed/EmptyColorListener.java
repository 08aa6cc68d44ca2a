/*
 * Handles the "Empty Color" button by setting the selected row's pending color to null, which the
 * row draws as a cross and later writes to its property as null. The panel's current color is left
 * alone, so clicking a row's radio button afterwards gives it the chooser color again.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

final class EmptyColorListener implements ActionListener {
    private ColorStylesPanel panel;

    EmptyColorListener(ColorStylesPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Iterator iterator = this.panel.rows.iterator();

        while(iterator.hasNext()) {
            ColorRowPanel row;
            if ((row = (ColorRowPanel)iterator.next()).getRadioButton().isSelected()) {
                row.setColor(null);
            }
        }

    }
}
