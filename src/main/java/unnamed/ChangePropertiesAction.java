package unnamed;

import java.util.ArrayList;

/**
 * Action for a change in graphic item properties
 */
public final class ChangePropertiesAction extends ChangeAction {

    /**
     * Target drawable for change
     */
    private final DocumentModel target;

    /**
     * List of pre-change items
     */
    private final ArrayList originalItems = new ArrayList();

    /**
     * List of post-change items
     */
    private final ArrayList changedItems = new ArrayList();

    /**
     * Creates a properties change action for a specific drawable
     *
     * @param workspace Workspace for action
     * @param target    Target drawable for change
     */
    public ChangePropertiesAction(final Workspace workspace, final DocumentModel target) {
        super(workspace);

        // Check drawable exists
        this.target = target;
        if (target != null) {

            // Save list of current settings as original items
            for (final Setting setting : target.getSettings()) {
                // Settings are copied, not referenced, so later edits to the target do not alter
                // the saved originals.
                originalItems.add(setting.copy());
            }
        }
    }

    /**
     * Captures list of settings after modification
     */
    public final void captureChanges() {
        if (target != null) {
            for (final Setting setting : target.getSettings()) {
                // Each call appends to the list, so calling it twice leaves duplicate entries;
                // apply uses the first match found.
                changedItems.add(setting.copy());
            }
        }
    }

    @Override
    public final void apply() {
        if (target != null) {

            // Apply all class and key matching changed items
            for (final Setting item : target.getSettings()) {
                for (final Object o : changedItems) {
                    final Setting changedItem = (Setting) o;
                    // Settings are matched by exact class and key; a target setting with no match
                    // in the list is left unchanged.
                    if (changedItem.getClass() == item.getClass() && changedItem.getName().equals(item.getName())) {
                        item.copyFrom(changedItem);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final String describe() {

        // Get lowercase name of modified item
        String name = target.getName().toLowerCase();

        // Trim drawable moniker
        if (name.endsWith(" (drawable)")) {
            // Eleven is the length of " (drawable)", so "Line (drawable)" becomes "line".
            name = name.substring(0, name.length() - 11);
        }
        return "Changed " + name + " properties";
    }

    @Override
    public final void revert() {
        if (target != null) {

            // Reset all class and key matching original items
            for (final Setting item : target.getSettings()) {
                for (final Object o : originalItems) {
                    final Setting originalItem = (Setting) o;
                    if (originalItem.getClass() == item.getClass() && originalItem.getName().equals(item.getName())) {
                        item.copyFrom(originalItem);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns whether all changed settings are compatible with their original settings
     *
     * @return True if all changed settings with matching keys are compatible
     */
    public final boolean isValid() {

        // Iterate through both lists
        boolean isValid = true;
        for (final Object o1 : originalItems) {
            final Setting originalItem = (Setting) o1;

            // Iterate through keys
            for (final Object o : changedItems) {
                final Setting changedItem = (Setting) o;
                // Keys present in only one list are ignored; with no captured changes the action
                // is always valid.
                if (originalItem.getName().equals(changedItem.getName()) && !changedItem.sameAs(originalItem)) {
                    isValid = false;
                    break;
                }
            }

            // Break out again if invalid
            if (!isValid) {
                break;
            }
        }
        return isValid;
    }
}
