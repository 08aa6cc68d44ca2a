package unnamed;

import java.awt.Color;

/**
 * The settings a document keeps for itself; the default color is the one items are reset to.
 */
final class DocumentSettings {
    /**
     * Not final: the reset colour can be replaced after construction.
     */
    Color defaultColor;

    DocumentSettings(final Color defaultColor) {
        this.defaultColor = defaultColor;
    }
}
