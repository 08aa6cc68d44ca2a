/*
 * Constructs the workspace's tool bars, palettes and three undecorated dialogs in one call to
 * buildToolbars, then hands them out through getters and the button accessors that ToolGroup
 * requires. The compact layout builds a subset with no document, formatting, orbital, text, table,
 * pen, ruler or clipart bars, and skips the loader status messages. The full layout builds
 * everything and reports progress step by step. Every getter returns null until buildToolbars has
 * run.
 */
package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Builds the tool bars and the floating query dialogs. Which fields stay null depends on the
 * layout chosen in buildToolbars.
 */
public final class ToolBarBuilder extends ToolGroup
{
    /**
     * The workspace passed to every component built here and the source of the canvas that owns
     * the dialogs.
     */
    private final Workspace context;

    /**
     * Built in both layouts, like contentBar, drawingBar, drawingToolBox, the selection bars,
     * viewBar, panBar, queryBar, zoomBar, lassoBar, cleanBar, templateBar, attributeBar, labelBar,
     * chemistryDrawBar and the query dialogs with their contents.
     */
    private ChemistryFormattingPanel chemistryBar;
    private ChemistryDrawBar chemistryDrawBar;
    /**
     * Null in the compact layout, as are formattingBar, ringBar, textBar, rotateBar, moveBar,
     * flipBar and arrowBar, and so are the getters and overrides that return them.
     */
    private DocumentBar documentBar;
    private FragmentToolsPanel contentBar;
    private CleanupToolsPanel drawingBar;
    private FontMenu formattingBar;
    private TextToolPanel drawingToolBox;
    private SelectionBar selectionBar;
    private SelectionGroupBar selectionGroupBar;
    private BondToolPanel viewBar;
    private RingToolPanel panBar;
    private ChainToolPanel queryBar;
    private MacrostructuresTool zoomBar;
    private AttributesPanel lassoBar;
    private OrbitalTool ringBar;
    private ArrowsPanel cleanBar;
    private TextBar textBar;
    private BracketsPanel templateBar;
    private TableTool rotateBar;
    private PensTool moveBar;
    private RulerTool flipBar;
    private ClipartTool arrowBar;
    private TextStyleEditor labelBar;
    private ShapeToolPanel atomQueryDialogContent;
    private LineToolPanel bondQueryDialogContent;
    private TextStylePanel attributeBar;
    private JDialog labelFormatDialog;
    private JDialog atomQueryDialog;
    private JDialog bondQueryDialog;


    public ToolBarBuilder(Workspace context)
    {
        super(context);
        this.context = context;
    }


