/*
 * Opens a web address or a local file with the desktop's default handler. openUrl uses xdg-open
 * directly on Linux when preferNativeOpen is set. Otherwise it uses java.awt.Desktop browsing,
 * falling back to a platform command when browsing is unsupported or throws. Any other failure is
 * printed and shown in an error dialog. openFile uses Desktop open and, only if that throws,
 * retries through openUrl with a file address.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public final class BrowserLauncher {
    public static void openUrl(String url) {
        try {
            if (PlatformFlags.isLinux && PlatformFlags.preferNativeOpen) {
                Runtime.getRuntime().exec(new String[]{"xdg-open", url});
            } else if (Desktop.isDesktopSupported()) {
                Desktop desktop = Desktop.getDesktop();
                // If browsing isn't supported, a native call is tried instead.
                if (!desktop.isSupported(Desktop.Action.BROWSE)) {
                    openNative(url);
                    return;
                }

                try {
                    Desktop.getDesktop().browse(URI.create(url));
                } catch (Exception e) {
                    System.err.println("Desktop.getDesktop().browse() failed, trying a native call");
                    e.printStackTrace();
                    openNative(url);
                }
            } else {
                openNative(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new MessageDialog(MessageType.ERROR, new DialogMessage("Failed to Open Web Browser", "Error attempting to launch web browser:\n" + e.getLocalizedMessage()), null, null).configure();
        }
    }

    private static void openNative(String url) throws IOException {
        // On a platform matching none of these flags, nothing is started and no error is raised.
        if (PlatformFlags.isMac) {
            new ProcessBuilder(new String[]{"open", url}).start();
        } else if (PlatformFlags.isWindows) {
            // cmd's start treats its first quoted argument as a window title, so an empty title
            // comes before the quoted address.
            new ProcessBuilder(new String[]{"cmd", "/c", "start", "", "\"" + url + "\""}).start();
        } else if (PlatformFlags.isLinux) {
            new ProcessBuilder(new String[]{"xdg-open", url}).start();
        }
    }

    public static void openFile(Path path) {
        // Only existing regular files are opened; missing paths and directories return silently.
        if (!Files.isRegularFile(path) || Files.isDirectory(path)) {
            return;
        }
        try {
            Desktop desktop;
            // When Desktop open is unsupported nothing happens; only an exception leads to the
            // openUrl fallback.
            if (Desktop.isDesktopSupported() && (desktop = Desktop.getDesktop()).isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(path.toFile());
            }
        } catch (Exception e) {
            e.printStackTrace();
            openUrl((PlatformFlags.isWindows ? "" : "file://") + path.toAbsolutePath().toString());
        }
    }
}
