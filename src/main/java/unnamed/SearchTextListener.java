package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the proxy URL field into settings and saves them.
 */
final class SearchTextListener implements ActionListener {
    private ClearableTextField field;

    SearchTextListener(ClearableTextField textField) {
        field = textField;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Blank is judged after trimming, but non-blank text is stored as typed, spaces included.
        String text = field.getText();
        // Blank text is stored as null, so the default SciFinder URL applies.
        if (text.trim().length() == 0) {
            text = null;
        }
        // Settings are saved at once, on every action.
        ContentSettings.fifthSetting.firstSetting = text;
        ContentSettings.save();
    }
}
