package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
  * The application "about" dialog.
  */
public final class AboutDialog extends ModalDialog {
    /**
     * TrademarkPanel reads this image's location while painting to place the registration mark
     * beside it; the folder segment comes from AppInfo.current.save().
     */
    final MessageIcon logoImage = new MessageIcon(
            "/materials/images/logo/" + AppInfo.current.save() + "/logo.svg", IconStyle.ORIGINAL);
    /**
     * TrademarkPanel reads this image's location and width to place the trade mark sign near its
     * right edge; the constructor later makes it white and scales it by 1.3.
     */
    final MessageIcon shapesImage = new MessageIcon(
            "/materials/images/logo/ichemlabs_shapes.svg", IconStyle.RECOLORED);

    /**
     * Creates a new "About" dialog using the specified parent {@code AppFrame}.
     *
     * @param frame the parent {@code AppFrame} instance.
     */
    public AboutDialog(AppFrame frame) {
        super(frame.getWindow().getFrame(), "About " + AppInfo.current.getName());
        // Modality is switched off after the ModalDialog constructor runs, so the open window does
        // not block input to the main frame.
        setModal(false);
        // Left flow with zero gaps keeps "produced by" and the shapes image flush together. This
        // row goes to TrademarkPanel because the shapes image's location is relative to this row,
        // not to the base panel.
        JPanel authorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        JPanel basePanel = new TrademarkPanel(this, new GridBagLayout(), authorPanel);
        basePanel.setBorder(ButtonBarFactory.dialogBorder);
        GridConstraints gridBagConstraints = new GridConstraints();
        logoImage.setPreferredSize(new Dimension(40, 40));
        // With gridwidth REMAINDER, each component added with these constraints ends its grid row,
        // so the components stack into one column.
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        basePanel.add(logoImage, gridBagConstraints);
        JLabel versionLabel = new JLabel("<html><em>version " + AppInfo.current.getVersion() + "</em></html>");
        GridConstraints versionLabelConstraints = gridBagConstraints.copy();
        versionLabelConstraints.gridwidth = GridBagConstraints.REMAINDER;
        versionLabelConstraints.anchor = GridBagConstraints.CENTER;
        basePanel.add(versionLabel, versionLabelConstraints);
        basePanel.add(Box.createVerticalStrut(20), gridBagConstraints.copy());
        final MessageIcon logoIcon = new MessageIcon(
                "/materials/images/logo/" + AppInfo.current.save() + "/icon.svg", IconStyle.ORIGINAL);
        logoIcon.setPreferredSize(new Dimension(150, 150));
        GridConstraints gridBagConstraints1 = gridBagConstraints.copy();
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        basePanel.add(logoIcon, gridBagConstraints1);
        basePanel.add(Box.createVerticalStrut(20), gridBagConstraints.copy());
        JLabel appNameLabel = new JLabel(AppInfo.current.restore());
        GridConstraints gridBagConstraints4 = gridBagConstraints.copy();
        gridBagConstraints4.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints4.anchor = GridBagConstraints.LINE_START;
        basePanel.add(appNameLabel, gridBagConstraints4);
        JLabel taglineLabel = ButtonBarFactory.createLabel(AppInfo.current.copy());
        GridConstraints gridBagConstraints5 = gridBagConstraints.copy();
        gridBagConstraints5.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints5.anchor = GridBagConstraints.LINE_START;
        basePanel.add(taglineLabel, gridBagConstraints5);
        basePanel.add(Box.createVerticalStrut(20), gridBagConstraints.copy());
        JLabel producedByLabel = new JLabel("produced by");
        authorPanel.add(producedByLabel);
        shapesImage.setPreferredSize(new Dimension(100, 15));
        shapesImage.setScale(1.3f);
        shapesImage.setColor(Color.WHITE);
        authorPanel.add(shapesImage);
        GridConstraints gridBagConstraints7 = gridBagConstraints.copy();
        gridBagConstraints7.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints7.anchor = GridBagConstraints.LINE_START;
        basePanel.add(authorPanel, gridBagConstraints7);
        JLabel urlLabel = ButtonBarFactory.createLabel(WebUrls.getBaseUrl());
        GridConstraints gridBagConstraints8 = gridBagConstraints.copy();
        gridBagConstraints8.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints8.anchor = GridBagConstraints.LINE_START;
        basePanel.add(urlLabel, gridBagConstraints8);
        basePanel.add(Box.createVerticalStrut(20), gridBagConstraints.copy());
        // The expiry string is parsed as milliseconds since the epoch; a non-numeric value throws
        // NumberFormatException and the dialog is never built.
        Date expiryDate = new Date(Long.parseLong(LicenseVerifier.expiry));
        // Formats with the default locale and time zone as an abbreviated month, a two-digit day
        // and a four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        // An unrestricted license shows an optional license code and a subscription expiry row.
        // Any other license shows only a trial end date, with none of the suffix or Lifetime
        // handling below.
        if (LicenseType.current().isUnrestricted()) {
            if (LicenseVerifier.standardElement) {
                JLabel licenseCodeCaptionLabel = ButtonBarFactory.createStyledLabel("License Code", "h4");
                GridConstraints licenseCodeCaptionLabelConstraints = gridBagConstraints.copy();
                licenseCodeCaptionLabelConstraints.anchor = GridBagConstraints.LINE_START;
                basePanel.add(licenseCodeCaptionLabel, licenseCodeCaptionLabelConstraints);
                ClearableTextField licenseCodeDataTextField = new ClearableTextField(
                        Helpers.numberFormatter.formatUuid(LicenseVerifier.hash),
                        PlatformFlags.isMac
                                ? 13
                                : 14);
                // Read-only, so the code shown from LicenseVerifier.hash cannot be changed from
                // the dialog; the field appears only when LicenseVerifier.standardElement is set.
                licenseCodeDataTextField.setEditable(false);
                GridConstraints licenseCodeDataTextFieldConstraints = gridBagConstraints.copyForRowEnd();
                licenseCodeDataTextFieldConstraints.anchor = GridBagConstraints.LINE_END;
                basePanel.add(licenseCodeDataTextField, licenseCodeDataTextFieldConstraints);
            }
            // The builder lets the formatted date be suffixed or replaced. The TRIAL test runs
            // first, so a trial license always keeps its real date, with the display name appended
            // in parentheses directly after the year. Otherwise, a formatted date containing 2099
            // is replaced entirely by the word Lifetime.
            StringBuilder expiryDateText = new StringBuilder(dateFormat.format(expiryDate));
            if (LicenseType.current() == LicenseType.TRIAL) {
                expiryDateText.append('(');
                expiryDateText.append(LicenseType.current().getDisplayName());
                expiryDateText.append(')');
            } else if (expiryDateText.toString().contains("2099")) {
                expiryDateText.setLength(0);
                expiryDateText.append("Lifetime");
            }
            JLabel licenseExpiryCaptionLabel = ButtonBarFactory.createStyledLabel("Subscription Expires", "h4");
            GridConstraints licenseExpiryCaptionLabelConstraints = gridBagConstraints.copy();
            licenseExpiryCaptionLabelConstraints.anchor = GridBagConstraints.LINE_START;
            basePanel.add(licenseExpiryCaptionLabel, licenseExpiryCaptionLabelConstraints);
            JLabel expiryDateLabel = new JLabel(expiryDateText.toString());
            GridConstraints expiryDateLabelConstraints = gridBagConstraints.copyForRowEnd();
            expiryDateLabelConstraints.anchor = GridBagConstraints.LINE_END;
            basePanel.add(expiryDateLabel, expiryDateLabelConstraints);
        } else {
            JLabel trialEndsCaptionLabel = ButtonBarFactory.createStyledLabel("Trial Ends", "h4");
            GridConstraints trialEndsCaptionLabelConstraints = gridBagConstraints.copy();
            trialEndsCaptionLabelConstraints.anchor = GridBagConstraints.LINE_START;
            basePanel.add(trialEndsCaptionLabel, trialEndsCaptionLabelConstraints);
            JLabel expiryDateLabel = new JLabel(dateFormat.format(expiryDate));
            GridConstraints expiryDateLabelConstraints = gridBagConstraints.copyForRowEnd();
            expiryDateLabelConstraints.anchor = GridBagConstraints.LINE_END;
            basePanel.add(expiryDateLabel, expiryDateLabelConstraints);
        }
        basePanel.add(Box.createVerticalStrut(20), gridBagConstraints.copy());
        // The end year comes from the system clock each time the dialog is built. The fixed-width
        // div makes the HTML label wrap at 250 pixels, and the application name appears twice.
        JLabel copyrightNoticeLabel = new JLabel("<html><div style=\"width:250px;\">\u00a9 2007-"
                + Calendar.getInstance().get(Calendar.YEAR) +" Acme Software, Inc.  All Rights Reserved.<br>"
                + AppInfo.current.getName() + " and the " + AppInfo.current.getName()
                + " icons and logos are trademarks of Acme Software, Inc. All rights reserved.</div></html>");
        // FlatLaf client property that selects its smaller "mini" text style for the notice.
        copyrightNoticeLabel.putClientProperty("FlatLaf.styleClass", "mini");
        GridConstraints gridBagConstraints10 = gridBagConstraints.copy();
        gridBagConstraints10.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints10.anchor = GridBagConstraints.LINE_START;
        basePanel.add(copyrightNoticeLabel, gridBagConstraints10);
        // Content fills the centre of the dialog's BorderLayout, and the single Close button bar
        // sits along the bottom.
        add(basePanel, BorderLayout.CENTER);
        Component okPanel = ButtonBarFactory.createButton(this, "Close", true);
        add(ButtonBarFactory.createButtonBar(new Component[]{okPanel}, null), BorderLayout.SOUTH);
    }
}
