package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

import org.jdom2.Element;

/**
 * The CML elements that CmlFormat reads and writes, each under its element name: the document
 * root, molecules with their atom and bond arrays (as child elements or as the attribute arrays
 * of CML 2), and reactions with their reactant and product lists and atom maps.
 * Coordinates are in ångström in the file and are scaled by ChemUtils.bondLengthScale, with y
 * pointing up unless the document is a 3D one, as the other molecule formats do. Elements are
 * matched by their local name, so files with or without the CML namespace are read alike.
 */
public enum ObjectKind {
    CML("cml"),
    MOLECULE("molecule"),
    REACTION("reaction");

    /**
     * The kinds the reader hands an element to, by element name; the root and any other element
     * are walked through to their children instead.
     */
    public static final HashMap handlers = new HashMap();

    static {
        // CML is not registered. A nested cml element, like any unknown one, reaches the default
        // branch, and only its children are read.
        handlers.put(MOLECULE.elementName, MOLECULE);
        handlers.put(REACTION.elementName, REACTION);
    }

    private static final String NAMESPACE = "http://www.xml-cml.org/schema";

    private final String elementName;

    ObjectKind(String elementName) {
        this.elementName = elementName;
    }

    public final String getElementName() {
        return elementName;
    }

    /* <------------------------------> */
    /*               READ              */
    /* <------------------------------> */

    /**
     * Reads the element into the format's lists: a molecule becomes a page (DrawableMolecule, its id in
     * "meta_cml_id") whose atoms and bonds are added to the document; a reaction becomes a
     * ReactionArrow whose reactants and products are placeholder atoms named by the molecule ids,
     * which CmlFormat.resolveReferences swaps for the molecules' atoms.
     *
     * @return the page or the arrow read, null for the root
     */
    public final Object read(CmlFormat format, Element element, Object parent) {
        switch (this) {
            case MOLECULE:
                return readMolecule(format, element);
            case REACTION:
                return readReaction(format, element);
            default:
                for (Element child : element.getChildren()) {
                    // Only MOLECULE and REACTION are in handlers; any other child is walked
                    // through by CML.
                    ObjectKind kind = (ObjectKind) handlers.get(child.getName());
                    if (kind != null)
                        kind.read(format, child, element);
                    else
                        CML.read(format, child, element);
                }
                // The root itself yields nothing; what it held is now in the format's lists.
                return null;
        }
    }

    private static List<Element> children(Element element, String name) {
        ArrayList<Element> list = new ArrayList<Element>();
        for (Element child : element.getChildren())
            if (child.getName().equals(name))
                list.add(child);
        return list;
    }

    private static String[] tokens(String text) {
        // Null or blank text gives no tokens; " C  O " gives ["C", "O"].
        return text == null || text.trim().length() == 0 ? new String[0] : text.trim().split("\\s+");
    }

    private static String token(String[] values, int i) {
        // Past the end of a shorter list the value is null, which callers treat as absent.
        return i < values.length ? values[i] : null;
    }

