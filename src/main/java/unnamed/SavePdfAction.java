/*
 * Saves the whole document view as a PDF file at a location chosen by the user, asking before an
 * existing file is overwritten. The page is sized to the bounds of pages, texts and annotations
 * plus a margin, scaled by the render scale preference. The view is then painted into the PDF's
 * graphics. On a write error a file this save opened is deleted and an error dialog is shown.
 */
package unnamed;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class SavePdfAction extends MenuAction
{
 public SavePdfAction(Workspace d)
 {
  super(d,"Save View as PDF...");
 }
 @Override
 public final void execute()
 {
JFileChooser chooser=new JFileChooser();
  chooser.setDialogTitle("Select save location for PDF");
	 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	int result=chooser.showSaveDialog(d.getViewerContext().getFrame());
	if(result==JFileChooser.APPROVE_OPTION)
	{
	 Path location=chooser.getSelectedFile().toPath();
	 // Any extension is swapped for .pdf, so picture.png is saved as picture.pdf.
	 location=location.resolveSibling(FileUtils.stripExtension(location.getFileName().toString())+".pdf");
	 boolean save=true;
	 // An existing file is kept unless the user answers YES.
	 if(Files.exists(location))
	 {
	  MessageDialog dialog=new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Already Exists", location.getFileName().toString()+" already exists, would you like to overwrite it?"), d.getViewerContext().getFrame(), null);
	  dialog.configure();
	  if(dialog.getResultCode()!=DialogOption.YES)
	  {
	   save=false;
	  }
	 }
	 if(save)
	 {
	  // Null bounds, when there is nothing to collect, give a zero-size page.
	  Rectangle2D bounds=BoundsUtil.collectBounds(d.getDocument().getPages(), d.getDocument().getTexts(), d.getDocument().getAnnotations(), true);
	  Rectangle rect;
	  if(bounds==null)rect=new Rectangle(0,0,0,0);
	  else
	  {
	   // A 20-unit margin on every side, then scaling. For bounds x 100 to 300, y 50 to 150 and
	   // scale 2, the rect is at (160, 60) with size 480 by 280.
	   rect=new Rectangle((int) Math.round((bounds.getMinX()-20.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getMinY()-20.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getWidth()+40.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getHeight()+40.0)*Preferences.scaleRender.value));
	  }
	  // The page size is the scaled rect size, truncated to whole units.
	  Document document=new Document(new com.lowagie.text.Rectangle((int) rect.getWidth(), (int) rect.getHeight()));
	  // Only a file this save opened is deleted on failure; one that could not be opened is left.
	  boolean opened=false;
	  try(OutputStream stream=Files.newOutputStream(location); BufferedOutputStream buffer=new BufferedOutputStream(stream);)
	  {
	   // Set only after both streams exist, so a failure to open the file never deletes a file
	   // that was already there.
	   opened=true;
	   PdfWriter writer=PdfWriter.getInstance(document, buffer);
	   document.open();
	   PdfContentByte cb=writer.getDirectContent();
		// The graphics cover exactly the page size.
		Graphics2D g2d=cb.createGraphicsShapes((float) rect.getWidth(), (float) rect.getHeight());
		// Shifts drawing so the rect's top-left corner lands at the page origin.
		g2d.translate(-rect.getMinX(), -rect.getMinY());
		d.getMenus().paint(g2d, null);
		g2d.dispose();
		// The document is closed inside the try block, before the streams close, so the PDF is
		// complete when the file is flushed.
		document.close();
	  }
	  catch(DocumentException | IOException e)
	  {
	   if(opened)
	   {
	    try
	    {
	     // The partial file is removed, and a failure to delete it is attached to the original
	     // error instead of replacing it.
	     Files.deleteIfExists(location);
	    }
	    catch(IOException deleteError)
	    {
	     e.addSuppressed(deleteError);
	    }
	   }
	   e.printStackTrace();
	   // The user sees the original error, after the stack trace is printed.
	   new MessageDialog(MessageType.ERROR, new IoErrorMessage(e), d.getViewerContext().getFrame(), null).configure();
	  }
	 }
	}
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
