/*
 * Copies the text description dialog's content to the clipboard, or shows the trial-restriction
 * warning under a restricted license.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;

final class CopyToClipboardListener3 implements ActionListener
{
   private TextDescriptionAction owner;
   private JEditorPane area;

   CopyToClipboardListener3(TextDescriptionAction owner, JEditorPane area)
   {
      this.owner = owner;
      this.area = area;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      if (!LicenseType.current().isUnrestricted())
      {
         MessageDialog dialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.owner.workspace.getViewerContext().getFrame(), null);
         dialog.configure();
      } else
      {
         SystemClipboard clipboard = SystemClipboard.getInstance();
         // The text is read when the button is clicked, so it matches the detail level currently
         // shown; the same string fills all three text arguments.
         String text = this.area.getText();
         clipboard.copyDocumentText(this.owner.workspace, text, text, text);
      }
   }
}
