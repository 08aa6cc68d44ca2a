package unnamed;

import java.util.ArrayList;

/**
 * Base type for measurement tools. Its subclasses add their settings to options, the same list
 * as AbstractTool's children (what getOptions returns).
 */
public abstract class AbstractMeasure extends AbstractTool {
    protected final ArrayList options = this.children;

    public AbstractMeasure() {
    }
}
