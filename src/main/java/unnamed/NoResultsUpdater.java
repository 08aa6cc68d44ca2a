/*
 * A Runnable that puts the frame in its no-results state. It turns off the import and data
 * buttons, replaces the result list with two red HTML notes, sets the status text and expands the
 * panel. An error dialog is shown only when a result object exists with both a title and a
 * message.
 */
package unnamed;

import javax.swing.DefaultListModel;

final class NoResultsUpdater implements Runnable {

    private CompoundList errorInfo;

    private MolGrabberFrame owner;

    NoResultsUpdater(final MolGrabberFrame f, final CompoundList res) {
        owner = f;
        errorInfo = res;
    }

    @Override
    public final void run() {
        owner.importButton.setEnabled(false);
        owner.dataButton.setEnabled(false);
        // A new model is built each time rather than clearing the old one, so the earlier result
        // model is left untouched.
        final DefaultListModel content = new DefaultListModel<>();
        content.addElement("<html><body><font color=\"#C10000\"><b>"
                + "Sorry but there were no results.</b></body></html>");
        content.addElement("<html><body><font color=\"#C10000\"><i>"
                + "Refer to the user guide for tips.</i></body></html>");
        owner.resultList.setModel(content);
        owner.statusLabel.setText("No matches");
        // The panel is expanded before any dialog opens, so the empty-result notes are visible
        // behind it.
        owner.expand();
        if (errorInfo != null && errorInfo.getErrorTitle() != null
                && errorInfo.getErrorMessage() != null) {
            new MessageDialog(MessageType.ERROR, new DialogMessage(
                    errorInfo.getErrorTitle(), errorInfo.getErrorMessage()), owner.mediator.getView()
                            .getFrame(), null).configure();
        }
    }
}
