/*
 * Activates a license code with the server and installs the signed reply as the local signature
 * file. The static activateLicense first makes the license directory, hides it and proves a file
 * can be created there. It then builds a handler and calls the inherited execute, which passes the
 * server's XML to handleResponse or a connection failure to handleError. An error child in the
 * reply selects a warning or error dialog by its code. Otherwise the signature file is rewritten,
 * its timestamp is set, the shared Cipher2 instance is rebuilt and the license is verified before
 * the result is shown in the parent window.
 */
package unnamed;

import java.awt.EventQueue;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import org.jdom2.DataConversionException;
import org.jdom2.Element;

/**
 * This is the implementation of {@link LicenseRequest} for retrieving/refreshing an activation signature file.
 *
 */

public final class ActivationHandler extends LicenseRequest {

    /**
     * Owner for the dialogs this handler opens and the window that receives the activation result;
     * it may be null, and the code checks for that before dispose and showActivationResult.
     */
    private final VerificationDialog parentWindow;
    
    /**
     * Entry point for activation. Failures before the request is sent are not thrown: they are
     * reported on the event dispatch thread through ExceptionDisplayer, so the caller gets no
     * exception back.
     */
    public static void activateLicense(String license, VerificationDialog parentWindow) {
        try {
            FileUtils.ensureDirectory(AppPaths.licenseDirectory);
            FileUtils.hideFile(AppPaths.licenseDirectory);

            // check write (create access) privileges before doing anything else
            try {
                // The probe deletes any leftover test file, creates it empty, checks that it is
                // writable and deletes it again. Any IOException along the way, including the one
                // thrown when isWritable is false, ends activation with a permissions warning
                // before any request is made.
                Files.deleteIfExists(AppPaths.writeTestFile);
                try (Writer writer = Files.newBufferedWriter(AppPaths.writeTestFile)) {
                    writer.write("");
                }
                if (Files.isWritable(AppPaths.writeTestFile)) {
                    Files.delete(AppPaths.writeTestFile);
                } else {
                    throw new IOException();
                }
            } catch (IOException e) {
                e.printStackTrace();
                new MessageDialog(MessageType.WARNING,
                        new DialogMessage("Write Permissions",
                                "Unable to create the license file. Please double check the write permissions of the " + AppInfo.current.getName() + " application."), parentWindow, null).configure();
                return;
            }
            
            ActivationHandler activationHandler;
            activationHandler = new ActivationHandler(null, license, parentWindow);
            activationHandler.execute();

        } catch (Exception e) {
            EventQueue.invokeLater(new ExceptionDisplayer(e, parentWindow));
            e.printStackTrace();
        }
    }
    
    /**
     * Passes request number 300 to the base class and adds the user.home system property as the
     * key parameter; licenseCode is kept for the expiry message.
     */
    public ActivationHandler(Workspace workspace, String licenseCode, VerificationDialog parentWindow) {
        super(null, 300);
        this.licenseCode = licenseCode;
        this.parentWindow = parentWindow;
        parameters.put("key", System.getProperty("user.home"));
    }

