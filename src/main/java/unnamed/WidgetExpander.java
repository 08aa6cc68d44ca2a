/*
 * Runnable queued by the workspace load that selects the sidebar widget toggle and then performs
 * its action.
 */
package unnamed;

final class WidgetExpander implements Runnable {
    private WorkspaceLayout owner;
    
    WidgetExpander(final WorkspaceLayout owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.host.getToolGroup().getWidgetToggle().getToggleButton().setSelected(true);
        this.owner.host.getToolGroup().getWidgetToggle().getToggleButton().perform();
    }
}
