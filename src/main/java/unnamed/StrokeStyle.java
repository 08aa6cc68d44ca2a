package unnamed;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The textures a bond line can be drawn with. A bond keeps its style by name, which is what
 * toString gives.
 */
public enum StrokeStyle {
	/**
	 * A bond keeps its style by these strings, so changing one changes what is kept.
	 */
	BASIC("Basic"), BRISTLE("Bristle"), BRUSH("Brush"), SLANT("Slant"), CHARCOAL("Charcoal"), SCRIBBLE("Scribble"),
	WOBBLE("Wobble");

	private final String name;

	StrokeStyle(String name) {
		this.name = name;
	}

	public static StrokeStyle[] getStyles() {
		// values() returns a new array on each call, so callers may change it freely.
		return values();
	}

	/**
	 * A stroke of this style in the default bond width and texture size, as the style chooser
	 * previews it; brush strokes taper over a 50 pixel line.
	 */
	public final Stroke getStroke() {
		// The options are read on each call, so the preview follows the current bond width and
		// texture size.
		float width = DefaultRenderOptions.instance.bondsLineThickness.value;
		float size = DefaultRenderOptions.instance.bondsTextureThickness.value;
		switch (this) {
			case BRISTLE: return new SketchedStroke(width, size);
			case BRUSH: return new BrushStroke(width, size, 50f);
			case SLANT: return new OutlineStroke(width, size);
			case CHARCOAL: return new CharcoalStroke(width, size);
			case SCRIBBLE: return new SketchyStroke(width, size);
			case WOBBLE: return new JitteredStroke(width, size);
			// BASIC and any constant not listed get a plain stroke that ignores the texture size.
			default: return new BasicStroke(width);
		}
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
