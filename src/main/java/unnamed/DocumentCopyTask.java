/*
 * Editor tab for a scribble drawing that snapshots the drawing's lists, origin, selection and zoom
 * and puts them back on undo. applyEditState fills the snapshot from the context's drawing and
 * tools, onUndo writes it back and refreshes the views, and applyEdit saves the current shapes to
 * the autosave file. copyTab clones the content through a fragment copier into a new tab.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class DocumentCopyTask extends EditorTab {
    private final ProgramImpl context;
    private final Point2f origin = new Point2f();
    /**
     * Lists are swapped wholesale by applyEditState and onUndo; layers holds the drawing's curves,
     * guides its texts, tags its images and annotations its groups.
     */
    private ArrayList shapes = new ArrayList<>();
    /**
     * Copy of the selected items, or null when nothing was selected at the last snapshot.
     */
    private ArrayList selection;
    private ArrayList layers = new ArrayList<>();
    private ArrayList guides = new ArrayList<>();
    private ArrayList annotations = new ArrayList<>();
    private ArrayList tags = new ArrayList<>();
    private double zoom = 1.0;
    /**
     * Position of zoom in ScaleComboBox.SCALE_VALUES, or -1 when the default scale is not one of
     * the steps.
     */
    private int zoomIndex = -1;

    public DocumentCopyTask(final ProgramImpl context, final String title) {
        super(context, title, "scrb");
        this.context = context;

        this.document = DefaultRenderOptions.instance.copy();

        this.zoom = Preferences.scaleDefault.value;

        // Exact double comparison: with steps 0.5, 1.0, 2.0 a default of 1.0 gives index 1, while
        // 1.5 leaves -1 and onUndo then skips restoring the zoom.
        for (int i = 0; i < ScaleComboBox.SCALE_VALUES.length; i++) {
            final double zoomStep = ScaleComboBox.SCALE_VALUES[i];

            if (zoomStep == this.zoom) {
                this.zoomIndex = i;
                break;
            }
        }
    }

    @Override
    public final void restoreEditor() {
        if (PlatformFlags.isMac && AppInfo.debug) {
        }

        final StringBuilder sb = new StringBuilder();

        this.context.getViews().getFrame().setTitle(sb.toString());

        // On macOS these root pane client properties drive the window's document proxy and
        // modified marker; documentModified is the negation of saved.
        if (PlatformFlags.isMac) {
            this.context.getViews().getFrame().getRootPane().putClientProperty("Window.documentFile", this.filePath == null ? null : new File(this.filePath));
            this.context.getViews().getFrame().getRootPane().putClientProperty("Window.documentModified", this.saved ? Boolean.FALSE : Boolean.TRUE);
        }
    }

    @Override
    protected final void applyEditState(final boolean toEdit) {
        // The drawing's lists are stored as returned, with no copy made here, while the selection
        // below is copied into a new list.
        this.shapes = this.context.getDrawing().getShapes();

        this.layers = this.context.getDrawing().getCurves();
        this.guides = this.context.getDrawing().getTexts();
        this.tags = this.context.getDrawing().getImages();
        this.annotations = this.context.getDrawing().getGroups();

        this.origin.set(this.context.getDrawing().getOrigin());

        if (this.context.getScribbleTool().hasSelection()) {
            this.selection = new ArrayList<>(this.context.getScribbleTool().getSelected());
        } else {
            this.selection = null;
        }

        this.context.getPointerTool().refresh();
    }

    @Override
    public final void applyEdit() {
        if (this.context.getViews().getToolbar().getCurrentTab() == this) {
            this.saveState(true);
        }

        ImageEmbedOptions options = new ImageEmbedOptions();
        BaseDocument export = options;
        options.setFilePath(this.filePath);
        FileUtils.ensureDirectory(AppPaths.autosavesDir);
        try (
                BufferedWriter bw = new BufferedWriter(
                        new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(this.getAutosavePath())), "UTF-8"));
        ) {
            // The shapes go in as a fresh ArrayList, so the writer gets its own list rather than
            // this tab's.
            export.write(bw, "autosave", NullLists.nullListC, new ArrayList(this.shapes), this.changeHistory, null);
        } catch (InvalidInputException | IOException | ParseException | FormatException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected final void onUndo() {
        this.context.getDrawing().setShapes(this.shapes);
        this.context.getDrawing().setCurves(this.layers);
        this.context.getDrawing().setTexts(this.guides);
        this.context.getDrawing().setImages(this.tags);
        this.context.getDrawing().setGroups(this.annotations);
        this.context.getDrawing().getOrigin().set(this.origin);

        // Without this refresh, shapes with no layers and no tags would get no view refresh,
        // because the early return below skips the closing one.
        if (!this.shapes.isEmpty() && this.layers.isEmpty()) {
            this.context.getViews().refresh();
        }

        if (this.zoomIndex != -1) {
            Preferences.scaleRender.value = this.zoom;

            this.context.getPointerTool().refresh();
        }

        if (this.selection != null) {
            this.context.getScribbleTool().setSelection(this.selection);
            this.context.getShapeTool();
            this.context.getShapeTool();
        } else if (this.context.getScribbleTool().hasSelection()) {
            this.context.getScribbleTool().clearSelection(true);
        }

        // The render options captured at construction are written back into the shared instance.
        DefaultRenderOptions.instance.copyFrom(this.document);

        if (this.layers.isEmpty() && this.tags.isEmpty()) {
            this.context.refreshTabs();

            if (this.context.getViews().getSidebar() != null) {
                this.context.getViews().getSidebar();
            }
            return;
        }

        this.context.getViews().refresh();
    }

    public final ArrayList getShapes() {
        return this.shapes;
    }

    @Override
    public final EditorTab copyTab() {
        final DocumentCopyTask task = this;
        // The copy is built through the constructor, so its render options and zoom come from the
        // current defaults rather than this tab; its selection stays null and its origin at zero.
        final DocumentCopyTask copy = new DocumentCopyTask(task.context, task.title);
        final FragmentCopier clip = new PushResolverImpl();

        // Only shapes go through this first pass; each result must be a FreehandPath or the cast
        // below throws ClassCastException.
        clip.collect(NullLists.nullListA, NullLists.nullListB, new ArrayList(task.shapes));

        for (final Item o : (ArrayList<Item>) clip.getResults()) {
            copy.shapes.add((FreehandPath) o);
        }

        // Second pass: atoms feed layers, bonds guides, fragments annotations and results tags.
        clip.collect(task.layers, task.guides, task.tags);

        copy.layers.addAll(clip.getAtoms());
        copy.guides.addAll(clip.getBonds());
        copy.annotations.addAll(clip.getFragments());
        copy.tags.addAll(clip.getResults());

        copy.changeHistory.copyFrom(task.changeHistory);

        // The duplicate's undo stack starts with an edit adding its shapes, described as
        // Duplicated followed by the source title.
        final AddShapesEdit event = new AddShapesEdit(task.context, copy.shapes);
        event.setDescription("Duplicated " + task.title);

        copy.undoStack.push(event);

        return copy;
    }
}
