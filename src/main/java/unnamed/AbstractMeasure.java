package unnamed;

/**
 * Base type for measurement tools; it adds nothing to AbstractTool.
 */
public abstract class AbstractMeasure extends AbstractTool {
    public AbstractMeasure() {
    }
}
