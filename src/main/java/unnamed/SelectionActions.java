package unnamed;

import java.util.ArrayList;

/**
 * The menu actions that work on the selection (cut, copy, delete, the items that read the selection
 * and the interfaces that take the selected molecules) and the bar buttons that run them, enabled
 * together when something is selected and disabled when nothing is.
 */
public final class SelectionActions {

    /**
     * May hold null entries; setEnabled skips them.
     */
    private final ArrayList<MenuAction> actions = new ArrayList<MenuAction>();
    /** Content bar Cut and Copy, chemistry bar SciFinder-n, Google Patents and PubChem (built disabled). */
    private final ArrayList<AbstractIconButton> buttons = new ArrayList<AbstractIconButton>();

    /**
     * Needs a current workspace, because the buttons come from Workspace.getCurrent() whatever the
     * menu bar is. A null menu bar, or one without an edit menu, adds no menu actions.
     */
    public SelectionActions(MenuBar menuBar) {
        if (menuBar != null && menuBar.getEditMenu() != null) {
            actions.add(menuBar.getEditMenu().getCutAction());
            actions.add(menuBar.getEditMenu().getCopyAction());
            actions.add(menuBar.getEditMenu().getDeleteAction());
            // The items that read the selected atoms, bonds or molecules (the Structure menu's tip
            // tells that its items are greyed out until the content is selected)
            actions.add(menuBar.getStructureMenu().getAddAttributeAction());
            // Both flipBondAction fields are added, so the item is greyed out in both menus.
            actions.add(menuBar.getStructureMenu().flipBondAction);
            actions.add(menuBar.getContentMenu().flipBondAction);
            // The Descriptors menu is added as a whole and is enabled and disabled with the rest.
            actions.add(menuBar.getDescriptorsMenu());
            actions.add(menuBar.getSpectrumMenu().generateMenu);
        }
        // The interfaces that send or post the selected molecules; a workspace builds them disabled.
        if (menuBar != null && menuBar.getFileMenu() != null && menuBar.getFileMenu().getInterfacesMenu().getSceneGroup() != null) {
            // Only the scene group is checked above; the other groups and menus are expected to
            // exist with it.
            final InterfacesMenu interfaces = menuBar.getFileMenu().getInterfacesMenu();
            actions.add(interfaces.getSceneGroup().getViewItem());
            actions.add(interfaces.getSceneGroup().getBindItem());
            actions.add(interfaces.getDocumentGroup().getExactItem());
            actions.add(interfaces.getDocumentGroup().getSubstructureItem());
            actions.add(interfaces.getHierarchyGroup().getExactItem());
            actions.add(interfaces.getHierarchyGroup().getSubstructureItem());
            actions.add(interfaces.getHierarchyGroup().getSimilarityItem());
            actions.add(interfaces.getMoleculeGroup().getExactItem());
            actions.add(interfaces.getMoleculeGroup().getSubstructureItem());
            actions.add(interfaces.getMoleculeGroup().getFlexItem());
            actions.add(interfaces.getMoleculeGroup().getSimilarityItem());
            actions.add(interfaces.getLabArchivesMenu().getPostContentItem());
            actions.add(interfaces.getPrecisionFdaMenu().getUniiSearchItem());
            actions.add(interfaces.getPubChemMenu().getIdentitySearchItem());
            actions.add(interfaces.getPubChemMenu().getSimilarityItem());
            actions.add(interfaces.getPubChemMenu().getSubstructureItem());
            actions.add(interfaces.getPubChemMenu().getSuperstructureItem());
            actions.add(interfaces.getPubChemMenu().getSimilarity3DItem());
            actions.add(interfaces.getSciFinderMenu().getReactionsItem());
            actions.add(interfaces.getSciFinderMenu().getReferencesItem());
            actions.add(interfaces.getSciFinderMenu().getSubstancesItem());
            actions.add(interfaces.getSciFinderMenu().getSuppliersItem());
        }
        // Only the content options are checked; the chemistry options are expected to be built
        // with them. Without the content bar, setEnabled reaches the menu actions only.
        final ToolBarBuilder bars = Workspace.getCurrent().getSceneManager();
        if (bars.getContentOptions() != null) {
            buttons.add(bars.getContentOptions().getLineTool());
            buttons.add(bars.getContentOptions().getPointTool());
            buttons.add(bars.getChemistryOptions().getUndoTool());
            buttons.add(bars.getChemistryOptions().getRedoTool());
            buttons.add(bars.getChemistryOptions().getClearTool());
        }
    }

    /**
     * Turns every collected action and button on or off together.
     */
    public final void setEnabled(boolean enabled) {
        for (MenuAction action : actions) {
            if (action != null) {
                action.setEnabled(enabled);
            }
        }
        for (AbstractIconButton button : buttons) {
            button.setEnabled(enabled);
        }
    }
}
