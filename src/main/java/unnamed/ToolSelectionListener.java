package unnamed;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The listener which switches between different configurations when the selected component type changes.
 */
final class ToolSelectionListener implements ActionListener {

    /**
     * The panel which contains the viewport.
     */
    private JPanel panel;

    /**
     * The dialog which binds to the listener.
     */
    final WebComponentGenerator owner;

    /**
     * The parent dialog.
     */
    final ModalDialog parentDialog;

    /**
     * Constructor
     *
     * @param dialog the dialog to bind to
     * @param panel the panel which holds the viewport
     * @param parentDialog the parent dialog
     */
    ToolSelectionListener(final WebComponentGenerator dialog, final JPanel panel, final ModalDialog parentDialog) {
        super();
        owner = dialog;
        this.panel = panel;
        this.parentDialog = parentDialog;
    }

    /**
     * The method called when one of the component types is selected. It is responsible for updating the component tree and
     * the options which are displayed.
     *
     * @param e the ActionEvent
     */
    @Override
    public final void actionPerformed(final ActionEvent e) {

        // Get the currently selected component type. If it is the border row, go back to the previous selection.
        Object selected = owner.typeComboBox.getSelectedItem();
        // Separators cannot be selected, so the selection moves one row up; this relies on a
        // separator never being the first entry.
        if (SeparatedComboBox.isSeparator(selected)) {

            // Go back up one item and update the selection.
            owner.typeComboBox.setSelectedIndex(owner.typeComboBox.getSelectedIndex() - 1);
            selected = owner.typeComboBox.getSelectedItem();
        }

        // Display the correct settings for the selected option.
        final ComponentType selectedItem = (ComponentType) selected;

        // Generate a list of root nodes from the component type's children.
        final Vector rootNodes = new Vector(selectedItem.getParents().length + 1);
        // The group node holds the selected type's own items, and one extra node is added per
        // child type.
        final ToolGroupNode primaryTreeNode = new ToolGroupNode(this, selectedItem);

        primaryTreeNode.addAll(Arrays.asList(selectedItem.getPrimaryItems()));
        primaryTreeNode.addAll(Arrays.asList(selectedItem.getSecondaryItems()));
        rootNodes.add(primaryTreeNode);

        // Iterate over the child nodes associated with the type.
        for (final ComponentType node : selectedItem.getParents()) {

            // Add the tree node for the component type.
            final ToolNode treeNode = new ToolNode(this, node);
            treeNode.addAll(Arrays.asList(node.getPrimaryItems()));
            treeNode.addAll(Arrays.asList(node.getSecondaryItems()));
            rootNodes.add(treeNode);
        }

        // Generate a tree using the root nodes generated above.
        owner.sceneHolder = new MoleculeTree(rootNodes);

        // Expand all rows in the tree.
        for (int i = owner.sceneHolder.getRowCount() - 1; i >= 0; i--) {
            owner.sceneHolder.expandRow(i);
        }

        // Create a checkbox model using the root object.
        owner.options = new CheckTree(owner.sceneHolder, null);

        // Add the tree object to a panel.
        final SmoothScrollPane treePanel = new SmoothScrollPane(owner.sceneHolder);
        panel.removeAll();
        panel.add(treePanel, BorderLayout.CENTER);

        // Populate the buttons for the side panels.
        owner.buttonPanel.removeAll();
        // Only these four types get side controls; the button panel stays empty for any other.
        switch (selectedItem) {

            // 3D Rotator.
            case ROTATOR:

                // Add the 3D rotation toggle.
                owner.buttonPanel.add(new JLabel("3D Rotation:"));
                owner.buttonPanel.add(new BooleanOption(owner.rotate3D, ""));
                break;

            // 3D Transformation
            case TRANSFORMER:

                // Add the 3D transformation toggle.
                owner.buttonPanel.add(new JLabel("3D Rotation:"));
                owner.buttonPanel.add(new BooleanOption(owner.transform3D, ""));
                break;

            // Hyperlinks
            case HYPERLINK:

                // Add URL and color pickers.
                owner.buttonPanel.add(new JLabel("Link URL:"));
                owner.buttonPanel.add(new LinkUrlField(this, 12));
                owner.buttonPanel.add(new JLabel("Hover Color:"));
                owner.buttonPanel.add(new ColorButton(owner.hyperColor));
                break;

            // Sketchers
            case SKETCHER:

                // Add the sketcher options button.
                final JButton sketcherSettings = new JButton("Set Sketcher Options");
                sketcherSettings.addActionListener(new SketcherOptionsListener(this));
                owner.buttonPanel.add(sketcherSettings);
                break;
        }

        // Functional components have no settings panels, so they should be deleted at this point.
        // Panels should also be deleted if the selected component type is changed.
        if (owner.canvas != null && (selectedItem.getDataClass() == null
                || owner.data != null && owner.data.getClass() != selectedItem.getDataClass())) {

            // Delete the existing panel instance.
            owner.data = null;
            owner.dataLabel.setText("<html><body><span style=\"color:#c10000;\">NONE</span></body></html>");
        }

        // Validate in the parent dialog.
        parentDialog.validate();
    }
}
