package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the components of a container one per row, top to bottom, each at its preferred height.
 * hgap is the margin at the left and right, vgap the space between rows. align places each
 * component in its row: FILL stretches it to the width, otherwise it keeps its preferred width on
 * the LEFT, in the CENTER or on the RIGHT.
 */
public final class ButtonRowLayout implements LayoutManager {

	public static final int FILL = 0;
	public static final int LEFT = 1;
	public static final int CENTER = 2;
	public static final int RIGHT = 3;

	private final int hgap;
	private final int vgap;
	private final int align;

	public ButtonRowLayout() {
		this(0, 0, FILL);
	}

	public ButtonRowLayout(int vgap) {
		this(0, vgap, FILL);
	}

	public ButtonRowLayout(int hgap, int vgap) {
		this(hgap, vgap, FILL);
	}

	public ButtonRowLayout(int hgap, int vgap, int align) {
		this.hgap = hgap;
		this.vgap = vgap;
		this.align = align;
	}

	/**
	 * The components are read from the parent on every call, so there is nothing to record here.
	 */
	@Override
	public void addLayoutComponent(String name, Component comp) {
	}

	@Override
	public void removeLayoutComponent(Component comp) {
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	private Dimension size(Container parent, boolean preferred) {
		// The tree lock keeps the component list from changing while it is measured.
		synchronized (parent.getTreeLock()) {
			int width = 0, height = 0, rows = 0;
			for (Component c : parent.getComponents()) {
				// Invisible components take neither a row nor a gap.
				if (!c.isVisible())
					continue;
				Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
				width = Math.max(width, d.width);
				height += d.height;
				rows++;
			}
			// Gaps lie only between rows: 3 rows with vgap 5 add 10.
			if (rows > 1)
				height += (rows - 1) * this.vgap;
			Insets in = parent.getInsets();
			// hgap is counted on both sides; vgap is not added above the first row or below the
			// last.
			return new Dimension(width + 2 * this.hgap + in.left + in.right, height + in.top + in.bottom);
		}
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int left = in.left + this.hgap;
			int width = parent.getWidth() - left - in.right - this.hgap;
			int y = in.top;
			for (Component c : parent.getComponents()) {
				if (!c.isVisible())
					continue;
				// Rows always take their preferred height; spare height in the parent stays empty
				// below the last row.
				Dimension d = c.getPreferredSize();
				// Without FILL, a component is never wider than the space between the margins.
				int w = this.align == FILL ? width : Math.min(d.width, width);
				int x = left;
				// An align value other than FILL, CENTER or RIGHT places components as LEFT does.
				if (this.align == CENTER)
					x += (width - w) / 2;
				else if (this.align == RIGHT)
					x += width - w;
				c.setBounds(x, y, w, d.height);
				y += d.height + this.vgap;
			}
		}
	}
}
