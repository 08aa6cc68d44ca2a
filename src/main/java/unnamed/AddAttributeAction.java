/*
 * Opens a modal dialog that attaches a name/value attribute to one document element. The target is
 * the tool state's secondary object or, failing that, the single selected atom or bond, and it
 * stays null otherwise. Each text field has a combo of previously used entries from
 * CustomAttributes beside it, and ComboSyncListener copies a picked entry into the field. The Add
 * button hands the target, both fields and the dialog to AttributeAddListener, which validates,
 * stores and closes.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Random;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class AddAttributeAction extends MenuAction {
    /**
     * Supplies a starting id only when no previously used names exist.
     */
    private static final Random random = new Random();

    public AddAttributeAction(Workspace workspace) {
        super(workspace, "Add Attribute...");
    }

    @Override
    public final void execute() {
        // The tool state's secondary object takes precedence over the selection.
        DocumentModel attributeHolder =
                this.workspace.getDocument().getToolState().secondary;
        if (attributeHolder == null) {
            // With zero or several atoms selected, and zero or several bonds, the holder stays
            // null.
            if (this.workspace.getRenderer().getSelectedAtoms()
                    .size() == 1) {
                attributeHolder =
                        (DocumentModel) this.workspace.getRenderer().getSelectedAtoms().get(
                                0);
            } else if (this.workspace.getRenderer().getSelectedBonds().size() == 1) {
                attributeHolder =
                        (DocumentModel) this.workspace.getRenderer().getSelectedBonds().get(
                                0);
            }
        }
        final DocumentModel a = attributeHolder;
        ModalDialog modalDialog =
                new ModalDialog(
                                this.workspace.getViewerContext().getFrame(),
                                "Add Attribute");
        final ModalDialog modalDialog2 = modalDialog;
        /*
         * Main panel
         */

        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(ButtonBarFactory.PANEL_BORDER);
        // c carries the grid position; nextRow and nextColumn hand back constraints for the next
        // cell, which are then adjusted per component.
        GridConstraints c = new GridConstraints();
        final ClearableTextField valueTextField = new ClearableTextField(12);
        final ClearableTextField idTextField = new ClearableTextField(12);
        final JComboBox valueComboBox =
            createComboBox(valueTextField, CustomAttributes.displays);
        final JComboBox idComboBox =
            createComboBox(idTextField, CustomAttributes.names);
        valueComboBox.setFocusable(false);
        // preset the name to an existing one (or a random number, if no
        // others exist)
        if (CustomAttributes.names.size() > 1) {
            idComboBox.setSelectedIndex(1);
            idTextField.setText((String) CustomAttributes.names.get(
                    1));
        } else {
            idTextField.setText(Integer.toString(AddAttributeAction.random.nextInt()));
        }
        /*
         * Display text for attribute header
         */
        HeaderPanel headerPanel = new HeaderPanel("Graphical Display");
        // The section header spans the whole row and stretches horizontally.
        c.anchor = GridBagConstraints.LINE_START;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        panel.add(headerPanel, c);
        GridConstraints cell;
        JLabel previousValueLabel = new JLabel("Previous:");
        // Each row puts a right-aligned label in the first column and a left-aligned control in
        // the second.
        cell = c.nextRow();
        cell.anchor = GridBagConstraints.LINE_END;
        panel.add(previousValueLabel, cell);
        cell = c.nextColumn();
        cell.anchor = GridBagConstraints.LINE_START;
        panel.add(valueComboBox, cell);
        JLabel valueLabel = new JLabel("Value:");
        cell = c.nextRow();
        cell.anchor = GridBagConstraints.LINE_END;
        panel.add(valueLabel, cell);
        cell = c.nextColumn();
        cell.anchor = GridBagConstraints.LINE_START;
        panel.add(valueTextField, cell);
        /*
         * Name/ID header
         */
        HeaderPanel headerPanel2 = new HeaderPanel("Metadata ID");
        cell = c.nextRow();
        cell.anchor = GridBagConstraints.LINE_START;
        cell.gridwidth = GridBagConstraints.REMAINDER;
        cell.fill = GridBagConstraints.HORIZONTAL;
        panel.add(headerPanel2, cell);
        JLabel idHelpLabel = new JLabel(
                "<html><small>This id is a unique identifier typically used to programmatically<br>access this attribute.</small></html>");
        cell = c.nextRow();
        cell.gridwidth = GridBagConstraints.REMAINDER;
        panel.add(idHelpLabel, cell);
        JLabel previousIdLabel = new JLabel("Previous:");
        cell = c.nextRow();
        cell.anchor = GridBagConstraints.LINE_END;
        panel.add(previousIdLabel, cell);
        cell = c.nextColumn();
        cell.anchor = GridBagConstraints.LINE_START;
        panel.add(idComboBox, cell);
        JLabel idLabel = new JLabel("Value:");
        cell = c.nextRow();
        cell.anchor = GridBagConstraints.LINE_END;
        panel.add(idLabel, cell);
        cell = c.nextColumn();
        cell.anchor = GridBagConstraints.LINE_START;
        panel.add(idTextField, cell);
        /*
         * Bottom buttons
         */
        modalDialog2.add(panel, BorderLayout.CENTER);
        // Making Add the default button lets Enter submit the dialog.
        JButton jButton = new JButton("Add");
        modalDialog2.getRootPane().setDefaultButton(jButton);
        jButton.addActionListener(new AttributeAddListener(this, a,
                idTextField, valueTextField, modalDialog2));
        modalDialog2.add(ButtonBarFactory.create(
                new Component[] {jButton }, null),
                BorderLayout.SOUTH);
        modalDialog2.setVisible(true);
    }

    /**
     * A one-item list is disabled and gets no listener; otherwise the first item is selected
     * before the sync listener is attached, so that initial selection does not overwrite the
     * field.
     */
    private JComboBox createComboBox(final ClearableTextField valueTextField,
            Vector items) {
        JComboBox comboBox = new JComboBox<>(items);
        comboBox.setFocusable(false);
        if (items.size() == 1) {
            comboBox.setEnabled(false);
        } else {
            comboBox.setSelectedIndex(0);
            comboBox.addActionListener(new ComboSyncListener(valueTextField,
                    comboBox));
        }
        return comboBox;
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
        return null;
    }
}
