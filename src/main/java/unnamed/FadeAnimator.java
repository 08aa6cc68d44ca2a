/*
 * Pulses the search widget's opacity through an Animator that calls back setValue. setValue sets
 * opacity to 1 minus a fifth of the value, so 0.5 gives 0.9. It then queues a RepaintLater so the
 * drop preview repaints on the event thread. start does nothing while the timer runs; finish
 * restores full opacity and stops it.
 */
package unnamed;

import java.awt.EventQueue;

final class FadeAnimator implements ValueAdjustable {
    final SearchWidget owner;
    private final Animator timer = new Animator(-1, this);

    public FadeAnimator(SearchWidget owner) {
        this.owner = owner;

        timer.setDuration(100);
        timer.setEase(AnimationEase.FIRST);
        timer.setRepeatCount(-1.0);
        timer.setDelay(1000);
        timer.setDirection(AnimationDirection.SECOND);
        timer.setInitialValue(0.0F);
        timer.setInterpolator(AnimationInterpolator.FIRST);
    }

    @Override
    public final void setValue(float f) {
        owner.setOpacity((float) (1.0D - f * 0.2D));
        EventQueue.invokeLater(new RepaintLater(this));
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void commit() {
    }

    public final void start() {
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    public final void finish() {
        owner.setOpacity(1.0F);
        timer.stop();
    }
}
