package unnamed;

/**
 * How a dialog was closed: accepted or cancelled.
 */
enum DialogResult {
    /**
     * Ordinals follow declaration order (OK 0, CANCEL 1), so reordering the constants changes
     * them.
     */
    OK,
    CANCEL
}
