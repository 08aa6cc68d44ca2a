package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the action for "Paste and Match Style", which pastes content
 * from the system clipboard into the current scene.
 *
 */
public final class PasteAndMatchStyleAction extends MenuAction
{
    /**
     * Create a new action object.
     * 
     * @param workspace  The workspace to define the action for.
     */
    public PasteAndMatchStyleAction(Workspace workspace)
    {
        super(workspace, "Paste and Match Style");
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
    public final void execute()
    {
        // See if there is data that can be pasted
        PasteOptions pasteOptions =
            SystemClipboard.getInstance().inspectContents((AppFrame)this.workspace);
        // With nothing on the clipboard the method returns without touching the selection or the
        // tool state.
        if (pasteOptions.hasOptions())
        {
            // Use the first paste option
            pasteOptions.pasteOption(0);

            // Make a record of the molecules and decorations
            ArrayList<Atom> atoms = new ArrayList<Atom>();
            ArrayList<Bond> bonds = new ArrayList<Bond>();
            ArrayList<DrawableObject> shapes = new ArrayList<DrawableObject>();

            // Look to see if we are pasting into a table cell
            boolean table = false;
            // The paste goes into a table only when the secondary tool-state item is a
            // TableElement that has a selected cell. Otherwise the current selection is used.
            if (this.workspace.getDocument().getToolState().secondary != null
                && this.workspace.getDocument().getToolState().secondary instanceof TableElement
                && ((TableElement)this.workspace.getDocument().getToolState().secondary).selectedCell() != null)
            {
                // Store all molecules and decorations
                TableCell cell =
                    ((TableElement)this.workspace.getDocument().getToolState().secondary).selectedCell();
                // Every molecule in the cell adds all of its atoms and bonds, not just selected
                // ones, along with all of the cell's decorations.
                for (Molecule molecule : (ArrayList<Molecule>) cell.getDrawables())
                {
                    atoms.addAll(molecule.getAtoms());
                    bonds.addAll(molecule.getBonds());
                }
                shapes.addAll(cell.getDecorations());

                // Record that we are pasting into a table cell
                table = true;
            }
            else
            {
                // Store the selected atoms, bonds, and shapes
                atoms.addAll(this.workspace.getRenderer().getSelectedAtoms());
                bonds.addAll(this.workspace.getRenderer().getSelectedBonds());
                shapes.addAll(this.workspace.getRenderer().getSelectedShapes());
            }

            // Process the collected atoms, bonds and shapes
            DeviceCatalog.buildPrintItems(
                this.workspace, atoms, bonds, shapes, true);

            // Update the contents of the table cell
            if (table)
            {
                // The selected cell is read again after the paste, so its current drawables are
                // the ones committed.
                new StructureSet(((TableElement)this.workspace.getDocument().getToolState().secondary).selectedCell().getDrawables()).applyChanges();
            }

            // Reset the tool state and the selection
            this.workspace.resetTool();
            // The tool is reset first, and then the workspace is reset with the tool already
            // cleared.
            this.workspace.reset();
        }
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
        // Only screen 0 inspects the clipboard. On other screens the enabled state of both items
        // is left as it was.
        if (screen == 0)
        {
            // Check if there is something to paste
            PasteOptions pasteOptions =
                SystemClipboard.getInstance().inspectContents((AppFrame)this.workspace);
            boolean enable = pasteOptions.hasOptions();
            menuItem.setEnabled(enable);
            // The plain Paste item is kept in step with this item, once the menu bar is built.
            if (this.workspace.getViewerContext().getActions() != null) {
                this.workspace.getViewerContext().getActions().getEditMenu().getPasteItem().setEnabled(enable);
            }
        }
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
        // The shortcut is V with the platform shortcut key, Shift and Alt.
        return KeyStroke.getKeyStroke(KeyEvent.VK_V,
            shortcutMask + KeyEvent.SHIFT_DOWN_MASK + KeyEvent.ALT_DOWN_MASK);
    }
}
