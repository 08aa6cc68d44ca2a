/*
 * Supplies a ToolGroup's toolbar panels to the application. The pencil and rotate queries return
 * the primary and secondary panels, the eraser query returns null, and refresh repaints whichever
 * of the three panels are set.
 */
package unnamed;

public final class ToolStateBase extends ToolGroup {
    private final ProgramImpl context;
    private EmptyToolPanel primaryTool;
    private AdvancedToolsPanel secondaryTool;
    private BasicToolsPanel tertiaryTool;

    public ToolStateBase(ProgramImpl context) {
        super(context);
        this.context = context;
    }

    // tertiaryTool is never assigned, so its buttons cannot be obtained
    @Override
    public final AbstractIconButton getPointerButton() {
        throw new NullPointerException();
    }

    @Override
    public final AbstractIconButton getMoveButton() {
        throw new NullPointerException();
    }

    @Override
    public final AbstractIconButton getZoomButton() {
        throw new NullPointerException();
    }

    /**
     * Returns the same panel as getRotateButton, typed as AdvancedToolsPanel.
     */
    public final AdvancedToolsPanel getSecondaryHandler() {
        return secondaryTool;
    }

    @Override
    public final DockableToolBarPanel getEraserButton() {
        return null;
    }

    @Override
    public final WidgetsPanel getPencilButton() {
        return primaryTool;
    }

    @Override
    public final FixedToolBar getRotateButton() {
        return secondaryTool;
    }

    /** Repaints the tool panels that are set, after the selection or the document changed. */
    public final void refresh() {
        // Null entries are skipped, so refresh works whatever subset of panels has been assigned.
        for (javax.swing.JComponent panel : new javax.swing.JComponent[] { primaryTool, secondaryTool, tertiaryTool }) {
            if (panel != null) {
                panel.repaint();
            }
        }
    }
}
