package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.vecmath.Point2f;

/**
 * A dialog which can scale fragments either by setting both their dimensions
 * or the length of bonds.
 *
 * @see ScaleAction
 */
public final class ScaleDialog extends ModalDialog {
	
	/**
	 * An image of a chain link.
	 */
	static final BufferedImage chainImage =
		ImageUtils.toBufferedImage(Toolkit.getDefaultToolkit().getImage(
		ScaleAction.class.getResource("/materials/images/chain.png")));
	
        /**
	 * The editor to scale objects in.
	 */
	private final Workspace editor;
	
	/**
	 * The tabs of this dialog.
	 */
	final JTabbedPane tabs;
	
	/**
	 * The units for scaling object dimensions.
	 */
	private static final Unit[] dimensionUnits = new Unit[]{SI.CENTI(SI.METER),
		NonSI.INCH, SI.MILLI(SI.METER), NonSI.PERCENT, NonSI.PIXEL};
	
	/**
	 * The original size of the fragment.
	 */
	final Dimension originalSize;
	
	/**
	 * A label to display the units after the width field.
	 */
	final JLabel unitLabel;
	
	/**
	 * The unit selector for scaling particular dimensions.
	 */
	final JComboBox widthUnitBox;
	
	/**
	 * A check box which indicates whether proportions are linked.
	 */
	final JCheckBox constrainBox;
	
	/**
	 * The text field specifying how much to scale the width of an object.
	 */
	final NumericTextField widthField;
	
	/**
	 * The text field specifying how much to scale the height of an object.
	 */
	final NumericTextField heightField;
	
	/**
	 * The previous unit for scaling particular dimensions.
	 */
	final ArrayList<Unit> previousWidthUnits = new ArrayList<Unit>(1);
	
	/**
	 * The units for scaling bond lengths.
	 */
	private static final Unit[] bondLengthUnits = new Unit[]{SI.CENTI(SI.METER),
		NonSI.INCH, SI.MILLI(SI.METER), NonSI.PIXEL};
	
	/**
	 * The unit selector for scaling bond lengths.
	 */
	final JComboBox bondUnitBox;
	
	/**
	 * The toggle button specifying to scale to the shortest bond length.
	 */
	final JToggleButton shortestButton;
	
	/**
	 * The toggle button specifying to scale to the longest bond length.
	 */
	private final JToggleButton longestButton;
	
	/**
	 * The toggle button specifying to scale to the mean bond length.
	 */
	final JToggleButton meanButton;
	
	/**
	 * The text field specifying the bond length to scale to.
	 */
	final NumericTextField bondLengthField;
	
	/**
	 * A check box which indicates whether to calculate the bond length for
	 * each molecule separately.
	 */
	final JCheckBox separateBox;
	
	/**
	 * The radio button specifying to measure bond lengths in 2D.
	 */
	private final JRadioButton twoDButton;
	
	/**
	 * The radio button specifying to measure bond lengths in 3D.
	 */
	final JRadioButton threeDButton;
	
	/**
	 * The previous unit for scaling bond lengths.
	 */
	final ArrayList<Unit> previousBondUnits = new ArrayList<Unit>(1);
	
