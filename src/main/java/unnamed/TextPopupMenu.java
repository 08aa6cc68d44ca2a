/*
 * Attaches a right-click edit menu to one text component, offering cut, copy, paste, select all,
 * clear, redo and undo, each an action object that holds this menu as its owner. The constructor
 * builds the menu and registers the shared undoManager on the component's document, and the undo
 * and redo actions reach that manager through their owner. On each popup-trigger click,
 * mouseClicked enables every action from the component's current state and the clipboard, then
 * shows the menu above the pointer.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * This is a generic text component popup menu which can be attached to any
 * JTextComponent. It includes cut, copy, paste, select all and clear as
 * well as undo and redo functionality.
 */
public final class TextPopupMenu extends MouseAdapter
{
    private final JPopupMenu popupMenu;
    private final JTextComponent textComponent;
    
    // Undo manager used for tracking the important elements for undo
    final UndoManager undoManager = new UndoManager();
    
    private final CopyAction copyAction;
    private final CutAction cutAction;
    private final PasteAction pasteAction;
    private final ClearAction clearAction;
    private final UndoAction undoAction;
    private final RedoAction redoAction;
    private final SelectAllAction selectAllAction;
    
    /**This is the constructor of the objects of this class.
     * @param textComponent
     */
    public TextPopupMenu(final JTextComponent textComponent)
    {
        this.textComponent = textComponent;
        this.popupMenu = new JPopupMenu();
        
        //*****Implementing cut function*****//
        cutAction = new CutAction(this, "Cut", textComponent);
        // Each accelerator uses the platform shortcut mask taken from MenuAction.shortcutMask and
        // is shown beside its menu item.
        this.cutAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, MenuAction.shortcutMask));
        this.popupMenu.add(this.cutAction);
        
        //*****Implementing copy function*****//
        copyAction = new CopyAction(this, "Copy", textComponent);
        this.copyAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_C, MenuAction.shortcutMask));
        this.popupMenu.add(this.copyAction);
        
        //*****Implementing paste function*****//
        pasteAction = new PasteAction(this, "Paste", textComponent);
        this.pasteAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_V, MenuAction.shortcutMask));
        this.popupMenu.add(this.pasteAction);
        this.popupMenu.addSeparator();
        
        //*****Implementing select all*****//
        selectAllAction = new SelectAllAction(this, "Select All", textComponent);
        this.selectAllAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_A, MenuAction.shortcutMask));
        this.popupMenu.add(this.selectAllAction);
        
        //*****Implementing clear function*****//
        clearAction = new ClearAction(this, "Clear", textComponent);
        this.popupMenu.add(this.clearAction);
        this.popupMenu.addSeparator();
        // Only edits to the document present at construction are recorded, and undo and redo later
        // read this same manager.
        textComponent.getDocument().addUndoableEditListener(undoManager);
        
        //*****Implementing redo function*****//
        redoAction = new RedoAction(this, "Redo");
        this.redoAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Y, MenuAction.shortcutMask));
        textComponent.getActionMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, MenuAction.shortcutMask), this.redoAction);
        textComponent.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, MenuAction.shortcutMask), this.redoAction);
        this.popupMenu.add(this.redoAction);
        
        //*****Implementing undo function*****//
        undoAction = new UndoAction(this, "Undo");
        this.undoAction.putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Z, MenuAction.shortcutMask));
        textComponent.getActionMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, MenuAction.shortcutMask), this.undoAction);
        textComponent.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, MenuAction.shortcutMask), this.undoAction);
        this.popupMenu.add(this.undoAction);
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.MouseAdapter#mouseClicked(java.awt.event.MouseEvent)
     */
    @Override
    public final void mouseClicked(final MouseEvent event)
    {
        // Only clicks that ButtonBarFactory classifies as popup triggers open the menu.
        if(ButtonBarFactory.isPopupTrigger(event))
        {
            // Events from anything but a text component are ignored, even though the actions
            // always work on textComponent.
            if(!(event.getSource() instanceof JTextComponent))
            {
                return;
            }
            
            this.textComponent.requestFocus();
            final boolean enabled = this.textComponent.isEnabled();
            final boolean editable = this.textComponent.isEditable();
            // The null check keeps unset text from counting as non-empty.
            final boolean textIsNotEmpty = (this.textComponent.getText() != null && this.textComponent.getText().length() != 0);// boolean indicating whether there is any text present
            final boolean textIsSelected = this.textComponent.getSelectedText() != null;
            // Paste is enabled only when the clipboard holds data offered as a string, and
            // getContents may return null when the clipboard is empty.
            final Transferable clipData = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            final boolean clipHasContents = clipData != null && clipData.isDataFlavorSupported(DataFlavor.stringFlavor);
            
            // Cut, paste, clear, undo and redo require an enabled and editable component, while
            // copy and select all require only an enabled one, since they leave the text
            // unchanged.
            if(this.cutAction != null)
            {
                this.cutAction.setEnabled(enabled && editable && textIsSelected);
            }
            
            if(this.copyAction != null)
            {
                this.copyAction.setEnabled(enabled && textIsSelected);
            }
            
            if(this.pasteAction != null)
            {
                this.pasteAction.setEnabled(enabled && editable && clipHasContents);
            }
            
            if(this.selectAllAction != null)
            {
                // Select all and clear are offered only when there is text.
                this.selectAllAction.setEnabled(enabled && textIsNotEmpty);
            }
            
            if(this.clearAction != null)
            {
                this.clearAction.setEnabled(enabled && editable && textIsNotEmpty);
            }
            
            if(this.undoAction != null)
            {
                // Undo and redo follow the manager's history, so each is greyed out when there is
                // no edit to undo or redo.
                this.undoAction.setEnabled(enabled && editable && this.undoManager.canUndo());
            }
            
            if(this.redoAction != null)
            {
                this.redoAction.setEnabled(enabled && editable && this.undoManager.canRedo());
            }
            
            // Clicks far to the right open the menu to the left of the pointer
            int x;
            // getX is relative to the clicked component, and past 500 pixels the menu is moved
            // left by its own width: a click at 600 with a 120-pixel menu shows it at 480. getSize
            // gives the size from the last layout, so it may be zero before the menu is first
            // shown.
            if((x = event.getX()) > 500)
            {
                x -= this.popupMenu.getSize().width;
            }
            // Subtracting the menu height puts its bottom edge at the pointer, so the menu opens
            // upward: a y of 40 with a 150-pixel menu gives -110.
            this.popupMenu.show(event.getComponent(), x, event.getY() - this.popupMenu.getSize().height);
        }
    }
}
