package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

/**
 * Reads and writes MDL V3000 extended connection tables: the CTAB block of "M  V30" lines with
 * its atom, bond and stereo collection blocks, for MOL files and for the reactants and products
 * of V3000 RXN files. Lines ending with "-" continue on the next "M  V30" line.
 */
public final class MolV3000Writer extends MolFileParser {

    /** Content longer than this is split over continuation lines, so no line passes 80 columns. */
    private static final int MAX_CONTENT = 72;

    public MolV3000Writer(TokenReader source) {
        super(source);
    }

    public MolV3000Writer(BufferedWriter writer) {
        super(writer);
    }

    /**
     * Reads one CTAB block. The reader stands on the line before it (the counts line of a MOL
     * file, or the previous block of a RXN file) and is left on the "M  V30 END CTAB" line.
     */
    @Override
    @SneakyThrows
    public final void readCtab(CtFileFormat fileFormat) {
        String line;
        // Skips lines up to the BEGIN_CTAB marker. Reaching the end-of-block marker first means
        // there is no V3000 table, and nothing is read.
        while ((line = source.readLine()) != null && !line.startsWith(CtabMarker.BEGIN_CTAB.getText())) {
            if (line.startsWith(CtabMarker.END_OF_BLOCK.getText())) {
                return;
            }
        }
        if (line == null) {
            return;
        }
        ArrayList<Atom> atoms = new ArrayList<Atom>();
        HashMap<String, Atom> atomsByIndex = new HashMap<String, Atom>();
        String block = null;
        boolean chiral = false;
        // The block name says which section the next lines belong to. Lines in other or unknown
        // blocks are ignored. COUNTS is tested before the block, so it is read wherever it
        // appears.
        while ((line = readV30Line()) != null) {
            if (line.startsWith("END CTAB")) {
                break;
            } else if (line.startsWith("BEGIN ")) {
                block = line.substring(6).trim();
            } else if (line.startsWith("END ")) {
                block = null;
            } else if (line.startsWith("COUNTS ")) {
                String[] counts = line.split("\\s+");
                // The fields are "COUNTS na nb nsg n3d chiral". For example, "COUNTS 6 6 0 0 1"
                // gives counts[5] = "1".
                chiral = counts.length > 5 && "1".equals(counts[5]);
            } else if ("ATOM".equals(block)) {
                readAtom(fileFormat, line, atoms, atomsByIndex);
            } else if ("BOND".equals(block)) {
                readBond(fileFormat, line, atomsByIndex);
            } else if ("COLLECTION".equals(block)) {
                readCollection(line, atomsByIndex);
            }
        }
        // Without a collection, a chiral flag makes every stereo centre absolute, as in V2000.
        if (chiral) {
            for (Atom atom : atoms) {
                if (atom.getProperties().containsKey("mdl_atom_stereo_parity")) {
                    atom.setStereoMode(StereoGroupType.ABSOLUTE);
                }
            }
        }
        resolveAtomProperties(fileFormat);
    }

    /**
     * The content of the next "M  V30" line with its continuation lines joined, or null at the end
     * of the input or of the connection table.
     */
    private String readV30Line() throws IOException {
        // Continuation parts are joined with no added space, and lines other than "M  V30" in
        // between are skipped. Example: "M  V30 ATOMS=(2 1-" followed by "M  V30  2)" gives
        // "ATOMS=(2 1 2)".
        StringBuilder content = new StringBuilder();
        String line;
        while ((line = source.readLine()) != null) {
            // The end-of-block marker ends the table even without END CTAB, and it drops any
            // partly joined line.
            if (line.startsWith(CtabMarker.END_OF_BLOCK.getText())) {
                return null;
            }
            if (!line.startsWith("M  V30")) {
                continue;
            }
            String part = line.length() > 7 ? line.substring(7) : "";
            if (part.endsWith("-")) {
                content.append(part, 0, part.length() - 1);
                continue;
            }
            content.append(part);
            return content.toString().trim();
        }
        // Input that ends in the middle of a continuation still returns what was joined so far.
        return content.length() > 0 ? content.toString().trim() : null;
    }

