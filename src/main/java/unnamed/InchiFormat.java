/*
 * Reads an InChI string into the drawing's atoms, bonds and stereo records, and writes a drawn
 * molecule back out as InChI through the JnaInchi library. Parsing runs in three steps: parseLine
 * turns the library's atom, bond and stereo lists into atoms and bonds and queues stereo data in
 * pendingStereo. preProcess then turns that queue into stereo projections, and postProcess drops
 * hydrogen counts that match the computed ones. Writing simplifies and kekulizes the molecule,
 * maps each atom to a library atom for bonds and stereo, then writes the InChI with optional
 * AuxInfo and InChIKey lines before closing the writer.
 */
package unnamed;

import java.time.Month;
import io.github.dan2097.jnainchi.InchiAtom;
import io.github.dan2097.jnainchi.InchiBond;
import io.github.dan2097.jnainchi.InchiBondType;
import io.github.dan2097.jnainchi.InchiInput;
import io.github.dan2097.jnainchi.InchiInputFromInchiOutput;
import io.github.dan2097.jnainchi.InchiKeyOutput;
import io.github.dan2097.jnainchi.InchiKeyStatus;
import io.github.dan2097.jnainchi.InchiOutput;
import io.github.dan2097.jnainchi.InchiRadical;
import io.github.dan2097.jnainchi.InchiStatus;
import io.github.dan2097.jnainchi.InchiStereo;
import io.github.dan2097.jnainchi.InchiStereoParity;
import io.github.dan2097.jnainchi.InchiStereoType;
import io.github.dan2097.jnainchi.JnaInchi;

import java.io.BufferedWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;

/**
 * Reuses the SmilesWriter reading and writing framework, but builds all output through JnaInchi
 * rather than through the SMILES token hooks further down.
 */
public final class InchiFormat extends SmilesWriter {
    /**
     * McNaught 2006
     */
    public static final Reference INCHI_ARTICLE;
    /**
     * The IUPAC chemical identifier technical manual
     */
    public static final Reference INCHI_MANUAL;
    /**
     * Unofficial InChI FAQ
     */
    public static final Reference INCHI_FAQ;
    /**
     * Each instance holds the setting object returned by createCopy; handleEvent binds option rows
     * to it and writeInchi reads its value to decide on the AuxInfo line.
     */
    private BooleanSetting includeAuxInfo = Preferences.inchiAuxinfo.createCopy();
    /**
     * Read by writeInchi to decide whether an InChIKey line follows the InChI.
     */
    private BooleanSetting includeInchiKey = Preferences.inchiKey.createCopy();
    /**
     * Quadruple records queued by parseLine and consumed, then cleared, by preProcess, so stereo
     * from one parse is never applied twice.
     */
    private final ArrayList pendingStereo = new ArrayList();

    public InchiFormat() {
        super(FileFormat.INCHI);
    }

