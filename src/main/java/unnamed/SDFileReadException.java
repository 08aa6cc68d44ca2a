package unnamed;

public final class SDFileReadException extends DetailedException {
    public SDFileReadException(int code) {
        super("SD File Read Error", messageFor());
    }

    private static String messageFor() {
        // The switch is on the constant 2, so code is ignored and the same message is always
        // returned.
        switch (2) {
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
