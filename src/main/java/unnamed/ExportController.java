/*
 * An empty final subclass of DockableToolBarPanel with no members of its own.
 */
package unnamed;

public final class ExportController extends DockableToolBarPanel {
}
