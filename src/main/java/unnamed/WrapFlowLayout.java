package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * FlowLayout whose preferred size wraps components onto rows that fit the width, so the container
 * can grow vertically instead of overflowing.
 */
public final class WrapFlowLayout extends FlowLayout {
    /**
     * -1 means no width is pending.
     */
    private int pendingWidth = -1;

    public WrapFlowLayout() {
        super();
    }

    public WrapFlowLayout(final int align, final int hgap, final int vgap) {
        super(align, hgap, vgap);
    }

    @Override
    public final Dimension preferredLayoutSize(final Container target) {
        return computeLayoutSize(target, true);
    }

    @Override
    public final Dimension minimumLayoutSize(final Container target) {
        final Dimension minimum = computeLayoutSize(target, false);
        // Minimum width is reduced by one hgap plus 1 so the container can still shrink once it
        // has been laid out.
        minimum.width -= getHgap() + 1;
        return minimum;
    }

    /**
     * preferred chooses between the children's preferred and minimum sizes.
     */
    private Dimension computeLayoutSize(final Container target, final boolean preferred) {
        // Holds the AWT tree lock because component sizes are read during layout.
        synchronized (target.getTreeLock()) {
            // The target's width determines how wide
            // the preferred size can be

            int width = target.getSize().width;

            // The 20 pixels come off a real width only. A width of 0 means the target has no size
            // yet and stays 0, which means unlimited. A target narrower than 20 gives a negative
            // width, so every component wraps onto its own row.
            if (width != 0)
                width -= 20;

            final int pending;

            // A pending width applies to one computation only and is then reset to -1.
            if (pendingWidth != -1) {
                pending = pendingWidth;
                pendingWidth = -1;
            } else
                pending = width;

            // A width of 0 is treated as unlimited

            if (pending == 0)
                width = Integer.MAX_VALUE;
            else
                width = pending;

            final int hgap = getHgap();
            final int vgap = getVgap();
            final Insets insets = target.getInsets();
            // hgap << 1 counts one gap on each side of the row.
            final int horizontalInsetsAndGap = insets.left + insets.right + (hgap << 1);
            // For example, a target 300 wide with no insets and hgap 5 gives 300 − 20 − 10 = 270.
            final int maxWidth = width - horizontalInsetsAndGap;

            // Iterate through the components and add up the
            // widths/heights

            final Dimension dim = new Dimension(0, 0);
            int rowWidth = 0;
            int rowHeight = 0;
            final int nMembers = target.getComponentCount();

            for (int i = 0; i < nMembers; i++) {
                final Component m = target.getComponent(i);

                if (m.isVisible()) {
                    final Dimension d = preferred ? m.getPreferredSize() : m.getMinimumSize();

                    // A component that is wider than maxWidth still takes a row of its own.
                    // Wrapping happens before it is added, so the first row may be empty with
                    // height 0.
                    if (rowWidth + d.width > maxWidth) {
                        addRow(dim, rowWidth, rowHeight);
                        rowWidth = 0;
                        rowHeight = 0;
                    }

                    // Add a horizontal gap for all components after the first

                    if (rowWidth != 0) {
                        rowWidth += hgap;
                    }

                    rowWidth += d.width;
                    rowHeight = Math.max(rowHeight, d.height);
                }
            }

            // The last row is added after the loop. With no visible components the size is just
            // the insets and gaps.
            addRow(dim, rowWidth, rowHeight);
            dim.width += horizontalInsetsAndGap;
            // vgap << 1 counts one gap above the rows and one below.
            dim.height += insets.top + insets.bottom + (vgap << 1);

            // Inside a scroll pane the preferred width is reduced
            // slightly below the target's width

            final Container scrollPane = SwingUtilities.getAncestorOfClass(JScrollPane.class, target);

            if (scrollPane != null) {
                dim.width -= hgap + 1;
            }

            return dim;
        }
    }

    /*
         * A new row has been completed. Use the dimensions of this row to
         * update the preferred size for the container.
         * 
         * @param dim update the width and height when appropriate
         * 
         * @param rowWidth the width of the row to add
         * 
         * @param rowHeight the height of the row to add
         */
    private void addRow(final Dimension dim, final int rowWidth, final int rowHeight) {
        // The widest row sets the width; the heights and gaps add up.
        dim.width = Math.max(dim.width, rowWidth);

        // The vertical gap is added only between rows. An empty first row adds no gap.
        if (dim.height > 0) {
            dim.height += getVgap();
        }

        dim.height += rowHeight;
    }

    /**
     * Any argument stores 700.
     */
    public final void setPendingWidth(final int pendingWidth) {
        this.pendingWidth = 700;
    }
}
