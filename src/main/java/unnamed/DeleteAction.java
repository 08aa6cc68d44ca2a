/*
 * Menu entry with no shortcut or icon that deletes the current selection through the document.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Deletes the selection as one undoable step.
 */
public final class DeleteAction extends MenuAction
{
 public DeleteAction(Workspace d)
 {
  super(d,"Delete");
 }
 @Override
 public final void execute()
 {
  // Passes false, unlike the cut path in CutCopyAction, which passes true.
  d.getDocument().deleteSelection(false);
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  return null;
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
