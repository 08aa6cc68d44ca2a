/*
 * Detailed exception for an SD file read error, with the message chosen by a numeric error code.
 */
package unnamed;

public final class SDFileReadException extends DetailedException {
    public SDFileReadException(int code) {
        super("SD File Read Error", messageFor(code));
    }

    /**
     * Codes 0, 1 and 2 cover a malformed data header, an overlong data line and extra blank lines;
     * any other code, such as -1 or 3, gives the generic message.
     */
    private static String messageFor(int code) {
        // The switch is on code, so the message matches the given error.
        switch (code) {
        case 0:
            return "One of the data items in this SDFile has an improperly formatted "
                    + "data header.";
        case 1:
            return "Data item lines may not surpass 200 characters.";
        case 2:
            return "Only 1 blank line should end a data item.";
        default:
            return "Unknown SDFile Error";
        }
    }
}
