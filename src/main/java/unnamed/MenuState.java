package unnamed;

/**
 * Base of the states a menu bar can be in; a state with behaviour of its own overrides nothing
 * here yet, as MenuBarState shows.
 */
public abstract class MenuState {
}
