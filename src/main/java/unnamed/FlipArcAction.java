/*
 * Undoable change that flips a reaction arrow's arc. apply and revert both invert the flip flag,
 * so revert restores the earlier state as long as the two calls alternate.
 */
package unnamed;

public final class FlipArcAction extends ChangeAction {

		private final ReactionArrow arc;

		public FlipArcAction(final Workspace workspace, final ReactionArrow arc) {
			super(workspace);
			this.arc = arc;
		}

		@Override
		public final void apply() {
			// A null arc makes both apply and revert do nothing.
			if (this.arc != null) {
				this.arc.setFlip(!this.arc.isFlip());
			}
		}

		@Override
		public final String describe() {
			return "Flipped arc";
		}

		/**
		 * This is the same toggle as apply. Inverting the flag a second time returns it to its
		 * value before apply.
		 */
		@Override
		public final void revert() {
			if (this.arc != null) {
				this.arc.setFlip(!this.arc.isFlip());
			}
		}

	}
