package unnamed;

public final class ParseException2 extends DialogMessage {
    public ParseException2(String fileName) {
        // The file name is shown as given, so null prints "null"; details are empty.
        super("Empty File Error", fileName + " is empty.", "");
    }
}
