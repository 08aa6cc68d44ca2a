/*
 * Action for the pad's Add to Document button, forwarding each press to addToDocument, which
 * pastes content only when the pad has items.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddToDocumentListener implements ActionListener
{
   private LineNotationPanel pad;

   AddToDocumentListener(final LineNotationPanel p)
   {
      pad = p;
   }

   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      pad.addToDocument();
   }
}
