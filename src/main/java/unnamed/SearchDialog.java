package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.vecmath.Point2f;

/**
 * This class represents a dialog for searching substances, suppliers, and references in SciFinder.
 */
public final class SearchDialog extends ModalDialog {

    /**
     * The search color to use to match the SciFinder logo.
     */
    private static CssColor accentColor = new CssColor("#0032A0");

    /**
     * The manager for the SciFinder authentication token.
     */
    protected static final SciFinderAuth auth = new SciFinderAuth();

    /**
     * The SciFinder-n icon.
     */
    static SvgShape logoIcon;

    /**
     * The most recently created dialog instance.
     */
    public static SearchDialog instance;

    static {

        // Create and configure the shape.
        logoIcon = SvgFormat.parseSvg("/materials/images/logo/scifinder/scifindern_icon.svg");
        // The icon is parsed once for the class and given a fixed origin and size before any
        // dialog uses it.
        logoIcon.setOrigin(new Point2f(0f, 0f));
        logoIcon.setSize(new Point2f(50.12f, 56.7f));
    }

    /**
     * The currently-active search session.
     */
    protected static OAuthPkceState session;

    /**
     * The glass pane to use when displaying the current state of the search.
     */
    final SearchGlassPane glassPane;

    /**
     * The reference to the parent app.
     */
    private final AppFrame app;

    /**
     * The panel which holds the query options.
     */
    private final JPanel optionsPanel = new JPanel(new GridBagLayout());

    /**
     * The checkbox which toggles Markush matching for substance searches.
     */
    private final JCheckBox markushCheckBox = new JCheckBox("Search Patent Markush");

    /**
     * The search text field for reference match mode.
     */
    private final ClearableTextField referenceTextField = new ClearableTextField();

    /**
     * The panel which displays the structure which will be searched.
     */
    private final MoleculeOutlinePanel queryEditor = new MoleculeOutlinePanel();

    /**
     * The selector box which lists which type of result the user wants to search for.
     */
    private final JComboBox queryTypeBox = new JComboBox(ResourceType.copyValues());

    /**
     * The panel which displays all warnings.
     */
    private final RoundedPanel warningPanel;

    /**
     * A visible list which shows all warnings relevant to the current query.
     */
    final ArrayList warnings = new ArrayList();

    /**
     * The button which runs the search.
     */
    private final JButton searchButton;

    /**
     * The query structure and other layers.
     */
    private Pair structure;

    /**
     * Creates a new instance of the search dialog.
     *
     * @param app a reference to the app
     */
    public SearchDialog(final AppFrame app) {
        // The last dialog built is published in a static field so the redirect handler can reach
        // it.
        super(app.getWindow().getFrame(), "SciFinder-n Search");

        // Build the content panel.
        this.app = app;
        // Hiding rather than disposing keeps the dialog and its state for the next show.
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        instance = this;

        JPanel contentPanel = new JPanel(new BorderLayout());
        getContentPanel().add(contentPanel, BorderLayout.CENTER);
        contentPanel.add(new JPanel(), BorderLayout.SOUTH);

        // Add a search button and set it to be the default.
        searchButton = new JButton("Search");
        // Enter triggers the search through the default button.
        getRootPane().setDefaultButton(searchButton);
        searchButton.addActionListener(new SearchButtonListener(this, app));

        // Add a cancel button at the bottom of the dialog.
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new DismissListener(this));

        // Add a button bar to the populated panel.
        getContentPanel().add(ButtonBarFactory.create(new Component[]{cancelButton, searchButton}, null), BorderLayout.SOUTH);

        // Create a panel to hold all the content. The layout should be GridBagLayout.
        JPanel browserPanel = new JPanel(new GridBagLayout());

        // Create the main constraints builder.
        GridConstraints constraints = new GridConstraints();

        // Add the accent bar.
        JPanel accentField = new JPanel();
        // This thin bar uses the accent colour at a fixed 250 by 3 size.
        accentField.setBackground(accentColor);
        accentField.setPreferredSize(new Dimension(250, 3));
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weighty = 0;
        browserPanel.add(accentField, constraints);

