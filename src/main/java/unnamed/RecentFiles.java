/*
 * Keeps a shared list of up to ten file paths, most recent last, and saves it as a text file with
 * one path per line, ended by a COMPLETE line. addRecentFile moves an existing entry to the end
 * and drops the oldest entries, and loadRecentFiles replays the saved lines through it, so the
 * same rules apply on load.
 */
package unnamed;

import gui.twod.ChemDoodleLauncher;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Keeps the list of recently opened files and stores it on disk.
 */
public final class RecentFiles {

    public static final ArrayList recentFiles = new ArrayList(15);

    public static void saveRecentFiles() {

        final StringBuilder sb;

        sb = new StringBuilder();

        for (final Object recentFile : recentFiles) {
            sb.append(((String) recentFile) + "\n");
        }
        // Sentinel line at which loadRecentFiles stops reading.
        sb.append("COMPLETE");

        try (BufferedWriter writer = Files.newBufferedWriter(AppPaths.recentFilesPath)) {
            writer.write(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadRecentFiles() {
        if (!Files.exists(AppPaths.recentFilesPath)) {
            return;
        }

        try (BufferedReader reader = Files.newBufferedReader(AppPaths.recentFilesPath)) {
            String file;

            while ((file = reader.readLine()) != null) {
                if ("COMPLETE".equals(file)) {
                    break;
                }
                try {
                    // Paths that no longer exist are skipped, and strings the path parser rejects
                    // are ignored silently.
                    if (Files.exists(Paths.get(file))) {
                        addRecentFile(file);
                    }
                } catch (InvalidPathException e) {
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void addRecentFile(String file) {
        // Nothing is recorded while the launcher's oleOpen flag is set, and that includes entries
        // replayed during loading.
        if (ChemDoodleLauncher.oleOpen) {
            return;
        }

        if (PlatformFlags.isWindows) {
            file = file.replace("/", "\\");
        }

        if (recentFiles.contains(file)) {
            recentFiles.remove(file);
        }

        // The cap is ten; the initial capacity of 15 does not limit the list. Index 0 holds the
        // oldest entry.
        while (recentFiles.size() >= 10) {
            recentFiles.remove(0);
        }

        recentFiles.add(file);
    }
}
