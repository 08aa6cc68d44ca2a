package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;

/**
 * Posts the drawing to LabArchives: signs in first when no user is known, packs the drawing, its
 * preview and keywords into the archive and sends it as an attachment under the file name. The
 * dialog closes once the server takes it; otherwise the failure is shown over the dialog.
 */
final class PostListener implements ActionListener {
  private final LabArchivesExporter exporter;
  private final ClearableTextField filenameField;
  private final ClearableTextField titleField;
  private final BufferedImage screenshot;
  private final WrappingTextArea keywordField;
  private final ModalDialog dialog;

  PostListener(LabArchivesExporter exporter, ClearableTextField filenameField, ClearableTextField titleField,
               BufferedImage screenshot, WrappingTextArea keywordField, ModalDialog dialog) {
    this.exporter = exporter;
    this.filenameField = filenameField;
    this.titleField = titleField;
    this.screenshot = screenshot;
    this.keywordField = keywordField;
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    // The sign-in dialog runs only when no user is known; the check is repeated after it, since
    // sign-in can be abandoned.
    if (LabArchivesExporter.uid == null || LabArchivesExporter.uid.isEmpty()) {
      exporter.showAuthenticationDialog();
      if (LabArchivesExporter.uid == null || LabArchivesExporter.uid.isEmpty()) {
        return;
      }
    }
    String filename = filenameField.getText().trim();
    if (filename.isEmpty()) {
      // A blank name falls back to drawing, so the attachment is drawing.zip.
      filename = "drawing";
    }
    final String keywords = keywordField.getText().trim();
    // URI.create throws IllegalArgumentException for a malformed address; it and any I/O failure
    // both end in the Connection Failed message.
    try {
      final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // The buffered stream is closed before the bytes are measured, so everything written reaches
      // the buffer and Content-Length matches.
      try (BufferedOutputStream os = new BufferedOutputStream(bytes)) {
        // Blank keywords are passed as null.
        exporter.writeArchive(os, filename, titleField.getText().trim(), screenshot, keywords.isEmpty() ? null : keywords);
      }
      final HashMap params = new HashMap();
      params.put("filename", filename + ".zip");
      final HttpURLConnection connection = (HttpURLConnection) URI.create(exporter.buildRequestUrl("api/entries/add_attachment", params)).toURL().openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      connection.setRequestProperty("Content-Length", Integer.toString(bytes.size()));
      try (OutputStream out = connection.getOutputStream()) {
        bytes.writeTo(out);
      }
      final int code = connection.getResponseCode();
      // For codes 400 and up the error stream is read. It can be null, hence the check, and its
      // content is discarded.
      try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
        if (in != null) {
          in.readAllBytes();
        }
      }
      // Only 200 counts as accepted; any other code keeps the dialog open and shows the code.
      if (code != HttpURLConnection.HTTP_OK) {
        new MessageDialog(MessageType.ERROR, new DialogMessage("Post Failed",
            "LabArchives did not accept the entry (HTTP " + code + ")."), dialog, null).configure();
        return;
      }
      dialog.dispose();
    } catch (IOException | IllegalArgumentException ex) {
      ex.printStackTrace();
      new MessageDialog(MessageType.ERROR, new DialogMessage("Connection Failed",
          "LabArchives could not be reached at " + LabArchivesExporter.baseUrl + "."), dialog, null).configure();
    }
  }
}
