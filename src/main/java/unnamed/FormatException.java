/*
 * Reports that a class does not allow the requested output format, naming the class by its fully
 * qualified name or null.
 */
package unnamed;

public final class FormatException extends DialogMessage {
    public FormatException(Class cls) {
        super("Unsupported File Output Format", (cls == null ? "null" : cls.getName()) +
                " does not allow this format of output.");
    }
}
