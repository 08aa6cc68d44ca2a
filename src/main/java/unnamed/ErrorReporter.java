/*
 * A Runnable that shows a given connection failure message as an error dialog, parented to the
 * mediator's main frame.
 */
package unnamed;

final class ErrorReporter implements Runnable {

    private MolGrabberFrame owner;

    private ServiceConnectionFailureDialog message;

    ErrorReporter(final MolGrabberFrame f,
            final ServiceConnectionFailureDialog m) {
        message = m;
        owner = f;
    }

    @Override
    public final void run() {
        new MessageDialog(MessageType.ERROR, message, owner.mediator
                .getView().getFrame(), null).configure();
    }
}
