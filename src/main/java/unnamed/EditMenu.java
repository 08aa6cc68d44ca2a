/*
 * Builds the Edit menu from actions inherited from EditMenuBase (undo, redo, paste, select all,
 * find, replace, properties) plus its own cut, copy, paste variants, delete and clear actions. The
 * compact layout shows a shorter list that leaves out the page count, resize, conform, style
 * sheet, properties and settings entries. Every action is still constructed in that layout, and
 * the getters return it either way. The clear action also serves as the menu's default action.
 */
package unnamed;

/**
 * The top-level Edit menu, representing common editing operations, including
 * copy/paste, undo/redo, select, delete, and document clearing.
 */
public final class EditMenu extends EditMenuBase {

   protected final CutCopyAction cutAction, copyAction;
   protected final CopyTextAction copyTextAction;
   /**
    * cutImageAction and copyImageAction differ only in the flag passed to CopyImageAction, true
    * for the cut field. Neither of them, nor copyTextAction, is placed in this menu.
    */
   protected final CopyImageAction cutImageAction, copyImageAction;
   protected final CopyAsMenuAction copyAsAction;
   protected final PasteAndMatchStyleAction pasteAndMatchStyleAction;
   protected final PasteAsChemicalMenuAction pasteAsChemicalAction;
   /**
    * These final fields are assigned inside the addItem calls, so each layout branch must assign
    * them exactly once or the class will not compile.
    */
   protected final DeleteAction deleteAction;
   protected final ClearDocumentMenuAction clearAction;

   private ResizeDocumentAction resizeDocumentAction;
   private ConformDocumentAction conformDocumentAction;
   private SettingsMenuAction settingsAction;
   private NumberOfPagesAction numberOfPagesAction;

   /**
    * Every action is created before either layout branch runs, or inside both branches, so no
    * getter returns null whichever layout is active.
    */
   protected EditMenu(final Workspace workspace) {
      super(workspace);
      this.cutImageAction = new CopyImageAction(workspace, true);
      this.copyImageAction = new CopyImageAction(workspace, false);
      this.copyTextAction = new CopyTextAction(workspace);
      this.cutAction = new CutCopyAction(workspace, true);
      this.copyAction = new CutCopyAction(workspace, false);
      this.copyAsAction = new CopyAsMenuAction(workspace);
      this.pasteAndMatchStyleAction = new PasteAndMatchStyleAction(workspace);
      this.pasteAsChemicalAction = new PasteAsChemicalMenuAction(workspace);
      this.numberOfPagesAction = new NumberOfPagesAction(workspace);
      this.resizeDocumentAction = new ResizeDocumentAction(workspace);
      this.conformDocumentAction = new ConformDocumentAction(workspace);
      this.settingsAction = new SettingsMenuAction(workspace);

      // Both branches follow the same order up to clear. The full branch then inserts the document
      // size, conform, style sheet and properties entries before find and replace.
      if (workspace.isCompactLayout()) {
         addItem(this.undoAction);
         addItem(this.redoAction);
         addSeparator();
         addItem(this.cutAction);
         addItem(this.copyAction);
         addItem(this.copyAsAction);
         addItem(this.pasteAction);
         addItem(this.pasteAndMatchStyleAction);
         addItem(this.pasteAsChemicalAction);
         addItem(this.selectAllAction);
         addSeparator();
         addItem(this.deleteAction = new DeleteAction(workspace));
         addItem(this.clearAction = new ClearDocumentMenuAction(workspace));
         addSeparator();
         addItem(this.findAction);
         addItem(this.replaceAction);
      } else {

         addItem(this.undoAction);
         addItem(this.redoAction);
         addSeparator();
         addItem(this.cutAction);
         addItem(this.copyAction);
         addItem(this.copyAsAction);
         addItem(this.pasteAction);
         addItem(this.pasteAndMatchStyleAction);
         addItem(this.pasteAsChemicalAction);
         addItem(this.selectAllAction);
         addSeparator();
         addItem(this.deleteAction = new DeleteAction(workspace));
         addItem(this.clearAction = new ClearDocumentMenuAction(workspace));
         addSeparator();
         addItem(this.numberOfPagesAction);
         addItem(this.resizeDocumentAction);

         addSeparator();
         addItem(this.conformDocumentAction);
         addItem(new RememberStyleSheetAction(workspace));
         addItem(propertiesAction);
         addSeparator();
         addItem(this.findAction);
         addItem(this.replaceAction);
         // Settings is offered only when the platform is not standalone.
         if (!PlatformFlags.isStandalone) {
            addSeparator();
            addItem(this.settingsAction);
         }
      }

   }

   public final CutCopyAction getCopyAction() {
      return copyAction;
   }

   public final CutCopyAction getCutAction() {
      return cutAction;
   }

   public final PasteAsChemicalMenuAction getPasteAsChemicalAction() {
      return pasteAsChemicalAction;
   }

   public final ClearDocumentMenuAction getClearAction() {
      return clearAction;
   }

   public final PasteAndMatchStyleAction getPasteAndMatchStyleAction() {
      return pasteAndMatchStyleAction;
   }

   public final NumberOfPagesAction getNumberOfPagesAction() {
      return numberOfPagesAction;
   }

   public final DeleteAction getDeleteAction() {
      return deleteAction;
   }

   @Override
   public final MenuAction getDefaultAction() {
      return clearAction;
   }

}
