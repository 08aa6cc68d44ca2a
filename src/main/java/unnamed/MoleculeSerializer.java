/*
 * Converts molecules and the shapes drawn on them (measurements, arrows, brackets, surfaces,
 * repeat units, electron pushers, atom mappings) to and from a JSON object. On writing, toJson
 * tags every atom, bond and shape with a temporary "json_tmpid" property, serializes molecules
 * through moleculeToJson and shapes inline so that shapes can name what they point at, then
 * removes the tags. On reading, read drops blank and comment lines, readString parses the text,
 * and itemsFromJson rebuilds the molecules first so that each shape's ids can be matched by
 * scanning their atoms and bonds. write puts a wrapped comment header before the JSON, which
 * read's line filter skips when the output is loaded again.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

/**
 * Reads and writes one document format. The read path fills the collections inherited from
 * BaseDocument, and the write path only turns the lists it is given into text. Checked exceptions
 * leave every public entry point unchecked through sneakyThrow.
 */
public final class MoleculeSerializer extends BaseDocument {
    /**
     * Set to false in the constructor. No method here assigns it again, and the reader only copies
     * it into locals.
     */
    private boolean flag;

    public MoleculeSerializer() {
        super(FileFormat.CWC_JS);
        this.flag = false;
    }

    @Override
    public final void applyTo(Workspace initWorkspace) {
    }

