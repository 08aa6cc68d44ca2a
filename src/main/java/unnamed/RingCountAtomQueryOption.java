/*
 * Atom option labelled "R" with a circle icon that edits a ring-count range typed into the shared
 * value panel. createQuery returns null when applyInput rejects the text, so the Set listener
 * returns early and leaves the dialog open.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class RingCountAtomQueryOption extends QueryOption {

    public RingCountAtomQueryOption(Workspace workspace) {
        super(workspace, "R", "This attribute defines the total number of rings " +
                              "this atom is a member of. (SSSR)");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        paintLabel(g);
        // The circle spans x 5 to 15 and y 9 to 19, just below the label baseline at 8.
        g.drawOval(5, 9, 10, 10);
    }

    @Override
    public final Class getQueryClass() {
        return AtomRingCountQuery.class;
    }

    @Override
    public final JPanel createPanel() {
        return buildValuePanel();
    }

    @Override
    protected final Query createQuery() {
        AtomRingCountQuery q = new AtomRingCountQuery();

        if (!applyInput(q)) {
            return null;
        }
        return q;
   }

    @Override
    public final String getTooltip() {
        return "Total Number of Rings";
    } 
}
