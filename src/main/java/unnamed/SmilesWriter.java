package unnamed;

import gui.twod.OleDocument;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import lombok.SneakyThrows;

/**
 * Abstract line-based SMILES-style reader and writer; subclasses supply parsing and the atom,
 * bond, ring-label and terminator text.
 */
public abstract class SmilesWriter extends BaseDocument {

    //<editor-fold defaultstate="collapsed" desc="Members">
    protected static final SmilesParser converter = new SmilesParser();
    /**
     * Problems found while reading; addProblem merges entries with equal messages, so each message
     * appears once.
     */
    protected final ArrayList problems = new ArrayList();

    /**
     * Bonds that close rings.
     */
    protected final ArrayList ringBonds = new ArrayList();
    /**
     * Its value switches off hydrogen handling in writeStructure; it starts false and only
     * disableHydrogenHandling sets it true.
     */
    protected final BooleanSetting options = new BooleanSetting(false, "", "");

    /**
     * Contains atoms in which rings have been opened, waiting to be closed.
     */
    protected HashMap ringOpenings = new HashMap();

    /**
     * Ring numbers of the ring bonds that are open while writing.
     */
    private HashMap ringBondNumbers = new HashMap();
    /**
     * Counts ring bonds opened during writing; reset by clearAll and after the atom-map visit.
     */
    private Integer nextRingNumber = 0;
    /**
     * Last index handed to an SLN atom; pre-incremented, so the first numbered atom gets 1.
     */
    private Integer slnCounter = 0;
    protected boolean writeAtomIndices;
    private boolean preferLowDegreeRoot = true;
    protected boolean writeAtomMap;
    private boolean checkStereo = true,
            drawLayout = true;
    protected boolean reactionMode;
    protected char singleBondChar = '-',
            aromaticBondChar = ':',
            doubleBondChar = '=',
            tripleBondChar = '#',
            dotChar = '.';
    private char unknownChar = '?',
            arrowChar = '>';
    protected String branchOpen = "(", branchClose = ")";
    /**
     * When true, a new ring takes the lowest number not held by an open ring; when false, numbers
     * keep increasing.
     */
    private boolean reuseRingNumbers = true;
    /**
     * The stereo elements read, which validateStereo checks: the document's stereo list under the
     * names the readers use.
     */
    protected final ArrayList stereoProjections = cache, stereoElements = cache;
    /**
     * The drawn atoms read or collected, under the name the readers use.
     */
    protected final ArrayList atoms = molecules;
    //</editor-fold>

    public SmilesWriter(FileFormat format) {
        super(format);
    }

    //<editor-fold defaultstate="collapsed" desc="Methods">
    protected static String readDigits(String line, int pos) {
        StringBuilder number = new StringBuilder();
        while (true) {
            number.append(line.charAt(pos));
            pos++;
            if (pos >= line.length() || !Character.isDigit(line.charAt(pos))) {
                break;
            }
        }
        return number.toString();
    }

    /**
     * Adds the problem, or, if one with the same message exists, appends the new indices to every
     * matching entry instead.
     */
    protected final void addProblem(Problem problem) {
        // Try to find another problem with the same description
        boolean found = false;
        for (Problem p : (ArrayList<Problem>) problems) {
            if (problem.message.equals(p.message)) {
                p.getIndices().addAll(problem.getIndices());
                found = true;
            }
        }
        if (!found) {
            problems.add(problem);
        }
    }

    /**
     * Sorts in place by severity, lowest first, so errors (0) come before warnings (1), and
     * returns the live list rather than a copy.
     */
    public final ArrayList sortItems() {
        Collections.sort(problems);
        return problems;
    }