    @Override
    public final void read(InputSource readSrc) {
        try {
            if (readSrc == null) {
                throw new InvalidInputException();
            } else {
                // readString clears the collections again, so both entry points start from an
                // empty document.
                this.clearAll();

                BufferedReader br = readSrc.getReader();
                StringBuilder sb = new StringBuilder();
                String line;

                // blank lines and // comment lines are skipped
                while((line = br.readLine()) != null){
                    String nextString;
                    // Kept lines are joined with no separator. JSON needs no whitespace between
                    // its tokens, so this is harmless, but a "//" that appears after other text on
                    // the same line is kept as part of the data.
                    if (!(nextString = line.trim()).isEmpty() && !line.trim().startsWith("//")){

                        sb.append(nextString);
                    }
                }

                String jsonString = sb.toString();
                this.readString(jsonString);
                readSrc.close();
            }
        } catch (Throwable t) {
            // Rethrows any failure, checked or not, without wrapping it, so the caller sees the
            // original exception type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds the document object with an "m" array of molecules and an "s" array of shapes. Either
     * key is left out when its list is null or empty, so two empty lists give an empty object.
     * Atoms, bonds and shapes receive ids before anything is serialized, and the ids are removed
     * at the end. Every element of molecList must be a Molecule and every element of otherItems
     * must be an OtherItem, or a cast fails.
     */
    public final JsonObject toJson(ArrayList molecList, ArrayList otherItems) {
        JsonObject jO = new JsonObject();
        int i;
        Iterator molIt;
        Iterator it;
        // temporary ids let shapes refer to atoms, bonds and other shapes
        if (molecList != null && !molecList.isEmpty()) {
            // The counters live outside the molecule loop, so ids stay unique across molecules.
            // For molecules with 2 and 3 atoms the atoms get a0, a1 and then a2, a3, a4. Bonds use
            // their own "b" sequence, which keeps an atom id from ever equalling a bond id.
            int aIdx = 0;
            int bIdx = 0;

            molIt = molecList.iterator();
            while(molIt.hasNext()) {
                Molecule m = (Molecule)molIt.next();
                it = m.getAtoms().iterator();

                while(it.hasNext()) {
                    Atom a = (Atom)it.next();
                    a.getProperties().put("json_tmpid", "a" + aIdx++);
                }

                it = m.getBonds().iterator();

                while(it.hasNext()) {
                    Bond b = (Bond)it.next();
                    b.getProperties().put("json_tmpid", "b" + bIdx++);
                }
            }
        }

        if (otherItems != null && !otherItems.isEmpty()) {
            // Shapes get "s" ids in list order. They are assigned before any shape is written, so
            // a shape can refer to another shape whatever the list order.
            int sIdx = 0;
            it = otherItems.iterator();

            while(it.hasNext()) {
                OtherItem o = (OtherItem)it.next();
                o.getProperties().put("json_tmpid", "s" + sIdx++);
            }
        }

        // Molecules are serialized only after tagging, so moleculeToJson finds "json_tmpid" on
        // each atom and bond and writes it as "i".
        if (molecList != null && !molecList.isEmpty()) {
            JsonArray multis = new JsonArray();
            jO.put("m", multis);
            for(i = 0; i < molecList.size(); ++i) {
                multis.put(i, this.moleculeToJson((Molecule)molecList.get(i)));
            }
        }

        if (otherItems != null && !otherItems.isEmpty()) {
            JsonArray shapes = new JsonArray();
            jO.put("s", shapes);
            // i counts emitted shapes rather than input items. Skipped items therefore leave no
            // gaps in the "s" array.
            i = 0;
            it = otherItems.iterator();

            while(it.hasNext()) {
                // Each item is cast to both DrawableObject and OtherItem, so every item must
                // implement both types.
                DrawableObject o = (DrawableObject)it.next();
                OtherItem o1 = (OtherItem)o;
                JsonObject shape = new JsonObject();
                if (o1 instanceof DistanceMeasure) {
                    DistanceMeasure m = (DistanceMeasure)o1;
                    shape.put("t", "Distance");
                    shape.put("a1", m.getStart().getProperties().get("json_tmpid"));
                    shape.put("a2", m.getEnd().getProperties().get("json_tmpid"));
                } else if (o1 instanceof AngleMeasurementTool) {
                    AngleMeasurementTool m = (AngleMeasurementTool)o1;
                    shape.put("t", "Angle");
                    shape.put("a1", m.getPointA().getProperties().get("json_tmpid"));
                    shape.put("a2", m.getVertex().getProperties().get("json_tmpid"));
                    shape.put("a3", m.getPointC().getProperties().get("json_tmpid"));
                } else if (o1 instanceof TorsionMeasure) {
                    TorsionMeasure m = (TorsionMeasure)o1;
                    shape.put("t", "Torsion");
                    shape.put("a1", m.getAtom1().getProperties().get("json_tmpid"));
                    shape.put("a2", m.getAtom2().getProperties().get("json_tmpid"));
                    shape.put("a3", m.getAtom3().getProperties().get("json_tmpid"));
                    shape.put("a4", m.getAtom4().getProperties().get("json_tmpid"));
                } else if (o1 instanceof UnitCellTool) {
                    UnitCellTool m = (UnitCellTool)o1;
                    shape.put("t", "UnitCell");
                    JsonArray ls = new JsonArray();
                    // The three lengths go to "ls" and the three angles to "as", each in a, b, c
                    // or alpha, beta, gamma order. itemsFromJson passes them to CrystalCell in
                    // that same order.
                    ls.put(0, m.getCellParams().getLengthA());
                    ls.put(1, m.getCellParams().getLengthB());
                    ls.put(2, m.getCellParams().getLengthC());
                    shape.put("ls", ls);
                    JsonArray as = new JsonArray();
                    as.put(0, m.getCellParams().getAlpha());
                    as.put(1, m.getCellParams().getBeta());
                    as.put(2, m.getCellParams().getGamma());
                    shape.put("as", as);
                } else if (o1 instanceof AtomicSurfaceTool) {
                    AtomicSurfaceTool m = (AtomicSurfaceTool)o1;
                    DistanceField f = m.getSurface();
                    shape.put("t", "Surface");
                    JsonArray atts = new JsonArray();
                    ArrayList ats = f.getPoints();

                    for(int j = 0; j < ats.size(); ++j) {
                        atts.put(j, ((Atom)ats.get(j)).getProperties().get("json_tmpid"));
                    }

                    shape.put("a", atts);
                    // The offset is written as "p" only for fields that are not
                    // PlainDistanceField. itemsFromJson applies "p", when present, through
                    // setStrength.
                    if (!(f instanceof PlainDistanceField)) {
                        shape.put("p", f.getOffset());
                    }

                    shape.put("r", f.getResolution());
                    // The field class picks the surface kind: AtomDistanceField gives "sas",
                    // EdtSurfaceField gives "ses", and any other class keeps the default "vdw".
                    String t = "vdw";
                    if (f instanceof AtomDistanceField) {
                        t = "sas";
                    } else if (f instanceof EdtSurfaceField) {
                        t = "ses";
                    }

                    shape.put("f", t);
                } else if (o1 instanceof ReactionArrow) {
                    ReactionArrow m = (ReactionArrow)o1;
                    shape.put("t", "Line");
                    shape.put("x1", m.getStart().x);
                    shape.put("y1", m.getStart().y);
                    shape.put("x2", m.getEnd().x);
                    shape.put("y2", m.getEnd().y);
                    // The arrow kind is chosen from its line and heads. A double line with a
                    // chevroned head at either end is "retrosynthetic", and any other double line
                    // is "equilibrium". A single line with both heads is "resonance", one head
                    // gives "synthetic", and no heads leaves "a" out. The reader puts a
                    // "synthetic" head on the end, so a start-only head is read back as end-only.
                    if (m.isDoubleLine()) {
                        if (m.getStartArrow() != null && m.getStartArrow().isChevroned() || m.getEndArrow() != null && m.getEndArrow().isChevroned()) {
                            shape.put("a", "retrosynthetic");
                        } else {
                            shape.put("a", "equilibrium");
                        }
                    } else if (m.getStartArrow() != null && m.getEndArrow() != null) {
                        shape.put("a", "resonance");
                    } else if (m.getStartArrow() != null || m.getEndArrow() != null) {
                        shape.put("a", "synthetic");
                    }

                    // Reactant and product id lists are written only when non-empty. The reader
                    // treats a missing list as empty.
                    if (!m.getReactants().isEmpty()) {
                        JsonArray rs = new JsonArray();
                        Iterator atomIt = m.getReactants().iterator();

                        while(atomIt.hasNext()) {
                            DrawableAtom a = (DrawableAtom)atomIt.next();
                            rs.add(a.getProperties().get("json_tmpid"));
                        }

                        shape.put("rs", rs);
                    }

                    if (!m.getProducts().isEmpty()) {
                        JsonArray ps = new JsonArray();
                        Iterator atomIt = m.getProducts().iterator();

                        while(atomIt.hasNext()) {
                            DrawableAtom a = (DrawableAtom)atomIt.next();
                            ps.add(a.getProperties().get("json_tmpid"));
                        }

                        shape.put("ps", ps);
                    }
                } else if (o1 instanceof RepeatUnit) {
                    RepeatUnit m = (RepeatUnit)o1;
                    shape.put("t", "RepeatUnit");
                    shape.put("b1", m.getFirstBond().getProperties().get("json_tmpid"));
                    shape.put("b2", m.getSecondBond().getProperties().get("json_tmpid"));
                    // The default range is 1 to 4. It is kept when the label is null or cannot be
                    // parsed. For example, "3" gives 3 and 3, "2-5" gives 2 and 5, "n" gives 1 and
                    // 4, and "1-2-3" splits into three tokens, so it also keeps 1 and 4.
                    int n1 = 1;
                    int n2 = 4;
                    String labelStr;
                    if ((labelStr = m.getLabel()) != null) {
                        if (labelStr.matches("[0-9]+")) {
                            // A run of digits too long for an int makes Integer.parseInt throw
                            // NumberFormatException, which ends the whole call.
                            n1 = Integer.parseInt(labelStr);
                            n2 = Integer.parseInt(labelStr);
                        } else if (labelStr.indexOf(45) >= 0) {
                            StringTokenizer st = new StringTokenizer(labelStr,"-");
                            if (st.countTokens() == 2) {
                                String n1Str = st.nextToken();
                                String n2Str = st.nextToken();
                                if (n1Str.matches("[0-9]+") && n2Str.matches("[0-9]+")) {
                                    n1 = Integer.parseInt(n1Str);
                                    n2 = Integer.parseInt(n2Str);
                                }
                            }
                        }
                    }

                    shape.put("n1", n1);
                    shape.put("n2", n2);
                    // Only the presence of "f" matters. The reader sets the unit reversed whenever
                    // the key exists, whatever its value.
                    if (m.isReversed()) {
                        shape.put("f", true);
                    }
                } else if (o1 instanceof BracketShape) {
                    BracketShape m = (BracketShape)o1;
                    shape.put("t", "Bracket");
                    shape.put("x1", m.getStart().x);
                    shape.put("y1", m.getStart().y);
                    shape.put("x2", m.getEnd().x);
                    shape.put("y2", m.getEnd().y);
                    // Bracket charge, multiplicity and repeat are kept as strings in the item's
                    // properties and turned into ints here. A non-numeric value throws
                    // NumberFormatException.
                    if (m.getProperties().containsKey("json_bracket_charge")) {
                        shape.put("c", Integer.parseInt((String)m.getProperties().get("json_bracket_charge")));
                    }

                    if (m.getProperties().containsKey("json_bracket_multiplicity")) {
                        shape.put("m", Integer.parseInt((String)m.getProperties().get("json_bracket_multiplicity")));
                    }

                    if (m.getProperties().containsKey("json_bracket_repeat")) {
                        shape.put("r", Integer.parseInt((String)m.getProperties().get("json_bracket_repeat")));
                    }
                } else if (o1 instanceof ElectronPusherArrow) {
                    ElectronPusherArrow m = (ElectronPusherArrow)o1;
                    shape.put("t", "Pusher");
                    shape.put("o1", m.getSource().getProperties().get("json_tmpid"));
                    shape.put("o2", m.getTarget().getProperties().get("json_tmpid"));
                    shape.put("e", m.getMode());
                    // The intermediate is written as "f" only for a nucleophile attack, and only
                    // when the source, treated here as a DrawableBond, is connected to that
                    // intermediate.
                    if (m.getIntermediate() != null && m.isNucleophileAttack()) {
                        DrawableBond db = (DrawableBond)m.getSource();
                        if (db.isConnectedTo(m.getIntermediate())) {
                            shape.put("f", m.getIntermediate().getProperties().get("json_tmpid"));
                        }
                    }
                } else if (o1 instanceof AtomMapping) {
                    AtomMapping m = (AtomMapping)o1;
                    shape.put("t", "AtomMapping");
                    shape.put("a1", m.getFirstAtom().getProperties().get("json_tmpid"));
                    shape.put("a2", m.getSecondAtom().getProperties().get("json_tmpid"));
                    shape.put("n", m.getNumber());
                }

                // items of an unsupported type produce no keys and are left out
                if (JsonObject.keysOf(shape) != null) {
                    // The shape's own id is added after the key check, so "i" alone can never make
                    // an unsupported item appear in the output.
                    if (o.getProperties().containsKey("json_tmpid")) {
                        shape.put("i", o.getProperties().get("json_tmpid"));
                    }
                    shapes.put(i++, shape);
                }
            }
        }

        // The ids are removed only after every molecule and shape has been written, because shapes
        // read the ids of atoms and bonds that may belong to any molecule.
        if (molecList != null && !molecList.isEmpty()) {
            molIt = molecList.iterator();

            while(molIt.hasNext()) {
                Molecule m = (Molecule)molIt.next();
                it = m.getAtoms().iterator();

                while(it.hasNext()) {
                    Atom a = (Atom)it.next();
                    a.getProperties().remove("json_tmpid");
                }

                it = m.getBonds().iterator();

                while(it.hasNext()) {
                    Bond b = (Bond)it.next();
                    b.getProperties().remove("json_tmpid");
                }
            }
        }

        if (otherItems != null && !otherItems.isEmpty()) {
            it = otherItems.iterator();

            while(it.hasNext()) {
                OtherItem o = (OtherItem)it.next();
                o.getProperties().remove("json_tmpid");
            }
        }

        return jO;
    }

    /**
     * Rebuilds a query from the object made by queryToJson. The presence of "bs" switches every
     * key to the alternate parser table. For each key the parser is picked by the key's first
     * character. "as" and "bs" hold arrays that are joined with a trailing comma, so ["a","C","N"]
     * becomes "a,C,N,". Other keys hold a value that is parsed as "#=" followed by the value, so
     * "3" becomes "#=3" and "true" becomes "#=".
     */
    private static BondQuery queryFromJson(JsonObject obj) {
        QueryGroup qg = new QueryGroup();
        String[] keys = JsonObject.keysOf(obj);
        boolean primary = !obj.has("bs");

        for (String key : keys) {
            JsonObject sub = (JsonObject)obj.get(key);
            if (!"as".equals(key) && !"bs".equals(key)) {
                String param = sub.getString("v");
                if ("true".equals(param)) {
                    param = "";
                }

                // The parser table is chosen by primary, and the table entry is chosen by the
                // key's first character.
                qg.add(((Query)(primary ? DescriptorCodec.primaryParsers : DescriptorCodec.alternateParsers).get(key.charAt(0))).parse("#=" + param));
            } else {
                StringBuilder sb = new StringBuilder();
                JsonArray arr = (JsonArray)sub.get("v");

                for(int i = 0; i < arr.length(); ++i) {
                    sb.append(arr.get(i)).append(',');
                }

                if (primary) {
                    new ElementListQuery();
                    qg.add(ElementListQuery.fromString(sb.toString()));
                } else {
                    new BondOrderQuery();
                    qg.add(BondOrderQuery.fromString(sb.toString()));
                }
            }

            // Negation targets the query that was just added, so it must run after the add within
            // the same key.
            if (sub.has("n") && Boolean.parseBoolean(sub.getString("n"))) {
                ((Query)qg.get(qg.size() - 1)).setNegated(true);
            }
        }

        // createLayout is called on the assembled query before it is returned.
        BondQuery q = new BondQuery(qg);
        q.createLayout();
        return q;
    }

    /**
     * Writes each Query in the contents under its own key and skips any other content. An element
     * list goes under "as" as the flag letters a, x, q, m, r followed by the element symbols. A
     * bond-order list goes under "bs". Any other query goes under its symbol character. A second
     * query of the same kind replaces the earlier entry under its key.
     */
    private static JsonObject queryToJson(BondQuery q) {
        JsonObject obj = new JsonObject();
        Iterator contentIt = q.getContents().iterator();

        while(contentIt.hasNext()) {
            Object sub = contentIt.next();
            if (sub instanceof Query) {
                JsonObject subObj = new JsonObject();
                Query qq = (Query)sub;
                if (qq.isNegated()) {
                    subObj.put("n", true);
                }

                JsonArray descriptors;
                if (qq instanceof ElementListQuery) {
                    ElementListQuery eq = (ElementListQuery)qq;
                    descriptors = new JsonArray();
                    if (eq.isAny()) {
                        descriptors.add("a");
                    }

                    if (eq.isHalogen()) {
                        descriptors.add("x");
                    }

                    if (eq.isHetero()) {
                        descriptors.add("q");
                    }

                    if (eq.isMetal()) {
                        descriptors.add("m");
                    }

                    if (eq.isNonHydrogen()) {
                        descriptors.add("r");
                    }

                    Iterator elementIt = eq.getElements().iterator();

                    while(elementIt.hasNext()) {
                        Element2 e = (Element2)elementIt.next();
                        descriptors.add(e.getSymbol());
                    }

                    subObj.put("v", descriptors);
                    obj.put("as", subObj);
                } else if (qq instanceof BondOrderQuery) {
                    BondOrderQuery oq = (BondOrderQuery)qq;
                    descriptors = new JsonArray();
                    if (oq.isAny()) {
                        descriptors.add("a");
                    }

                    Iterator orderIt = oq.getOrders().iterator();

                    while(orderIt.hasNext()) {
                        BondOrder o = (BondOrder)orderIt.next();
                        // Each bond order is looked up by a linear scan of orderSymbols, and every
                        // pair whose first item is that order adds its symbol character.
                        Iterator symbolIt = BondOrderQuery.orderSymbols.iterator();

                        while(symbolIt.hasNext()) {
                            Pair p = (Pair)symbolIt.next();
                            if (p.getFirst() == o) {
                                descriptors.add(Character.toString(((Character)p.getSecond()).charValue()));
                            }
                        }
                    }

                    subObj.put("v", descriptors);
                    obj.put("bs", subObj);
                } else {
                    String str;
                    // When the query text contains the searched character, its first two
                    // characters are dropped and the rest is stored, and queryFromJson puts the
                    // "#=" prefix back. Otherwise true is stored, which the reader turns into an
                    // empty value.
                    if ((str = qq.toString()).indexOf(61) != -1) {
                        subObj.put("v", str.substring(2));
                        obj.put(Character.toString(qq.getSymbol()), subObj);
                    } else {
                        subObj.put("v", true);
                        obj.put(Character.toString(qq.getSymbol()), subObj);
                    }
                }
            }
        }

        return obj;
    }

    /**
     * Writes one molecule as an "a" array of atom objects and, when bonds exist, a "b" array.
     * Default values are left out and supplied again by moleculeFromJson: the carbon symbol, z of
     * 0, charge 0, map index -1, radical count 0 and hydrogen count -1. A neutral carbon at (1, 2,
     * 0) becomes just "x":1, "y":2 plus its "i". Bond ends are written as positions in this
     * molecule's atom list.
     */
    public final JsonObject moleculeToJson(Molecule mol) {
        JsonObject obj = new JsonObject();
        JsonArray atoms = new JsonArray();

        JsonObject subAt;
        JsonObject sub;
        int i;
        String l;
        Iterator subAtomAtoms_iteratorAll;
        obj.put("a", atoms);

        for(i = 0; i < mol.getAtoms().size(); ++i) {
            Atom a = (Atom)mol.getAtoms().get(i);
            subAt = new JsonObject();
            if (a.getProperties().containsKey("json_tmpid")) {
                subAt.put("i", a.getProperties().get("json_tmpid"));
            }

            // The symbol is compared with carbon's symbol, and "l" is written only for other
            // elements.
            if (!a.getSymbol().equals(Element2.CARBON.getSymbol())) {
                subAt.put("l", a.getSymbol());
            }

            subAt.put("x", a.getLocation().x);
            subAt.put("y", a.getLocation().y);
            // z is written only when non-zero. The reader uses 0 when the key is missing, so flat
            // drawings stay two-dimensional.
            if (a.getLocation().z != 0.0F) {
                subAt.put("z", a.getLocation().z);
            }

            if (a.getCharge() != 0.0F) {
                subAt.put("c", a.getCharge());
            }

            if (a.getMapIndex() != -1) {
                subAt.put("m", a.getMapIndex());
            }

            if (a.getRadicalCount() != 0) {
                subAt.put("r", a.getRadicalCount());
            }

            if (a.getExplicitHydrogens() != -1) {
                subAt.put("h", a.getExplicitHydrogens());
            }

            if (a.getProperties().containsKey("cip_resolver_configuration")) {
                subAt.put("d", a.getProperties().get("cip_resolver_configuration"));
            }

            // Stereo groups are written only for non-absolute modes and only on DrawableAtom or
            // BasicAtom.
            if (a.getStereoMode() != StereoGroupType.ABSOLUTE && (a instanceof DrawableAtom || a instanceof BasicAtom)) {
                // The stereo block stores the mode abbreviation as "t" and the group number as
                // "g". The reader maps the abbreviation back through
                // StereoGroupType.byAbbreviation.
                sub = new JsonObject();
                sub.put("t", a.getStereoMode().getAbbreviation());
                sub.put("g", a.getStereoGroupNumber());
                subAt.put("s2", sub);
            }

            if (a instanceof DrawableAtom) {
                DrawableAtom aq = (DrawableAtom)a;
                // prim counts the attached SymbolShape drawables of type 1. The reader adds the
                // same number of side chains of type 1. Every drawable is cast to LabelAttribute,
                // and when several are named "cwc_tag" the last one wins.
                int prim = 0;
                String tag = null;
                Iterator drawableIt = aq.getDrawables().iterator();

                while(drawableIt.hasNext()) {
                    LabelAttribute ob = (LabelAttribute)drawableIt.next();
                    if (ob instanceof SymbolShape) {
                        SymbolShape ca = (SymbolShape)ob;
                        switch(ca.getType()) {
                            case 1:
                                ++prim;
                                break;
                            default:
                        }
                    } else if (ob.getName().equals("cwc_tag")) {
                        tag = ob.getText();
                    }
                }

                if (prim != 0) {
                    subAt.put("p", prim);
                }

                if (tag != null) {
                    subAt.put("t", tag);
                }
            }

            if (a.getDrawingStyle() != null) {
                subAt.put("q", queryToJson(a.getDrawingStyle()));
            }

            JsonObject sub2;
            // The atom_types block is created only when the PRIMARY key is present. SECONDARY and
            // TERTIARY values on an atom without PRIMARY are not written.
            if (a.getProperties().containsKey(SaveCwcAction.PRIMARY.getKey())) {
                sub2 = new JsonObject();
                if (a.getProperties().containsKey(SaveCwcAction.PRIMARY.getKey())) {
                    sub2.put(SaveCwcAction.PRIMARY.getKey(), a.getProperties().get(SaveCwcAction.PRIMARY.getKey()));
                }

                if (a.getProperties().containsKey(SaveCwcAction.SECONDARY.getKey())) {
                    sub2.put(SaveCwcAction.SECONDARY.getKey(), a.getProperties().get(SaveCwcAction.SECONDARY.getKey()));
                }

                if (a.getProperties().containsKey(SaveCwcAction.TERTIARY.getKey())) {
                    sub2.put(SaveCwcAction.TERTIARY.getKey(), a.getProperties().get(SaveCwcAction.TERTIARY.getKey()));
                }

                subAt.put("atom_types", sub2);
            }

            // The charges block is created only when "qeq" is present. The "qgasteiger" property
            // is written under the key "gasteiger".
            if (a.getProperties().containsKey("qeq")) {
                sub2 = new JsonObject();
                if (a.getProperties().containsKey("qeq")) {
                    sub2.put("qeq", a.getProperties().get("qeq"));
                }

                if (a.getProperties().containsKey("qtpie")) {
                    sub2.put("qtpie", a.getProperties().get("qtpie"));
                }

                if (a.getProperties().containsKey("qgasteiger")) {
                    sub2.put("gasteiger", a.getProperties().get("qgasteiger"));
                }

                subAt.put("atom_charges", sub2);
            }
            // Properties whose names start with "m_" are copied under the same names, and
            // moleculeFromJson reads them back as strings.
            subAtomAtoms_iteratorAll = a.getProperties().keySet().iterator();
            while (subAtomAtoms_iteratorAll.hasNext()) {
                l = (String)subAtomAtoms_iteratorAll.next();
                if (l.startsWith("m_")) {
                    subAt.put(l, a.getProperties().get(l));
                }
            }

            atoms.put(i, subAt);
        }

        // "b" is left out when the molecule has no bonds. moleculeFromJson checks for the key
        // before reading bonds.
        if (!mol.getBonds().isEmpty()) {
            JsonArray bonds = new JsonArray();
            obj.put("b", bonds);

            int bO;
            for(bO = 0; bO < mol.getBonds().size(); ++bO) {
                Bond b = (Bond)mol.getBonds().get(bO);
                JsonObject jsubB = new JsonObject();
                if (b.getProperties().containsKey("json_tmpid")) {
                    jsubB.put("i", b.getProperties().get("json_tmpid"));
                }

                Atom a1 = b.getAtom1();
                Atom a2 = b.getAtom2();
                // A flipped DrawableBond is written with its ends swapped, so after reading, atom
                // 1 is the end it displayed first.
                if (b instanceof DrawableBond && ((DrawableBond)b).isFlipped()) {
                    a1 = b.getAtom2();
                    a2 = b.getAtom1();
                }

                // indexOf returns -1 for an atom that is not in this molecule's list.
                jsubB.put("b", mol.getAtoms().indexOf(a1));
                jsubB.put("e", mol.getAtoms().indexOf(a2));
                if (b.getOrder() != BondOrder.SINGLE) {
                    float order = b.getOrder().getOrderValue();
                    // A whole-number order is written as an int, so a value of 2.0 gives 2. A
                    // value such as 1.5 leaves 0.5 after % 1 and is written as a float.
                    if (order % 1.0F == 0.0F) {
                        jsubB.put("o", (int)order);
                    } else {
                        jsubB.put("o", order);
                    }

                    // DATIVE and PROTRUDING share the style "protruding". The reader tells them
                    // apart by the order value: 0 gives DATIVE and 1 gives PROTRUDING.
                    switch(b.getOrder()) {
                        case PROTRUDING:
                        case DATIVE:
                            jsubB.put("s", "protruding");
                            break;
                        case RECESSED:
                            jsubB.put("s", "recessed");
                            break;
                        case WAVY:
                        case AMBIGUOUS_DOUBLE:
                            jsubB.put("s", "ambiguous");
                    }
                }

                if (b.getProperties().containsKey("cip_resolver_configuration")) {
                    jsubB.put("d", b.getProperties().get("cip_resolver_configuration"));
                }

                /*B2 Label*/
                if (b instanceof DrawableBond) {
                    DrawableBond db = (DrawableBond)b;
                    // The loop keeps the last child named "cwc_tag", as the atom loop does.
                    l = null;
                    Iterator labels_iteratorAll = db.getChildren().iterator();

                    while(labels_iteratorAll.hasNext()) {
                        LabelAttribute la = (LabelAttribute)labels_iteratorAll.next();
                        if (la.getName().equals("cwc_tag")) {
                            l = la.getText();
                        }
                    }

                    if (l != null) {
                        jsubB.put("t", l);
                    }
                }
                /*B3 Style*/
                if (b.getBondStyle() != null) {
                    jsubB.put("q", queryToJson(b.getBondStyle()));
                }

                subAtomAtoms_iteratorAll = b.getProperties().keySet().iterator();
                while (subAtomAtoms_iteratorAll.hasNext()) {
                    l = (String)subAtomAtoms_iteratorAll.next();
                    if (l.startsWith("m_")) {
                        jsubB.put(l, b.getProperties().get(l));
                    }
                }

                bonds.put(bO, jsubB);

            }

        }

        return obj;
    }

    /**
     * Returns a Pair of the molecule list and the shape list. Molecules are built first because
     * every shape reference is resolved by a linear scan of their atoms or bonds for a matching
     * "json_tmpid". An id that matches nothing leaves that end of the shape null. An unrecognised
     * "t" builds no object, and nothing is added for it.
     */
    private Pair itemsFromJson(JsonObject obj) {
        Pair retPair = new Pair(new ArrayList(), new ArrayList());
        int i;
        if (obj.has("m")) {
            JsonArray arr = (JsonArray)obj.get("m");
            for(i = 0; i < arr.length(); ++i) {
                ((ArrayList)retPair.getFirst()).add(this.moleculeFromJson(arr.getObject(i)));
            }
            boolean flag_copy = this.flag;
        }

        if (obj.has("s")) {
            JsonArray shapes = (JsonArray)obj.get("s");

            for(i = 0; i < shapes.length(); ++i) {
                DrawableObject o = null;
                JsonObject jO = shapes.getObject(i);
                // Every shape branch resolves its ids against this same list of molecules built
                // above.
                ArrayList molecs = (ArrayList)retPair.getFirst();
                if ("Line".equals(jO.getString("t"))) {
                    ReactionArrow mo = new ReactionArrow(new Point2f((float)jO.getDouble("x1"), (float)jO.getDouble("y1")), new Point2f((float)jO.getDouble("x2"), (float)jO.getDouble("y2")));
                    // Arrow kinds mirror toJson. A "retrosynthetic" arrow becomes a double line
                    // with a chevroned end head, which the writer turns back into
                    // "retrosynthetic". An unknown kind leaves the arrow without heads.
                    if (jO.has("a")) {
                        String a1 = jO.getString("a");
                        if ("synthetic".equals(a1)) {
                            mo.setEndArrow(new Arrow());
                        } else if ("retrosynthetic".equals(a1)) {
                            Arrow ah = new Arrow();
                            ah.setChevroned(true);
                            mo.setDoubleLine(true);
                            mo.setEndArrow(ah);
                        } else if ("resonance".equals(a1)) {
                            mo.setEndArrow(new Arrow());
                            mo.setStartArrow(new Arrow());
                        } else if ("equilibrium".equals(a1)) {
                            mo.setEndArrow(new Arrow());
                            mo.setStartArrow(new Arrow());
                            mo.setDoubleLine(true);
                        }
                    }

                    if (jO.has("rs")) {
                        JsonArray rs = jO.getArray("rs");

                        for(int j = 0; j < rs.length(); ++j) {
                            String tmpId = rs.getString(j);
                            Iterator molIt = molecs.iterator();

                            // Only atoms inside DrawableMolecule molecules are matched as reactants.
                            // Matched atoms are cast to DrawableAtom.
                            while(molIt.hasNext()) {
                                Molecule comb2 = (Molecule)molIt.next();
                                if (comb2 instanceof DrawableMolecule) {
                                    Iterator atomIt = comb2.getAtoms().iterator();

                                    while(atomIt.hasNext()) {
                                        Atom oA = (Atom)atomIt.next();
                                        if (oA.getProperties().containsKey("json_tmpid") && ((String)oA.getProperties().get("json_tmpid")).equals(tmpId)) {
                                            mo.getReactants().add((DrawableAtom)oA);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (jO.has("ps")) {
                        JsonArray ps = jO.getArray("ps");

                        for(int j = 0; j < ps.length(); ++j) {
                            String tmpId = ps.getString(j);
                            Iterator molIt = molecs.iterator();

                            while(molIt.hasNext()) {
                                Molecule comb2 = (Molecule)molIt.next();
                                if (comb2 instanceof DrawableMolecule) {
                                    Iterator atomIt = comb2.getAtoms().iterator();

                                    while(atomIt.hasNext()) {
                                        Atom oA = (Atom)atomIt.next();
                                        if (oA.getProperties().containsKey("json_tmpid") && ((String)oA.getProperties().get("json_tmpid")).equals(tmpId)) {
                                            mo.getProducts().add((DrawableAtom)oA);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    o = mo;
                } else if ("AtomMapping".equals(jO.getString("t"))) {
                    // Because of the else-if, an atom that matches "a1" is not also tested against
                    // "a2". Each match is cast to DrawableAtom.
                    AtomMapping am = new AtomMapping(null, null);
                    Iterator molIt = molecs.iterator();

                    while(molIt.hasNext()) {
                        Molecule comb = (Molecule)molIt.next();
                        Iterator atomIt = comb.getAtoms().iterator();

                        while(atomIt.hasNext()) {
                            Atom a = (Atom)atomIt.next();
                            if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a1"))) {
                                am.setFirstAtom((DrawableAtom)a);
                            } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a2"))) {
                                am.setSecondAtom((DrawableAtom)a);
                            }
                        }
                    }

                    // The mapping number is optional and is left unset when "n" is missing.
                    if (jO.has("n")) {
                        am.setNumber(jO.getInt("n"));
                    }

                    o = am;
                } else if (!"RepeatUnit".equals(jO.getString("t")) && !"DynamicBracket".equals(jO.getString("t"))) {
                    if ("Bracket".equals(jO.getString("t"))) {
                        BracketShape bs = new BracketShape(new Point2f((float)jO.getDouble("x1"), (float)jO.getDouble("y1")), new Point2f((float)jO.getDouble("x2"), (float)jO.getDouble("y2")));
                        if (jO.has("c")) {
                            // The bracket values are stored as strings under the same property
                            // keys that toJson parses with Integer.parseInt.
                            bs.getProperties().put("json_bracket_charge", jO.getString("c"));
                        }

                        if (jO.has("m")) {
                            bs.getProperties().put("json_bracket_multiplicity", jO.getString("m"));
                        }

                        if (jO.has("r")) {
                            bs.getProperties().put("json_bracket_repeat", jO.getString("r"));
                        }

                        o = bs;
                    } else if ("Distance".equals(jO.getString("t"))) {
                        DistanceMeasure dm = new DistanceMeasure(null, null);
                        Iterator molIt = molecs.iterator();

                        while(molIt.hasNext()) {
                            Molecule comb = (Molecule)molIt.next();
                            Iterator atomIt = comb.getAtoms().iterator();

                            while(atomIt.hasNext()) {
                                Atom a = (Atom)atomIt.next();
                                if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a1"))) {
                                    dm.setStart(a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a2"))) {
                                    dm.setEnd(a);
                                }
                            }
                        }

                        o = dm;
                    } else if ("Angle".equals(jO.getString("t"))) {
                        AngleMeasurementTool at = new AngleMeasurementTool(null, null, null);
                        Iterator molIt = molecs.iterator();

                        while(molIt.hasNext()) {
                            Molecule comb = (Molecule)molIt.next();
                            Iterator atomIt = comb.getAtoms().iterator();

                            while(atomIt.hasNext()) {
                                Atom a = (Atom)atomIt.next();
                                if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a1"))) {
                                    at.setPointA(a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a2"))) {
                                    at.setVertex(a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a3"))) {
                                    at.setPointC(a);
                                }
                            }
                        }

                        o = at;
                    } else if ("Torsion".equals(jO.getString("t"))) {
                        TorsionMeasure tm = new TorsionMeasure(null, null, null, null);
                        Iterator molIt = molecs.iterator();

                        while(molIt.hasNext()) {
                            Molecule comb = (Molecule)molIt.next();
                            Iterator atomIt = comb.getAtoms().iterator();

                            while(atomIt.hasNext()) {
                                Atom a = (Atom)atomIt.next();
                                if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a1"))) {
                                    tm.setAtom1((AtomNode)a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a2"))) {
                                    tm.setAtom2((AtomNode)a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a3"))) {
                                    tm.setAtom3((AtomNode)a);
                                } else if (a.getProperties().containsKey("json_tmpid") && ((String)a.getProperties().get("json_tmpid")).equals(jO.get("a4"))) {
                                    tm.setAtom4((AtomNode)a);
                                }
                            }
                        }

                        o = tm;
                    } else if ("UnitCell".equals(jO.getString("t"))) {
                        JsonArray ls = (JsonArray)jO.get("ls");
                        JsonArray as = (JsonArray)jO.get("as");
                        // The constructor takes the three lengths and then the three angles, in
                        // the order toJson wrote them.
                        UnitCellTool uc = new UnitCellTool(new CrystalCell(ls.getDouble(0), ls.getDouble(1), ls.getDouble(2), as.getDouble(0), as.getDouble(1), as.getDouble(2)));
                        o = uc;
                    } else if ("Surface".equals(jO.getString("t"))) {
                        JsonArray ats = (JsonArray)jO.get("a");
                        ArrayList<String> atNames = new ArrayList();

                        for(int j = 0; j < ats.length(); ++j) {
                            atNames.add(ats.getString(j));
                        }

                        ArrayList addAtoms = new ArrayList();
                        Iterator molIt = molecs.iterator();

                        while(molIt.hasNext()) {
                            Molecule comb = (Molecule)molIt.next();
                            Iterator atomIt = comb.getAtoms().iterator();

                            while(atomIt.hasNext()) {
                                Atom a = (Atom)atomIt.next();
                                // The surface atoms are collected in molecule and atom order, not
                                // in the order the ids appear in "a". Ids are matched with
                                // ArrayList.contains, so each check is linear in the list size.
                                if (a.getProperties().containsKey("json_tmpid") && atNames.contains(a.getProperties().get("json_tmpid"))) {
                                    addAtoms.add((AtomNode)a);
                                }
                            }
                        }

                        DistanceField f = null;
                        // A kind other than vdw, sas or ses leaves the field null when it is
                        // handed to the tool.
                        switch(jO.getString("f")) {
                            case "vdw":
                                f = new PlainDistanceField(addAtoms);
                                break;
                            case "sas":
                                f = new AtomDistanceField(addAtoms);
                                break;
                            case "ses":
                                f = new EdtSurfaceField(addAtoms);
                                break;
                            default:
                                break;
                        }

                        AtomicSurfaceTool asf = new AtomicSurfaceTool(f, false);
                        // "p" is applied through setStrength only when present. "r" is always read
                        // and applied through setAtomCount before applyRenderSettings runs.
                        if (jO.has("p")) {
                            asf.setStrength((float)jO.getDouble("p"));
                        }

                        asf.setAtomCount(jO.getInt("r"));
                        asf.applyRenderSettings();
                        o = asf;
                    } else if ("Pusher".equals(jO.getString("t"))) {
                        String sourceId = (String)jO.get("o1");
                        String targetId = (String)jO.get("o2");
                        String intermediateId = null;
                        if (jO.has("f")) {
                            intermediateId = (String)jO.get("f");
                        }

                        // The pusher mode defaults to 1 when "e" is missing.
                        int mt = 1;
                        if (jO.has("e")) {
                            mt = jO.getInt("e");
                        }

                        boolean flag_copy = this.flag;
                        DrawableObject source = null;
                        DrawableObject target = null;
                        Atom intermediate = null;
                        Iterator molIt = molecs.iterator();

                        // the source and target may be atoms or bonds, the intermediate only an atom
                        while(molIt.hasNext()) {
                            Molecule ml = (Molecule)molIt.next();
                            Iterator atomIt = ml.getAtoms().iterator();

                            while(atomIt.hasNext()) {
                                Atom a = (Atom)atomIt.next();
                                if (a.getProperties().containsKey("json_tmpid")) {
                                    if (((String)a.getProperties().get("json_tmpid")).equals(sourceId)) {
                                        source = a;
                                    } else if (((String)a.getProperties().get("json_tmpid")).equals(targetId)) {
                                        target = a;
                                    } else if (intermediateId != null && ((String)a.getProperties().get("json_tmpid")).equals(intermediateId)) {
                                        intermediate = a;
                                    }
                                }
                            }

                            // Bonds are matched after atoms in each molecule. Atom ids and bond
                            // ids use different prefixes, so each id can match only one kind. A
                            // bond can be the source or target but never the intermediate.
                            Iterator bondIt = ml.getBonds().iterator();

                            while(bondIt.hasNext()) {
                                Bond b = (Bond)bondIt.next();
                                if (b.getProperties().containsKey("json_tmpid")) {
                                    if (((String)b.getProperties().get("json_tmpid")).equals(sourceId)) {
                                        source = b;
                                    } else if (((String)b.getProperties().get("json_tmpid")).equals(targetId)) {
                                        target = b;
                                    }
                                }
                            }
                        }

                        ElectronPusherArrow epa = new ElectronPusherArrow(source, target, mt);
                        // The intermediate is set only when one was found. Its id is compared only
                        // against atoms.
                        if (intermediate != null) {
                            epa.setIntermediate(intermediate);
                        }

                        o = epa;
                    }
                } else {
                    // Finds the two bonds named "b1" and "b2", which are cast to DrawableBond for
                    // the RepeatUnit.
                    Bond b1 = null;
                    Bond second = null;
                    Iterator molIt = molecs.iterator();

                    while(molIt.hasNext()) {
                        Molecule comb = (Molecule)molIt.next();
                        Iterator bondIt = comb.getBonds().iterator();

                        while(bondIt.hasNext()) {
                            Bond b = (Bond)bondIt.next();
                            if (b.getProperties().containsKey("json_tmpid")) {
                                if (((String)b.getProperties().get("json_tmpid")).equals(jO.get("b1"))) {
                                    b1 = b;
                                } else if (((String)b.getProperties().get("json_tmpid")).equals(jO.get("b2"))) {
                                    second = b;
                                }
                            }
                        }
                    }

                    RepeatUnit ru = new RepeatUnit((DrawableBond)b1, (DrawableBond)second);
                    String n1 = Integer.toString(jO.getInt("n1"));
                    String n2 = Integer.toString(jO.getInt("n2"));
                    // The label is rebuilt from the range. For example, 3 and 3 give "3", and 2
                    // and 5 give "2-5", which toJson parses back to the same pair.
                    ru.setLabel(n1.equals(n2) ? n1 : n1 + "-" + n2);
                    if (jO.has("f")) {
                        ru.setReversed(true);
                    }

                    o = ru;
                }

                // The shape's own "i" is restored as its "json_tmpid".
                if (o != null && jO.has("i")) {
                    o.getProperties().put("json_tmpid", jO.getString("i"));
                }

                // Casting null gives null, so the null check after it still drops unrecognised
                // types.
                OtherItem item = (OtherItem) o;
                if (o != null) {
                    ((ArrayList)retPair.getSecond()).add(item);
                }
            }
        }

        return retPair;
    }

    /**
     * Builds one molecule through the shared state, which decides the concrete molecule, atom and
     * bond types. Atoms are added in array order before any bond, because "b" and "e" in each bond
     * are positions in that atom list. Ids from "i" are kept as "json_tmpid" so that itemsFromJson
     * can resolve shape references against them.
     */
    private Molecule moleculeFromJson(JsonObject obj) {
        Molecule mol = this.state.createMolecule(true);
        JsonArray atoms = (JsonArray)obj.get("a");

        int bo;
        for(bo = 0; bo < atoms.length(); ++bo) {
            JsonObject atom = atoms.getObject(bo);
            // A coordinate that is missing or JSON null becomes 0.
            float x = atom.has("x") && atom.get("x") != JsonObject.NULL ? (float)atom.getDouble("x") : 0.0F;
            float y = atom.has("y") && atom.get("y") != JsonObject.NULL ? (float)atom.getDouble("y") : 0.0F;
            float z = atom.has("z") && atom.get("z") != JsonObject.NULL ? (float)atom.getDouble("z") : 0.0F;
            // Without "l" the atom is carbon, which matches moleculeToJson leaving "l" out for
            // carbon.
            Atom a = this.state.createElementAt(atom.has("l") ? atom.getString("l") : Element2.CARBON.getSymbol(), new Point3f(x, y, z));
            if (atom.has("i")) {
                a.getProperties().put("json_tmpid", atom.getString("i"));
            }

            if (atom.has("c")) {
                a.setCharge((float)atom.getDouble("c"));
            }

            if (atom.has("m")) {
                a.setMapIndex(atom.getInt("m"));
            }

            // The cast to DrawableAtom is checked first, so "p" and "t" are ignored on other atom types.
            if (atom.has("p") && a instanceof DrawableAtom) {
                for(int j = 0; j < atom.getInt("p"); ++j) {
                    ((DrawableAtom)a).addSideChain(1);
                }
            }

            if (atom.has("r")) {
                a.setRadicalCount(atom.getInt("r"));
            }

            if (atom.has("h")) {
                a.setExplicitHydrogens(atom.getInt("h"));
            }

            if (atom.has("s2")) {
                JsonObject ste = atom.getObject("s2");
                a.setStereoMode((StereoGroupType)StereoGroupType.byAbbreviation.get(ste.getString("t")));
                a.setStereoGroupNumber(ste.getInt("g"));
            }

            if (atom.has("t") && a instanceof DrawableAtom) {
                ((DrawableAtom)a).setAttribute("cwc_tag", atom.getString("t"));
            }

            if (atom.has("q")) {
                a.setDrawingStyle(queryFromJson((JsonObject)atom.get("q")));
            }

            String s2;
            Iterator subAtomAtoms_iteratorAll = atom.keys();
            while (subAtomAtoms_iteratorAll.hasNext()) {
                s2 = (String)subAtomAtoms_iteratorAll.next();
                if (s2.startsWith("m_")) {
                    a.getProperties().put(s2, atom.getString(s2));
                }
            }

            mol.addAtom(a);
        }

        if (obj.has("b")) {
            JsonArray bonds = (JsonArray)obj.get("b");

            for(bo = 0; bo < bonds.length(); ++bo) {
                JsonObject bond = bonds.getObject(bo);
                // The indices must lie within the atoms read above. They refer only to this
                // molecule, never to another one.
                Atom b1 = (Atom)mol.getAtoms().get(bond.getInt("b"));
                Atom b2 = (Atom)mol.getAtoms().get(bond.getInt("e"));
                Bond b = this.state.createBond(b1, b2);
                if (bond.has("i")) {
                    b.getProperties().put("json_tmpid", bond.getString("i"));
                }

                // Without "o" or "s" the bond becomes a plain single bond.
                float order = 1.0F;
                String style = "none";
                if (bond.has("o")) {
                    order = (float)bond.getDouble("o");
                }

                if (bond.has("s")) {
                    style = bond.getString("s");
                }

                // The order and style are decoded as follows. 0 with "protruding" gives DATIVE,
                // and 0 otherwise gives ZERO. 0.5 gives HALF_SINGLE. 1 gives PROTRUDING, RECESSED
                // or WAVY according to the style, or stays SINGLE. 1.5 gives RESONANCE. 2 gives
                // AMBIGUOUS_DOUBLE with "ambiguous", or DOUBLE otherwise. 3 gives TRIPLE. Any
                // other value, such as 4 or 2.5, stays SINGLE. The values 0.5 and 1.5 are exact in
                // float, so the equality tests are reliable.
                BondOrder order2 = BondOrder.SINGLE;
                if (order == 0.0F) {
                    if ("protruding".equals(style)) {
                        order2 = BondOrder.DATIVE;
                    } else {
                        order2 = BondOrder.ZERO;
                    }
                } else if (order == 0.5) {
                    order2 = BondOrder.HALF_SINGLE;
                } else if (order == 1.0F) {
                    if ("protruding".equals(style)) {
                        order2 = BondOrder.PROTRUDING;
                    } else if ("recessed".equals(style)) {
                        order2 = BondOrder.RECESSED;
                    } else if ("ambiguous".equals(style)) {
                        order2 = BondOrder.WAVY;
                    }
                } else if (order == 1.5) {
                    order2 = BondOrder.RESONANCE;
                } else if (order == 2.0F) {
                    if ("ambiguous".equals(style)) {
                        order2 = BondOrder.AMBIGUOUS_DOUBLE;
                    } else {
                        order2 = BondOrder.DOUBLE;
                    }
                } else if (order == 3.0F) {
                    order2 = BondOrder.TRIPLE;
                }

                b.setOrder(order2);
                if (bond.has("t") && b instanceof DrawableBond) {
                    ((DrawableBond)b).setAttribute("cwc_tag", bond.getString("t"));
                }

                if (bond.has("q")) {
                    b.setBondStyle(queryFromJson((JsonObject)bond.get("q")));
                }

                String s2;
                Iterator labels_iteratorAll = bond.keys();
                while (labels_iteratorAll.hasNext()) {
                    s2 = (String)labels_iteratorAll.next();
                    if (s2.startsWith("m_")) {
                        b.getProperties().put(s2, bond.getString(s2));
                    }
                }

                // The bond is registered with its two atoms before it is added to the molecule.
                b.registerWithAtoms();
                mol.addBond(b);
            }

        }

        return mol;
    }

    @Override
    public final void write(BufferedWriter writeTo, String title, ArrayList mols, ArrayList otherItems, ExportOptions options, DefaultRenderOptions renderOptions) {
        try {
            if (writeTo != null && title != null && mols != null && otherItems != null && options != null) {
                this.clearAll();

                try {
                    String txt = "This data is a JSON object defined by the ChemDoodle JSON format: https://docs.example/json-format";
                    // temp starts as "// ", and each word is added after a space, so the first
                    // header line begins "//  " with two spaces. When adding a word would make the
                    // line longer than 70 characters, the line is flushed and a new one starts
                    // with that word.
                    String temp = "// ";
                    StringTokenizer st = new StringTokenizer(txt);

                    // the header comment is wrapped at about 70 characters
                    while(st.hasMoreTokens()) {

                        String s2;
                        if (temp.length() + (s2 = st.nextToken()).length() > 70) {
                            writeTo.append(temp).append('\n');
                            temp = "// " + s2;
                        } else {
                            temp = temp + " " + s2;
                        }
                    }

                    // A blank line separates the header from the JSON. read skips both the header
                    // and the blank line.
                    writeTo.append(temp).append("\n\n");
                    writeTo.write(this.toJson(mols, otherItems).toString());
                } catch (JsonException e) {
                    // The writer is closed before a JsonException is rethrown.
                    writeTo.close();
                    throw e;
                }

                writeTo.close();
            } else {
                throw new InvalidInputException(writeTo, title, mols, otherItems, options);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void handleEvent(AppFrame window, FormPanel form) {
    }

    /**
     * Parses the text and files what it finds into the inherited collections. An object with "m"
     * or "s" is a full document. Otherwise an object with "a" is one bare molecule. Any other
     * object adds nothing. A JsonException is printed and swallowed, so malformed text leaves the
     * collections empty after clearAll instead of throwing. Null text throws
     * InvalidInputException.
     */
    public final void readString(String readTxt) {
        try {
            if (readTxt == null) {
                throw new InvalidInputException();
            } else {
                this.clearAll();

                try {
                    JsonObject obj = new JsonObject(readTxt);
                    Iterator molIt;
                    Molecule m;
                    if (obj.has("m") || obj.has("s")) {
                        Pair pair = this.itemsFromJson(obj);
                        molIt = ((ArrayList)pair.getFirst()).iterator();

                        // The molecule type decides which pair of collections receives the atoms
                        // and bonds. The checks run in order, so a molecule matching several types
                        // goes to the first match, and a molecule matching none is dropped.
                        while(molIt.hasNext()) {
                            m = (Molecule)molIt.next();
                            if (m instanceof DrawableMolecule) {
                                this.molecules.addAll(m.getAtoms());
                                this.bonds.addAll(m.getBonds());
                            } else if (m instanceof MoleculeRenderable) {
                                MoleculeRenderable mD = (MoleculeRenderable)m;
                                this.plusItems.addAll(mD.getAtoms());
                                this.graphics.addAll(mD.getBonds());
                            } else if (m instanceof BasicMolecule) {
                                BasicMolecule bM = (BasicMolecule)m;
                                this.texts.addAll(bM.getAtoms());
                                this.arrows.addAll(bM.getBonds());
                            }
                        }

                        Iterator itemIt = ((ArrayList)pair.getSecond()).iterator();

                        while(itemIt.hasNext()) {
                            OtherItem at = (OtherItem)itemIt.next();
                            // Items that are neither Item nor AbstractTool are dropped.
                            if (at instanceof Item) {
                                this.reactions.add((Item)at);
                            } else if (at instanceof AbstractTool) {
                                this.annotations.add((AbstractTool)at);
                            }
                        }
                    } else if (obj.has("a")) {
                        // A bare molecule is filed by the same type rules as molecules inside a
                        // full document.
                        m = this.moleculeFromJson(obj);
                        if (m instanceof DrawableMolecule) {
                            this.molecules.addAll(m.getAtoms());
                            this.bonds.addAll(m.getBonds());
                        } else if (m instanceof MoleculeRenderable) {
                            MoleculeRenderable mD = (MoleculeRenderable)m;
                            this.plusItems.addAll(mD.getAtoms());
                            this.graphics.addAll(mD.getBonds());
                        } else if (m instanceof BasicMolecule) {
                            BasicMolecule bM = (BasicMolecule)m;
                            this.texts.addAll(bM.getAtoms());
                            this.arrows.addAll(bM.getBonds());
                        }
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }

            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. Declaring a
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // sees that the path ends there.
        throw (T) thrown;
    }
}
