/*
 * Forwards a button press to SpectrumView.addToDocument, which adds the two predicted spectra to
 * the document once they exist.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpectrumAddToDocumentListener implements ActionListener {
    private SpectrumView panel;

    SpectrumAddToDocumentListener(SpectrumView panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.addToDocument();
    }
}
