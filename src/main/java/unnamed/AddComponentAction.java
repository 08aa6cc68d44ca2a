package unnamed;

import java.util.ArrayList;

/**
 * Adds one shape to the document. apply puts it in the document's shapes unless it is there
 * already, and revert takes it out again.
 */
public final class AddComponentAction extends ChangeAction {

	private final Item shape;

	public AddComponentAction(final AppFrame program, final Item shape) {
		super(program);
		this.shape = shape;
	}

	@Override
	public final void apply() {
		// The shape may have been put in the document before the action was recorded.
		if (!this.arrowTarget.getDocument().getShapes().contains(this.shape)) {
			this.arrowTarget.getDocument().getShapes().add(this.shape);
		}
	}

	@Override
	public final void revert() {
		// remove takes out only the first element equal to the shape.
		this.arrowTarget.getDocument().getShapes().remove(this.shape);
	}

	@Override
	public final String describe() {
		// summarize takes the shapes as its third argument; the other kinds are passed as null.
		final ArrayList shapes = new ArrayList(1);
		shapes.add(this.shape);
		return "Added " + summarize(null, null, shapes, null, null);
	}
}
