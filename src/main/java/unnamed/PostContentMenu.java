/*
 * Menu action that posts content through a LabArchivesExporter, which is built once in the
 * constructor and reused each time execute calls its exportStructureImage.
 */
package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the PostContent item.
 */
public final class PostContentMenu extends MenuAction {


    // instance variables
    private final LabArchivesExporter exporter;

    /**
     * Constructs a new `PostContentMenu` object.
     *
     * @param context the owning frame
     */
    public PostContentMenu(AppFrame context) {
        // The label follows the frame type: "Post Scene" for an AppContext, "Post Interpreted
        // Scribble" for a ProgramImpl, and "Post Selected Content" for anything else.
        super(context, context instanceof AppContext ? "Post Scene" : context instanceof ProgramImpl ? "Post Interpreted Scribble" : "Post Selected Content");

        this.exporter = new LabArchivesExporter(context);
    }

    @Override
    public final void execute() {
        exporter.exportStructureImage();
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // Only a Workspace frame has its first item disabled here; other frame types are left
        // untouched.
        if (index == 0 && getFrame() instanceof Workspace) {
            item.setEnabled(false);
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
}
