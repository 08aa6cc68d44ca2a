/*
 * Button listener that copies the traditional IUPAC name. Under a restricted license it shows the
 * trial restriction warning. With an unrestricted license it places the name on the clipboard in
 * three forms: Unicode script text, HTML, and RTF derived from that HTML.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyTraditionalNameListener implements ActionListener {

    /**
     * The owning action provides the workspace, which is used both for the warning's parent frame
     * and for the clipboard copy.
     */
    private IupacNameAction owner;
    private String iupacName;

    CopyTraditionalNameListener(IupacNameAction owner, String iupacName) {
        this.owner = owner;
        this.iupacName = iupacName;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        if (!LicenseType.current().isUnrestricted()) {
            final MessageDialog md = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.owner.workspace.getViewerContext().getFrame(), null);
            md.configure();
        }
        else {
            final SystemClipboard clipboard = SystemClipboard.getInstance();
            // The single HTML conversion feeds both the HTML and the RTF flavors.
            final String html = IupacNames.toHtml(this.iupacName, true);
            clipboard.copyDocumentText(this.owner.workspace, IupacNames.toUnicodeScript(this.iupacName), html, TextFormatter.htmlToRtf(html));
        }
    }
}
