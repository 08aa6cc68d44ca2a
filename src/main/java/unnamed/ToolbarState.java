/*
 * An empty final subclass of WidgetLayoutManager with no members of its own.
 */
package unnamed;

public final class ToolbarState extends WidgetLayoutManager {
}
