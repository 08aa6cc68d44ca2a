/*
 * Writes CDS style files from CDXML files, taking either a single file or every direct entry of a
 * chosen folder. Each CDXML file is first opened in the viewer. The first line of the template
 * with the same base name under materials/chemicalDocumentSettings is then copied as a header.
 * After that the styles XML built from the shared default render options is added, with font
 * substitutes for four common families. Failures are printed and the remaining files are still
 * attempted.
 */
package unnamed;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class GenerateCdsAction extends MenuAction
{
 public GenerateCdsAction(Workspace d)
 {
  super(d,"Generate CDS Files");
 }
 @Override
 public final void execute()
 {
JFileChooser chooser=new JFileChooser();
  chooser.setDialogTitle("Select CDXML File or Containing Folder");
	 chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	int result=chooser.showOpenDialog(d.getViewerContext().getFrame());
	if(result==JFileChooser.APPROVE_OPTION)
	{
	 Path target=chooser.getSelectedFile().toPath();
	 // A path that does not exist is ignored without any message.
	 if(Files.exists(target))
	 {
	  if(Files.isDirectory(target))
	  {
	   // Only the folder's direct entries are visited; subfolders are passed on too but fail the
	   // extension check.
	   try(DirectoryStream<Path> stream=Files.newDirectoryStream(target))
	   {
	    for(Path entry:stream)
	    {
	     generateCdsFiles(entry);
	    }
	   }
	   catch(IOException e)
	   {
	    // A listing error stops the loop, but CDS files already written stay in place.
	    e.printStackTrace();
	   }
	  }
	  else generateCdsFiles(target);
	 }
	}
 }
 /**
  * Opens the given CDXML file and writes a CDS file beside it from the current render options.
  * 
  * @param target the CDXML file
  */
 private void generateCdsFiles(Path target)
 {
  String name=target.getFileName().toString();
	 // Entries without the cdxml extension, including folders, are skipped.
	 if("cdxml".equals(FileUtils.getExtension(name)))
	 {
	  // The CDXML file is opened in the viewer first, before the render options are read to write
	  // its settings.
	  d.getViewerContext().getActions().getFileMenu().getOpenFileAction().open(target, false, true);
	  String newName=FileUtils.stripExtension(name)+".cds";
	  // Output sits beside the input, so a/Style.cdxml writes a/Style.cds, and the template looked
	  // up is materials/chemicalDocumentSettings/Style.cds.
	  Path output=target.resolveSibling(FileUtils.stripExtension(name)+".cds");	   
	  
	  // The template path is relative, so it resolves against the working directory; resources
	  // open in order, so a missing template fails before the output file is created.
	  try(BufferedReader reader=Files.newBufferedReader(Paths.get("materials/chemicalDocumentSettings/"+newName));BufferedWriter writer=Files.newBufferedWriter(output);)
	  {
	 	  // write header
	   writer.write(reader.readLine()+"\n");
	   // Slot 0 is always the display font; slots 1 and 2 are filled only for Times, Times New
	   // Roman, Helvetica and Arial, otherwise they stay null.
	   Font[] substitutes=new Font[3];
	   substitutes[0] = DefaultRenderOptions.instance.displayFont.value;
	   if("Times".equals(DefaultRenderOptions.instance.displayFont.value.getFamily()))
	   {
	    // Substitutes are always plain and keep the display size, so a 12-point Times display font
	    // adds Times New Roman 12 and Serif 12.
	    substitutes[1] = new Font("Times New Roman", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
	    substitutes[2] = new Font("Serif", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
	   }
	   else if("Times New Roman".equals(DefaultRenderOptions.instance.displayFont.value.getFamily()))
	   {
		substitutes[1] = new Font("Times", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
   	    substitutes[2] = new Font("Serif", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
	   }
	   else if("Helvetica".equals(DefaultRenderOptions.instance.displayFont.value.getFamily()))
	   {
		// Helvetica maps to Arial and then SansSerif, and Arial below maps back to Helvetica, so
		// each family lists the other first.
		substitutes[1] = new Font("Arial", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
		substitutes[2] = new Font("SansSerif", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
	   }
	   else if("Arial".equals(DefaultRenderOptions.instance.displayFont.value.getFamily()))
	   {
		substitutes[1] = new Font("Helvetica", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
		substitutes[2] = new Font("SansSerif", Font.PLAIN, DefaultRenderOptions.instance.displayFont.value.getSize());
	   }
	   // ACS Document 1996 uses a fixed arrow size
	   if(name.contains("ACSDocument1996"))DefaultRenderOptions.instance.arrowSize.value=8.0f;	 
	   // The styles XML follows the copied header line and is built with null as its second
	   // argument.
	   writer.write(StyleIo.buildStylesXml(DefaultRenderOptions.instance, null, substitutes));
	  }
	  catch (IOException e)
	  {
	   // The error is only printed, so the caller goes on to the next entry.
	   e.printStackTrace();
	  }
	 }
	}
 @Override
 public final void configure(JMenuItem i)
 {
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
 public final void configure(JMenuItem menuItem, int x)
 {
 }
}