    /**
     * Null or unparseable text yields the fallback, so a bad number never stops the read.
     */
    private static float number(String text, float fallback) {
        if (text == null)
            return fallback;
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static DrawableMolecule readMolecule(CmlFormat format, Element element) {
        HashMap<String, Atom> byId = new HashMap<String, Atom>();
        ArrayList atoms = new ArrayList();
        ArrayList bonds = new ArrayList();

        // All atomArrays share byId. A repeated id maps to the last atom read, though every atom
        // still joins the page.
        for (Element atomArray : children(element, "atomArray")) {
            List<Element> atomElements = children(atomArray, "atom");
            if (atomElements.isEmpty()) {
                // CML 2 arrays: one space-separated list per attribute
                String[] ids = tokens(atomArray.getAttributeValue("atomID"));
                String[] types = tokens(atomArray.getAttributeValue("elementType"));
                String[] x2 = tokens(atomArray.getAttributeValue("x2")), y2 = tokens(atomArray.getAttributeValue("y2"));
                String[] x3 = tokens(atomArray.getAttributeValue("x3")), y3 = tokens(atomArray.getAttributeValue("y3")), z3 = tokens(atomArray.getAttributeValue("z3"));
                String[] charges = tokens(atomArray.getAttributeValue("formalCharge"));
                String[] hydrogens = tokens(atomArray.getAttributeValue("hydrogenCount"));
                // The elementType list sets the atom count. Shorter lists give null for the
                // missing entries, so those atoms get no id and coordinate 0.
                for (int i = 0; i < types.length; i++) {
                    Atom atom = createAtom(format, types[i], token(x2, i), token(y2, i), token(x3, i), token(y3, i), token(z3, i),
                            token(charges, i), token(hydrogens, i), null, null);
                    addAtom(format, atom, token(ids, i), byId, atoms);
                }
            } else {
                for (Element a : atomElements) {
                    Atom atom = createAtom(format, a.getAttributeValue("elementType"), a.getAttributeValue("x2"), a.getAttributeValue("y2"),
                            a.getAttributeValue("x3"), a.getAttributeValue("y3"), a.getAttributeValue("z3"), a.getAttributeValue("formalCharge"),
                            a.getAttributeValue("hydrogenCount"), a.getAttributeValue("isotopeNumber"), a.getAttributeValue("spinMultiplicity"));
                    addAtom(format, atom, a.getAttributeValue("id"), byId, atoms);
                }
            }
        }

        // Bonds are read after every atomArray, so a ref may name an atom from any of them. Atoms
        // of nested molecules are not in byId and cannot be bonded to.
        for (Element bondArray : children(element, "bondArray")) {
            List<Element> bondElements = children(bondArray, "bond");
            if (bondElements.isEmpty()) {
                String[] from = tokens(bondArray.getAttributeValue("atomRef1"));
                String[] to = tokens(bondArray.getAttributeValue("atomRef2"));
                String[] orders = tokens(bondArray.getAttributeValue("order"));
                // Pairs beyond the shorter ref list are ignored. An unknown ref gives null, and
                // addBond drops that bond.
                for (int i = 0; i < Math.min(from.length, to.length); i++)
                    addBond(format, byId.get(from[i]), byId.get(to[i]), token(orders, i), null, bonds);
            } else {
                for (Element b : bondElements) {
                    String[] refs = tokens(b.getAttributeValue("atomRefs2"));
                    // Only the first two refs count; with fewer the bond is skipped.
                    if (refs.length < 2)
                        continue;
                    String stereo = null;
                    // The last bondStereo child wins.
                    for (Element s : children(b, "bondStereo"))
                        stereo = s.getTextTrim();
                    addBond(format, byId.get(refs[0]), byId.get(refs[1]), b.getAttributeValue("order"), stereo, bonds);
                }
            }
        }

        DrawableMolecule page = new DrawableMolecule(atoms, bonds);
        String id = element.getAttributeValue("id");
        // Without an id the page gets "m" plus the page number it is about to take, e.g. "m3" for
        // the third page. This is the same scheme the writer uses.
        if (id == null)
            id = "m" + (format.pages.size() + 1);
        page.getProperties().put("meta_cml_id", id);
        format.getElementMap().put(id, page);
        // The page is listed before its nested molecules are read, so it precedes them in pages.
        format.pages.add(page);

        // molecules nested in a molecule are read as molecules of their own
        for (Element child : children(element, "molecule"))
            readMolecule(format, child);
        return page;
    }

    private static Atom createAtom(CmlFormat format, String symbol, String x2, String y2, String x3, String y3, String z3,
                                    String charge, String hydrogens, String isotope, String multiplicity) {
        final float scale = ChemUtils.bondLengthScale(format.isModified());
        // y is negated except in a 3D document, and writeMolecule applies the same flip and
        // divides by the scale. So y2 = 1.5 reads as -1.5 × scale and writes back as "1.5000".
        final float flip = format.isModified() ? 1 : -1;
        // A 3D document takes the 3D coordinates where there are any, a drawing the 2D ones.
        boolean use3d = x3 != null && y3 != null && (format.isModified() || x2 == null || y2 == null);
        Point3f location = use3d
                ? new Point3f(scale * number(x3, 0), flip * scale * number(y3, 0), scale * number(z3, 0))
                : new Point3f(scale * number(x2, 0), flip * scale * number(y2, 0), 0);
        // A missing elementType makes the atom carbon.
        Atom atom = format.state.createElementAt(symbol == null ? "C" : symbol, location);
        if (charge != null)
            atom.setCharge(number(charge, 0));
        // The hydrogen count is the total one; resolveReferences keeps it only where it differs
        // from the implicit count.
        if (hydrogens != null)
            atom.setExplicitHydrogens((int) number(hydrogens, -1));
        // An unparseable isotope, like an unparseable hydrogen count above, is stored as -1.
        if (isotope != null)
            atom.setMassNumber((int) number(isotope, -1));
        // Spin multiplicity 2 is one unpaired electron, 3 two.
        if (multiplicity != null && number(multiplicity, 1) > 1)
            atom.setRadicalCount((int) number(multiplicity, 1) - 1);
        return atom;
    }

    /**
     * An atom without an id is still added to the page, but no bond can refer to it.
     */
    private static void addAtom(CmlFormat format, Atom atom, String id, HashMap<String, Atom> byId, ArrayList atoms) {
        if (id != null) {
            byId.put(id, atom);
            atom.getProperties().put("meta_cml_id", id);
        }
        atoms.add(atom);
        format.addAtom(atom);
    }

    private static void addBond(CmlFormat format, Atom from, Atom to, String order, String stereo, ArrayList bonds) {
        // Bonds to an unknown atom, or from an atom to itself, are dropped.
        if (from == null || to == null || from == to)
            return;
        BondOrder type;
        // Locale.ROOT keeps upper-casing independent of the default locale. A missing order counts
        // as single, and so does any order not matched below, such as "S".
        String o = order == null ? "1" : order.trim().toUpperCase(Locale.ROOT);
        if (o.equals("2") || o.equals("D"))
            type = BondOrder.DOUBLE;
        else if (o.equals("3") || o.equals("T"))
            type = BondOrder.TRIPLE;
        else if (o.equals("A") || o.equals("1.5"))
            type = BondOrder.RESONANCE;
        else if ("W".equalsIgnoreCase(stereo))
            type = BondOrder.PROTRUDING;
        else if ("H".equalsIgnoreCase(stereo))
            type = BondOrder.RECESSED;
        else
            type = BondOrder.SINGLE;
        Bond bond = format.state.createBondOfType(from, to, type);
        bonds.add(bond);
        format.addBond(bond);
    }

    private static ReactionArrow readReaction(CmlFormat format, Element element) {
        // The arrow is twice the default bond length, laid along x from the origin.
        float length = 2 * DefaultRenderOptions.instance.bondsLength.value;
        ReactionArrow arrow = new ReactionArrow(new Point2f(0, 0), new Point2f(length, 0));
        // an arrow with its head, as the RXN and SMILES readers make a reaction's arrow
        arrow.setEndArrow(new Arrow());
        // Children are taken in document order, and repeated lists add to the same side.
        for (Element list : element.getChildren()) {
            if (list.getName().equals("reactantList")) {
                for (Element reactant : children(list, "reactant"))
                    addParticipant(format, reactant, arrow.getReactants());
            } else if (list.getName().equals("productList")) {
                for (Element product : children(list, "product"))
                    addParticipant(format, product, arrow.getProducts());
            } else if (list.getName().equals("map")) {
                for (Element link : children(list, "link")) {
                    String from = link.getAttributeValue("from"), to = link.getAttributeValue("to");
                    if (from != null && to != null)
                        format.reactions.add(new AtomMapping(new DrawableAtom(from), new DrawableAtom(to)));
                }
            }
        }
        format.reactions.add(arrow);
        return arrow;
    }

    /**
     * A participant names its molecule by a ref attribute (on itself or on a molecule child) or
     * holds it inline; either way a placeholder atom carries the molecule id.
     */
    private static void addParticipant(CmlFormat format, Element participant, ArrayList target) {
        String ref = participant.getAttributeValue("ref");
        for (Element molecule : children(participant, "molecule")) {
            // A molecule child overrides the participant's own ref, and with several children the
            // last one decides. An inline molecule also becomes a page of its own.
            if (molecule.getAttributeValue("ref") != null) {
                ref = molecule.getAttributeValue("ref");
            } else {
                DrawableMolecule page = readMolecule(format, molecule);
                ref = (String) page.getProperties().get("meta_cml_id");
            }
        }
        // With neither a ref nor a molecule, the participant is left out.
        if (ref != null)
            target.add(new DrawableAtom(ref));
    }

    /* <------------------------------> */
    /*              WRITE              */
    /* <------------------------------> */

    /**
     * Builds the element for the source: for CML the whole document from the format's pages and
     * reactions, for MOLECULE a page (DrawableMolecule), for REACTION an arrow (ReactionArrow).
     */
    public final org.w3c.dom.Element serialize(CmlFormat format, XmlWriter writer, Object source) {
        switch (this) {
            case MOLECULE:
                // The id is the page's position plus one, as in the document loop below, so
                // references still match. A source not among the pages gets "m0".
                return writeMolecule(format, writer, (Molecule) source, "m" + (format.pages.indexOf(source) + 1));
            case REACTION:
                return writeReaction(format, writer, (ReactionArrow) source);
            default:
                // content is where molecules and reactions go: the root itself, or MChemicalStruct
                // for Marvin.
                org.w3c.dom.Element root = writer.createElement(elementName), content = root;
                root.setAttribute("xmlns", NAMESPACE);
                // A Marvin document holds its structures in MDocument/MChemicalStruct
                if (format instanceof MarvinFormat) {
                    root.setAttribute("xmlns", "http://www.chemaxon.com");
                    content = writer.createElement("MChemicalStruct");
                    root.appendChild(writer.createElement("MDocument")).appendChild(content);
                }
                // Molecules written inside their reaction are not written again on their own
                for (int i = 0; i < format.pages.size(); i++)
                    if (!format.isLabelEnabled() || !inReaction(format, (Molecule) format.pages.get(i)))
                        content.appendChild(writeMolecule(format, writer, (Molecule) format.pages.get(i), "m" + (i + 1)));
                for (Object item : format.reactions)
                    if (item instanceof ReactionArrow)
                        content.appendChild(writeReaction(format, writer, (ReactionArrow) item));
                return root;
        }
    }

    private static boolean inReaction(CmlFormat format, Molecule page) {
        // A page counts as in a reaction when any of its atoms is a reactant or product of any
        // arrow.
        for (Object item : format.reactions)
            if (item instanceof ReactionArrow)
                for (Object atom : page.getAtoms())
                    if (((ReactionArrow) item).getReactants().contains(atom) || ((ReactionArrow) item).getProducts().contains(atom))
                        return true;
        return false;
    }

    private static String format(float value) {
        // Locale.US keeps the decimal point a period; 1.23456 becomes "1.2346".
        return String.format(Locale.US, "%.4f", value);
    }

    private static String join(ArrayList<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            // Values are joined by single spaces, the separator tokens splits on.
            if (sb.length() > 0)
                sb.append(' ');
            sb.append(value);
        }
        return sb.toString();
    }

