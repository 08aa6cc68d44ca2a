/*
 * Copies a generated line-notation string to the clipboard when the license is unrestricted, and
 * otherwise shows the trial-restriction warning instead. The copy passes the owner's format
 * together with the renderer's reactions and selected atoms as they are at click time.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyNotationListener implements ActionListener
{
   private LineNotationAction owner;
   private String text;

   CopyNotationListener(LineNotationAction owner, String text)
   {
      this.owner = owner;
      this.text = text;
   }

   @Override
   public final void actionPerformed(ActionEvent e)
   {
      if (!LicenseType.current().isUnrestricted())
      {
         MessageDialog dialog1 = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), this.owner.workspace.getViewerContext().getFrame(), null);
         dialog1.configure();
      } else
      {
         SystemClipboard clipboard = SystemClipboard.getInstance();
         clipboard.copyDocumentOptions(this.owner.workspace, this.text, this.owner.format, this.owner.workspace.getRenderer().getReactions(), this.owner.workspace.getRenderer().getSelectedAtoms());
      }

   }
}
