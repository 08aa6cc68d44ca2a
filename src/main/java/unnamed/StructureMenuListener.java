package unnamed;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * A menu listener which shows a tip dialog when the menu is opened while the
 * document has no content.
 */
final class StructureMenuListener implements MenuListener {

   private Workspace workspace;

   StructureMenuListener(final Workspace workspace) {
      this.workspace = workspace;
   }

   @Override
   public final void menuSelected(final MenuEvent e) {
      // only when the tip is enabled and nothing is drawn yet
      if (!TipSettings.contextMenuTip.value || workspace.getRenderer().hasSelection()) {
         return;
      }

      // The dialog is created for its side effect and not kept.
      new AboutContextMenusDialog(workspace);

   }

   @Override
   public final void menuDeselected(final MenuEvent e) {

   }

   @Override
   public final void menuCanceled(final MenuEvent e) {

   }

}
