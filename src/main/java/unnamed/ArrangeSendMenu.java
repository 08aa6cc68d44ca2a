/*
 * Builds the Arrange submenu for document items: four ArrangeSendAction children, a separator,
 * then a PlaceAction kept in a field. configure(item) ignores its argument and refreshes the
 * PlaceAction's menu item at index 1, whose text depends on the current tool object. The submenu's
 * other overrides do nothing.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ArrangeSendMenu extends MenuAction {
    /**
     * Kept so that configure can reach the place action's menu item.
     */
    private final PlaceAction placeItem;

    public ArrangeSendMenu(Workspace workspace) {
        super(workspace, "Arrange");
        addAction(new ArrangeSendAction(workspace, ArrangeOrder.FORWARD));
        addAction(new ArrangeSendAction(workspace, ArrangeOrder.BACKWARD));
        addSeparator();
        addAction(new ArrangeSendAction(workspace, ArrangeOrder.TO_TOP));
        addAction(new ArrangeSendAction(workspace, ArrangeOrder.TO_BOTTOM));
        addSeparator();
        addAction(placeItem = new PlaceAction(workspace));
    }

    @Override
    public final void execute() {
    }

    @Override
    public final void configure(JMenuItem item) {
        placeItem.configure(placeItem.getMenuItems()[1]);
    }

    @Override
    public final void configure(JMenuItem item, int mask) {
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }
}
