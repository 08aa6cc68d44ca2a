package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forces trans onto a double bond. It is offered only when the DoubleBondStereo check applies to
 * that bond.
 */
final class ForceTransListener implements ActionListener {

    private StereochemistryResolver stereoForcer;

    private DrawableBond bond;

    private ForceStereochemistryMenu stereoMenu;

    ForceTransListener(ForceStereochemistryMenu stereoMenu, StereochemistryResolver stereoForcer, DrawableBond bond) {
        this.stereoMenu = stereoMenu;
        this.stereoForcer = stereoForcer;
        this.bond = bond;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        stereoMenu.forceStereochemistry(stereoForcer, bond, Chirality.DOUBLE_BOND_TRANS);
    }
}
