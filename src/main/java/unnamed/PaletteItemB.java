/*
 * Fixed toolbar subtype with no members of its own.
 */
package unnamed;

public final class PaletteItemB extends FixedToolBar {
}
