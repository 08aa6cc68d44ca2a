/*
 * Menu item that zooms the scene's zoom combo in or out, with title, icon name and shortcut all
 * chosen by the zoomIn flag.
 */
package unnamed;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public final class ZoomMenuItem extends MenuAction
	{
	private final boolean zoomIn;

	public ZoomMenuItem(Workspace workspace, boolean zoomIn)
		{
		super(workspace, "Zoom " + (zoomIn ? "In" : "Out"));
		this.zoomIn = zoomIn;
		}

	@Override
	public final void execute()
		{
		var scale = workspace.getSceneManager().getZoomControls().getZoomCombo();
		if (this.zoomIn)
			scale.zoomIn();
		else
			scale.zoomOut();
		}

	@Override
	public final void configure(JMenuItem item)
		{
		}

	@Override
	public final void configure(JMenuItem item, int eventModifiers)
		{
		}

	@Override
	public final String getIconName()
		{
		return this.zoomIn ? "zoom_in" : "zoom_out";
		}

	@Override
	public final KeyStroke getKeyStroke()
		{
		// Equals zooms in and minus zooms out, each combined with the inherited modifiers.
		return KeyStroke.getKeyStroke(this.zoomIn ? KeyEvent.VK_EQUALS : KeyEvent.VK_MINUS, this.modifiers);
		}
	}
