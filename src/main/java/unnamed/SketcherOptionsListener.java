package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The listener which opens the dialog for editing sketcher options.
 */
final class SketcherOptionsListener implements ActionListener {

    /**
     * The controller which binds to this listener.
     */
    private ToolSelectionListener owner;

    /**
     * Constructor
     *
     * @param toolSelectionListener the controller to bind to
     */
    SketcherOptionsListener(final ToolSelectionListener toolSelectionListener) {
        super();
        owner = toolSelectionListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        // A new dialog is built each time and owned by the parent dialog.
        final ModalDialog dialog = new ModalDialog(owner.parentDialog);
        final FormPanel modePanel = new FormPanel();

        // Set up the options to toggle various editor/sketcher settings.
        modePanel.addLabeledRow("Only Allow 1 Molecule", new BooleanOption(owner.owner.oneMolecule, ""));
        modePanel.addLabeledRow("Require Starting Atom", new BooleanOption(owner.owner.requireStartingAtom, ""));
        modePanel.addLabeledRow("Include Queries", new BooleanOption(owner.owner.includeQuery, ""));
        modePanel.addLabeledRow("Resizable", new BooleanOption(owner.owner.resizable, ""));
        modePanel.addLabeledRow("Include Toolbar", new BooleanOption(owner.owner.includeToolbar, ""));
        modePanel.addLabeledRow("Use Floating Toolbar", new BooleanOption(owner.owner.floatDrawTools, ""));
        modePanel.addLabeledRow("Force Mobile Mode", new BooleanOption(owner.owner.isMobile, ""));
        modePanel.addLabeledRow("Use iChemLabs Services", new BooleanOption(owner.owner.useServices, ""));

        // Add the panel to the dialog.
        dialog.getContentPanel().add(modePanel, BorderLayout.CENTER);

        // Add an accept button.
        dialog.getContentPanel().add(ButtonBarFactory.create(new Component[]{
                ButtonBarFactory.createButton(dialog, "Accept", true)}, new Component[0]), BorderLayout.SOUTH);
        dialog.setVisible(true);
    }
}
