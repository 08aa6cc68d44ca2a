package unnamed;

/**
 * The handbook references under the name the melting-point table uses.
 */
final class Source extends DataSource {
    /**
     * Private and empty, so the class cannot be instantiated from outside.
     */
    private Source() {
    }
}
