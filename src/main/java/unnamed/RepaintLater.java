/*
 * Repaints the drop preview of the FadeAnimator's widget; FadeAnimator.setValue queues it on the
 * event thread.
 */
package unnamed;

final class RepaintLater implements Runnable {
    private FadeAnimator owner;

    RepaintLater(FadeAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.getDropPreview().repaint();
    }
}
