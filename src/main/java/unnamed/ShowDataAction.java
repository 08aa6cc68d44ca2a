/*
 * Shows the loaded dataset's associated data in a text dialog. Each key becomes a second-level
 * HTML heading followed by its value. The dialog is parented to the frame of the given application
 * frame, not the owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

final class ShowDataAction implements ActionListener {

    private AppFrame data;

    private MolGrabberFrame owner;

    ShowDataAction(final MolGrabberFrame dialog, final AppFrame content) {
        owner = dialog;
        data = content;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        if (owner.dataset == null) {
            return;
        }
        final StringBuilder html = new StringBuilder();
        for (final Map.Entry<String, String> entry : owner.dataset.getAssociatedData()
                .entrySet()) {
            html.append("<h2>");
            html.append(entry.getKey());
            html.append("</h2>");
            // Values are appended as they are, so any HTML inside them is rendered, not escaped.
            html.append(entry.getValue());
            // Two breaks set the entries apart; an empty map gives a dialog with no content.
            html.append("<br><br>");
        }
        ButtonBarFactory.showTextDialogDefaultSize("Associated Data", html.toString(), data.getView().getFrame(),
                true);
    }
}
