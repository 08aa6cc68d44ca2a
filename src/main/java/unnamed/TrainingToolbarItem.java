/*
 * Toolbar button with a fixed tooltip and icon path; pressing it opens a training dialog on the
 * button's view mediator.
 */
package unnamed;

import java.awt.Graphics2D;

/**
 * The training button in the program toolbar.
 */

public final class TrainingToolbarItem extends AbstractIconButton {
	public TrainingToolbarItem(ProgramImpl program) {
		super(program);
		setup();
	}

	@Override
	public final String getTooltip() {
		return "Character Training";
	}

	@Override
	public final String getIconName() {
		return "toolbars/training";
	}

	@Override
	public final void paintIcon(Graphics2D g) {}

	@Override
	public final void perform() {
		// Each press builds a new dialog rather than reusing one.
		new TrainingDialog(this.viewMediator).setVisible(true);
	}
}
