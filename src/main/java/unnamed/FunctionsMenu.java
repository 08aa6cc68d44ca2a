/*
 * Fills a sectioned menu with two fixed groups: developer functions (rotation demo, MCS test,
 * templates file, CDS generation, PDF and SVG saving) and visual debugging aids, the latter
 * including a force-field clean fixed to the FRACZEK type.
 */
package unnamed;

/**
 * A menu with organized access to developer functions and visual debugging
 * actions.
 */
public final class FunctionsMenu extends SectionedMenu {

   protected FunctionsMenu(Workspace workspace) {
      super(workspace);

      addSection("Functions");
      addItem(new RotationDemoAction(workspace));
      addItem(new McsTestAction(workspace));
      addItem(new CreateTemplatesFileAction(workspace));
      addItem(new GenerateCdsAction(workspace));
      addItem(new SavePdfAction(workspace));
      addItem(new SaveSvgAction(workspace));

      addSection("Visual Debugging");
      addItem(new DisplayLabelDimensionsAction(workspace));
      addItem(new DisplayGenericBondMergesAction(workspace));
      addItem(new RandomizeCoordinatesAction(workspace));
      addItem(new ForceFieldCleanAction(workspace, ForceFieldType.FRACZEK));
      addItem(new ViewMetadataAction(workspace));
   }
}
