/*
 * Builds the Interfaces menu as a container of submenus, each constructed with the same workspace
 * and registered through addItem. The menu itself runs nothing. Apart from construction, its only
 * behavior is configure(item, index): unless tips are disabled, it attaches an
 * InterfacesHoverListener to the first menu item of every child, so hovering while nothing is
 * selected can show a context-menu tip. The getters expose the child submenus, and five of them
 * return null when the context is null.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the Interfaces menu.
 */
public final class InterfacesMenu extends MenuAction {


    // instance variables
    private final GsrsMenu moleculeGroup;
    private final GooglePatentsMenu hierarchyGroup;
    private final PubChemMenu pubChemMenu;
    private final ChemDoodleMenu placeholderMenu;
    private final SciFinderMenu sciFinderMenu;
    private final LabArchivesMenu labArchivesMenu;
    private final PrecisionFdaMenu precisionFdaMenu;
    private final ChemDoodle3DMenu sceneGroup;
    private final ChemExperMenu documentGroup;

    /**
     * Constructs a new `InterfacesMenu` object.
     *
     * @param context the owning workspace
     */
    public InterfacesMenu(Workspace context) {
        super(context, "Interfaces");

        this.placeholderMenu = null;

        // The parameter is already typed Workspace, so each instanceof test here is false only for
        // a null context. In that case the group is skipped and its field is set to null.
        if (context instanceof Workspace) {
            this.sceneGroup = new ChemDoodle3DMenu(context);
            this.addItem(sceneGroup);
        } else {
            this.sceneGroup = null;
        }

        this.documentGroup = new ChemExperMenu(context);
        this.addItem(documentGroup);

        if (context instanceof Workspace) {
            this.hierarchyGroup = new GooglePatentsMenu(context);
            this.addItem(hierarchyGroup);
        } else {
            this.hierarchyGroup = null;
        }

        if (context instanceof Workspace) {
            this.moleculeGroup = new GsrsMenu(context);
            this.addItem(moleculeGroup);
        } else {
            this.moleculeGroup = null;
        }

        this.labArchivesMenu = new LabArchivesMenu(context);
        this.addItem(labArchivesMenu);

        this.precisionFdaMenu = new PrecisionFdaMenu(context);
        this.addItem(precisionFdaMenu);

        if (context instanceof Workspace) {
            this.pubChemMenu = new PubChemMenu(context);
            this.addItem(pubChemMenu);
        } else {
            this.pubChemMenu = null;
        }

        if (context instanceof Workspace) {
            this.sciFinderMenu = new SciFinderMenu(context);
            this.addItem(sciFinderMenu);
        } else {
            this.sciFinderMenu = null;
        }
    }

    @Override
    public final void execute() {
        // nothing to execute
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // Listeners are attached only on the call with index 0, and each such call adds another
        // listener to every child's first item.
        if (!PlatformFlags.tipsDisabled && index == 0) {
            for (MenuAction menu : this.children) {
                // Index 0 needs each child to have at least one menu item, otherwise the array
                // access throws. The listener keeps this menu so it can read its contexts on
                // hover.
                menu.getMenuItems()[0].addMouseListener(new InterfacesHoverListener(this));
            }
        }
    }

    @Override
    public final String getIconName() {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final ChemDoodle3DMenu getSceneGroup() {
        return sceneGroup;
    }

    public final ChemExperMenu getDocumentGroup() {
        return documentGroup;
    }

    public final GooglePatentsMenu getHierarchyGroup() {
        return hierarchyGroup;
    }

    public final GsrsMenu getMoleculeGroup() {
        return moleculeGroup;
    }

    public final LabArchivesMenu getLabArchivesMenu() {
        return labArchivesMenu;
    }

    public final PrecisionFdaMenu getPrecisionFdaMenu() {
        return precisionFdaMenu;
    }

    public final PubChemMenu getPubChemMenu() {
        return pubChemMenu;
    }

    public final SciFinderMenu getSciFinderMenu() {
        return sciFinderMenu;
    }
}
