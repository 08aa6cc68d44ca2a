/*
 * Abstract base that adds nothing to the tool class it extends.
 */
package unnamed;

public abstract class AbstractGeometryTool extends AbstractTool {
}
