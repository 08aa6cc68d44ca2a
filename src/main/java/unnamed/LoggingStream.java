/*
 * Buffers bytes written by a PrintStream and, on each flush, logs the buffered text as a single
 * record at a fixed level. Flushes that hold nothing, or only a line separator, are skipped.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class LoggingStream extends ByteArrayOutputStream {
    private final Logger logger;
    private final Level level;
    private final String lineSeparator;

    public LoggingStream(final Logger logger, final Level level) {
        super();
        this.logger = logger;
        this.level = level;
        this.lineSeparator = System.getProperty("line.separator");
    }

    @Override
    public final void flush() throws IOException {
        String record;
        // The buffer is copied and cleared under the lock, so concurrent writers neither lose nor
        // duplicate text; logging happens outside the lock.
        synchronized (this) {
            super.flush();
            record = toString();
            super.reset();
        }
        // A buffer holding only the line separator is dropped, so a bare newline makes no record.
        if (record.length() == 0 || record.equals(lineSeparator))
            return;
        logger.logp(level, "", "", record);
    }
}
