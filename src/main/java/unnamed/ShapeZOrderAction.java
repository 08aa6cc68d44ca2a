/*
 * An undoable change that moves one item within the document's item list, reinserting it at
 * newIndex on apply and at originalIndex on revert.
 */
package unnamed;

public final class ShapeZOrderAction extends ChangeAction {

	private final Item shape;
	private final int originalIndex, newIndex;

	public ShapeZOrderAction(final Workspace arrowTarget, final Item shape, final int originalIndex, final int newIndex) {
		super(arrowTarget);
		this.shape = shape;
		this.originalIndex = originalIndex;
		this.newIndex = newIndex;
	}

	@Override
	public final void apply() {
		if (this.shape != null) {
			// Removing the shape first shifts later items down, so newIndex counts positions in
			// the list without the shape; a null shape makes apply and revert do nothing.
			this.arrowTarget.getDocument().getItems().remove(this.shape);
			this.arrowTarget.getDocument().getItems().add(this.newIndex, this.shape);
		}
	}

	@Override
	public final String describe() {
		return "Sent shape " + (this.newIndex > this.originalIndex ? "forward" : "backward");
	}

	@Override
	public final void revert() {
		if (this.shape != null) {
			this.arrowTarget.getDocument().getItems().remove(this.shape);
			this.arrowTarget.getDocument().getItems().add(this.originalIndex, this.shape);
		}
	}

}
