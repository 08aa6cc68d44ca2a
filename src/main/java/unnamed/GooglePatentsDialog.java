/*
 * A modal search dialog that collects a drawing preview, a search mode and a set of scopes for a
 * patent search. The constructor stores itself in the static instance field and hides on close, so
 * one dialog object can be reopened. open installs the data and mode, validates, packs and shows
 * the dialog. configure validates the scope checkboxes, rebuilds the message panel and enables
 * Search only when there are no messages. The search button, checkbox listeners and mode listener
 * all receive this dialog and act on its package-visible fields and data. The static urlBuilder is
 * created once when the class loads.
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

@SuppressWarnings("rawtypes")
public final class GooglePatentsDialog extends ModalDialog
{

	/**
	 * Created once in the static initializer and shared by all instances.
	 */
	protected static final GooglePatentsUrl urlBuilder;
	
	/**
	 * Set in the constructor, so it holds the most recently constructed dialog.
	 */
	public static GooglePatentsDialog instance;

	private final MoleculeOutlinePanel queryField;
	
	final JComboBox modeBox;
	final JCheckBox patentsBox;
	final JCheckBox scholarBox;
	
	private final RoundedHighlightPanel messagePanel;
	
	/**
	 * Validation messages rebuilt by each configure call. Search is enabled only while this list
	 * is empty.
	 */
	final ArrayList messages;
	
	private final JButton searchButton;

	/**
	 * The drawings passed to the most recent open call, kept for the search to use.
	 */
	protected ArrayList data;

	static
	{
		urlBuilder = new GooglePatentsUrl();
	}
	
	public GooglePatentsDialog(AppFrame frame)
	{
		super(frame.getWindow().getFrame(), "Google Patents Search");
		this.queryField = new MoleculeOutlinePanel();
		this.modeBox = new JComboBox(SearchMode.copyValues());
		this.patentsBox = new JCheckBox(SearchScope.PATENTS.getLabel());
		this.scholarBox = new JCheckBox(SearchScope.NON_PATENTS.getLabel());
		this.messages = new ArrayList();
		// Hides the dialog on close, so the instance can be reused.
		this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
		// Publishes the dialog before its layout is built.
		instance = this;
		JPanel panel, contentPanel;
		(panel = new JPanel(new BorderLayout())).add((Component) (contentPanel = new JPanel()), "South");
		this.getContentPanel().add(panel, "Center");
		this.searchButton = new JButton("Search");
		this.getRootPane().setDefaultButton(this.searchButton);
		this.searchButton.addActionListener(new SearchSubmitListener(this));
		JButton cancelButton;
		(cancelButton = new JButton("Cancel")).addActionListener(new HideDialogListener(this));
		// The button bar lists Cancel before Search, and Search is also the root pane's default
		// button, so Enter triggers it.
		this.getContentPanel().add(ButtonBarFactory.createButtonBar(new Component[] { cancelButton, this.searchButton }, null),
				"South");
		contentPanel = new JPanel(new GridBagLayout());
		GridConstraints constraints = new GridConstraints();
		MessageIcon logo;
		(logo = new MessageIcon("/materials/images/logo/google/Google__G__Logo.svg", IconStyle.DEFAULT)).setScale(0.7F);
		logo.setPreferredSize(new Dimension(250, 75));
		// c, c2 and constraints all refer to the same GridConstraints object.
		final GridConstraints c2, c = c2 = constraints;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add((Component) logo, (Object) c2);
		constraints.insets = new Insets(2, 15, 2, 15);
		this.queryField.setPreferredSize(new Dimension(250, 120));
		contentPanel.add((Component) this.queryField, (Object) c.nextRow());
		constraints.insets = new Insets(2, 15, 0, 15);
		JLabel modeLabel = new JLabel("Search for...");
		GridConstraints labelConstraints;
		(labelConstraints = c.nextRow()).anchor = GridBagConstraints.LAST_LINE_START;
		contentPanel.add((Component) modeLabel, (Object) labelConstraints);
		this.modeBox.addActionListener(new UpdateLayoutListener(this));
		GridConstraints modeConstraints;
		(modeConstraints = c.nextRow()).fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add(this.modeBox, (Object) modeConstraints);
		JPanel scopePanel;
		(scopePanel = new JPanel(new ButtonRowLayout(5, 2, ButtonRowLayout.LEFT))).add(new JLabel("Scope"));
		// Patents start ticked, so a freshly built dialog passes the scope check.
		this.patentsBox.setSelected(true);
		this.patentsBox.addActionListener(new RefreshLayoutListener(this));
		this.scholarBox.addActionListener(new ReloadLayoutListener(this));
		scopePanel.add((Component) this.patentsBox);
		scopePanel.add((Component) this.scholarBox);
		GridConstraints scopeConstraints;
		(scopeConstraints = c.nextRow()).anchor = GridBagConstraints.LINE_START;
		contentPanel.add((Component) scopePanel, (Object) scopeConstraints);
		// The message panel is filled by configure; it starts empty here.
		this.messagePanel = new RoundedHighlightPanel(this);
		constraints.insets = new Insets(0, 15, 10, 15);
		GridConstraints messageConstraints;
		(messageConstraints = c.nextRow()).fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add((Component) this.messagePanel, (Object) messageConstraints);
		JEditorPane disclaimer;
		(disclaimer = new JEditorPane()).setEditorKit(new ImageViewEditorKit());
		disclaimer.setFocusable(false);
		disclaimer.addHyperlinkListener(new HyperlinkDispatcher());
		disclaimer.setEditable(false);
		disclaimer.setOpaque(false);
		disclaimer.setText(
				"<html><div style=\"width:180px;\"><a href=\"https://support.google.com/faqs/answer/6391039?hl"
						+ "=en&ref_topic=6390989\">Google Patents Privacy Policy</a></div></html>");
		GridConstraints disclaimerConstraints;
		(disclaimerConstraints = c.nextRow()).fill = GridBagConstraints.HORIZONTAL;
		contentPanel.add((Component) disclaimer, (Object) disclaimerConstraints);
		panel.add((Component) contentPanel, "Center");
	}
	
	public final void open(final ArrayList data, final SearchMode searchMode) {
        // The mode is selected before configure and pack, so validation and sizing see the
        // requested mode.
        this.modeBox.setSelectedItem(searchMode);
        this.configure();
        this.pack();
        this.data = data;
        // The preview receives the drawings paired with an empty annotation list. Data is stored
        // only after pack.
        this.queryField.setDrawing(new Pair(data, NullLists.empty));
        this.setVisible(true);
    }
	
	public final void configure() {
        // Both the message list and the panel are cleared first, so repeated calls do not pile up
        // old errors.
        this.messages.clear();
        this.messagePanel.removeAll();
        // The only check made is that at least one scope box is ticked. For example, with both
        // unticked one message is added, shown in the error color, and Search is disabled.
        if (!this.patentsBox.isSelected() && !this.scholarBox.isSelected()) {
            this.messages.add("Please select at least one scope to search.");
        }
        if (!this.messages.isEmpty()) {
            final StringBuilder sb = new StringBuilder("<html><div style=\"width:180px;\">");
            JLabel label;
            if (this.messages.size() == 1) {
                sb.append((String)this.messages.get(0));
            }
            sb.append("</div></html>");
            (label = new JLabel(sb.toString())).setForeground(Preferences.colorError.value);
            this.messagePanel.add(label);
        }
        // Revalidate and repaint are needed because children were removed or added after the panel
        // was laid out.
        this.messagePanel.revalidate();
        this.messagePanel.repaint();
        this.searchButton.setEnabled(this.messages.isEmpty());
    }
}
