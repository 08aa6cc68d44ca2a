/*
 * Serializes the current selection in one chosen file format and puts the text on the system
 * clipboard together with the selected atoms and bonds. Unrestricted licences are required. The
 * ChemDoodle JSON format takes a separate path through MoleculeSerializer, and every other format
 * goes through the format's write method. A failed write shows an error dialog and leaves the
 * clipboard unchanged.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class CopyAsAction extends MenuAction
{
 /** the workspace that the menu action was made for, under the name this class reads it by */
 private final Workspace d = workspace;
 /**
  * The format this menu item copies in; it also selects the menu label and the keyboard shortcut.
  */
 private final FileFormat f;
 public CopyAsAction(Workspace d, FileFormat f)
 {
  // ChemDoodle JSON gets a fixed label, and every other format is labelled with its descriptor's
  // name.
  super(d,f==FileFormat.CWC_JS?"ChemDoodle JSON":f.getDescriptor().getName());
  this.f=f;
 }
 @Override
 public final void execute()
 {
  // A restricted licence gets a warning and returns before anything is serialized or copied.
  if(!LicenseType.current().isUnrestricted())
  {
   MessageDialog error=new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), d.getViewerContext().getFrame(), null);
   error.configure();
   return;
  }
  // A format object is created here for every format, but the JSON branch creates a second one and
  // uses it as a MoleculeSerializer.
  BaseDocument document=f.createFormat();
  StringWriter sw=new StringWriter();
  // The writer is closed at the end of this block, which flushes its buffer into the StringWriter
  // before its text is read for the clipboard.
  try(BufferedWriter writer=new BufferedWriter(sw))
  {
   if(f==FileFormat.CWC_JS)
   {
    MoleculeSerializer serializer=(MoleculeSerializer) f.createFormat();
    writer.write(serializer.toJson(d.getRenderer().getSelectedMolecules(), d.getRenderer().getSelectedShapes()).toString());
   }
   else
   {
    ExportOptions options=new ExportOptions();
    document.write(writer, "Copy As...", d.getRenderer().getSelectedMolecules(), d.getRenderer().getSelectedShapes(), options, null);
   }
  }
  catch(InvalidInputException|FormatException|IOException|ParseException|JsonException e)
  {
   // On a failure nothing is placed on the clipboard and the user is told.
   e.printStackTrace();
   new MessageDialog(MessageType.ERROR, new DialogMessage("Copy As", "The selection could not be copied in this format."), d.getViewerContext().getFrame(), null).configure();
   return;
  }
  // The clipboard receives the serialized text, the format, and the selected atoms and bonds.
  SystemClipboard.getInstance().copyDocumentOptions(d,sw.toString(),f, d.getRenderer().getSelectedAtoms(), d.getRenderer().getSelectedBonds());
  // The paste handler is refreshed after the clipboard changes, so its state matches the new
  // content.
  d.getPasteHandler().updateState();
 }
 @Override
 public final KeyStroke getKeyStroke()
 {
  // Only SMILES has a shortcut: the platform shortcut modifier plus Alt plus C.
  if(f==FileFormat.SMILES)return KeyStroke.getKeyStroke(KeyEvent.VK_C,shortcutMask+InputEvent.ALT_DOWN_MASK);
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
