/*
 * Builds the dialog that sends a selected structure to a PubChem web search, with a structure
 * preview, a search-type chooser and a warning area. showFor stores the selection, previews it and
 * opens the dialog. The Search button's listener then reads selectedItems and searchTypeBox to
 * build the URL. configure runs again on each type change: it rebuilds the warning label from
 * warnings and enables Search only while that list is empty. The warning panel reads the same list
 * when painting.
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

public final class PubChemSearchDialog extends ModalDialog {
    protected static final PubChemUrlBuilder urlBuilder = new PubChemUrlBuilder();
    /**
     * Each constructor call replaces this with the newest dialog.
     */
    public static PubChemSearchDialog instance;
    private final MoleculeOutlinePanel structureView = new MoleculeOutlinePanel();
    final JComboBox searchTypeBox = new JComboBox<>(PubChemSearchType.copyValues());
    private final PubChemWarningPanel warningPanel;
    /**
     * Shared with PubChemWarningPanel, which draws its tinted box while this list has entries.
     */
    final ArrayList warnings = new ArrayList<>();
    private final JButton searchButton;
    protected ArrayList selectedItems;

    public PubChemSearchDialog(AppFrame appFrame) {
        super(appFrame.getWindow().getFrame(), "PubChem Structure Search");
        // The close box only hides the dialog, as Cancel does, so it can be shown again.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        instance = this;
        JPanel wrapper = new JPanel(new BorderLayout());
        getContentPanel().add(wrapper, BorderLayout.CENTER);
        wrapper.add(new JPanel(), BorderLayout.SOUTH);
        searchButton = new JButton("Search");
        // Pressing Enter triggers Search.
        getRootPane().setDefaultButton(searchButton);
        searchButton.addActionListener(new PubChemSearchListener(this));
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new PubChemCancelListener(this));
        getContentPanel().add(ButtonBarFactory.createButtonBar(new Component[]{cancelButton, searchButton}, null), BorderLayout.SOUTH);
        JPanel mainPanel = new JPanel(new GridBagLayout());
        GridConstraints gbc = new GridConstraints();
        MessageIcon logo = new MessageIcon("/materials/images/logo/pubchem/PubChem_logo.svg", IconStyle.DEFAULT);
        logo.setScale(0.7f);
        logo.setPreferredSize(new Dimension(250, 75));
        gbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(logo, gbc);
        gbc.insets = new Insets(2, 15, 2, 15);
        structureView.setPreferredSize(new Dimension(250, 120));
        mainPanel.add(structureView, gbc.nextRow());
        gbc.insets = new Insets(2, 15, 0, 15);
        JLabel searchLabel = new JLabel("Search for...");
        GridConstraints labelGbc = gbc.nextRow();
        labelGbc.anchor = GridBagConstraints.LAST_LINE_START;
        mainPanel.add(searchLabel, labelGbc);
        // Changing the type runs configure and pack again through PubChemTypeChangeListener.
        searchTypeBox.addActionListener(new PubChemTypeChangeListener(this));
        GridConstraints comboGbc = gbc.nextRow();
        comboGbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(searchTypeBox, comboGbc);
        warningPanel = new PubChemWarningPanel(this);
        gbc.insets = new Insets(0, 15, 10, 15);
        GridConstraints warningGbc = gbc.nextRow();
        warningGbc.fill = GridBagConstraints.HORIZONTAL;
        mainPanel.add(warningPanel, warningGbc);
        wrapper.add(mainPanel, BorderLayout.CENTER);
    }

    public final void showFor(ArrayList selectedItems, PubChemSearchType defaultType) {
        // Selecting the default may fire the type listener. configure and pack run here too, so
        // the layout suits the type before the dialog opens.
        searchTypeBox.setSelectedItem(defaultType);
        configure();
        pack();
        // Stored before setVisible, so the search listener sees this selection.
        this.selectedItems = selectedItems;
        structureView.setDrawing(new Pair(selectedItems, NullLists.nullListD));
        setVisible(true);
    }

    public final void configure() {
        // Old warnings and labels are dropped on each call, so repeated calls never stack
        // messages.
        warnings.clear();
        warningPanel.removeAll();
        if (!warnings.isEmpty()) {
            // The 180-pixel div width makes long warning text wrap inside the label.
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
        searchButton.setEnabled(warnings.isEmpty());
    }
}
