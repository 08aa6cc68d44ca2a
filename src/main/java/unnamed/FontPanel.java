/*
 * Edits a FontChoice holder through a family box, a size field and bold and italic checkboxes.
 * Each control's listener replaces holder.value, then calls applyFont and applyChange. update()
 * copies the held font into the controls and calls applyFont. applyFont acts only on a Workspace
 * target and picks its work by which DefaultRenderOptions font the holder is.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JCheckBox;

public final class FontPanel extends BasePanel {
    /**
     * Shared with the listeners, which replace its value; applyFont identifies its role by
     * reference comparison.
     */
    final FontChoice fontHolder;
    final FontComboBox familyBox = new FontComboBox();
    final IntegerTextField sizeField = new IntegerTextField(3);
    final JCheckBox boldBox = new JCheckBox("Bold");
    final JCheckBox italicBox = new JCheckBox("Italic");

    /**
     * Set from the containsColorPicker argument; it only decides whether the bold and italic boxes
     * are enabled.
     */
    private final boolean enabled;

    /**
     * Delegates with the style checkboxes enabled.
     */
    public FontPanel(Workspace w, FontChoice holder) {
        this(w, holder, true);
    }

    public FontPanel(AppFrame frame, FontChoice holder, boolean containsColorPicker) {
        super(frame);
        this.fontHolder = holder;
        this.enabled = containsColorPicker;
        this.sizeField.setRejectSign(true);
        this.familyBox.addPopupMenuListener(new FamilyPopupListener(this));
        this.familyBox.setPreferredSize(new Dimension(150, 25));
        this.add(this.familyBox);
        this.sizeField.addKeyListener(new FontSizeKeyListener(this));
        this.add(this.sizeField);
        // One listener serves both checkboxes because it reads both boxes' states on every click.
        StyleToggleListener listener2 = new StyleToggleListener(this);
        this.boldBox.addActionListener(listener2);
        this.boldBox.setEnabled(this.enabled);
        this.add(this.boldBox);
        this.italicBox.addActionListener(listener2);
        this.italicBox.setEnabled(this.enabled);
        this.add(this.italicBox);
    }

    @SuppressWarnings("unchecked")
    final void applyFont() {
        if (this.updating)
            return;
        // A target that is not a Workspace, or a null target, makes applyFont do nothing.
        if (this.target != null && this.target instanceof Workspace) {
            Workspace workspace = (Workspace) this.target;
            if (workspace.getRenderer().hasSelection()) {
                // The holder is matched by reference: the display font goes to selected atoms, the
                // caption font to selected labels, and a holder may match neither.
                if (DefaultRenderOptions.instance.displayFont == this.fontHolder) {
                    for (DrawableAtom atom : workspace.getRenderer().getSelectedAtoms()) {
                        atom.setFont(this.fontHolder.value);
                    }
                }
                if (DefaultRenderOptions.instance.captionFont == this.fontHolder) {
                    for (Item obj : workspace.getRenderer().getSelectedShapes()) {
                        if (obj instanceof DrawableLabel) {
                            ((DrawableLabel) obj).setFont(this.fontHolder.value);
                        }
                    }
                }
            }
            // The query font case runs with or without a selection and rebuilds the layout of
            // every atom and bond style in the document, skipping null styles.
            if (DefaultRenderOptions.instance.queryFont == this.fontHolder) {
                for (Atom atom2 : workspace.getDocument().getAtoms()) {
                    if (atom2.getDrawingStyle() != null) {
                        atom2.getDrawingStyle().createLayout();
                    }
                }
                for (DrawableBond bond : workspace.getDocument().getBonds()) {
                    if (bond.getBondStyle() != null) {
                        bond.getBondStyle().createLayout();
                    }
                }
            }
        }
    }

    @Override
    public final void update() {
        this.familyBox.setSelectedFamily(this.fontHolder.value.getFamily());
        this.sizeField.setText(Integer.toString(this.fontHolder.value.getSize()));
        this.boldBox.setSelected(this.fontHolder.value.isBold());
        this.italicBox.setSelected(this.fontHolder.value.isItalic());
        // Because update ends with applyFont, refreshing the controls also reapplies the font to
        // the current selection.
        this.applyFont();
    }
}
