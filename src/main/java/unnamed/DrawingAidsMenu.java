/*
 * Builds the Drawing Aids menu with one submenu each for atoms, bonds, rings, molecules and
 * background, plus a grid submenu nested inside background. Each item is tied to a
 * ViewWorkspaceLayout boolean setting. The items are kept in fields so that syncToggles can copy
 * the twelve setting values onto their selected state. clearAll sets those same twelve settings to
 * false and then calls syncToggles so the menu matches. The four grid items are GridSpacingAction
 * radio items; the other eight are MenuActionWithKey toggles.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class DrawingAidsMenu extends MenuAction {

    /**
     * These are fields rather than locals because syncToggles must reach them after the
     * constructor finishes.
     */
    private final MenuActionWithKey atomOrthoGuides, atomCircleGuides, bondParallelGuides, ringColorToggle, moleculeBoundsToggle,
            moleculeOrthoGuides, crosshairToggle, marginGuidesToggle;
    /**
     * There is one radio item per grid spacing, and syncToggles updates each one separately.
     */
    private final GridSpacingAction
                    // Grid
                    gridInchItem, gridHalfInchItem, gridQuarterInchItem, gridCentimeterItem;

    public DrawingAidsMenu(final Workspace workspace) {
        super(workspace, "Drawing Aids");
        // Drawing Aids
            // Atoms
            final SubMenuAction atomMenu = new SubMenuAction(workspace, "Atoms");
            // Each MenuActionWithKey pairs its label with the setting that syncToggles later reads
            // for that item's selected state.
            atomMenu.add(atomOrthoGuides = new MenuActionWithKey(workspace, "Show Orthogonal Guidelines", ViewWorkspaceLayout.perpendicularAtomGuidelines));
            atomMenu.add(atomCircleGuides = new MenuActionWithKey(workspace, "Show Circular Guidelines", ViewWorkspaceLayout.circularAtomGuidelines));
        add(atomMenu);
            // Bonds
            final SubMenuAction bondMenu = new SubMenuAction(workspace, "Bonds");
            bondMenu.add(bondParallelGuides = new MenuActionWithKey(workspace, "Show Parallel Guidelines", ViewWorkspaceLayout.bondGuidelines));
        add(bondMenu);
            // Rings
            final SubMenuAction ringMenu = new SubMenuAction(workspace, "Rings");
            ringMenu.add(ringColorToggle = new MenuActionWithKey(workspace, "Color in Rings", ViewWorkspaceLayout.filledRings));
        add(ringMenu);
            // Molecules
            final SubMenuAction moleculeMenu = new SubMenuAction(workspace, "Molecules");
            moleculeMenu.add(moleculeBoundsToggle = new MenuActionWithKey(workspace, "Show Bounds", ViewWorkspaceLayout.moleculeBounds));
            moleculeMenu.add(moleculeOrthoGuides = new MenuActionWithKey(workspace, "Show Orthogonal Guidelines", ViewWorkspaceLayout.moleculePerpendicularGuides));
        add(moleculeMenu);
            // Background
            final SubMenuAction backgroundMenu = new SubMenuAction(workspace, "Background");
            // The crosshair and margin items pass an extra null argument, which selects a
            // different MenuActionWithKey constructor from the other toggles.
            backgroundMenu.add(crosshairToggle = new MenuActionWithKey(workspace, "Show Crosshair", ViewWorkspaceLayout.crosshairs, null));
            final SubMenuAction gridMenu = new SubMenuAction(workspace, "Grid");
            // All four GridSpacingAction items join the static group in GridSpacingAction, so at
            // most one grid spacing shows as selected.
            gridMenu.add(gridInchItem = new GridSpacingAction(workspace, ViewWorkspaceLayout.inchGuidelines));
            gridMenu.add(gridHalfInchItem = new GridSpacingAction(workspace, ViewWorkspaceLayout.halfPageGuidelines));
            gridMenu.add(gridQuarterInchItem = new GridSpacingAction(workspace, ViewWorkspaceLayout.quarterPageGuidelines));
            gridMenu.add(gridCentimeterItem = new GridSpacingAction(workspace, ViewWorkspaceLayout.cmGuidelines));
            // The grid submenu is added before the margin item, so it appears above it in the
            // Background submenu.
            backgroundMenu.add(gridMenu);
            backgroundMenu.add(marginGuidesToggle = new MenuActionWithKey(workspace, "Show Margin Guidelines", ViewWorkspaceLayout.marginGuidelines, null));
        add(backgroundMenu);
        addSeparator();
        // The switch-off item sits after the separator, apart from the individual aids.
        add(new SwitchOffDrawingAidsAction(workspace));
    }

    /**
     * The settings are written directly, with no undo entry. They must be cleared before
     * syncToggles runs so that it reads the new false values.
     */
    public final void clearAll() {
        ViewWorkspaceLayout.perpendicularAtomGuidelines.value = false;
        ViewWorkspaceLayout.circularAtomGuidelines.value = false;
        ViewWorkspaceLayout.bondGuidelines.value = false;
        ViewWorkspaceLayout.filledRings.value = false;
        ViewWorkspaceLayout.moleculeBounds.value = false;
        ViewWorkspaceLayout.moleculePerpendicularGuides.value = false;
        ViewWorkspaceLayout.inchGuidelines.value = false;
        ViewWorkspaceLayout.halfPageGuidelines.value = false;
        ViewWorkspaceLayout.quarterPageGuidelines.value = false;
        ViewWorkspaceLayout.cmGuidelines.value = false;
        ViewWorkspaceLayout.marginGuidelines.value = false;
        ViewWorkspaceLayout.crosshairs.value = false;
        // Without this call, the menu check marks would keep showing the old values.
        this.syncToggles();
    }

    /**
     * Copies values one way, from the settings onto the menu items, and never changes a setting.
     */
    public final void syncToggles() {
        atomOrthoGuides.setSelected(ViewWorkspaceLayout.perpendicularAtomGuidelines.value);
        atomCircleGuides.setSelected(ViewWorkspaceLayout.circularAtomGuidelines.value);
        bondParallelGuides.setSelected(ViewWorkspaceLayout.bondGuidelines.value);
        ringColorToggle.setSelected(ViewWorkspaceLayout.filledRings.value);
        moleculeBoundsToggle.setSelected(ViewWorkspaceLayout.moleculeBounds.value);
        moleculeOrthoGuides.setSelected(ViewWorkspaceLayout.moleculePerpendicularGuides.value);
        gridInchItem.setSelected(ViewWorkspaceLayout.inchGuidelines.value);
        gridHalfInchItem.setSelected(ViewWorkspaceLayout.halfPageGuidelines.value);
        gridQuarterInchItem.setSelected(ViewWorkspaceLayout.quarterPageGuidelines.value);
        gridCentimeterItem.setSelected(ViewWorkspaceLayout.cmGuidelines.value);
        marginGuidesToggle.setSelected(ViewWorkspaceLayout.marginGuidelines.value);
        crosshairToggle.setSelected(ViewWorkspaceLayout.crosshairs.value);
    }

    /**
     * Does nothing, because this action only holds submenus and the work is done by its child
     * items.
     */
    @Override
    public final void execute() {
    }

    @Override
    public final void configure(final JMenuItem item) {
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
