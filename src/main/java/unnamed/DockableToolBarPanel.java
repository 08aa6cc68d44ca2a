/*
 * Wraps a vertical JToolBar whose floating state is driven through its BasicToolBarUI. A hierarchy
 * listener swaps the floating window for an undecorated dialog with a dock handle, and the
 * ancestor and component listeners keep an open dropdown positioned. The dock and floatAt methods
 * switch the bar between docked and floating, and both force vertical orientation.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.basic.BasicToolBarUI;

public abstract class DockableToolBarPanel extends JPanel
{
	/**
	 * Static, so it is shared by all instances; once ToolBarFloatListener sets it to true, that
	 * listener returns early on every later hierarchy change of any panel.
	 */
	static boolean floatingTransition;

	protected final JToolBar toolBar;
	private boolean layoutPending;

	public DockableToolBarPanel()
	{
		super();
		this.setBorder(new EmptyBorder(30, 0, 0, 0));

		this.toolBar = new JToolBar(SwingConstants.VERTICAL);
		toolBar.setLayout(new BoxLayout(toolBar, BoxLayout.Y_AXIS));

		// The same panel is passed twice, once as the owner of the toolbar and once as the panel
		// that the dock handle docks.
		toolBar.addHierarchyListener(new ToolBarFloatListener(this, this));

		toolBar.addAncestorListener(new AncestorMoveListener());
		toolBar.addComponentListener(new ComponentMoveListener());

		this.add(toolBar);
	}

	public final JToolBar getToolBar()
	{
		return toolBar;
	}

	private BasicToolBarUI getToolBarUI()
	{
		// Assumes the installed UI is a BasicToolBarUI; any other UI throws ClassCastException
		// here.
		return (BasicToolBarUI) this.toolBar.getUI();
	}

	public final boolean isFloating()
	{
		return getToolBarUI().isFloating();
	}

	public final void dock()
	{
		DockableToolBarPanel panel = this;
		if (getToolBarUI().isFloating())
		{
			// Reset after docking so the bar stays vertical.
			getToolBarUI().setFloating(false, null);

			toolBar.setOrientation(SwingConstants.VERTICAL);
		}
	}

	public final void floatAt(Point location)
	{
		getToolBarUI().setFloating(true, location);
		// Runs after setFloating, so windowForComponent finds the floating window, which is then
		// moved to the requested point.
		SwingUtilities.windowForComponent(toolBar).setLocation(location);
		toolBar.setOrientation(SwingConstants.VERTICAL);
	}

	@Override
	public Dimension getPreferredSize()
	{
		if (layoutPending)
		{
		}
		return super.getPreferredSize();
	}
}
