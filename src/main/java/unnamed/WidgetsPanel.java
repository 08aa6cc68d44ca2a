/*
 * A panel of toolbars that toggles show and hide, plus setup of the main window's top bar.
 * createToggle registers each toggle with its toolbar in toggles. buildLayout must run after the
 * toggles exist, and it places every toolbar in a wrapping flow panel that WidgetToggleListener
 * later rebuilds from the selections. updateButtons adds action buttons, and a widgets dropdown
 * when there is a sidebar, to the container holding the window's content pane.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public abstract class WidgetsPanel extends JPanel
{
	private GridConstraints gc;
	/**
	 * Null when the panel is built with the no-argument constructor; updateButtons reads it.
	 */
	private final AppFrame d;
	/**
	 * A raw list of Pair(toggle, toolbar) in creation order, and that order fixes the layout
	 * order.
	 */
	protected final ArrayList toggles;
	private boolean visible;
	/**
	 * Created by buildLayout and null before then, so no toggle should fire before buildLayout
	 * runs.
	 */
	JPanel widgetsPanel;
	private DropdownButton widgetsToggle;

	public WidgetsPanel(Workspace design)
	{
		super();
		this.toggles = new ArrayList();
		this.d = design;
		this.setLayout(new GridBagLayout());
		gc = new GridConstraints(0);
	}

	/**
	 * A panel with no frame, for the tool groups whose top bar holds nothing of its own.
	 */
	public WidgetsPanel()
	{
		this(null);
	}

	protected final JToggleButton createToggle(String text, final FixedToolBar toolbar)
	{
		JToggleButton toggle;
		(toggle = new JToggleButton(text)).setSelected(true);
		toggle.putClientProperty("FlatLaf.styleClass", "mini");
		toggle.addActionListener(new WidgetToggleListener(this));
		toggles.add(new Pair(toggle, toolbar));
		return toggle;
	}

	protected final void buildLayout()
	{
		WrapFlowLayout widgetsLayout;
		(widgetsLayout = new WrapFlowLayout(FlowLayout.CENTER, 20, 2)).setPendingWidth(700);
		widgetsPanel = new JPanel(widgetsLayout);
		for (Pair toggle : (ArrayList<Pair>)toggles)
		{
			// Every toolbar is added whatever its toggle state; selections take effect only when
			// WidgetToggleListener rebuilds the panel.
			widgetsPanel.add((Component)toggle.getSecond());
		}
		JPanel wrapper = new JPanel(new GridBagLayout());
		GridConstraints constraints = new GridConstraints(0);
		if (PlatformFlags.enabled)
		{
			if (Application.debugMode)
			{
			}
		}
		// The widgets panel stretches across the wrapper, and the wrapper takes the rest of its
		// row in this panel.
		GridConstraints gcwrapper = constraints.copy();
		gcwrapper.fill = GridBagConstraints.HORIZONTAL;
		wrapper.add(widgetsPanel, gcwrapper);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		this.add(wrapper, constraints);
	}

	public final void updateButtons(boolean actionButtonEnabled, boolean undoRedoEnabled, boolean printingEnabled)
	{
		// The buttons go into the parent of the window's content pane, not into this panel.
		final JPanel toolBar = (JPanel) d.getWindow().getContentPane().getParent();
		GridConstraints constraints = new GridConstraints(0).center().copy();
		if (d instanceof ProgramImpl)
		{
			toolBar.add(new TrainingToolbarItem((ProgramImpl) d), constraints.copy().build());
		}
		toolBar.add(new EditStylesAction(d), constraints.copy().build());
		toolBar.add(new SettingsAction(d), constraints.copy().build());
		// The widgets dropdown exists only with a sidebar; without one getToggleButton returns
		// null.
		if (d.getSidebar() != null)
		{
			DialogToggleTool[] widgetActions;
			// One DialogToggleTool for each sidebar widget, in sidebar order, listed in the
			// dropdown.
			widgetActions = new DialogToggleTool[d.getSidebar().getWidgets().size()];
			for (int i = 0; i < d.getSidebar().getWidgets().size(); i++)
			{
				widgetActions[i] = new DialogToggleTool(d, d.getSidebar().getWidgets().get(i));
			}
			widgetsToggle = new DropdownButton(d, "widgets/widgets_closed", "Widgets", 1, widgetActions.length, widgetActions);
			widgetsToggle.setSelectedIcon(new SvgIcon("/materials/images/widgets/widgets_open.svg", 20, 20, IconStyle.SELECTED));
			toolBar.add(widgetsToggle, constraints.copy().build());
		}
		// A 10-pixel strut ends the row after the buttons.
		toolBar.add(Box.createHorizontalStrut(10), constraints.copy().build());
	}

	public final DropdownButton getToggleButton()
	{
		return widgetsToggle;
	}

	@Override
	public Dimension getPreferredSize()
	{
		if (visible)
		{
		}
		return super.getPreferredSize();
	}

	public final JPanel getWidgetsPanel()
	{
		return widgetsPanel;
	}
}