    private static String order(Bond bond) {
        float value = bond.getOrder().getOrderValue();
        // Examples: 1.5 gives "A" and 2.0 gives "2". Orders of 2.5 and above, quadruple included,
        // give "3". Anything under 2, wedges included, gives "1", so a wedge keeps its kind only
        // through bondStereo.
        if (value == 1.5f)
            return "A";
        if (value >= 2.5f)
            return "3";
        if (value >= 2.0f)
            return "2";
        return "1";
    }

    private static org.w3c.dom.Element writeMolecule(CmlFormat format, XmlWriter writer, Molecule molecule, String id) {
        final float scale = ChemUtils.bondLengthScale(format.isModified());
        final float flip = format.isModified() ? 1 : -1;
        final boolean threeD = format.getDimension() == 3;
        final boolean arrays = format.isStoreDataInArrays();

        org.w3c.dom.Element element = writer.createElement("molecule");
        element.setAttribute("id", id);
        HashMap<Atom, String> ids = new HashMap<Atom, String>();

        org.w3c.dom.Element atomArray = writer.createElement("atomArray");
        ArrayList<String> atomIds = new ArrayList<String>(), types = new ArrayList<String>(), xs = new ArrayList<String>(),
                ys = new ArrayList<String>(), zs = new ArrayList<String>(), charges = new ArrayList<String>(), hydrogens = new ArrayList<String>();
        int n = 0;
        for (Object o : molecule.getAtoms()) {
            Atom atom = (Atom) o;
            String atomId = "a" + (++n);
            ids.put(atom, atomId);
            Point3f p = atom.getLocation();
            // This is the inverse of createAtom: a 2D atom at y = -1.5 × scale is written as
            // "1.5000".
            String x = format(p.x / scale), y = format(flip * p.y / scale), z = format(p.z / scale);
            float charge = atom.getCharge();
            // A whole charge is written as an integer (-1.0 as "-1"); others with four decimals
            // (0.5 as "0.5000").
            String chargeText = charge == Math.round(charge) ? Integer.toString(Math.round(charge)) : format(charge);
            // The total count is written: implicit hydrogens (a negative count is taken as none)
            // plus hydrogen neighbours. createAtom reads hydrogenCount as this total.
            String hydrogenText = Integer.toString(Math.max(0, atom.getImplicitHydrogens()) + atom.countHydrogenNeighbors());
            // Array mode writes formalCharge for every atom, zero included. It writes no isotope,
            // spin or stereo, and the array reader takes none of these.
            if (arrays) {
                atomIds.add(atomId);
                types.add(atom.getSymbol());
                xs.add(x);
                ys.add(y);
                zs.add(z);
                charges.add(chargeText);
                hydrogens.add(hydrogenText);
            } else {
                org.w3c.dom.Element a = writer.createElement("atom");
                a.setAttribute("id", atomId);
                a.setAttribute("elementType", atom.getSymbol());
                a.setAttribute(threeD ? "x3" : "x2", x);
                a.setAttribute(threeD ? "y3" : "y2", y);
                if (threeD)
                    a.setAttribute("z3", z);
                if (charge != 0)
                    a.setAttribute("formalCharge", chargeText);
                a.setAttribute("hydrogenCount", hydrogenText);
                if (atom.getMassNumber() > 0)
                    a.setAttribute("isotopeNumber", Integer.toString(atom.getMassNumber()));
                if (atom.getRadicalCount() > 0)
                    a.setAttribute("spinMultiplicity", Integer.toString(atom.getRadicalCount() + 1));
                atomArray.appendChild(a);
            }
        }
        // An empty molecule leaves a bare atomArray, which reads back as no atoms.
        if (arrays && n > 0) {
            atomArray.setAttribute("atomID", join(atomIds));
            atomArray.setAttribute("elementType", join(types));
            atomArray.setAttribute(threeD ? "x3" : "x2", join(xs));
            atomArray.setAttribute(threeD ? "y3" : "y2", join(ys));
            if (threeD)
                atomArray.setAttribute("z3", join(zs));
            atomArray.setAttribute("formalCharge", join(charges));
            atomArray.setAttribute("hydrogenCount", join(hydrogens));
        }
        element.appendChild(atomArray);

        org.w3c.dom.Element bondArray = writer.createElement("bondArray");
        ArrayList<String> from = new ArrayList<String>(), to = new ArrayList<String>(), orders = new ArrayList<String>();
        int m = 0;
        for (Object o : molecule.getBonds()) {
            Bond bond = (Bond) o;
            // A flipped bond is written from its end atom, so the wedge starts at the atom it points from
            boolean flipped = bond instanceof DrawableBond && ((DrawableBond) bond).isFlipped();
            String a1 = ids.get(flipped ? bond.getAtom2() : bond.getAtom1()), a2 = ids.get(flipped ? bond.getAtom1() : bond.getAtom2());
            // Bonds to atoms outside this molecule have no id and are left out.
            if (a1 == null || a2 == null)
                continue;
            if (arrays) {
                from.add(a1);
                to.add(a2);
                orders.add(order(bond));
            } else {
                org.w3c.dom.Element b = writer.createElement("bond");
                b.setAttribute("id", "b" + (++m));
                b.setAttribute("atomRefs2", a1 + " " + a2);
                b.setAttribute("order", order(bond));
                if (bond.getOrder() == BondOrder.PROTRUDING || bond.getOrder() == BondOrder.RECESSED) {
                    org.w3c.dom.Element stereo = writer.createElement("bondStereo");
                    stereo.setTextContent(bond.getOrder() == BondOrder.PROTRUDING ? "W" : "H");
                    b.appendChild(stereo);
                }
                bondArray.appendChild(b);
            }
        }
        if (arrays && !from.isEmpty()) {
            bondArray.setAttribute("atomRef1", join(from));
            bondArray.setAttribute("atomRef2", join(to));
            bondArray.setAttribute("order", join(orders));
        }
        element.appendChild(bondArray);
        return element;
    }

