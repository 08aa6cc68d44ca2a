package unnamed;

import gui.twod.DefaultCanvasHolder;
import gui.twod.DocumentTab;
import gui.twod.SelectionResizer;
import gui.twod.SketchPanel;
import javax.swing.JComponent;

public final class ViewerContext extends WindowContext {
    private DefaultCanvasHolder backgroundPainter;
    private SelectionResizer atomPainter;
    private SketchPanel bondPainter;
    private DocumentTab canvas;
    private MenuBar viewerState;
    private StatusBar overlay;

    public final SelectionResizer getAtomPainter()
    {
        return atomPainter;
    }

    public final SketchPanel getBondPainter()
    {
        return bondPainter;
    }

    public final DocumentTab getCanvas2()
    {
        return canvas;
    }

    public final MenuBar getViewerState()
    {
        return viewerState;
    }

    @Override
    public final StatusBar getMenuBar()
    {
        return overlay;
    }

    /**
     * These setters do nothing while the context is disabled, so earlier values stay. The menu bar
     * setter alone ignores that flag.
     */
    public final void setAtomPainter(SelectionResizer atomPainter)
    {
        if (!enabled) {
            return;
        }
        this.atomPainter = atomPainter;
    }

    public final void setBondPainter(SketchPanel bondPainter)
    {
        if (!enabled) {
            return;
        }
        this.bondPainter = bondPainter;
    }

    public final void setCanvas(DocumentTab canvas)
    {
        if (!enabled) {
            return;
        }
        this.canvas = canvas;
    }

    public final void setBackgroundPainter(DefaultCanvasHolder backgroundPainter)
    {
        if (!enabled) {
            return;
        }
        this.backgroundPainter = backgroundPainter;
    }

    public final void setOverlay(StatusBar overlay)
    {
        if (!enabled) {
            return;
        }
        this.overlay = overlay;
    }

    public final void setViewerState(MenuBar viewerState)
    {
        this.viewerState = viewerState;
    }

    public final DefaultCanvasHolder getBackgroundPainter()
    {
        return backgroundPainter;
    }

    @Override
    public final MenuBarBase getStatusBar()
    {
        return viewerState;
    }

    /** The widgets row of the top bar: its controls go beside it, in its wrapper. */
    @Override
    public final java.awt.Container getContentPane()
    {
        return Workspace.getInstance5().getSceneManager().getTopToolbar().getWidgetsPanel();
    }

    @Override
    public final JComponent getComponent()
    {
        return bondPainter;
    }

    @Override
    public final TabbedDocumentPanel getToolbar()
    {
        return canvas;
    }

    @Override
    public final ProgramFrame getCanvas()
    {
        return backgroundPainter;
    }

    /**
     * The painters are the parts of the main window: the background painter is the window
     * itself, the bond painter the sketch panel, the atom painter the selection resizer, the
     * canvas the tabbed document view and the overlay the status bar.
     */
    public final SketchPanel getSketchPanel()
    {
        return bondPainter;
    }

    public final DocumentTab getDocumentView()
    {
        return canvas;
    }

    public final DocumentTab getTabbedPanel()
    {
        return canvas;
    }

    public final DocumentTab getDocument()
    {
        return canvas;
    }

    public final DefaultCanvasHolder getCanvasHolder()
    {
        return backgroundPainter;
    }

    public final ProgramFrame getParentComponent()
    {
        return getCanvas();
    }

    public final ProgramFrame getWindow()
    {
        return getCanvas();
    }

    public final ProgramFrame getOwnerWindow()
    {
        return getCanvas();
    }

    public final ProgramFrame getParentWindow()
    {
        return getCanvas();
    }

    public final ProgramFrame getOwnerFrame()
    {
        return getCanvas();
    }

    /**
     * The document view under the names its other callers use: the page area, the holder of the
     * current document, the container of the pages and the place new documents are opened in.
     */
    public final DocumentTab getPanelArea()
    {
        return canvas;
    }

    public final DocumentTab getDocumentHolder()
    {
        return canvas;
    }

    /**
     * The page layout is the selection resizer, which lays the page canvases out.
     */
    public final SelectionResizer getPageLayout()
    {
        return atomPainter;
    }

    /**
     * The actions of the window, reached through its menu bar.
     */
    public final MenuBar getActions()
    {
        return viewerState;
    }

    /**
     * Takes up the menu bar set on the window, and brings the items that depend on the open
     * documents up to date.
     */
    public final void updateMenus()
    {
        if (backgroundPainter != null && backgroundPainter.getJMenuBar() instanceof MenuBar) {
            setViewerState((MenuBar) backgroundPainter.getJMenuBar());
        }
        if (viewerState != null) {
            viewerState.updateWindowItems();
        }
    }

    /** The window's menu bar, whose menus hold the actions the tool bar buttons run. */
    public final MenuBar getToolActions()
    {
        return viewerState;
    }

    /** The pages of the document: the sketch panel, which holds the canvases of the other pages. */
    public final SketchPanel getPageSet()
    {
        return bondPainter;
    }

    /** The first page's canvas, which the text editors are added to when no other page is under the pointer. */
    public final SketchPanel getRootComponent()
    {
        return bondPainter;
    }

    /** The window's actions that work on the selection, which the selection overlay enables and disables. */
    public final SelectionActions getSelectionActions()
    {
        return new SelectionActions(viewerState);
    }

    /** Zooms the view of the current workspace to its selection. */
    public final SelectionZoom getZoomHandler()
    {
        return new SelectionZoom(Workspace.getCurrent());
    }

    /** The page settings of the view: the viewer context sets the page size itself. */
    public final ViewerContext getPageSetup()
    {
        return this;
    }

    /**
     * Sets the page size in points; with resize the page canvases take the new size, with
     * recenter the view centre goes back to the middle of the page.
     */
    public final void setPageSize(int width, int height, boolean resize, boolean recenter)
    {
        DefaultRenderOptions.instance.pageWidth.value = width;
        DefaultRenderOptions.instance.pageHeight.value = height;
        if (bondPainter == null)
            return;
        if (resize)
            bondPainter.updateSize();
        if (recenter)
            bondPainter.resetCenter();
    }

    /** The selection of the workspace this context belongs to, which a drag deactivates. */
    public final SelectionOverlay getSelectionHolder()
    {
        return Workspace.getInstance5().getSelection();
    }

    /** The main window, through which its menu bar (the one getViewerState holds) is reached. */
    public final MainWindow getMainWindow()
    {
        return new MainWindow(viewerState);
    }
}
