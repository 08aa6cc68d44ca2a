/*
 * An empty final subclass of WidgetsPanel with no members of its own.
 */
package unnamed;

public final class ExportState extends WidgetsPanel {
}