    /** Splits a V3000 line into fields; parenthesised lists and quoted text stay one field. */
    private static ArrayList<String> fields(String line) {
        ArrayList<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        int depth = 0;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            // Quote characters toggle quoting and are kept in the field, and parentheses inside
            // quotes leave the depth alone. Example: ATOMS=(2 1 3) "a b" gives two fields.
            if (c == '"') {
                quoted = !quoted;
            } else if (!quoted && c == '(') {
                depth++;
            } else if (!quoted && c == ')') {
                depth--;
            }
            if (Character.isWhitespace(c) && depth == 0 && !quoted) {
                if (field.length() > 0) {
                    fields.add(field.toString());
                    field.setLength(0);
                }
            } else {
                field.append(c);
            }
        }
        if (field.length() > 0) {
            fields.add(field.toString());
        }
        return fields;
    }

    /** The value of a KEY=value field, or null when there is none. */
    private static String option(ArrayList<String> fields, int from, String key) {
        for (int i = from; i < fields.size(); i++) {
            // Keys match case-insensitively when given in upper case, and the value keeps its
            // case. The first match at or after from wins, which keeps positional fields from
            // being taken as options.
            if (fields.get(i).toUpperCase(Locale.ROOT).startsWith(key + "=")) {
                return fields.get(i).substring(key.length() + 1);
            }
        }
        return null;
    }

    /** The numbers of a "(n a b c)" list, without the leading count. */
    private static ArrayList<String> list(String value) {
        ArrayList<String> items = new ArrayList<String>();
        if (value == null) {
            return items;
        }
        // Drops the count and keeps the items as strings; the count is not checked against them.
        // Example: "(3 1 4 5)" gives 1, 4 and 5.
        String[] parts = value.replace("(", "").replace(")", "").trim().split("\\s+");
        for (int i = 1; i < parts.length; i++) {
            items.add(parts[i]);
        }
        return items;
    }

    private void readAtom(CtFileFormat fileFormat, String line, ArrayList<Atom> atoms, HashMap<String, Atom> atomsByIndex) {
        ArrayList<String> f = fields(line);
        if (f.size() < 5) {
            return;
        }
        // The fields are index, symbol, x, y, z and map number, with options from field 6. A
        // coordinate that is not a number throws out of readCtab.
        float x = Float.parseFloat(f.get(2)), y = Float.parseFloat(f.get(3)), z = Float.parseFloat(f.get(4));
        if (!fileFormat.isScaled()) {
            // Scaled by the bond length with y flipped, as MolfileCodec reads V2000 coordinates.
            x *= DefaultRenderOptions.instance.bondsLength.value;
            y *= -DefaultRenderOptions.instance.bondsLength.value;
            z *= DefaultRenderOptions.instance.bondsLength.value;
        }
        String symbol = f.get(1);
        // Quotes, which the writer adds to symbols with spaces, are removed.
        if (symbol.length() > 1 && symbol.startsWith("\"") && symbol.endsWith("\"")) {
            symbol = symbol.substring(1, symbol.length() - 1);
        }
        Atom atom = fileFormat.getMolecule().createElementAt(symbol, new Point3f(x, y, z));
        // A map number of 0 means unmapped, and nothing is stored for it.
        if (f.size() > 5 && !"0".equals(f.get(5))) {
            atom.getProperties().put("reaction_atom_map", f.get(5));
        }
        String value;
        if ((value = option(f, 6, "CHG")) != null) {
            atom.setCharge(Integer.parseInt(value));
        }
        if ((value = option(f, 6, "RAD")) != null) {
            int rad = Integer.parseInt(value);
            // 2 is a doublet (one unpaired electron); 1 (singlet) and 3 (triplet) are two.
            atom.setRadicalCount(rad == 2 ? 1 : rad == 0 ? 0 : 2);
        }
        if ((value = option(f, 6, "MASS")) != null) {
            atom.setMapIndex(Integer.parseInt(value));
        }
        if ((value = option(f, 6, "CFG")) != null) {
            // Only parities 1 and 2 are kept. Other values store no parity, so the chiral-flag
            // pass skips that atom.
            int parity = Integer.parseInt(value);
            if (parity == 1 || parity == 2) {
                atom.getProperties().put("mdl_atom_stereo_parity", Integer.toString(parity));
            }
        }
        if ((value = option(f, 6, "VAL")) != null) {
            // -1 stands for a valence of zero; zero means no valence is stored.
            int valence = Integer.parseInt(value);
            if (valence != 0) {
                atom.getProperties().put("&&&valence", Integer.toString(valence == -1 ? 0 : valence));
            }
        }
        atoms.add(atom);
        // Bonds and collections look atoms up by the index text as written, so "01" and "1" are
        // different keys.
        atomsByIndex.put(f.get(0), atom);
        fileFormat.addAtom(atom);
    }

    private void readBond(CtFileFormat fileFormat, String line, HashMap<String, Atom> atomsByIndex) {
        ArrayList<String> f = fields(line);
        if (f.size() < 4) {
            return;
        }
        // The fields are index, order, first atom and second atom, with options from field 4.
        Atom atom1 = atomsByIndex.get(f.get(2));
        Atom atom2 = atomsByIndex.get(f.get(3));
        // Bonds to atoms that are not in the table are skipped.
        if (atom1 == null || atom2 == null) {
            return;
        }
        // Orders other than 2, 3, 4, 8 and 9, including 1 and unknown values, read as single.
        int order = Integer.parseInt(f.get(1));
        BondOrder type;
        switch (order) {
            case 2:
                type = BondOrder.DOUBLE;
                break;
            case 3:
                type = BondOrder.TRIPLE;
                break;
            case 4:
                type = BondOrder.RESONANCE;
                break;
            case 8:
                type = BondOrder.ANY;
                break;
            case 9:
                type = BondOrder.DATIVE;
                break;
            default:
                type = BondOrder.SINGLE;
        }
        String cfg = option(f, 4, "CFG");
        if (cfg != null) {
            // 1 is a wedge, 3 a hash and 2 either (a wavy single bond or an unknown double bond).
            switch (Integer.parseInt(cfg)) {
                case 1:
                    type = BondOrder.PROTRUDING;
                    break;
                case 2:
                    type = order == 2 ? BondOrder.AMBIGUOUS_DOUBLE : BondOrder.STEREO_WAVY;
                    break;
                case 3:
                    type = BondOrder.RECESSED;
                    break;
                default:
            }
        }
        fileFormat.addBond(fileFormat.getMolecule().createBondOfType(atom1, atom2, type));
    }

    /** Stereo collections: MDLV30/STEABS, MDLV30/STERELn (or) and MDLV30/STERACn (and). */
    private void readCollection(String line, HashMap<String, Atom> atomsByIndex) {
        ArrayList<String> f = fields(line);
        if (f.isEmpty()) {
            return;
        }
        // Numbered groups such as STEREL1 and STEREL2 all map to the same OR or AND mode; the
        // group number is dropped.
        String name = f.get(0).toUpperCase(Locale.ROOT);
        StereoGroupType mode;
        if (name.startsWith("MDLV30/STEABS")) {
            mode = StereoGroupType.ABSOLUTE;
        } else if (name.startsWith("MDLV30/STEREL")) {
            mode = StereoGroupType.OR;
        } else if (name.startsWith("MDLV30/STERAC")) {
            mode = StereoGroupType.AND;
        } else {
            return;
        }
        // Indices with no atom are skipped.
        for (String index : list(option(f, 1, "ATOMS"))) {
            Atom atom = atomsByIndex.get(index);
            if (atom != null) {
                atom.setStereoMode(mode);
            }
        }
    }

    /**
     * Writes the V3000 counts line and the molecule's CTAB block, after the three header lines
     * that the MOL writer has written; the MOL writer ends the block with "M  END".
     */
    public final void writeHeaderAndMolecule(MolFileFormat format, Molecule molecule) throws IOException {
        // The counts line keeps the V2000 layout with zero counts and the V3000 tag; the real
        // counts go on the CTAB COUNTS line.
        writer.append("  0  0  0     0  0            999 V3000\n");
        writeCtab(format, molecule);
    }

    /**
     * Writes the counts, reactant and product blocks of a V3000 RXN file, after its header lines;
     * the RXN writer ends it with "M  END".
     */
    public final void writeReaction(CtFileFormat format, ArrayList reactants, ArrayList products) throws IOException {
        // Reactant count first, then product count. Each molecule gets its own CTAB block.
        v30("COUNTS " + reactants.size() + " " + products.size());
        v30("BEGIN REACTANT");
        for (Object molecule : reactants) {
            writeCtab(format, (Molecule) molecule);
        }
        v30("END REACTANT");
        v30("BEGIN PRODUCT");
        for (Object molecule : products) {
            writeCtab(format, (Molecule) molecule);
        }
        v30("END PRODUCT");
    }

    private void writeCtab(CtFileFormat format, Molecule molecule) throws IOException {
        ArrayList<? extends Atom> atoms = molecule.getAtoms();
        ArrayList<? extends Bond> bonds = molecule.getBonds();
        ArrayList<Integer> absolute = new ArrayList<Integer>(), or = new ArrayList<Integer>(), and = new ArrayList<Integer>();
        for (int i = 0; i < atoms.size(); i++) {
            Atom atom = atoms.get(i);
            // Only atoms with a CIP configuration go into a collection. Any mode other than
            // ABSOLUTE or OR goes to the AND group. The numbers are 1-based atom positions.
            if (atom.getProperties().containsKey("cip_resolver_configuration")) {
                (atom.getStereoMode() == StereoGroupType.ABSOLUTE ? absolute : atom.getStereoMode() == StereoGroupType.OR ? or : and).add(i + 1);
            }
        }
        // The flag is 1 only when every stereo atom is absolute, so a reader that ignores
        // collections still takes them as absolute.
        boolean chiral = !absolute.isEmpty() && or.isEmpty() && and.isEmpty();
        v30("BEGIN CTAB");
        v30("COUNTS " + atoms.size() + " " + bonds.size() + " 0 0 " + (chiral ? 1 : 0));
        v30("BEGIN ATOM");
        // Divides by 1 for scaled content, by 30 for the standard bond length and by the rendering
        // bond length otherwise, as the V2000 writer does.
        float bondLength = format.isScaled() ? 1F : format.sortItems() ? 30 : DefaultRenderOptions.instance.bondsLength.value;
        for (int i = 0; i < atoms.size(); i++) {
            Atom atom = atoms.get(i);
            StringBuilder line = new StringBuilder();
            String symbol = atom.getSymbol();
            // Quoted so that fields() keeps the symbol as one field.
            if (symbol.indexOf(' ') >= 0) {
                symbol = "\"" + symbol + "\"";
            }
            Point3f p = atom.getLocation();
            line.append(i + 1).append(' ').append(symbol).append(' ')
                    .append(decimal(p.x / bondLength)).append(' ')
                    .append(decimal(p.y / bondLength * (format.isScaled() ? 1 : -1))).append(' ')
                    .append(decimal(p.z / bondLength)).append(' ');
            Object map = atom.getProperties().get("reaction_atom_map");
            line.append(map != null ? map.toString() : "0");
            if (atom.getCharge() != 0) {
                line.append(" CHG=").append(Math.round(atom.getCharge()));
            }
            if (atom.getRadicalCount() != 0) {
                // One unpaired electron is written as 2 (doublet); any other nonzero count is
                // written as 3.
                line.append(" RAD=").append(atom.getRadicalCount() == 1 ? 2 : 3);
            }
            if (atom.getIsotope() != -1 && ChemUtils.findDominantRing(atom.getSymbol()) != null) {
                line.append(" MASS=").append(atom.getIsotope());
            }
            String cfg = AtomProperty.CFG.getValue(format, atom);
            if (cfg != null) {
                line.append(" CFG=").append(cfg);
            }
            if (atom.getExplicitHydrogens() != -1 && atom instanceof DrawableAtom) {
                // The bonds as written, an aromatic one (type 4) 1.5, not the kekulized sum.
                int valence = atom.getExplicitHydrogens() + (int) atom.getWrittenBondOrderSum();
                // 0 is written as -1 because VAL=0 means no valence; readAtom maps -1 back to 0.
                line.append(" VAL=").append(valence == 0 ? -1 : valence);
            }
            if (format.getHydrogenCountOption()) {
                // A hydrogen count of 0 is written as -1.
                line.append(" HCOUNT=").append(atom.getHydrogenCount() == 0 ? -1 : atom.getHydrogenCount());
            }
            v30(line.toString());
        }
        v30("END ATOM");
        if (!bonds.isEmpty()) {
            v30("BEGIN BOND");
            for (int i = 0; i < bonds.size(); i++) {
                Bond bond = bonds.get(i);
                // Flipped bonds write their end atom first, so the wedge starts at the atom it
                // points from.
                boolean flipped = bond instanceof DrawableBond && ((DrawableBond) bond).isFlipped();
                Atom first = flipped ? bond.getEnd() : bond.getStart();
                Atom second = flipped ? bond.getStart() : bond.getEnd();
                BondOrder type = bond.getOrder();
                // Types not listed take their order value when it is 1 to 3, and are written as
                // single otherwise.
                int order = 1, cfg = 0;
                if (type == BondOrder.AMBIGUOUS_DOUBLE) {
                    order = 2;
                    cfg = 2;
                } else if (type == BondOrder.STEREO_WAVY) {
                    cfg = 2;
                } else if (type == BondOrder.PROTRUDING) {
                    cfg = 1;
                } else if (type == BondOrder.RECESSED) {
                    cfg = 3;
                } else if (type == BondOrder.RESONANCE) {
                    order = 4;
                } else if (type == BondOrder.DATIVE) {
                    order = 9;
                } else if (type == BondOrder.ANY) {
                    order = 8;
                } else if (type.getOrderValue() >= 1 && type.getOrderValue() <= 3) {
                    order = (int) type.getOrderValue();
                }
                // Atom numbers come from list position through indexOf, a linear search per bond.
                // An atom not in the list is written as 0.
                v30((i + 1) + " " + order + " " + (atoms.indexOf(first) + 1) + " " + (atoms.indexOf(second) + 1) + (cfg != 0 ? " CFG=" + cfg : ""));
            }
            v30("END BOND");
        }
        if (!absolute.isEmpty() || !or.isEmpty() || !and.isEmpty()) {
            v30("BEGIN COLLECTION");
            if (!absolute.isEmpty()) {
                // All OR atoms go in one STEREL1 and all AND atoms in one STERAC1, so separate
                // groups are merged.
                v30("MDLV30/STEABS ATOMS=" + list(absolute));
            }
            if (!or.isEmpty()) {
                v30("MDLV30/STEREL1 ATOMS=" + list(or));
            }
            if (!and.isEmpty()) {
                v30("MDLV30/STERAC1 ATOMS=" + list(and));
            }
            v30("END COLLECTION");
        }
        v30("END CTAB");
    }

    private static String decimal(float value) {
        // Locale.US keeps the decimal point a dot whatever the default locale. Four places: 1.5
        // gives "1.5000".
        return String.format(Locale.US, "%.4f", value);
    }

    private static String list(ArrayList<Integer> indexes) {
        // The count comes first, the form list(String) reads. Example: [1, 4, 5] gives "(3 1 4
        // 5)".
        StringBuilder b = new StringBuilder("(").append(indexes.size());
        for (Integer i : indexes) {
            b.append(' ').append(i);
        }
        return b.append(')').toString();
    }

    /** Writes one "M  V30" line, split with "-" continuations when it is long. */
    private void v30(String content) throws IOException {
        // Splits every 72 characters without regard to tokens, and readV30Line joins the parts
        // back exactly. Example: 100 characters give a line of 72 ending in "-", then a line of
        // 28.
        while (content.length() > MAX_CONTENT) {
            writer.append(CtabMarker.V30.getText()).append(content, 0, MAX_CONTENT).append("-\n");
            content = content.substring(MAX_CONTENT);
        }
        writer.append(CtabMarker.V30.getText()).append(content).append('\n');
    }
}
