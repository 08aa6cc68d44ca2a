/*
 * Menu action, bound to the shortcut modifier plus Alt and A, that opens the add/alter
 * abbreviation dialog. showAbbreviationDialog lays out label, description, SMILES and valency
 * controls in a four-row grid and pre-fills them from the given entry. It wires the dialog's
 * single button to an AbbreviationListener, which validates and saves. execute opens the dialog in
 * add mode, with no entry and no list to refresh.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.InputEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class NewAbbreviationAction extends MenuAction {
    public NewAbbreviationAction(Workspace workspace) {
        super(workspace, "Add New...");
    }

    @Override
    public final void execute() {
        this.showAbbreviationDialog(null, 0, null);
    }

    @Override
    public final void configure(JMenuItem jMenuItem) {}

    @Override
    public final void configure(JMenuItem jMenuItem, int n) {}

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        // Adding the two masks combines them as long as they share no bits.
        return KeyStroke.getKeyStroke('A', this.shortcutMask + InputEvent.ALT_DOWN_MASK);
    }

    /**
     * mode 0 adds and any other value alters; altering needs a non-null entry, and the list is
     * passed on for refreshing after a save.
     */
    public final void showAbbreviationDialog(
            AbbreviationEntry functionalGroup,
            int mode, final JList family) {
        ModalDialog modalDialog =
                new ModalDialog(
                                this.workspace.getViewerContext().getFrame(),
                                (mode == 0 ? "Add" : "Alter")
                                    + " Abbreviation");
        final ModalDialog modalDialog2 = modalDialog;
        final JComponent c = modalDialog2.getContentPanel();
        /*
         * Main dialog panel
         */
        JPanel panel = new JPanel(new GridLayout(4, 2));
        panel.setBorder(ButtonBarFactory.PANEL_BORDER);
        final ClearableTextField labelField =
                new ClearableTextField(8);
        final ClearableTextField nameField =
                new ClearableTextField(13);
        final ClearableTextField smilesField =
                new ClearableTextField(13);
        // Valencies 0 to 8 sit at matching indexes, which the listener relies on when it stores
        // the selected index.
        final Integer[] valenceItems =
                              {0, 1, 2, 3,
                               4, 5, 6, 7,
                               8 };
        JComboBox comboBox = new JComboBox<>(valenceItems);
        if (mode == 0) {
            // New abbreviations default to valency 1.
            comboBox.setSelectedIndex(1);
            if (functionalGroup != null) {
                labelField.setText(functionalGroup.getName());
                // A preset entry with a non-empty name locks the label so only the other fields
                // can be filled in.
                if (functionalGroup.getName().length() > 0) {
                    labelField.setEditable(false);
                    labelField.setEnabled(false);
                }
            }
        } else {
            labelField.setText(functionalGroup.getName());
            // The description field is filled from getFamily and is saved back as the entry's
            // first constructor argument.
            nameField.setText(functionalGroup.getFamily());
            smilesField.setText(functionalGroup.getSmiles());
            comboBox.setSelectedItem(functionalGroup.getPriority());
        }
        panel.add(ButtonBarFactory.createHeader("Abbreviation Label",
                "h4"));
        panel.add(labelField);
        panel.add(ButtonBarFactory.createHeader(
                "Full Description/Name", "h4"));
        panel.add(nameField);
        panel.add(ButtonBarFactory.createHeader(
                "SMILES for Abbreviation", "h4"));
        panel.add(smilesField);
        panel.add(ButtonBarFactory.createHeader("Valency", "h4"));
        panel.add(comboBox);
        // The content panel takes BorderLayout-style constraint names, with the form in the center
        // and the button bar in the south.
        c.add(panel, "Center");
        /*
         * Bottom panel
         */
        JButton jButton = new JButton((mode == 0) ? "Add" : "Alter");
        modalDialog2.getRootPane().setDefaultButton(jButton);
        jButton.addActionListener(new AbbreviationListener(this, mode,
                labelField, smilesField, nameField, functionalGroup,
                comboBox, family, modalDialog2));
        c.add(ButtonBarFactory.create(
                new Component[] {jButton }, null),
                "South");
        modalDialog2.setVisible(true);
    }
}