    @Override
    public final void applyTo(Workspace workspace) {
        if (drawLayout) {
            StructureSet x = new StructureSet(molecules, bonds);
            x.getNormalizer().normalize();

            if (reactions.isEmpty() || !(reactions.get(0) instanceof ReactionArrow)) {
                // Multiple disconnected SMILES are laid out in a row if not reactions
                if (pages.size() > 1) {
                    // Several disconnected structures are centred on a common line and then spaced
                    // 15 units apart horizontally.
                    AlignLayout align = new AlignLayout(pages, NullLists.nullListD);
                    align.setAlignment(AlignType.CENTER);
                    align.setOrientation(Orientation.HORIZONTAL);
                    align.apply();

                    DistributeLayout dis = new DistributeLayout(pages, NullLists.nullListD);
                    dis.setOrientation(Orientation.HORIZONTAL);
                    dis.setSpacing(15d);
                    dis.apply();
                    if (workspace != null) {
                        workspace.getControls().center(false, null, null, Orientation.BOTH);
                    }
                } else if (workspace != null) {
                    normalizeBondLengths(workspace);
                }
            } else {
                // Lay out reactions as a group
                ReactionArrow ra = (ReactionArrow)reactions.get(0);
                ReactionLayout rl = new ReactionLayout(ra);
                if (workspace != null) {
                    rl.setViewport(((OleDocument) workspace.getViewerContext().getDocument().getDocument()));
                }
                rl.cleanReactions();

                if (workspace != null) {
                    // Normalizes again after the reaction layout has moved items, before the view
                    // is centred on them.
                    x.getNormalizer().normalize();
                    workspace.getControls().center(false, null, null, Orientation.BOTH);
                }
            }
            x.getNormalizer().normalize();
            // The labels follow the atoms only after this update; the final normalize covers every branch above.
            x.getNormalizer().updateAtomPositions();
        }
    }

    @Override
    public final void clearAll() {
        // Ring state and counters must be reset as well, otherwise ring numbers from an earlier
        // run would close or offset rings in the next one.
        super.clearAll();
        problems.clear();
        ringOpenings.clear();
        ringBondNumbers.clear();
        nextRingNumber = 0;
        slnCounter = 0;
        ringBonds.clear();
    }

    /**
     * The name the line-notation callers read a source by.
     */
    public final void readInput(InputSource inputSource) {
        this.read(inputSource);
    }

