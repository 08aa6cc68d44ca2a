/*
 * Saves the typed base URL to the content settings when Save is pressed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveBaseUrlListener implements ActionListener {
    private ClearableTextField urlField;

    SaveBaseUrlListener(ClearableTextField queryField) {
        urlField = queryField;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String text = urlField.getText();
        // A blank or whitespace-only entry is stored as null, which makes the GSRS builder fall
        // back to its default URL.
        if (text.trim().length() == 0) {
            text = null;
        }
        ContentSettings.eighthSetting.value = text;
        ContentSettings.save();
    }
}
