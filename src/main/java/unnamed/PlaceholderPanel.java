package unnamed;

/**
 * Empty panel that adds nothing to BasePanel.
 */
public final class PlaceholderPanel extends BasePanel {
}
