/*
 * Builds the File menu. The constructor creates each action once, and rebuild() clears the menu
 * and refills it from those fields, so rebuild can run again later, for example to refresh the
 * Open Recent submenu, without creating new actions. rebuild must come last in the constructor
 * because it reads every field it adds. Each rebuild ends by telling the viewer context to update
 * its menus and then revalidating the component.
 */
package unnamed;

import java.nio.file.Paths;

import javax.swing.JMenu;

/**
 * The top-level File menu, containing file operations, interfaces, page setup
 * and print functions.
 */
public final class FileMenu extends FileMenuBase {

   /**
    * Kept as a field because rebuild needs the viewer context each time it runs.
    */
   private final Workspace workspace;
   private SaveMenuAction saveAction;
   private GenerateWebComponentAction generateWebComponentAction;
   protected final OpenFileAction openFileAction;
   private InsertImageAction insertImageAction;
   private SaveAsAction saveAsAction;
   private SaveAsImageAction saveAsImageAction;
   /**
    * Same action class as saveAsImageAction, but constructed with true where the other is
    * constructed with false.
    */
   protected final SaveAsImageAction selectionSaveAsImageAction;
   private ConvertAction convertAction;
   private RecoverFromOfficeAction recoverFromOfficeAction;
   private RecoverFromImageAction recoverFromImageAction;
   private PageSetupMenu pageSetupMenu;
   private PrintPreviewMenuAction printPreviewAction;
   private PrintMenuAction printAction;
   protected final InterfacesMenu interfacesMenu;

   protected FileMenu(final Workspace workspace) {
      super(workspace);
      this.workspace = workspace;

      this.saveAction = new SaveMenuAction(workspace);
      this.interfacesMenu = new InterfacesMenu(workspace);
      this.generateWebComponentAction = new GenerateWebComponentAction(workspace);
      this.openFileAction = new OpenFileAction(workspace);
      this.insertImageAction = new InsertImageAction(workspace);
      this.saveAsAction = new SaveAsAction(workspace);
      this.saveAsImageAction = new SaveAsImageAction(workspace, false);
      this.selectionSaveAsImageAction = new SaveAsImageAction(workspace, true);
      this.convertAction = new ConvertAction(workspace);
      this.recoverFromOfficeAction = new RecoverFromOfficeAction(workspace);
      this.recoverFromImageAction = new RecoverFromImageAction(workspace);
      this.pageSetupMenu = new PageSetupMenu(workspace);
      this.printPreviewAction = new PrintPreviewMenuAction(workspace);
      this.printAction = new PrintMenuAction(workspace);

      rebuild();
   }

   @Override
   public final void openFile(final String path, final boolean importingPowerpoint) {
      // Paths.get throws InvalidPathException for a string the file system cannot parse. The third
      // argument is always true from this entry point.
      openFileAction.openFile(Paths.get(path), importingPowerpoint, true);
   }

   @Override
   public final void rebuild() {
      // Clearing first keeps repeated calls from duplicating entries.
      removeAll();
      addItem(this.newAction);
      addItem(this.openDialogAction);
      addItem(this.openFileAction);

      // A new submenu is built on each rebuild. When addRecentFiles adds nothing, the submenu is
      // shown disabled rather than left out.
      JMenu recentFilesMenu = new JMenu("Open Recent");
      addRecentFiles(recentFilesMenu, false);
      if (recentFilesMenu.getItemCount() == 0) {
         recentFilesMenu.setEnabled(false);
      }
      add(recentFilesMenu);

      addItem(this.insertImageAction);
      addItem(this.recoverFromImageAction);
      addItem(this.recoverFromOfficeAction);
      addItem(this.convertAction);
      addSeparator();
      addItem(this.documentSaveAction);
      addItem(this.documentSaveAsAction);
      addItem(this.closeAction);
      addSeparator();
      addItem(this.cloneAction);
      addItem(this.saveAction);
      addItem(this.saveAsAction);
      addItem(this.saveAsImageAction);
      addItem(this.selectionSaveAsImageAction);
      addSeparator();
      addItem(this.generateWebComponentAction);
      addDefaultItems();
      addSeparator();
      addItem(this.interfacesMenu);
      addSeparator();
      addItem(this.pageSetupMenu);
      addItem(this.printPreviewAction);
      addItem(this.printAction);
      // Exit appears only when the platform is not standalone.
      if (!PlatformFlags.isStandalone) {
         addSeparator();
         addItem(this.exitAction);
      }
      workspace.getViewerContext().updateMenus();
      revalidate();
   }

   /**
    * Returns the same action as getOpenAction.
    */
   public final OpenFileAction getOpenFileAction() {
      return this.openFileAction;
   }

   public final InsertImageAction getInsertImageAction() {
      return this.insertImageAction;
   }

   public final SaveMenuAction getSaveAction() {
      return this.saveAction;
   }

   public final PrintPreviewMenuAction getPrintPreviewAction() {
      return this.printPreviewAction;
   }

   public final SaveAsAction getSaveAsAction() {
      return this.saveAsAction;
   }

   public final PrintMenuAction getPrintAction() {
      return this.printAction;
   }

   public final InterfacesMenu getInterfacesMenu() {
      return interfacesMenu;
   }

   /** The Open action, under the name the launcher and the result lists use. */
   public final OpenFileAction getOpenAction() {
      return this.openFileAction;
   }
}
