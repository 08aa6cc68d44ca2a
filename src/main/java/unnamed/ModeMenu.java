package unnamed;

/**
 * The Mode menu, built on {@link WindowMenuBase}.
 */
public final class ModeMenu extends WindowMenuBase {

   protected ModeMenu(final Workspace workspace) {
      // All behaviour lives in the base class; the flag is passed through unchanged.
      super(workspace, true);
   }
}
