package unnamed;

/**
 * The drawing program's main window as its menus are reached: the menu bar it shows.
 */
final class MainWindow {
    private final MenuBar menuBar;

    MainWindow(final MenuBar menuBar) {
        this.menuBar = menuBar;
    }

    /**
     * The menu bar given at construction; the final field is never replaced.
     */
    public final MenuBar getMenuBar() {
        return this.menuBar;
    }
}
