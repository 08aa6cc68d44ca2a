package unnamed;

/**
 * Fixed toolbar with no behaviour of its own.
 */
public final class SaveCwcSettings extends FixedToolBar {
}
