/*
 * Builds the dialog that sends a selected structure to a GSRS web search, with a structure
 * preview, a search-type chooser, a similarity cutoff slider and a collapsible panel for saving a
 * custom base URL. showFor stores the selection, previews it and opens the dialog. The Search
 * button's listener then reads selectedItems, searchTypeBox and similarityCutoff to build the URL.
 * configure runs again on each type change: it enables the slider for similarity and rebuilds the
 * warning area from warnings, which the warning panel also reads when painting.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class GsrsSearchDialog extends ModalDialog {
    /**
     * Static, so the search listener reaches it through the class and not through an instance.
     */
    protected static final GsrsUrlBuilder urlBuilder = new GsrsUrlBuilder();
    /**
     * Each constructor call overwrites this, so it points at the newest dialog.
     */
    public static GsrsSearchDialog instance;
    private final MoleculeOutlinePanel structureView = new MoleculeOutlinePanel();
    final JComboBox searchTypeBox = new JComboBox<>(SearchType.copyValues());
    private final GsrsWarningPanel warningPanel;
    /**
     * Holds the warning messages; any entry disables Search and makes the warning panel paint its
     * tinted box.
     */
    final ArrayList warnings = new ArrayList<>();
    private final JButton searchButton;
    /**
     * The cutoff starts at 0.7. The slider below edits this property, and the search listener
     * reads it into the URL options.
     */
    final FloatProperty similarityCutoff = new FloatProperty(0.7f, "", "");
    private final SliderField cutoffSlider;
    /**
     * Set by showFor. It is null until the dialog is first shown.
     */
    protected ArrayList selectedItems;

    public GsrsSearchDialog(AppFrame appFrame) {
        super(appFrame.getWindow().getFrame(), "GSRS Search");
        // The close box only hides the dialog, as Cancel does, so the dialog and its settings can
        // be reused.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        instance = this;
        JPanel wrapper = new JPanel(new BorderLayout());
        getContentPanel().add(wrapper, BorderLayout.CENTER);
        wrapper.add(new JPanel(), BorderLayout.SOUTH);
        searchButton = new JButton("Search");
        getRootPane().setDefaultButton(searchButton);
        searchButton.addActionListener(new GsrsSearchListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new GsrsCancelListener(this));
        getContentPanel().add(ButtonBarFactory.createButtonBar(new Component[]{cancelButton, searchButton}, null), BorderLayout.SOUTH);
        JPanel mainPanel = new JPanel(new GridBagLayout());
        GridConstraints gbc = new GridConstraints();
        MessageIcon logo = new MessageIcon("/materials/images/logo/gsrs/gsrs-logo.svg", IconStyle.DEFAULT);
        logo.setScale(0.7f);
        logo.setPreferredSize(new Dimension(250, 75));
        gbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(logo, gbc);
        gbc.insets = new Insets(2, 15, 2, 15);
        structureView.setPreferredSize(new Dimension(250, 120));
        mainPanel.add(structureView, gbc.nextRow());
        gbc.insets = new Insets(2, 15, 0, 15);
        JLabel label = new JLabel("Search for...");
        GridConstraints labelGbc = gbc.nextRow();
        labelGbc.anchor = GridBagConstraints.LAST_LINE_START;
        mainPanel.add(label, labelGbc);
        searchTypeBox.addActionListener(new SearchTypeChangeListener(this));
        GridConstraints comboGbc = gbc.nextRow();
        comboGbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(searchTypeBox, comboGbc);
        JPanel cutoffPanel = new JPanel(new ButtonRowLayout(5, 2, ButtonRowLayout.LEFT));
        cutoffPanel.add(new JLabel("Similarity Cutoff"));
        cutoffSlider = new SliderField(similarityCutoff, 0, 100, "Loose", "Strict", 100, null, false, false);
        cutoffSlider.setUnitText("");
        cutoffPanel.add(cutoffSlider);
        cutoffPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
        GridConstraints cutoffGbc = gbc.nextRow();
        cutoffGbc.anchor = GridBagConstraints.LINE_START;
        mainPanel.add(cutoffPanel, cutoffGbc);
        gbc.insets = new Insets(2, 15, 2, 15);
        JPanel advancedPanel = new JPanel(new GridBagLayout());
        advancedPanel.setBorder(ButtonBarFactory.sectionBorder);
        ClearableTextField urlField = new ClearableTextField();
        // Fills the field with the saved base URL unless that value is null or only whitespace, so
        // a blank setting leaves the field empty.
        if (ContentSettings.eighthSetting.value != null && ContentSettings.eighthSetting.value.trim().length() > 0) {
            urlField.setText(ContentSettings.eighthSetting.value);
        }
        GridConstraints urlGbc = new GridConstraints();
        JLabel infoLabel = new JLabel("<html>If your institution uses a custom GSRS URL, enter the URL below.</html>");
        urlGbc.anchor = GridBagConstraints.LINE_START;
        urlGbc.gridwidth = GridBagConstraints.REMAINDER;
        urlGbc.fill = GridBagConstraints.BOTH;
        advancedPanel.add(infoLabel, urlGbc);
        label = new JLabel("Base URL:");
        GridConstraints baseLabelGbc = urlGbc.nextRow();
        baseLabelGbc.anchor = GridBagConstraints.LINE_END;
        baseLabelGbc.weightx = 0.1f;
        advancedPanel.add(label, baseLabelGbc);
        GridConstraints fieldGbc = urlGbc.nextColumn();
        fieldGbc.anchor = GridBagConstraints.LINE_START;
        fieldGbc.fill = GridBagConstraints.BOTH;
        fieldGbc.weightx = 0.9f;
        advancedPanel.add(urlField, fieldGbc);
        label = new JLabel("Example: https://gsrs.ncats.nih.gov/ginas/app/beta");
        GridConstraints exampleGbc = urlGbc.nextRow();
        exampleGbc.anchor = GridBagConstraints.LINE_START;
        exampleGbc.gridwidth = GridBagConstraints.REMAINDER;
        advancedPanel.add(label, exampleGbc);
        JButton saveButton = new JButton("Save");
        // Saving writes the field back to the same setting that GsrsUrlBuilder reads, so the next
        // search uses it.
        saveButton.addActionListener(new SaveBaseUrlListener(urlField));
        GridConstraints saveGbc = urlGbc.nextRow().nextColumn();
        saveGbc.anchor = GridBagConstraints.LINE_END;
        advancedPanel.add(saveButton, saveGbc);
        CollapsiblePanel collapsiblePanel = new CollapsiblePanel("Advanced Settings", advancedPanel, this);
        GridConstraints advancedGbc = gbc.nextRow();
        advancedGbc.anchor = GridBagConstraints.LINE_START;
        mainPanel.add(collapsiblePanel, advancedGbc);
        warningPanel = new GsrsWarningPanel(this);
        gbc.insets = new Insets(0, 15, 10, 15);
        GridConstraints warningGbc = gbc.nextRow();
        warningGbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(warningPanel, warningGbc);
        wrapper.add(mainPanel, BorderLayout.CENTER);
    }

    public final void showFor(ArrayList selectedItems, SearchType defaultType) {
        // Selecting the default type may fire the type listener. configure and pack are also
        // called here, so the layout suits the type before the dialog opens.
        searchTypeBox.setSelectedItem(defaultType);
        configure();
        pack();
        // Stored before setVisible, so the search listener finds this selection when Search is
        // pressed.
        this.selectedItems = selectedItems;
        structureView.setDrawing(new Pair(selectedItems, NullLists.nullListD));
        setVisible(true);
    }

    public final void configure() {
        // Only similarity search uses a cutoff, so the slider is disabled for the other three
        // types.
        cutoffSlider.setEnabled(searchTypeBox.getSelectedItem() == SearchType.SIMILARITY);
        // The list is rebuilt and the panel's old labels are removed on each call, so repeated
        // calls do not stack messages.
        warnings.clear();
        warningPanel.removeAll();
        if (!warnings.isEmpty()) {
            // The fixed 180-pixel width makes the HTML label wrap long text instead of widening
            // the dialog.
            StringBuilder html = new StringBuilder("<html><div style=\"width:180px;\">");
            if (warnings.size() == 1) {
                html.append((String) warnings.get(0));
            }
            html.append("</div></html>");
            JLabel label = new JLabel(html.toString());
            label.setForeground(Preferences.colorError.value);
            warningPanel.add(label);
        }
        warningPanel.revalidate();
        warningPanel.repaint();
        // Search is enabled exactly when no warnings remain.
        searchButton.setEnabled(warnings.isEmpty());
    }
}
