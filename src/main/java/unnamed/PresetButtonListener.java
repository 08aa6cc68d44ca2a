/*
 * Copies one stored scheme color for every element into the shared element color array. It then
 * repaints the dialog's grid and resets the AppFrame so the new colors show.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PresetButtonListener implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent e) {
        Color tempColor;
        for (final Element2 el : Element2.all()) {
            // Reset for each element, so a preset outside 1–4 writes black into every slot.
            tempColor = Color.BLACK;
            switch (this.preset) {
            case 1:
                tempColor = el.getColorScheme().getThird().getColor();
                break;
            case 3:
                tempColor = el.getColorScheme().getFourth().getColor();
                break;
            case 4:
                tempColor = el.getColorScheme().getFirst().getColor();
                break;
            case 2:
                tempColor = el.getColorScheme().getSecond().getColor();
                break;
            }
            // Slots are indexed by atomic number minus one, so hydrogen (1) goes into slot 0.
            ElementColors.elementColors[el.getAtomicNumber() - 1] = tempColor;
        }
        CustomColorSetDialog.colorGrid.repaint();
        this.dialog.listener.reset();
    }

    PresetButtonListener(CustomColorSetDialog dialog, int preset) {
        this.dialog = dialog;
        this.preset = preset;
    }

    private int preset;
    private CustomColorSetDialog dialog;
}
