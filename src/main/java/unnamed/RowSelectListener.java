/*
 * Gives a color row the panel's current chooser color when its radio button is clicked.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RowSelectListener implements ActionListener {
    private ColorRowPanel row;

    RowSelectListener(ColorRowPanel row) {
        this.row = row;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Overwrites the row's pending color at once; for example, after red is picked for Bonds,
        // clicking Fill makes Fill red too.
        this.row.setColor(this.row.panel.getColor());
    }
}
