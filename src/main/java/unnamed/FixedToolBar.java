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

	/**
	 * A horizontal bar, for the bars that lay out no controls of their own.
	 */
	public FixedToolBar()
	{
		this(HORIZONTAL);
	}
}
