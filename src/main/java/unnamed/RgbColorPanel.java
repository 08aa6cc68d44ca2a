package unnamed;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.colorchooser.DefaultColorSelectionModel;

/**
 * Colour chooser panel with one spinner per red, green and blue channel, an optional opacity
 * spinner and an optional hex field. The opacity is kept here, since the chooser's colour model
 * does not carry it.
 */
public final class RgbColorPanel extends AbstractColorChooserPanel {

	/**
	 * The hex text field; edits are parsed by a HexInputListener.
	 */
	final JTextField hexField = new JTextField(7);

	/**
	 * Positive while the panel itself writes into its controls, so their listeners ignore the
	 * change.
	 */
	int updateDepth;

	/**
	 * Sends spinner edits to the colour model.
	 */
	final ChangeListener spinnerChangeListener = new SpinnerListener();

	/**
	 * Moves the focus to the spinner of the channel whose radio button was chosen.
	 */
	final ActionListener radioActionListener = new RadioListener();

	private final boolean showHex;
	private final boolean useAlpha;
	private SpinnerRow red, green, blue, alpha;
	/**
	 * Opaque by default. The value is kept even when no opacity spinner is built.
	 */
	private int alphaValue = 255;

	public RgbColorPanel(boolean showHex, boolean useAlpha) {
		this.showHex = showHex;
		this.useAlpha = useAlpha;
	}

	@Override
	protected final void buildChooser() {
		this.setLayout(new GridBagLayout());
		ButtonGroup group = new ButtonGroup();
		GridConstraints gc = new GridConstraints();
		gc.anchor = GridConstraints.LINE_START;
		this.red = this.addRow(group, gc, "Red", 255);
		this.green = this.addRow(group, gc, "Green", 255);
		this.blue = this.addRow(group, gc, "Blue", 255);
		if (this.useAlpha) {
			this.alpha = this.addRow(group, gc, "Opacity", 255);
			// Shows an opacity set through setAlpha before the chooser was built.
			this.alpha.setSpinnerValue(this.alphaValue);
		}
		this.red.radio.setSelected(true);
		if (this.showHex) {
			this.add(new JLabel("Hex"), gc.clone());
			// Two cell steps put the hex field in the spinner column, past the label column.
			gc.nextCell();
			gc.nextCell();
			this.add(this.hexField, gc.clone());
			this.hexField.getDocument().addDocumentListener(new HexInputListener(this));
		}
	}

	private SpinnerRow addRow(ButtonGroup group, GridConstraints gc, String name, int maximum) {
		SpinnerRow row = new SpinnerRow(this, name, maximum);
		group.add(row.radio);
		this.add(row.radio, gc.clone());
		gc.nextCell();
		this.add(row.label, gc.clone());
		gc.nextCell();
		this.add(row.spinner, gc.clone());
		gc.nextRow();
		return row;
	}

	/**
	 * Shows the colour of the model in the controls.
	 */
	@Override
	public final void updateChooser() {
		Color color = this.getColorFromModel();
		if (color != null)
			this.setRgb(color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * Shows the given channels in the spinners and the hex field, without notifying the model.
	 */
	public final void setRgb(int r, int g, int b) {
		// Raised so the spinner and hex listeners treat these writes as the panel's own and do not
		// send them to the model. finally restores it on an exception.
		this.updateDepth++;
		try {
			// The rows exist only after buildChooser. Before that, only the hex field is written.
			if (this.red != null) {
				this.red.setSpinnerValue(r);
				this.green.setSpinnerValue(g);
				this.blue.setSpinnerValue(b);
			}
			String hex = HsbColor.toHex(r) + HsbColor.toHex(g) + HsbColor.toHex(b);
			// Rewritten only on a real change, so text that already matches, such as the user's
			// own entry, is left untouched.
			if (!hex.equals(this.hexField.getText()))
				this.hexField.setText(hex);
		} finally {
			this.updateDepth--;
		}
	}

	/**
	 * The opaque colour the spinners show.
	 */
	public final Color currentColor() {
		// Needs buildChooser to have run, since the rows are null before it.
		return new Color(this.red.getValue(), this.green.getValue(), this.blue.getValue());
	}

	public final int getAlpha() {
		// Without an opacity spinner the stored value is returned, 255 unless set.
		return this.alpha != null ? this.alpha.getValue() : this.alphaValue;
	}

	public final void setAlpha(int value) {
		this.alphaValue = value;
		if (this.alpha != null) {
			// Raised so the spinner listener does not send this change to the model.
			this.updateDepth++;
			this.alpha.setSpinnerValue(value);
			this.updateDepth--;
		}
	}

	@Override
	public final String getDisplayName() {
		return "RGB";
	}

	@Override
	public final Icon getSmallDisplayIcon() {
		return null;
	}

	@Override
	public final Icon getLargeDisplayIcon() {
		return null;
	}

	private final class SpinnerListener implements ChangeListener {
		@Override
		public final void stateChanged(ChangeEvent e) {
			// blue is the last channel row created, so this also skips events before all three
			// rows exist. currentColor reads every row.
			if (RgbColorPanel.this.updateDepth > 0 || RgbColorPanel.this.blue == null)
				return;
			RgbColorPanel panel = RgbColorPanel.this;
			if (panel.alpha != null)
				panel.alphaValue = panel.alpha.getValue();
			Color color = panel.currentColor();
			// The hex text is written as the panel's own change, so its listener does not parse it
			// back.
			panel.updateDepth++;
			try {
				panel.hexField.setText(HsbColor.toHex(color.getRed()) + HsbColor.toHex(color.getGreen()) + HsbColor.toHex(color.getBlue()));
			} finally {
				panel.updateDepth--;
			}
			// An opacity change leaves the model's colour as it is, so its listeners are told
			// directly to pick up the new alpha.
			if (color.equals(panel.getColorFromModel()) && panel.getColorSelectionModel() instanceof DefaultColorSelectionModel) {
				for (ChangeListener l : ((DefaultColorSelectionModel) panel.getColorSelectionModel()).getChangeListeners())
					l.stateChanged(new ChangeEvent(panel.getColorSelectionModel()));
			} else
				panel.getColorSelectionModel().setSelectedColor(color);
		}
	}

	private final class RadioListener implements ActionListener {
		@Override
		public final void actionPerformed(ActionEvent e) {
			RgbColorPanel panel = RgbColorPanel.this;
			// alpha is null when opacity is off, hence the null check.
			for (SpinnerRow row : new SpinnerRow[] { panel.red, panel.green, panel.blue, panel.alpha })
				if (row != null && row.containsComponent(e.getSource()))
					row.spinner.requestFocusInWindow();
		}
	}
}
