package unnamed;

/**
 * Drives a ValueAdjustable through timed cycles: every tick of its scheduler hands the target the
 * fraction of the current cycle (0 to 1, shaped by the interpolator). A cycle lasts the duration;
 * the animator runs the repeat count of cycles (-1 for no end), each repeat either starting again
 * (loop) or running back (reverse), after an optional start delay.
 */
final class Animator {
	/** Infinite duration or repeat count. */
	static final int INFINITE = -1;

	/** The tick interval in milliseconds, read by the scheduler. */
	int delay = 20;
	private int duration;
	private int startDelay;
	/**
	 * INFINITE is compared with != on a double, so only exactly -1 means no end.
	 */
	private double repeatCount = INFINITE;
	private float startFraction;
	private int ease = AnimationEase.DEFAULT;
	private int direction = AnimationDirection.DEFAULT;
	private int interpolator = AnimationInterpolator.DEFAULT;
	private final ValueAdjustable target;
	private SwingTimerScheduler scheduler;
	private boolean running;
	private long startTime;
	private boolean forward;

	Animator(int duration, ValueAdjustable target) {
		this.duration = duration;
		this.target = target;
	}

	/** Sets the tick interval. */
	final void setInterval(int interval) {
		delay = interval;
		// A running scheduler takes the new interval at once; otherwise delay is read when start
		// makes one.
		if (scheduler != null) scheduler.setLevel(interval);
	}

	/** Sets the time of one cycle. */
	final void setDuration(int duration) {
		this.duration = duration;
	}

	/** Sets the wait between start() and the first cycle. */
	final void setDelay(int delay) {
		startDelay = delay;
	}

	/** Sets the number of cycles, -1 for no end. */
	final void setRepeatCount(double count) {
		repeatCount = count;
	}

	/** Sets the fraction of the cycle the animation starts at. */
	final void setInitialValue(float fraction) {
		startFraction = fraction;
	}

	/** AnimationEase.FIRST runs every other cycle backwards; DEFAULT starts each cycle again. */
	final void setEase(int ease) {
		this.ease = ease;
	}

	/** AnimationDirection.SECOND starts running backwards. */
	final void setDirection(int direction) {
		this.direction = direction;
	}

	/** AnimationInterpolator.FIRST is linear; SECOND eases in and out. */
	final void setInterpolator(int interpolator) {
		this.interpolator = interpolator;
	}

	final boolean isRunning() {
		return running;
	}

	final void start() {
		// Restarting first stops the old run, which commits the target and stops the old
		// scheduler.
		if (running) stop();
		running = true;
		forward = direction != AnimationDirection.SECOND;
		// the start fraction is reached by moving the start time back
		startTime = System.currentTimeMillis() + startDelay - (duration > 0 ? (long) (startFraction * duration) : 0);
		target.reset();
		scheduler = new SwingTimerScheduler(this);
		scheduler.redo();
	}

	final void stop() {
		if (!running) return;
		running = false;
		scheduler.undo();
		// The target commits only when a run actually stops.
		target.commit();
	}

	/** Called by the scheduler on every tick. */
	final void tick() {
		if (!running) return;
		final long elapsed = System.currentTimeMillis() - startTime;
		// While the start delay lasts, elapsed is negative and ticks do nothing.
		if (elapsed < 0) return;
		// A zero or negative duration holds the target at the starting end and never finishes on
		// its own.
		if (duration <= 0) {
			target.setValue(forward ? 0.0f : 1.0f);
			return;
		}
		final long cycle = elapsed / duration;
		// cycle is whole, so a count of 1.5 ends when cycle reaches 2, after two full cycles.
		if (repeatCount != INFINITE && cycle >= repeatCount) {
			boolean lastForward = forward;
			// The last cycle is number ceil(count) - 1. With alternating ease an odd one ran
			// backwards: a count of 2 ends at 0 when it started forward.
			if (ease == AnimationEase.FIRST && ((long) Math.ceil(repeatCount) - 1) % 2 == 1) lastForward = !lastForward;
			target.setValue(interpolate(lastForward ? 1.0f : 0.0f));
			stop();
			return;
		}
		// With a duration of 1000 and 2300 ms elapsed, this is cycle 2 at fraction 0.3.
		float fraction = (elapsed % duration) / (float) duration;
		boolean cycleForward = forward;
		if (ease == AnimationEase.FIRST && cycle % 2 == 1) cycleForward = !cycleForward;
		if (!cycleForward) fraction = 1.0f - fraction;
		target.setValue(interpolate(fraction));
	}

	private float interpolate(float fraction) {
		// Smoothstep 3f² - 2f³ keeps 0, 0.5 and 1 fixed; 0.25 becomes 0.15625.
		if (interpolator == AnimationInterpolator.SECOND) return fraction * fraction * (3.0f - 2.0f * fraction);
		return fraction;
	}
}
