/*
 * Cut or Copy for the current selection. A selected image shape has only its image copied.
 * Anything else copies the whole selection through the system clipboard. Cutting then deletes the
 * selection, and the paste handler is refreshed.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CutCopyAction extends MenuAction
{
 private final boolean cut;
 public CutCopyAction(Workspace d, boolean cut)
 {
  super(d,cut?"Cut":"Copy");
  this.cut=cut;
 }
 @Override
 public final void execute()
 {
  // The null check guards the cast below. When an image is selected, the document selection is not
  // copied.
  if(d.getDocument().getToolState().secondary!=null&&d.getDocument().getToolState().secondary instanceof ImageShape)
  {
   // copy an image if selected
   SystemClipboard.getInstance().copyDocumentImage(d, ((ImageShape) d.getDocument().getToolState().secondary).getImage());
  }
  else
  {
   SystemClipboard.getInstance().copyDocument(d);
  }
  // Cut deletes the selection after either kind of copy, passing true, whereas DeleteAction passes
  // false.
  if(cut)d.getDocument().deleteSelection(true);
  d.getPasteHandler().updateState();
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  // The standard shortcut modifier plus X cuts, plus C copies.
  return KeyStroke.getKeyStroke(cut?KeyEvent.VK_X:KeyEvent.VK_C, shortcutMask);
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