    public final void buildToolbars()
    {
        // Both branches build the shared components in the same relative order; the compact one
        // leaves out eight bars.
        if (this.context.isCompactLayout())
        {
            this.contentBar = new FragmentToolsPanel(this.context);
            this.drawingBar = new CleanupToolsPanel(this.context);
            this.drawingToolBox = new TextToolPanel(this.context, this.group);
            this.selectionBar = new SelectionBar(this.context);
            // selectionBar must already exist, since the group bar is given it at construction.
            this.selectionGroupBar = new SelectionGroupBar(this.context, this.selectionBar);
            this.viewBar = new BondToolPanel(this.context);
            this.panBar = new RingToolPanel(this.context);
            this.queryBar = new ChainToolPanel(this.context);
            this.zoomBar = new MacrostructuresTool(this.context);
            this.lassoBar = new AttributesPanel(this.context);
            this.cleanBar = new ArrowsPanel(this.context);
            this.templateBar = new BracketsPanel(this.context);
            this.attributeBar = new TextStylePanel(this.context, false);
            this.labelBar = new TextStyleEditor(this.context, true);
            this.atomQueryDialogContent = new ShapeToolPanel(this.context);
            this.bondQueryDialogContent = new LineToolPanel(this.context);
            // Dialogs are made after their contents because createDialog packs to the content's
            // preferred size at that moment.
            this.atomQueryDialog = this.createDialog(this.atomQueryDialogContent, "Atom Query");
            this.bondQueryDialog = this.createDialog(this.bondQueryDialogContent, "Bond Query");
            this.labelFormatDialog = this.createDialog(this.labelBar, "Label Formatting");
            // The containers come last; ChemistryDrawBar reads the palettes through this object's
            // getters, which would still return null if it were built earlier.
            this.chemistryBar = new ChemistryFormattingPanel(this.context);
            this.chemistryDrawBar = new ChemistryDrawBar(this.context);
        }
        else
        {
            // The status text is set before each group of bars is made, so it names the work in
            // progress.
            Application.instance.getLoader().setStatus("Building Document Tool Bar", false);
            this.documentBar = new DocumentBar(this.context);

            Application.instance.getLoader().setStatus("Building Formatting Tool Bar", false);
            this.formattingBar = new FontMenu(this.context);

            Application.instance.getLoader().setStatus("Building Chemistry Tool Bar", false);
            // ShortcutsEditor.dirty is held true while the bars from contentBar through arrowBar
            // are constructed and reset to false afterwards; the compact layout never touches it.
            ShortcutsEditor.dirty = true;
            this.contentBar = new FragmentToolsPanel(this.context);

            Application.instance.getLoader().setStatus("Building Content Tool Bar", false);
            this.drawingBar = new CleanupToolsPanel(this.context);

            Application.instance.getLoader().setStatus("Building Drawing Tool Bar", false);
            this.drawingToolBox = new TextToolPanel(this.context, this.group);
            this.selectionBar = new SelectionBar(this.context);
            this.selectionGroupBar = new SelectionGroupBar(this.context, this.selectionBar);
            this.viewBar = new BondToolPanel(this.context);
            this.panBar = new RingToolPanel(this.context);
            this.queryBar = new ChainToolPanel(this.context);
            this.zoomBar = new MacrostructuresTool(this.context);
            this.lassoBar = new AttributesPanel(this.context);
            this.ringBar = new OrbitalTool(this.context);
            this.cleanBar = new ArrowsPanel(this.context);
            this.textBar = new TextBar(this.context);
            this.templateBar = new BracketsPanel(this.context);
            this.rotateBar = new TableTool(this.context, this.group);
            this.moveBar = new PensTool(this.context);
            this.flipBar = new RulerTool(this.context, this.group);
            this.arrowBar = new ClipartTool(this.context, this.group);
            ShortcutsEditor.dirty = false;

            Application.instance.getLoader().setStatus("Building Other Tool Bars", false);
            this.attributeBar = new TextStylePanel(this.context, false);
            this.labelBar = new TextStyleEditor(this.context, true);
            this.atomQueryDialogContent = new ShapeToolPanel(this.context);
            this.bondQueryDialogContent = new LineToolPanel(this.context);
            this.atomQueryDialog = this.createDialog(this.atomQueryDialogContent, "Atom Query");
            this.bondQueryDialog = this.createDialog(this.bondQueryDialogContent, "Bond Query");
            // The full layout wraps labelBar in the panel from createDialogPanel, where the
            // compact one uses labelBar directly as the content.
            this.labelFormatDialog = this.createDialog(this.labelBar.createDialogPanel(), "Label Formatting");

            Application.instance.getLoader().setStatus("Building Tool Bar Containers", false);
            this.chemistryBar = new ChemistryFormattingPanel(this.context);
            this.chemistryDrawBar = new ChemistryDrawBar(this.context);
        }
    }

    /**
     * Builds an undecorated dialog owned by the viewer canvas with the component as its whole
     * content pane; it cannot take focus, so showing it leaves keyboard focus where it was, and
     * pack sizes it once to the component's preferred size.
     */
    private JDialog createDialog(JComponent component, String s)
    {
        JDialog dialog;
        (dialog = new JDialog(this.context.getViewerContext().getCanvas(), s)).setUndecorated(true);
        dialog.setContentPane(component);
        dialog.setFocusableWindowState(false);
        dialog.pack();
        return dialog;
    }


    /**
     * Same object as the group passed to TextToolPanel, TableTool, RulerTool and ClipartTool in
     * buildToolbars.
     */
    @Override
    public final ButtonGroup getGroup() { return this.group; }

