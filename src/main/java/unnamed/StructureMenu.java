/*
 * Builds the Structure menu by constructing all of its actions and submenus in the constructor and
 * then adding a subset chosen by the workspace layout. The compact layout keeps hydrogens, the
 * bond and graph edits, label collapse and expansion, clean and line notations. The full layout
 * adds attributes, atom properties, breakers, functional-group highlighting, rings,
 * stereochemistry, updating labels, bond layering, Lewis dot structures, descriptors, IUPAC
 * parsing and naming, text descriptions and abbreviations, and it registers a menu listener. The
 * getters hand out the same instances whether or not the current layout shows them.
 */
package unnamed;

/**
 * A group representing the Structure menu, composed of {@link MenuAction}s
 * relating to molecular structure functions and adaptations, stereochemistry,
 * line notations, labels, and abbreviations.
 */
public final class StructureMenu extends MenuGroup {

   /**
    * Each field is assigned once in the constructor, and none is left null in either layout.
    */
   protected final AddRemoveHydrogensAction addRemoveHydrogensAction;
   protected final AddAttributeAction addAttributeAction;
   protected final AtomPropertiesMenu atomPropertiesMenu;
   protected final GraphReductionMenu graphReductionMenu;
   protected final AddMultiCenterAction addMultiCenterAction;
   protected final DelocalizeAction delocalizeAction;
   protected final FlipBondAction flipBondAction;
   protected final RemoveBondsAction removeBondsAction;
   protected final KekulizeAction kekulizeAction;
   protected final SaturateAction saturateAction;
   protected final CollapseToLabelAction collapseToLabelAction;
   protected final AutoCollapseLabelsAction autoCollapseLabelsAction;
   protected final ExpandLabelsAction expandLabelsAction;
   protected final RingsMenu ringsMenu;
   protected final StereochemistryMenu stereochemistryMenu;
   protected final CleanMenuAction cleanMenuAction;
   protected final AttachUpdatingLabelAction attachUpdatingLabelAction;
   protected final DescriptorsAction descriptorsAction;
   protected final LineNotationMenu lineNotationMenu;
   private ParseIupacNameAction parseIupacNameAction;
   protected final IupacNameAction iupacNameAction;
   protected final TextDescriptionAction textDescriptionAction;
   private AbbreviationsMenu abbreviationsMenu;
   protected final CreateLewisDotStructureAction createLewisDotStructureAction;
   protected final AddBreakersAction addBreakersAction;
   protected final AutoLayerBondsByWedgesAction autoLayerBondsAction;
   protected final HighlightFunctionalGroupsAction highlightFunctionalGroupsAction;
   protected final AddAbbreviationAction addAbbreviationAction;
   protected final LabelOrientationMenu labelOrientationMenu;
   protected final CheckWarningsAction checkWarningsAction;
   protected final FlipArcMenuAction flipArcAction;
   protected final ForceStereochemistryMenu forceStereochemistryMenu;
   protected final FormatSelectionAction formatSelectionAction;
   protected final DisableWarningsAction disableWarningsAction;
   protected final LoadMultipletAction loadMultipletAction;
   protected final MassNumberMenu massNumberMenu;
   protected final ImplicitHydrogensMenu implicitHydrogensMenu;
   protected final ResetAttributesAction resetAction;
   protected final ReverseTokenOrderAction reverseTokenOrderAction;
   protected final ResetImageSizeAction resetImageSizeAction;
   protected final CarbonLabelToggleAction carbonLabelToggleAction;
   protected final ImplicitHydrogenToggleAction implicitHydrogenToggleAction;
   protected final ResetLabelRotationAction resetLabelRotationAction;
   protected final FlipRepeatUnitMenuAction flipRepeatUnitAction;
   protected final ExpandRepeatUnitAction expandRepeatUnitAction;

