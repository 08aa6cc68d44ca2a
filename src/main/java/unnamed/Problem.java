/*
 * Holds one diagnostic message with a severity code and the positions where it occurs. toString
 * renders a coloured HTML mark, the positions counted from one, and the message. compareTo orders
 * by severity, so sorting places severity 0 before 1 and 2.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;

public final class Problem implements Comparable {

    //<editor-fold defaultstate="collapsed" desc="Members">
    protected final String message;
    /**
     * 0 renders a red X, 1 a blue exclamation mark and 2 a green check mark.
     */
    private final int severity;

    /**
     * Use an ArrayList to identify identical problems with different indices.
     */
    private final ArrayList indices = new ArrayList();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    /**
     * Create a problem with the given message, type and location.
     */
    public Problem(String message, int severity, int index) {
        this.message = message;
        this.severity = severity;
        // The constructor always stores one position, which toString reads as the first element
        // without checking for an empty list.
        indices.add(index);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    public final void addIndex(int index) {
        // The int is boxed to an Integer, so contains matches positions by value and each position
        // is kept only once.
        if (!indices.contains(index)) {
            indices.add(index);
        }
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();

        // [!] - warning
        // [X] - error
        // [Check] - ok
        builder.append("[");
        switch (severity) {
            case 0:
                builder.append(HtmlUtils.fontColorOpen(new Color(155, 0, 0)));
                builder.append('X');
                break;
            case 1:
                builder.append(HtmlUtils.fontColorOpen(new Color(0, 0, 155)));
                builder.append('!');
                break;
            case 2:
                builder.append(HtmlUtils.fontColorOpen(new Color(0, 155, 0)));
                builder.append('\u2713');
                break;
            }
        builder.append("</font>] ");

        // Number the problems from 1, not 0.
        builder.append(Integer.toString((int)indices.get(0) + 1));
        for (int i = 1; i < indices.size(); i++) {
            builder.append(",").append((int)indices.get(i) + 1);
        }

        builder.append(": ").append(message);

        return builder.toString();
    }

    public final ArrayList getIndices() {
        return indices;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final int compareTo(Object other) {
        Problem problem = (Problem)other;
        // For severities 0 and 2 the result is -2, so the severity 0 problem sorts before the
        // severity 2 one.
        return severity - problem.severity;
    }
    //</editor-fold>
}
