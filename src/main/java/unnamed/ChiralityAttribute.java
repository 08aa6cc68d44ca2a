/*
 * Query option labelled "@" that restricts the stereo configuration of an atom to any, R or S. A
 * three-way toggle group edits chiralState. createPanel first sets that state from the existing
 * ChiralityDescriptor, and createQuery turns the state back into a descriptor. The two methods
 * therefore agree through the numbers 0, 1 and 2.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.Iterator;

import javax.swing.JPanel;

public final class ChiralityAttribute extends QueryOption {

    /**
     * Holds 0 for any, 1 for R and 2 for S; the toggle group writes it and createQuery reads it.
     */
    private final IntSetting chiralState = new IntSetting(0, "", "");

    private JPanel optionsPanel;

    private final ToggleButtonGroup chiralCombo = new ToggleButtonGroup(chiralState, new int[]{0, 1, 2}, new String[]{"Any", "Rectus (R)", "Sinestra (S)"});

    public ChiralityAttribute(Workspace workspace) {
        super(workspace, "@", "This attribute defines the stereochemical configuration of the atom.");
        setup();
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void paintIcon(Graphics2D g2) {
        paintLabel(g2);
        // The icon shows two plain bond lines, a filled wedge and three hash strokes of growing
        // length.
        g2.drawLine(10, 16, 5, 18);
        g2.drawLine(10, 16, 10, 11);

        GeneralPath bz = new GeneralPath();
        bz.moveTo(10, 16);
        bz.lineTo(16, 19);
        bz.lineTo(17, 16);
        bz.closePath();
        g2.fill(bz);

        g2.drawLine(11, 14, 12, 15);
        g2.drawLine(13, 13, 14, 16);
        g2.drawLine(15, 12, 16, 17);
    }

    @Override
    public final String getTooltip() {
        return "Chirality";
    }

    @Override
    public final Class getQueryClass() {
        return ChiralityDescriptor.class;
    }

    @Override
    public final JPanel createPanel() {
        // The panel is built on the first call only and reused after that.
        if (optionsPanel == null) {
            optionsPanel = new JPanel();
            optionsPanel.add(chiralCombo);
        }

        ChiralityDescriptor query = null;

        // Only the first ChiralityDescriptor in queries sets the preselected state; any later one
        // is ignored.
        for (Iterator k = queries.iterator(); k.hasNext(); ) {
            Object o = k.next();
            if (o instanceof ChiralityDescriptor) {
                query = (ChiralityDescriptor) o;
                break;
            }
        }

        // With no descriptor, or one with a null resolver, Any is chosen; any resolver other than
        // CHIRAL_CIP_RECTUS is shown as S.
        if (query == null || query.getResolver() == null) {
            chiralState.value = 0;
        } else {
            if (query.getResolver() == Chirality.CHIRAL_CIP_RECTUS) {
                chiralState.value = 1;
            } else {
                chiralState.value = 2;
            }
        }

        // update runs after the state is set, so the buttons show the restored choice.
        chiralCombo.update();
        return optionsPanel;
    }

    @Override
    protected final Query createQuery() {
        switch (chiralState.value) {
            case 0:
                return new ChiralityDescriptor();
            case 1:
                return new ChiralityDescriptor(Chirality.CHIRAL_CIP_RECTUS);
            case 2:
                return new ChiralityDescriptor(Chirality.CHIRAL_CIP_SINESTRA);
            // Any value outside 0 to 2 falls back to an unrestricted descriptor, the same as Any.
            default:
                return new ChiralityDescriptor();
        }
    }
}
