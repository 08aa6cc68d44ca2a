/*
 * Holds a normalized query group together with an optional label used to draw it; the constructor
 * substitutes an empty group for null.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class BondQuery {

	private QueryGroup contents;
	private AtomLabel layout;

	public BondQuery(QueryGroup contents) {
		if (contents == null) {
			this.contents = new QueryGroup();
		} else {
			contents.normalize();
			this.contents = contents;
		}
	}

	public final AtomLabel getLayout() {
		return layout;
	}

	public final void createLayout() {
		// Label anchored at the origin.
		layout = new AtomLabel(contents, new Point2f());
	}

	public final QueryGroup getContents() {
		return contents;
	}

	/**
	 * The copy shares this instance's group object, which is normalized again, and gets its own
	 * fresh label.
	 */
	public final BondQuery cloneStyle() {
		BondQuery style = new BondQuery(contents);
		style.createLayout();
		return style;
	}

	public final BondQuery duplicate() {
		return cloneStyle();
	}

	/**
	 * The label that draws the query; null until createLayout is called.
	 */
	public final AtomLabel getRenderer() {
		return layout;
	}
}
