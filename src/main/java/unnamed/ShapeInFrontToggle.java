package unnamed;

/**
 * Moves a shape from in front of the structures to behind them, or back: the shape's place in
 * front setting is switched, and switched again on revert.
 */
public final class ShapeInFrontToggle extends ChangeAction {

	private final Item shape;

	public ShapeInFrontToggle(final Workspace arrowTarget, final DrawableObject shape) {
		super(arrowTarget);
		this.shape = (Item) shape;
	}

	@Override
	public final void apply() {
		// Apply and revert both flip the flag, so the state is restored only when they alternate,
		// each called once.
		this.shape.setPlaceInFront(!this.shape.isPlaceInFront());
	}

	@Override
	public final String describe() {
		// The flag is read after apply, so the text names the place the shape was moved to.
		return "Placed shape " + (this.shape.isPlaceInFront() ? "in front of" : "behind") + " structures";
	}

	@Override
	public final void revert() {
		this.shape.setPlaceInFront(!this.shape.isPlaceInFront());
	}

}
