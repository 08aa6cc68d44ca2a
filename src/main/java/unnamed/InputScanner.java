/*
 * Holds the mutable state of a text scan: a caller sets the current position and separator as it
 * walks characters, and reads the entry buffer and tag flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Stack;

public final class InputScanner {

    private final Stack stack = new Stack();
    private final HashMap entries = new HashMap();
    private final StringBuilder text = new StringBuilder();
    private StringBuilder entryBuilder;
    private int depth = 1;
    private int lastIndex = -1;
    private int startIndex = -1;
    private int position;
    private int mark = -1;
    private boolean inTag;
    private char separator = '|';

    public final void setSeparator(char separator) {
        this.separator = separator;
    }

    /**
     * Returns the live builder, not a copy, so appends change this scanner's state; it is null
     * until assigned, and callers test for null first.
     */
    public final StringBuilder getBuffer() {
        return this.entryBuilder;
    }

    public final boolean isInTag() {
        return this.inTag;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
