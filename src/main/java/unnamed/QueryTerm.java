/*
 * Base of single query conditions: subclasses supply matches and defaultPriority, and every term
 * carries a priority and a mark flag, which QueryGroup.normalize reads.
 */
package unnamed;

public abstract class QueryTerm {

	/**
	 * This initializer calls the subclass's defaultPriority before the subclass constructor runs,
	 * so that method must not rely on subclass fields.
	 */
	protected int priority = this.defaultPriority();

	protected boolean inverted;

	private boolean marked;

	public abstract boolean matches(DrawableObject object);

	public abstract int defaultPriority();

	public final int getPriority() {
		return this.priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public final boolean isMarked() {
		return this.marked;
	}

	public final void setMarked(boolean marked) {
		this.marked = marked;
	}

}