   protected StructureMenu(final Workspace workspace) {
      super(workspace, "Structure");

      // This first group, through expandRepeatUnitAction, is constructed but added by neither
      // layout branch. These objects exist here only as protected fields, and
      // formatSelectionAction is also reachable through its getter.
      this.addAbbreviationAction = new AddAbbreviationAction(workspace);
      this.labelOrientationMenu = new LabelOrientationMenu(workspace);
      this.checkWarningsAction = new CheckWarningsAction(workspace);
      this.flipArcAction = new FlipArcMenuAction(workspace);
      this.forceStereochemistryMenu = new ForceStereochemistryMenu(workspace);
      this.formatSelectionAction = new FormatSelectionAction(workspace);
      this.disableWarningsAction = new DisableWarningsAction(workspace);
      this.loadMultipletAction = new LoadMultipletAction(workspace);
      this.massNumberMenu = new MassNumberMenu(workspace);
      this.implicitHydrogensMenu = new ImplicitHydrogensMenu(workspace);
      this.resetAction = new ResetAttributesAction(workspace);
      this.reverseTokenOrderAction = new ReverseTokenOrderAction(workspace);
      this.resetImageSizeAction = new ResetImageSizeAction(workspace);
      this.carbonLabelToggleAction = new CarbonLabelToggleAction(workspace);
      this.implicitHydrogenToggleAction = new ImplicitHydrogenToggleAction(workspace);
      this.resetLabelRotationAction = new ResetLabelRotationAction(workspace);
      this.flipRepeatUnitAction = new FlipRepeatUnitMenuAction(workspace);
      this.expandRepeatUnitAction = new ExpandRepeatUnitAction(workspace);
      // The actions from here on are the ones the layout branches place in the menu. Creating them
      // before the branch keeps every field set even when the compact layout skips one.
      this.addRemoveHydrogensAction = new AddRemoveHydrogensAction(workspace);
      this.addAttributeAction = new AddAttributeAction(workspace);
      this.atomPropertiesMenu = new AtomPropertiesMenu(workspace);
      this.graphReductionMenu = new GraphReductionMenu(workspace);
      this.addMultiCenterAction = new AddMultiCenterAction(workspace);
      this.delocalizeAction = new DelocalizeAction(workspace);
      this.flipBondAction = new FlipBondAction(workspace);
      this.kekulizeAction = new KekulizeAction(workspace);
      this.removeBondsAction = new RemoveBondsAction(workspace);
      this.saturateAction = new SaturateAction(workspace);
      this.addBreakersAction = new AddBreakersAction(workspace);
      this.autoCollapseLabelsAction = new AutoCollapseLabelsAction(workspace);
      this.collapseToLabelAction = new CollapseToLabelAction(workspace);
      this.expandLabelsAction = new ExpandLabelsAction(workspace);
      this.highlightFunctionalGroupsAction = new HighlightFunctionalGroupsAction(workspace);
      this.ringsMenu = new RingsMenu(workspace);
      this.stereochemistryMenu = new StereochemistryMenu(workspace);
      this.attachUpdatingLabelAction = new AttachUpdatingLabelAction(workspace);
      this.autoLayerBondsAction = new AutoLayerBondsByWedgesAction(workspace);
      this.cleanMenuAction = new CleanMenuAction(workspace);
      this.createLewisDotStructureAction = new CreateLewisDotStructureAction(workspace);
      this.descriptorsAction = new DescriptorsAction(workspace);
      this.lineNotationMenu = new LineNotationMenu(workspace);
      this.parseIupacNameAction = new ParseIupacNameAction(workspace);
      this.iupacNameAction = new IupacNameAction(workspace);
      this.textDescriptionAction = new TextDescriptionAction(workspace);
      this.abbreviationsMenu = new AbbreviationsMenu(workspace);

      // The compact branch leaves out addAttributeAction, atomPropertiesMenu, addBreakersAction,
      // highlightFunctionalGroupsAction, ringsMenu, stereochemistryMenu,
      // attachUpdatingLabelAction, autoLayerBondsAction, createLewisDotStructureAction,
      // descriptorsAction, parseIupacNameAction, iupacNameAction, textDescriptionAction and
      // abbreviationsMenu, and it registers no menu listener.
      if (workspace.isCompactLayout()) {

         // The shared entries appear in the same order in both branches, and nothing keeps the two
         // lists aligned except editing both by hand.
         addItem(this.addRemoveHydrogensAction);
         addSeparator();
         addItem(this.graphReductionMenu);
         addItem(this.addMultiCenterAction);
         addItem(this.delocalizeAction);
         addItem(this.flipBondAction);
         addItem(this.kekulizeAction);
         addItem(this.removeBondsAction);
         addItem(this.saturateAction);
         addSeparator();
         addItem(this.autoCollapseLabelsAction);
         addItem(this.collapseToLabelAction);
         addItem(this.expandLabelsAction);
         addSeparator();

         // Clean and line notation close the compact menu, without the naming and description
         // actions that follow them in the full layout.
         addItem(this.cleanMenuAction);
         addItem(this.lineNotationMenu);

      } else {

         addItem(this.addRemoveHydrogensAction);
         addItem(this.addAttributeAction);
         addItem(this.atomPropertiesMenu);
         addSeparator();
         addItem(this.graphReductionMenu);
         addItem(this.addMultiCenterAction);
         addItem(this.delocalizeAction);
         addItem(this.flipBondAction);
         addItem(this.kekulizeAction);
         addItem(this.removeBondsAction);
         addItem(this.saturateAction);
         addSeparator();
         addItem(this.addBreakersAction);
         addItem(this.autoCollapseLabelsAction);
         addItem(this.collapseToLabelAction);
         addItem(this.expandLabelsAction);
         // In this layout, highlighting, rings and stereochemistry join the label group instead of
         // forming a separate group.
         addItem(this.highlightFunctionalGroupsAction);
         addItem(this.ringsMenu);
         addItem(this.stereochemistryMenu);
         addSeparator();
         addItem(this.attachUpdatingLabelAction);
         addItem(this.autoLayerBondsAction);
         addItem(this.cleanMenuAction);
         addItem(this.createLewisDotStructureAction);
         addItem(this.descriptorsAction);
         addItem(this.lineNotationMenu);
         addItem(this.parseIupacNameAction);
         addItem(this.iupacNameAction);
         addItem(this.textDescriptionAction);
         addSeparator();
         addItem(this.abbreviationsMenu);

         // Only the full layout registers this listener. On each menu selection it opens the
         // context-menu tip dialog when that tip setting is on and the renderer has no selection.
         addMenuListener(new StructureMenuListener(workspace));
      }

   }

