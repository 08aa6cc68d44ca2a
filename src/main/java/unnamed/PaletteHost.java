/*
 * Widgets panel subtype with no members of its own.
 */
package unnamed;

public final class PaletteHost extends WidgetsPanel {
}
