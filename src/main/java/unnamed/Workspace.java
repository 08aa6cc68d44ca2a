package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

public final class Workspace extends AppFrame {
    /**
     * A single shared instance built eagerly. Every helper below receives this workspace during
     * construction, before the constructor has run.
     */
    private static final Workspace instance = new Workspace();
    private final ViewerContext viewerContext = new ViewerContext();
    private final ArrangeActions controls = new ArrangeActions(this);
    private final SelectionOverlay renderer = new SelectionOverlay(this);
    private final HoverHitTester mouseHandler = new HoverHitTester(this);
    private final ShapeDragHandler dialogs = new ShapeDragHandler(this);
    private final CanvasRenderer menus = new CanvasRenderer(this);
    private final StructureSet structureSet = new StructureSet(null);
    private final EditorContext document = new EditorContext(this);
    private final ToolBarBuilder sceneManager = new ToolBarBuilder(this);
    private final DocumentIO undoStack = new DocumentIO(this);
    private final UndoStackManager redoStack = new UndoStackManager(this);
    private final EditController scrollHandler = new EditController(this);
    private DockedPanelSet statusBar;
    private MainToolBars toolPanel;
    private PasteHandler sidebar;

    public static Workspace getInstance5()
    {
        return instance;
    }

    private Workspace()
    {
    }

    /**
     * Panels are built here, not in field initialisers. Their getters return null until this runs.
     */
    public final void createComponents()
    {
        statusBar = new DockedPanelSet(this);
        cursorManager = new CursorManager2(this);
        toolPanel = new MainToolBars(this);
        sidebar = new PasteHandler(this);
    }

    public final void resetTool()
    {
        DrawingToolState toolState = document.getToolState();
        toolState.moved = true;
    }

    /**
     * Order matters: bounds and molecules are refreshed, the structure set is loaded, bonds are
     * tagged with z_order, and then changes are applied. The dirty flags are cleared only after
     * the set has processed the molecules.
     */
    public final void refreshModel()
    {
        getDocument().getRectSelector().updateBounds();

        for (Molecule molecule : getDocument().getMolecules()) {
            molecule.refresh();
        }

        viewerContext.getAtomPainter().updateHandleState();
        structureSet.setContents(getDocument().getAtoms(), getDocument().getBonds(), getDocument().getMolecules(), getDocument().getAnnotations());

        // z_order is the bond's index as text: the first bond is "0". It is refreshed on every
        // call, so it always matches current list order.
        for (int i = 0; i < getDocument().getBonds().size(); i++) {
            ((Bond) getDocument().getBonds().get(i)).getProperties().put("z_order", Integer.toString(i));
        }

        structureSet.applyChanges();

        for (Molecule molecule : getDocument().getMolecules()) {
            molecule.setDirty(false);
        }

        if (renderer.hasSelection()) {
            renderer.updateBounds();
        }
        // The status bar is used without a null check, so createComponents must have run first.
        statusBar.closePanels();
    }

    public final EditorContext getDocument()
    {
        return document;
    }

    public final PasteHandler getPasteHandler()
    {
        return sidebar;
    }

    public final DocumentIO getDocumentIO()
    {
        return undoStack;
    }

    public final UndoStackManager getUndoStackManager()
    {
        return redoStack;
    }

    public final SelectionOverlay getRenderer()
    {
        return renderer;
    }

    public final ViewerContext getViewerContext()
    {
        return viewerContext;
    }

    public final MainToolBars getToolPanel()
    {
        return toolPanel;
    }

    /** The tool bars (the same as getToolPanel), under the name the tools call them by. */
    public final MainToolBars getToolManager()
    {
        return toolPanel;
    }

    /** The undo history (the same as getUndoStackManager). */
    public final UndoStackManager getHistory()
    {
        return redoStack;
    }

    public final UndoStackManager getCommandHistory()
    {
        return redoStack;
    }

    /** The cursor manager (the same as getCursorManager). */
    public final CursorManager2 getCursorControl()
    {
        return getCursorManager();
    }

    public final EditController getScrollHandler()
    {
        return scrollHandler;
    }

    public final ToolBarBuilder getSceneManager()
    {
        return sceneManager;
    }

    public final DockedPanelSet getStatusBar()
    {
        return statusBar;
    }

    @Override
    public final void reset()
    {
        // Repaints only once a canvas exists. Status bar and menu bar are each skipped while null.
        if (viewerContext.getCanvas2() != null) {
            viewerContext.getCanvas2().repaint();
            if (statusBar != null) {
                statusBar.layoutWidgets();
            }
            if (viewerContext.getMenuBar() != null) {
                viewerContext.getMenuBar().repaint();
            }
        }
    }

    public final ArrangeActions getControls()
    {
        return controls;
    }

    public final ShapeDragHandler getDialogs()
    {
        return dialogs;
    }

    public final HoverHitTester getMouseHandler()
    {
        return mouseHandler;
    }

    @Override
    public final void configure()
    {
    }

