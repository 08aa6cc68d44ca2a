package unnamed;

/**
 * Thrown when the electron pushing arrows of a mechanism do not balance, so that no result
 * structure can be made from them.
 */
public final class ElectronPushingException extends Exception {
    /**
     * Fixed message only; nothing here records which arrow failed to balance.
     */
    public ElectronPushingException() {
        super("The electron pushing arrows do not balance");
    }
}