    @Override
    @SneakyThrows
    public void read(InputSource inputSource) {
        // A null source is rejected before clearAll, so the previous contents stay intact.
        if (inputSource == null) {
            throw new InvalidInputException();
        }

        clearAll();

        int lineLength = -1;
        String line;

        BufferedReader reader = inputSource.getReader();
        while ((line = reader.readLine()) != null) {
            // Only the first line is checked for being empty, and its length is kept as the span
            // reported by later problems.
            if (lineLength == -1 && (lineLength = line.length()) == 0) {
                addProblem(new Problem("This string is empty", 1, 0));
                // Returns without closing inputSource and without post-processing.
                return;
            }

            try (StringReader sr = new StringReader(line)) {
                parseLine(sr);
            }
        }

        // Post processing - errors
        if (molecules.isEmpty()) {
            addProblem(new Problem("There is no data in this string", 0, lineLength));
        }
        // Any ring number that was opened but never matched is still in ringOpenings after every
        // line has been parsed.
        if (!ringOpenings.isEmpty()) {
            addProblem(new Problem("There are unclosed rings", 0, lineLength));
        }

        if (checkStereo) {
            if (drawLayout) {
                // If all atoms are at the origin, lay out the structure
                boolean allOrigin = true;
                // Checks x, y and z; a single atom away from the origin means the input already
                // has coordinates and no layout is generated.
                for (Atom atom : getSheetBuffer()) {
                    if (atom.getLocation().x != 0.0f || atom.getLocation().y != 0.0f || atom.getLocation().z != 0.0f) {
                        allOrigin = false;
                    }
                }

                if (allOrigin) {
                    if (state instanceof DrawableMolecule) {
                        ArrayList groups = getPages();
                        preProcess();

                        TemplateLayout layout = new OptimizedLayout();
                        // Canonical output must keep the atom order, so only other writers may let
                        // the layout reorder atoms.
                        layout.setAllowReorder(!(this instanceof CanonicalSmilesWriter));

                        for (DrawableMolecule group : (ArrayList<DrawableMolecule>) groups) {
                            layout.apply(group, cache);
                        }
                    } else if (state instanceof MoleculeRenderable) {
                        ArrayList groups = getGroups();
                        preProcess();

                        for (MoleculeRenderable group : (ArrayList<MoleculeRenderable>) groups) {
                            // Add implicit Hs at the origin
                            HydrogenAssigner assigner = new HydrogenAssigner(group);
                            assigner.placeHydrogens();
                            for (Atom addedAtom : (ArrayList<Atom>)assigner.getAddedAtoms()) {
                                // Hydrogens added here start at the origin and are placed by the
                                // minimizer below.
                                addedAtom.getLocation().set(0.0f, 0.0f, 0.0f);
                                plusItems.add((AtomNode) addedAtom);
                            }
                            for (Bond addedBond : (ArrayList<Bond>)assigner.getAddedBonds()) {
                                graphics.add((BondRenderable) addedBond);
                            }

                            // Each group is laid out individually
                            PolakRibiereMinimizer minimizer = new PolakRibiereMinimizer(new AngleAccumulator(group));
                            minimizer.minimize();
                        }

                        // Only SUCCESS and UNCHANGED count as a valid stereo result; any other
                        // code is recorded as an error at index 0.
                        int code = new StereoFixer().validateStereo(cache);
                        if (code != StatusCode.SUCCESS && code != StatusCode.UNCHANGED) {
                            addProblem(new Problem("Stereo3DGenFailedException", 0, 0));
                        }
                    }
                }
            } else {
                getPages();
                preProcess();
            }
            postProcess();
        }

        // Reached only when parsing did not return early or throw.
        inputSource.close();
    }

    /**
     * Returns true if the character would be interpreted as a SMILES bond symbol.
     */
    protected final boolean isSymbolChar(char c) {
        return c == singleBondChar || c == doubleBondChar || c == tripleBondChar || c == aromaticBondChar || c == unknownChar;
    }

    /**
     * Closes the ring with the given number, or records it as opened.
     * removeRing tells whether the ring number is forgotten once the ring is closed.
     */
    protected final void addBond(boolean removeRing, int ringId, Atom newAtom, BondOrder bondType, int index) {
        ArrayList data;
        if ((data = (ArrayList)ringOpenings.get(ringId)) != null) {
            Atom openingAtom = (Atom)data.get(0);
            // Opening and closing a ring on the same atom gives a problem and no bond; the opening
            // is kept.
            if (newAtom != openingAtom) {
                boolean realBond = true;

                // Make sure there are not already bonds between these two atoms
                for (Bond bond : (ArrayList<Bond>)getSheetItems()) {
                    if (bond.isConnectedTo(openingAtom) && bond.isConnectedTo(newAtom)) {
                        realBond = false;
                        // A duplicate bond is not created, and the ring opening then stays
                        // recorded.
                        addProblem(new Problem("Multiple bonds are specified between the same atoms, later ones are being ignored.", 1, index));
                    }
                }

                if (realBond) {
                    // If unspecified, assign the previous bond type
                    if (bondType == BondOrder.SINGLE) {
                        bondType = (BondOrder)data.get(1);
                    }

                    Bond bond = state.createBondOfType(newAtom, openingAtom, bondType);
                    ringBonds.add(bond);
                    addBond(bond);

                    // When removeRing is false the opening stays, so the same number can close
                    // further rings to the same atom.
                    if (removeRing) {
                        ringOpenings.remove(ringId);
                    }
                }
            } else {
                addProblem(new Problem("Atom is connected to itself.", 0, index));
            }

            // If the ring has not been opened yet, record the opening
        } else {
            data = new ArrayList(2);
            data.add(newAtom);
            data.add(bondType);
            ringOpenings.put(ringId, data);
        }
    }

