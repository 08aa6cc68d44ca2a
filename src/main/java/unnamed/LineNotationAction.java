/*
 * Serializes the renderer's molecules and reactions in one line-notation format and shows the
 * string in a dialog with a copy button. Writing goes through the format's document into a
 * StringWriter, and the finished string is handed to CopyNotationListener for the clipboard.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class LineNotationAction extends MenuAction
{
   final FileFormat format;

   public LineNotationAction(Workspace workspace, FileFormat format)
   {
      super(workspace, format.getDescriptor().getName());
      this.format = format;
   }

   @Override
   public final KeyStroke getKeyStroke()
   {
      return null;
   }

   @Override
   public final void configure(JMenuItem menuItem)
   {
   }

   @Override
   public final void configure(JMenuItem menuItem, int index)
   {
   }

   @Override
   public final String getIconName()
   {
      return null;
   }

   @Override
   public final void execute()
   {
      BaseDocument document = this.format.createDocument();
      StringWriter writer = new StringWriter();

      try (BufferedWriter stream = new BufferedWriter(writer);)
      {
         document.write(stream, "", this.workspace.getRenderer().getMolecules(), this.workspace.getRenderer().getReactions(), new ExportOptions(), null);
         JButton copyButton = new JButton("Copy to Clipboard");
         // Closing flushes the BufferedWriter; reading the StringWriter before this could miss
         // buffered text. The later automatic close by the try block does nothing more.
         stream.close();
         String string = writer.toString();
         copyButton.addActionListener(new CopyNotationListener(this, string));
         MessageDialog dialog = new MessageDialog(MessageType.ANSWER_TEXT_AREA, new DialogMessage("Generated " + this.format.getDescriptor().getName() + " String", "The " + this.format.getDescriptor().getName() + " string of the selected objects is:", string), this.workspace.getViewerContext().getFrame(), new JButton[] {copyButton});
         dialog.configure();
      } catch (IOException | ParseException | InvalidInputException | FormatException ex)
      {
         Exception e = ex;
         e.printStackTrace();
      }

   }
}
