package unnamed;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Represents the precisionFDA menu.
 */
public final class PrecisionFdaMenu extends MenuAction {

    // instance variables
    private final UniiSearchMenu uniiSearchItem;

    /**
     * Constructs a new `PrecisionFdaMenu` object.
     *
     * @param context the owning frame
     */
    public PrecisionFdaMenu(AppFrame context) {
        super(context, "precisionFDA");

        this.uniiSearchItem = new UniiSearchMenu(context);
        this.addItem(uniiSearchItem);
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
        return "/materials/images/logo/precisionFDA/pfda.favicon.blue.svg";
    }

    @Override
    public final KeyStroke getKeyStroke() {
        return null;
    }

    public final UniiSearchMenu getUniiSearchItem() {
        return uniiSearchItem;
    }
}