        // Add the logo.
        MessageIcon imageHolder = new MessageIcon("/materials/images/logo/scifinder/CAS_SCIFIn_3C_RGB_POS.svg", IconStyle.DEFAULT);
        imageHolder.setOpacity(0.6f);
        imageHolder.setPreferredSize(new Dimension(250, 70));
        // The logo takes a copy so its changes do not leak into the shared constraints.
        GridConstraints childConstraints = constraints.copy();
        childConstraints.fill = GridBagConstraints.HORIZONTAL;
        childConstraints.weighty = 0;
        browserPanel.add(imageHolder, childConstraints);

        // Restore the constraint insets.
        constraints.insets = new Insets(2, 15, 2, 15);

        // Add the preview editor.
        queryEditor.setPreferredSize(new Dimension(250, 120));
        // Each add passes a copy, because the same builder is mutated again for the next rows.
        browserPanel.add(queryEditor, constraints.copy());

        // Add the question label.
        constraints.insets = new Insets(2, 15, 0, 15);
        JLabel questionLabel = new JLabel("Search for...");
        GridConstraints labelConstraints = constraints.copy();
        labelConstraints.anchor = GridBagConstraints.LAST_LINE_START;

        // Add the label to the browser.
        browserPanel.add(questionLabel, labelConstraints);

        // Add a repack listener to refresh the options panel.
        queryTypeBox.addActionListener(new RepackListener(this));

        // Add the end result selector.
        GridConstraints selectorConstraints = constraints.copy();
        selectorConstraints.fill = GridBagConstraints.HORIZONTAL;
        browserPanel.add(queryTypeBox, selectorConstraints);

        // Add the panel with the child options.
        GridConstraints optionsConstraints = constraints.copy();
        optionsConstraints.anchor = GridBagConstraints.LINE_START;
        browserPanel.add(optionsPanel, optionsConstraints);

        // Add the warning panel.
        warningPanel = new RoundedPanel(this);
        constraints.insets = new Insets(0, 15, 10, 15);
        GridConstraints warningConstraints = constraints.copy();
        warningConstraints.fill = GridBagConstraints.HORIZONTAL;
        browserPanel.add(warningPanel, warningConstraints);

        // Restore the standard constraint insets.
        constraints.insets = new Insets(2, 15, 2, 15);

        // Collapsable section for explaining proxy and setting.
        final SearchDialog searchDialog = this;
        JPanel proxyPanel = new JPanel(new GridBagLayout());
        proxyPanel.setBorder(ButtonBarFactory.border);
        ClearableTextField textField = new ClearableTextField();
        // The proxy field starts with the saved setting only when that setting is not blank.
        if (ContentSettings.fifthSetting.firstSetting != null && ContentSettings.fifthSetting.firstSetting.trim().length() > 0) {
            textField.setText(ContentSettings.fifthSetting.firstSetting);
        }
        GridConstraints croppedConstraints = new GridConstraints();
        JLabel infoLabel = new JLabel("<html>If your institution requires you to use a proxy to connect to SciFinder, " +
                "enter the URL below.</html>");
        croppedConstraints.anchor = GridBagConstraints.LINE_START;
        // REMAINDER makes the info text take a whole row by itself.
        croppedConstraints.gridwidth = GridBagConstraints.REMAINDER;
        croppedConstraints.fill = GridBagConstraints.BOTH;
        proxyPanel.add(infoLabel, croppedConstraints);
        JLabel label2 = new JLabel("Proxy URL:");
        GridConstraints proxyLabelConstraints = croppedConstraints.copy();
        proxyLabelConstraints.anchor = GridBagConstraints.LINE_END;
        proxyLabelConstraints.weightx = 0.1f;
        proxyPanel.add(label2, proxyLabelConstraints);
        // The field sits in the next column, on the same row as its label.
        GridConstraints fieldConstraints = croppedConstraints.nextColumn();
        fieldConstraints.anchor = GridBagConstraints.LINE_START;
        fieldConstraints.fill = GridBagConstraints.BOTH;
        fieldConstraints.weightx = 0.9f;
        proxyPanel.add(textField, fieldConstraints);
        JLabel exampleLabel = new JLabel("Example: http://proxy.lib.schoolname.edu/login?url=https://scifinder.cas.org");
        GridConstraints exampleConstraints = croppedConstraints.copy();
        exampleConstraints.anchor = GridBagConstraints.LINE_START;
        exampleConstraints.gridwidth = GridBagConstraints.REMAINDER;
        proxyPanel.add(exampleLabel, exampleConstraints);
        JButton saveButton = new JButton("Save");
        // Saving goes through the listener bound to this text field; the setting is read again
        // each time a URL is built.
        saveButton.addActionListener(new SearchTextListener(textField));
        GridConstraints saveConstraints = croppedConstraints.copy().nextColumn();
        saveConstraints.anchor = GridBagConstraints.LINE_END;
        proxyPanel.add(saveButton, saveConstraints);
        CollapsiblePanel button = new CollapsiblePanel("Proxy Settings", proxyPanel, this);
        constraints = constraints.copy();
        constraints.anchor = GridBagConstraints.LINE_START;
        browserPanel.add(button, constraints);

