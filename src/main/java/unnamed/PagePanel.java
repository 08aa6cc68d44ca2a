/*
 * Builds the Pages preferences page: background color, main and query fonts, text spacing and
 * sub/superscript sliders, page size, the ångström scale and margins. The page-size control is
 * kept in a field and exposed through getPageSize. The margins panel takes a full row of its own,
 * in the same way as the unit selector.
 */
package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

public final class PagePanel extends PreferencePane {
	private PixelSizePanel pageSize;
	/**
	 * Reused for each slider that gets setAllowZero or setUnitText right after it is built.
	 */
	private SliderField slider;

	public PagePanel(Workspace workspace) {
		super("Pages", "page");
		addSection("Colors");
		addOption("Background", new ColorButton(workspace,
				DefaultRenderOptions.instance.colorBackground));
		addSection("Text");
		addOption("Main Font", new FontPanel(workspace,
				DefaultRenderOptions.instance.displayFont));
		addDescription("This is the main font used in the document for structures and other text. The caption font for non-chemical labels can be set independently in the <strong>Shapes</strong> panel chosen on the left.");
		addOption(
				"Query Font",
				new FontPanel(workspace,
						DefaultRenderOptions.instance.queryFont, false));
		addDescription("This is the font used to render query atoms and bonds. Font style is not editable as it is important to the meaning of the query label.");
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		final GridConstraints unitConstraints = getConstraints().nextRow();
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		// Spacing may be negative: both buffers run from -100 to 100 on the shared unitBox.
		addOption("Horizontal Spacing", new SliderField(workspace,
				DefaultRenderOptions.instance.labelsTextHorizontalBuffer,
				-100, 100, "Negative", "Positive", 10, unitBox, false, false));
		addOption("Vertical Spacing", new SliderField(workspace,
				DefaultRenderOptions.instance.labelsTextVerticalBuffer, -100,
				100, "Negative", "Positive", 10, unitBox, false, false));
		// The four sub/superscript sliders use no unit box and true as the last flag. Subscript
		// Shift labels its ends High then Low, while Superscript Shift uses Low then High.
		addOption("Subscript Reduction", this.slider = new SliderField(
				workspace, DefaultRenderOptions.instance.subscriptSizeReduction,
				0, 100, "Large", "Small", 1, null, false, true));
		this.slider.setAllowZero(true);
		addOption("Subscript Shift", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.subscriptShift, 0, 100, "High",
				"Low", 1, null, false, true));
		this.slider.setAllowZero(true);
		addOption("Superscript Reduction", this.slider = new SliderField(
				workspace,
				DefaultRenderOptions.instance.superscriptSizeReduction, 0, 100,
				"Large", "Small", 1, null, false, true));
		this.slider.setAllowZero(true);
		addOption("Superscript Shift", this.slider = new SliderField(workspace,
				DefaultRenderOptions.instance.superscriptShift, 0, 100, "Low",
				"High", 1, null, false, true));
		this.slider.setAllowZero(true);
		addSection("Dimensions");
		addOption("Page Size", this.pageSize = new PixelSizePanel(workspace));
		// The label starts with the ANGSTROM_SIGN character. The slider range starts at 1 rather
		// than 0 and uses step argument 100.
		addOption(UnicodeCharacter.ANGSTROM_SIGN.toString() + "ngstr\u00f6ms/Bond Length",
				this.slider = new SliderField(workspace,
						DefaultRenderOptions.instance.angstromsPerBondLength, 1,
						300, "Grow", "Shrink", 100, null, false, false));
		this.slider.setUnitText(UnicodeCharacter.ANGSTROM_SIGN.toString());
		addSection("Margins");
		final MarginsPanel marginsPanel = new MarginsPanel(workspace, true);
		// The margins panel gets a fresh row spanning the remaining columns, placed the same way
		// as the unit selector.
		final GridConstraints marginConstraints = getConstraints().nextRow();
		marginConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(marginsPanel, marginConstraints);
		unitBox.addSelectionListener();
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}

	/**
	 * Returns the PixelSizePanel built in the constructor, which always assigns it.
	 */
	public final PixelSizePanel getPageSize() {
		return this.pageSize;
	}
}
