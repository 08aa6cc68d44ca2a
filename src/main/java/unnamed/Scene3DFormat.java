/*
 * Reads and writes IC3 scene documents through the XML base class, and holds scene state (a view
 * state, name, description, attribute and text lists) exposed through accessors. read clears
 * everything, starts a fresh render sheet and parses the input. write clears, switches to the
 * default sheet and builds a SCENE_3D graphic from the given content. The overload that takes
 * pages and groups first gathers them into fragments and results. writeScene clears only the base
 * content, so the scene state survives it. After a read, applyTo scales atom positions by the
 * bond-length scale and aligns them on the page.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import lombok.SneakyThrows;

public final class Scene3DFormat extends XmlDocumentFormat {
    
    /**
     * Null until the first clearAll, which puts a new ViewState here.
     */
    private ViewState scene;
    private String sceneName;
    private String sceneDescription;
    /**
     * These final lists are emptied in place by clearAll, so any list already handed out by a
     * getter stays the same object but loses its entries.
     */
    private final ArrayList sceneAttributes = new ArrayList();
    private final ArrayList sceneTexts = new ArrayList();
    
    public Scene3DFormat() {
        super(FileFormat.IC3);
    }

    /* <------------------------------> */
    /*              CLEAR              */
    /* <------------------------------> */
    
    @Override
    protected void clearAll() {
        super.clearAll();
        
        sceneAttributes.clear();
        sceneTexts.clear();
        
        scene = new ViewState();
        sceneName = null;
        sceneDescription = null;
    }
    
    /* <------------------------------> */
    /*         ARRANGE & SCALE         */
    /* <------------------------------> */
    
    @Override
    public void applyTo(Workspace workspace) {
        // One factor is applied to every position, so shapes keep their proportions while their
        // size changes. A factor of 2 moves an atom at (1, 0, 0) to (2, 0, 0).
        final float scale = ChemUtils.bondLengthScale(false);
        
        // Scale atom positions
        for (Iterator i = molecules.iterator(); i.hasNext();) {
            Atom atom = (Atom) i.next();
            atom.getPosition().scale(scale);
        }
        
        // Alignment runs after scaling, so it places the scaled coordinates.
        workspace.getControls().alignOnPage(false, null, null, Orientation.BOTH);
    }
    
    /* <------------------------------> */
    /*         PARSE &  WRITE          */
    /* <------------------------------> */
    
    @Override
    @SneakyThrows
    public void read(InputSource input) {
        if (input == null) throw (new InvalidInputException());
        clearAll();
        
        // Start from a fresh sheet and no source program before parsing
        this.sheet = new RenderSettings();
        sourceProgram = null;
        
        parseXml(input);
        input.close();
    }
        
    @Override
    @SneakyThrows
    public void write(BufferedWriter writer, String path, ArrayList molecules, ArrayList items, ExportOptions options, DefaultRenderOptions defaults) {
        if (writer == null || path == null || molecules == null || items == null || options == null) throw (new InvalidInputException(writer, path, molecules, items, options));
        
        // Unlike writeScene, this clear also resets the scene name, description, lists and view
        // state.
        clearAll();
        
        // Writes through this path always use the default sheet, whatever was read before.
        this.sheet = RenderSettings.DEFAULT;
        writeWith(GraphicKind.SCENE_3D, writer, molecules, items, options);
    }

    @Override
    public final void write(BufferedWriter writer, String path, ArrayList pages, ArrayList items, ArrayList groups, ExportOptions options, DefaultRenderOptions defaults) {
        // Gathers pages, items and groups into molecule fragments and result items, then writes
        // them through the plain write with no default render options.
        final ExportContextBuilder context = new ExportContextBuilder();
        context.collect(pages, items, groups);
        this.write(writer, path, context.getFragments(), context.getResults(), options, null);        
    }
    
    public void writeScene(BufferedWriter writer, String path, ArrayList pages, ArrayList items, ExportOptions options, RenderSettings sheet) throws IOException, InvalidInputException {
        if (writer == null || path == null || pages == null || items == null || options == null) throw (new InvalidInputException(writer, path, pages, items, options));
        
        // Only the base content is cleared, so the scene name, description, lists, view state and
        // file path carry into the written scene.
        super.clearAll();
        
        // Default sheet when there is no page
        this.sheet = page == null ? RenderSettings.DEFAULT : sheet;
        
        writeWith(GraphicKind.SCENE_3D, writer, pages, items, options);
    }
    
    /* <------------------------------> */
    /*             OPTIONS             */
    /* <------------------------------> */
    
    @Override
    public void handleEvent(AppFrame appFrame, final FormPanel panel) {
    }
    
    /* <------------------------------> */
    /*                GET              */
    /* <------------------------------> */
    
    public ViewState getScene() {
        return scene;
    }
    
    public String getSceneName() {
        return sceneName;
    }
    
    public ArrayList getSceneAttributes() {
        return sceneAttributes;
    }
    
    public ArrayList getSceneTexts() {
        return sceneTexts;
    }
    
    /* <------------------------------> */
    /*                SET              */
    /* <------------------------------> */

    public void setScene(ViewState state) {
        this.scene = state;
    }
    
    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
    
    public void setSceneDescription(String description) {
        this.sceneDescription = description;
    }
    
    public String getSceneDescription() {
        return sceneDescription;
    }

    /**
     * The file the scene belongs to; kept across writes, which clear only the base content.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    private String filePath;
}
