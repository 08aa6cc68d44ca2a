package unnamed;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Panel with two inputs for width and height and
 * a interactive canvas that shows the relation between
 * the two edited as two perpendicular cartesian axes and sets
 * the values of the two inputs by dragging a point in
 * the canvas.
 */
public final class DimensionsPanel extends JPanel {

	// Canvas size in pixels; values are this multiplied by 10.
	private final int canvasWidth;
	private final int canvasHeight;

	/**
	 * Stored values are pixels times 10, so 100 is 10 pixels on the canvas.
	 */
	int pointX = 100; // In pixels.
	int pointY = 100; // In pixels.
	DimensionsCanvas canvas;

	// Input fields.
	final IntegerTextField widthField;
	final IntegerTextField heightField;
	final DimensionsPanel self = this;

	// Preset combo box to select a canvas preset device.
	final JComboBox presetBox;
	boolean presetActive = false;

	/**
	 * Constructs this dimensions input panel.
	 */
	@SuppressWarnings("unused")
	public DimensionsPanel(int width, int height, int MAXWIDTH, int MAXHEIGHT) {
		this.setLayout(new GridBagLayout());

		// Fixed canvas of 200x125 pixels, so values range up to 2000x1250.
		this.canvasWidth = 200;
		this.canvasHeight = 125;

		// Setup the initial values of the point coordinate.
		this.pointX = 100;
		this.pointY = 100;

		// Dimension fields.
		this.widthField = new IntegerTextField(4);
		this.heightField = new IntegerTextField(4);

		this.widthField.setText(Integer.toString(this.pointX));
		this.heightField.setText(Integer.toString(this.pointY));

		// Allow for negatives.
		this.widthField.setRejectSign(true);
		this.heightField.setRejectSign(true);

		// Limits match the canvas size so typed values clamp to 2000 and 1250.
		this.widthField.addKeyListener(new WidthKeyListener(this, 200));
		this.heightField.addKeyListener(new HeightKeyListener(this, 125));

		this.presetBox = new JComboBox();
		// The String entry means no preset; PresetSelectionListener tells it apart from
		// DevicePreset items by type.
		this.presetBox.addItem("N/A"); //$NON-NLS-1$
		for (DevicePreset devicePreset : DevicePreset.copyValues())
			this.presetBox.addItem(devicePreset);

		this.presetBox.addActionListener(new PresetSelectionListener(this));

		// Construct canvas with listener.
		this.canvas = new DimensionsCanvas(this);
		this.canvas.addMouseListener(new DimensionsPressListener(this));
		this.canvas.addMouseMotionListener(new DimensionsDragListener(this));
		// Preferred, minimum and maximum sizes are equal, which fixes the canvas size and so the
		// 10x scaling.
		this.canvas.setPreferredSize(new Dimension(this.canvasWidth, this.canvasHeight));
		this.canvas.setMinimumSize(this.canvas.getPreferredSize());
		this.canvas.setMaximumSize(this.canvas.getPreferredSize());
		// Construct input labels.
		JLabel label;
		GridConstraints cell;

		// The canvas spans all rows on the left; the labels and fields fill the columns beside it.
		GridConstraints gc = new GridConstraints();
		gc.gridheight = GridBagConstraints.REMAINDER;
		gc.fill = GridBagConstraints.BOTH;
		this.add(this.canvas, gc);

		label = new JLabel("Dimensions"); //$NON-NLS-1$
		(cell = gc.nextCell()).anchor = GridBagConstraints.CENTER;
		cell.gridwidth = GridBagConstraints.REMAINDER;
		this.add(label, cell);

		label = new JLabel("w:"); //$NON-NLS-1$
		(cell = gc.nextRow().nextCell().withSpacing()).anchor = GridBagConstraints.LINE_END;
		this.add(label, cell);

		(cell = gc.nextCell()).weightx = 0.0;
		cell.anchor = GridBagConstraints.LINE_START;
		this.add(this.widthField, cell);

		label = new JLabel("px"); //$NON-NLS-1$
		(cell = gc.nextCell().withSpacing()).anchor = GridBagConstraints.LINE_START;
		this.add(label, cell);

		JButton button = new JButton();
		button.setIcon(new SvgIcon("materials/images/toolbars/complement.svg", 20, 20, IconStyle.TOOLBAR)); //$NON-NLS-1$
		button.putClientProperty("JButton.buttonType", "tab"); //$NON-NLS-1$
		button.setToolTipText("Swap Dimensions"); //$NON-NLS-1$
		button.addActionListener(new SwapListener(this));
		(cell = gc.nextCell()).anchor = GridBagConstraints.LINE_START;
		cell.weighty = 0.0;
		this.add(button, cell);

		label = new JLabel("h:"); //$NON-NLS-1$
		(cell = gc.nextRow().nextCell().withSpacing()).anchor = GridBagConstraints.LINE_END;
		this.add(label, cell);

		(cell = gc.nextCell()).weightx = 0.0;
		cell.anchor = GridBagConstraints.LINE_START;
		this.add(this.heightField, cell);

		label = new JLabel("px"); //$NON-NLS-1$
		(cell = gc.nextCell().withSpacing()).anchor = GridBagConstraints.LINE_START;
		this.add(label, cell);

		(label = new JLabel("Device:")).setBorder(new EmptyBorder(0, 10, 0, 0)); //$NON-NLS-1$
		(cell = gc.nextRow().nextCell()).anchor = GridBagConstraints.LINE_END;
		this.add(label, cell);

		(cell = gc.nextCell()).anchor = GridBagConstraints.LINE_START;
		cell.gridwidth = GridBagConstraints.REMAINDER;
		this.add(this.presetBox, cell);
	}

	/**
	 * Updates the current point representing width and height based on a mouse
	 * drag event.
	 *
	 * @param event causing this update.
	 */
	final void dragTo(MouseEvent event) {
		// Do nothing while a preset is selected.
		if (this.presetActive)
			return;

		// Mouse coordinates are scaled by 10 and clamped to the canvas.
		this.pointX = event.getX() * 10;
		// E.g. a drag to x=-5 gives 0 and a drag to x=250 gives 2000.
		if (this.pointX < 0)
			this.pointX = 0;
		if (this.pointX > this.canvasWidth * 10)
			this.pointX = this.canvasWidth * 10;

		this.pointY = event.getY() * 10;
		if (this.pointY < 0)
			this.pointY = 0;
		if (this.pointY > this.canvasHeight * 10)
			this.pointY = this.canvasHeight * 10;

		// Update the input fields.
		this.widthField.setText(Integer.toString(this.pointX));
		this.heightField.setText(Integer.toString(this.pointY));

		// Redraw.
		this.canvas.repaint();
	}

	/**
	 * Not clamped, unlike dragTo, so callers may set values beyond the canvas range.
	 */
	public final void setPoint(int pointX, int pointY) {
		this.pointX = pointX;
		this.pointY = pointY;

		// Update the input fields.
		this.widthField.setText(Integer.toString(this.pointX));
		this.heightField.setText(Integer.toString(this.pointY));

		// Redraw.
		this.canvas.repaint();
	}

	public final int getPointX() {
		return this.pointX;
	}

	public final int getPointY() {
		return this.pointY;
	}

	/** The size chosen elsewhere, set as the point: the same as setPoint. */
	public final void setCanvasSize(int width, int height) {
		setPoint(width, height);
	}
}