    protected abstract void preProcess();

    protected abstract void postProcess();

    @Override
    public void write(BufferedWriter writer, String title, ArrayList molecules, ArrayList others, ExportOptions options, DefaultRenderOptions defaultOptions) {
        writeStructure(writer, title, molecules, others, options);
    }

    @SneakyThrows
    private void writeStructure(BufferedWriter writer, String title, ArrayList molecules, ArrayList others, ExportOptions options) {
        // All five arguments are required; any null is rejected before clearAll.
        if (writer == null || title == null || molecules == null || others == null || options == null) {
            throw new InvalidInputException(writer, title, molecules, others, options);
        }

        clearAll();
        int atomIndex = 0;

        ArrayList group = new ArrayList(molecules);
        Molecule reactants = null, products = null;
        if (reactionMode) {
            for (OtherItem item : (ArrayList<OtherItem>)others) {
                ReactionArrow arrow;
                // Only the first arrow that has both reactants and products is used; its groups
                // replace the plain molecule list.
                if ((item instanceof ReactionArrow) && !(arrow = (ReactionArrow)item).getReactants().isEmpty() && !arrow.getProducts().isEmpty()) {
                    group.clear();
                    for (DrawableAtom atom : arrow.getReactants()) {
                        group.add(atom.getGroup());
                    }
                    // The last reactant group is remembered so that '>' instead of '.' is written
                    // after it.
                    reactants = (Molecule)group.get(group.size() - 1);

                    for (DrawableAtom atom : arrow.getProducts()) {
                        group.add(atom.getGroup());
                    }
                    // The first product group is where the arrow is written before the molecule.
                    products = arrow.getProducts().get(0).getGroup();
                    break;
                }
            }

            // Scan for atom maps
            if (reactants != null && products != null) {
                boolean atomMap = false;
                for (OtherItem item : (ArrayList<OtherItem>)others) {
                    if (item instanceof AtomMapping) {
                        atomMap = true;
                        break;
                    }
                }

                if (atomMap) {
                    // Clear old atom map values
                    for (Molecule molecule : (ArrayList<Molecule>)group) {
                        for (Atom atom : (ArrayList<Atom>)molecule.getAtoms()) {
                            atom.getProperties().remove("reaction_atom_map");
                        }
                    }

                    // Add values
                    for (OtherItem item : (ArrayList<OtherItem>)others) {
                        if (item instanceof AtomMapping) {
                            AtomMapping map = (AtomMapping)item;
                            String value = Integer.toString(map.getNumber());
                            // Both mapped atoms get the same number as text.
                            map.getFirstAtom().getProperties().put("reaction_atom_map", value);
                            map.getSecondAtom().getProperties().put("reaction_atom_map", value);
                        }
                    }
                }
            }
        }

        // A molecule in parts (joined by Content > Join) is written part by part, as the exporter
        // splits one (FragmentCopier.collect): one tree each, '.' between them.
        ArrayList parts = new ArrayList();
        for (Molecule molecule : (ArrayList<Molecule>)group) {
            ArrayList components = molecule.isDisconnected() ? molecule.getComponents() : new ArrayList(Collections.singleton(molecule));
            reactants = molecule == reactants ? (Molecule) components.get(components.size() - 1) : reactants;
            products = molecule == products ? (Molecule) components.get(0) : products;
            parts.addAll(components);
        }
        group = parts;

        for (Molecule molecule : (ArrayList<Molecule>)group) {
            if (!(molecule.isEmpty())) {
                // Write the arrow symbol
                if (molecule == products) {
                    writer.append(arrowChar);
                }

                // Generate a simple molecule if it is a DrawableMolecule, this reduces it to Molecule
                Molecule simpleMol = molecule instanceof DrawableMolecule ? converter.simplify((DrawableMolecule)molecule.copy(), false) : molecule.copy();
                if (!(simpleMol.isEmpty())) {
                    simpleMol.prepare();

                    if (!(this.options.value)) {
                        // Record the hydrogen counts and positions before the hydrogens are removed
                        for (Atom atom : (ArrayList<Atom>)simpleMol.getAtoms()) {
                            // Hydrogen counts are saved as text properties because removing
                            // explicit hydrogens would otherwise change the counts.
                            atom.getProperties().put("smiles_totalH", Integer.toString(atom.getHydrogenCount()));
                            for (Bond bond : atom.getBonds()) {
                                Atom other = bond.getOtherAtom(atom);
                                if (other.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                                    atom.getProperties().put("implicit_hydrogen_coordinates", other.getLocation().x + "," + other.getLocation().y + "," + other.getLocation().z);
                                }
                            }
                        }
                        HydrogenAssigner rem = new HydrogenAssigner(simpleMol);
                        rem.setImplicit(true);
                        rem.normalizeHydrogens();

                        for (Atom atom : (ArrayList<Atom>)simpleMol.getAtoms()) {
                            // Keep the same number of H as before the removal
                            if (atom.getProperties().containsKey("smiles_totalH")) {
                                int hydrogenCount = Integer.parseInt((String) atom.getProperties().get("smiles_totalH"));
                                if (atom.getHydrogenCount() != hydrogenCount) {
                                    // Only the implicit part is set, so the explicit and implicit
                                    // counts together equal the saved total.
                                    atom.setFixedHydrogenCount(hydrogenCount - atom.getExplicitHydrogens());
                                }
                            }
                        }
                    }

                    // Write the index if atoms are being numbered
                    for (Atom atom : (ArrayList<Atom>)simpleMol.getAtoms()) {
                        // With indices off every atom gets -1.
                        atom.setIndex(writeAtomIndices ? atomIndex++ : -1);
                    }

                    // Get the atom that should be the root
                    Atom rootAtom = (Atom) simpleMol.getAtoms().get(0);
                    boolean allowReroot = false;
                    if (preferLowDegreeRoot) {
                        /*
                        Preferred order is as follows:
                        - No hydrogens
                        - Lowest number of bonds
                        - On equal bonds, any other element before carbon
                         */
                        for (int i = 1; i < simpleMol.getAtoms().size(); i++) {
                            Atom potentialRoot = (Atom) simpleMol.getAtoms().get(i);
                            if (!potentialRoot.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                                if (rootAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
                                    rootAtom = potentialRoot;
                                }// If the potential atom has less bonds
                                else if (potentialRoot.getBonds().size() < rootAtom.getBonds().size()) {
                                    rootAtom = potentialRoot;
                                }// If it has the same number of bonds and is not carbon while the root is
                                else if (potentialRoot.getBonds().size() == rootAtom.getBonds().size() && !potentialRoot.getSymbol().equals(Element2.CARBON.getSymbol()) && rootAtom.getSymbol().equals(Element2.CARBON.getSymbol())) {
                                    rootAtom = potentialRoot;
                                }
                            }
                        }

                        // Rerooting is skipped only when a low-degree root was chosen and lies in
                        // no ring.
                        allowReroot = rootAtom.getRings().isEmpty();
                    }

                    // Build up the tree and write it out
                    ResolverTree resolver = new ResolverTree(simpleMol, rootAtom, true);
                    resolver.resolve();

                    if (!allowReroot && !resolver.getActiveBonds().isEmpty()) {
                        // Move root atom along broken bond
                        Atom newRoot = null;
                        // The new root is the first atom of the first broken ring bond.
                        resolver.rerootAt(((Bond) resolver.getActiveBonds().get(0)).getAtom1());
                    }

                    if (writeAtomMap) {
                        // Indices are set in pre-order from 0; the ring state changed by the visit
                        // is reset before the text is built.
                        visitTree(resolver.getRoot(), resolver, new IntSetting(0, null, null));
                        ringBondNumbers.clear();
                        nextRingNumber = 0;
                        slnCounter = 0;

                        assignStereo(simpleMol.getAtoms(), simpleMol.getBonds());
                    }

                    // Write out tree
                    writer.append(buildTreeString(resolver.getRoot(), resolver));

                    // Add '.' or '>' for separation of molecules
                    if (molecule != group.get(group.size() - 1)) {
                        // After the last reactant group '>' is written; between other molecules
                        // '.'; nothing is written after the last one.
                        writer.append(reactants == molecule ? this.arrowChar : this.dotChar);
                    }
                }
            }
        }

        // The writer is closed here, so the caller cannot write to it afterwards.
        writer.append(terminator());
        writer.close();
    }

