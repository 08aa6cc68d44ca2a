/*
 * Supplies the query editor's attribute for the total number of bonds excluding hydrogens: the
 * panel is the shared value panel from QueryOption, and createQuery fills a new
 * RingConnectivityDescriptor from it through applyInput.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class TotalConnectivityOption extends QueryOption
{
    public TotalConnectivityOption(Workspace workspace)
    {
        super(workspace, "x",
                "This attribute defines the total number of bonds connected to the atom, excluding all hydrogens.");
        this.setup();
    }


    @Override
    public final String getIconName() { return null; }
    @Override
    public final void paintIcon(Graphics2D graphics)
    {
        this.paintLabel(graphics);
        // Two strokes converge on a filled dot, drawn after the shared label.
        graphics.drawLine(4, 12, 10, 15);
        graphics.drawLine(4, 18, 10, 15);
        graphics.fillOval(8, 13, 5, 5);
    }
    @Override
    public final String getTooltip() { return "Total Connectivity Without Hydrogens"; }
    @Override
    public final Class getQueryClass() { return RingConnectivityDescriptor.class; }
    @Override
    public final JPanel createPanel() { return this.buildValuePanel(); }

    @Override
    protected final Query createQuery()
    {
        RingConnectivityDescriptor query;
        boolean applied;
        // Returns null when applyInput returns false, so callers get either a filled query or
        // nothing.
        if (!(applied = this.applyInput(query = new RingConnectivityDescriptor())))
        {
            return null;
        }
        return query;
    }
}
