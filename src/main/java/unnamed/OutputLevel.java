/*
 * Defines two logging levels for redirected standard output and error, at 853 and 854, just above
 * INFO's 800, so they pass any threshold that lets INFO through.
 */
package unnamed;

import java.util.logging.Level;

public final class OutputLevel extends Level {
    private OutputLevel(final String s, final int i) {
        super(s, i);
    }

    public static OutputLevel stdoutLevel;
    public static OutputLevel stderrLevel;

    static {
        stdoutLevel = new OutputLevel("STDOUT", Level.INFO.intValue() + 53);
        stderrLevel = new OutputLevel("STDERR", Level.INFO.intValue() + 54);
    }
}
