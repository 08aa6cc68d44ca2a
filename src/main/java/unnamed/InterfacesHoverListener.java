/*
 * Shows a tip about context menus when the pointer enters an item of an InterfacesMenu while there
 * is nothing selected to act on. Only mouseEntered reacts, and it reads the menu's contexts on
 * every entry, so it always sees the selection current at that moment.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class InterfacesHoverListener implements MouseListener {

    // instance variables
    private InterfacesMenu menu;

    InterfacesHoverListener(final InterfacesMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void mouseClicked(MouseEvent me) {
        // do nothing
    }

    @Override
    public final void mousePressed(MouseEvent me) {
        // do nothing
    }

    @Override
    public final void mouseReleased(MouseEvent me) {
        // do nothing
    }

    @Override
    public final void mouseEntered(MouseEvent me) {
        // determine if there is a selection to act on
        boolean image = false;
        // Only the first non-null context is checked. When all three are null the flag stays false
        // and the tip is shown if it is enabled.
        if (menu.workspace != null) {
            image = menu.workspace.getSelection().hasMolecules();
        } else if (menu.sceneContext != null) {
            image = menu.sceneContext.getSceneSelection().hasSelection();
        } else if (menu.scribbleContext != null) {
            image = !menu.scribbleContext.getInterpretation().getCurves().isEmpty();
        }
        // display dialog
        if (!image && TipSettings.contextMenuTip.value) {
            new AboutContextMenusDialog(menu.getFrame());
        }
    }

    @Override
    public final void mouseExited(MouseEvent me) {
        // do nothing
    }
}
