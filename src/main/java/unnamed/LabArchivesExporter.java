/*
 * Sends the current drawing to LabArchives as an entry. exportStructureImage renders an image and
 * opens an entry dialog whose Post button passes the fields and image to a PostListener.
 * writeArchive packs a zip holding a manifest, the drawing file, a PNG preview and optional
 * keywords. showAuthenticationDialog gathers login details and a base URL for an
 * AuthenticateListener. buildRequestUrl builds API URLs from the shared static uid and baseUrl and
 * ends each one with an expiry time and an HMAC-SHA1 signature.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SignatureException;
import java.text.ParseException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import org.w3c.dom.Element;

public final class LabArchivesExporter {
  /**
   * Static, so every exporter shares one user id and one base URL. baseUrl falls back to the main
   * API host when the fourth setting has no value.
   */
  static String uid = ContentSettings.firstSetting.value,
                baseUrl = ContentSettings.fourthSetting.value == null ? "https://api.labarchives.com/" : ContentSettings.fourthSetting.value;
  
  /**
   * Its runtime type, Workspace, AppContext or DrawingWindow, chooses the rendering and
   * file-format branches below.
   */
  final AppFrame owner;
  
  public LabArchivesExporter(AppFrame appltn) {
    this.owner = appltn;
  }
  
  /**
   * Example: path "api/users/user_access_info" with login "a@b" and password "p w" gives baseUrl +
   * path + "?login_or_email=a%40b&password=p+w", followed by the signature part.
   */
  final String buildRequestUrl(String path, HashMap params) {
    final StringBuilder b= new StringBuilder(baseUrl);
    b.append(path);
    
    try {
      if (path == "api/entries/add_attachment") {
        b.append("?uid=");
        b.append(URLEncoder.encode(uid, "UTF-8"));
        b.append("&filename=");
        b.append(URLEncoder.encode((String) params.get("filename"), "UTF-8"));
      } else if (path == "api/users/user_access_info") {
        b.append("?login_or_email=");
        b.append(URLEncoder.encode((String) params.get("login_or_email"), "UTF-8"));
        b.append("&password=");
        b.append(URLEncoder.encode((String) params.get("password"), "UTF-8"));
      }
    } catch (UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this handler is not expected to run.
      e.printStackTrace();
    }
    // The signature covers only the path's last segment and not the query parameters.
    b.append(appendSignature(path));
    
    return b.toString();
  }
  
  /**
   * A Workspace owner renders only its selected atoms, bonds and shapes. A DrawingWindow owner
   * renders its whole drawing. Both render at scale 1, and an owner of none of the three types
   * does nothing.
   */
  public final void exportStructureImage() {
    if (owner instanceof Workspace) {
      final Workspace workspace = (Workspace) owner;
      showEntryInfoDialog(ImageUtils.renderDrawing(workspace.getRenderer().getSelectedAtoms(), workspace.getRenderer().getSelectedBonds(), 
                                                   workspace.getRenderer().getShapes(), 1d, false));
    } else if (owner instanceof AppContext) {
      final AppContext system = (AppContext) owner;
      system.getViewManager().getCanvas();
      system.getViewManager().getCanvas().getWidth();
      system.getViewManager().getCanvas().getHeight();
      throw null;
    } else if (owner instanceof DrawingWindow) {
      final DrawingWindow canvas = (DrawingWindow) owner;
      showEntryInfoDialog(ImageUtils.renderDrawing(canvas.getDrawing().getStructures(), canvas.getDrawing().getImages(),
                                                   canvas.getDrawing().getShapes(), 1d, false));
    }
  }
  
  final void showAuthenticationDialog() {
    final ModalDialog d = new ModalDialog(owner.getWindow().getFrame(), "LabArchives Authentication");
    final FormPanel form = new FormPanel();
    
    final JTextField loginOrEmail = new JTextField(20);
    final JPasswordField password = new JPasswordField(20);
    final ClearableTextField customBaseUrl = new ClearableTextField(20);
    final JCheckBox rememberMe = new JCheckBox("Remember me");
    
    final Vector options = new Vector();
    options.add("https://api.labarchives.com/");
    options.add("https://auapi.labarchives.com/");
    options.add("Custom");
    final JComboBox baseUrlSelect = new JComboBox(options);
    // A known URL is preselected and the custom field is locked. Any other value selects "Custom",
    // the last option, and leaves the field editable. In both cases the field starts with the
    // current baseUrl.
    if (options.contains(baseUrl)) {
      customBaseUrl.setEnabled(false);
      baseUrlSelect.setSelectedItem(baseUrl);
    } else {
      baseUrlSelect.setSelectedIndex(options.size() - 1);
    }
    customBaseUrl.setText(baseUrl);
    // Attached after the preselection so that setting the initial item does not fire the listener
    // and overwrite or clear the field's text.
    baseUrlSelect.addActionListener(new BaseUrlSelectionListener(baseUrlSelect, customBaseUrl));
    
    form.addLabeledRow("Login or Email", loginOrEmail);
    form.addLabeledRow("Password", password);
    
    form.addLabeledRow("Base URL", baseUrlSelect);
    form.addLabeledRow("Custom URL", customBaseUrl);
    form.addFullRow(rememberMe);
    d.add(form, BorderLayout.CENTER);
    
    final JButton authenticate = new JButton("Authenticate");
    d.getRootPane().setDefaultButton(authenticate);
    authenticate.addActionListener(new AuthenticateListener(this, loginOrEmail, password, baseUrlSelect,
                                                              customBaseUrl, rememberMe, d));
    d.add(ButtonBarFactory.createButtonBar(new Component[] {
      ButtonBarFactory.createCloseButton(d, "Cancel", false), authenticate
    }, null), BorderLayout.SOUTH);
    d.setVisible(true);
  }
  
  private void showEntryInfoDialog(BufferedImage screenshot) {
    final ModalDialog dialog = new ModalDialog(owner.getWindow().getFrame(), "LabArchives Entry Information");
    final MessageIcon logo = new MessageIcon("/materials/images/logo/labarchives/lab-archives-logo.svg", IconStyle.DEFAULT);
    logo.setScale(0.7f);
    logo.setPreferredSize(new Dimension(250, 75));
    
    dialog.add(logo, BorderLayout.NORTH);
    
    final ClearableTextField filenameField = new ClearableTextField(25);
    final ClearableTextField titleField = new ClearableTextField(25);
    final WrappingTextArea keywordField = new WrappingTextArea(3, 25);
    // On a PlainDocument this property turns inserted newlines into spaces, so keywords stay on
    // one line while the area wraps.
    keywordField.getDocument().putProperty("filterNewlines", Boolean.TRUE);
    keywordField.setLineWrap(true);
    keywordField.setWrapStyleWord(true);
    
    // Preview fits into 200x200 and is never enlarged
    final double s = Math.min(1f, Math.min(200f / screenshot.getWidth(), 200f / screenshot.getHeight()));
    // Example: an 800x400 screenshot gives s = min(1, 0.25, 0.5) = 0.25 and a 200x100 preview. A
    // 150x120 screenshot gives s = 1 and is used as is, with no scaling pass.
    final BufferedImage preview = s == 1d ? screenshot
        : ImageUtils.scaleImage(screenshot, (int) Math.round(screenshot.getWidth() * s),
                                (int) Math.round(screenshot.getHeight() * s),
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
    final JPanel imagePreview = new ImagePreviewPanel(this, preview);
    imagePreview.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));
    imagePreview.setPreferredSize(new Dimension(200, 200));
    
    final FormPanel form = new FormPanel();
    form.addLabeledRow("Filename", filenameField);
    form.addLabeledRow("Caption", titleField);
    form.addLabeledRow("Keywords", new SmoothScrollPane(keywordField, true));
    form.addSection("Image Preview");
    form.addFullRow(imagePreview);
    dialog.add(form, BorderLayout.CENTER);
    
    final JButton post = new JButton("Post");
    dialog.getRootPane().setDefaultButton(post);
    // The listener gets the full-size screenshot, so the scaled copy is used only on screen.
    post.addActionListener(new PostListener(this, filenameField, titleField, 
                                            screenshot, keywordField, dialog));
    dialog.add(ButtonBarFactory.createButtonBar(new Component[] {
      ButtonBarFactory.createCloseButton(dialog, "Cancel", false), post
    }, null), BorderLayout.SOUTH);
    dialog.setVisible(true);
  }
  
  /**
   * Writes the zip entries in order: lamanifest.xml, the drawing file, preview.png and, when
   * keywords is non-null, index.txt. The drawing file gets .ic3 for an AppContext owner and .icl
   * otherwise. Closing the zip stream also closes os.
   */
  final void writeArchive(BufferedOutputStream os, String filename, String caption, 
                          BufferedImage screenshot, String keywords) throws IOException {
    final String s = "lamanifest.xml",
                 drawingFilename = filename + "." + (owner instanceof AppContext ? "ic3" : "icl");
    try (final ZipOutputStream zos = new ZipOutputStream(os)) {
      // Manifest file
      final ZipEntry entry = new ZipEntry(s);
      zos.putNextEntry(entry);
      try (final StringWriter stringWriter = new StringWriter()) {
        try (final BufferedWriter my_writer = new BufferedWriter(stringWriter)) {
          final XmlWriter xmlWriter = new XmlWriter(my_writer);
          final Element root = xmlWriter.createElement("la_manifest"),
                        child = xmlWriter.createElement("entry_info");
          root.appendChild(child);
          Element sub = xmlWriter.createElement("application_file");
          sub.setAttribute("name", drawingFilename);
          child.appendChild(sub);
          sub = xmlWriter.createElement("preview_file");
          sub.setAttribute("name", "preview.png");
          child.appendChild(sub);
          sub = xmlWriter.createElement("caption");
          sub.setTextContent(caption);
          child.appendChild(sub);
          // Uses the same null test as the index.txt entry below, so the manifest lists the index
          // file exactly when that file is written.
          if (keywords != null) {
            sub = xmlWriter.createElement("index_file");
            sub.setAttribute("name", "index.txt");
            child.appendChild(sub);
          }
          xmlWriter.write(root);
          xmlWriter.finish();
          // getBytes uses the platform default charset; the drawing and keyword bytes below are
          // encoded the same way.
          final byte[] xmlData = stringWriter.toString().getBytes();
          zos.write(xmlData, 0, xmlData.length);
        }
      }
      zos.closeEntry();
      // Drawing file
      zos.putNextEntry(new ZipEntry(drawingFilename));
      // Stays empty, leaving an empty drawing entry, when serialization throws one of the caught
      // exceptions or the owner is none of the three types.
      String drawingContent = "";
      if (owner instanceof Workspace) {
        final Workspace workspace = (Workspace) owner;
        final BaseDocument format = new ImageEmbedOptions();
        try (StringWriter stringWriter = new StringWriter()) {
          try (final BufferedWriter myWriter = new BufferedWriter(stringWriter)) {
            // Writes all of the workspace's molecules and shapes, not just the selection that was
            // rendered as the image.
            format.write(myWriter, drawingFilename, workspace.getRenderer().getMolecules(), workspace.getRenderer().getShapes(),
                         new ExportOptions(), null);
            drawingContent = stringWriter.toString();
          }
        } catch (InvalidInputException | ParseException | FormatException e) {
          e.printStackTrace();
        }
      } else if (owner instanceof AppContext) {
        final AppContext system = (AppContext) owner;
        final Scene3DFormat format = new Scene3DFormat();
        try (StringWriter stringWriter = new StringWriter()) {
          try (final BufferedWriter myWriter = new BufferedWriter(stringWriter)) {
            format.writeScene(myWriter, drawingFilename, system.getDocument().getMolecules(), system.getDocument().getItems(),
                              new ExportOptions(), (RenderSettings) null);
            drawingContent = stringWriter.toString();
          }
        } catch (InvalidInputException e) {
          e.printStackTrace();
        }
      } else if (owner instanceof DrawingWindow) {
        final DrawingWindow canvas = (DrawingWindow) owner;
        final BaseDocument format = new ImageEmbedOptions();
        try (StringWriter stringWriter = new StringWriter()) {
          try (final BufferedWriter myWriter = new BufferedWriter(stringWriter)) {
            format.write(myWriter, drawingFilename, canvas.getDrawing().getStructures(), canvas.getDrawing().getShapes(),
                         new ExportOptions(), null);
            drawingContent = stringWriter.toString();
          }
        } catch (InvalidInputException | ParseException | FormatException e) {
          e.printStackTrace();
        }
      }
      final byte[] drawingData = drawingContent.getBytes();
      zos.write(drawingData, 0, drawingData.length);
      zos.closeEntry();
      // Preview image
      zos.putNextEntry(new ZipEntry("preview.png"));
      // ImageIO.write leaves the stream open, so the entry can still be closed and later entries
      // added.
      ImageIO.write(screenshot, "png", zos);
      zos.closeEntry();
      if (keywords != null) {
        zos.putNextEntry(new ZipEntry("index.txt"));
        final byte[] keywordData = keywords.getBytes();
        zos.write(keywordData, 0, keywordData.length);
        zos.closeEntry();
      }
    }
  }
  
  /**
   * Returns the tail "&akid=...&expires=...&sig=..." for a path. expires is the current epoch
   * milliseconds plus 120000, a two-minute window. Example: at 1,000,000 ms, "1120000" goes into
   * both the URL and the signed text.
   */
  private String appendSignature(String input) {
    final StringBuilder sb = new StringBuilder();
    
    try {
      sb.append("&akid=");
      sb.append(URLEncoder.encode("YOUR_ACCESS_KEY_ID", "UTF-8"));
      sb.append("&expires=");
      final String expires = Long.toString(System.currentTimeMillis() + 120_000);
      sb.append(expires);
      sb.append("&sig=");
      sb.append(URLEncoder.encode(computeSignature(input, expires), "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    
    return sb.toString();
  }
  
  /**
   * Signs the access key id, then the path text after its last slash, then expires. Example:
   * "api/entries/add_attachment" contributes "add_attachment", and a path with no slash
   * contributes whole. Returns null when signing fails.
   */
  private static String computeSignature(String input, String expires) {
    StringBuilder sb = new StringBuilder("YOUR_ACCESS_KEY_ID");
    sb.append(input.substring(input.lastIndexOf('/') + 1));
    sb.append(expires);
    try {
      final String seed = "YOUR_API_SECRET";
      return hmacSha1(sb.toString(), seed);
    } catch (SignatureException e) {
      e.printStackTrace();
    }
    return null;
  }
  
  /**
   * Keys HMAC-SHA1 with the key's bytes and returns the 20-byte digest as padded standard Base64,
   * always 28 characters. Any failure, such as a missing algorithm, is rethrown as a
   * SignatureException carrying the cause's message.
   */
  private static String hmacSha1(String value, String key) throws SignatureException {
    try {
      byte[] keyBytes = key.getBytes();
      final SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
      final Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(signingKey);
      final byte[] rawHmac = mac.doFinal(value.getBytes());
      return Base64.getEncoder().encodeToString(rawHmac);
    } catch (Exception e) {
      throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
    }
  }
}
