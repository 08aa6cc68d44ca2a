/*
 * Base for requests to the license server. A subclass picks an action code and fills parameters
 * and content. execute then sends the request on the calling thread, while executeInBackground
 * hands the same work to a RequestThread that delivers the result on the event thread. sendRequest
 * builds the request XML, encrypts it with the tertiary cipher, posts it, then decrypts and checks
 * the reply; each failure becomes a ConnectionFailureDialog with a code, or a
 * SessionExpiredDialog. Before returning, it also acts on message and closing_message elements,
 * which can show a dialog, exit the application or delete the license file.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.jdom2.JDOMException;

public abstract class LicenseRequest {

    /**
     * Static, so shared by all requests. sendRequest replaces it whenever a reply carries a
     * closing_message, and the last such reply wins.
     */
    public static DialogMessage closingMessage;

    protected final AppFrame app;
    private final int action;
    /**
     * Sent as attributes of the request element. buildRequestXml casts both keys and values to
     * String, so entries must be Strings.
     */
    protected final HashMap parameters;
    /**
     * Optional text placed inside the request element; when null, the element has no text.
     */
    protected String content;

    private boolean renewing;

    protected abstract void handleResponse(Element response);
    protected abstract void handleError(ConnectionFailureDialog error);

    protected LicenseRequest(AppFrame app, int action) {
        this.parameters = new HashMap();
        this.app = app;
        this.action = action;
    }

    /**
     * When null, buildRequestXml sends LicenseVerifier.hash as the license code instead.
     */
    protected String licenseCode;

    /**
     * Runs on the calling thread. A connection failure goes to handleError, while an expired
     * session runs a login and then retries once.
     */
    public final void execute() {
        try {
            Element response = sendRequest();
            handleResponse(response);
        } catch (ConnectionFailureDialog error) {
            error.printStackTrace();
            handleError(error);
        } catch (SessionExpiredDialog ignored) {
            ignored.printStackTrace();
            // Login runs synchronously before the retry. If the retry fails, neither exception
            // reaches handleError.
            new LoginHandler(this.app).execute();
            try {
                Element response = sendRequest();
                handleResponse(response);
            } catch (ConnectionFailureDialog ignored2) {
            } catch (SessionExpiredDialog ignored2) {
            }
        }
    }

    public final void executeInBackground() {
        // Returns at once; the new thread calls sendRequest and queues the handler call on the
        // event thread.
        new RequestThread(this).start();
    }

    /**
     * Failure codes: 0 when connections are blocked or no connection could be made. 1 for an empty
     * or null reply, a server error, or I/O and parse failures after the body was written. 3 when
     * decryption fails or the relay marker is missing. 4 for a timeout, or when the server cannot
     * be resolved but another host can.
     */
    protected final Element sendRequest() throws ConnectionFailureDialog, SessionExpiredDialog {
        if (Preferences.blockInternetConnections.value)
            throw new ConnectionFailureDialog(0);

        URL server = null;
        try {
            // The fixed path is appended directly to the configured server URL, with no separator
            // added.
            server = URI.create(WebUrls.getServerUrl() + "icl_hq_v040000/IclHQ").toURL();
        } catch (MalformedURLException e) {
            throw new ConnectionFailureDialog(0);
        }

        String requestContent;
        byte[] requestBytes;
        String responseContent;
        String responseDecoded;
        Element response = null;
        boolean internetActive = false;
        try {
            if (server != null) {
                HttpURLConnection httpUrlConnection = (HttpURLConnection) server.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                requestContent = buildRequestXml();
                // The whole XML is encrypted to a string and sent as UTF-8 bytes, and
                // Content-length is the byte count rather than the character count.
                requestBytes = Cipher2.tertiaryInstance.encrypt(requestContent).getBytes("UTF-8");
                httpUrlConnection.setRequestProperty("Content-length", Integer.toString(requestBytes.length));
                httpUrlConnection.setUseCaches(false);
                httpUrlConnection.setDoInput(true);
                httpUrlConnection.setDoOutput(true);

                try (BufferedOutputStream dataOutputStream = new BufferedOutputStream(httpUrlConnection.getOutputStream())) {
                    dataOutputStream.write(requestBytes);
                }

                // Set only after the body has been written, so later I/O errors report code 1 (the
                // server was reached) rather than 0.
                internetActive = true;

                responseContent = FileUtils.readAll(httpUrlConnection.getInputStream());
                // The literal text null is treated the same as no reply.
                if (responseContent == null || "null".equals(responseContent))
                    throw new ConnectionFailureDialog(1);

                responseDecoded = Cipher2.tertiaryInstance.decrypt(responseContent);

                // The decrypted text must contain the same marker that buildRequestXml puts in the
                // confirm attribute; otherwise the reply is rejected with code 3.
                if (responseDecoded == null || !responseDecoded.contains("$Official_iChemLabs_Relay")) {
                    throw new ConnectionFailureDialog(3);
                } else {
                    response = XmlWriter.parse(responseDecoded);
                    // Only the values server error and invalid session become exceptions. Any
                    // other error value falls through, and the element is returned for the
                    // subclass to read.
                    if (response.getChild("error") != null) {
                        Attribute attrib = response.getChild("error").getAttribute("value");
                        if (attrib != null) {
                            String value = attrib.getValue();
                            if (value != null) {
                                switch (value) {
                                    case "server error":
                                        throw new ConnectionFailureDialog(1);
                                    case "invalid session":
                                        throw new SessionExpiredDialog();
                                }
                            }
                        }
                    }

                    // A message element is shown here, before the subclass sees the reply. Its
                    // title falls back to a fixed text, and its icon attribute selects one of five
                    // icons; any other icon value keeps the dialog's default.
                    if (response.getChild("message") != null) {
                        String title = response.getChild("message").getAttributeValue("title");
                        if (title == null) {
                            title = "Corvex Message";
                        }
                        DialogMessage message = new DialogMessage(title, response.getChild("message").getAttributeValue("value"));
                        String extendedMessage = response.getChild("message").getAttributeValue("extended_message");
                        if (extendedMessage != null) {
                            message.setDetails(extendedMessage);
                        }
                        MessageDialog dialog = new MessageDialog(MessageType.ERROR, message, this.app == null ? null : this.app.getWindow().getFrame(), null);
                        if (response.getChild("message").getAttribute("icon") != null) {
                            String icon = response.getChild("message").getAttributeValue("icon");
                            if ("warning".equals(icon)) {
                                dialog.setIcon(MessageDialog.WARNING_ICON);
                            } else if ("confirm".equals(icon)) {
                                dialog.setIcon(MessageDialog.CONFIRM_ICON);
                            } else if ("error".equals(icon)) {
                                dialog.setIcon(MessageDialog.ERROR_ICON);
                            } else if ("notice".equals(icon)) {
                                dialog.setIcon(MessageDialog.MESSAGE_ICON);
                            } else if ("question".equals(icon)) {
                                dialog.setIcon(MessageDialog.QUESTION_ICON);
                            }
                        }
                        dialog.configure();
                        // The mere presence of exit or terminate exits the application, whatever
                        // the value. terminate first deletes the license file, and a failed delete
                        // is printed and still exits. With no app, System.exit(0) is used.
                        if (response.getChild("message").getAttribute("exit") != null) {
                            if (app != null) app.exit(); else System.exit(0);
                        }
                        if (response.getChild("message").getAttribute("terminate") != null) {
                            try {
                                Files.delete(AppPaths.licenseFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (app != null) app.exit(); else System.exit(0);
                        }
                    }

                    // A closing_message is not shown now; it is stored in the static
                    // closingMessage, replacing any earlier one.
                    if (response.getChild("closing_message") != null) {
                        String title = response.getChild("closing_message").getAttributeValue("title");
                        if (title == null) {
                            title = "Corvex Message";
                        }
                        DialogMessage message = new DialogMessage(title, response.getChild("closing_message").getAttributeValue("value"));
                        String extendedMessage = response.getChild("closing_message").getAttributeValue("extended_message");
                        if (extendedMessage != null) {
                            message.setDetails(extendedMessage);
                        }
                        closingMessage = message;
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            throw new ConnectionFailureDialog(4);
        } catch (UnknownHostException e) {
            try {
                // A reachable well-known host means only the server could not be resolved
                InetAddress.getByName("web.mit.edu");

                // Thrown inside the inner try but not caught by it, since that catch handles only
                // UnknownHostException, so code 4 propagates to the caller.
                throw new ConnectionFailureDialog(4);
            } catch (UnknownHostException e2) {
                throw new ConnectionFailureDialog(0);
            }
        } catch (IOException | JDOMException e) {
            e.printStackTrace();
            // JDOMException comes from parsing the decrypted reply. Parsing happens after
            // internetActive is set, so a parse failure reports code 1.
            if (!internetActive) throw new ConnectionFailureDialog(0); else throw new ConnectionFailureDialog(1);
        }

        return response;
    }

    /**
     * Builds the plain XML before encryption, in this order: a root carrying the confirm marker,
     * then user_information with account, license state, OS, Java and CPU details, then
     * product_information. Last comes the request element with the action code, the username, each
     * parameter as an attribute and content as text.
     */
    private String buildRequestXml() {
        StringWriter requestWriter = new StringWriter();
        try(BufferedWriter requestWriterBuf = new BufferedWriter(requestWriter)) {
            XmlWriter xmlWriter = new XmlWriter(requestWriterBuf);

            org.w3c.dom.Element ichemlabsRelay = xmlWriter.createRootElement("ichemlabs_relay");
            ichemlabsRelay.setAttribute("confirm", "$Official_iChemLabs_Relay");

            org.w3c.dom.Element userInformation = xmlWriter.createElement("user_information");
            userInformation.setAttribute("account", System.getProperty("user.home"));
            // An explicit licenseCode takes precedence over the verifier's stored hash.
            userInformation.setAttribute("license_code", this.licenseCode == null ? LicenseVerifier.hash : this.licenseCode);
            userInformation.setAttribute("level", Integer.toString(LicenseVerifier.electronConfiguration));
            // With no app the value is the word activating rather than true or false.
            userInformation.setAttribute("is_trial", (this.app != null) ? Boolean.toString(!(LicenseType.current().isUnrestricted())) : "activating");
            userInformation.setAttribute("expiration_date", LicenseVerifier.expiry);
            userInformation.setAttribute("os_name", System.getProperty("os.name"));
            userInformation.setAttribute("os_version", System.getProperty("os.version"));
            if (PlatformFlags.isLinux) {
                userInformation.setAttribute("linux_flavor", PlatformFlags.linuxDistribution);
                String linuxDesktopEnvironment = "unknown";
                if (PlatformFlags.isGnome) linuxDesktopEnvironment = "gnome";
                else if (PlatformFlags.isKde) linuxDesktopEnvironment = "kde";
                userInformation.setAttribute("linux_gui", linuxDesktopEnvironment);
            }
            userInformation.setAttribute("java_version", System.getProperty("java.runtime.version"));
            userInformation.setAttribute("java_vm_name", System.getProperty("java.vm.name"));
            // email_domain is added only when the institution text is non-empty.
            if (LicenseVerifier.institution.length() != 0) {
                userInformation.setAttribute("email_domain", LicenseVerifier.institution);
            }
            userInformation.setAttribute("os_arch", PlatformFlags.osArch);
            userInformation.setAttribute("processor", PlatformFlags.cpuName);
            ichemlabsRelay.appendChild(userInformation);

            org.w3c.dom.Element productInformation = xmlWriter.createElement("product_information");
            productInformation.setAttribute("product", AppInfo.product.getName());
            productInformation.setAttribute("version", AppInfo.product.getVersion());
            ichemlabsRelay.appendChild(productInformation);

            org.w3c.dom.Element request = xmlWriter.createElement("request");
            request.setAttribute("action", Integer.toString(this.action));
            // The username is left out for LoginHandler requests and when there is no app or no
            // stored username.
            if (app != null && app.getStorage().getUsername() != null && !(this instanceof LoginHandler))
                request.setAttribute("username", app.getStorage().getUsername());
            Set<Map.Entry> set = this.parameters.entrySet();
            // Parameters are set after action and username, so a parameter with either name
            // overwrites that attribute.
            for (Map.Entry entry : set) {
                request.setAttribute((String) entry.getKey(), (String) entry.getValue());
            }
            if (this.content != null)
                request.setTextContent(this.content);
            ichemlabsRelay.appendChild(request);

            xmlWriter.finish();

        } catch (ClassCastException | IOException e) {
            e.printStackTrace();
        }

        // The BufferedWriter has been closed, and so flushed, before the StringWriter is read
        // here, so no buffered output is lost.
        return requestWriter.toString();
    }

    /** Sends the request and handles the reply here and now (as execute). */
    public final void send() {
        execute();
    }
}
