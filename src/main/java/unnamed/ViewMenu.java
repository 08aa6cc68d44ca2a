/*
 * Builds the View menu. The compact layout keeps only warnings, drawing aids and the zoom group,
 * while the full layout adds unique IDs, elemental data, ionization energies, isotopes, references
 * and the interactive periodic table. Drawing aids, unique IDs, current selection and both zoom
 * items are kept in fields; the other entries are created inline.
 */
package unnamed;

/**
 * A group representing the View menu, composed of {@link MenuAction}s relating
 * to drawing aids, element data and zooming.
 */
public final class ViewMenu extends MenuGroup {

   private DrawingAidsMenu drawingAidsMenu;
   private UniqueIdsMenu uniqueIdsMenu;

   protected final CurrentSelectionAction currentSelectionAction;
   private ZoomMenuItem zoomOutItem;
   private ZoomMenuItem zoomInItem;

   protected ViewMenu(final Workspace workspace) {

      super(workspace, "View");
      drawingAidsMenu = new DrawingAidsMenu(workspace);
      uniqueIdsMenu = new UniqueIdsMenu(workspace);
      currentSelectionAction = new CurrentSelectionAction(workspace);
      // The boolean sets the direction: false for the zoom-out item, true for zoom-in.
      zoomOutItem = new ZoomMenuItem(workspace, false);
      zoomInItem = new ZoomMenuItem(workspace, true);

      if (workspace.isCompactLayout()) {

         addItem(new HideWarningsAction(workspace));
         addSeparator();
         addItem(drawingAidsMenu);
         addSeparator();
         addItem(new ActualSizeAction(workspace));
         addItem(currentSelectionAction);
         addItem(zoomOutItem);
         addItem(zoomInItem);

      } else {
         addItem(new HideWarningsAction(workspace));
         addSeparator();
         addItem(drawingAidsMenu);
         addItem(uniqueIdsMenu);
         addSeparator();
         addItem(new ElementalDataItem(workspace));
         addItem(new IonizationEnergiesItem(workspace));
         addItem(new IsotopesAction(workspace));
         addItem(new ReferencesAction(workspace));
         addSeparator();
         addItem(new InteractivePeriodicTableAction(workspace));
         addSeparator();
         addItem(new ActualSizeAction(workspace));
         addItem(currentSelectionAction);
         addItem(zoomOutItem);
         addItem(zoomInItem);

      }

   }

   /**
    * Refreshes the unique IDs menu even in the compact layout, where it is built but not shown, so
    * it is never null here.
    */
   public final void refresh() {
      drawingAidsMenu.syncToggles();
      uniqueIdsMenu.updateEnabled();
   }

   public final ZoomMenuItem getZoomInItem() {
      return zoomInItem;
   }

   public final ZoomMenuItem getZoomOutItem() {
      return zoomOutItem;
   }

   public final DrawingAidsMenu getDrawingAidsMenu() {
      return drawingAidsMenu;
   }

}
