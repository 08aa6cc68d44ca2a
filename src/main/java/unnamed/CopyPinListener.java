/*
 * Button listener that copies the preferred IUPAC name to the clipboard. Under a restricted
 * license it shows a trial restriction warning instead. Otherwise it copies the name as Unicode
 * text, as HTML, and as RTF converted from that same HTML.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyPinListener implements ActionListener {

    /**
     * The owner supplies the workspace used for the dialog frame and for the clipboard call.
     */
    private IupacNameAction owner;
    private String pinName;

    CopyPinListener(IupacNameAction owner, String pinName) {
        this.owner = owner;
        this.pinName = pinName;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        if (!LicenseType.current().isUnrestricted()) {
            final MessageDialog md = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.owner.workspace.getViewerContext().getFrame(), null);
            md.configure();

        } else {
            final SystemClipboard clipboard = SystemClipboard.getInstance();
            // The HTML is built once and used both directly and as the source for the RTF, so the
            // two formats match.
            final String html = IupacNames.toHtml(this.pinName, true);
            clipboard.copyDocumentText(this.owner.workspace, IupacNames.toUnicodeScript(this.pinName), html, TextFormatter.htmlToRtf(html));
        }
    }

}
