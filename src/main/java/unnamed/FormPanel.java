package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Form of the settings pages and dialogs: a two column grid of labels and option fields, with
 * section headings and notes spanning both columns. Each add call starts a new row; after it the
 * constraints still point at that row, so getConstraints().gridy is the row just added.
 */
public class FormPanel extends JPanel {

	/** Width of a note in pixels before its text wraps. */
	private static final int NOTE_WIDTH = 400;

	/**
	 * One constraints object serves every row; GridBagLayout keeps its own copy at each add, so
	 * later changes leave added components alone.
	 */
	private final GridConstraints constraints = new GridConstraints();

	/** Keeps the rows at the top: a last row that takes the extra height. */
	private final JPanel filler = new JPanel();

	/** When set, labels stand right-aligned against their fields. */
	private boolean aligned;

	public FormPanel() {
		super(new GridBagLayout());
		this.filler.setOpaque(false);
		// The filler sits in the last possible row; empty rows above it take no space.
		GridBagConstraints f = new GridBagConstraints();
		f.gridx = 0;
		f.gridy = Short.MAX_VALUE;
		f.gridwidth = GridBagConstraints.REMAINDER;
		f.weighty = 1;
		f.fill = GridBagConstraints.BOTH;
		this.add(this.filler, f);
	}

	public final GridConstraints getConstraints() {
		return this.constraints;
	}

	/** Stops adding the filler below the last row. */
	public final void disableFiller() {
		// Removing the filler a second time does nothing, as it is no longer a child.
		this.remove(this.filler);
	}

	/** Right-aligns the labels of the rows added after this call against their fields. */
	public final void requestAlignment() {
		this.aligned = true;
	}

	public final void addLabeledRow(String label, Component field) {
		this.addPairRow(new JLabel(label), field);
	}

	/** Same row as addLabeledRow: a label and its option field. */
	public final void addOption(String label, Component field) {
		this.addLabeledRow(label, field);
	}

	/** Same row as addPairRow: any component in the label column and a field beside it. */
	public final void addRow(Component label, Component field) {
		this.addPairRow(label, field);
	}

	public final void addPairRow(Component left, Component right) {
		GridConstraints c = this.constraints.nextRow();
		c.anchor = this.aligned ? GridBagConstraints.LINE_END : GridBagConstraints.LINE_START;
		// The label column takes no extra width, so all spare width goes to the field column.
		c.weightx = 0;
		this.add(left, c);
		c.nextCell();
		c.anchor = GridBagConstraints.LINE_START;
		c.weightx = 1;
		this.add(right, c);
	}

	/** A component across both columns. */
	public final void addFullRow(Component component) {
		GridConstraints c = this.constraints.nextRow();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1;
		this.add(component, c);
	}

	public final void addSection(String title) {
		// A section is 4 points larger than the default font with 12 pixels above; a subheading is
		// 1 point larger with 6.
		this.addHeading(title, 4f, 12);
	}

	public final void addHeading(String title) {
		this.addSection(title);
	}

	public final void addTitle(String title) {
		this.addSection(title);
	}

	public final void addSubheading(String title) {
		this.addHeading(title, 1f, 6);
	}

	/** A small grey note under the last option, in the field column. */
	public final void addMiniNote(String text) {
		JLabel note = this.createNote(text, -2f);
		GridConstraints c = this.constraints.nextRow();
		// Column 1 puts the note under the field of the row above rather than under its label.
		c.gridx = 1;
		c.anchor = GridBagConstraints.LINE_START;
		c.weightx = 1;
		this.add(note, c);
	}

	/** A note on the option above, the same as addMiniNote. */
	public final void addDescription(String text) {
		this.addMiniNote(text);
	}

	/** A note in small text across both columns. */
	public final void addSmallNote(String text) {
		this.addFullRow(this.createNote(text, -1f));
	}

	/** A note across both columns. */
	public final void addNote(String text) {
		this.addFullRow(this.createNote(text, 0f));
	}

	public final void addParagraph(String text) {
		JLabel paragraph = this.createNote(text, 0f);
		paragraph.setBorder(new EmptyBorder(4, 0, 8, 0));
		this.addFullRow(paragraph);
	}

	/**
	 * Shows every option field's current setting again, e.g. after the settings were reset.
	 */
	public final void refreshAll() {
		// The previous value is restored, not cleared, so a refresh inside another update leaves
		// the flag set; finally restores it even when an update throws.
		boolean was = BasePanel.updating;
		BasePanel.updating = true;
		try {
			refresh(this);
		} finally {
			BasePanel.updating = was;
		}
	}

	private static void refresh(Container container) {
		// Both tests run for each child, so panels nested inside a BasePanel are refreshed as
		// well.
		for (Component child : container.getComponents()) {
			if (child instanceof BasePanel)
				((BasePanel) child).update();
			if (child instanceof Container)
				refresh((Container) child);
		}
	}

	private void addHeading(String title, float grow, int top) {
		JLabel heading = new JLabel(title);
		Font font = heading.getFont();
		// The heading is bold at the default size plus grow: a 12 point font becomes 16 points for
		// a section.
		heading.setFont(font.deriveFont(Font.BOLD, font.getSize2D() + grow));
		GridConstraints c = this.constraints.nextRow();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.LINE_START;
		c.insets = new Insets(top, 0, 2, 0);
		this.add(heading, c);
		// The constraints are shared with later rows, so the heading's insets must not stay on
		// them.
		c.insets = new Insets(0, 0, 0, 0);
	}

	private JLabel createNote(String text, float grow) {
		// Notes may hold HTML already; plain text is wrapped so that long notes break into lines.
		String html = text.startsWith("<html>") ? text.substring(6) : text;
		if (html.endsWith("</html>"))
			html = html.substring(0, html.length() - 7);
		// The fixed div width makes the label wrap its text at NOTE_WIDTH pixels instead of
		// growing into one long line.
		JLabel note = new JLabel("<html><div style=\"width:" + NOTE_WIDTH + "px\">" + html + "</div></html>");
		Font font = note.getFont();
		note.setFont(font.deriveFont(font.getSize2D() + grow));
		// Only shrunk notes, the mini and small ones, are grey; normal notes and paragraphs keep
		// the default colour.
		if (grow < 0)
			note.setForeground(java.awt.Color.GRAY);
		return note;
	}

	/*
	 * A label and its option field, as addLabeledRow, under the names the settings pages and the
	 * property sheets add their rows by.
	 */
	public final void addRow(String label, Component field) {
		this.addLabeledRow(label, field);
	}
}
