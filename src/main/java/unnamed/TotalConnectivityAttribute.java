/*
 * Query option labelled "X" that builds a ConnectivityDescriptor from the input of its value
 * panel. Its icon draws two crossing lines with a filled dot near the crossing, below the label.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class TotalConnectivityAttribute extends QueryOption {

    public TotalConnectivityAttribute(Workspace workspace) {
        super(workspace, "X", "This attribute defines the total number of bonds connected to the atom, including all hydrogens.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g2) {
        paintLabel(g2);
        g2.drawLine(4, 12, 16, 18);
        g2.drawLine(4, 18, 16, 12);
        g2.fillOval(8, 13, 5, 5);
    }

    @Override
    public final String getTooltip() {
        return "Total Connectivity";
    }

    @Override
    public final Class getQueryClass() {
        return ConnectivityDescriptor.class;
    }

    @Override
    public final JPanel createPanel() {
        return buildValuePanel();
    }

    @Override
    protected final Query createQuery() {
        ConnectivityDescriptor query = new ConnectivityDescriptor();
        // Returns null when applyInput rejects the input, so no query is added.
        return applyInput(query) ? query : null;
    }
}
