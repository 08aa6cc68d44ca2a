/*
 * Immutable setting pairing a Color with its Reference; createEmpty gives both null, which
 * SettingBase accepts without logging.
 */
package unnamed;

import java.awt.Color;

public final class ColorSetting extends SettingBase {
	private final Color color;

	public ColorSetting(Color color, Reference reference) {
		super(color, reference);
		this.color = color;
	}

	public final Color getColor() {
		return this.color;
	}

	public static ColorSetting createEmpty() {
		return new ColorSetting(null, null);
	}
}
