/*
 * Bond counterpart of the ring-count atom option: same "R" label, circle icon and value panel, but
 * it builds a bond ring-count query. Rejected input makes createQuery return null, and the Set
 * listener then stops before changing the highlight.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class RingCountBondQueryOption extends QueryOption {  
    public RingCountBondQueryOption(Workspace workspace) {
        super(workspace, "R", "This attribute defines the total number of rings " +
                              "this bond is a member of. (SSSR)");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        paintLabel(g);
        // The 10-pixel circle sits below the symbol, whose baseline paintLabel puts at y 8.
        g.drawOval(5, 9, 10, 10);
    }

    @Override
    public final Class getQueryClass() {
        return BondRingCountQuery.class;
    }

    @Override
    public final JPanel createPanel() {
        return buildValuePanel();
    }

    @Override
    protected final Query createQuery() {
        BondRingCountQuery q = new BondRingCountQuery();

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
