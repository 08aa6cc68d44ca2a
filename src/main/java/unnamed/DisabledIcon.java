package unnamed;

import javax.swing.ImageIcon;

/**
 * An icon that can give a greyed version of itself for disabled buttons and menu items.
 */
public abstract class DisabledIcon extends ImageIcon {

	/** When set, the icon is drawn with interpolation when it is scaled. */
	protected boolean smoothScaling;

	/**
	 * Only stores the flag; it takes effect the next time the icon is drawn scaled.
	 */
	public final void setSmoothScaling(boolean smoothScaling) {
		this.smoothScaling = smoothScaling;
	}

	/**
	 * The greyed version of this icon.
	 */
	public abstract DisabledIcon getDisabled();
}
