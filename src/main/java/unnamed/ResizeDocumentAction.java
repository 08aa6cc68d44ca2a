package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * This is the action for "Resize Document...", which changes the page size
 * and margins of the current document.
 *
 */
public final class ResizeDocumentAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public ResizeDocumentAction(Workspace workspace)
    {
        super(workspace, "Resize Document...");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // Create the dialog window
        ModalDialog dialog =
            new ModalDialog(
                this.workspace.getViewerContext().getOwnerWindow(),
                "Resize Document");
        JComponent container = dialog.getContentPanel();

        // Create the section panels
        JPanel panel = new JPanel(new GridBagLayout());
        // The section panels go in NORTH and the button bar in SOUTH.
        container.add(panel, BorderLayout.NORTH);
        GridConstraints constraints = new GridConstraints();
        PixelSizePanel pageSizeChooser = new PixelSizePanel(this.workspace);
        pageSizeChooser.setBorder(new TitledBorder("Page Size"));
        constraints.fill = GridBagConstraints.BOTH;
        panel.add(pageSizeChooser, constraints);
        MarginsPanel marginsPanel = new MarginsPanel(this.workspace, false);
        // The margins panel is updated before it is shown in the dialog.
        marginsPanel.update();
        marginsPanel.setBorder(new TitledBorder("Margins"));
        // The margins panel gets its own constraints object, with fill again set to BOTH.
        constraints = constraints.copy();
        constraints.fill = GridBagConstraints.BOTH;
        panel.add(marginsPanel, constraints);

        // Listen for the confirmation dialog
        JButton confirm = new JButton("Resize");
        // Making Resize the default button lets Enter confirm the dialog.
        dialog.getRootPane().setDefaultButton(confirm);
        // The listener reads both panels when Resize is pressed, and disposes the dialog.
        confirm.addActionListener(new ResizeDocumentListener(
            this, pageSizeChooser, marginsPanel, dialog));

        // Create the button panel
        container.add(
            ButtonBarFactory.createButtonBar(
                new Component[] {
                    ButtonBarFactory.createCancelButton(dialog, null, false),
                    confirm},
                null),
            BorderLayout.SOUTH);
        
        // Show the dialog window
        dialog.setVisible(true);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void configure(JMenuItem menuItem, int screen)
    {
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final String getIconName()
    {
        return null;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final KeyStroke getKeyStroke()
    {
        // The shortcut is R with the platform shortcut key and Alt.
        return KeyStroke.getKeyStroke(KeyEvent.VK_R, shortcutMask + KeyEvent.ALT_DOWN_MASK);
    }
}
