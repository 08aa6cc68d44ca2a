/*
 * Builds a dialog for editing how a spectrum is drawn: a preview canvas, a vertical Y-scale
 * slider, a graph of the X window, and a scrolling form of axis settings. Controls carry listeners
 * that write straight into the spectrum and repaint the shared canvas, so edits show at once.
 * Those listeners reach back into this dialog's package-visible fields and call updateLabels and
 * updateFields to resync the display. The constructor fills the labels and fields, then shows the
 * dialog as its last step, and configure reports the accepted flag afterwards.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.vecmath.Point2f;

public final class ParameterDialog extends ModalDialog {

	final Spectrum spectrum;

	final JSlider scaleSlider;
	private final DeltaSliderAction graph;
	final PerspectivePreviewPanel canvas;
	/**
	 * While true, the slider and tick-combo listeners skip their writes, so code can move those
	 * controls without feeding values back into the spectrum.
	 */
	boolean updating;
	// true until Cancel takes it back (Accept and the window close keep the edits)
	boolean accepted = true;

	/**
	 * The X extent of the data, taken from its end points; updateLabels scales the window graph
	 * against these values.
	 */
	final float minX, rangeX;
	private final float maxX;
	
	final JComboBox majorTickCombo, minorTickCombo, divisionsCombo;
	final NumericTextField minXField, maxXField, maxYField;

	public ParameterDialog(Workspace workspace, Spectrum spectrum) {

		super(workspace.getViewerContext().getWindow(), "Edit Spectrum Perspective");

		this.spectrum = spectrum;
		spectrum.setHandlePosition((HandlePosition) null);
		setResizable(true);

		JComponent c = getContentPanel();
		JPanel panel = new JPanel(new GridBagLayout());
		c.add(panel, BorderLayout.CENTER);

		GridConstraints gc = new GridConstraints();

		canvas = new PerspectivePreviewPanel(this);
		gc.fill = GridBagConstraints.BOTH;
		panel.add(canvas, gc);

		// The slider position is the inverse of Y max, 1000 / yMax, rounded and clamped to
		// 1..10000. For example, yMax 2.5 gives 400, and yMax 0.05 would give 20000, which is
		// clamped to 10000. SliderScaleListener applies the inverse mapping.
		int magnification = Math.max(1, Math.min(10000, Math.round(1000 / spectrum.getYMax())));
		scaleSlider = new JSlider(JSlider.VERTICAL, 1, 10000, magnification);

		// A zero horizontal weight keeps the slider at its preferred width while the canvas takes
		// the extra space.
		GridConstraints sliderGc = gc.nextCell();
		sliderGc.weightx = 0.0;
		sliderGc.fill = GridBagConstraints.VERTICAL;
		panel.add(scaleSlider, sliderGc);
		scaleSlider.addChangeListener(new SliderScaleListener(this, spectrum));

		// Taking the min and max of the first and last points works whether the points run up or
		// down in X. The list needs at least one point.
		minX = Math.min(((Point2f) spectrum.getPoints().get(0)).x,
				((Point2f) spectrum.getPoints().get(spectrum.getPoints().size() - 1)).x);
		maxX = Math.max(((Point2f) spectrum.getPoints().get(0)).x,
				((Point2f) spectrum.getPoints().get(spectrum.getPoints().size() - 1)).x);
		rangeX = maxX - minX;

		graph = new DeltaSliderAction(this, spectrum);
		// The window graph spans the whole row below the canvas and slider and gets no extra
		// height.
		GridConstraints ratioGc = gc.nextRow();
		ratioGc.weighty = 0.0;
		ratioGc.gridwidth = GridBagConstraints.REMAINDER;
		ratioGc.fill = GridBagConstraints.HORIZONTAL;
		panel.add(graph, ratioGc);

		FormPanel form = new FormPanel();

		form.addLabeledRow("Title", new LongTextField(this, spectrum.title.value, 20, spectrum));

		JCheckBox gridCheck = new JCheckBox("");
		gridCheck.setSelected(spectrum.gridShown.value);
		gridCheck.addActionListener(new ShowGridToggleListener(this, spectrum, gridCheck));
		form.addLabeledRow("Show Grid", gridCheck);

		JCheckBox integralCheck = new JCheckBox("");
		integralCheck.setSelected(spectrum.integrationShown.value);
		integralCheck.addActionListener(new ShowIntegrationToggleListener(this, spectrum, integralCheck));
		form.addLabeledRow("Show Integration", integralCheck);

		// tick spacing exponents offered in the combo boxes
		Vector<Integer> opts = new Vector<Integer>();
		// The exponents are listed largest first, so the combos run from 10^5 down to 10^-5.
		opts.add(5);
		opts.add(4);
		opts.add(3);
		opts.add(2);
		opts.add(1);
		opts.add(0);
		opts.add(-1);
		opts.add(-2);
		opts.add(-3);
		opts.add(-4);
		opts.add(-5);

		form.addSection("X Axis");

		JCheckBox xAxisCheck = new JCheckBox("");
		xAxisCheck.setSelected(spectrum.showXAxis.value);
		xAxisCheck.addActionListener(new ShowXAxisToggleListener(this, spectrum, xAxisCheck));
		form.addLabeledRow("Show", xAxisCheck);

		JCheckBox flipCheck = new JCheckBox("");
		flipCheck.setSelected(spectrum.flipXAxis.value);
		flipCheck.addActionListener(new FlipXAxisToggleListener(this, spectrum, flipCheck));
		form.addLabeledRow("Flip", flipCheck);

		minXField = new NumericTextField(6);
		minXField.addKeyListener(new SecondValueKeyListener(this, spectrum));
		maxXField = new NumericTextField(6);
		maxXField.addKeyListener(new ThirdValueKeyListener(this, spectrum));

		form.addLabeledRow("X Min", minXField);
		form.addLabeledRow("X Max", maxXField);

		JCheckBox autoCheck = new JCheckBox("");
		autoCheck.setSelected(spectrum.autoTickSpacing.value);
		autoCheck.addActionListener(new AutoTickToggleListener(this, autoCheck, spectrum));
		form.addLabeledRow("Auto Tick Spacing", autoCheck);

		majorTickCombo = new JComboBox(opts);
		// The exponent is log10 of the current spacing, rounded; for example, 0.3 gives -0.52,
		// which rounds to -1. A spacing outside 10^-5..10^5 has no matching item, so the
		// non-editable combo keeps its existing selection.
		majorTickCombo.setSelectedItem((int) Math.round(Math
				.log10(spectrum.xMajorTickSpacing.value)));
		// The listener is added after the initial selection, because setting the selection fires
		// an action that would otherwise rewrite the spacing as a rounded power of ten, turning
		// 0.3 into 0.1.
		majorTickCombo.addActionListener(new MajorTickListener(this, spectrum));

		form.addLabeledRow("Major Tick Spacing (10^)", majorTickCombo);

		minorTickCombo = new JComboBox(opts);
		minorTickCombo.setSelectedItem((int) Math.round(Math
				.log10(spectrum.xMinorTickSpacing.value)));
		minorTickCombo.addActionListener(new MinorTickListener(this, spectrum));

		form.addLabeledRow("Minor Tick Spacing (10^)", minorTickCombo);

		form.addLabeledRow("Unit", new UnitTextField(this, spectrum.xUnit.value, 10, spectrum));

		// The manual tick combos start in the same enabled state that AutoTickToggleListener sets
		// when the checkbox is toggled.
		majorTickCombo.setEnabled(!spectrum.autoTickSpacing.value);
		minorTickCombo.setEnabled(!spectrum.autoTickSpacing.value);

		form.addSection("Y Axis");

		JCheckBox yAxisCheck = new JCheckBox("");
		yAxisCheck.setSelected(spectrum.showYAxis.value);
		yAxisCheck.addActionListener(new ShowYAxisToggleListener(this, spectrum, yAxisCheck));
		form.addLabeledRow("Show", yAxisCheck);

		JCheckBox baselineBumpCheck = new JCheckBox("");
		baselineBumpCheck.setSelected(spectrum.baselineBump.value);
		baselineBumpCheck.addActionListener(new BaselineBumpToggleListener(this, spectrum, baselineBumpCheck));
		form.addLabeledRow("Baseline Bump", baselineBumpCheck);

		
		maxYField = new NumericTextField(6);
		maxYField.addKeyListener(new ValueKeyListener(this, spectrum));

		form.addLabeledRow("Y Max", maxYField);
		
		Vector<Integer> opts2 = new Vector<Integer>();
		opts2.add(100);
		opts2.add(10);
		opts2.add(1);
		
		divisionsCombo = new JComboBox(opts2);
		// The selection only takes if the spectrum's division count equals one of 100, 10 or 1.
		divisionsCombo.setSelectedItem(spectrum.yTickDivisions.value);
		divisionsCombo.addActionListener(new IntComboListener(this, spectrum));

		form.addLabeledRow("Tick Divisions", divisionsCombo);

		form.addLabeledRow("Unit", new ShortTextField(this, spectrum.yUnit.value, 10, spectrum));

		form.setBorder(new EmptyBorder(0, 10, 0, 20));
		SmoothScrollPane scrollPane = new SmoothScrollPane(form);
		// The form scrolls only vertically, so its width follows its contents. Fixing the
		// preferred height at 200 stops a long form from making the dialog tall.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setPreferredSize(new Dimension(scrollPane.getPreferredSize().width, 200));
		c.add(scrollPane, BorderLayout.WEST);

		JButton cancel = new JButton("Cancel");
		cancel.addActionListener(new DialogOkListener(this));

		JButton accept = ButtonBarFactory.createCloseButton(this, "Accept", true);

		Component buttons = ButtonBarFactory.create(new Component[] { cancel, accept }, null);
		c.add(buttons, BorderLayout.SOUTH);

		// The labels and fields are filled before the dialog is shown, so it opens with the
		// spectrum's current X window and Y max.
		updateLabels();
		updateFields();
		setVisible(true);
	}

	/**
	 * Places the X window on a graph three data ranges wide, starting one range below minX. The
	 * first ratio is the window's start and the second is its width. For example, with minX 0,
	 * range 10 and a window of 2..8, the start is (2 - (-10)) / 30 = 0.4 and the width is 6 / 30 =
	 * 0.2. It then writes the start, the width (prefixed by a delta sign) and the end as labels
	 * with the X unit.
	 */
	final void updateLabels() {
		graph.setRatios((spectrum.getXMin() - (minX - rangeX)) / (rangeX * 3),
				(spectrum.getXMax() - spectrum.getXMin()) / (rangeX * 3));

		graph.getLabels()[0] = Helpers.numberFormatter.formatter.format(spectrum.getXMin())
				+ spectrum.getXUnit();
		graph.getLabels()[1] = "" + '\u0394' + " = "
				+ Helpers.numberFormatter.formatter.format((spectrum.getXMax() - spectrum.getXMin()))
				+ spectrum.getXUnit();
		graph.getLabels()[2] = Helpers.numberFormatter.formatter.format(spectrum.getXMax())
				+ spectrum.getXUnit();
	}

	/**
	 * Rewrites the three numeric fields from the spectrum; SliderScaleListener calls it after
	 * changing Y max so the Y Max field follows the slider.
	 */
	final void updateFields() {
		minXField.setText(Helpers.numberFormatter.formatValue(spectrum.getXMin()));
		maxXField.setText(Helpers.numberFormatter.formatValue(spectrum.getXMax()));
		maxYField.setText(Helpers.numberFormatter.formatValue(spectrum.getYMax()));
	}

	/**
	 * Only reads the accepted flag; it neither shows the dialog nor changes anything.
	 */
	public final boolean configure() {
		return accepted;
	}
}
