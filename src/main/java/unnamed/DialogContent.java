package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The content part of a {@link DialogPanel}: a panel holding the component the dialog shows.
 */
class DialogContent extends JPanel {

    DialogContent(final JComponent body) {
        super(new BorderLayout());
        // The body takes the CENTER of the BorderLayout, so it fills the panel.
        add(body, BorderLayout.CENTER);
    }
}
