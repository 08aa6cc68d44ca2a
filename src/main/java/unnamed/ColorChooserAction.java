/*
 * Colour button for a ColorProperty, with tooltip Color and a TextColorListener on the same
 * option.
 */
package unnamed;

public final class ColorChooserAction extends ColorButton {
	public ColorChooserAction(Workspace workspace, ColorProperty colorOption) {
		super(workspace, colorOption);
		setToolTipText("Color");
		insertListener(new TextColorListener(workspace, colorOption));
	}
}
