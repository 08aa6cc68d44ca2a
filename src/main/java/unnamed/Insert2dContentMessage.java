package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * Framework message for inserting 2D content.
 */
public final class Insert2dContentMessage extends Message {

    /** Prototype object used to parse/write data. */
    private static final ImageEmbedOptions xmlDocument = new ImageEmbedOptions();

    /** Scene objects to insert. */
    private final ArrayList<DrawableObject> sceneObjects = new ArrayList<>();
    /** Scene settings to insert. */
    private final ArrayList<DrawableObject> sceneSettings = new ArrayList<>();

    /**
     * The lists are copied, so later changes to the caller's lists do not change the message.
     */
    public Insert2dContentMessage(ArrayList<DrawableObject> sceneObjects, ArrayList<DrawableObject> sceneSettings) {
        super("insert_2d_content");
        this.sceneObjects.addAll(sceneObjects);
        this.sceneSettings.addAll(sceneSettings);
    }

    @Override
    protected final void writeContent(Element root) {
        try (StringWriter strWriter = new StringWriter(); BufferedWriter writer = new BufferedWriter(strWriter)) {
            // On an error the element gets no text content.
            xmlDocument.write(writer, "", sceneObjects, sceneSettings, new ExportOptions(), null);
            root.setTextContent(strWriter.toString());
        } catch(final IOException | InvalidInputException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ProductInformation createResponse() {
        return null;
    }

    @Override
    public final void readContent(org.jdom2.Element elem) {
        // read a scene from the message's content.
        try (InputSource parser = new InputSource(elem.getText())) {
            // parse the content.
            xmlDocument.read(parser);

            // then insert the parsed objects and settings into the workspace.
            final Workspace workspace = Workspace.getInstance5();
            // xmlDocument is static and shared by all instances, so each read replaces what the
            // previous read left there. Only the parsed scene objects and arrows are inserted.
            workspace.getPasteHandler().insert(xmlDocument.getSceneObjects(), xmlDocument.getArrows());
        }catch(final Exception e) {
            e.printStackTrace();
        }
    }
}
