package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A utility listener which resets the current tool and refreshes the
 * workspace.
 */
final class ReloadListener implements ActionListener {

   private Workspace workspace;

   ReloadListener(final Workspace workspace) {
      this.workspace = workspace;
   }

   @Override
   public final void actionPerformed(final ActionEvent e) {
      // The tool is reset before the view so the redraw picks up changed settings.
      workspace.resetTool();
      workspace.reset();
   }
}
