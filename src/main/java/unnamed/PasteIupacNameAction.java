package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for pasting an IUPAC name from the clipboard, which
 * converts the name into a structure and adds it to the workspace.
 *
 */
public final class PasteIupacNameAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public PasteIupacNameAction(Workspace workspace)
    {
        super(workspace, "IUPAC Name");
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
    public final void execute()
    {
        // See if there is data that can be pasted
        PasteOptions pasteOptions =
            SystemClipboard.getInstance().inspectContents(
                this.workspace != null ? (AppFrame)this.workspace
                : this.frame);
        // When there is no workspace the frame is used to inspect the clipboard.
        if (pasteOptions.hasOptions())
        {
            // Check if there is text that we can look for a name in
            Transferable contents = pasteOptions.getTransferable();
            // Only string content is tried. Other clipboard flavors end the action silently.
            if (contents.isDataFlavorSupported(ClipboardFlavors.STRING_FLAVOR))
            {
                // Any other failure, including reading the clipboard data, is only printed to the
                // console and the user sees no dialog.
                try
                {
                    // Make sure there is non-zero-length data
                    String text = (String)contents.getTransferData(ClipboardFlavors.STRING_FLAVOR);
                    // Empty text shows a "No Data" warning instead of being parsed.
                    if (text.length() > 0)
                    {
                        try
                        {
                            // Attempt to parse a structure from the name
                            OpsinNameConverter converter = new OpsinNameConverter();
                            Molecule molecule = converter.parseName(text);

                            // Check if the molecule is more than one fragment
                            ArrayList<Molecule> fragments = null;
                            // A name describing disconnected parts gives several fragments. They
                            // are spread apart so they do not overlap.
                            if (molecule.hasFragments())
                            {
                                // Get the molecule fragments
                                fragments = molecule.getFragments();

                                // Reposition the fragments apart
                                DistributeLayout layout = new DistributeLayout(
                                    fragments, NullLists.nullListD);
                                // This sets 20.0 as the gap between fragments.
                                layout.setSpacing(Double.valueOf(20.0));
                                layout.relayout();
                            }
                            else
                            {
                                // Create a list for this single molecule
                                fragments = new ArrayList<Molecule>(1);
                                // A single molecule is wrapped in a one-element list, so both
                                // branches feed the same addFragments call.
                                fragments.add(molecule);
                            }

                            // Add all the fragments individually
                            this.workspace.getPasteHandler().load(
                                fragments, NullLists.nullListD);
                        }

                        catch (NameParseException structure)
                        {
                            // Inform the user that there was a problem
                            MessageDialog dialog = new MessageDialog(
                                MessageType.WARNING, structure,
                                this.workspace.getViewerContext().getOwnerWindow(),
                                null);
                            // A name that does not parse shows a warning and ends the action
                            // without adding anything.
                            dialog.configure();
                            return;
                        }
                    }
                    else
                    {
                        // Inform the user that there is nothing to paste
                        DialogMessage content = new DialogMessage(
                            "No Data",
                            "No chemical data was discovered in the pasted content.");
                        MessageDialog dialog = new MessageDialog(
                            MessageType.WARNING, content,
                            this.getFrame().getWindow().getFrame(), null);
                        dialog.configure();
                    }
                }

                catch (Exception exception)
                {
                    // Report the exception to the console
                    exception.printStackTrace();
                }
            }
        }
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
