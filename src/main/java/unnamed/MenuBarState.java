/*
 * An empty final subclass of MenuState with no members of its own.
 */
package unnamed;

public final class MenuBarState extends MenuState {
}
