package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the LabArchives menu.
 */
public final class LabArchivesMenu extends MenuAction {

    // instance variables
    private final PostContentMenu postContentItem;

    /**
     * Constructs a new `LabArchivesMenu` object.
     *
     * @param context the owning frame
     */
    public LabArchivesMenu(AppFrame context) {
        super(context, "LabArchives");

        this.postContentItem = new PostContentMenu(context);
        this.addItem(postContentItem);
    }

    @Override
    public final void execute() {
        // nothing to execute
    }

    @Override
    public final void configure(JMenuItem item) {
        // nothing to initialize
    }

    @Override
    public final void configure(JMenuItem item, int index) {
        // nothing to update
    }

    @Override
    public final String getIconName() {
        return "/materials/images/logo/labarchives/la_icon.svg";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final PostContentMenu getPostContentItem() {
        return postContentItem;
    }
}
