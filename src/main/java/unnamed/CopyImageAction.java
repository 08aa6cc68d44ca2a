/*
 * Copies the image of the selected image shape to the clipboard and, for the cut variant, removes
 * that shape from the document annotations.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CopyImageAction extends MenuAction
{
 private final boolean cut;
 public CopyImageAction(Workspace d, boolean cut)
 {
  super(d,(cut?"Cut":"Copy")+" Image");
  this.cut=cut;
 }
 @Override
 public final void execute()
 {
  // copy the selected image
  SystemClipboard.getInstance().copyDocumentImage(d, ((ImageShape) d.getDocument().getToolState().secondary).getImage());
  // When cutting, the shape is removed only after its image has been copied.
  if(cut)d.getDocument().getAnnotations().remove(d.getDocument().getToolState().secondary);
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
