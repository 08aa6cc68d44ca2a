/*
 * Applies the colors edited in the advanced colors dialog. It commits the panel's pending colors
 * into DefaultRenderOptions and repaints the view. When something is selected it also recolors the
 * selected atoms, bonds and objects, along with the attributes of those atoms and bonds, through
 * one undoable ColorChangeAction built from the newly committed values.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

final class StyleApplyListener implements ActionListener {
    private AdvancedColorsDialog dialog;

    StyleApplyListener(AdvancedColorsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Must run first: the ColorChangeAction below reads the values this call has just written.
        this.dialog.colorPreview.applyColors();
        this.dialog.editor.getView().getComponent().repaint();
        // Without a selection only the defaults change, and no undo entry is recorded.
        if (this.dialog.editor.getRenderer().hasSelection()) {
            ArrayList atoms = this.dialog.editor.getRenderer().getAtoms();
            ArrayList bonds = this.dialog.editor.getRenderer().getBonds();
            ArrayList objects = this.dialog.editor.getRenderer().getObjects();
            // Attributes of both atoms and bonds are gathered into one list so a single action
            // recolors them with the rest.
            ArrayList attributes = new ArrayList();
            Iterator iterator = atoms.iterator();

            while(iterator.hasNext()) {
                DrawableAtom atom = (DrawableAtom)iterator.next();
                attributes.addAll(atom.getAttributes());
            }

            iterator = bonds.iterator();

            while(iterator.hasNext()) {
                DrawableBond bond = (DrawableBond)iterator.next();
                attributes.addAll(bond.getAttributes());
            }

            // Each color is read from DefaultRenderOptions after applyColors, so emptied rows pass
            // null.
            ColorChangeAction action = new ColorChangeAction(this.dialog.editor, atoms, bonds, objects, attributes, DefaultRenderOptions.instance.colorOther.value, DefaultRenderOptions.instance.colorFill.value, DefaultRenderOptions.instance.colorText.value, DefaultRenderOptions.instance.colorAtomText.value, DefaultRenderOptions.instance.colorAttributeText.value, DefaultRenderOptions.instance.colorBond.value, DefaultRenderOptions.instance.colorPlots.value);
            // The action is applied here and then pushed onto the undo stack, which also gets true
            // as its second argument.
            action.apply();
            this.dialog.editor.getUndoStackManager().addAction(action, true);
            this.dialog.editor.reset();
        }
    }
}