        /**
	 * Creates a new scale dialog.
	 *
	 * @param editor the editor to get data from
	 */
	public ScaleDialog(final Workspace editor) {
		
		// Fields are built before any listener is attached because the listeners read them back
		// from this dialog.
		super(editor.getViewerContext().getFrame(), "Scale");
		tabs = new JTabbedPane();
		originalSize = new Dimension();
		unitLabel = new JLabel("  " + NonSI.PIXEL);
		
		widthUnitBox = new JComboBox(dimensionUnits);
		
		constrainBox = new JCheckBox("Constrain Proportions");

		widthField = new NumericTextField(5);
		heightField = new NumericTextField(5);
		
		bondUnitBox = new JComboBox(bondLengthUnits);
		shortestButton = new JToggleButton("Shortest");
		longestButton = new JToggleButton("Longest");
		meanButton = new JToggleButton("Mean");
		bondLengthField = new NumericTextField(5);
		separateBox = new JCheckBox("Scale Molecules Separately");
		twoDButton = new JRadioButton("2D");
		threeDButton = new JRadioButton("3D");
		this.editor = editor;
		
		// action listeners and state for the dialog
		
		final JButton button = new JButton("Scale");
		getRootPane().setDefaultButton(button);
		button.addActionListener(new ScaleApplyListener(this, editor));
		
		tabs.putClientProperty("JTabbedPane.tabAlignment", SwingConstants.CENTER);
		tabs.putClientProperty("JTabbedPane.tabAreaAlignment", "center");
		final JPanel tab1;
		// build the dimensions tab
		
		tab1 = new ChainLinkPanel(this, new GridBagLayout());
		tab1.setBorder(ButtonBarFactory.panelBorder);
		// The previous-unit list starts at pixels to match the default selection;
		// DimensionUnitListener treats an empty list as percent.
		previousWidthUnits.add(NonSI.PIXEL);
		
		// measure the original size from the renderer's bounds
		final Point2f min = editor.getRenderer().getBoundsMinCorner();
		final Point2f max = editor.getRenderer().getBoundsMaxCorner();
		// Original size is the renderer's bounding box in pixels; either side may be zero for a
		// straight horizontal or vertical drawing.
		originalSize.setSize(max.x - min.x, max.y - min.y);
		// Selected before the unit listener is added so no conversion runs on the initial text.
		widthUnitBox.setSelectedItem(NonSI.PIXEL);
		
		// text fields for width and height
		
		widthField.addKeyListener(new ScaleWidthKeyListener(this));
		// Fields are filled before the key listeners can react, and show the current size in
		// pixels.
		widthField.setText(Helpers.numberFormatter.format((double) originalSize.width));
		heightField.addKeyListener(new ScaleHeightKeyListener(this));
		heightField.setText(Helpers.numberFormatter.format((double) originalSize.height));
		
		// constrain checkbox
		
		constrainBox.addActionListener(new ConstrainToggleListener(this));
		// this might not be true if there is a vertical or horizontal line on the canvas
		constrainBox.setSelected(originalSize.getWidth() != 0 && originalSize.getHeight() != 0);
		// Listener added after the pixel default is selected, so the initial value is not
		// converted.
		widthUnitBox.addActionListener(new DimensionUnitListener(this));
		separateBox.setSelected(true);
		
		// arrange the layout manually
		
		GridConstraints c = new GridConstraints();
		
		JLabel tempLabel = ButtonBarFactory.createLabel("Width", "h4");
		c.anchor = GridBagConstraints.LINE_END;
		tab1.add(tempLabel, c);
		tab1.add(widthField, c.nextCell());
		tab1.add(widthUnitBox, c.nextCell());
		tab1.add(new JLabel("  "), c.nextCell());
		
		// move down a row for the height field
		
		tempLabel = ButtonBarFactory.createLabel("Height", "h4");
		(c = c.nextRow()).anchor = GridBagConstraints.LINE_END;
		tab1.add(tempLabel, c);
		tab1.add(heightField, c.nextCell());
		
		// the units label aligns to the leading edge
		
		(c = c.nextCell()).anchor = GridBagConstraints.LINE_START;
		tab1.add(unitLabel, c);
		
		// move down another row for the checkbox
		
		(c = c.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.LINE_START;
		tab1.add(constrainBox, c);
		// add an empty panel to take up the remaining vertical space
		
		final JPanel filler = new JPanel();
		(c = c.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
		// Large vertical weight lets the filler soak up spare height so the rows stay at the top.
		c.weighty = 100f;
		tab1.add(filler, c);
		tabs.addTab("by Dimension", tab1);
		// build the bond lengths tab
		
		final JPanel tab2 = new JPanel(new GridBagLayout());
		tab2.setBorder(ButtonBarFactory.panelBorder);
		previousBondUnits.add(NonSI.PIXEL);
		
		// put the radio buttons in a group
		
		final ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(shortestButton);
		buttonGroup.add(longestButton);
		buttonGroup.add(meanButton);
		
		// default to the mean and the configured bond length

		meanButton.setSelected(true);
		bondLengthField.setText(Helpers.numberFormatter.format(
			DefaultRenderOptions.instance.bondsLength.value));
		// Here the listener is added first, so selecting pixels runs a pixel-to-pixel conversion
		// that only reformats the text.
		bondUnitBox.addActionListener(new BondLengthUnitListener(this));
		bondUnitBox.setSelectedItem(NonSI.PIXEL);
		twoDButton.setSelected(true);
		final ButtonGroup unitGroup = new ButtonGroup();
		unitGroup.add(twoDButton);
		unitGroup.add(threeDButton);
		
		// configure the layout manually
		
		c = new GridConstraints();
		final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panel.setBorder(new EmptyBorder(0, 0, 5, 0));
		panel.add(shortestButton);
		panel.add(meanButton);
		panel.add(longestButton);
		c.gridwidth = GridBagConstraints.REMAINDER;
		tab2.add(panel, c);
		final JPanel second = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		second.add(bondLengthField);
		second.add(bondUnitBox);
		tempLabel = ButtonBarFactory.createLabel("to Length", "h4");
		(c = c.nextRow()).anchor = GridBagConstraints.LINE_START;
		c.weightx = 0;
		tab2.add(tempLabel, c);
		(c = c.nextCell()).anchor = GridBagConstraints.LINE_END;
		tab2.add(second, c);
		tempLabel = ButtonBarFactory.createLabel("in Dimension", "h4");
		(c = c.nextRow()).anchor = GridBagConstraints.LINE_START;
		c.weightx = 0;
		tab2.add(tempLabel, c);
		final JPanel third = new JPanel();
		third.add(twoDButton);
		third.add(threeDButton);
		(c = c.nextCell()).anchor = GridBagConstraints.LINE_END;
		// A copy is passed so the later nextRow changes do not alter the constraints stored for
		// this cell.
		tab2.add(third, c.copy());
		(c = c.nextRow()).gridwidth = GridBagConstraints.REMAINDER;
		c.anchor = GridBagConstraints.LINE_START;
		tab2.add(separateBox, c);
		tabs.addTab("by Bond Length", tab2);
		// disable the second tab if there are no bonds
		
		if (editor.getRenderer().getBonds().isEmpty()) tabs.setEnabledAt(1, false);
		add(tabs, BorderLayout.CENTER);
		
		// create the button bar
		
		final Component[] buttons = (new Component[]{ButtonBarFactory.createDialogButton(this, null, false),
			button});
		add(ButtonBarFactory.createButtonBar(buttons, null), BorderLayout.SOUTH);
	}
}
