package unnamed;

/**
 * This class represents an arc angle change action, for undoing and re-doing changes to a reaction arrow.
 */
public final class ArcAngleEdit extends ChangeAction {

	/**
	 * The target of the angle change action.
	 */
	private final ReactionArrow target;

	/**
	 * The arc angle before the action was applied.
	 */
	private final float startAngle;

	/**
	 * The arc angle after the action was applied.
	 */
	private final float endAngle;

	/**
	 * The state of the flip flag before this action was performed.
	 */
	private final boolean oldFlag;

	/**
	 * The flip state after performing this action.
	 */
	private final boolean newFlag;

	/**
	 * Constructor sets up the action object.
	 *
	 * @param document the document this applies to
	 * @param startAngle the angle before the change
	 * @param endAngle the angle after the change
	 * @param oldFlag the flip state before performing the action
	 * @param newFlag the flip state after performing the action
	 * @param target the arrow being modified
	 */
	public ArcAngleEdit(final Workspace document, final float startAngle, final float endAngle, final boolean oldFlag, final boolean newFlag, final ReactionArrow target) {
		super(document);
		this.startAngle = startAngle;
		this.endAngle = endAngle;
		this.oldFlag = oldFlag;
		this.newFlag = newFlag;
		this.target = target;
	}

	/**
	 * Applies the changed arrow angle to the concerned arrow (in redo stack).
	 */
	@Override
	public final void apply() {
		// A null target makes apply and revert do nothing instead of failing.
		if (target != null) {
			// The angle and the flip flag are restored together, since a flip changes which way
			// the arc bends.
			target.setArcAngle(endAngle);
			target.setFlip(newFlag);
		}
	}

	/**
	 * Describes what happened to the arc angle, for the edit menu.
	 *
	 * @return a string representation of the action that can be presented to the user
	 */
	@Override
	public final String describe() {
		// The angles are stored in radians and shown in degrees with bold HTML markup for the edit
		// menu.
		final StringBuilder sb = new StringBuilder("Changed arc angle from ");
		sb.append("<b>").append(Helpers.numberFormatter.formatter.format(Math.toDegrees(startAngle))).append(UnicodeCharacter.DEGREE_SIGN);
		sb.append("</b> to <b>");
		sb.append(Helpers.numberFormatter.formatter.format(Math.toDegrees(endAngle))).append(UnicodeCharacter.DEGREE_SIGN).append("</b>");
		return sb.toString();
	}

	/**
	 * Reverses the changes made to the target's arc angle and flip setting
	 * (when an undo action is performed).
	 */
	@Override
	public final void revert() {
		// Reverting uses the start values in the same order apply uses the end values.
		if (target != null) {
			target.setArcAngle(startAngle);
			target.setFlip(oldFlag);
		}
	}
}
