/*
 * A Runnable that shows an error dialog for a database failure of unknown cause. The dialog has a
 * link made from the support and contact addresses and points the user to the Help menu for
 * customer service. It is parented to the mediator's main frame.
 */
package unnamed;

final class DatabaseErrorReporter implements Runnable {

    private MolGrabberFrame owner;

    DatabaseErrorReporter(final MolGrabberFrame f) {
        owner = f;
    }

    @Override
    public final void run() {
        new MessageDialog(
                MessageType.ERROR,
                new DialogMessage(
                        "Unknown Database Error",
                        "Please report this to Northwind Software customer support at "
                                + HtmlUtils.makeLink(WebUrls.getSupportUrl(
                                        owner.mediator), WebUrls
                                        .getContactUrl())
                                + ". Use the Contact Customer Service menu "
                                + "item in the Help menu to automatically fill "
                                + "a ticket for you."), owner.mediator.getView().getFrame(),
                null).configure();
    }
}
