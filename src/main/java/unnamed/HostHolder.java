/*
 * Keeps a single AppContext reference, fixed at construction, and exposes no accessor for it.
 */
package unnamed;

public final class HostHolder {
    private final AppContext host;

    public HostHolder(final AppContext host) {
        this.host = host;
    }
}
