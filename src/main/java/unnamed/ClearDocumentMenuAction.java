/*
 * Clears the workspace document as one undoable change, then leaves no selection, no tool-state
 * objects and the connect tool active. The guard at the top means a document with no pages and no
 * annotations is left as it is and adds nothing to the undo stack.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ClearDocumentMenuAction extends MenuAction
{
 /** the workspace that the menu action was made for, under the name this class reads it by */
 private final Workspace d = workspace;
 public ClearDocumentMenuAction(Workspace d)
 {
  super(d,"Clear");
 }
 @Override
 public final void execute()
 {
  if(!d.getDocument().getPages().isEmpty()||!d.getDocument().getAnnotations().isEmpty())
  {
   // The clear command is pushed onto the undo stack before it is applied, and the selection and
   // tool state are reset only after the content is gone.
   ChangeAction action=new ClearDocumentCommand(d);
   d.getUndoStackManager().push(action, true);
   action.apply();
   if(d.getRenderer().hasSelection())
   {
   	d.getRenderer().clearSelection(true);
   }
   // Both tool-state slots are emptied before the connect tool is marked moved and made active, so
   // no tool starts out holding a reference into the cleared document.
   d.getDocument().getToolState().setPrimary(null);
   d.getDocument().getToolState().setSecondary(null);
   d.getToolPanel().getConnectTool().markMoved(true);
   d.getToolPanel().setActiveTool(d.getToolPanel().getConnectTool());
   d.resetTool();
   d.reset();
  }
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  return KeyStroke.getKeyStroke(KeyEvent.VK_E, shortcutMask);
 }
 @Override
 public final String getIconName()
 {
  return null;
 }
 @Override
 public final void configure(JMenuItem i)
 {
 }
 @Override
 public final void configure(JMenuItem menuItem, int x)
 {
}
}
