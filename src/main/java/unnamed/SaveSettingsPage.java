/*
 * Builds the Save Settings page of autosaving, filechooser and per-save output options, each bound
 * to a preference. Three controls carry listeners that act on the workspace: Edit List opens the
 * excludes dialog, the previews option updates the open chooser's preview, and the filechooser
 * type group refreshes the whole layout, as refresh also does.
 */
package unnamed;

import javax.swing.JButton;

public final class SaveSettingsPage extends PreferencePane
{
	private SliderField periodSpinner;
	
	// References
	private final Workspace settings;
	
	public SaveSettingsPage(Workspace settings)
	{
		super("Save Settings", "files");
		this.settings = settings;
		
		addHeading("Autosaving");
		addRow("Enabled", new BooleanOption(Preferences.autosaving, ""));
		// The autosave period is given in minutes, from 0 to 30.
		addRow("Period", periodSpinner = new SliderField(Preferences.autosavingPeriod, 0, 30, "Frequent", "Infrequent", 1, null, false, false));
		this.periodSpinner.setUnitText("min");
		
		addHeading("Filechooser Settings");
		
		// Excludes list
		JButton editListButton;
		addRow("Format Excludes List", editListButton = new JButton("Edit List"));
		// The listener receives the workspace so the excludes dialog can be opened for it.
		editListButton.addActionListener(new FormatExcludesListListener(settings));
		
		// Previews (the native choosers, used on macOS, show none)
		if (!PlatformFlags.nativeMenuBar)
		{
			BooleanOption previewsBox;
			addRow("Include Previews in Filechooser", previewsBox = new BooleanOption(Preferences.fileChooserIncludePreview, ""));
			previewsBox.prependActionListener(new PreviewsToggleListener(settings));
		}
		
		// Filechooser memory
		addRow("Unified Filechooser Memory", new BooleanOption(Preferences.unifiedFilechooserMemory, ""));
		addNote("All filechoosers within " + AppInfo.current.getName() + " will share the last visited location. Otherwise, each filechooser type (chemical, image, etc.) will remember its last visited location independently.");
		
		// Filechooser type
		ToggleButtonGroup typeGroup;
		// The stored preference is 0, 1 or 2, matched by position to Java, Native and Modern.
		addRow("Filechooser Type", (typeGroup = new ToggleButtonGroup(Preferences.fileViewerType, new int[]{0, 1, 2}, new String[]{"Java", "Native", "Modern"})));
		addNote("The different file choosers offer different experiences, and you may use the one you like best.");
		// Registered with addListenerFirst, so a type change also refreshes the workspace layout.
		typeGroup.addListenerFirst(new FileChooserTypeListener(settings));
		
		addHeading("Output Options");
		addParagraph("If a following category is enabled, then when saving that category of file, individualized output options relevant to the specific file type being saved will be presented for output customization. The defaults for those options will be as defined in the corresponding file settings tabs.");
		addRow("Chemical", new BooleanOption(Preferences.filesIndividualOutputOptions, ""));
		addRow("Images", new BooleanOption(Preferences.imagesIndividualOutputOptions, ""));
	}
	
	/**
	 * revert is empty, while refresh rebuilds the workspace layout so it matches the current
	 * filechooser settings.
	 */
	@Override
	public final void revert() {}
	
	@Override
	public final void refresh() {this.settings.getLayout().refreshAll();}
}
