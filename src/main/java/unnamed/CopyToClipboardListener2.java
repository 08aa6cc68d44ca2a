/*
 * Copy button action. Without an unrestricted license it shows a trial restriction warning over
 * the workspace's owner window. Otherwise it hands the pad's current text, the selected format and
 * the node and edge lists to the system clipboard helper.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CopyToClipboardListener2 implements ActionListener
{
   private Workspace app;

   private LineNotationPanel pad;

   CopyToClipboardListener2(final LineNotationPanel p, final Workspace app)
   {
      pad = p;
      this.app = app;
   }

   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      final MessageDialog msgDialog;

      if (!LicenseType.current().isUnrestricted())
      {
         (msgDialog = new MessageDialog(MessageType.WARNING, new TrialRestrictionDialog(), app
            .getViewerContext().getOwnerWindow(), null)).configure();
      }
      else
      {
         SystemClipboard.getInstance().copyDocumentOptions(app, pad.textArea.getText(),
            (FileFormat) pad.formatCombo.getSelectedItem(), pad.nodes, pad.edges);
      }
   }
}