    /**
     * Reactants and products are the molecules (pages) holding the arrow's participant atoms; with
     * the format's label option they are written inside the reaction, otherwise by reference.
     */
    private static org.w3c.dom.Element writeReaction(CmlFormat format, XmlWriter writer, ReactionArrow arrow) {
        org.w3c.dom.Element element = writer.createElement("reaction");
        element.appendChild(writeParticipants(format, writer, arrow.getReactants(), "reactantList", "reactant"));
        element.appendChild(writeParticipants(format, writer, arrow.getProducts(), "productList", "product"));
        return element;
    }

    private static org.w3c.dom.Element writeParticipants(CmlFormat format, XmlWriter writer, ArrayList participants, String listName, String name) {
        org.w3c.dom.Element list = writer.createElement(listName);
        for (Object participant : participants) {
            int index = -1;
            // The first page containing the atom wins, and an atom on no page is left out. Each
            // participant atom gives one entry, so two atoms of one page give two.
            for (int i = 0; i < format.pages.size() && index < 0; i++)
                if (((Molecule) format.pages.get(i)).getAtoms().contains(participant))
                    index = i;
            if (index < 0)
                continue;
            org.w3c.dom.Element entry = writer.createElement(name);
            if (format.isLabelEnabled()) {
                // The "r" suffix keeps an inline copy's id apart from the standalone one: page 2
                // becomes "m2r".
                entry.appendChild(writeMolecule(format, writer, (Molecule) format.pages.get(index), "m" + (index + 1) + "r"));
            } else {
                org.w3c.dom.Element ref = writer.createElement("molecule");
                ref.setAttribute("ref", "m" + (index + 1));
                entry.appendChild(ref);
            }
            list.appendChild(entry);
        }
        return list;
    }
}
