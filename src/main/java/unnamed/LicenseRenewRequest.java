/*
 * Asks the server to renew the local license using action 302, sending the license file's text and
 * modification time. handleResponse acts only when the reply has no error child and a renew
 * attribute whose value is not the text null. It then replaces the license file with the reply
 * text, restamps the file's modification time from the reply, rebuilds the primary cipher from
 * that time and re-verifies the license. Write, parse and verification failures each end in an
 * error dialog pointing to support. Connection failures show the failure dialog with a renew
 * context.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.jdom2.DataConversionException;
import org.jdom2.Element;

public final class LicenseRenewRequest extends LicenseRequest {
    /**
     * Returns the license file's modification time in milliseconds, or -1 when it cannot be read,
     * for example when the file does not exist.
     */
    private static long getLicenseFileModifiedTime() {
        long fileLastModified = -1L;
        try {
            fileLastModified = Files.getLastModifiedTime(AppPaths.licenseFile).toMillis();
        } catch (IOException ignored) {
        }
        return fileLastModified;
    }

    public LicenseRenewRequest(AppFrame app) {
        super(app, 302);

        // The user's home directory goes out as the key parameter, the same value buildRequestXml
        // also sends as the account attribute.
        this.parameters.put("key", System.getProperty("user.home"));
        this.parameters.put("file_last_accessed_date", Long.toString(getLicenseFileModifiedTime()));

        // If the file cannot be read, a sentence saying whether it exists is sent as the body
        // instead, so the request still goes out.
        try {
            content = FileUtils.readFile(AppPaths.licenseFile);
        } catch (IOException e) {
            content = "Failed to read license file! License file exists? " + Files.exists(AppPaths.licenseFile);
        }
    }

    @Override
    protected final void handleResponse(Element response) {
        if (response.getChild("error") == null && response.getChild("response").getAttribute("renew") != null && !"null".equals(response.getChild("response").getAttributeValue("renew"))) {
            try {
                // The old file is removed first so the new one is written fresh with only the
                // reply's text.
                Files.deleteIfExists(AppPaths.licenseFile);
                try(BufferedWriter writer = Files.newBufferedWriter(AppPaths.licenseFile)) {
                    writer.write(response.getChild("response").getText());
                }
                // A non-numeric attribute makes getLongValue throw DataConversionException, which
                // reaches the first catch below. The stamped time is what
                // getLicenseFileModifiedTime reports on later requests.
                Long lastAccessed = response.getChild("response").getAttribute("file_last_accessed_date").getLongValue();
                AppPaths.licenseFile.toFile().setLastModified(lastAccessed);
                // The primary cipher key is derived from the license file timestamp
                byte[] seed = new byte[8];
                // Random with a fixed seed always yields the same eight bytes, so the same
                // timestamp always rebuilds the same cipher.
                new Random(lastAccessed).nextBytes(seed);
                Cipher2.primaryInstance  = new Cipher2(Cipher2.primaryChars, seed);
                // Verification runs after the cipher is replaced, so it uses the new key. An
                // ActivationDialog thrown here goes to the second catch.
                LicenseVerifier.verify();
            } catch (IOException | DataConversionException e) {
                e.printStackTrace();
                MessageDialog licenseUpdateMessage = new MessageDialog(
                        MessageType.ERROR, new DialogMessage(
                                "License Update Error",
                                AppInfo.product.getName() + " is unable to update the " + AppInfo.product.getName() + " license file. " +
                                        "Please contact support: " + HtmlUtils.makeLink(
                                        WebUrls.getSupportUrl(this.app),
                                        WebUrls.getContactUrl())
                        ),
                        null,
                        null
                );
                licenseUpdateMessage.configure();
            } catch (ActivationDialog e) {
                e.printStackTrace();
                MessageDialog licenseUpdateMessage = new MessageDialog(
                        MessageType.ERROR, new DialogMessage(
                                "Activation Error",
                                AppInfo.product.getName() + " cannot verify the license file from the server. " +
                                        "Please contact support: " + HtmlUtils.makeLink(
                                        WebUrls.getSupportUrl(this.app),
                                        WebUrls.getContactUrl())
                        ),
                        null,
                        null
                );
                licenseUpdateMessage.configure();
            }
        }
    }

    @Override
    protected final void handleError(ConnectionFailureDialog error) {
        // The failure is tagged with what was being attempted before the dialog is built with no
        // parent frame.
        error.showDetails("Attempting to renew license.");
        MessageDialog connectionFailureDialog = new MessageDialog(
                MessageType.ERROR,
                error,
                null,
                null
        );
        connectionFailureDialog.configure();
    }
}
