/*
 * Sends account credentials to the server and applies the reply to the stored account state and
 * the account panels. Two modes share the class: the full constructor serves an interactive login
 * form, while the single-argument constructor reauthenticates with the saved username and password
 * and leaves the form fields null. handleResponse tells the modes apart by usernameField and
 * handleError by dialog. In both modes, a reply with no warning attribute means success.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.jdom2.Element;

/**
 * This is the implementation of {@link LicenseRequest} for authenticating a user account.
 *
 */

public final class LoginHandler extends LicenseRequest {

    private final String username;
    private final String password;
    /**
     * Login dialog whose cursor is reset after a reply; with closeMode 0 it is also disposed on
     * success, and other closeMode values keep it open.
     */
    private JDialog dialog;
    /**
     * When true, a successful login saves the credentials and turns on automatic login in
     * Preferences.
     */
    private boolean linkToCopy;
    private JTextField usernameField;
    private JPasswordField passwordField;
    private int closeMode;

    /**
     * Creates an instance of {@code LoginHandler}.
     *
     * @param encryptPassword if the password is not a hash, sha-256 hash it
     * @param linkToCopy indicates whether this copy should store the provided username and password in its settings to auto-login in the future using said credentials
     */

    public LoginHandler(AppFrame app, String username, String password, boolean encryptPassword, JDialog dialog, JTextField usernameField, JPasswordField passwordField, int closeMode, boolean linkToCopy) {
        // Request number 0. When encryptPassword is true, the SHA-256 hash replaces the password
        // before it is both sent and kept, so linking stores the hash rather than the typed text.
        super(app, 0);
        this.username = username;
        parameters.put("username", username);
        if (encryptPassword)
            password = CryptoUtil.sha256(password);
        this.password = password;
        parameters.put("password", password);
        this.dialog = dialog;
        this.linkToCopy = linkToCopy;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.closeMode = closeMode;
    }

    public LoginHandler(AppFrame app) {
        // Reauthentication mode: the username comes from storage and the password from Preferences
        // in whatever form it was saved; dialog and form fields stay null.
        super(app, 0);
        this.username = app.getStorage().getUsername();
        this.password = Preferences.password.value;
    }

    @Override
    protected final void handleResponse(Element element) {
        String warning = element.getChild("response").getAttributeValue("warning");
        if (usernameField == null) {
            // In reauthentication mode a "login failed" warning logs the account out and refreshes
            // the account and license history panels; any other warning is ignored.
            if (warning != null) {
                if ("login failed".equals(warning)) {
                    new MessageDialog(MessageType.WARNING, new InvalidInputDialog("Attempting to reauthenticate ExampleCorp account with username '"
                            + Preferences.username.value + "' because the current session has expired. Unable to login."), app.getWindow().getFrame(), null).configure();
                    app.getStorage().logout();
                    app.getWindow().getAccountDialog().getAccountPanel().refresh();
                    app.getWindow().getAccountDialog().getAccountPanel().getLicenseHistoryPanel().refresh();
                }
            } else {
                app.getStorage().setName(username);
                app.getStorage().setRole(element.getChild("response").getAttributeValue("role"));
                // The account panel is refreshed only when an account dialog exists.
                if (app.getWindow().getAccountDialog() != null) {
                    app.getWindow().getAccountDialog().getAccountPanel().refresh();
                }
            }
        } else {
            if (warning == null) {
                if (dialog != null) {
                    dialog.getContentPane().setCursor(CursorManager2.defaultCursor);
                    if (closeMode == 0)
                        dialog.dispose();
                }
                app.getStorage().setName(username);
                app.getStorage().setRole(element.getChild("response").getAttributeValue("role"));
                // Linking writes automatic login, username and password into Preferences and saves
                // them through SettingsStore before the confirmation appears.
                if (linkToCopy) {
                    Preferences.automaticLogin.value = true;
                    Preferences.username.value = username;
                    Preferences.password.value = password;
                    new SettingsStore(app).save();
                    new MessageDialog(MessageType.CONFIRM, new DialogMessage("Validated",
                            "The username and password are valid and have been linked with this copy of ChemDoodle."), app.getWindow().getFrame(), null).configure();
                }
                app.getWindow().getAccountDialog().getAccountPanel().refresh();
            } else {
                if (dialog != null) {
                    dialog.getContentPane().setCursor(CursorManager2.defaultCursor);
                }
                if ("login failed".equals(warning)) {
                    // Only a "login failed" warning clears both fields and shows a retry message;
                    // other warnings just restore the cursor.
                    usernameField.setText(null);
                    passwordField.setText(null);
                    new MessageDialog(MessageType.WARNING,
                            new InvalidInputDialog("Login failed. You may have mistyped something, please try again."), app.getWindow().getFrame(), null).configure();
                }
            }
            if (dialog != null) {
                dialog.getContentPane().setCursor(CursorManager2.defaultCursor);
            }
        }
    }
    
    @Override
    protected final void handleError(ConnectionFailureDialog failure) {
        // Connection failures are dropped with no message when there is no account dialog, and the
        // panel refreshes below rely on this check.
        if (app.getWindow().getAccountDialog() == null)
            return;
        // A null dialog is treated as reauthentication: the failure is shown and the stored
        // session is logged out. With a dialog, only the failure is shown and the account stays as
        // it was.
        if (dialog == null) {
            failure.showDetails("Attempting to reauthenticate ExampleCorp information for account with username <b>" + Preferences.username.value + " because the current session has expired.");
            new MessageDialog(MessageType.ERROR, failure, app.getWindow().getFrame(), null).configure();
            app.getStorage().logout();
            app.getWindow().getAccountDialog().getAccountPanel().refresh();
            app.getWindow().getAccountDialog().getAccountPanel().getLicenseHistoryPanel().refresh();
        } else {
            failure.showDetails("Attempting to log in to ExampleCorp account of username <b>" + username + "</b>.");
            new MessageDialog(MessageType.ERROR, failure, app.getWindow().getFrame(), null).configure();
        }
    }
    
}
