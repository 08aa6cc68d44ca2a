/*
 * Tool group for the controller whose button getters hand out palette fields or null instead of
 * building buttons.
 */
package unnamed;

public final class MenuBarModel extends ToolGroup {
    private final AppController controller;
    private PaletteHost history;
    private PaletteItemB palette;
    private PaletteItemA settings;

    public MenuBarModel(final AppController controller) {
        super(controller);
        // The controller is also kept here with its concrete AppController type.
        this.controller = controller;
    }

    // The settings palette is never assigned, so the button lookups always fail.
    @Override
    public final AbstractIconButton getPointerButton() {
        final PaletteItemA settings = this.settings;
        throw new NullPointerException();
    }

    @Override
    public final AbstractIconButton getMoveButton() {
        final PaletteItemA settings = this.settings;
        throw new NullPointerException();
    }

    @Override
    public final AbstractIconButton getZoomButton() {
        final PaletteItemA settings = this.settings;
        throw new NullPointerException();
    }

    @Override
    public final FixedToolBar getRotateButton() {
        // palette and history are not assigned in this class, so this getter and getPencilButton
        // return null.
        return this.palette;
    }

    @Override
    public final DockableToolBarPanel getEraserButton() {
        return null;
    }

    @Override
    public final WidgetsPanel getPencilButton() {
        return this.history;
    }
}
