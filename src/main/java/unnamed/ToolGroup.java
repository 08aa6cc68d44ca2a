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
}
