package unnamed;

import javax.swing.JToolBar;

/**
 * A toolbar that the user cannot drag out into a floating window.
 */
public class FixedToolBar extends JToolBar
{
	public FixedToolBar(int axis)
	{
		super(axis);
		setFloatable(false);
	}
}
