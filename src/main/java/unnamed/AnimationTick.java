package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each timer tick on to its animator.
 */
final class AnimationTick implements ActionListener {
	private final Animator animator;

	AnimationTick(Animator animator) {
		this.animator = animator;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// Every tick is passed on; tick itself ignores it unless the animator is running.
		animator.tick();
	}
}
