package unnamed;

/**
 * Marks a dropdown tool button whose right click, while the pointer is over it, restarts the
 * current tool with the settings an earlier button left cleared (see ToolDropdownButton).
 */
public interface ActionDropdownButton {
}
