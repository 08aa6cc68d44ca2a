package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.jdom2.JDOMException;

/**
 * Signs in to LabArchives: asks the chosen server for the user's access information, keeps the
 * user id it answers with (and the server) for the posts that follow, remembers both when asked
 * to, and closes the dialog. A refused login or a failed connection is shown over the dialog.
 */
final class AuthenticateListener implements ActionListener {
  private final LabArchivesExporter exporter;
  private final JTextField loginOrEmail;
  private final JPasswordField password;
  private final JComboBox baseUrlSelect;
  private final ClearableTextField customBaseUrl;
  private final JCheckBox rememberMe;
  private final ModalDialog dialog;

  AuthenticateListener(LabArchivesExporter exporter, JTextField loginOrEmail, JPasswordField password,
                       JComboBox baseUrlSelect, ClearableTextField customBaseUrl, JCheckBox rememberMe,
                       ModalDialog dialog) {
    this.exporter = exporter;
    this.loginOrEmail = loginOrEmail;
    this.password = password;
    this.baseUrlSelect = baseUrlSelect;
    this.customBaseUrl = customBaseUrl;
    this.rememberMe = rememberMe;
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // With "Custom" the typed address is used, trimmed; any other entry is used as listed. An
    // empty custom field leaves the server as just "/".
    String server = "Custom".equals(baseUrlSelect.getSelectedItem()) ? customBaseUrl.getText().trim()
        : (String) baseUrlSelect.getSelectedItem();
    // For example, "host/api" becomes "host/api/", while an address already ending in a slash is
    // kept.
    if (!server.endsWith("/")) {
      server = server + "/";
    }
    // baseUrl is set before the request and stays set even when the login is refused or the
    // connection fails.
    LabArchivesExporter.baseUrl = server;
    final HashMap params = new HashMap();
    params.put("login_or_email", loginOrEmail.getText().trim());
    params.put("password", new String(password.getPassword()));
    try {
      final HttpURLConnection connection = (HttpURLConnection) URI.create(exporter.buildRequestUrl("api/users/user_access_info", params)).toURL().openConnection();
      connection.setRequestMethod("GET");
      final int code = connection.getResponseCode();
      final String reply;
      // Codes of 400 and up are read from the error stream; a null stream gives an empty reply.
      try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
        reply = in == null ? "" : FileUtils.readAll(in);
      }
      // Only a 200 reply is parsed. Any other code, or a reply with no id child, counts as a
      // refused login, not as a connection failure.
      final String uid = code == HttpURLConnection.HTTP_OK ? XmlWriter.parse(reply).getChildText("id") : null;
      if (uid == null || uid.isEmpty()) {
        new MessageDialog(MessageType.WARNING, new DialogMessage("Authentication Failed",
            "LabArchives did not accept this login or email and password."), dialog, null).configure();
        return;
      }
      // The uid is kept for later posts in every case, but it and the server are saved to
      // ContentSettings only when remember me is checked.
      LabArchivesExporter.uid = uid;
      if (rememberMe.isSelected()) {
        ContentSettings.firstSetting.value = uid;
        ContentSettings.fourthSetting.value = server;
        ContentSettings.save();
      }
      // The dialog closes only after a successful login; after either failure it stays open for
      // another try.
      dialog.dispose();
    } catch (IOException | JDOMException | IllegalArgumentException ex) {
      // URI.create throws IllegalArgumentException for a malformed server address; that case and
      // unparsable XML are reported the same way as an unreachable server.
      ex.printStackTrace();
      new MessageDialog(MessageType.ERROR, new DialogMessage("Connection Failed",
          "LabArchives could not be reached at " + server + "."), dialog, null).configure();
    }
  }
}