        // Add the browser panel to the main panel.
        contentPanel.add(browserPanel, BorderLayout.CENTER);

        // Set up the glass pane with a mouse listener.
        glassPane = new SearchGlassPane(this);
        // The glass pane takes mouse events so the dialog cannot be clicked while a search runs.
        glassPane.addMouseListener(new NoOpMouseListener());
        glassPane.setOpaque(false);
        setGlassPane(glassPane);
    }

    /**
     * Shows the dialog to the user.
     *
     * @param structure the last-used query structure
     * @param drawing the last-used drawing layer
     * @param selectedResource the selected resource type
     */
    public final void show(final Pair structure, final Pair drawing, final ResourceType selectedResource) {

        // Set the selected result type to be whatever was last used.
        queryTypeBox.setSelectedItem(selectedResource);

        // Set the structure to be the one for the current page. It is set before refreshOptions,
        // so the suppliers warning reflects the current structure.
        this.structure = structure;
        // Options are rebuilt before packing so the dialog is sized for the selected type.
        refreshOptions();
        pack();

        this.queryEditor.setDrawing(drawing);

        // Show the dialog.
        setVisible(true);
    }

    /**
     * Fetches the configuration of the dialog.
     *
     * @return the currently selected query type
     */
    public final ResourceType configure() {

        // Return the selected property.
        return (ResourceType) queryTypeBox.getSelectedItem();
    }

    /**
     * Builds a set of query parameters for a search.
     *
     * @param type the ResourceType instance
     * @return the list of parameters for the query.
     */
    private HashMap buildQueryParams(final ResourceType type) {

        // Construct an options map based on the selected tab.
        final HashMap queryParams = new HashMap();
        // Suppliers add no parameters and get an empty map.
        switch (type) {

            // Markush stuff.
            case SUBSTANCES:

                // The flag is sent as the string "true" or "false", not as a JSON boolean.
                queryParams.put("markushMatch", markushCheckBox.isSelected() ? "true" : "false");
                break;

            // References.
            case REFERENCES:
                queryParams.put("text", referenceTextField.getText());
                break;
        }

        return queryParams;
    }

    /**
     * Refreshes the options for the selected tab.
     */
    public final void refreshOptions() {

        // Find the currently selected tab. We'll populate the options panel from this.
        final ResourceType selected = configure();

        // Repopulate the options panel from the selected tab.
        optionsPanel.removeAll();

        // Create a constraint builder for the layout.
        GridConstraints constraints = new GridConstraints();

        // Generate a list of components for the selected tab.
        switch (selected) {

            // Substances Tab
            case SUBSTANCES:

                // Add the Markush checkbox.
                constraints.anchor = GridBagConstraints.LINE_START;
                // Each type shows only its own controls, because the panel was emptied first.
                optionsPanel.add(markushCheckBox, constraints);
                break;

            // References Tab
            case REFERENCES:

                // Add a field label.
                constraints.anchor = GridBagConstraints.LINE_START;
                optionsPanel.add(new JLabel("Keyword or Substance Name (Optional)"), constraints);

                // Add the text field.
                constraints = constraints.copy();
                constraints.anchor = GridBagConstraints.LINE_START;
                constraints.fill = GridBagConstraints.HORIZONTAL;
                // This weight lets the text field take the spare vertical space in the panel.
                constraints.weighty = 0.9f;
                optionsPanel.add(referenceTextField, constraints);
                break;
        }

        // Repaint the panel.
        optionsPanel.revalidate();
        optionsPanel.repaint();

        // Clear the list of warnings for the current tab.
        warnings.clear();

        // Add any relevant warnings when the structure isn't being used.
        warningPanel.removeAll();
        // The second part of the structure pair holds reaction data; a non-empty list blocks a
        // suppliers search.
        if (structure != null && !((ArrayList) structure.getSecond()).isEmpty() &&
                selected == ResourceType.SUPPLIERS) {
            warnings.add("Suppliers search not possible with reaction query.");
        }

        // Add a label to show the warnings.
        if (!warnings.isEmpty()) {

            // Add an explicit width constraint to prevent the label from spanning the full page.
            final StringBuilder html = new StringBuilder("<html><div style=\"width:180px;\">");
            // Only a lone warning is written out; with more than one, the box stays empty apart
            // from its wrapper.
            if (warnings.size() == 1) {
                html.append((String) warnings.get(0));
            }
            html.append("</div></html>");

            // Show the message as an error label.
            final JLabel label = new JLabel(html.toString());
            // The 180px div wraps the text so the label does not widen the dialog.
            label.setForeground(Preferences.colorError.value);
            warningPanel.add(label);
        }

        // Refresh the warning panel.
        warningPanel.revalidate();
        // Any warning disables Search, so a blocked query cannot be sent.
        warningPanel.repaint();

        // Update the enabled property of the search button.
        searchButton.setEnabled(warnings.isEmpty());
    }

    /**
     * Handles a request to redirect after sign-in.
     *
     * @param query the query string
     */
    public final void handleRedirect(final String query) {

        // If there is no active authentication code, check now; a redirect while no sign-in was begun (no
        // session) is left alone.
        if (session != null && session.getAccessToken() == null) {

            // Construct a parameter map from the query string.
            final HashMap params = new HashMap();
            // Query parameters are split on "&" and then "="; a pair with no value makes nextToken
            // throw, and values are not URL-decoded.
            final StringTokenizer queryTokens = new StringTokenizer(query, "&");
            while (queryTokens.hasMoreTokens()) {

                // Fetch the next token.
                final StringTokenizer pairTokens = new StringTokenizer(queryTokens.nextToken(), "=");

                // Extract the key and value, and store it in the map.
                final String key = pairTokens.nextToken();
                final String value = pairTokens.nextToken();
                params.put(key, value);
            }

            // Check the reply state against the generated state.
            final String state = (String) params.get("state");
            // A state that differs from the session id is rejected without asking for a token.
            if (session.getSessionId().equals(state)) {

                // If the state matches, try generating a token.
                session.setAccessToken((String) params.get("code"));

                try {

                    // Try requesting the access and ID tokens.
                    auth.requestToken(session);

                    // Run the search once an access token has been obtained.
                    if (session.getAuthCode() != null) {
                        // The search runs only when the token exchange stored an access token.
                        runSearch(configure());
                    }

                } catch (ServiceConnectionFailureDialog error) {

                    // Show the error dialog.
                    final MessageDialog errorDialog = new MessageDialog(MessageType.ERROR, error,
                            app.getWindow().getFrame(), null);
                    errorDialog.configure();
                }
            } else {

                // Handle the scenario where the session key didn't match.
                // Show the error to the user.
                final MessageDialog error = new MessageDialog(MessageType.ERROR, new DialogMessage("SciFinder-n Error",
                        AppInfo.current.getName() + " was unable to verify the response from SciFinder-n."),
                        app.getWindow().getFrame(), null);
                // The redirect is ignored once the session already has a code, but the glass pane
                // is still hidden below.
                error.configure();
            }
        }

        // Hide the glass pane after running the search.
        glassPane.setVisible(false);
    }

    /**
     * Runs the search for the selected query.
     *
     * @param type the ResourceType instance
     */
    protected final void runSearch(final ResourceType type) {

        // Use the CDXML format for the query structure.
        final BaseDocument format = new CdxmlFormat();

        // Generate a CDXML string using the correct property.
        try (final StringWriter writer = new StringWriter();
             final BufferedWriter textWriter = new BufferedWriter(writer)) {

            // Generate the CDXML string.
            format.write(textWriter, "", (ArrayList) structure.getFirst(), (ArrayList) structure.getSecond(), new ExportOptions(), null);
            // The underlying writer is read here, so anything still held in the buffered writer is
            // missing from the string unless it was flushed.
            String cdxml = writer.toString();

            // Build the POST data to pass in the request.
            final JsonObject postData = new JsonObject();
            final HashMap queryParams = buildQueryParams(type);
            // Type-specific parameters go at the top level of the JSON body, beside str_data.
            for (final Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
                postData.put((String) entry.getKey(), entry.getValue());
            }

            // Add the CDXML string.
            final JsonObject moleculeJson = new JsonObject();
            moleculeJson.put("ctype", "chemical/x-cdxml");
            // The structure goes in as CDXML text with its MIME type in ctype.
            moleculeJson.put("str", cdxml);
            postData.put("str_data", moleculeJson);

            // Run the query.
            final JsonObject response = SciFinderAuth.runQuery(session, type.getApiPath(), postData);

            // Display the results to the user.
            if (response.has("path")) {

                // Direct the user to the page.
                final String completePath = SciFinderAuth.getBaseUrl() + response.getString("path");
                // The returned path is relative to the host and joined to the configured base, so
                // results open through the proxy when one is set.
                BrowserLauncher.openUrl(completePath);

            } else if (response.has("errors") && response.getArray("errors").size() > 0) {

                // Show the errors to the user.
                MessageDialog errorDialog = new MessageDialog(MessageType.ERROR,
                        new DialogMessage("SciFinder Error", "SciFinder threw an error from your query. " +
                                "Please correct your query and try again:" +
                                formatErrors(response.getArray("errors"))), this, null);
                // Errors take precedence over warnings; a response holding neither shows nothing.
                errorDialog.configure();

            } else if (response.has("warnings") && response.getArray("warnings").size() > 0) {

                // Show the warnings to the user.
                MessageDialog warningDialog = new MessageDialog(MessageType.ERROR,
                        new DialogMessage("SciFinder Warning", "SciFinder presented a warning from your query. " +
                                "Please correct your query and try again:" +
                                formatErrors(response.getArray("warnings"))), this, null);
                // Warnings also use the error dialog type.
                warningDialog.configure();
            }

        } catch (ServiceConnectionFailureDialog error) {

            // Show the error dialog.
            final MessageDialog errorDialog = new MessageDialog(MessageType.ERROR, error,
                    app.getWindow().getFrame(), null);
            errorDialog.configure();

        } catch (InvalidInputException | IOException | ParseException | FormatException error) {
            error.printStackTrace();

        } catch (JsonException error) {
            // Every outcome, including failures, ends with the dialog hidden.
            error.printStackTrace();
        }

        // Close the dialog.
        setVisible(false);
    }

    /**
     * Formats an array of error messages as a single HTML string.
     *
     * @param errorList the array of error messages
     * @return the HTML-formatted result
     */
    private static String formatErrors(final JsonArray errorList) {

        // Generate a blank HTML string.
        final StringBuilder html = new StringBuilder("<ol>");

        // Populate the HTML string with the list of errors.
        try {
            for (int i = 0; i < errorList.size(); i++) {
                // Each entry is inserted as-is inside an li element, with no HTML escaping.
                html.append("<li>").append(errorList.get(i)).append("</li>");
            }
        } catch (JsonException error) {
            error.printStackTrace();
        }

        // Close the ordered list.
        html.append("</ol>");

        // Return the finished result.
        return html.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void windowClosing(final WindowEvent event) {
        // Closing hides the busy overlay so it is not still shown the next time the dialog opens.
        glassPane.setVisible(false);
    }

}
