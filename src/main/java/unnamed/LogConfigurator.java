/*
 * Sends all logging to a rotating file and routes System.out and System.err through loggers named
 * stdout and stderr, each with its own level, so console text becomes log records in that file.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.util.logging.FileHandler;
import java.util.logging.LogManager;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public final class LogConfigurator {
    public static void configure() {
        final LogManager logManager = LogManager.getLogManager();
        // reset removes existing handlers, including the default console handler, so only the file
        // handler below receives records.
        logManager.reset();
        try {
            // Keeps up to three files of 1024 × 1000 bytes each and appends to existing files. If
            // creation fails, the error is printed and no file handler is added.
            FileHandler fileHandler = new FileHandler(AppPaths.logDir.toAbsolutePath() + "/log", 1024 * 1000, 3, true);
            fileHandler.setFormatter(new SimpleFormatter());
            Logger.getLogger("").addHandler(fileHandler);
        } catch (SecurityException | IOException e) {
            e.printStackTrace();
        }
        Logger logger;
        LoggingStream stdout;
        logger = Logger.getLogger("stdout");
        stdout = new LoggingStream(logger, OutputLevel.stdoutLevel);
        // Autoflush makes each println flush the stream, producing one record per line.
        System.setOut(new PrintStream(stdout, true));
        logger = Logger.getLogger("stderr");
        stdout = new LoggingStream(logger, OutputLevel.stderrLevel);
        System.setErr(new PrintStream(stdout, true));
    }
}
