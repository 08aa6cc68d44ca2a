package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.measure.converter.UnitConverter;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * A panel which allows the user to input custom margin widths using the currently selected length units.
 */
public final class MarginsPanel extends BasePanel {

	/**
	 * Text field to hold the top margin.
	 */
	NumericTextField topField;

	/**
	 * Text field to hold the left margin.
	 */
	NumericTextField leftField;

	/**
	 * Text field to hold the bottom margin.
	 */
	NumericTextField bottomField;

	/**
	 * Text field to hold the right margin.
	 */
	NumericTextField rightField;

	/**
	 * List of units, for when the combo box value changes.
	 */
	private ArrayList units;

	/**
	 * Combo box with the options SI units and pixels.
	 */
	JComboBox unitCombo;

	/**
	 * Indicates whether key listeners are added to the fields to step through values.
	 */
	private boolean keyboardEntry = false;

	/**
	 * Constructor sets up the panel with text fields and a combo box.
	 *
	 * @param document the document that the panel uses
	 * @param keyboard true to add key listeners to the fields
	 */
	@SuppressWarnings("unchecked")
	public MarginsPanel(final Workspace document, final boolean keyboard) {
		// The unit list order sets the combo box order: centimetres, inches, millimetres, pixels.
		super(document);
		setLayout(new GridBagLayout());
		this.keyboardEntry = keyboard;
		this.units = new ArrayList(4);
		units.add(SI.CENTI(SI.METER));
		units.add(NonSI.INCH);
		units.add(SI.MILLI(SI.METER));
		units.add(NonSI.PIXEL);
		// One-element list shared with the unit listener so it can read and replace the unit the
		// fields were last shown in; it starts as pixels to match the initial combo selection.
		final ArrayList oldUnit = new ArrayList(1);
		oldUnit.add(NonSI.PIXEL);
		GridConstraints constraints = new GridConstraints();
		unitCombo = new JComboBox(units.toArray());
		// The initial unit is set before the listener is attached, so this selection converts
		// nothing.
		unitCombo.setSelectedItem(NonSI.PIXEL);
		topField = new NumericTextField(3);
		leftField = new NumericTextField(3);
		bottomField = new NumericTextField(3);
		rightField = new NumericTextField(3);
		// The listener is attached only after all four fields exist, because it reads every one of
		// them on each unit change.
		unitCombo.addActionListener(new MarginsUnitListener(this, oldUnit));
		// Signs are allowed, so negative margins can be entered and are passed through by
		// getMargins uncapped.
		topField.setRejectSign(true);
		leftField.setRejectSign(true);
		bottomField.setRejectSign(true);
		rightField.setRejectSign(true);
		final JLabel tLabel = new JLabel("Top:");
		GridConstraints cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_END;
		add(tLabel, cell);
		cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_START;
		add(topField, cell);
		final JLabel lLabel = new JLabel("Left:");
		cell = constraints.nextRow();
		cell.anchor = GridBagConstraints.LINE_END;
		add(lLabel, cell);
		cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_START;
		add(leftField, cell);
		final JLabel rLabel = new JLabel("Right:");
		cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_END;
		add(rLabel, cell);
		cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_START;
		add(rightField, cell);
		add(unitCombo, constraints.nextCell());
		final JLabel bLabel = new JLabel("Bottom:");
		// The bottom row starts one cell in, so the bottom field lines up under the left and right
		// pair rather than under the left label.
		cell = constraints.nextRow().nextCell();
		cell.anchor = GridBagConstraints.LINE_END;
		add(bLabel, cell);
		cell = constraints.nextCell();
		cell.anchor = GridBagConstraints.LINE_START;
		add(bottomField, cell);
		// Step key listeners are attached only when requested; each field gets its own listener
		// class.
		if (keyboardEntry) {
			topField.addKeyListener(new TopMarginKeyListener(this));
			leftField.addKeyListener(new LeftMarginKeyListener(this));
			bottomField.addKeyListener(new BottomMarginKeyListener(this));
			rightField.addKeyListener(new RightMarginKeyListener(this));
		}
	}

	/**
	 * Gets the margins from the current text box contents, converted from the selected unit to pixels.
	 * Each margin is capped at half the page height or width.
	 *
	 * @return the user-input margins in pixels, in the order top, right, bottom, left
	 */
	public final int[] getMargins() {
		int[] margins = new int[4];
		// Converts from the unit shown in the combo to pixels, e.g. 1 inch gives about 72 or 96
		// pixels depending on the pixel definition used by the units library.
		UnitConverter converter = ((Unit) unitCombo.getSelectedItem()).getConverterTo(NonSI.PIXEL);
		margins[0] = (int) Math.round(converter.convert(topField.getValue().doubleValue()));
		// Each margin is capped at half the page dimension along its axis: top and bottom against
		// the height, left and right against the width. With a page height of 1000 a top margin of
		// 700 becomes 500.
		if (margins[0] > DefaultRenderOptions.instance.pageHeight.value / 2) {
			margins[0] = DefaultRenderOptions.instance.pageHeight.value / 2;
		}
		margins[1] = (int) Math.round(converter.convert(rightField.getValue().doubleValue()));
		if (margins[1] > DefaultRenderOptions.instance.pageWidth.value / 2) {
			margins[1] = DefaultRenderOptions.instance.pageWidth.value / 2;
		}
		margins[2] = (int) Math.round(converter.convert(bottomField.getValue().doubleValue()));
		if (margins[2] > DefaultRenderOptions.instance.pageHeight.value / 2) {
			margins[2] = DefaultRenderOptions.instance.pageHeight.value / 2;
		}
		margins[3] = (int) Math.round(converter.convert(leftField.getValue().doubleValue()));
		if (margins[3] > DefaultRenderOptions.instance.pageWidth.value / 2) {
			margins[3] = DefaultRenderOptions.instance.pageWidth.value / 2;
		}
		return margins;
	}

	/**
	 * Updates the panel's fields from the stored render options settings.
	 */
	@Override
	public final void update() {
		// The inverse of getMargins: stored margins are in pixels and are shown in the currently
		// selected unit.
		UnitConverter converter = NonSI.PIXEL.getConverterTo((Unit) unitCombo.getSelectedItem());
		final double topMargin = converter.convert(DefaultRenderOptions.instance.marginTop.value);
		final double leftMargin = converter.convert(DefaultRenderOptions.instance.marginLeft.value);
		final double bottomMargin = converter.convert(DefaultRenderOptions.instance.marginBottom.value);
		final double rightMargin = converter.convert(DefaultRenderOptions.instance.marginRight.value);
		topField.setText(Helpers.numberFormatter.format(topMargin));
		leftField.setText(Helpers.numberFormatter.format(leftMargin));
		bottomField.setText(Helpers.numberFormatter.format(bottomMargin));
		rightField.setText(Helpers.numberFormatter.format(rightMargin));
	}
}
