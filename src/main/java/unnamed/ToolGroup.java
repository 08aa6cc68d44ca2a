package unnamed;

import javax.swing.ButtonGroup;

/**
 * Groups tool buttons so only one is selected; an extra default button lets selectDefault deselect
 * every visible tool.
 */
public abstract class ToolGroup {

	protected final ExclusiveButtonGroup group;
	private final SimpleToggleButton defaultButton;
	
	public ToolGroup(AppFrame owner) {
		group = new ExclusiveButtonGroup(owner);
		defaultButton = new SimpleToggleButton(owner, null);
		group.add(defaultButton);
	}
	
	public ButtonGroup getGroup() {
		return group;
	}
	
	public final void selectDefault() {
		defaultButton.setSelected(true);
	}
	
	public abstract AbstractIconButton getPointerButton();
	
	public abstract AbstractIconButton getMoveButton();
	
	public abstract AbstractIconButton getZoomButton();
	
	public abstract FixedToolBar getRotateButton();
	
	public abstract DockableToolBarPanel getEraserButton();
	
	public abstract WidgetsPanel getPencilButton();

	/** The bar that runs along the top of the window, with the widgets toggle. */
	public final WidgetsPanel getTopToolbar() {
		return getPencilButton();
	}

	/** The bar of drawing tools docked at the side of the window. */
	public final DockableToolBarPanel getSideToolbar() {
		return getEraserButton();
	}

	/** The top bar, which holds the toggle that shows the widgets sidebar. */
	public final WidgetsPanel getWidgetToggle() {
		return getPencilButton();
	}
}
