/*
 * Parent menu for enhanced stereochemistry. It holds auto-numbered ABSOLUTE, OR and AND entries,
 * then a separator, then OR and AND entries that prompt for a group number. When it is configured
 * for a menu position, it clears every entry's selection and ticks the first entry whose mode
 * matches the tool handler's secondary atom. If no atom is held there, it changes nothing.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class EnhancedStereochemistryMenuAction extends MenuAction {

    public EnhancedStereochemistryMenuAction(Workspace document) {
        super(document, "Enhanced Stereochemistry");
        this.addItem(new EnhancedStereoItemAction(document, StereoGroupType.ABSOLUTE, true));
        this.addItem(new EnhancedStereoItemAction(document, StereoGroupType.OR, true));
        this.addItem(new EnhancedStereoItemAction(document, StereoGroupType.AND, true));
        this.addSeparator();
        this.addItem(new EnhancedStereoItemAction(document, StereoGroupType.OR, false));
        this.addItem(new EnhancedStereoItemAction(document, StereoGroupType.AND, false));
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final void configure(JMenuItem menuItem) {
    }

    @Override
    public final void configure(JMenuItem menuItem, int index) {
        if (this.workspace.getDocument().getToolHandler().secondary == null) {
            return;
        }
        if (!(this.workspace.getDocument().getToolHandler().secondary instanceof DrawableAtom)) {
            return;
        }
        Atom atom = (DrawableAtom) this.workspace.getDocument().getToolHandler().secondary;
        for (MenuAction item : this.children) {
            if (item instanceof SeparatorAction) continue;
            // The item at index 1 of each child's menu items is the one that gets toggled; all of
            // them are cleared before one is set.
            item.getMenuItems()[1].setSelected(false);
        }
        // Select the item matching the atom's current stereo mode
        for (MenuAction item : this.children) {
            // Only the first match is ticked, so for OR or AND the auto-numbered entry, added
            // earlier, wins over the prompted one.
            if (item instanceof SeparatorAction || ((EnhancedStereoItemAction) item).getMode() != atom.getStereoMode()) continue;
            item.getMenuItems()[1].setSelected(true);
            return;
        }
    }

    /**
     * Empty: the menu does nothing itself, and its child entries do the work.
     */
    @Override
    public final void execute() {
    }
}
