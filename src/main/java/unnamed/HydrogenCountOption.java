/*
 * Supplies the query editor's attribute for the total number of attached hydrogens: the panel is
 * the shared value panel from QueryOption, and createQuery fills a new HydrogenCountQuery from it
 * through applyInput.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class HydrogenCountOption extends QueryOption
{
    public HydrogenCountOption(Workspace workspace)
    {
        super(workspace, "H",
                "This attribute defines the total number of hydrogens attached to the atom, explicit and implicit.");
        this.setup();
    }

    @Override
    public final String getIconName() { return null; }
    @Override
    public final void paintIcon(Graphics2D graphics)
    {
        this.paintLabel(graphics);
        // Draws "#", a short dash and "H" in a 9-point font after the shared label.
        graphics.setFont(Preferences.createFont(9.0F));
        graphics.drawString("#", 0, 19);
        graphics.drawLine(7, 15, 10, 15);
        graphics.drawString("H", 12, 19);
    }
    @Override
    public final String getTooltip() { return "Total Number of Attached Hydrogens"; }
    @Override
    public final Class getQueryClass() { return HydrogenCountQuery.class; }
    @Override
    public final JPanel createPanel() { return this.buildValuePanel(); }

    @Override
    protected final Query createQuery()
    {
        HydrogenCountQuery query;
        boolean applied;
        // A false result from applyInput makes this return null instead of a query.
        if (!(applied = this.applyInput(query = new HydrogenCountQuery())))
        {
            return null;
        }
        return query;
    }
}
