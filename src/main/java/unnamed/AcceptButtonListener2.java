package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptButtonListener2 implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        this.dialog.dispose();
        ElementColors.save();
    }

    AcceptButtonListener2(CustomColorSetDialog dialog) {
        this.dialog = dialog;
    }

    private CustomColorSetDialog dialog;
}
