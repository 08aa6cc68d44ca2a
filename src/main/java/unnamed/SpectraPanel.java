package unnamed;

import java.awt.GridBagConstraints;

import javax.measure.unit.NonSI;

/**
 * Preference pane for plot and spectrum rendering options: plot colours, strokes and hashing,
 * and the grid and integration lines of spectra.
 */
public final class SpectraPanel extends PreferencePane {

	public SpectraPanel(final Workspace workspace) {
		// Sections and options appear in the pane in the order they are added below.
		super("Spectra", "spectra");
		addSection("Colors");
		addOption("Plots", new ColorButton(workspace, DefaultRenderOptions.instance.colorPlots));
		addOption("Grid", new ColorButton(workspace, DefaultRenderOptions.instance.colorPlotsGrid));
		addOption("Integration", new ColorButton(workspace, DefaultRenderOptions.instance.colorPlotsIntegration));
		addSection("Plots");
		// A unit box shared by the length sliders below, placed on its own full-width row.
		final UnitComboBox unitBox = new UnitComboBox(NonSI.PIXEL, false);
		final GridConstraints unitConstraints = getConstraints().nextRow();
		// REMAINDER makes the unit box fill the rest of its row, so the next option starts on a
		// fresh row.
		unitConstraints.gridwidth = GridBagConstraints.REMAINDER;
		add(unitBox, unitConstraints);
		// Every length slider takes the same unitBox, so one unit choice changes all of them. All
		// sliders share the range 0 to 100 and the same remaining arguments.
		addOption("Line Width", new SliderField(workspace, DefaultRenderOptions.instance.plotsStrokeWidth, 0, 100,
				"Thin", "Thick", 10, unitBox, false, false));
		// The hash toggle sits between the line width and the hash sizes it governs.
		addOption("Hash", new BooleanOption(workspace, DefaultRenderOptions.instance.plotsHashed, ""));
		addOption("Hash Width", new SliderField(workspace, DefaultRenderOptions.instance.plotsHashWidth, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addOption("Hash Spacing", new SliderField(workspace, DefaultRenderOptions.instance.plotsHashSpacing, 0, 100,
				"Narrow", "Wide", 10, unitBox, false, false));
		addOption("Hash Offset", new SliderField(workspace, DefaultRenderOptions.instance.plotsHashOffset, 0, 100,
				"Small", "Large", 10, unitBox, false, false));
		addSection("Spectra");
		addOption("Show Grid", new BooleanOption(workspace, DefaultRenderOptions.instance.renderSpectraShowGrid, ""));
		addOption("Grid Line Width", new SliderField(workspace, DefaultRenderOptions.instance.spectraGridLineWidth, 0,
				100, "Thin", "Thick", 10, unitBox, false, false));
		addOption("Show Integration", new BooleanOption(workspace,
				DefaultRenderOptions.instance.renderSpectraShowIntegration, ""));
		addOption("Integration Line Width", new SliderField(workspace,
				DefaultRenderOptions.instance.spectraIntegrationLineWidth, 0, 100, "Thin", "Thick", 10, unitBox, false,
				false));
		// Called once all sliders using unitBox exist.
		unitBox.addSelectionListener();
	}

	/**
	 * Empty: this pane has no fields of its own to reload or restore.
	 */
	@Override
	public final void refresh() {
	}

	@Override
	public final void revert() {
	}
}