    @Override
    protected final void handleResponse(Element element) {
        // Any error child means the server refused activation. Its value attribute is parsed as an
        // integer code that picks the dialog; a missing or non-numeric value makes parseInt throw
        // NumberFormatException out of this method.
        if (element.getChild("error") != null) {
            switch (Integer.parseInt(element.getChild("error").getAttributeValue("value"))) {
                case 30001:
                    // invalid
                    new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Invalid Activation Code: Error " + element.getChild("error").getAttributeValue("value")), parentWindow, null).configure();
                    break;
                case 30002:
                    // expired
                    new MessageDialog(MessageType.WARNING, new InvalidInputDialog("This license (" + licenseCode + ") has expired. "
                            + "Please purchase a new license to use " + AppInfo.current.getName() + ": "
                            + HtmlUtils.makeLink(WebUrls.getStoreUrl(), "ExampleCorp Store")), parentWindow, null).configure();
                    break;
                case 30003:
                    // not for this software
                    String incorrectProductName = "unknown";
                    String correctDownloadLocation = WebUrls.getStoreUrl();
                    // If the server names the other product, that name with spaces removed and
                    // lowercased is compared with the lowercased save() value of each listed
                    // AppInfo. For example, a product "Foo Bar" matches an AppInfo whose save()
                    // returns "FooBar", and the link becomes that AppInfo's website URL plus
                    // /download. With no match or no product attribute the store URL is kept; if
                    // several match, the last one wins.
                    if (element.getChild("error").getAttributeValue("product") != null) {
                        incorrectProductName = element.getChild("error").getAttributeValue("product");
                        String keyProduct = incorrectProductName.replace(" ", "").toLowerCase();
                        ArrayList<AppInfo> allAppConfigs = new ArrayList<>();
                        allAppConfigs.add(new AppConfig());
                        allAppConfigs.add(new NativeClipboard());
                        for (AppInfo config : allAppConfigs) {
                            if (keyProduct.equals(config.save().toLowerCase())) {
                                correctDownloadLocation = config.getWebsiteUrl() + "/download";
                            }
                        }
                    }
                    InvalidInputDialog invalidInputDialog = new InvalidInputDialog("This code is for a different application (" + incorrectProductName
                            + "), not " + AppInfo.current.getName() + ". You can <a href=\""
                            + correctDownloadLocation + "\">download " + incorrectProductName + " here</a>.");
                    invalidInputDialog.setDetails("<h2>Error</h2>This code is for a different application (" + incorrectProductName + "), not " + AppInfo.current.getName()
                            + ". You can <a href=\"" + correctDownloadLocation + "\">download "
                            + incorrectProductName + " here</a>. To use this software (" + AppInfo.current.getName() + "), you need to <a href=\""
                            + WebUrls.getStoreUrl() + "\">purchase a license for it</a>."
                            + "<br><br><h2>Solution</h2> <a href=\"" + WebUrls.getStoreUrl() + "\">Purchase a license for " + AppInfo.current.getName()
                            + "</a> or <a href=\"" + correctDownloadLocation + "\">download the correct software (" + incorrectProductName + ")</a> to activate with this license code. If you require assistance, please contact ExampleCorp support: "
                            + HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl()));
                    new MessageDialog(MessageType.WARNING, invalidInputDialog, parentWindow, null).configure();
                    break;
                case 30004:
                    // not for this version
                    String currentSupportedVersion = "unknown";
                    // The version attribute is optional; without it the message reads "unknown".
                    if (element.getChild("error").getAttributeValue("version") != null) {
                        currentSupportedVersion = element.getChild("error").getAttributeValue("version");
                    }
                    InvalidInputDialog invalidInputDialog2 = new InvalidInputDialog("This code is for a different version (version " + currentSupportedVersion + ") of "
                            + AppInfo.current.getName() + ". You need to " + HtmlUtils.makeLink(WebUrls.getStoreUrl(), "purchase a current license") + " to use this version (version "
                            + AppInfo.current.getVersion() + ") of " + AppInfo.current.getName()
                            + ".");
                    invalidInputDialog2.setDetails("<h2>Error</h2>This code is for a different version (version " + currentSupportedVersion + ") of "
                            + AppInfo.current.getName() + ", and to use this version (version " + AppInfo.current.getVersion() + ") of " + AppInfo.current.getName() + ", you need to "
                            + HtmlUtils.makeLink(WebUrls.getStoreUrl(), "purchase a current license")
                            + "." + "<br><br><h2>Solution</h2> " + HtmlUtils.makeLink(WebUrls.getStoreUrl(), "Purchase a current license to use this version")
                            + ". Then use your new license code to activate this version of "
                            + AppInfo.current.getName() + ". If you require assistance, please contact ExampleCorp support: "
                            + HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl())
                            + "<br><br><h2>Legacy Versions</h2> To download older versions of " + AppInfo.current.getName()
                            + ", visit our " + HtmlUtils.makeLink(WebUrls.getDownloadUrl(), "Downloads page") + ".");
                    new MessageDialog(MessageType.WARNING, invalidInputDialog2, parentWindow, null).configure();
                    break;
                case 30005:
                    new MessageDialog(MessageType.WARNING, new ActivationMaximumDialog(), parentWindow, null).configure();
                    break;
                // Codes 30006 and 30010 end the process: after the dialog is configured, the
                // parent window is disposed if there is one and System.exit(0) stops the JVM, so
                // the break after it is never reached.
                case 30006:
                    new MessageDialog(MessageType.ERROR, new ActivationDialog(2, element.getChild("error").getAttributeValue("value")), parentWindow, null).configure();
                    if (parentWindow != null)
                        parentWindow.dispose();
                    System.exit(0);
                    break;
                case 30007:
                    new MessageDialog(MessageType.WARNING, new UnsupportedOsDialog(0), parentWindow, null).configure();
                    break;
                case 30008:
                    new MessageDialog(MessageType.WARNING, new UnsupportedOsDialog(1), parentWindow, null).configure();
                    break;
                case 30009:
                    // beta / non-beta mismatch
                    String beta = "beta";
                    // The message names the opposite of this build: a beta build is told the code
                    // is for a non-beta version, and a non-beta build is told it is for a beta
                    // version.
                    if (AppInfo.current.isBeta()) {
                        beta = "non-beta";
                    }
                    new MessageDialog(MessageType.WARNING, new InvalidInputDialog("This code is for a " + beta + " version of " + AppInfo.current.getName()
                            + "."), parentWindow, null).configure();
                    break;
                // Same shutdown as 30006, but this dialog is given no parent window.
                case 30010:
                    new MessageDialog(MessageType.ERROR, new ActivationDialog(6), null, null).configure();
                    if (parentWindow != null)
                        parentWindow.dispose();
                    System.exit(0);
                    break;
                case 30011:
                    // unknown version
                    new MessageDialog(MessageType.ERROR, new InvalidInputDialog("This is an unknown version of " + AppInfo.current.getName()
                            + "."), parentWindow, null).configure();
                    break;
                case 30012:
                    // trying to start a trial of something not on the latest version supported
                    new MessageDialog(MessageType.ERROR, new InvalidInputDialog("There is a more recent version of " + AppInfo.current.getName()
                            + " available. Trials can only be started for the latest version of our software. Please download the most recent version here: " + HtmlUtils.makeSelfLink(WebUrls.getDownloadUrl())), parentWindow, null).configure();
                    break;
                default: // unknown error
                    new MessageDialog(MessageType.ERROR, new DialogMessage("Activation Error",
                            "An unknown activation error occured. Please contact support: "
                                    + HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl())), parentWindow, null).configure();
                    break;
            }
            // Error replies return here, so an existing signature file is left untouched when
            // activation is refused.
            return;
        }
        try {
            // refresh signature file
            Files.deleteIfExists(AppPaths.signatureFile);
            // The file is deleted and then written with the text of the response element. An
            // IOException at either step is only printed, which leaves the license unverified and
            // no result shown.
            try (BufferedWriter writer = Files.newBufferedWriter(AppPaths.signatureFile)) {
                writer.write(element.getChild("response").getText());
            }
            // The file_last_accessed_date attribute must hold a long; otherwise
            // DataConversionException skips the rest, as an IO failure does. The value becomes the
            // file's modification time in milliseconds.
            Long modDate = element.getChild("response").getAttribute("file_last_accessed_date").getLongValue();
            AppPaths.signatureFile.toFile().setLastModified(modDate);
            // update the bytes used for tokenizing the file
            byte[] randomTokens = new byte[8];
            // java.util.Random is deterministic for a given seed, so seeding it with the same
            // value used as the modification time makes these eight bytes reproducible from that
            // timestamp. The new Cipher2 replaces the shared primaryInstance before verify runs.
            new Random(modDate).nextBytes(randomTokens);
            Cipher2.primaryInstance = new Cipher2(Cipher2.primaryChars, randomTokens);
            // verify license
            LicenseVerifier.verify();
            if (parentWindow != null) {
                // Days left is the expiry, read from a string as milliseconds since the epoch,
                // minus the current time, cut down to whole days with truncation. An expiry 10
                // days and 5 hours away gives 882,000,000 / 86,400,000 = 10; half a day past
                // expiry gives 0. The token count comes from remaining_token_count.
                parentWindow.showActivationResult(Integer.parseInt(element.getChild("response").getAttributeValue("remaining_token_count")), (int) ((Long.parseLong(LicenseVerifier.expiry) - System.currentTimeMillis()) / 1000 / 60 / 60 / 24));
            }
        } catch (DataConversionException | IOException e) {
            e.printStackTrace();
        } catch (ActivationDialog error) {
            error.printStackTrace();
            new MessageDialog(MessageType.ERROR, new DialogMessage("Activation Error",
                    AppInfo.current.getName() + " cannot verify the license file from the server. Please contact support: "
                            + HtmlUtils.makeLink(WebUrls.getSupportUrl(app), WebUrls.getContactUrl())), parentWindow, null).configure();
        }
    }
    
    @Override
    protected final void handleError(ConnectionFailureDialog failure) {
        failure.showDetails("Attempting to verify license code.");
        new MessageDialog(MessageType.ERROR, failure, parentWindow, null).configure();
    }
    
}
