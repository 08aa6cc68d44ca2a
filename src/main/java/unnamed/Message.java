package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;

import org.jdom2.Element;

/**
 * Base class for messages sent between programs.
 */
public abstract class Message {
    
    /** Maps message types to a prototype message that can be used to read content. */
    public static final HashMap<String, Message> registry = new HashMap<>();
    
    /** Registers singleton prototype messages, for when reading new content after deserialization. */
    static {
        // Each type has one shared prototype, and readContent on a received message fills and acts
        // on that instance. The null and empty arguments are used only for these prototypes.
        register(new GetInformationMessage());
        register(new ProductInformation());
        register(new ShutDownMessage());
        register(new ForwardArgumentsMessage(null));
        register(new Insert2dContentMessage(NullLists.defaultObjects, NullLists.nullListD));
        register(new Bind3dSceneMessage(null, false));
    }
    
    /** @param message a message to register as a prototype */
    private static void register(Message message) {
        // A second message with the same name replaces the first.
        registry.put(message.name, message);
    }
    
    /** The type of the message. */
    private final String name;
    
    /**
     * Creates a message with the given type.
     *
     * @param type the type of the message
     */
    public Message(String type) {
        this.name = type;
    }
    
    /**
     * Reads the content of the given XML element to instantiate this protocol message.
     *
     * @param elem the received XML element
     */
    public abstract void readContent(Element elem);
    
    /**
     * @return this message serialized into XML
     */
    public final String toXmlString() {
        // On an error, whatever was written so far is returned, possibly an empty string.
        final StringWriter sw = new StringWriter();
        try (BufferedWriter writer = new BufferedWriter(sw)) {
            // we construct the XML tree with the message as root.
            final XmlWriter xmlOut = new XmlWriter(writer);

            // the root node carries the name identifying this message type.
            final org.w3c.dom.Element root = xmlOut.createRoot("ichemlabs_message");
            // The receiver looks up this type in the registry to choose the prototype.
            root.setAttribute("type", name);

            // write the inner *message* node.
            final org.w3c.dom.Element item = xmlOut.createElement("message");
            // The receiver passes this child element to readContent.
            writeContent(item);
            root.appendChild(item);

            xmlOut.finish();
        } catch(final ClassCastException | IOException e) {
            e.printStackTrace();
        }

        // Read after the try, so closing the BufferedWriter has flushed everything into sw.
        return sw.toString();
    }

    /**
     * Writes the content of the protocol message into a given XML element.
     *
     * @param root the root of an XML tree that must explicitly be written
     */
    protected abstract void writeContent(org.w3c.dom.Element root);

    /**
     * @return the response to this message, or null if there is none
     */
    public abstract ProductInformation createResponse();
    
}
