/*
 * Atom option that takes no value: its panel is empty and createQuery always returns a new
 * saturation query, so Set always succeeds and NOT is its only setting. The icon is the "S" label
 * over two horizontal lines.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class SaturationQueryOption extends QueryOption {
    public SaturationQueryOption(Workspace workspace) {
        super(workspace, "S", "This attribute specifies that the matched atom should be saturated. " +
                              "Use the <strong>NOT</strong> modifier to specify unsaturation.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        paintLabel(g);
        g.drawLine(5, 13, 15, 13);
        g.drawLine(5, 16, 15, 16);
    }

    @Override
    public final Class getQueryClass() {
        return AllSingleBondsQuery.class;
    }

    @Override
    public final JPanel createPanel() {
        return new JPanel();
    }

    @Override
    protected final Query createQuery() {
        return new AllSingleBondsQuery();   
    }

    @Override
    public final String getTooltip() {
        return "Saturation";
    }
}
