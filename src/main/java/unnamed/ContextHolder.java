/*
 * Keeps the ProgramImpl passed to its constructor in a private final field.
 */
package unnamed;

public final class ContextHolder {
    private final ProgramImpl context;

    public ContextHolder(ProgramImpl context) {
        this.context = context;
    }
}
