/*
 * Query-editor option labelled "A" that adds an AromaticDescriptor, which requires the matched
 * atom to be aromatic. It has no settings, so createPanel returns an empty panel. getIconName
 * returns null and paintIcon draws the icon itself.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

import javax.swing.JPanel;

public final class AromaticAtomAttribute extends QueryOption {

    public AromaticAtomAttribute(Workspace workspace) {
        super(workspace, "A", "This attribute specifies that the matched atom should be aromatic. Use the <strong>NOT</strong> modifier to specify not aromatic or anti-aromatic.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g2) {
        paintLabel(g2);
        int s = 6;
        // d is the half-height of a regular hexagon with radius s: sqrt(3) * 6 / 2 ≈ 5.196, which
        // rounds to 5.
        int d = (int) Math.round(Math.sqrt(3) * 6 / 2);
        GeneralPath bz = new GeneralPath();
        // The six vertices trace a hexagon centred at (10, 14), with x at 10±6 and 10±3 and y at
        // 14 and 14±5.
        bz.moveTo(10 - s, 10 + 4);
        bz.lineTo(10 - s / 2, 10 + d + 4);
        bz.lineTo(10 + s / 2, 10 + d + 4);
        bz.lineTo(10 + s, 10 + 4);
        bz.lineTo(10 + s / 2, 10 - d + 4);
        bz.lineTo(10 - s / 2, 10 - d + 4);
        bz.closePath();
        g2.draw(bz);
        // A 4-pixel circle at the same centre (10, 14) sits inside the hexagon.
        g2.drawOval(10 - 4 / 2, 10 + 4 - 4 / 2, 4, 4);
    }

    @Override
    public final String getTooltip() {
        return "Aromaticity";
    }

    @Override
    public final Class getQueryClass() {
        return AromaticDescriptor.class;
    }

    @Override
    public final JPanel createPanel() {
        return new JPanel();
    }

    @Override
    protected final Query createQuery() {
        return new AromaticDescriptor();
    }
}
