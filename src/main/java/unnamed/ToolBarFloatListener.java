/*
 * Listens to the toolbar's hierarchy, and the first time the bar is found floating in a window it
 * rebuilds that window as an undecorated dialog. In that dialog the bar sits under a
 * DockHandlePanel that drags the dialog and docks the bar. The shared floatingTransition flag and
 * the removal of this listener keep the rebuild from running again.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicToolBarUI;

final class ToolBarFloatListener implements HierarchyListener
{
	private DockableToolBarPanel toolBarPanel;
	/**
	 * DockableToolBarPanel passes the same panel as toolBarPanel; here it is used only to reach
	 * the toolbar and remove this listener.
	 */
	private DockableToolBarPanel d;

	ToolBarFloatListener(DockableToolBarPanel design, DockableToolBarPanel panel)
	{
		d = design;
		toolBarPanel = panel;
	}

	// Replaces the decorated floating window with an undecorated one carrying a dock handle
	@Override
	public final void hierarchyChanged(HierarchyEvent evt)
	{
		if (DockableToolBarPanel.floatingTransition)
		{
			return;
		}
		// Only parent changes matter, because floating moves the bar into a new window.
		if ((evt.getChangeFlags() & HierarchyEvent.PARENT_CHANGED) == 0l)
		{
			return;
		}
		JToolBar bar = (JToolBar)evt.getComponent();
		BasicToolBarUI ui = (BasicToolBarUI)bar.getUI();
		if (!ui.isFloating())
		{
			return;
		}
		Window window = SwingUtilities.windowForComponent(bar);
		if (window == null)
		{
			return;
		}
		// Re-adding the bar to pnlContainer below changes its parent and fires this listener
		// again; the flag makes that call return at once.
		DockableToolBarPanel.floatingTransition = true;

		// Assumes the floating window is a JDialog; any other window type throws
		// ClassCastException.
		JDialog dcTitleless = (JDialog) window;

		dcTitleless.setVisible(false);
		// setUndecorated is allowed only on a window that is not displayable, so the dialog is
		// disposed first.
		dcTitleless.dispose();
		dcTitleless.setUndecorated(true);

		JPanel pnlContainer;
		(pnlContainer = new JPanel(new BorderLayout())).setBorder(BorderFactory.createEmptyBorder());
		pnlContainer.add(new DockHandlePanel(dcTitleless, toolBarPanel), BorderLayout.NORTH);
		pnlContainer.add(bar, BorderLayout.CENTER);
		dcTitleless.setContentPane(pnlContainer);
		// pack sizes the dialog to fit the handle and the bar before the dialog is shown again.
		dcTitleless.pack();
		dcTitleless.setVisible(true);

		d.toolBar.removeHierarchyListener(this);
	}

}
