/*
 * Validates the fields of the add/alter abbreviation dialog when its button fires, then stores an
 * AbbreviationEntry under its label in the shared AbbreviationEntry.aliasesByName map. The checks
 * run in a fixed order, and the first one that fails shows a warning and returns, leaving the
 * dialog open for correction. In mode 1 the entry is first removed under the altered group's name,
 * so an edited label does not leave a stale key behind. After storing, the listener rebuilds every
 * atom highlight and resets the workspace. It then either refreshes the passed list or runs
 * SuperatomExporter.export, and finally disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JList;

final class AbbreviationListener implements ActionListener {
    /**
     * 0 means add and 1 means alter; any other value skips both the duplicate-label check and the
     * old-key removal.
     */
    private int mode;
    private ClearableTextField labelField;
    private ClearableTextField smilesField;
    private ClearableTextField nameField;
    /**
     * The entry being altered; it is read only in mode 1, where it must be non-null.
     */
    private AbbreviationEntry group;
    private JComboBox valencyBox;
    /**
     * When null, SuperatomExporter.export runs instead of a second list refresh.
     */
    private JList list;
    private ModalDialog dialog;
    private NewAbbreviationAction owner;

    AbbreviationListener(
            NewAbbreviationAction owner,
            int mode, ClearableTextField labelField,
            ClearableTextField smilesField, ClearableTextField nameField,
            AbbreviationEntry group,
            JComboBox valencyBox, JList list, ModalDialog dialog) {
        super();
        this.owner = owner;
        this.mode = mode;
        this.labelField = labelField;
        this.smilesField = smilesField;
        this.nameField = nameField;
        this.group = group;
        this.valencyBox = valencyBox;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // The duplicate check applies only when adding; in alter mode the old key is removed
        // below, so reusing the existing label is allowed.
        if (this.mode == 0
                && AbbreviationEntry.aliasesByName
                .containsKey(this.labelField
                        .getText())) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("'" + this.labelField.getText()
                            + "' is already a recognized abbreviation."),
                    this.owner.workspace.getViewerContext().getFrame(),
                    null).configure();
            return;
        } else if (this.labelField.getText().length() == 0) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("The abbreviation label field is "
                            + "blank."),
                    this.owner.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (this.smilesField.getText().length() == 0) {
            new MessageDialog(
                    MessageType.WARNING,
                    new InvalidInputDialog(
                            "The SMILES field is blank. This is required to expand the label when used."),
                    this.owner.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (this.nameField.getText().length() == 0) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("Please input a description for "
                            + "the abbreviation."),
                    this.owner.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        }
        // Parsing happens only after every text field is non-blank; a parse that yields no atoms
        // is treated as invalid SMILES.
        final Molecule molecule =
                BaseDocument.parse(this.smilesField.getText(), FileFormat.SMILES);
        if (molecule.getAtoms().isEmpty()) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("SMILES input is invalid."),
                    this.owner.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        } else if (molecule.hasUnreachableAtom()) {
            new MessageDialog(MessageType.WARNING,
                    new InvalidInputDialog("SMILES structure may not be "
                            + "disjoint."),
                    this.owner.workspace.getViewerContext().getFrame(), null)
                    .configure();
            return;
        }
        // Removing the old key first matters when the label was edited: the put below would
        // otherwise add a second entry and keep the old one.
        if (this.mode == 1) {
            AbbreviationEntry.aliasesByName
                    .remove(this.group.getName());
        }
        // The valency is stored as the combo index, which equals the chosen value because the
        // items run 0 to 8 in order (index 2 holds 2).
        AbbreviationEntry.aliasesByName.put(this.labelField
                .getText(),
                new AbbreviationEntry(this.nameField.getText(), this.labelField
                        .getText(), this.smilesField
                                .getText(), this.valencyBox
                                .getSelectedIndex()));
        // The option panel's abbreviation list is refreshed on both paths; the dialog's own list,
        // if any, is refreshed separately below.
        AbbreviationRefresher.refresh(this.owner.workspace.getStatusBar().getOptionPanelValue().getAbbreviationsPanel().figureList);
        // Highlights are rebuilt for every document atom so that labels affected by the changed
        // map are redrawn.
        for (final DrawableAtom atom3 : this.owner.workspace.getDocument().getAtoms()) {
            atom3.getHighlight().rebuild();
        }
        this.owner.workspace.resetTool();
        this.owner.workspace.reset();
        if (this.list != null) {
            AbbreviationRefresher.refresh(this.list);
        } else {
            SuperatomExporter.export();
        }
        this.dialog.dispose();
    }
}
