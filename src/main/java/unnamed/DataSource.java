package unnamed;

/**
 * The handbooks that the element property tables cite, under the names those tables use. The
 * references themselves are built by ElementRegistry before it loads the tables.
 */
public class DataSource {
    /**
     * Read once, when this class is initialized; a later change to ElementRegistry's fields is not
     * seen here.
     */
    public static final Reference crcHandbook = ElementRegistry.crcHandbook;
    public static final Reference langeHandbook = ElementRegistry.langeHandbook;
    /**
     * Samsonov's handbook of the physicochemical properties of the elements, the source of the
     * hardness values.
     */
    public static final Reference HANDBOOK = ElementRegistry.samsonovHandbook;

    /**
     * Package-private; the class only holds constants.
     */
    DataSource() {
    }
}
