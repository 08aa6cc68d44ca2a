/*
 * Radio menu item that picks one of four grid spacings, each stored as a ViewWorkspaceLayout
 * boolean. All instances share a static ButtonGroup that also holds a JRadioButtonMenuItem that
 * never goes into a menu. execute turns the other three settings off and toggles its own, so at
 * most one spacing is on. Selecting the hidden item lets the user turn the current spacing off and
 * leave no visible item selected.
 */
package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

public final class GridSpacingAction extends MenuAction {

	/**
	 * This item is only added to the group and not to any menu, so the group can hold a selection
	 * that none of the four grid items shows.
	 */
	private static final JRadioButtonMenuItem gridRadioItem = new JRadioButtonMenuItem();
    private static final ButtonGroup gridGroup = new ButtonGroup();
    static {
    	gridGroup.add(gridRadioItem);
	}

    /**
     * Lists the four settings treated as mutually exclusive. A spacing missing from this array
     * would not be switched off when another spacing is chosen.
     */
    private static final BooleanSetting[] gridOptions = new BooleanSetting[] { ViewWorkspaceLayout.inchGuidelines, ViewWorkspaceLayout.halfPageGuidelines, ViewWorkspaceLayout.quarterPageGuidelines, ViewWorkspaceLayout.cmGuidelines };
    private final BooleanSetting gridOption;

    public GridSpacingAction(final Workspace workspace, final BooleanSetting option) {
        super(workspace, "", true);
        this.gridOption = option;
        // the menu item joins the group when it is built, and setSelected(false) clears the group
        this.buttonGroup = gridGroup;
    }


    @Override
    public final void execute() {
        // selecting the hidden item clears the group when this option is being switched off
        if (this.gridOption.value) {
            // Example: with inch on, clicking Every Inch selects the hidden item, which deselects
            // the inch item, and the toggle below then turns inch off. When the option is off,
            // this step is skipped and the group keeps the clicked item selected.
            gridRadioItem.setSelected(true);
        }
        // turn off all other choices
        for (BooleanSetting b : gridOptions) {
            // This compares by identity, so only the setting instance owned by this item is
            // spared.
            if (b != gridOption) {
                b.value = false;
            }
        }
        // The toggle runs after the others are cleared. Switching from inch to centimeter
        // therefore leaves only cmGuidelines true.
        this.gridOption.toggle();
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item) {
        final StringBuilder builder = new StringBuilder("Every ");
        // The label is chosen by instance identity. A setting that is not one of the four gives
        // "Every ?".
        if (gridOption == ViewWorkspaceLayout.inchGuidelines) {
            builder.append("Inch");
        }
        else if (gridOption == ViewWorkspaceLayout.halfPageGuidelines) {
            builder.append("Half-Inch");
        }
        else if (gridOption == ViewWorkspaceLayout.quarterPageGuidelines) {
            builder.append("Quarter-Inch");
        }
        else if (gridOption == ViewWorkspaceLayout.cmGuidelines) {
            builder.append("Centimeter");
        }
        else {
            builder.append('?');
        }
        item.setText(builder.toString());
    }

    @Override
    public final void configure(final JMenuItem item, final int modifiers) {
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
