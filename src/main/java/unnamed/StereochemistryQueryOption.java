/*
 * Bond option that chooses E, Z or any configuration through a three-button group bound to
 * stereoModel. createPanel loads the model from the stored rule and createQuery maps it back, so
 * the model value 0, 1 or 2 is the only state passed between them.
 */
package unnamed;

import java.awt.Graphics2D;

import javax.swing.JPanel;

public final class StereochemistryQueryOption extends QueryOption {
    private final IntSetting stereoModel = new IntSetting(0, "", "");
    private final ToggleButtonGroup stereoCombo = new ToggleButtonGroup(stereoModel, new int[] {0, 1, 2}, new String[] { "Any", "Entgegen (E)", "Zusammen (Z)"}); 
    private JPanel comboPanel;

    public StereochemistryQueryOption(Workspace workspace) {
        super(workspace, "@", "This attribute defines the stereochemical configuration of the bond.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g) {
        paintLabel(g);
        g.drawLine(3, 16, 17, 13);
        g.drawLine(3, 13, 17, 16);
    }

    @Override
    public final Class getQueryClass() {
        return CipDoubleBondRule.class;
    }

    @Override
    public final JPanel createPanel() {
        if (comboPanel == null) {
            comboPanel = new JPanel();

            comboPanel.add(stereoCombo);
        }

        CipDoubleBondRule rule = null;
        // Finds the rule with instanceof, unlike the exact-class lookup in the base class.
        for (Object object: queries) {
            if (object instanceof CipDoubleBondRule) {
                rule = (CipDoubleBondRule) object;
                break;
            }
        }

        // No rule or no resolver selects Any (0); the E resolver selects 1, and any other resolver
        // selects 2.
        if (rule == null || rule.getResolver() == null) {
            stereoModel.value = 0;
        } else {
            if (rule.getResolver() == Chirality.DOUBLE_BOND_CIP_ENTGEGEN) {
                stereoModel.value = 1;
            } else {
                stereoModel.value = 2;
            }
        }
        stereoCombo.update();
        return comboPanel;
    }

    @Override
    protected final Query createQuery() {
        switch (stereoModel.value) {
            case 1: return new CipDoubleBondRule(Chirality.DOUBLE_BOND_CIP_ENTGEGEN);
            case 2: return new CipDoubleBondRule(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN);
            // A value of 0 or any unexpected value builds the rule without a resolver; createQuery
            // never returns null, so Set always succeeds.
            default: return new CipDoubleBondRule();
        }
    }

    @Override
    public final String getTooltip() {
        return "Stereochemistry";
    }
}
