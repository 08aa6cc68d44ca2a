/*
 * Reads and writes Chemical Markup Language XML documents. read parses the XML and hands each
 * element that has a matching ObjectKind handler to that handler, in breadth-first order.
 * resolveReferences then links unlinked reaction entries and atom mappings to the parsed
 * molecules, and applyTo lays the loaded structures out in a workspace. write loads the given
 * items into the document and serialises them through ObjectKind.CML. Per-instance settings for
 * output dimension, array storage and reaction labelling are exposed through getters, and
 * handleEvent puts the first two on an options form.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.time.Month;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.input.sax.XMLReaders;

import lombok.SneakyThrows;

public class CmlFormat extends BaseDocument {

    /**
     * Reference records for the format's literature, all built once in the static block below.
     */
    public static final Reference citation1;

    public static final Reference citation2;

    public static final Reference citation3;

    public static final Reference citation4;

    public static final Reference citation5;

    public static final Reference citation6;

    public static final Reference citation7;

    public static final Reference citation8;

    /**
     * Website reference whose address is kept in the DOI slot.
     */
    public static final Reference websiteCitation;

    static {
        citation1 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation1.addAuthor(new Author("Peter", "Murray-Rust"));
        citation1.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation1.setTitle("Chemical Markup, XML and the Worldwide Web. 1. Basic Principles");
        citation1.setVenue("J. Chem. Inf. Comput. Sci.");
        citation1.setYear(1999);
        citation1.setVolume(39);
        citation1.setStartPage(928);
        citation1.setEndPage(942);

        citation2 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation2.addAuthor(new Author("Peter", "Murray-Rust"));
        citation2.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation2.setTitle("Chemical Markup, XML and the World-Wide Web. 2. Information Objects and the CMLDOM");
        citation2.setVenue("J. Chem. Inf. Comput. Sci.");
        citation2.setYear(2001);
        citation2.setVolume(41);
        citation2.setStartPage(1113);
        citation2.setEndPage(1123);

        citation3 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation3.addAuthor(new Author("Georgios", "V", "Gkoutos"));
        citation3.addAuthor(new Author("Peter", "Murray-Rust"));
        citation3.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation3.addAuthor(new Author("Michael", "Wright"));
        citation3.setTitle("Chemical Markup, XML and the World-Wide Web. 3. Toward a Signed Semantic Chemical Web of Trust");
        citation3.setVenue("J. Chem. Inf. Comput. Sci.");
        citation3.setYear(2001);
        citation3.setVolume(41);
        citation3.setStartPage(1124);
        citation3.setEndPage(1130);

        citation4 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation4.addAuthor(new Author("Peter", "Murray-Rust"));
        citation4.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation4.setTitle("Chemical Markup, XML and the World Wide Web. 4. CML Schema");
        citation4.setVenue("J. Chem. Inf. Comput. Sci.");
        citation4.setYear(2003);
        citation4.setVolume(43);
        citation4.setStartPage(757);
        citation4.setEndPage(772);

        citation5 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation5.addAuthor(new Author("Peter", "Murray-Rust"));
        citation5.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation5.addAuthor(new Author("Mark", "J", "Williamson"));
        citation5.addAuthor(new Author("Egon", "L", "Willighagen"));
        citation5.setTitle("Chemical Markup, XML and the World Wide Web. 5. Applications of Chemical Metadata in RSS Aggregators");
        citation5.setVenue("J. Chem. Inf. Comput. Sci.");
        citation5.setYear(2004);
        citation5.setVolume(44);
        citation5.setStartPage(462);
        citation5.setEndPage(469);

        citation6 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation6.addAuthor(new Author("Gemma", "L", "Holliday"));
        citation6.addAuthor(new Author("Peter", "Murray-Rust"));
        citation6.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation6.setTitle("Chemical Markup, XML and the World Wide Web. 6. CMLReact, an XML Vocabulary for Chemical Reactions");
        citation6.setVenue("J. Chem. Inf. Model.");
        citation6.setYear(2006);
        citation6.setVolume(46);
        citation6.setStartPage(145);
        citation6.setEndPage(157);

        citation7 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation7.addAuthor(new Author("Stefan", "Kuhn"));
        citation7.addAuthor(new Author("Tobias", "Helmus"));
        citation7.addAuthor(new Author("Robert", "J", "Lancashire"));
        citation7.addAuthor(new Author("Peter", "Murray-Rust"));
        citation7.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation7.addAuthor(new Author("Christoph", "Steinbeck"));
        citation7.addAuthor(new Author("Egon", "L", "Willighagen"));
        citation7.setTitle("Chemical Markup, XML and the World Wide Web. 7. CMLSpect, an XML Vocabulary for Spectral Data");
        citation7.setVenue("J. Chem. Inf. Model.");
        citation7.setYear(2007);
        citation7.setVolume(47);
        citation7.setStartPage(2015);
        citation7.setEndPage(2034);

        citation8 = new Reference(ReferenceType.JOURNAL_ARTICLE);

        citation8.addAuthor(new Author("Nico", "Adams"));
        citation8.addAuthor(new Author("Jerry", "Winter"));
        citation8.addAuthor(new Author("Peter", "Murray-Rust"));
        citation8.addAuthor(new Author("Henry", "S", "Rzepa"));
        citation8.setTitle("Chemical Markup, XML and the World-Wide Web. 8. Polymer Markup Language");
        citation8.setVenue("J. Chem. Inf. Model.");
        citation8.setYear(2008);
        citation8.setVolume(48);
        citation8.setStartPage(2118);
        citation8.setEndPage(2128);

        // The website record has no authors, only a title, an address and access details.
        websiteCitation = new Reference(ReferenceType.WEBSITE);
        websiteCitation.setTitle("OpenSource Site for CML");
        websiteCitation.setDoi("http://cml.sourceforge.net/");
        websiteCitation.setAccessNumber(21);
        websiteCitation.setIdentifier(Month.NOVEMBER);
        websiteCitation.setYear(2009);
    }

    /**
     * Cleared at the start of every read and handed out by getElementMap; nothing in this class
     * adds to it.
     */
    protected final HashMap elementMap = new HashMap();

    /**
     * Holds 2 or 3 from the 2D/3D toggle in handleEvent. getDimension returns it unless the
     * document is modified, and setDimension overwrites it with 2.
     */
    private final IntSetting dimensionOption = Preferences.cmlOutputDimension.copy();

    /**
     * Array-storage flag, offered in both branches of handleEvent and read back through
     * isStoreDataInArrays.
     */
    private final BooleanSetting storeDataOption = Preferences.cmlUseArrays.copy();

    /**
     * Read only through isLabelEnabled, since handleEvent offers no control for it.
     */
    private final BooleanSetting labelOption = Preferences.cmlReactionMoleculesInReaction.copy();

    /**
     * Unlike elementMap, this map is neither final nor cleared by read.
     */
    private HashMap propertyMap = new HashMap();

    public CmlFormat(){
        super(FileFormat.CML);
    }

    /**
     * Lets the same reading and writing run under another FileFormat.
     */
    public CmlFormat(FileFormat formatType){
        super(formatType);
    }

    /**
     * Only the first two atoms of each page are compared. If they sit at the same point, the file
     * is taken to lack coordinates and every page gets a new layout; otherwise only bond lengths
     * are normalised.
     */
    @Override
    public void applyTo(Workspace ws){
        boolean layoutNeeded = false;
        for(DrawableMolecule s : (ArrayList<DrawableMolecule>) this.getPages()){
            if(s.getAtoms().size() > 1){
                // The test needs exact equality, so atoms that are only close together do not
                // trigger a new layout.
                if(s.getAtoms().get(0).getLocation().distance(s.getAtoms().get(1).getLocation()) == 0) {
                    layoutNeeded = true;
                    break;
                }
            }
        }
        if(layoutNeeded){
            // coordinates overlap, so generate a fresh layout for every page
            for(DrawableMolecule s : (ArrayList<DrawableMolecule>) this.pages)
                new OptimizedLayout().layout(s);
            // One StructureSet over all loaded atoms and bonds, whose layout is refreshed after
            // each arranging step below.
            StructureSet group = new StructureSet(this.molecules, this.bonds);
            group.getLayout().refresh();
            // Only the first reaction entry is checked. When it is an arrow, the reactions are
            // cleaned up around it, and the view is centred if a workspace is given.
            if(!this.reactions.isEmpty() && this.reactions.get(0) instanceof ReactionArrow){
                ReactionArrow arrow = (ReactionArrow) this.reactions.get(0);
                ReactionLayout reactionLayout = new ReactionLayout(arrow);
                if(ws != null)
                    reactionLayout.setViewport((gui.twod.OleDocument) ws.getViewerContext().getTabbedPanel().getCurrentTab());
                reactionLayout.cleanReactions();
                group.getLayout().refresh();
                if(ws != null)
                    ws.getControls().center(false, null, null, Orientation.BOTH);
            }else if(this.pages.size() > 1){
                // With no arrow, several pages are centred on one horizontal line and then
                // distributed left to right with a spacing of 15.
                AlignLayout align = new AlignLayout(this.pages, NullLists.nullListD);
                align.setAlignment(AlignType.CENTER);
                align.setOrientation(Orientation.HORIZONTAL);
                align.apply();
                DistributeLayout distribute = new DistributeLayout(this.pages, NullLists.nullListD);
                distribute.setOrientation(Orientation.HORIZONTAL);
                distribute.setSpacing(Double.valueOf(15.0));
                distribute.apply();
            }else if(ws != null){
                // A single page with no arrow only has its bond lengths normalised, and only when
                // a workspace is given.
                this.normalizeBondLengths(ws);
            }
            group.getLayout().refresh();
            // Atom positions are updated last, so they reflect the final layout. The return skips
            // the normalisation used for files that have coordinates.
            group.getLayout().updateAtomPositions();
            return;
        }
        this.normalizeBondLengths(ws);
    }

    @Override
    @SneakyThrows
    public void read(InputSource input){
        if(input == null)
            throw new InvalidInputException();

        // Earlier content and element mappings are dropped, so each read starts from an empty
        // document.
        clearAll();
        elementMap.clear();

        // Validation, DTD loading and external entities are all switched off, so the parser
        // neither fetches DTDs nor expands external entities.
        SAXBuilder builder = new SAXBuilder(XMLReaders.NONVALIDATING);
        builder.setFeature("http://xml.org/sax/features/validation", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-dtd-grammar", false);
        builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        try{
            Document document = builder.build(input.getReader());
            Element child = document.getRootElement();
            ArrayDeque elementDeque = new ArrayDeque();

            // Breadth-first walk. An element whose name has a handler is passed to it and its
            // children are not queued, so the handler reads its own subtree; any other element
            // only has its children queued. If the root has no handler, each of its children is
            // visited next.
            elementDeque.offer(child);
            while (!elementDeque.isEmpty()) {
                child = (Element) elementDeque.poll();
                if (ObjectKind.handlers.containsKey(child.getName())) {
                    ((ObjectKind) ObjectKind.handlers.get(child.getName())).read(this, child, null);
                } else {
                    for (Element element : child.getChildren())
                        elementDeque.offer(element);

                }
            }
        }catch(UnknownHostException e){
            // An unknown host is only printed; the input is still closed and references are
            // resolved on whatever was parsed.
            e.printStackTrace();
        }
        input.close();
        // Runs only after the whole tree is read, because reaction entries name molecules by id
        // and the linking needs them all present.
        this.resolveReferences();
    }

    @Override
    @SneakyThrows
    public void write(BufferedWriter output, String name, ArrayList items, ArrayList reactions, ExportOptions options, DefaultRenderOptions config){
        if (output == null || name == null || items == null || reactions == null || options == null)
            throw new InvalidInputException(output, name, items, reactions, options);

        // The document is rebuilt from the given items and reactions, and the export options are
        // applied, before serialising.
        clearAll();
        loadItems(items, reactions);
        settings.apply(options);

        try{
            XmlWriter writer = new XmlWriter(output);
            writer.write(ObjectKind.CML.serialize(this, writer, this));
            writer.close();
            output.close();
        }catch(IOException e){
            e.printStackTrace();
            // The error is printed and then rethrown, so callers still see it.
            throw e;
        }
    }

    /**
     * Fills an empty list with needed new atoms or bonds, chosen by c. A list that already has
     * entries, or a c other than DrawableAtom or DrawableBond, is left unchanged. Example: needed
     * 3 with DrawableAtom on an empty list adds three atoms.
     */
    public static void ensureElements(int needed, Object list, Class c){
        if(((ArrayList)list).isEmpty()){
            Object temp;
            for(int i=0; i<needed; i++){
                if(c == DrawableAtom.class) {
                    temp = new DrawableAtom();
                    ((ArrayList)list).add(temp);
                } else if(c == DrawableBond.class) {
                    // Bonds are created with no end atoms.
                    temp = new DrawableBond(null,null);
                    ((ArrayList)list).add(temp);
                }
            }
        }
    }

    @Override
    public final void handleEvent(AppFrame ap, FormPanel options){
        // An AppContext gets only the array option; other frames also get the 2D/3D toggle, which
        // stores 2 or 3 in dimensionOption.
        if(ap instanceof AppContext){
            options.addLabeledRow("Store Data in Arrays", new BooleanOption(this.storeDataOption, ""));
            return;
        }
        options.addLabeledRow("Output Dimension", new ToggleButtonGroup(this.dimensionOption, new int[] {2,3}, new String[] {"2D", "3D"}));
        options.addLabeledRow("Store Data in Arrays", new BooleanOption(this.storeDataOption, ""));
    }

    /**
     * Links what read left unresolved. It recalculates explicit hydrogen counts, swaps unlinked
     * reactants and products for page atoms, and turns AtomMapping entries into reaction_atom_map
     * numbers. It then deduces reactions if any mapping applied and clears pages.
     */
    protected void resolveReferences(){
        Item item;
        ArrayList iodReactants;
        String mapNum;
        boolean remap = false;

        // Nothing is resolved unless the current state is a DrawableMolecule.
        if(!(this.state instanceof DrawableMolecule))
            return;

        // Explicit counts are reduced by the hydrogens drawn as neighbours and cleared when they
        // equal the implicit count. Example: explicit 3 with one hydrogen neighbour gives 2; with
        // implicit 2 the value stays -1, and with implicit 1 it becomes 2.
        for(DrawableAtom g : (ArrayList<DrawableAtom>) this.getMolecules()){
            if(g.getExplicitHydrogens() != -1){
                int hydrogens = g.getExplicitHydrogens() - g.countHydrogenNeighbors();
                g.setExplicitHydrogens(-1);
                if(g.getImplicitHydrogens() != hydrogens)
                    g.setExplicitHydrogens(hydrogens);
            }
        }

        // Walks backwards so that removing entry a never shifts an entry still to be visited.
        for(int a = this.reactions.size()-1; a >= 0; a--){
            item = (Item)reactions.get(a);
            if(item instanceof ReactionArrow){
                ReactionArrow rs = (ReactionArrow)item;
                for(int f = rs.getReactants().size()-1; f >= 0; f--){
                    DrawableAtom g;
                    // A reactant with no group is unlinked, and its symbol holds a meta_cml_id. It
                    // is removed and the first atom of each page with that id is inserted at the
                    // same index, so no match drops it and several matches insert all of them.
                    if((g = rs.getReactants().get(f)).getGroup() == null){
                        rs.getReactants().remove(f);
                        for(DrawableMolecule p : (ArrayList<DrawableMolecule>) pages){
                            if(g.getSymbol().equals(p.getProperties().get("meta_cml_id")))
                                rs.getReactants().add(f, p.getAtoms().get(0));
                        }
                    }
                }
                // Products are linked the same way; walking backwards keeps lower indices valid
                // while atoms are inserted at f.
                for(int f = rs.getProducts().size()-1; f >= 0; f--){
                    DrawableAtom g;
                    if((g = rs.getProducts().get(f)).getGroup() == null){
                        rs.getProducts().remove(f);
                        for(DrawableMolecule p : (ArrayList<DrawableMolecule>) pages){
                            if(g.getSymbol().equals(p.getProperties().get("meta_cml_id")))
                                rs.getProducts().add(f, p.getAtoms().get(0));
                        }
                    }
                }
            }else if(item instanceof AtomMapping){
                AtomMapping mapping = (AtomMapping)item;
                Atom reactant = mapping.getFirstAtom();
                Atom product = mapping.getSecondAtom();
                // Both mapped symbols are matched against each atom's meta_cml_id. Only when
                // exactly two atoms match are both tagged with the mapping's list index as text;
                // for example, index 4 gives "4".
                if(reactant != null && product != null){
                    iodReactants = new ArrayList(2);
                    DrawableAtom p;
                    for(DrawableAtom g : (ArrayList<DrawableAtom>) molecules){
                        p = g;
                        String id = (String)p.getProperties().get("meta_cml_id");
                        if(reactant.getSymbol().equals(id) || product.getSymbol().equals(id))
                            iodReactants.add(p);
                    }
                    if(iodReactants.size() == 2){
                        remap = true;
                        mapNum = Integer.toString(a);
                        for(DrawableAtom g : (ArrayList<DrawableAtom>) iodReactants){
                            p = g;
                            p.getProperties().put("reaction_atom_map", mapNum);
                        }
                    }
                }
                // The AtomMapping entry is removed whether or not it matched.
                reactions.remove(a);
            }
        }
        // deduceReactions runs once, after all mappings have been tagged.
        if(remap)
            deduceReactions();
        // Pages are cleared once the id lookups above are done.
        pages.clear();
    }

    public final HashMap getElementMap(){
        return this.elementMap;
    }

    /**
     * Identity conversion: the value comes back unchanged and referenceVector is ignored, as in
     * toDisplayY.
     */
    public float toDisplayX(float inkscapeValue, boolean referenceVector){
        return inkscapeValue;
    }

    public float toDisplayY(float inkscapeValue, boolean referenceVector){
        return inkscapeValue;
    }

    /**
     * A modified document is always reported as 3D, whatever the toggle holds.
     */
    public final int getDimension(){
        if(this.isModified())
            return 3;
        return this.dimensionOption.value;
    }

    public final void setDimension(final int dimension){
        // the requested dimension is ignored; the value is always set to 2
        this.dimensionOption.value = 2;
    }

    public final boolean isStoreDataInArrays(){
        return this.storeDataOption.value;
    }

    public final boolean isLabelEnabled(){
        return this.labelOption.value;
    }

    public final HashMap getPropertyMap(){
        return this.propertyMap;
    }

}
