/*
 * Saves the whole document view as an SVG file at a location chosen by the user, asking before an
 * existing file is overwritten. It uses the same bounds, margin and scaling as the PDF save. The
 * view is painted into a Batik SVG graphics context, given a viewBox, and streamed as UTF-8 text.
 * A write error is printed and reported in a dialog.
 */
package unnamed;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.apache.batik.dom.GenericDOMImplementation;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Element;

public final class SaveSvgAction extends MenuAction
{
 public SaveSvgAction(Workspace d)
 {
  super(d,"Save View as SVG...");
 }
 @Override
 public final void execute()
 {
JFileChooser chooser=new JFileChooser();
  chooser.setDialogTitle("Select save location for SVG");
	 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	int result=chooser.showSaveDialog(d.getViewerContext().getFrame());
	if(result==JFileChooser.APPROVE_OPTION)
	{
	 Path location=chooser.getSelectedFile().toPath();
	 // Any extension is swapped for .svg, so view.png becomes view.svg.
	 location=location.resolveSibling(FileUtils.stripExtension(location.getFileName().toString())+".svg");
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
	  Rectangle2D bounds=BoundsUtil.collectBounds(d.getDocument().getPages(), d.getDocument().getTexts(), d.getDocument().getAnnotations(), true);
	  Rectangle rect;
	  // Null bounds give a zero-size canvas.
	  if(bounds==null)rect=new Rectangle(0,0,0,0);
	  else
	  {
	   // A 20-unit margin on each side, scaled: bounds 0 to 50 by 0 to 10 at scale 1 give a rect
	   // at (-20, -20), 90 by 50.
	   rect=new Rectangle((int) Math.round((bounds.getMinX()-20.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getMinY()-20.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getWidth()+40.0)*Preferences.scaleRender.value), (int) Math.round((bounds.getHeight()+40.0)*Preferences.scaleRender.value));
	  }
	  DOMImplementation domImpl=GenericDOMImplementation.getDOMImplementation();
	  org.w3c.dom.Document document=domImpl.createDocument("http://www.w3.org/2000/svg", "svg", null);
	  org.apache.batik.svggen.SVGGeneratorContext context=org.apache.batik.svggen.SVGGeneratorContext.createDefault(document);
	  // The SVG comment carries the application's version and build number.
	  context.setComment("Generated in "+AppInfo.info.getVersion()+" "+AppInfo.info.getBuildNumber());
	  // The true flag makes Batik draw text as shapes, so the file does not depend on installed
	  // fonts.
	  org.apache.batik.svggen.SVGGraphics2D g2d=new org.apache.batik.svggen.SVGGraphics2D(context, true);
	  g2d.setSVGCanvasSize(rect.getSize());
	  // Shifts drawing so the rect's top-left corner becomes the SVG origin.
	  g2d.translate(-rect.getMinX(),-rect.getMinY());
	  d.getMenus().paint(g2d,null);
	  Element root=g2d.getRoot();
	  // The viewBox uses the rect's double sizes, for example "0 0 90.0 50.0".
	  root.setAttributeNS(null, "viewBox", String.valueOf("0 0 "+rect.getWidth()+" "+rect.getHeight()));
	  // Text is written as UTF-8 regardless of the platform's default charset.
	  try(BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(location),"UTF-8")))
	  {
	   g2d.stream(root, writer, true, false);
	  }
	  catch(IOException e)
	  {
	   e.printStackTrace();
	   new MessageDialog(MessageType.ERROR, new IoErrorMessage(e), d.getViewerContext().getFrame(), null).configure();
	  }
	  // The graphics are disposed after the write, whether it succeeded or failed.
	  g2d.dispose();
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
