package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import gui.twod.OleDocument;

/**
 * This is the action for "Number of Pages...", which changes the page grid
 * of the current document.
 *
 */
public final class NumberOfPagesAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public NumberOfPagesAction(Workspace workspace)
    {
        // The label passed here is the text shown on the menu item.
        super(workspace, "Number of Pages...");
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
                "Number of Pages");
        // The content panel is filled by BorderLayout region: the grid editor goes in CENTER and
        // the button bar in SOUTH.
        JComponent con = dialog.getContentPanel();

        // Create the content panel
        OleDocument document =
            (OleDocument)this.workspace.getViewerContext().getDocument().getDocument();
        // The editor starts from the document's current grid size. Pressing Accept without edits
        // then matches the document, so no change and no undo step is recorded.
        GridSizePanel dimensions
            = new GridSizePanel(document.getGridWidth(), document.getGridHeight());
        con.add(dimensions, BorderLayout.CENTER);

        // Listen for the accept button
        JButton confirm = new JButton("Accept");
        // Making Accept the default button lets Enter confirm the dialog.
        dialog.getRootPane().setDefaultButton(confirm);
        // The listener gets the dialog as well, so it can dispose it once the change is applied.
        confirm.addActionListener(new NumberOfPagesAcceptListener(
            this, dimensions, document, dialog));

        // Create the button panel
        con.add(
            ButtonBarFactory.createButtonBar(
                new Component[] {
                    ButtonBarFactory.createCancelButton(dialog, null, false),
                    confirm},
                null),
            BorderLayout.SOUTH);

        // Show the dialog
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
        return null;
    }
}
