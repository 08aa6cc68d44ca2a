/*
 * Builds the Images preferences page with sizing, bitmap, vector, EPS, GIF and SVG sections, each
 * control bound to an image preference. The forced-size and scale-to-fit controls are enabled only
 * while automatic sizing is off. ImageAutoSizeToggleListener enforces that rule when the option
 * changes, and refresh enforces it again.
 */
package unnamed;

import java.awt.image.BufferedImage;

public final class ImageSettingsPage extends PreferencePane
{
	/**
	 * This reference is reused for each slider that needs further setup, so after the constructor
	 * it holds only the resolution slider.
	 */
	private SliderField spinner;
	
	// Instance fields
	DimensionPanel forceSizeBox;
	/**
	 * Package-visible, like forceSizeBox, so that ImageAutoSizeToggleListener can enable and
	 * disable both.
	 */
	BooleanOption scaleContentsBox;
	
	public ImageSettingsPage()
	{
		super("Images", "image");
		
		BooleanOption autoSizeBox;
		addRow("Automatically Size", (autoSizeBox = new BooleanOption(Preferences.imageAutomaticallySize, "")));
		// The listener is prepended to the checkbox's listeners and toggles the two dependent
		// controls below when the box changes.
		autoSizeBox.prependActionListener(new ImageAutoSizeToggleListener(this));
		addRow("Force Output Size", this.forceSizeBox = new DimensionPanel(Preferences.imageForceWidth, Preferences.imageForceHeight));
		addRow("Scale Contents to Fit", this.scaleContentsBox = new BooleanOption(Preferences.imageForcedSizeFit, ""));
		
		addRow("Border Buffer", (this.spinner = new SliderField(Preferences.imageBorderBuffer, 0, 20, "Small", "Large", 1, null, false, false)));
		// Allows a border buffer of 0, the bottom of its 0 to 20 range.
		this.spinner.setAllowZero(true);
		
		addHeading("Bitmap");
		addRow("Scale", (this.spinner = new SliderField(Preferences.imageBitmapScale, 0, 160, "Small", "Large", 10, null, false, false)));
		this.spinner.setUnitText("x");
		addRow("Resolution", (this.spinner = new SliderField(Preferences.imageBitmapResolution, 0, 2000, "Small", "Large", 1, null, false, false)));
		this.spinner.setUnitText("dpi");
		addRow("Transparency", new BooleanOption(Preferences.imageBitmapTransparency, ""));
		// The stored values are BufferedImage type constants for color, grayscale and monochrome
		// images, matched to the labels by position.
		addRow("Color Space", new ToggleButtonGroup(Preferences.imagesBitmapColorSpace, new int[]{BufferedImage.TYPE_INT_RGB, BufferedImage.TYPE_BYTE_GRAY, BufferedImage.TYPE_BYTE_BINARY}, new String[]{"Color", "Grayscale", "Monochrome"}));
		// This slider needs no extra setup, so it is not kept in spinner.
		addRow("Compression Quality", (new SliderField(Preferences.imageBitmapCompressionQuality, 0, 100, "Low", "High", 1, null, false, true)));
		
		addHeading("Vector");
		addRow("Text as Shapes", new BooleanOption(Preferences.imageVectorTextAsShapes, ""));
		
		addHeading(ImageFormat.EPS.getLabel());
		addRow("Preserve chemnum Tags", new BooleanOption(Preferences.imagesEpsPreserveChemnumTags, ""));
		addRow("chemnum Tag", new TextFieldPanel(Preferences.imagesEpsChemnumTag, 10));
		addNote("The LaTeX package <em>chemnum</em> looks for label values of the form \"&lt;tag>n\", where &lt;tag> is typically \"TMP\" and n is a positive integer, for automatic replacement in output documents. If enabled, isolated \"&lt;tag>n\" labels will be preserved in EPS output as text, even if the <strong>Text as Shapes</strong> option is enabled.");
		
		addHeading(ImageFormat.GIF.getLabel());
		
		addRow("Semi-transparent Pixel Merge", new BooleanOption(Preferences.imagesGifSemiTransparentToWhite, ""));
		addNote("GIF images only support binary transparency, so " + AppInfo.current.getName() + " will merge all semi-transparent pixels with white. Otherwise, all semi-transparent pixels will be dropped, unless you select a <strong>Monochrome</strong> color space or disable <strong>Transparency</strong>.");
		
		addHeading(ImageFormat.SVG.getLabel());
		
		addRow("Use CSS Output", new BooleanOption(Preferences.imagesSvgOutputCss, ""));
		addNote("Firefox and Opera follow a different ruleset for CSS font size specifications, so make sure to uncheck this if you want SVG text to be displayed correctly in these browsers when text is not rendered as shapes.");
	}
	
	@Override
	public final void refresh()
	{
		// Same enable rule as ImageAutoSizeToggleListener, applied when the page is refreshed.
		this.forceSizeBox.setEnabled(!Preferences.imageAutomaticallySize.value);
		this.scaleContentsBox.setEnabled(!Preferences.imageAutomaticallySize.value);
	}
	
	/**
	 * revert is empty because the page keeps no state that could be reverted.
	 */
	@Override
	public final void revert() {}
}
