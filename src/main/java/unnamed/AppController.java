/*
 * Application frame that creates its work area, tool state, tool group and undo manager in the
 * constructor and returns them through the frame's getters. A static instance is built when the
 * class initializes and getInstance2 returns it, though the public constructor still allows more
 * instances. reset repaints the work area's panels, and the model and configure hooks do nothing.
 */
package unnamed;

public final class AppController extends AppFrame {
    private final static AppController instance = new AppController();

    private final WorkArea workArea;
    private final ToolState state;
    private final MenuBarModel menuBar;
    private final NewDatabaseAction newDatabaseAction;
    private UndoHandler undoHandler;

    /**
     * workArea and state are set before menuBar and newDatabaseAction receive this, so getWorkArea
     * already answers if their constructors call back into the controller.
     */
    public AppController() {
        this.workArea = new WorkArea();
        this.state = new ToolState();
        this.menuBar = new MenuBarModel(this);
        this.newDatabaseAction = new NewDatabaseAction(this);
    }

    public static AppController getInstance2() {
        return AppController.instance;
    }

    @Override
    public final void reset() {
        // The menu bar is repainted only when a tool panel exists; with no tool panel neither
        // repaint happens.
        if (this.workArea.getToolPanel() != null) {
            this.workArea.getToolPanel().repaint();
            if (this.workArea.getMenuBar() != null) {
                this.workArea.getMenuBar().repaint();
            }
        }
    }

    @Override
    public final void applyModel(Setting model) {
    }

    @Override
    public final void configure() {
    }

    @Override
    public final UndoManagerBase getUndoManager() {
        return this.newDatabaseAction;
    }

    @Override
    public final WidgetLayoutManager getSidebar() {
        return null;
    }

    @Override
    public final ToolDispatcher getToolHandler() {
        return null;
    }

    public final WorkArea getWorkArea() {
        return this.workArea;
    }

    @Override
    public final WindowContext getWindow() {
        return this.workArea;
    }

    @Override
    public final ToggleTool getToggleTool() {
        return undoHandler;
    }

    @Override
    public final ToolGroup getToolGroup() {
        return this.menuBar;
    }
}
