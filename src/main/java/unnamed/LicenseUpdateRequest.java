/*
 * Checks with the server for a newer version and for license problems, using action 1. It sends a
 * SHA-256 checksum of the installed jar, the license file's modification time and the license file
 * text. handleResponse either acts on an error code (exiting, deleting the license file or showing
 * a warning) or compares the reply's version with the running one and may open the update dialog.
 * A skipped-version file suppresses that dialog unless the check was forced. forceCheck also
 * decides whether an up-to-date result and connection failures are shown.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.jdom2.Element;

public final class LicenseUpdateRequest extends LicenseRequest {
    /**
     * Returns the modification time in milliseconds, or -1 when it cannot be read.
     */
    private static long getLicenseFileModifiedTime() {
        long fileLastModified = -1L;
        try {
            fileLastModified = Files.getLastModifiedTime(AppPaths.licenseFile).toMillis();
        } catch (IOException ignored) {
        }
        return fileLastModified;
    }

    /**
     * True when the user asked for the check. It bypasses the skipped-version file and the splash
     * preference, and enables the no-update and failure dialogs.
     */
    private final boolean forceCheck;

    public LicenseUpdateRequest(AppFrame app, boolean forceCheck) {
        super(app, 1);
        this.forceCheck = forceCheck;

        // The checksum stays the text null when the jar file is not found.
        String computedJarHash = "null";
        String jarName = AppInfo.product.save();
        // The jar is looked up under the install directory, or by name alone in the working
        // directory when that flag is set.
        String jarPath = PlatformFlags.appInstallDir + jarName + ".jar";
        if (PlatformFlags.jarInWorkingDirectory) {
            jarPath = jarName + ".jar";
        }
        Path jarPathObj = Paths.get(jarPath);
        if (Files.exists(jarPathObj)) {
            computedJarHash = CryptoUtil.sha256OfFile(jarPathObj);
        }

        this.parameters.put("jar_checksum", computedJarHash);
        this.parameters.put("last_modified_date", Long.toString(getLicenseFileModifiedTime()));

        try {
            content = FileUtils.readFile(AppPaths.licenseFile);
        } catch (IOException e) {
            content = "Failed to read license file! License file exists? " + Files.exists(AppPaths.licenseFile);
        }
    }

    @Override
    protected final void handleResponse(Element response) {
        if (response.getChild("error") != null) {
            // The error value is parsed as a decimal integer and selects an action below; codes
            // other than the four listed get the generic error dialog.
            int value = Integer.parseInt(response.getChild("error").getAttributeValue("value"));
            switch (value) {
                // 111 exits the application with no message.
                case 111:
                    this.app.exit();
                    return;
                // 102 deletes the license file, shows a warning, then exits. A failed delete is
                // printed and the exit still happens.
                case 102:
                    try {
                        Files.delete(AppPaths.licenseFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MessageDialog errorDialog = new MessageDialog(
                            MessageType.WARNING,
                            new ActivationDialog(7),
                            this.app.getWindow().getFrame(),
                            null
                    );
                    errorDialog.configure();
                    this.app.exit();
                    return;
                // 112 does the same as 102 but passes the server's error value into the dialog.
                case 112:
                    try {
                        Files.delete(AppPaths.licenseFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MessageDialog errorDialog2 = new MessageDialog(
                            MessageType.WARNING,
                            new ActivationDialog(2, response.getChild("error").getAttributeValue("value")),
                            this.app.getWindow().getFrame(),
                            null
                    );
                    errorDialog2.configure();
                    this.app.exit();
                    return;
                // 123 is ignored with no dialog.
                case 123:
                    return;
                default:
                    MessageDialog warningDialog = new MessageDialog(
                            MessageType.ERROR,
                            new DialogMessage(
                                    "Update Error",
                                    "An unknown update error occured. " +
                                            "Please contact support: " + HtmlUtils.makeLink(
                                            WebUrls.getSupportUrl(this.app),
                                            WebUrls.getContactUrl())
                            ),
                            this.app.getWindow().getFrame(),
                            null
                    );
                    warningDialog.configure();
                    return;
            }
        } else {
            String newVersion = response.getChild("response").getAttributeValue("version");
            VersionComparator versionComparator = new VersionComparator();
            // An update exists only when the comparator ranks the running version below the
            // reply's. Equal or older versions reach the branch below only on a forced check.
            if (versionComparator.compare(AppInfo.product.getVersion(), newVersion) < 0) {
                // Stays true unless a skip file exists, the check is not forced, and the file
                // names exactly this version.
                boolean versionDiffers = true;
                if (!Files.exists(AppPaths.skipVersionFile) || this.forceCheck)
                    versionDiffers = true;
                else {
                    try {
                        String currentNewVersion = FileUtils.readFile(AppPaths.skipVersionFile);
                        // Line breaks are removed so a trailing newline does not prevent a match;
                        // for example, 4.1.0 followed by CRLF becomes 4.1.0.
                        currentNewVersion = currentNewVersion.replaceAll("\n|\r\n?", "");
                        if (currentNewVersion.equals(newVersion))
                            versionDiffers = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The dialog needs an unskipped version and either the splash preference turned on
                // or a forced check.
                if (versionDiffers && (Preferences.checkUpdatesDuringSplash.value || this.forceCheck)) {
                    // With a non-empty institution, the dialog appears only when
                    // alertUpdateAvailable is set.
                    if (LicenseVerifier.institution.length() > 0 && !ConfigLoader.alertUpdateAvailable)
                        return;
                    UpdateItem manager = this.app.getWindow().getStatusBar().getHelpItems().getUpdateItem();
                    // The second argument is true for automatic checks and false for forced ones.
                    manager.showUpdateDialog(newVersion, !this.forceCheck);
                }
            } else if (forceCheck) {
                MessageDialog noUpdateDialog = new MessageDialog(
                        MessageType.CONFIRM,
                        new DialogMessage(
                                "No Updates Available",
                                "This version of " + AppInfo.product.getName() + " is up to date."
                        ),
                        this.app.getWindow().getFrame(),
                        null
                );
                noUpdateDialog.configure();
            }
        }
    }

    @Override
    protected final void handleError(ConnectionFailureDialog error) {
        // Automatic checks fail silently; only forced checks show the failure.
        if (forceCheck) {
            error.showUpdateFailure(2);
            MessageDialog connectionFailureDialog = new MessageDialog(
                    MessageType.ERROR,
                    error,
                    this.app.getWindow().getFrame(),
                    null
            );
            connectionFailureDialog.configure();
        }
    }
}
