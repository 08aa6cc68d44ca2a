/*
 * Shared base for XML document formats. parseXml builds a JDOM tree with external entities and
 * external DTD loading turned off, then walks it level by level. Each element whose name is a
 * known GraphicKind goes to that kind's parser, and the walk descends only into elements that are
 * not matched. writeWith sorts the given molecules and items into the base lists by the class of
 * their first entry, copies the export options into settings and lets the chosen GraphicKind build
 * the XML. Ids, extra objects and graphics, version strings and the source program are held for
 * other code through the accessors. clearAll resets all of it.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

import lombok.SneakyThrows;

public abstract class XmlDocumentFormat extends BaseDocument {
    
    /**
     * Last id handed out by assignId; after clearAll, ids start again at 1.
     */
    private int idCounter = 0;

    /**
     * Nothing in this class adds to it; it is reached through getElementIds and emptied by
     * clearAll.
     */
    private final HashMap elementIds = new HashMap();
    /**
     * Maps each object given to assignId to its Integer id. Keys compare by equals and hashCode,
     * so equal objects share one id.
     */
    private final HashMap idsByObject = new HashMap();
    // The ICL reader drops it (null) when it reads an XML document; a clear makes a new one.
    protected ArrayList extraObjects = new ArrayList();
    private final ArrayList extraGraphics = new ArrayList();

    protected String sourceProgram;
    
    private String requiredProgram;
    protected String minVersion;
    protected XmlContext context;
    /**
     * The required program, minimum version and saved version feed checkVersionCompatibility, and
     * clearAll sets each of them back to null.
     */
    private String savedVersion;
    
    public XmlDocumentFormat(FileFormat type) {
        super(type);
    }
    
    /* <------------------------------> */
    /*          PARSE &  WRITE         */
    /* <------------------------------> */
    
    @SneakyThrows
    protected final void parseXml(InputSource input) {
        // Non-validating, so the document is not checked against any DTD.
        SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
        // No external entities or external DTDs
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Document document = builder.build(input.getReader());
        Element root = document.getRootElement();
        
        // Used as a FIFO queue: offer adds at the tail and poll takes from the head, so the tree
        // is walked level by level.
        ArrayDeque stack = new ArrayDeque();
        stack.offer(root);
        
        while (!stack.isEmpty()) {
            Element element = (Element) stack.poll();
            
            // A matched element is handed whole to its kind, and its children are not queued, so
            // anything nested inside it is left to that kind's parser.
            if (GraphicKind.BY_ELEMENT.containsKey(element.getName())) {
                final GraphicKind type = (GraphicKind) GraphicKind.BY_ELEMENT.get(element.getName());
                type.parse(element, this, (GraphicKind) null);
                continue;
            }
            
            for (Iterator<Element> j = element.getChildren().iterator(); j.hasNext();) {
                Element e = j.next();
                stack.offer(e);
            }
        }
    }
    
    protected final void writeWith(GraphicKind type, BufferedWriter writer, ArrayList molecules, ArrayList items, ExportOptions options) throws IOException {
        // Only the first entry decides the target list: DrawableMolecule lists go to pages,
        // MoleculeRenderable lists go to groups, and anything else is ignored. Every later entry
        // is cast to the class of the first.
        if (!molecules.isEmpty()) {
            if (molecules.get(0) instanceof DrawableMolecule) {
                for (Iterator<Molecule> i = molecules.iterator(); i.hasNext();) {
                    DrawableMolecule mol = (DrawableMolecule) i.next();
                    pages.add(mol);
                }
            } else if (molecules.get(0) instanceof MoleculeRenderable) {
                for (Iterator<Molecule> i = molecules.iterator(); i.hasNext();) {
                    MoleculeRenderable group = (MoleculeRenderable) i.next();
                    groups.add(group);
                }
            }
        }

        // Items follow the same rule: Item lists go to reactions and AbstractTool lists go to
        // annotations.
        if (!items.isEmpty()) {
            if (items.get(0) instanceof Item) {
                for (Iterator<OtherItem> i = items.iterator(); i.hasNext();) {
                    Item item = (Item) i.next();
                    reactions.add(item);
                }
            } else if (items.get(0) instanceof AbstractTool) {
                for (Iterator<OtherItem> i = items.iterator(); i.hasNext();) {
                    AbstractTool annotation = (AbstractTool) i.next();
                    annotations.add(annotation);
                }
            }
        }

        settings.copyFrom(options);
        XmlWriter write = new XmlWriter(writer);
        // The kind builds the XML from this object's lists and settings, and finish runs before
        // the stream is closed.
        write.write(type.build(write, this, this));
        write.finish();
        // Closes the caller's writer.
        writer.close();
    }

    /**
     * The XML formats fail only on missing arguments and on the writer itself.
     */
    @Override
    public abstract void write(BufferedWriter writer, String path, ArrayList molecules, ArrayList items, ExportOptions options, DefaultRenderOptions defaults) throws InvalidInputException, IOException;

    /* <------------------------------> */
    /*              CLEAR              */
    /* <------------------------------> */
    
    @Override
    protected void clearAll() {
        super.clearAll();
        
        // A new list is made rather than calling clear(), because the field may have been set to
        // null.
        extraObjects = new ArrayList();
        extraGraphics.clear();
        context = new XmlContext();
        
        requiredProgram = null;
        minVersion = null;
        savedVersion = null;
        
        // The counter restarts together with the id map, so ids are unique within one document.
        idCounter = 0;
        idsByObject.clear();
        elementIds.clear();
    }
    
    /* <------------------------------> */
    /*           PROCESS STEPS         */
    /* <------------------------------> */
    
    @SneakyThrows
    protected final void checkVersionCompatibility() {
        // The check runs only when the current application is an AppConfig and this format is an
        // ImageEmbedOptions; in every other case it returns at once.
        boolean demo = (AppInfo.current instanceof AppConfig) && (this instanceof ImageEmbedOptions);
        if (!demo) return;
        // A document that names a different required program is not checked.
        if (requiredProgram != null && !requiredProgram.equals(AppInfo.current.getName())) return;
        
        String version = AppInfo.current.getVersion();
        // The major version is the text before the first dot: "7.2" gives 7. A version string with
        // no dot throws StringIndexOutOfBoundsException from substring.
        int current = Integer.parseInt(version.substring(0, version.indexOf('.')));

        if (savedVersion != null) {
            int saved = Integer.parseInt(savedVersion.substring(0, savedVersion.indexOf('.')));
            // A higher saved major throws an upgrade message. So does the same major with a saved
            // string that sorts after the current version in string order: with current "7.2",
            // saved "7.3" throws and "7.1" passes.
            if (saved > current || saved == current && savedVersion.compareTo(AppInfo.current.getVersion()) > 0) throw (new DialogMessage("Version Incompatibility", "This " + AppInfo.current.getName() + " Document cannot be correctly opened with this version of " + AppInfo.current.getName() + ". Please upgrade to a more recent version."));
        }
        
        if (minVersion != null) {
            int min = Integer.parseInt(minVersion.substring(0, minVersion.indexOf('.')));
            // Only majors are compared here: with current "7.2", a minimum of "8.0" throws the
            // warning, while "7.9" does not.
            if (min > current) throw (new DialogMessage("Older Version Compatibility", "This " + AppInfo.current.getName() + " Document was created with a more recent version of " + AppInfo.current.getName() + ". Some objects or properties may be missing."));
        }
    }
    
    /* <------------------------------> */
    /*                GET              */
    /* <------------------------------> */
    
    public final HashMap getElementIds() {
        return elementIds;
    }
    
    public final ArrayList getExtraObjects() {
        return extraObjects;
    }

    public final ArrayList getExtraGraphics() {
        return extraGraphics;
    }

    public final XmlContext getContext() {
        return context;
    }
    
    /** The molecules read from the document (DrawableMolecule), one per page. */
    public final ArrayList getSceneObjects() {
        return pages;
    }

    public final String getSourceProgram() {
        return sourceProgram;
    }
    
    /* <------------------------------> */
    /*                SET              */
    /* <------------------------------> */
    
    public final void setSourceProgram(String program) {
        this.sourceProgram = program;
    }
    
    public final void setRequiredProgram(String requiredProgram) {
        this.requiredProgram = requiredProgram;
    }

    public final void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }
    
    public final void setSavedVersion(String savedVersion) {
        this.savedVersion = savedVersion;
    }
    
    /* <------------------------------> */
    /*             BY OBJECT           */
    /* <------------------------------> */

    public final HashMap getIdsByObject() {
        return idsByObject;
    }

    public final int assignId(Object object) {
        // A null object gets -1 and is not stored. An object seen before keeps its first id, and a
        // new one gets the next counter value, so ids run 1, 2, 3 in first-seen order.
        int id = -1;

        if (object != null) {
            if (idsByObject.containsKey(object)) {
                id = ((Integer) idsByObject.get(object)).intValue();
            } else {
                idsByObject.put(object, ++idCounter);
                id = idCounter;
            }
        }

        return id;
    }

}
