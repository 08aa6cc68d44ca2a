/*
 * An editor tab that owns one scene: its own ViewState, the lists of scene objects, a title and an
 * author, and a RenderSettings copy held as the tab's document. onUndo pushes the tab's lists into
 * the host's model state. applyEdit serializes the tab to an autosave file through Scene3DFormat.
 * copyTab builds a new tab from SceneCopier output and seeds its undo stack with a paste action.
 * restoreEditor puts the title and canvas size in the window title and, on Mac, sets the document
 * client properties.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public final class SessionDocument extends EditorTab {
    /**
     * Final and owned by this tab. copyTab fills a new tab's instance through copyFrom rather than
     * sharing this one.
     */
    private final ViewState view = new ViewState();
    private final AppContext host;
    private String fileTitle;
    private String fileAuthor;
    /**
     * Raw lists whose roles come from onUndo: chains goes to setAtomList, residues to setBondList,
     * labels to setLabels, markers to setMarkers, atoms to setHighlightList, groups to setGroups
     * and surfaces to setExtraList.
     */
    private ArrayList chains;
    private ArrayList residues;
    private ArrayList labels;
    private ArrayList markers;
    private ArrayList groups;
    private ArrayList atoms;
    private ArrayList surfaces;
    private DefaultSettings sceneHandle;
    private FileFormat document2;
    public SessionDocument(AppContext host, String title) {
        // The tab's file extension comes from the IC3 format descriptor.
        super(host, title, FileFormat.IC3.getDescriptor().getExtension());
        this.chains = new ArrayList();
        this.residues = new ArrayList();
        this.labels = new ArrayList();
        this.markers = new ArrayList();
        this.groups = new ArrayList();
        this.atoms = new ArrayList();
        this.surfaces = new ArrayList();
        this.sceneHandle = null;
        this.host = host;
        // Starts as a copy of the default render settings. applyEdit casts document back to
        // RenderSettings, so it must remain that type.
        this.document = RenderSettings.DEFAULT.copy();
    }

    @Override
    public final void restoreEditor() {
        if (PlatformFlags.isMac) {
            final boolean debugMode = Application.debugMode;
        }
        // Produces a title such as "Scene [800px|600px]" from the tab title and the canvas width
        // and height.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.title);
        sb.append(" [");
        sb.append(this.host.getViewManager().getCanvas().getWidth());
        sb.append("px|");
        sb.append(this.host.getViewManager().getCanvas().getHeight());
        sb.append("px]");
        this.host.getViewManager().getFrame().setTitle(sb.toString());
        if (PlatformFlags.isMac) {
            // Client properties read by the Mac window: the document file is null when the tab has
            // no path, and the modified flag is the inverse of saved.
            this.host.getViewManager().getFrame().getRootPane().putClientProperty("Window.documentFile", (this.filePath == null) ? null : new File(this.filePath));
            this.host.getViewManager().getFrame().getRootPane().putClientProperty("Window.documentModified", this.saved ? Boolean.FALSE : Boolean.TRUE);
        }
    }

    @Override
    protected final void applyEditState(final boolean b) {
        this.host.refresh();
    }

    @Override
    protected final void onUndo() {
        // Both the model state and the scene canvas must exist; otherwise nothing is pushed. The
        // tab's list objects are handed to the setters directly.
        if (this.host.getModelState() != null && this.host.getViewManager().getSceneCanvas() != null) {
            this.host.getModelState().setAtomList(this.chains);
            this.host.getModelState().setBondList(this.residues);
            this.host.getModelState().setLabels(this.labels);
            this.host.getModelState().setMarkers(this.markers);
            this.host.getModelState().setHighlightList(this.atoms);
            this.host.getModelState().setGroups(this.groups);
            this.host.getModelState().setExtraList(this.surfaces);
            this.host.getViewManager().getCanvas();
            final DefaultSettings sceneHandle = this.sceneHandle;
        }
    }

    @Override
    public final void applyEdit() {
        // The in-memory state is saved only when this tab is the toolbar's current tab.
        if (this.host.getViewManager().getToolbar().getCurrentTab() == this) {
            this.saveState(true);
        }
        // loadAll runs before the scene is built and saveAll after the write. saveAll also runs
        // when the write fails, because the catch does not rethrow.
        RenderSettings.DEFAULT.loadAll();
        final Scene3DFormat scene3DFormat = new Scene3DFormat();
        scene3DFormat.setState(new MoleculeRenderable());
        scene3DFormat.setFilePath(this.filePath);
        scene3DFormat.setScene(this.view);
        scene3DFormat.setSceneName(this.fileTitle);
        scene3DFormat.setSceneDescription(this.fileAuthor);
        // Only labels and markers are attached here; groups, atoms and the change history are
        // passed to writeScene below.
        scene3DFormat.getSceneAttributes().addAll(this.labels);
        scene3DFormat.getSceneTexts().addAll(this.markers);
        // The directory must exist before FileOutputStream opens the autosave file.
        FileUtils.ensureDirectory(AppPaths.autosavesDir);
        // The writer chain encodes in UTF-8 and is closed by try-with-resources on both success
        // and failure. Errors are printed, not propagated to the caller.
        try (final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(this.getAutosavePath())), "UTF-8"))) {
            scene3DFormat.writeScene(bufferedWriter, "autosave", this.groups, this.atoms, this.changeHistory, (RenderSettings)this.document);
        }
        catch (InvalidInputException | IOException ex) {
            ex.printStackTrace();
        }
        RenderSettings.DEFAULT.saveAll();
    }

    public final ArrayList getChains() {
        return this.chains;
    }

    public final ArrayList getAtoms() {
        return this.atoms;
    }

    @Override
    public final void setUserObject(final Object document2) {
    	// Anything that is not a FileFormat throws ClassCastException before the field changes. A
    	// null passes the cast and is stored.
    	final FileFormat fileFormat=(FileFormat) document2;
        this.document2 = fileFormat;
    }

    @Override
    public final Object getUserObject() {
        return this.document2;
    }

    @Override
    public final EditorTab copyTab() {
        // The new tab starts with empty lists from its constructor. Only the lists filled below
        // receive content, so labels, markers and surfaces stay empty in the duplicate.
        final SessionDocument sessionDocument = new SessionDocument(this.host, this.title);
        final SceneCopier chainMatcher2 = new SceneCopier();
        // SceneCopier reads chains, residues and atoms; its atoms, bonds, fragments and results
        // then fill the new tab's chains, residues, groups and atoms lists.
        chainMatcher2.collect(this.chains, this.residues, this.atoms);
        sessionDocument.view.copyFrom(this.view);
        sessionDocument.chains.addAll(chainMatcher2.getAtoms());
        sessionDocument.residues.addAll(chainMatcher2.getBonds());
        sessionDocument.groups.addAll(chainMatcher2.getFragments());
        sessionDocument.atoms.addAll(chainMatcher2.getResults());
        sessionDocument.changeHistory.copyFrom(this.changeHistory);
        // sceneHandle, fileTitle and fileAuthor are assigned by reference, so both tabs point to
        // the same objects.
        sessionDocument.sceneHandle = this.sceneHandle;
        sessionDocument.fileTitle = this.fileTitle;
        sessionDocument.fileAuthor = this.fileAuthor;
        // The paste action uses the same fragment and result lists handed to the new tab. It is
        // the new tab's first undo entry, with the description "Duplicated " plus the title.
        final PasteFragmentAction pasteFragmentAction = new PasteFragmentAction(this.host, chainMatcher2.getFragments(), chainMatcher2.getResults());
        pasteFragmentAction.setDescription("Duplicated " + this.title);
        sessionDocument.undoStack.push(pasteFragmentAction);
        return sessionDocument;
    }
}
