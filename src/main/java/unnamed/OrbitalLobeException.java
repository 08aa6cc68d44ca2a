/*
 * Reports that the number of lobes given for an orbital differs from the count its type reports; a
 * null type prints null for both its name and its count.
 */
package unnamed;

/**
 * Number of lobes specified in orbital is wrong
 */
public final class OrbitalLobeException extends DetailedException {
    public OrbitalLobeException(OrbitalShapeType type, int specified) {
        super("Incorrect Number Of Orbital Lobes", "This orbital ("
                + (type == null ? "null" : type.getName()) + ") has exactly "
                + (type == null ? "null" : type.getLobeCount()) + " orbital lobes, but " + specified
                + " lobes were specified.");
    }
}
