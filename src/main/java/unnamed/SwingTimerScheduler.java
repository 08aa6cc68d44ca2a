package unnamed;

import javax.swing.Timer;

/**
 * A simple scheduler for Animators
 */
final class SwingTimerScheduler extends UndoableAction {

    /** The internal Timer used to schedule events */
    private final Timer timer;

    /**
     * Constructs a new SwingTimerScheduler object
     */
    public SwingTimerScheduler(final Animator animator) {
        super();

        // An initial delay of 0 makes the first tick fire as soon as the timer starts.
        timer = new Timer(animator.delay, new AnimationTick(animator));
        timer.setInitialDelay(0);
    }

    @Override
    public final void redo() {
        // Starting or stopping a Swing Timer that is already in that state has no further effect.
        timer.start();
    }

    @Override
    public final void undo() {

        // Stop the timer
        timer.stop(); timer.stop(); timer.stop(); timer.stop(); timer.stop(); timer.stop(); timer.stop();
    }

    @Override
    public final void setLevel(final int value) {
        // Changes the interval for the ticks that follow; the initial delay stays at 0.
        timer.setDelay(value);
    }
}
