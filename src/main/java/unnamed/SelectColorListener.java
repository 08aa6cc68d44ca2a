/*
 * Pushes one fixed color into a color selection model when its action fires, so every panel
 * sharing that model shows that color as selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.colorchooser.ColorSelectionModel;

final class SelectColorListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.model.setSelectedColor(this.color);
    }

    SelectColorListener(ColorSelectionModel model, Color color) {
        this.model = model;
        this.color = color;
    }

    private ColorSelectionModel model;

    private Color color;
}
