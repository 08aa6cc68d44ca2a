/*
 * Menu-item listener bound to one atom, used for the atom's "Force P (plus)" entry, that asks the
 * owning menu to force the AXIAL_CIP_PLUS value onto that atom.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForceChiralPlusListener implements ActionListener {

    private StereochemistryResolver stereoForcer;

    private DrawableAtom molecule;

    private ForceStereochemistryMenu stereoMenu;

    ForceChiralPlusListener(ForceStereochemistryMenu stereoMenu, StereochemistryResolver stereoForcer, DrawableAtom molecule) {
        this.stereoMenu = stereoMenu;
        this.stereoForcer = stereoForcer;
        this.molecule = molecule;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Undo recording and error dialogs happen inside forceStereochemistry.
        stereoMenu.forceStereochemistry(stereoForcer, molecule, Chirality.AXIAL_CIP_PLUS);
    }
}
