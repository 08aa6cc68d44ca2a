package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Owns one instance of every editing tool for a workspace and exposes each through a getter named
 * after the tool it returns. getDocumentTool, getFormatTool, getPanTool, getQueryTool and
 * getChemistryTool are unused older names of getConnectTool, getSelectTool, getChainTool,
 * getPathTool and getOrbitals.
 */
public final class MainToolBars extends ToolDispatcher
{
    private final Workspace context;

    private final NumberingTool numberingTool;
    private final EraserTool eraserTool;
    private final IdleTool idleTool;
    private final AtomTool atomTool;
    private final SelectTool selectTool;
    private final RotateTool rotateTool;
    private final ConnectTool connectTool;
    private final EdgeTool edgeTool;
    private final SelectionBaseTool shapeTool;
    private final TableCreateTool tableTool;

    private final OrbitalDrawingTool orbitalTool;
    private final ChainTool chainTool;
    private final PathDrawTool pathTool;
    private final BezierTool bezierTool;
    private final InfoTool infoTool;
    private final FragmentTool fragmentTool;
    private final RingDrawingTool ringTool;
    private final TextLabelTool textTool;

    private final ElementTool elementTool;
    private final SelectTool2 cleanTool;
    private final DragTool dragTool;
    private final ResidueTool residueTool;
    private final FragmentationTool fragmentationTool;
    private final LoupeTool loupeTool;
    private final NanotubeTool nanotubeTool;


    public MainToolBars(Workspace context)
    {
        super(context);
        this.context = context;

        this.shapeTool = new SelectionBaseTool(context);
        this.tableTool = new TableCreateTool(context);
        this.orbitalTool = new OrbitalDrawingTool(context);
        this.numberingTool = new NumberingTool(context);
        this.connectTool = new ConnectTool(context);
        this.edgeTool = new EdgeTool(context);
        this.atomTool = new AtomTool(context);
        this.selectTool = new SelectTool(context);
        this.elementTool = new ElementTool(context);
        this.cleanTool = new SelectTool2(context);
        this.eraserTool = new EraserTool(context);
        this.rotateTool = new RotateTool(context);
        this.idleTool = new IdleTool(context);
        this.chainTool = new ChainTool(context);
        this.pathTool = new PathDrawTool(context);
        this.bezierTool = new BezierTool(context);
        this.infoTool = new InfoTool(context);
        this.fragmentTool = new FragmentTool(context);
        this.textTool = new TextLabelTool(context);
        this.dragTool = new DragTool(context);
        this.ringTool = new RingDrawingTool(context);
        this.residueTool = new ResidueTool(context);
        this.fragmentationTool = new FragmentationTool(context);
        this.loupeTool = new LoupeTool(context);
        this.nanotubeTool = new NanotubeTool(context);

        // Mark the ConnectTool as moved before making it the starting tool.
        this.connectTool.markMoved(true);
        this.setTool(this.connectTool);
    }


    @Override
    public final void setLocked(boolean locked)
    {
        super.setLocked(locked);
        // The outer check skips the whole block when the pointer is not over the canvas.
        if (!locked && this.context.getViewerContext().getCanvas().getMousePosition() != null)
        {
            // send a synthetic mouse move at the current pointer position
            Point point = new Point(-5, -5);
            Point mousePosition;
            if ((mousePosition = this.context.getViewerContext().getCanvas().getMousePosition()) != null)
            {
                // Canvas coordinates are converted to the root component, which is the source of
                // the event.
                point = SwingUtilities.convertPoint(this.context.getViewerContext().getCanvas(), mousePosition,
                        this.context.getViewerContext().getComponent());
            }
            // A MOUSE_MOVED event with time -1 and no modifiers is passed to mouseReleased, so
            // tools can refresh their hover state after an unlock.
            this.mouseReleased(new MouseEvent(this.context.getViewerContext().getComponent(), MouseEvent.MOUSE_MOVED,
                    -1, 0, point.x, point.y, 1, false));
        }
    }

    /** The current tool (the same as getCurrentTool), under the names the callers use. */
    public final InputEventHandler getCurrent() { return getCurrentTool(); }
    public final InputEventHandler getActiveTool() { return getCurrentTool(); }
    /** Makes the tool current (the same as setTool). */
    public final void setCurrent(InputEventHandler tool) { setTool(tool); }
    public final void setActiveTool(InputEventHandler tool) { setTool(tool); }
    /** The tool the bars fall back to: the selection tool. */
    public final SelectTool getDefaultTool() { return this.selectTool; }
    /** The tool that stays current while a text editor is open: it does nothing. */
    public final IdleTool getDefault() { return this.idleTool; }
    /** The bond drawing tool (the same as getDocumentTool). */
    public final ConnectTool getConnectTool() { return this.connectTool; }
    public final NumberingTool getNumberingTool() { return this.numberingTool; }
    public final EraserTool getEraserTool() { return this.eraserTool; }
    public final ConnectTool getDocumentTool() { return this.connectTool; }
    public final AtomTool getAtomTool() { return this.atomTool; }
    public final SelectTool getFormatTool() { return this.selectTool; }
    public final RotateTool getRotateTool() { return this.rotateTool; }
    public final EdgeTool getEdgeTool() { return this.edgeTool; }
    public final SelectTool getSelectTool() { return this.selectTool; }
    public final ElementTool getElementTool() { return this.elementTool; }
    public final ChainTool getPanTool() { return this.chainTool; }
    public final PathDrawTool getQueryTool() { return this.pathTool; }
    public final BezierTool getBezierTool() { return this.bezierTool; }
    public final RingDrawingTool getRingTool() { return this.ringTool; }
    public final TextLabelTool getTextTool() { return this.textTool; }
    public final OrbitalDrawingTool getChemistryTool() { return this.orbitalTool; }
    /**
     * The shape tool, which also holds the drawing settings that the shape, line, bracket and
     * arrow buttons set and ShapeCreator reads.
     */
    public final SelectionBaseTool getShapeTool() { return this.shapeTool; }
    public final ResidueTool getResidueTool() { return this.residueTool; }
    public final FragmentationTool getFragmentationTool() { return this.fragmentationTool; }
    public final LoupeTool getLoupeTool() { return this.loupeTool; }
    public final NanotubeTool getNanotubeTool() { return this.nanotubeTool; }
    public final SelectTool2 getCleanTool() { return this.cleanTool; }
    public final FragmentTool getFragmentTool() { return this.fragmentTool; }
    public final TableCreateTool getTableTool() { return this.tableTool; }

    /** The insertion tool that EditController reactivates when an edit ends. */
    public final DragTool getDragTool() { return this.dragTool; }
    public final ChainTool getChainTool() { return this.chainTool; }
    public final PathDrawTool getPathTool() { return this.pathTool; }

    /** Makes the tool current (the same as setTool). */
    public final void activate(InputEventHandler tool) { setTool(tool); }
    /** The clip art tool, made when it is first asked for: it places the art the clip art dialog chose. */
    private ClipartInsertTool clipartTool;

    public final ClipartInsertTool getClipartTool()
    {
        if (this.clipartTool == null)
            this.clipartTool = new ClipartInsertTool(this.context);
        return this.clipartTool;
    }

    /** The orbital tool, whose chosen orbital kind the shape creator draws. */
    public final OrbitalDrawingTool getOrbitals() { return this.orbitalTool; }
}
