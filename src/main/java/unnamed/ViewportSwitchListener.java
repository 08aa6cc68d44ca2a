package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * The listener which switches the view between the tree view and the settings panel.
 */
final class ViewportSwitchListener implements ActionListener {

    /**
     * The view which should be added when this listener is triggered.
     */
    private JComponent view;

    /**
     * The dialog which binds to this listener.
     */
    private WebComponentGenerator owner;

    /**
     * Constructor
     *
     * @param dialog the dialog to bind to
     * @param view the component to display
     */
    ViewportSwitchListener(final WebComponentGenerator dialog, final JComponent view) {
        super();
        this.owner = dialog;
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {

        // Update the viewport's view target if it isn't correct.
        if (owner.scrollPane.getViewport().getView() != view) {
            // The view is replaced only when it differs, which avoids needless relayout.
            owner.scrollPane.setViewportView(view);
        }
    }
}