   public final AddRemoveHydrogensAction getAddRemoveHydrogensAction() {
      return addRemoveHydrogensAction;
   }

   /**
    * The clean action is present in both layouts, so this getter always refers to an item shown in
    * the menu.
    */
   public final CleanMenuAction getCleanMenuAction() {
      return cleanMenuAction;
   }

   /**
    * This action, like the abbreviations menu, the descriptors action and the updating-label
    * action returned below, appears in the menu only in the full layout, but the getter returns it
    * in either layout.
    */
   public final AddAttributeAction getAddAttributeAction() {
      return addAttributeAction;
   }

   public final AbbreviationsMenu getAbbreviationsMenu() {
      return abbreviationsMenu;
   }

   public final DescriptorsAction getLabelAction() {
      return descriptorsAction;
   }

   public final AttachUpdatingLabelAction getAttachUpdatingLabelAction() {
      return attachUpdatingLabelAction;
   }

   /**
    * Returns graphReductionMenu, which both layouts add.
    */
   public final GraphReductionMenu getElementMenu() {
      return graphReductionMenu;
   }

   /**
    * formatSelectionAction is never added to this menu, so apart from the protected field this
    * getter is the only route to it.
    */
   public final FormatSelectionAction getFormatSelectionAction() {
      return formatSelectionAction;
   }

}
