/*
 * Builds the Reaction menu by creating each action in the constructor and then adding a
 * layout-dependent subset. The compact layout shows clean, sprout and the build, edit and dissolve
 * reaction entries; the full layout also shows the pusher result, balance and stoichiometry table
 * entries. The release stoichiometry and convert-to-Bezier actions are created but added by
 * neither branch.
 */
package unnamed;

/**
 * The reaction top-level menu, rendered in a {@link MenuGroup}, containing
 * reaction transformation and stoichiometry functions.
 */
public final class ReactionMenu extends MenuGroup {

   protected final CleanAction cleanAction;
   protected final SproutAction sproutAction;
   protected final ShowPusherResultAction showPusherResultAction;
   protected final BuildImpliedReactionAction buildImpliedAction;
   protected final EditReactionAction editReactionAction;
   protected final DissolveReactionsAction dissolveReactionsAction;
   private BalanceReactionAction balanceReactionAction;
   private StoichiometryTableAction stoichiometryTableAction;
   protected final ReleaseStoichiometryAction releaseStoichiometryAction;
   protected final ConvertToBezierAction convertToBezierAction;

   /**
    * All actions exist whichever layout is chosen, so the fields and getCleanAction are never
    * null.
    */
   protected ReactionMenu(final Workspace workspace) {
      super(workspace, "Reaction");
      releaseStoichiometryAction = new ReleaseStoichiometryAction(workspace);
      convertToBezierAction = new ConvertToBezierAction(workspace);
      this.cleanAction = new CleanAction(workspace);
      this.sproutAction = new SproutAction(workspace);
      this.showPusherResultAction = new ShowPusherResultAction(workspace);
      this.buildImpliedAction = new BuildImpliedReactionAction(workspace);
      this.editReactionAction = new EditReactionAction(workspace);
      this.dissolveReactionsAction = new DissolveReactionsAction(workspace);
      this.balanceReactionAction = new BalanceReactionAction(workspace);
      this.stoichiometryTableAction = new StoichiometryTableAction(workspace);

      // Both branches open with clean and sprout and share the build, edit and dissolve group;
      // only the full branch adds a third, separated group.
      if (workspace.isCompactLayout()) {
         addItem(this.cleanAction);
         addItem(this.sproutAction);
         addSeparator();
         addItem(this.buildImpliedAction);
         addItem(this.editReactionAction);
         addItem(this.dissolveReactionsAction);
      } else {
         addItem(this.cleanAction);
         addItem(this.sproutAction);
         addItem(this.showPusherResultAction);
         addSeparator();
         addItem(this.buildImpliedAction);
         addItem(this.editReactionAction);
         addItem(this.dissolveReactionsAction);
         addSeparator();
         addItem(this.balanceReactionAction);
         addItem(this.stoichiometryTableAction);
      }
   }

   public final CleanAction getCleanAction() {
      return cleanAction;
   }

}