    @Override
    protected final void parseLine(StringReader reader) {
        try {
            // Drains the whole reader into one string, so multi-line input reaches the prefix
            // check intact.
            StringBuilder sb = new StringBuilder();

            int ch;
            while((ch = reader.read()) != -1) {
                sb.append((char)ch);
            }

            String content;
            if ((content = sb.toString()).length() == 0) {
                this.addProblem(new Problem("This string is empty", 0, 0));
            } else if (content.startsWith("InChI=")) {
                // Atom count before this parse; InChI atom i is later looked up in the sheet
                // buffer at this offset plus i.
                int atoms = this.atoms.size();
                // Only the first whitespace-delimited token is passed on, so text after a space or
                // line break (such as an AuxInfo line) is ignored.
                String inchiString = (new StringTokenizer(content)).nextToken();
                InchiInputFromInchiOutput inchiIn;
                InchiStatus status = (inchiIn = JnaInchi.getInchiInputFromInchi(inchiString)).getStatus();
                switch(status) {
                case ERROR:
                    this.addProblem(new Problem("Error: InChI cannot be parsed", 0, 0));
                    return;
                // No break here on purpose: a warning is recorded and the structure is still built
                // by the success branch.
                case WARNING:
                    this.addProblem(new Problem("There are some warnings issued", 1, 0));
                case SUCCESS:
                default:
                    if (inchiIn.getMessage() != null && inchiIn.getMessage().length() > 0) {
                        this.addProblem(new Problem(inchiIn.getMessage(), 1, 0));
                    }

                    if (status != InchiStatus.ERROR) {
                        ArrayList implicitHydrogens = new ArrayList();
                        InchiInput input = inchiIn.getInchiInput();
                        Iterator atomIterator = input.getAtoms().iterator();

                        Atom created;
                        int isotope;
                        InchiAtom atom;
                        while(atomIterator.hasNext()) {
                            atom = (InchiAtom)atomIterator.next();
                            (created = this.state.createElementAt(atom.getElName(), new Point3f((float)atom.getX(), (float)atom.getY(), (float)atom.getZ()))).setCharge((float)atom.getCharge());
                            // Radical mapping: doublet becomes a count of 1, triplet 2 and singlet
                            // 3; writeInchi applies the inverse mapping, so the values round-trip.
                            if (atom.getRadical() != null) {
                                switch(atom.getRadical()) {
                                case SINGLET:
                                    created.setRadicalCount(3);
                                    break;
                                case DOUBLET:
                                    created.setRadicalCount(1);
                                    break;
                                case TRIPLET:
                                    created.setRadicalCount(2);
                                }
                            }

                            // The isotopic mass is stored in the atom's map index; writeInchi
                            // reads it back from there whenever the map index is not -1.
                            if (atom.getIsotopicMass() != 0) {
                                isotope = atom.getIsotopicMass();
                                if (isotope != 0) {
                                    created.setMapIndex(isotope);
                                }
                            }

                            // A hydrogen count of -1 means none was given; any other value is kept
                            // as an explicit count, which postProcess clears again when it equals
                            // the computed one.
                            if (atom.getImplicitHydrogen() != -1) {
                                created.setExplicitHydrogens(atom.getImplicitHydrogen());
                            }

                            this.addAtom(created);
                            // Isotopic implicit hydrogens become real atoms with map index 1, 2 or
                            // 3 and a single bond to their parent; they are only collected here,
                            // not yet added.
                            this.addImplicitAtoms(1, atom.getImplicitProtium(), created, implicitHydrogens);
                            this.addImplicitAtoms(2, atom.getImplicitDeuterium(), created, implicitHydrogens);
                            this.addImplicitAtoms(3, atom.getImplicitTritium(), created, implicitHydrogens);
                        }

                        Iterator bondIterator = input.getBonds().iterator();

                        while(bondIterator.hasNext()) {
                            InchiBond bond = (InchiBond)bondIterator.next();
                            BondOrder type = BondOrder.SINGLE;
                            // Any bond type other than double, triple or alternating stays single.
                            switch(bond.getType()) {
                            case DOUBLE:
                                type = BondOrder.DOUBLE;
                                break;
                            case TRIPLE:
                                type = BondOrder.TRIPLE;
                                break;
                            case ALTERN:
                                type = BondOrder.RESONANCE;
                            }

                            // The stereo flag overrides the order chosen above; the variants whose
                            // stereo is defined from the first atom also toggle the bond's flip
                            // state.
                            boolean flip = false;
                            switch(bond.getStereo()) {
                            case DOUBLE_EITHER:
                                type = BondOrder.AMBIGUOUS_DOUBLE;
                                break;
                            case SINGLE_1DOWN:
                                flip = true;
                                type = BondOrder.RECESSED;
                                break;
                            // No break: this variant sets flip and then shares the ambiguous type
                            // with the next case.
                            case SINGLE_1EITHER:
                                flip = true;
                            case SINGLE_2EITHER:
                                type = BondOrder.AMBIGUOUS_STEREO;
                                break;
                            case SINGLE_1UP:
                                flip = true;
                                type = BondOrder.PROTRUDING;
                                break;
                            case SINGLE_2DOWN:
                                type = BondOrder.RECESSED;
                                break;
                            case SINGLE_2UP:
                                type = BondOrder.PROTRUDING;
                            }

                            // Both ends are found by position in the library's atom list plus the
                            // offset taken before parsing, which needs the new atoms to sit next
                            // to each other in the sheet buffer.
                            Bond abond = this.state.createBondOfType(this.getSheetBuffer().get(atoms + input.getAtoms().indexOf(bond.getStart())), this.getSheetBuffer().get(atoms + input.getAtoms().indexOf(bond.getEnd())), type);
                            if (flip && abond instanceof DrawableBond) {
                                ((DrawableBond)abond).toggleFlipped();
                            }

                            this.addBond(abond);
                        }

                        if (!input.getStereos().isEmpty()) {
                            Iterator stereoIterator = input.getStereos().iterator();

                            while(stereoIterator.hasNext()) {
                                InchiStereo stereo;
                                // Only even or odd parity is kept; other parities leave no stereo
                                // record.
                                if ((stereo = (InchiStereo)stereoIterator.next()).getParity() == InchiStereoParity.EVEN || stereo.getParity() == InchiStereoParity.ODD) {
                                    Atom cent = null;
                                    // The central atom is null for double-bond stereo, and Quadruple
                                    // then carries a null first field.
                                    if (stereo.getCentralAtom() != null) {
                                        cent = this.getSheetBuffer().get(atoms + input.getAtoms().indexOf(stereo.getCentralAtom()));
                                    }

                                    // Ligands keep the library's order; preProcess relies on it,
                                    // reading them by index.
                                    ArrayList ligands = new ArrayList(stereo.getAtoms().length);
                                    InchiAtom[] stereoAtoms = stereo.getAtoms();
                                    int count = stereoAtoms.length;

                                    for(int j = 0; j < count; ++j) {
                                        InchiAtom ligand = stereoAtoms[j];
                                        ligands.add((Atom)this.getSheetBuffer().get(atoms + input.getAtoms().indexOf(ligand)));
                                    }

                                    Quadruple quad = new Quadruple(cent, ligands, stereo.getType(), stereo.getParity());
                                    this.pendingStereo.add(quad);
                                }
                            }
                        }

                        // Isotopic hydrogens are added last, after every offset lookup above, so
                        // they cannot sit between the InChI atoms in the sheet buffer.
                        Iterator hydrogenIterator = implicitHydrogens.iterator();

                        while(hydrogenIterator.hasNext()) {
                            Atom implicitHydrogen = (Atom)hydrogenIterator.next();
                            this.addAtom(implicitHydrogen);
                        }
                    }

                }
            } else {
                this.addProblem(new Problem("The string is missing the 'InChI=' starting tag.", 0, 0));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds nothing when amount is zero or negative; each hydrogen's bond is added at once, while
     * the atom itself is added later by the caller.
     */
    private void addImplicitAtoms(int isotope, int amount, Atom parent, ArrayList hydrogens) {
        if (amount > 0) {
            for(int i = 0; i < amount; ++i) {
                Atom hydrogen;
                (hydrogen = this.state.createAtomOf(Element2.HYDROGEN.getSymbol())).setMapIndex(isotope);
                hydrogens.add(hydrogen);
                Bond bond = this.state.createBondOfType(parent, hydrogen, BondOrder.SINGLE);
                this.addBond(bond);
            }
        }

    }

    @Override
    protected final void preProcess() {
        Iterator iterator = this.pendingStereo.iterator();

        while(iterator.hasNext()) {
            Quadruple data;
            // Quadruple fields are: first the central atom (or null), second the ligand list, third
            // the stereo type and fourth the parity.
            InchiStereoParity par = (InchiStereoParity)(data = (Quadruple)iterator.next()).getFourth();
            switch((InchiStereoType)data.getThird()) {
            case Tetrahedral: {
                Quad quad = new Quad((Atom)data.getFirst());
                Atom priority = (Atom)((ArrayList)data.getSecond()).remove(0);
                // The first ligand is the reference neighbour; if it is the centre itself, the
                // quad's first implicit item stands in for it. The other three ligands get a
                // winding, odd parity giving clockwise, which is the inverse of writeInchi's
                // mapping.
                quad.setRing(priority == data.getFirst() ? quad.getItems().get(0) : priority, new Atom[]{(Atom)((ArrayList)data.getSecond()).get(0), (Atom)((ArrayList)data.getSecond()).get(1), (Atom)((ArrayList)data.getSecond()).get(2)}, par == InchiStereoParity.ODD ? RotationDirection.CLOCKWISE : RotationDirection.COUNTERCLOCKWISE);
                this.stereoProjections.add(quad);
                break;
            }
            // Ligands are read as neighbour, start atom, end atom and neighbour at positions 0 to
            // 3, so four entries are required.
            case DoubleBond: {
                Bond bond = null;
                Iterator bondIterator = ((Atom)((ArrayList)data.getSecond()).get(1)).getBonds().iterator();

                Bond gb;
                while(bondIterator.hasNext()) {
                    gb = (Bond)bondIterator.next();
                    if (gb.isConnectedTo((Atom)((ArrayList)data.getSecond()).get(2))) {
                        bond = gb;
                        break;
                    }
                }

                StereoGeometry geom = null;
                // Without a direct bond between the two middle atoms, the first double bond of the
                // start atom is wrapped as a conjugated chain, which covers cumulated double
                // bonds.
                if (bond == null) {
                    // no direct bond to the partner atom: fall back to the first double bond
                    bondIterator = ((Atom)((ArrayList)data.getSecond()).get(1)).getBonds().iterator();

                    while(bondIterator.hasNext()) {
                        gb = (Bond)bondIterator.next();
                        if (gb.getOrder() == BondOrder.DOUBLE) {
                            bond = gb;
                            break;
                        }
                    }

                    if (bond != null) {
                        geom = new StereoGeometry(new ConjugatedChain(bond));
                    }
                } else {
                    geom = new StereoGeometry(bond);
                }

                if (geom != null) {
                    // Even parity gives trans and odd gives cis for the two outer neighbours;
                    // writeInchi maps trans back to even.
                    geom.enforceRelation((Atom)((ArrayList)data.getSecond()).get(0), (Atom)((ArrayList)data.getSecond()).get(3), par == InchiStereoParity.EVEN ? DoubleBondRelation.TRANS : DoubleBondRelation.CIS);
                    this.stereoProjections.add(geom);
                }
                break;
            }
            // Only the first double bond of the second ligand is used, and its conjugated chain
            // carries the relation between the first and last ligands.
            case Allene: {
                StereoGeometry geom = null;
                Bond bn = null;
                Iterator alleneIterator = ((Atom)((ArrayList)data.getSecond()).get(1)).getBonds().iterator();

                while(alleneIterator.hasNext()) {
                    Bond b = (Bond)alleneIterator.next();
                    if (b.getOrder() == BondOrder.DOUBLE) {
                        bn = b;
                        break;
                    }
                }

                if (bn != null) {
                    geom = new StereoGeometry(new ConjugatedChain(bn));
                }

                if (geom != null) {
                    // The mapping is the reverse of the double-bond case: even parity gives cis.
                    // writeInchi's allene branch maps cis back to even, so a read-then-write keeps
                    // the parity.
                    geom.enforceRelation((Atom)((ArrayList)data.getSecond()).get(0), (Atom)((ArrayList)data.getSecond()).get(((ArrayList)data.getSecond()).size() - 1), par == InchiStereoParity.EVEN ? DoubleBondRelation.CIS : DoubleBondRelation.TRANS);
                    this.stereoProjections.add(geom);
                }
                break;
            }
            default:
                break;
            }
        }

        this.pendingStereo.clear();
    }

    @Override
    protected final void postProcess() {
        Iterator iterator = this.atoms.iterator();

        while(true) {
            Atom atom;
            int implicit;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                } while((atom = (Atom)iterator.next()).getExplicitHydrogens() == -1);

                implicit = atom.getExplicitHydrogens();
                atom.setExplicitHydrogens(-1);
            } while(implicit == atom.getImplicitHydrogens());

            atom.setExplicitHydrogens(implicit);
        }
    }

    @Override
    public final void write(BufferedWriter output, String content, ArrayList atoms, ArrayList bonds, ExportOptions options, DefaultRenderOptions renderOptions) {
        try {
            // Any null argument except renderOptions raises InvalidInputException, which
            // sneakyThrow passes on as it is.
            if (output != null && content != null && atoms != null && bonds != null && options != null) {
                this.clearAll();
                this.loadItems(atoms, bonds);
                // An empty drawing only adds a problem; writing still goes ahead.
                if (this.atoms.isEmpty() && this.bonds.isEmpty()) {
                    this.addProblem(new Problem("Empty InChI is not valid.", 0, 0));
                }

                DrawableMolecule mol = this.converter.simplify(new DrawableMolecule(this.atoms, this.bonds), false);
                // The InChI library takes no aromatic bonds: resonance bonds go in a Kekule form.
                for(Iterator iterator = mol.getBonds().iterator(); iterator.hasNext(); ) {
                    // One kekulization covers the whole molecule, so the loop stops at the first
                    // resonance bond.
                    if (((Bond)iterator.next()).getOrder() == BondOrder.RESONANCE) {
                        new Kekulizer(mol).kekulize();
                        break;
                    }
                }

                for(Iterator iterator = mol.getAtoms().iterator(); iterator.hasNext(); ) {
                    Atom a = (DrawableAtom)iterator.next();
                    // Symbols missing from the element registry become carbon, so the library is
                    // given only known elements.
                    if (!ElementRegistry.bySymbol.containsKey(a.getSymbol())) {
                        a.setSymbol(Element2.CARBON.getSymbol());
                    }
                }

                this.writeInchi(output, mol);
            } else {
                throw new InvalidInputException(output, content, atoms, bonds, options);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void writeInchi(BufferedWriter output, Molecule mol) {
        try {
            InchiInput input = new InchiInput();
            // Maps each drawing atom to its library atom; every bond and stereo entry below
            // resolves its atoms through this map.
            HashMap equivalence = new HashMap(mol.getAtoms().size());
            Iterator atomIterator = mol.getAtoms().iterator();

            Atom oatom;
            InchiAtom atom;
            while(atomIterator.hasNext()) {
                oatom = (Atom)atomIterator.next();
                (atom = new InchiAtom(oatom.getSymbol())).setCharge(Math.round(oatom.getCharge()));
                if (oatom.getRadicalCount() > 0) {
                    switch(oatom.getRadicalCount()) {
                    case 1:
                        atom.setRadical(InchiRadical.DOUBLET);
                        break;
                    case 2:
                        atom.setRadical(InchiRadical.TRIPLET);
                        break;
                    case 3:
                        atom.setRadical(InchiRadical.SINGLET);
                    }
                }

                if (oatom.getMapIndex() != -1) {
                    atom.setIsotopicMass(oatom.getMapIndex());
                }

                atom.setImplicitHydrogen(oatom.getImplicitHydrogens());
                input.addAtom(atom);
                equivalence.put(oatom, atom);
            }

            Iterator bondIterator = mol.getBonds().iterator();

            Bond obond;
            while(bondIterator.hasNext()) {
                obond = (Bond)bondIterator.next();
                InchiBondType type = InchiBondType.SINGLE;
                switch(obond.getOrder()) {
                case DOUBLE:
                    type = InchiBondType.DOUBLE;
                    break;
                case TRIPLE:
                    type = InchiBondType.TRIPLE;
                    break;
                case RESONANCE:
                    type = InchiBondType.ALTERN;
                }

                input.addBond(new InchiBond((InchiAtom)equivalence.get(obond.getAtom1()), (InchiAtom)equivalence.get(obond.getAtom2()), type));
            }

            Iterator centerIterator = StereochemistryResolver.collectCenters(mol).iterator();

            while(centerIterator.hasNext()) {
                StereoProjectionBase center;
                InchiStereo stereo = null;
                if ((center = (StereoProjectionBase)centerIterator.next()) instanceof Quad) {
                    Quad quad;
                    if (!(quad = (Quad)center).getItems().isEmpty()) {
                        quad.rotateTo(quad.getItems().get(0));
                    }

                    // The quad is first rotated to its first implicit item if there is one, so the
                    // winding of atoms 1 to 3 is measured from a fixed reference; clockwise
                    // becomes odd parity.
                    RotationDirection dir = quad.windingOf(quad.getAtoms()[1], quad.getAtoms()[2], quad.getAtoms()[3]);
                    // With implicit items present, the centre atom is passed as its own first
                    // neighbour; otherwise atom 0 is.
                    stereo = InchiStereo.createTetrahedralStereo((InchiAtom)equivalence.get((Atom)quad.getOwner()), quad.getItems().isEmpty() ? (InchiAtom)equivalence.get(quad.getAtoms()[0]) : (InchiAtom)equivalence.get((Atom)quad.getOwner()), (InchiAtom)equivalence.get(quad.getAtoms()[1]), (InchiAtom)equivalence.get(quad.getAtoms()[2]), (InchiAtom)equivalence.get(quad.getAtoms()[3]), dir == RotationDirection.CLOCKWISE ? InchiStereoParity.ODD : InchiStereoParity.EVEN);
                } else if (center instanceof StereoGeometry) {
                    StereoGeometry geom;
                    Atom a;
                    // Placeholder atoms marked with the dummy property are skipped by taking the
                    // next atom in the same pair.
                    if ((a = (geom = (StereoGeometry)center).getAtoms()[0]).getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
                        a = geom.getAtoms()[1];
                    }

                    Atom b;
                    if ((b = geom.getAtoms()[2]).getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
                        b = geom.getAtoms()[3];
                    }

                    if (geom.getOwner() instanceof Atom) {
                        // Only a chain of exactly two bonds around an atom owner is written as
                        // allene stereo; other chain lengths add no stereo.
                        if (geom.getRing().getBonds().size() == 2) {
                            stereo = InchiStereo.createAllenalStereo((InchiAtom)equivalence.get((Atom)geom.getOwner()), (InchiAtom)equivalence.get(a), (InchiAtom)equivalence.get(geom.getRing().getStartAtom()), (InchiAtom)equivalence.get(geom.getRing().getEndAtom()), (InchiAtom)equivalence.get(b), geom.relationOf(new Atom[]{a, b}) == DoubleBondRelation.CIS ? InchiStereoParity.EVEN : InchiStereoParity.ODD);
                        }
                    } else if (geom.getOwner() instanceof Bond) {
                        Bond bond;
                        if ((bond = (Bond)geom.getOwner()).getOrder() == BondOrder.DOUBLE) {
                            // Double-bond stereo is written for a plain double bond or a
                            // three-bond chain; other chain lengths add no stereo.
                            if (geom.getRing() == null || geom.getRing().getBonds().size() == 3) {
                                stereo = InchiStereo.createDoubleBondStereo((InchiAtom)equivalence.get(a), (InchiAtom)equivalence.get(bond.getAtom1()), (InchiAtom)equivalence.get(bond.getAtom2()), (InchiAtom)equivalence.get(b), geom.relationOf(new Atom[]{a, b}) == DoubleBondRelation.TRANS ? InchiStereoParity.EVEN : InchiStereoParity.ODD);
                            }
                        }
                    }
                }

                if (stereo != null) {
                    input.addStereo(stereo);
                }
            }

            InchiOutput results = JnaInchi.toInchi(input);
            switch(results.getStatus()) {
            case ERROR:
                this.addProblem(new Problem("Error: no InChI has been created", 0, 0));
                break;
            case WARNING:
                this.addProblem(new Problem("There are some warnings issued", 1, 0));
            }

            if (results.getMessage() != null && results.getMessage().length() > 0) {
                this.addProblem(new Problem(results.getMessage(), 1, 0));
            }

            // Text is written only for success or warning; the AuxInfo and key lines each start
            // with a line break.
            if (results.getStatus() == InchiStatus.SUCCESS || results.getStatus() == InchiStatus.WARNING) {
                String inchiStr = results.getInchi();
                output.write(inchiStr);
                if (this.includeAuxInfo.value) {
                    output.write("\n");
                    output.write(results.getAuxInfo());
                }

                if (this.includeInchiKey.value) {
                    output.write("\n");
                    InchiKeyOutput inchiKeyOut;
                    // If the key cannot be created, the line break is still written but no key
                    // follows it.
                    if ((inchiKeyOut = JnaInchi.inchiToInchiKey(inchiStr)).getStatus() == InchiKeyStatus.OK) {
                        output.write(inchiKeyOut.getInchiKey());
                    }
                }
            }

            // The writer is closed here even when no InChI was produced.
            output.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected final String terminator() {
        return null;
    }

    @Override
    protected final String atomSymbol(Atom atom) {
        return null;
    }

    @Override
    protected final String bondSymbol(Bond bond) {
        return null;
    }

    @Override
    protected final String ringNumberLabel(int ring, boolean closure) {
        return null;
    }

    @Override
    public final void handleEvent(AppFrame frame, FormPanel form) {
        if (frame instanceof AppContext) {
            form.addLabeledRow("Include Auxiliary Information", new BooleanOption(this.includeAuxInfo, ""));
            form.addLabeledRow("Include InChI Key", new BooleanOption(this.includeInchiKey, ""));
        } else {
            form.addLabeledRow("Include Auxiliary Information", new BooleanOption(this.includeAuxInfo, ""));
            form.addLabeledRow("Include InChI Key", new BooleanOption(this.includeInchiKey, ""));
        }

    }

    public final void enableInchiKey(boolean flag) {
        this.includeInchiKey.value = true;
    }

    @Override
    protected final void assignStereo(ArrayList atoms, ArrayList bonds) {
    }

    // rethrows checked exceptions (e.g. IOException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast is not checked and the original throwable, checked
        // or not, is thrown unchanged; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    static {
        (INCHI_ARTICLE = new Reference(ReferenceType.JOURNAL_ARTICLE)).addAuthor(new Author("Alan", "McNaught"));
        // The citation fields are final, so each reference is created and filled once in this
        // static block when the class loads.
        INCHI_ARTICLE.setTitle("The IUPAC International Chemical Identifier: InChI-A New Standard for Molecular Informatics");
        INCHI_ARTICLE.setVenue("Chem. Int.");
        INCHI_ARTICLE.setYear(2006);
        INCHI_ARTICLE.setVolume(28);
        INCHI_ARTICLE.setStartPage(12);
        INCHI_ARTICLE.setEndPage(14);
        (INCHI_MANUAL = new Reference(ReferenceType.BOOK)).setTitle("The IUPAC Chemical Identifier - Technical Manual");
        INCHI_MANUAL.addAuthor(new Author("Stephen", "E", "Stein"));
        INCHI_MANUAL.addAuthor(new Author("Stephen", "R", "Heller"));
        INCHI_MANUAL.addAuthor(new Author("Dmitrii", "V", "Tchekhovskoi"));
        INCHI_MANUAL.setDoi("http://www.iupac.org/inchi/download/index.html");
        INCHI_MANUAL.setVenue("National Institute of Standards and Technology");
        INCHI_MANUAL.setPlace("Gaithersburg, Maryland, U.S. 20899-8380");
        INCHI_MANUAL.setYear(2006);
        (INCHI_FAQ = new Reference(ReferenceType.WEBSITE)).setTitle("Unofficial InChI FAQ");
        INCHI_FAQ.setDoi("http://wwmm.ch.cam.ac.uk/inchifaq/");
        INCHI_FAQ.setAccessNumber(10);
        INCHI_FAQ.setIdentifier(Month.OCTOBER);
        INCHI_FAQ.setYear(2009);
    }
}
