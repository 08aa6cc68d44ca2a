/*
 * Builds the Descriptors preferences page and resets the text of anchored labels through
 * clearDescriptorValues. The resolution slider and the include-unit option hand one shared list of
 * label modes, 2 and 3, to their listeners. refresh and revert instead pass null, which resets
 * every anchored label. After the layouts are reset, the workspace is redrawn.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class DescriptorsSettingsPage extends PreferencePane
{
	private SliderField resolutionSpinner;
	
	// Instance fields
	private BooleanOption includeUnitBox;
	
	// References
	private final Workspace settings;
	
	public DescriptorsSettingsPage(Workspace settings)
	{
		super("Descriptors", "calculations");
		this.settings = settings;
		
		addHeading("Calculations");
		
		ArrayList resolutionListeners;
		addRow("Resolution", (this.resolutionSpinner = new SliderField(Preferences.calculationMfResolution, 0, 10, "Less", "More", 1, null, false, false)));
		(resolutionListeners = new ArrayList(1)).add(Integer.valueOf(2));
		resolutionListeners.add(Integer.valueOf(3));
		this.resolutionSpinner.addValueListener(new ResolutionChangeListener(this, resolutionListeners));
		// Zero must be allowed so that a resolution of 0 decimals can be chosen within the 0 to 10
		// range.
		this.resolutionSpinner.setAllowZero(true);
		this.resolutionSpinner.setUnitText("decimals");
		
		addRow("Include Unit", (this.includeUnitBox = new BooleanOption(Preferences.calculationIncludeUnit, "")));
		this.includeUnitBox.prependActionListener(new IncludeUnitListener(this, resolutionListeners));
		
		addHeading("Molecular/Empirical Formula");
		addRow("Use Spaces for Separation", new BooleanOption(Preferences.calculationMfUsespaces, ""));
		
		addHeading("TPSA");
		addRow("Consider S and P Atoms", new BooleanOption(Preferences.calculationTpsaUsesnp, ""));
		
		addHeading("VABC");
		addRow("H vdW Radius", new ChoiceBox(Preferences.vabcUseHydrogenBondi, "1.20 (Publication-Bondi)", Helpers.numberFormatter.decimalFormat.format(Element2.HYDROGEN.getProperties().getVanDerWaals().getMeasure().getValue()) + " (Current Literature)"));
	}
	
	/**
	 * With null, every label that has an anchor is reset; with a list, only anchored labels whose
	 * mode the list contains. Items that are not DrawableLabel, and labels without an anchor, are
	 * always skipped.
	 */
	final void clearDescriptorValues(ArrayList resolutions)
	{
		// Clear all descriptor labels
		Iterator i = this.settings.getDocument().getItems().iterator();
		while (i.hasNext())
		{
			DrawableLabel label;
			Item item;
			if (!((item = (Item)i.next()) instanceof DrawableLabel) || ((label = (DrawableLabel)item).getAnchor() == null || (resolutions != null && !resolutions.contains(label.getMode())))) continue;
			
			// The stacked flag is saved, cleared while the layout is rebuilt and then restored, so
			// the call leaves it as it was.
			boolean stacked = label.isStacked();
			label.setStacked(false);
			label.setTextLayout((AtomLabel)null);
			label.updateLayout((ArrayList)null);
			label.setStacked(stacked);
		}
		
		// Update the screen
		this.settings.reset();
	}
	
	@Override
	public final void refresh()
	{
		clearDescriptorValues(null);
	}
	
	@Override
	public final void revert()
	{
		clearDescriptorValues(null);
	}
}