    protected abstract void assignStereo(ArrayList atoms, ArrayList bonds);

    /**
     * Pre-order visit
     */
    private void visitTree(ResolverNode currentNode, ResolverTree tree, IntSetting number) {
        // The atom takes the counter's current value, which is then advanced; children are visited
        // afterwards, so parents get lower numbers.
        currentNode.getAtom().setIndex(number.value);
        ++number.value;

        // Record the bonds broken by the resolver that touch this atom
        for (int i = 0; i < tree.getActiveBonds().size(); i++) {
            Bond bond = (Bond) tree.getActiveBonds().get(i);
            if (bond.isConnectedTo(currentNode.getAtom())) {
                // A bond seen the first time is opened, the second time it is closed
                if (!ringBondNumbers.containsKey(bond)) {
                    ringBondNumbers.put(bond, 0);
                } else {
                    ringBonds.add(bond);
                    ringBondNumbers.remove(bond);
                }
            }
        }

        for (ResolverNode child : (ArrayList<ResolverNode>)currentNode.getChildren()) {
            child.getBond();
            visitTree(child, tree, number);
        }
    }

    /**
     * Builds text in pre-order: incoming bond, atom, ring labels, then child branches.
     */
    private String buildTreeString(ResolverNode currentNode, ResolverTree tree) {
        // Ignore atoms marked by the hydrogen remover
        if (currentNode.getAtom().getProperties().containsKey("prerun_ignore")) {
            return "";
        }
        boolean canonical = this instanceof CanonicalSmilesWriter,
                sln = this instanceof SlnParser;
        StringBuilder builder = new StringBuilder();

        if (currentNode.getBond() != null) {
            builder.append(bondSymbol(currentNode.getBond()));
        }

        // For SLN, number the atom when a ring bond leads to a neighbour not written yet
        if (sln) {
            for (Bond child : (ArrayList<Bond>)tree.getActiveBonds()) {
                if (child.isConnectedTo(currentNode.getAtom())) {
                    Atom neighbour = child.getOtherAtom(currentNode.getAtom());
                    if (!neighbour.getProperties().containsKey("sln_written")) {
                        // SLN numbers an atom only when one of its ring bonds leads to an atom not
                        // written yet, so the closing end can refer back to that number.
                        currentNode.getAtom().setIndex(++slnCounter);
                        break;
                    }
                }
            }
            currentNode.getAtom().getProperties().put("sln_written", "t");
        }

        // Write atom
        builder.append(atomSymbol(currentNode.getAtom()));

        // Write out ring bond symbols
        boolean firstRingFound = false;
        for (int i = 0; i < tree.getActiveBonds().size(); i++) {
            Bond bond = (Bond) tree.getActiveBonds().get(i);
            if (bond.isConnectedTo(currentNode.getAtom())) {
                boolean writeIndex = false;
                int ringId;

                // A bond already holding a number is being closed here: it is written with its
                // bond symbol and the number is released.
                if (ringBondNumbers.containsKey(bond)) {
                    ringId = (Integer)ringBondNumbers.get(bond);
                    ringBondNumbers.remove(bond);
                } else {
                    ringId = nextRingNumber++;
                    writeIndex = true;

                    // Use lowest available value
                    ringId = 1;
                    while (ringBondNumbers.containsValue(ringId)) {
                        ++ringId;
                    }

                    if (!reuseRingNumbers) {
                        ringId = nextRingNumber;
                    }

                    ringBondNumbers.put(bond, ringId);
                }

                if (!writeIndex) {
                    // Output index
                    if (canonical && i > 0) {
                        builder.append(branchOpen).append(currentNode.getAtom().getIndex() + 1);
                    }

                    // The bond symbol is written where the ring closes
                    firstRingFound = true;
                    builder.append(bondSymbol(bond));
                }

                int ringNumber = ringId;
                if (canonical || sln) {
                    // For canonical and SLN, use the index of the other atom in the bond
                    ringNumber = bond.getOtherAtom(currentNode.getAtom()).getIndex();
                    if (canonical) {
                        ++ringNumber;
                    }
                }
                builder.append(ringNumberLabel(ringNumber, writeIndex));
            }
        }

        for (int index = 0; index < currentNode.getChildren().size(); index++) {
            String childText = buildTreeString((ResolverNode) currentNode.getChildren().get(index), tree);

            if (childText.length() > 0) {
                // Outside canonical mode every child except the last goes in brackets; the last
                // continues the main chain.
                boolean writeBrackets = index < currentNode.getChildren().size() - 1;

                if (canonical) {
                    // Force brackets for all but the first branch
                    writeBrackets = index > 0;

                    // Bracket the first branch too when a ring bond of this atom is not in the open set
                    if (!writeBrackets && firstRingFound) {
                        for (Bond bond : (ArrayList<Bond>)tree.getActiveBonds()) {
                            if (bond.isConnectedTo(currentNode.getAtom()) && !ringBondNumbers.containsKey(bond)) {
                                writeBrackets = true;
                                break;
                            }
                        }
                    }
                }

                if (writeBrackets) {
                    // If this is an isomeric smiles writer, remove the slash here as it gets put between the opening brackets and the atom
                    Character slash = null;
                    // A trailing '/' or '\' is moved inside the bracket so it stays next to the
                    // branch atom.
                    if (this instanceof IsomericSmilesWriter) {
                        char c = builder.charAt(builder.length() - 1);
                        if (c == '\\' || c == '/') {
                            slash = c;
                            builder.deleteCharAt(builder.length() - 1);
                        }
                    }

                    builder.append(branchOpen);

                    // Assign the slash
                    if (slash != null) {
                        builder.append(slash);
                    }

                    // Canonical output numbers the branch with the atom index
                    builder.append(canonical ? (currentNode.getAtom().getIndex() + 1) : "");
                }
                builder.append(childText);
                if (writeBrackets) {
                    builder.append(branchClose);
                }
            }
        }
        return builder.toString();
    }

    protected abstract void parseLine(StringReader reader) throws IOException;

    protected abstract String atomSymbol(Atom currentNode);

    protected abstract String ringNumberLabel(int ringNumber, boolean firstOccurrence);

    protected abstract String bondSymbol(Bond currentBond);

    protected abstract String terminator();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Settings">
    public final void disableLowDegreeRoot(boolean value) {
        // The argument is ignored; every call turns the option off.
        preferLowDegreeRoot = false;
    }

    public final void disableHydrogenHandling(boolean value) {
        options.value = true;
    }

    public final void disableStereoCheck(boolean value) {
        checkStereo = false;
    }

    public final void disableLayout(boolean value) {
        drawLayout = false;
    }
    //</editor-fold>

    /**
     * Closes or opens a ring bond (addBond under the name the readers call it by).
     */
    protected final void addRingBond(boolean removeRing, int ringId, Atom newAtom, BondOrder bondType, int index) {
        addBond(removeRing, ringId, newAtom, bondType, index);
    }
}
