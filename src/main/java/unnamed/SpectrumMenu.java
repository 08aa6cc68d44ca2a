package unnamed;

/**
 * A group representing the Spectrum menu, composed of {@link MenuAction}s
 * relating to spectra and their perspectives.
 */
public final class SpectrumMenu extends MenuGroup {

   protected final ViewXyDataAction viewXyDataAction;
   protected final EditPerspectiveAction editPerspectiveAction;
   protected final ExpandPerspectiveAction expandPerspectiveAction;
   protected final GenerateMenu generateMenu;

   /**
    * Fields are assigned inside addItem calls, so each is set exactly when its entry is added, in
    * menu order.
    */
   protected SpectrumMenu(final Workspace workspace) {
      super(workspace, "Spectrum");
      addItem(this.viewXyDataAction = new ViewXyDataAction(workspace));
      addSeparator();
      addItem(this.editPerspectiveAction = new EditPerspectiveAction(workspace));
      addItem(this.expandPerspectiveAction = new ExpandPerspectiveAction(workspace));
      addSeparator();
      addItem(this.generateMenu = new GenerateMenu(workspace));
   }
}
