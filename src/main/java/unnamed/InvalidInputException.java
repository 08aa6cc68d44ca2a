/*
 * Reports a file write that received null input. The message lists the output stream or writer,
 * the file name, the molecules, the shapes and the export options as they were given, so any of
 * them that is null shows as null.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.util.ArrayList;

/**
 * Reports null input passed to a file write.
 */
public final class InvalidInputException extends DialogMessage {
    /**
     * Title-only form, so the message and details stay null.
     */
    public InvalidInputException() {
        super("Input Is Null");
    }

    /**
     * The stream and writer overloads share describe, which picks the first label from the runtime
     * type of its first argument.
     */
    public InvalidInputException(BufferedOutputStream fstream, String name,
            ArrayList molecules, ArrayList shapes, ExportOptions orbPan) {
        super("Null File Write Input", describe(fstream, name, molecules, shapes, orbPan));
    }

    public InvalidInputException(
            BufferedWriter fw, String name,
            ArrayList molecules, ArrayList shapes, ExportOptions orbPan) {
        super("Null File Write Input", describe(fw, name, molecules, shapes, orbPan));
    }

    /**
     * Each value is appended through its string form, so lists print their elements and nulls
     * print null. If o is null, neither branch runs and the message is empty; a null stream passed
     * to the first overload gives an empty message.
     */
    private static String describe(Object o, String name,
            ArrayList molecules, ArrayList shapes, ExportOptions orbPan) {
        StringBuilder bld = new StringBuilder();
        if (o instanceof BufferedOutputStream) {
            bld.append("BufferedOutputStream: ").append(o).append("\n");
            bld.append("File Name: ").append(name).append("\n");
            bld.append("Molecules: ").append(molecules).append("\n");
            bld.append("Shapes: ").append(shapes).append("\n");
            bld.append("Annotations: ").append(orbPan).append("\n");
        } else if (o instanceof BufferedWriter) {
            bld.append("BufferedWriter: ").append(o).append("\n");
            bld.append("File Name: ").append(name).append("\n");
            bld.append("Molecules: ").append(molecules).append("\n");
            bld.append("Shapes: ").append(shapes).append("\n");
            bld.append("Annotations: ").append(orbPan).append("\n");
        }
        return bld.toString();
    }
}
