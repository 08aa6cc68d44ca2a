/*
 * Query option labelled "C" that turns the input of its value panel into a DegreeDescriptor. Its
 * icon is a plus sign and a minus sign drawn below the label.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class ChargeAttribute extends QueryOption {

    public ChargeAttribute(Workspace workspace) {
        super(workspace, "C", "This attribute defines the allowed charge range for the matched atom.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g2) {
        paintLabel(g2);
        g2.drawLine(2, 14, 8, 14);
        g2.drawLine(5, 11, 5, 17);
        g2.drawLine(12, 14, 18, 14);
    }

    @Override
    public final String getTooltip() {
        return "Charge";
    }

    @Override
    public final Class getQueryClass() {
        return DegreeDescriptor.class;
    }

    @Override
    public final JPanel createPanel() {
        return buildValuePanel();
    }

    @Override
    protected final Query createQuery() {
        DegreeDescriptor query = new DegreeDescriptor();
        // applyInput reports whether the panel held usable input; when it returns false, no query
        // is made and null is returned.
        return applyInput(query) ? query : null;
    }
}
