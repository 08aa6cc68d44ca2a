/*
 * A final ToolDispatcher that adds no members of its own.
 */
package unnamed;

public final class ShapeTool extends ToolDispatcher {
}
