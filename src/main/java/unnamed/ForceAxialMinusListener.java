/*
 * Menu-item listener bound to one bond that, when chosen, asks the owning menu to force the
 * AXIAL_CIP_MINUS value onto it with the resolver from the same menu build.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForceAxialMinusListener implements ActionListener {

    private StereochemistryResolver stereoForcer;

    private DrawableBond bond;

    private ForceStereochemistryMenu stereoMenu;

    ForceAxialMinusListener(ForceStereochemistryMenu stereoMenu, StereochemistryResolver stereoForcer, DrawableBond bond) {
        this.stereoMenu = stereoMenu;
        this.stereoForcer = stereoForcer;
        this.bond = bond;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Undo recording and error dialogs happen inside forceStereochemistry.
        stereoMenu.forceStereochemistry(stereoForcer, bond, Chirality.AXIAL_CIP_MINUS);
    }
}
