/*
 * Builds the rendering preference page. It has toggles for anti-aliasing, fractional metrics and
 * dithering, and choices for the rendering, alpha and color algorithms, stroke control and image
 * scaling. Every control shares one EditorRefreshListener, so any change resets the editor and
 * redraws it with the new hints.
 */
package unnamed;

public final class RenderingPage extends PreferencePane{
	
	/**
	 * Only the image-scaling group is kept in a field, and no member of this page reads it back.
	 */
	private ToggleButtonGroup imageScaling;
	/**
	 * Package-private because EditorRefreshListener reads it when a control fires.
	 */
	final Workspace editor;
	/**
	 * The listener is created during field setup, before the constructor assigns editor. This
	 * works because the listener reads page.editor only when it fires.
	 */
	private final EditorRefreshListener refreshListener = new EditorRefreshListener(this);
	
	public RenderingPage(final Workspace editor){
		super("Rendering", "rendering");
		this.editor = editor;
		this.addSmallNote("Do not change these values if you are satisfied with the look of your figures!");
		final BooleanOption aa = new BooleanOption(Preferences.antiAliasing, "");
		// BooleanOption and ChoiceBox take the listener through prependActionListener, while
		// ToggleButtonGroup uses addListenerFirst below.
		aa.prependActionListener(this.refreshListener);
		this.addLabeledRow("Enable Anti-Aliasing", aa);
		final BooleanOption fm = new BooleanOption(Preferences.fractionalMetrics2, "");
		fm.prependActionListener(this.refreshListener);
		this.addLabeledRow("Enable Font Fractional Metrics", fm);
		this.addMiniNote("Turn this off if you are having trouble seeing text at 100% scale. Keep in mind turning this off may cause inconsistencies with output (printed, images)! <strong>DO NOT</strong> change this setting, unless you only need to improve readability at 100% scale for the screen only.");
		final BooleanOption dm = new BooleanOption(Preferences.dithering, "");			
		dm.prependActionListener(this.refreshListener);
		this.addLabeledRow("Enable Dithering", dm);
		final ChoiceBox ra = new ChoiceBox(Preferences.renderingAlgorithm, "Quality", "Speed");
		ra.prependActionListener(this.refreshListener);
		this.addLabeledRow("Rendering Algorithm", ra);
		final ChoiceBox imi = new ChoiceBox(Preferences.alphaInterpolationAlgorithm, "Quality", "Speed");
		imi.prependActionListener(this.refreshListener);
		this.addLabeledRow("Alpha Interpolation Algorithm", imi);
		final ChoiceBox icr = new ChoiceBox(Preferences.colorRenderingAlgorithm, "Quality", "Speed");
		icr.prependActionListener(this.refreshListener);
		this.addLabeledRow("Color Rendering Algorithm", icr);
		final ToggleButtonGroup strokeControl = new ToggleButtonGroup(Preferences.strokeControl, new int[]{0,1,2}, new String[]{"Pure", "Best Compromise", "Normalize"});
		// Stroke Control stores 0 for "Pure", 1 for "Best Compromise" and 2 for "Normalize".
		strokeControl.addListenerFirst(this.refreshListener);
		this.addLabeledRow("Stroke Control", strokeControl);
		// Image Scaling stores 0 for nearest-neighbor, 1 for bilinear and 2 for bicubic.
		this.imageScaling = new ToggleButtonGroup(Preferences.imageScaleAlgorithm, new int[]{0,1,2}, new String[]{"Nearest-Neighbor", "Bilinear", "Bicubic"});
		this.imageScaling.addListenerFirst(this.refreshListener);
		this.addLabeledRow("Image Scaling", this.imageScaling);
	}
	
	/**
	 * The controls write straight to Preferences, so the page has nothing to reload or undo.
	 */
	@Override
	public final void refresh(){
		
	}
	
	@Override
	public final void revert(){
		
	}

}