    @Override
    public final void applyModel(Setting setting)
    {
        // Settings outside the default render options are ignored, and the update flag stays
        // unchanged.
        if (!DefaultRenderOptions.instance.contains(setting)) {
            return;
        }
        // The flag is set and never cleared here. Atoms, bonds and shapes each receive the setting
        // along with their labels or arrow heads.
        StylesDialog.suppressUpdates = true;
        // Apply the setting to every selected item and its attached labels
        if (renderer.hasSelection()) {
            for (DrawableAtom atom : renderer.getSelectedAtoms()) {
                setting.apply(atom);

                for (LabelAttribute label : (ArrayList<LabelAttribute>) atom.getDrawables()) {
                    setting.apply(label);
                }
            }
            for (Bond bond : (ArrayList<Bond>) renderer.getSelectedBonds()) {
                setting.apply(bond);
                for (LabelAttribute label : (ArrayList<LabelAttribute>) bond.getChildren()) {
                    setting.apply(label);
                }
            }
            for (Item shape : renderer.getSelectedShapes()) {
                setting.apply(shape);
                if (shape instanceof ArrowEnds) {
                    ArrowEnds arrowObject = (ArrowEnds) shape;
                    if (arrowObject.getStartArrow() != null) {
                        setting.apply(arrowObject.getStartArrow());
                    }
                    if (arrowObject.getEndArrow() != null) {
                        setting.apply(arrowObject.getEndArrow());
                    }
                }
            }
            renderer.updateBounds();
        }
    }

    public final CanvasRenderer getMenus()
    {
        return menus;
    }

    public final StructureSet getStructureSet()
    {
        return structureSet;
    }

    @Override
    public final WindowContext getWindow()
    {
        return viewerContext;
    }

    @Override
    public final ToolDispatcher getToolHandler()
    {
        return toolPanel;
    }

    @Override
    public final WidgetLayoutManager getSidebar()
    {
        return statusBar;
    }

    @Override
    public final ToggleTool getToggleTool()
    {
        return sidebar;
    }

    @Override
    public final ToolGroup getToolGroup()
    {
        return sceneManager;
    }

    @Override
    public final UndoManagerBase getUndoManager()
    {
        return redoStack;
    }

    /** The selection (the same as getRenderer), under the names its readers use. */
    public final SelectionOverlay getSelection()
    {
        return renderer;
    }

    public final SelectionOverlay getSelectionManager()
    {
        return renderer;
    }

    public final SelectionOverlay getSelectionModel()
    {
        return renderer;
    }

    /** The atoms, bonds, molecules and shapes on the page (the same as getDocument). */
    public final EditorContext getScene()
    {
        return document;
    }

    /** The one workspace (the same as getInstance5). */
    public static Workspace getCurrent()
    {
        return instance;
    }

    public final ViewerContext getView()
    {
        return viewerContext;
    }

    private final SystemEnvironment environment = new SystemEnvironment();

    /** The process the program runs in (e.g. whether it runs as administrator). */
    public final SystemEnvironment getEnvironment()
    {
        return environment;
    }

    /** The document tabs of the main window, as the viewer context holds them. */
    public final gui.twod.DocumentTab getDocumentView()
    {
        return viewerContext.getDocumentView();
    }

    /** Reads files into the current document and writes it out. */
    public final FileIo getFileIo()
    {
        return new FileIo(this);
    }

    /**
     * Whether the workspace shows the compact tool bars: the product that is not full featured
     * (the simple sketcher) builds fewer bars with fewer tools on them.
     */
    public final boolean isCompactLayout()
    {
        return !AppInfo.current.isFullFeatured();
    }

    /** The file chooser actions (as getLayout), under the names the import and conversion dialogs reach them by. */
    public final FileActionManager getLocationSettings()
    {
        return getLayout();
    }

    public final FileActionManager getFileDialogs()
    {
        return getLayout();
    }

    public final FileActionManager clearTransientState()
    {
        return getLayout();
    }

    /** The controller of the open text editors, which takes typed symbols (getScrollHandler). */
    public final EditController getTextState()
    {
        return scrollHandler;
    }

    /** The document view, which holds the pages and their scroll pane; the rulers follow it. */
    public final gui.twod.DocumentTab canvasPanel()
    {
        return getViewerContext().getDocumentView();
    }

    /** The selection, with the lasso or rectangle being dragged. */
    public final SelectionOverlay lasso()
    {
        return renderer;
    }

    /** The first page's canvas (the sketch panel), whose cursor the editors set. */
    public final gui.twod.SketchPanel getCanvas()
    {
        return viewerContext.getSketchPanel();
    }

    private final WorkspaceResources resources = new WorkspaceResources();

    /** What this workspace collected while edited, such as the atom labels typed so far. */
    public final WorkspaceResources getResources()
    {
        return resources;
    }

    /**
     * Restores the document styles from the style sheet kept in the file (the default one is
     * AppInfo.getDefaultFile, the sheet Remember Style Sheet writes); without that file the
     * built-in defaults are taken. With applyToSelection every style is also applied to the
     * selection, as the style sheet page's restore does. Returns the first style, which the
     * caller passes to applyModel (applying it again changes nothing).
     */
    public static Setting fromFile(Path file, boolean applyToSelection)
    {
        if (file != null && Files.exists(file)) {
            try {
                StyleIo.loadStyles(DefaultRenderOptions.instance, FileUtils.readFile(file));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            DefaultRenderOptions.instance.reset();
        }
        if (applyToSelection) {
            for (Object setting : DefaultRenderOptions.instance) {
                instance.applyModel((Setting) setting);
            }
        }
        return (Setting) DefaultRenderOptions.instance.get(0);
    }
}