    /**
     * The palettes and tools of the bars all join the one group, under whichever name they ask for it.
     */
    public final ButtonGroup getToolGroup() { return this.group; }
    public final ButtonGroup getButtonGroup() { return this.group; }
    public final ChemistryFormattingPanel getChemistryBar() { return this.chemistryBar; }
    public final ChemistryDrawBar getChemistryDrawBar() { return this.chemistryDrawBar; }
    /**
     * Returns documentBar, which is null in the compact layout; getFormattingOptions,
     * getChargeTool, getRotateTool, getBracketTool, getTemplateTool, getZoomTool and getPanTool
     * below are null there too.
     */
    public final DocumentBar getZoomControls() { return this.documentBar; }
    public final FragmentToolsPanel getChemistryOptions() { return this.contentBar; }
    public final CleanupToolsPanel getContentOptions() { return this.drawingBar; }
    public final FontMenu getFormattingOptions() { return this.formattingBar; }
    public final SelectionBar getSelectionBar() { return this.selectionBar; }
    /** The side bar (ChemistryDrawBar) asks for the palettes by these names, in the order they are built. */
    public final BondToolPanel getChainTool() { return this.viewBar; }
    public final RingToolPanel getRingTool() { return this.panBar; }
    public final ChainToolPanel getAtomTool() { return this.queryBar; }
    public final MacrostructuresTool getTextTool() { return this.zoomBar; }
    public final AttributesPanel getEraserTool() { return this.lassoBar; }
    public final OrbitalTool getChargeTool() { return this.ringBar; }
    public final ClipartTool getRotateTool() { return this.arrowBar; }
    public final ArrowsPanel getArrowTool() { return this.cleanBar; }
    public final TextBar getBracketTool() { return this.textBar; }
    public final BracketsPanel getShapeTool() { return this.templateBar; }
    public final TableTool getTemplateTool() { return this.rotateBar; }
    public final PensTool getZoomTool() { return this.moveBar; }
    public final RulerTool getPanTool() { return this.flipBar; }
    public final TextStylePanel getAttributeBar() { return this.attributeBar; }
    public final JDialog getLabelFormatDialog() { return this.labelFormatDialog; }
    public final ShapeToolPanel getAtomQueryContent() { return this.atomQueryDialogContent; }
    public final LineToolPanel getBondQueryContent() { return this.bondQueryDialogContent; }
    public final JDialog getAtomQueryDialog() { return this.atomQueryDialog; }
    public final JDialog getBondQueryDialog() { return this.bondQueryDialog; }
    /**
     * Returns the same panel as getAtomQueryContent, the atom query dialog's content.
     */
    public final ShapeToolPanel getQueryToolbar() { return this.atomQueryDialogContent; }
    public final TextStyleEditor getToolbar() { return this.labelBar; }
    public final TextToolPanel getSelectTool() { return this.drawingToolBox; }

    /**
     * These three delegate to drawingBar, so they need buildToolbars to have run first; drawingBar
     * is built in both layouts.
     */
    @Override
    public final AbstractIconButton getPointerButton() { return this.drawingBar.getCutTool(); }
    @Override
    public final AbstractIconButton getMoveButton() { return this.drawingBar.getCopyTool(); }
    @Override
    public final AbstractIconButton getZoomButton() { return this.drawingBar.getShapeTool(); }
    @Override
    public final WidgetsPanel getPencilButton() { return this.chemistryBar; }
    @Override
    public final ChemistryDrawBar getEraserButton() { return this.chemistryDrawBar; }
    /**
     * Null in the compact layout, where documentBar is never built.
     */
    @Override
    public final DocumentBar getRotateButton() { return this.documentBar; }

    /** The tool panel of the selection modes, the clipboard and undo (drawingBar). */
    public final CleanupToolsPanel getToolPanel() { return this.drawingBar; }

    /**
     * An arrow style chooser like the arrow tool's, for the reaction editor to show above the
     * arrow's texts; a new one each call, so the toolbar keeps its own.
     */
    public final ArrowsPanel getArrowComponent() { return new ArrowsPanel(this.context); }
}
