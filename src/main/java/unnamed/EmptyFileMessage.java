/*
 * Reports that the named file is empty; the details are left empty.
 */
package unnamed;

public final class EmptyFileMessage extends DialogMessage {
    public EmptyFileMessage(String fileName) {
        super("Empty File Error", fileName + " is empty.", "");
    }
}
