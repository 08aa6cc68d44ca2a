/*
 * Read Content button action that reparses the pad's text; parseText skips the run when the text
 * matches the last parse.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadContentListener implements ActionListener
{
   private LineNotationPanel pad;

   ReadContentListener(final LineNotationPanel p)
   {
      pad = p;
   }

   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      pad.parseText();
   }
}
