package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A submenu whose items are grouped under headings: addSection puts a separator (between
 * sections) and a greyed heading, and the items added after it follow under that heading.
 */
public abstract class SectionedMenu extends MenuAction {

   protected SectionedMenu(Workspace workspace) {
      // Every subclass shows "Functions" as its caption.
      super(workspace, "Functions");
   }

   /** Starts a new section with the given heading. */
   protected final void addSection(String heading) {
      // A separator is added on every call, the first one included.
      addSeparator();
      addChild(new SectionHeading(heading));
   }

   @Override
   public String getIconName() {
      return null;
   }

   @Override
   public KeyStroke getKeyStroke() {
      return null;
   }

   @Override
   public void configure(JMenuItem item) {
   }

   @Override
   public void configure(JMenuItem item, int choice) {
   }

   @Override
   public void execute() {
   }

   /** A heading entry: shown greyed, does nothing. */
   private static final class SectionHeading extends MenuAction {

      SectionHeading(String heading) {
         // Headings have no workspace.
         super(null, heading);
      }

      @Override
      public final String getIconName() {
         return null;
      }

      @Override
      public final KeyStroke getKeyStroke() {
         return null;
      }

      @Override
      public final void configure(JMenuItem item) {
         // Disabled, so the heading shows greyed and cannot be chosen.
         item.setEnabled(false);
      }

      @Override
      public final void configure(JMenuItem item, int choice) {
      }

      @Override
      public final void execute() {
      }
   }
}
