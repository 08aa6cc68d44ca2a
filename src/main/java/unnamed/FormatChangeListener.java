/*
 * Re-serializes the pad's current structure into the newly chosen format, but only while the pad
 * is expanded, which parseText and buildContents bring about.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormatChangeListener implements ActionListener
{
   private LineNotationPanel pad;

   FormatChangeListener(final LineNotationPanel p)
   {
      pad = p;
   }

   @Override
   public final void actionPerformed(final ActionEvent e)
   {
      if (pad.expanded)
      {
         pad.writeContent();
      }
   }
}
