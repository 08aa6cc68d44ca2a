/*
 * Tool group for the AppContext whose pencil, eraser and rotate getters return the ExportState,
 * ExportController and ExportSettings fields. These are typed as WidgetsPanel,
 * DockableToolBarPanel and FixedToolBar.
 */
package unnamed;

public final class ToolbarSetup extends ToolGroup {
	private final AppContext appContext;
	private ExportState exportState;
	private ExportController exportController;

	private ExportSettings exportSettings;
	private SaveCwcSettings saveCwcSettings;

	public ToolbarSetup(final AppContext appContext) {
		// The context goes to ToolGroup and is also kept here.
		super(appContext);
		this.appContext = appContext;
	}

	@Override
	public final AbstractIconButton getPointerButton() {
		throw new NullPointerException();
	}

	@Override
	public final AbstractIconButton getZoomButton() {
		throw new NullPointerException();
	}

	@Override
	public final WidgetsPanel getPencilButton() {
			return exportState;

	}

	@Override
	public final DockableToolBarPanel getEraserButton() {
			return exportController;

	}

	@Override
	public final FixedToolBar getRotateButton() {
			return exportSettings;

	}

	@Override
	public final AbstractIconButton getMoveButton() {
		throw new NullPointerException();
	}
}
