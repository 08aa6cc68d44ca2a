/*
 * Holds the contents of one chemistry file while a format reads or writes it. Atoms, bonds,
 * regions, reaction items and export settings sit in parallel lists that subclasses fill in read,
 * and that collect, write and export hand back out. Atoms and bonds go into three list pairs by
 * their concrete type, and state picks which pair is live. sortItems removes duplicate bonds from
 * that pair, numbers the rest and splits the atoms into regions on first demand. Reading goes
 * through read or the static parse and readFile; writing goes through writeFile, which prefers the
 * byte-stream export of an Exporter, and clearAll resets the lists and page, sheet and name
 * between uses.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public abstract class BaseDocument
{
    /**
     * File format this document was created for, fixed at construction.
     */
    protected final FileFormat format;
    protected final ArrayList molecules;
    protected final ArrayList bonds;
    /**
     * Regions of DrawableMolecule type, filled by sortItems or directly by collectItems and
     * export; once non-empty it stops sortItems from rebuilding them.
     */
    protected final ArrayList pages;
    protected final ArrayList reactions;
    protected final ArrayList texts;
    protected final ArrayList arrows;
    /**
     * Regions built by sortItems that are plain Molecules rather than DrawableMolecule or
     * MoleculeRenderable; being non-empty marks that state as already sorted.
     */
    private ArrayList pendingItems;
    protected final ArrayList plusItems;
    protected final ArrayList graphics;
    protected final ArrayList groups;
    protected final ArrayList<AbstractTool> annotations;
    protected final ArrayList cache;
    protected final ExportOptions settings;
    protected final BooleanSetting filesCenterContent;
    protected final BooleanSetting filesAllowPartialChargeInput;
    /**
     * Decides which atom and bond lists are live: a DrawableMolecule selects molecules and bonds,
     * a MoleculeRenderable plusItems and graphics, any other Molecule texts and arrows.
     */
    protected Molecule state;
    protected String name;
    protected DefaultRenderOptions page;
    protected RenderSettings sheet;
    protected boolean modified;

    public BaseDocument(final FileFormat format) {
        this.molecules = new ArrayList();
        this.bonds = new ArrayList();
        this.pages = new ArrayList();
        this.reactions = new ArrayList();
        this.texts = new ArrayList();
        this.arrows = new ArrayList();
        this.pendingItems = new ArrayList();
        this.plusItems = new ArrayList();
        this.graphics = new ArrayList();
        this.groups = new ArrayList();
        this.annotations = new ArrayList();
        this.cache = new ArrayList();
        this.settings = new ExportOptions();
        this.filesCenterContent = Preferences.filesCenterContent;
        this.filesAllowPartialChargeInput = Preferences.filesAllowPartialChargeInput;
        this.state = new DrawableMolecule();
        this.format = format;
    }

    /**
     * Empties every list and nulls page, sheet and name so the object can be reused for another
     * read or export; state, format, modified and the two preference settings are kept.
     */
    protected void clearAll() {
        this.molecules.clear();
        this.bonds.clear();
        this.pages.clear();
        this.reactions.clear();
        this.texts.clear();
        this.arrows.clear();
        this.pendingItems.clear();
        this.plusItems.clear();
        this.graphics.clear();
        this.groups.clear();
        this.annotations.clear();
        this.settings.clear();
        this.page = null;
        this.sheet = null;
        this.cache.clear();
        this.name = null;
    }

    /**
     * Keeps s only when ElementTable.bySymbol knows it as an element symbol; any other string,
     * such as an unknown symbol, falls back to carbon's symbol.
     */
    protected static String checkFormat(final String s) {
        if (ElementTable.bySymbol.containsKey(s)) {
            return s;
        }
        return Element2.CARBON.getSymbol();
    }

    // Splits the loaded items into regions once, on first request
    private void sortItems() {
        // The region list matching state is chosen here; if it already has entries, or the live
        // atom list is empty, nothing is rebuilt, which makes later calls cheap.
        ArrayList regions = this.pages;
        if (this.state instanceof MoleculeRenderable) {
            regions = this.groups;
        } else if (this.state instanceof Molecule && !(this.state instanceof DrawableMolecule)) {
            regions = this.pendingItems;
        }
        if (regions.isEmpty() && !this.getSheetBuffer().isEmpty()) {
            final ArrayList list;
            // Drop bonds that join the same atoms as an earlier bond
            for (int i = (list = this.getSheetItems()).size() - 1; i >= 0; --i) {
                // Walking from the end lets list.remove(i) drop a bond without shifting the ones
                // still to visit; each bond is compared only with earlier ones, so of two bonds
                // over the same atoms the earlier survives and the later is detached from its
                // atoms.
                final Bond bond2 = (Bond)list.get(i);
                boolean duplicate = false;
                int j = i - 1;
                while (j >= 0) {
                    if (bond2.connectsSameAtoms((Bond)list.get(j))) {
                        bond2.removeFromAtoms();
                        list.remove(i);
                        duplicate = true;
                        break;
                    }
                    --j;
                }
                if (!duplicate) {
                    // Only bonds that survive are attached to their atoms.
                    bond2.registerWithAtoms();
                }
            }
            // Layout normalisation happens only for the DrawableMolecule state.
            if (this.state instanceof DrawableMolecule) {
                new StructureSet(this.molecules, this.bonds).getNormalizer().normalize();
            }
            // Indices are assigned after the removals, so they run from 0 to size-1 without gaps;
            // bonds kept from old positions 0, 2 and 3 get 0, 1 and 2.
            for (int k = 0; k < list.size(); ++k) {
                ((Bond)list.get(k)).setIndex(k);
            }
            // RegionBuilder groups the live atom list into regions; each region's bonds are sorted
            // with DrawableIndexComparator and the region is finished before it is filed by its
            // concrete type.
            for (final Molecule region : (ArrayList<Molecule>)new RegionBuilder(this.getSheetBuffer(), true).getRegions()) {
                Collections.sort(region.getBondList(), new DrawableIndexComparator());
                region.finish();
                if (region instanceof DrawableMolecule) {
                    this.pages.add((DrawableMolecule)region);
                }
                else if (region instanceof MoleculeRenderable) {
                    this.groups.add((MoleculeRenderable)region);
                }
                else if (region instanceof Molecule) {
                    this.pendingItems.add(region);
                }
            }
        }
    }

    /**
     * Acts only in DrawableMolecule state. After regions exist, every arrow with reactants and
     * products widens each listed reactant and product to all atoms of its group. It then pairs
     * each reactant-side atom with each product-side atom whose reaction_atom_map value is equal.
     * A reactant and a product atom both mapped "7" yield one AtomMapping numbered 7; a
     * non-numeric map such as "a" still pairs but gets no number.
     */
    protected final void deduceReactions() {
        if (!(this.state instanceof DrawableMolecule)) {
            return;
        }
        this.sortItems();
        // Mappings are gathered here and appended after the loop, because adding to reactions
        // while iterating it would throw ConcurrentModificationException.
        final ArrayList<AtomMapping> values = new ArrayList<AtomMapping>();
        for (final Item item : (ArrayList<Item>)this.reactions) {
            if (item instanceof ReactionArrow && !((ReactionArrow)item).getReactants().isEmpty() && !((ReactionArrow)item).getProducts().isEmpty()) {
                final ReactionArrow arcShape = (ReactionArrow)item;
                final ArrayList<DrawableAtom> reactantAtoms = new ArrayList<DrawableAtom>();
                final ArrayList<DrawableAtom> productAtoms = new ArrayList<DrawableAtom>();
                for (final DrawableAtom reactant : arcShape.getReactants()) {
                    reactantAtoms.addAll(reactant.getGroup().getAtoms());
                }
                for (final DrawableAtom product : arcShape.getProducts()) {
                    productAtoms.addAll(product.getGroup().getAtoms());
                }
                for (final DrawableAtom atom : reactantAtoms) {
                    if (atom.getProperties().containsKey("reaction_atom_map")) {
                        final String s = (String)atom.getProperties().get("reaction_atom_map");
                        // A reactant atom that matches several product atoms yields one mapping
                        // per match.
                        for (final DrawableAtom atom2 : productAtoms) {
                            if (atom2.getProperties().containsKey("reaction_atom_map") && s.equals(atom2.getProperties().get("reaction_atom_map"))) {
                                final AtomMapping orderedItem = new AtomMapping(atom, atom2);
                                final KeyHelper keyHelper = Helpers.keyHelper;
                                final String mapValue = s;
                                if (s.matches("[0-9]+")) {
                                    orderedItem.setNumber(Integer.parseInt(s));
                                }
                                values.add(orderedItem);
                            }
                        }
                    }
                }
            }
        }
        this.reactions.addAll(values);
    }

    public abstract void applyTo(final Workspace p0);

    public final void collect(final ArrayList list, final ArrayList list2) {
        this.collect(list, list2, null, null, null);
    }

    /**
     * Builds the regions first, then appends to, never clears, whichever targets are non-null:
     * atoms, bonds, regions and reaction items. Settings are copied into drawingState; the
     * two-argument form fills only atoms and bonds.
     */
    public final void collect(final ArrayList list, final ArrayList list2, final ArrayList list3, final ArrayList list4, final ExportOptions drawingState) {
        this.sortItems();
        if (list != null) {
            list.addAll(this.molecules);
        }
        if (list2 != null) {
            list2.addAll(this.bonds);
        }
        if (list3 != null) {
            list3.addAll(this.pages);
        }
        if (list4 != null) {
            list4.addAll(this.reactions);
        }
        if (drawingState != null) {
            drawingState.copyFrom(this.settings);
        }
    }

    public final ArrayList getMolecules() {
        return this.molecules;
    }

    public final ArrayList getBonds() {
        return this.bonds;
    }

    /**
     * Calls sortItems so the DrawableMolecule regions exist first; the live list is returned, not
     * a copy.
     */
    public final ArrayList getPages() {
        this.sortItems();
        return this.pages;
    }

    public final ArrayList getTexts() {
        return this.pages;
    }

    public final ArrayList getArrows() {
        return this.reactions;
    }

    public final ArrayList getAnnotations() {
        return this.texts;
    }

    public final ArrayList getGraphics() {
        return this.arrows;
    }

    public final ArrayList getPendingItems() {
        this.sortItems();
        return this.pendingItems;
    }

    public final ArrayList getPlusItems() {
        return this.plusItems;
    }

    public final ArrayList getCache() {
        return this.graphics;
    }

    public final ArrayList getGroups() {
        this.sortItems();
        return this.groups;
    }

    public final ArrayList getSettingsList() {
        return this.annotations;
    }

    public final ExportOptions getSettings() {
        return this.settings;
    }

    /**
     * Subclasses fill the lists from the source; collect, parse and readRecords rely on it having
     * run.
     */
    public abstract void read(final InputSource p0) throws InvalidInputException, IOException, ParseException;

    public abstract void write(final BufferedWriter p0, final String p1, final ArrayList p2, final ArrayList p3, final ExportOptions p4, final DefaultRenderOptions p5) throws InvalidInputException, IOException, ParseException, FormatException;

    /**
     * ExportContextBuilder merges the three lists into fragments and results, which the
     * six-argument write receives.
     */
    public void write(final BufferedWriter bufferedWriter, final String s, final ArrayList list, final ArrayList list2, final ArrayList list3, final ExportOptions drawingState, final DefaultRenderOptions classicDefaults) throws InvalidInputException, IOException, ParseException, FormatException {
        final ExportContextBuilder exportContext;
        (exportContext = new ExportContextBuilder()).collect(list, list2, list3);
        this.write(bufferedWriter, s, exportContext.getFragments(), exportContext.getResults(), drawingState, null);
    }

    public abstract void handleEvent(final AppFrame p0, final FormPanel p1);

    /**
     * Each non-empty fragment from ExportContextBuilder becomes a region in pages, its atoms go to
     * molecules and its visible bonds to bonds. Result items go to reactions, and all lists are
     * appended to, not cleared.
     */
    protected final void collectItems(final ArrayList list, final ArrayList list2) {
        final ExportContextBuilder exportContext;
        (exportContext = new ExportContextBuilder()).collect(list, list2);
        for (final DrawableMolecule fragment : (ArrayList<DrawableMolecule>)exportContext.getFragments()) {
            Molecule current;
            if (!(current = fragment).isEmpty()) {
                // finish runs on unsorted fragments before their atom and bond lists are copied.
                if (!current.isSorted()) {
                    current.finish();
                }
                this.pages.add(current);
                this.molecules.addAll(current.getAtomList());
                // Hidden bonds are removed from the fragment's own bond list, back to front so
                // removals skip no entry; the fragment itself is changed, not only this document.
                for (int i = current.getBondList().size() - 1; i >= 0; --i) {
                    final DrawableBond bond3;
                    if ((bond3 = (DrawableBond)current.getBondList().get(i)).isHidden()) {
                        current.getBondList().remove(i);
                    }
                }
                this.bonds.addAll(current.getBondList());
            }
        }
        for (final Item item : (ArrayList<Item>)exportContext.getResults()) {
            this.reactions.add(item);
        }
    }

    /**
     * The name the format writers load their items by.
     */
    protected final void loadItems(final ArrayList list, final ArrayList list2) {
        this.collectItems(list, list2);
    }

    /**
     * Same as loadItems, under another name.
     */
    protected final void setContent(final ArrayList list, final ArrayList list2) {
        this.collectItems(list, list2);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Creates a document for the format and reads s through readFile; a format whose kind is NONE
     * gives null without reading.
     */
    public static DrawableMolecule parse(final String s, final FileFormat formatType) {
        final BaseDocument chemFormat = formatType.createDocument();
        if (formatType.kind() != FormatKind.NONE) {
            return readFile(s, chemFormat);
        }
        return null;
    }

    /**
     * Reads s, then collects atoms and bonds straight into the lists of a new
     * DrawableMolecule(true), finishing it if unsorted. Any exception while reading or collecting
     * is printed and turned into null, so callers must check for null; try-with-resources closes
     * the source either way.
     */
    private static DrawableMolecule readFile(final String s, final BaseDocument abstractChemFormat) {
        try (final InputSource reader2 = new InputSource(s)) {
            abstractChemFormat.read(reader2);
            final DrawableMolecule molecule2 = new DrawableMolecule(true);
            abstractChemFormat.collect(molecule2.getAtomList(), molecule2.getBondList());
            if (!molecule2.isSorted()) {
                molecule2.finish();
            }
            return molecule2;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the molecule in a one-element list and writes it with no reaction items and default
     * options; an Exporter writes bytes, any other document writes text.
     */
    public static String writeFile(final DrawableMolecule molecule2, final FileFormat formatType) throws IOException, InvalidInputException, ParseException, FormatException {
        final ArrayList<DrawableMolecule> c;
        (c = new ArrayList<DrawableMolecule>(1)).add(molecule2);
        final BaseDocument abstractChemFormat;
        if ((abstractChemFormat = formatType.createDocument()) instanceof Exporter) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try (final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream)) {
                ((Exporter)abstractChemFormat).export(bufferedOutputStream, "", c, NullLists.nullListD, new ExportOptions());
            }
            // The bytes are read only after the try block has closed, and so flushed, the buffered
            // stream; they are decoded with the platform default charset.
            return new String(byteArrayOutputStream.toByteArray());
        }
        final StringWriter stringWriter = new StringWriter();
        try (final BufferedWriter bufferedWriter = new BufferedWriter(stringWriter)) {
            abstractChemFormat.write(bufferedWriter, "", c, NullLists.nullListD, new ExportOptions(), null);
        }
        // The writer is closed, and so flushed, before the buffer is read.
        return stringWriter.toString();
    }

    public final boolean isModified() {
        return this.modified;
    }

    public final void setModified(final boolean modified) {
        this.modified = modified;
    }

    /**
     * Routes a bond to the list for its concrete type, most specific first: DrawableBond to bonds,
     * BondRenderable to graphics, any other Bond to arrows; null matches no branch and is ignored.
     */
    public final void addBond(final Bond bond2) {
        if (bond2 instanceof DrawableBond) {
            this.bonds.add((DrawableBond)bond2);
        }
        else if (bond2 instanceof BondRenderable) {
            this.graphics.add((BondRenderable)bond2);
        }
        else if (bond2 instanceof Bond) {
            this.arrows.add(bond2);
        }
    }

    /**
     * Routes by type as addBond does: DrawableAtom to molecules, AtomNode to plusItems, BasicAtom
     * to texts; null is ignored.
     */
    public final void addAtom(final Atom atom) {
        if (atom instanceof DrawableAtom) {
            this.molecules.add((DrawableAtom)atom);
        }
        else if (atom instanceof AtomNode) {
            this.plusItems.add((AtomNode)atom);
        }
        else if (atom instanceof BasicAtom) {
            this.texts.add((BasicAtom)atom);
        }
    }

    /**
     * Bond list for the current state, paired with the atom list from getSheetBuffer; since state
     * is a Molecule, null comes back only when state is null.
     */
    public final ArrayList getSheetItems() {
        if (this.state instanceof DrawableMolecule) {
            return this.bonds;
        }
        if (this.state instanceof MoleculeRenderable) {
            return this.graphics;
        }
        if (this.state instanceof Molecule) {
            return this.arrows;
        }
        return null;
    }

    public final ArrayList<Atom> getSheetBuffer() {
        if (this.state instanceof DrawableMolecule) {
            return this.molecules;
        }
        if (this.state instanceof MoleculeRenderable) {
            return this.plusItems;
        }
        if (this.state instanceof Molecule) {
            return this.texts;
        }
        return null;
    }

    public final Molecule getState() {
        return this.state;
    }

    public final void setState(final Molecule state) {
        this.state = state;
    }

    // Rescales the atoms when the average bond length is far from the default one
    protected static void normalizeBondLengths(final Workspace document2) {
        // Rescaling and layout run only when getItems is empty and bonds exist; otherwise the
        // method goes straight to alignment.
        if (document2.getDocument().getItems().isEmpty() && !document2.getDocument().getBonds().isEmpty()) {
            float total = 0.0f;
            final Iterator<? extends Bond> iterator = document2.getDocument().getBonds().iterator();
            while (iterator.hasNext()) {
                total += iterator.next().getLength3D();
            }
            // A zero total, meaning every bond has zero length, skips scaling and layout and so
            // avoids dividing by zero.
            if (total != 0.0f) {
                final float average;
                // Scales when the average is more than 1.5 times the preferred bondsLength or
                // below a 1.5th of it. With a preferred 20 and an average of 40 the scale is 0.5;
                // an average of 25 lies inside 13.3 to 30 and is left alone.
                if ((average = total / document2.getDocument().getBonds().size()) > DefaultRenderOptions.instance.bondsLength.value * 1.5 || average < DefaultRenderOptions.instance.bondsLength.value / 1.5) {
                    final float scale = DefaultRenderOptions.instance.bondsLength.value / average;
                    final Iterator<? extends Atom> iterator2 = document2.getDocument().getAtoms().iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().getPosition().scale(scale);
                    }
                }
                // Layout runs whenever the total is non-zero, whether or not the atoms were
                // scaled.
                final StructureSet layoutSolver;
                (layoutSolver = new StructureSet(document2.getDocument().getAtoms(), document2.getDocument().getBonds())).getNormalizer().layoutDiagram();
                layoutSolver.getNormalizer().updateAtomPositions();
            }
        }
        // A single molecule is aligned on the page; otherwise all molecules are updated together.
        if (document2.getDocument().getMolecules().size() == 1) {
            document2.getControls().alignOnPage(false, null, null, Orientation.BOTH);
        }
        else {
            document2.getControls().update(false, document2.getDocument().getMolecules(), NullLists.nullListD);
        }
    }

    /**
     * Offers bond deduction only when the live bond list is empty, and a non-null s replaces the
     * default question. On yes, a Workspace deduces through its undo stack manager and refreshes
     * the undo menu item. An AppContext deduces through its scene mode and refreshes its view.
     */
    protected final void showDeduceDialog(final AppFrame application, final String s) {
        final boolean verbose = AppFrame.verbose;
        if (this.getSheetItems().isEmpty()) {
            final MessageDialog messageDialog = new MessageDialog(MessageType.QUESTION_YES_NO, new DialogMessage("Deduce Covalent Bonds", (s == null) ? "Would you like to have covalent bonds deduced for this file? This filetype does not contain bond connectivity information." : s), application.getWindow().getFrame(), null);
            messageDialog.configure();
            if (messageDialog.getResultCode() == DialogOption.YES) {
                if (application instanceof Workspace) {
                    final Workspace document2;
                    (document2 = (Workspace)application).getUndoStackManager().deduceBonds(document2.getDocument().getAtoms(), NullLists.nullListD);
                    document2.getWindow().getStatusBar().getEditMenu().getUndoItem().refresh();
                    document2.getUndoStackManager().markPending(true);
                }
                else if (application instanceof AppContext) {
                    final AppContext chemScene;
                    (chemScene = (AppContext)application).getNewSceneMode().deduceBonds(chemScene.getModel().getAtoms(), null, chemScene.getModel().getBonds(), null);
                    chemScene.getViewManager().refresh();
                }
            }
        }
    }

    public final ArrayList getPendingItemsList() {
        return this.cache;
    }

    public final DefaultRenderOptions getPage() {
        return this.page;
    }

    public final void setPage(final DefaultRenderOptions page) {
        this.page = page;
    }

    public final RenderSettings getSheet() {
        return this.sheet;
    }

    public final boolean isReadOnly() {
        return this.filesAllowPartialChargeInput.value;
    }

    public final FileFormat getFormat() {
        return this.format;
    }

    /** The atoms read, under the name the template code asks for them by. */
    public ArrayList getAtoms() {
        return this.molecules;
    }

    /** Reads a document, as read does (the SD file search sources read their records so). */
    public final void readRecords(final InputSource source) throws InvalidInputException, IOException, ParseException {
        this.read(source);
    }

    /** The atoms and bonds read, in one list. */
    public final ArrayList getObjects() {
        // Returns a new list, atoms first and then bonds; adding to it or removing from it leaves
        // the document's lists alone, though the elements are shared.
        final ArrayList objects = new ArrayList(this.molecules);
        objects.addAll(this.bonds);
        return objects;
    }
}
