/*
 * Menu-item listener bound to one atom that, when chosen, asks the owning menu to force the
 * CHIRAL_CIP_RECTUS value onto it with the resolver from the same menu build.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForceRectusListener implements ActionListener {

    private StereochemistryResolver stereoForcer;

    private DrawableAtom molecule;

    private ForceStereochemistryMenu stereoMenu;

    ForceRectusListener(ForceStereochemistryMenu stereoMenu, StereochemistryResolver stereoForcer, DrawableAtom molecule) {
        this.stereoMenu = stereoMenu;
        this.stereoForcer = stereoForcer;
        this.molecule = molecule;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Undo recording and error dialogs happen inside forceStereochemistry.
        stereoMenu.forceStereochemistry(stereoForcer, molecule, Chirality.CHIRAL_CIP_RECTUS);
    }
}
