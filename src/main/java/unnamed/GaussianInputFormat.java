package unnamed;

import java.time.Month;
import java.io.BufferedWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

import lombok.SneakyThrows;

/**
 * Gaussian's input format
 * <p>
 * Specification: <a href="https://gaussian.com/input/">Gaussian 16 Input</a>
 */
public final class GaussianInputFormat extends BaseDocument {
    /**
     * Z-matrix output option
     */
    private final BooleanSetting zMatrixOption;
    /**
     * Variable usage output option
     */
    private final BooleanSetting useVariablesOption;
    /**
     * Atom ID type output option
     */
    private final /* atom-type */ IntSetting atomIdTypeOption;

    /**
     * Builds an instance of the class, linking the user interface preferences.
     */
    public GaussianInputFormat() {
        // The format keeps its output options as linked preferences, so changes made in the
        // options form persist.
        super(FileFormat.GJF);

        zMatrixOption = Preferences.gjfOutputZmatrix.copy();
        useVariablesOption = Preferences.gjfOutputVariables.copy();
        atomIdTypeOption = Preferences.filesGjfOutputAtomIdType.copy();
    }

    /**
     * This {@link Reference} points to the Gaussian 16 input documentation
     * (<a href="https://gaussian.com/input/">HTML</a>).
     */
    public static final Reference INFO;

    static {
        INFO = new Reference(ReferenceType.WEBSITE);
        INFO.setTitle("About Gaussian 16 Input");
        INFO.setDoi("https://gaussian.com/input/");
        INFO.setAccessNumber(11);
        INFO.setIdentifier(Month.JUNE);
        INFO.setYear(2023);
    }

    @Override
    public final void applyTo(final Workspace args) {
        showDeduceDialog(args, """
                Would you like to have covalent bonds deduced for this file? This \
                Guassian input file does not contain any connectivity information.""");

        // The positions are scaled to the drawing's bond length and fitted to the window.
        normalizeBondLengths(args);
    }

    /**
     * Reads a Gaussian input file.
     *
     * @param reader (required, not null)
     */
    @Override
    @SneakyThrows
    public final void read(final InputSource reader) {
        if (reader == null) {
            throw new InvalidInputException();
        }

        clearAll();

        float bondScale = ChemUtils.bondLengthScale(modified);
        int line = 1;
        boolean inAtomList = false;
        boolean readingZmatVars = false;

        final var zMatAtoms = new HashMap<String, Atom>();
        final var zMatVars = new HashMap<String, Double>();
        ArrayList<Quadruple<String, String[], String[], /* dummy/ch */ Integer>> zMatDefs = new ArrayList<>();

        // Sections are separated by blank lines
        String thisLine;
        while ((thisLine = reader.getReader().readLine()) != null) {
            boolean emptyLine = thisLine.isBlank();

            if (!emptyLine) {
                inAtomList = true;

                // line counts blank-line-separated sections starting at 1: section 1 is the route,
                // 2 the title, 3 charge, multiplicity and the molecule, and 4 the variables or
                // connectivity.
                switch (line) {
                    case 2 -> {
                        if (settings.getTitle() == null) {
                            settings.setTitle(thisLine.trim());
                        }
                    }
                    case 3 -> {
                        ArrayList<String> tokens = tokenize(thisLine);
                        // A two-token line in section 3, before any variables header, is the
                        // charge and multiplicity line and is skipped.
                        if (readingZmatVars || tokens.size() != 2) {
                            // Four tokens is a Cartesian atom line: label then x, y, z.
                            if (tokens.size() == 4) {
                                // Read atom
                                String symbolOrNum = tokens.get(0);
                                Pair<String, ArrayList<String>> labelWithArgs = parseLabelWithArgs(symbolOrNum);
                                if (labelWithArgs != null) {
                                    symbolOrNum = labelWithArgs.getFirst();
                                }

                                float x = bondScale * Float.parseFloat(tokens.get(1));
                                // Y is negated unless modified; write() applies the same flip, so
                                // reading and writing are inverses.
                                float y = bondScale * Float.parseFloat(tokens.get(2)) * (modified ? 1 : -1); // flip
                                float z = bondScale * Float.parseFloat(tokens.get(3));

                                String symbol = toElementSymbol(symbolOrNum);
                                Point3f pos = new Point3f(x, y, z);
                                Atom a = state.createElementAt(symbol, pos);

                                if (labelWithArgs != null) {
                                    applyAtomOptions(a, labelWithArgs.getSecond());
                                }

                                // Atoms are also registered under their label so later Z-matrix
                                // lines can reference them by name.
                                zMatAtoms.put(symbolOrNum, a);
                                addAtom(a);
                            } else if (readingZmatVars) {
                                String name = tokens.get(0);
                                double value = Double.parseDouble(tokens.get(1));
                                zMatVars.put(name, value);
                            } else {
                                String name = tokens.get(0);
                                String nameLower = name.toLowerCase();

                                // A header containing "variables" or "constants" switches the rest
                                // of the section to name/value pairs.
                                if (nameLower.contains("variables") || nameLower.contains("constants")) {
                                    // Read in zmat vars
                                    readingZmatVars = true;
                                } else {
                                    String[] atoms = new String[3];
                                    String[] defs = new String[3];

                                    // Z-matrix line tokens after the label come in pairs of
                                    // reference atom and value, with at most three pairs (tokens 1
                                    // to 6).
                                    for (int i = 1; i < Math.min(6, tokens.size()); i += 2) {
                                        int idx = (i - 1) / 2;
                                        atoms[idx] = tokens.get(i);
                                        // A first reference of "0" means the next three tokens are
                                        // Cartesian values; the marker is copied into every slot
                                        // so all three values are kept. The line then needs at
                                        // least five tokens.
                                        if (i == 1 && atoms[idx].equals("0")) {
                                            atoms[idx + 1] = tokens.get(i);
                                            atoms[idx + 2] = tokens.get(i);
                                            defs[idx] = tokens.get(i + 1);
                                            defs[idx + 1] = tokens.get(i + 2);
                                            defs[idx + 2] = tokens.get(i + 3);
                                            break;
                                        } else {
                                            defs[idx] = tokens.get(i + 1);
                                        }
                                    }

                                    int dummyOrCh = 0;
                                    // The token after the three pairs selects the construction
                                    // type; it defaults to 0, bond angle and dihedral.
                                    if (tokens.size() > 7) {
                                        dummyOrCh = Integer.parseInt(tokens.get(7));
                                    }

                                    zMatDefs.add(new Quadruple<>(name, atoms, defs, dummyOrCh));
                                }
                            }
                        }
                    }
                    case 4 -> {
                        // Read in connections
                        ArrayList<String> tokens = tokenize(thisLine);
                        if (tokens.size() == 2) {
                            // possible variables
                            String name = tokens.get(0);
                            // Variables in this section may be written as "name= value"; the
                            // trailing '=' is dropped so the name matches the references.
                            if (name.charAt(name.length() - 1) == '=') {
                                name = name.substring(0, name.length() - 1);
                            }

                            double value = Double.parseDouble(tokens.get(1));
                            zMatVars.put(name, value);
                        } else if (tokens.size() % 2 == 1) {
                            // Z-matrix atoms must exist before connectivity lines refer to them by
                            // index, so any pending definitions are built first.
                            if (!zMatDefs.isEmpty()) {
                                buildZMatrixAtoms(zMatDefs, zMatAtoms, zMatVars, bondScale);
                            }

                            // Connectivity uses 1-based atom indices followed by pairs of
                            // neighbour index and bond order.
                            Atom currentAtom = getSheetBuffer().get(Integer.parseInt(tokens.get(0)) - 1);
                            for (int i = 1; i < tokens.size(); i += 2) {
                                Atom otherAtom = getSheetBuffer().get(Integer.parseInt(tokens.get(i)) - 1);

                                float bondOrder = Float.parseFloat(tokens.get(i + 1));
                                BondOrder bondType = BondOrder.SINGLE;
                                // Bond orders other than 2, 3 or 1.5 are read as single bonds.
                                if (bondOrder == 2.0) {
                                    bondType = BondOrder.DOUBLE;
                                } else if (bondOrder == 3.0) {
                                    bondType = BondOrder.TRIPLE;
                                } else if (bondOrder == 1.5) {
                                    bondType = BondOrder.RESONANCE;
                                }

                                addBond(state.createBondOfType(currentAtom, otherAtom, bondType));
                            }
                        }
                    }
                    default -> {
                        // Other sections are ignored
                    }
                }
            }

            // Only the first blank line after non-blank content moves to the next section, so
            // repeated blank lines count once.
            if (inAtomList && emptyLine) {
                inAtomList = false;
                line++;
            }
        }

        // Z-matrix definitions are resolved only once all sections are read, so variables defined
        // after the molecule are available.
        if (!zMatDefs.isEmpty()) {
            buildZMatrixAtoms(zMatDefs, zMatAtoms, zMatVars, bondScale);
        }

        reader.close();
    }

    /**
     * Converts a batch of Z-matrix atom definitions into Cartesian positions, adds the atoms to the model and clears the list.
     * <p>
     * Each definition holds the atom label, up to three reference atoms, three values (bond length, angle and dihedral,
     * given as numbers or as optionally negated variable names) and the construction type. Angles are read in degrees.
     * A first reference of <code>0</code> means the three values are Cartesian coordinates.
     * The computed displacement is added to the position of the first reference atom.</p>
     *
     * @param zMatDefs   list of Z-matrix definitions in processing order
     * @param zMatAtoms  map from atom labels to already created {@link Atom}s
     * @param zMatVars   values of the variables referenced by the definitions
     * @param bondScale  length scale applied to the coordinates
     */
    private void buildZMatrixAtoms(ArrayList<Quadruple<String, String[], String[], /* dummy/ch */ Integer>> zMatDefs,
                                   HashMap<String, Atom> zMatAtoms, HashMap<String, Double> zMatVars, float bondScale) {
        if (!zMatDefs.isEmpty()) {
            for (Quadruple<String, String[], String[], Integer> v : zMatDefs) {
                Atom[] refs = new Atom[3];
                double[] defs = new double[3];
                boolean dummyAtom = false;

                // The first reference "0" marks the definition as three Cartesian values, which
                // are neither converted to radians nor offset from a reference.
                if (v.second()[0] != null && v.second()[0].equals("0")) {
                    dummyAtom = true;
                }

                for (int i = 0; i < 3; i++) {
                    String atomLabel = v.second()[i];
                    if (atomLabel != null) {
                        // Get atom record
                        if (atomLabel.matches("[0-9]+")) {
                            // For a Cartesian definition (first reference "0") the reference is
                            // only a non-null marker; its position is never read.
                            if (dummyAtom) {
                                refs[i] = new BasicAtom();
                            } else {
                                refs[i] = getSheetBuffer().get(Integer.parseInt(atomLabel) - 1);
                            }
                        } else {
                            refs[i] = zMatAtoms.get(atomLabel);
                        }

                        // Get definition
                        String def = v.getThird()[i];
                        double defVal;
                        // A literal number is parsed directly; anything else is a variable name,
                        // optionally with a leading minus. A name not in zMatVars makes unboxing
                        // throw here.
                        if (def.matches("^[-+]?\\d+(\\.\\d+)?$") || def.endsWith(".")) {
                            defVal = Double.parseDouble(def);
                        } else {
                            boolean invert = false;
                            if (def.charAt(0) == '-') {
                                invert = true;
                                def = def.substring(1);
                            }

                            defVal = zMatVars.get(def) * (invert ? -1 : 1);
                        }

                        if (!dummyAtom) {
                            // Angles are given in degrees
                            if (i > 0) {
                                // Only the bond length (index 0) stays unconverted; angle and
                                // dihedral values are turned into radians for Math.sin and
                                // Math.cos.
                                defVal = Math.toRadians(defVal);
                            }
                        }

                        defs[i] = defVal;
                    }
                }

                float dx = 0;
                float dy = 0;
                float dz = 0;

                if (refs[0] != null) {
                    if (dummyAtom) {
                        dx = (float) defs[0];
                        dy = (float) defs[1];
                        dz = (float) defs[2];
                    } else {
                        Point3f base = refs[0].getLocation();
                        if (refs[1] == null) {
                            // Along +Z
                            dz = (float) defs[0];
                        } else {
                            Vector3f x1 = new Vector3f(base);
                            x1.sub(refs[1].getLocation());
                            // References closer than 1e-5 give no usable direction; the code falls
                            // back to placing the atom along +Z or using the third reference.
                            if (x1.length() < 0.00001f) {
                                // First and second reference coincide
                                if (refs[2] == null) {
                                    dz = (float) defs[0];
                                } else {
                                    Vector3f y0 = new Vector3f(base);
                                    y0.sub(refs[2].getLocation());
                                    if (y0.length() < 0.00001f) {
                                        dz = (float) defs[0];
                                    } else {
                                        y0.normalize();
                                        float dxy = (float) (defs[0] * Math.sin(defs[1]));
                                        float dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                        // When the axis is parallel to Y the default helper vector
                                        // would give a zero cross product, so -X is used instead.
                                        Vector3f yz = new Vector3f(0, -1, 0);
                                        if (Math.abs(y0.x) < 0.00001f && Math.abs(y0.z) < 0.00001f) {
                                            yz.x = -1;
                                            yz.y = 0;
                                        }
                                        yz.cross(yz, x1);
                                        yz.normalize();

                                        dx = yz.x * dxy + x1.x * dz0;
                                        dy = yz.y * dxy + x1.y * dz0;
                                        dz = yz.z * dxy + x1.z * dz0;
                                    }
                                }

                            } else {
                                x1.normalize();
                                if (refs[2] == null) {
                                    // Bond length and angle only
                                    float dxy = (float) (defs[0] * Math.sin(defs[1]));
                                    float dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                    Vector3f yz = new Vector3f(0, -1, 0);
                                    if (Math.abs(x1.x) < 0.00001f && Math.abs(x1.z) < 0.00001f) {
                                        yz.x = -1;
                                        yz.y = 0;
                                    }
                                    yz.cross(yz, x1);
                                    yz.normalize();

                                    dx = yz.x * dxy + x1.x * dz0;
                                    dy = yz.y * dxy + x1.y * dz0;
                                    dz = yz.z * dxy + x1.z * dz0;
                                } else {
                                    Vector3f y1 = new Vector3f(refs[2].getLocation());
                                    y1.sub(refs[1].getLocation());
                                    if (y1.length() < 0.00001f) {
                                        // Second and third reference coincide, dihedral is ignored
                                        float dxy = (float) (defs[0] * Math.sin(defs[1]));
                                        float dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                        Vector3f yz = new Vector3f(0, -1, 0);
                                        if (Math.abs(x1.x) < 0.00001f && Math.abs(x1.z) < 0.00001f) {
                                            yz.x = -1;
                                            yz.y = 0;
                                        }
                                        yz.cross(yz, x1);
                                        yz.normalize();

                                        dx = yz.x * dxy + x1.x * dz0;
                                        dy = yz.y * dxy + x1.y * dz0;
                                        dz = yz.z * dxy + x1.z * dz0;
                                    } else {
                                        y1.normalize();
                                        Vector3f yx = new Vector3f();
                                        Vector3f yxz = new Vector3f();

                                        yx.cross(x1, y1);
                                        if (yx.length() < 0.00001f) {
                                            // The three references are collinear, dihedral is ignored
                                            if (v.fourth().intValue() == 1) {
                                                float dxy = (float) (defs[0] * Math.sin(defs[1]));
                                                float dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                                Vector3f yz = new Vector3f(0, -1, 0);
                                                if (Math.abs(x1.x) < 0.00001f && Math.abs(x1.z) < 0.00001f) {
                                                    yz.x = -1;
                                                    yz.y = 0;
                                                }
                                                yz.cross(yz, x1);
                                                yz.normalize();

                                                dx = yz.x * dxy + x1.x * dz0;
                                                dy = yz.y * dxy + x1.y * dz0;
                                                dz = yz.z * dxy + x1.z * dz0;
                                            } else {
                                                float dxy = (float) (defs[0] * Math.sin(defs[1]));
                                                float dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                                Vector3f yz = new Vector3f(0, -1, 0);
                                                if (Math.abs(x1.x) < 0.00001f && Math.abs(x1.z) < 0.00001f) {
                                                    yz.x = -1;
                                                    yz.y = 0;
                                                }
                                                yz.cross(yz, x1);
                                                yz.normalize();

                                                dx = yz.x * dxy + x1.x * dz0;
                                                dy = yz.y * dxy + x1.y * dz0;
                                                dz = yz.z * dxy + x1.z * dz0;
                                            }
                                        } else {
                                            yx.normalize();
                                            yxz.cross(yx, x1);
                                            yxz.normalize();

                                            // defs[1] is the bond angle, defs[2] the dihedral (or second angle)
                                            float dx0 = 0;
                                            float dxy = 0;
                                            float dz0 = 0;

                                            // Construction type 0 is bond length, angle and
                                            // dihedral; type 1 replaces the dihedral with a second
                                            // bond angle to the third reference. Any other value
                                            // leaves the offset at zero, so the atom lands on its
                                            // first reference.
                                            if (v.fourth().intValue() == 0) {
                                                // Bond angle and dihedral
                                                dx0 = (float) (defs[0] * Math.sin(defs[1]) * Math.cos(defs[2]));
                                                dxy = (float) (-defs[0] * Math.sin(defs[1]) * Math.sin(defs[2]));
                                                dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                            } else if (v.fourth().intValue() == 1) {
                                                // Two bond angles; bring the second one into [0, 2 PI]
                                                double phi = defs[2];
                                                while (phi < 0) {
                                                    phi += 2 * Math.PI;
                                                }
                                                while (phi > 2 * Math.PI) {
                                                    phi -= 2 * Math.PI;
                                                }

                                                Vector3f y0 = new Vector3f(refs[2].getLocation());
                                                y0.sub(refs[0].getLocation());
                                                // omega is the angle at the first reference between
                                                // the directions to the second and third references,
                                                // expressed as its supplement.
                                                double omega = Math.PI - x1.angle(y0);

                                                // Spherical law of cosines: recovers the rotation
                                                // about the bond axis that gives the requested
                                                // second angle phi to the third reference.
                                                double cosPhi = (Math.cos(phi) - Math.cos(omega) * Math.cos(defs[1]))
                                                        / (Math.sin(omega) * Math.sin(defs[1]));

                                                // A requested angle that cannot be reached from this
                                                // geometry gives a cosine outside [-1, 1]; 0 is used
                                                // so that sqrt below stays real.
                                                if (Math.abs(cosPhi) > 1) {
                                                    cosPhi = 0; // fallback when out of range
                                                }

                                                // The sign of the rotation comes from which
                                                // half-turn phi lies in, since the cosine alone
                                                // cannot tell the two solutions apart.
                                                double sinPhi = Math.sqrt(1 - cosPhi * cosPhi) * (phi < Math.PI ? 1 : -1);

                                                dx0 = (float) (defs[0] * Math.sin(defs[1]) * cosPhi);
                                                dxy = (float) (-defs[0] * Math.sin(defs[1]) * sinPhi);
                                                dz0 = (float) (-defs[0] * Math.cos(defs[1]));
                                            }

                                            // The local frame is x1 (from the second reference to
                                            // the first), yx normal to the reference plane and yxz
                                            // in that plane; the offset is written in this frame
                                            // and rotated into model space.
                                            dx = yxz.x * dx0 + yx.x * dxy + x1.x * dz0;
                                            dy = yxz.y * dx0 + yx.y * dxy + x1.y * dz0;
                                            dz = yxz.z * dx0 + yx.z * dxy + x1.z * dz0;
                                        }
                                    }
                                }
                            }
                        }

                        // The base position is converted back to file units and un-flipped here,
                        // because the whole sum is scaled and flipped again below.
                        dx += base.x / bondScale;
                        dy += base.y / bondScale * (modified ? 1 : -1);
                        dz += base.z / bondScale;
                    }
                }

                float x = dx * bondScale;
                // Y is negated unless modified, matching how Cartesian lines are read in read(),
                // so both atom sources share one orientation.
                float y = dy * bondScale * (modified ? 1 : -1); // flip
                float z = dz * bondScale;

                String symbolOrNum = v.getFirst();
                Pair<String, ArrayList<String>> labelWithArgs = parseLabelWithArgs(symbolOrNum);
                if (labelWithArgs != null) {
                    symbolOrNum = labelWithArgs.getFirst();
                }
                String symbol = toElementSymbol(symbolOrNum);
                Point3f pos = new Point3f(x, y, z);
                Atom a = state.createElementAt(symbol, pos);

                if (labelWithArgs != null) {
                    applyAtomOptions(a, labelWithArgs.getSecond());
                }

                zMatAtoms.put(symbolOrNum, a);
                addAtom(a);
            }

            // Placed all atoms, reset list
            zMatDefs.clear();
        }
    }

    /**
     * Parses an atom label of the form <code>Name(arg1,arg2,...)</code> extracting the base label and the
     * arguments, split at commas and equals signs. If the string does not end with a closing parenthesis,
     * <code>null</code> is returned.
     *
     * @param text raw label with optional parenthesized argument list
     *
     * @return pair of (base label, argument list) where the list contains tokens in the order encountered,
     * or <code>null</code> if no argument list is present
     */
    private static Pair<String, ArrayList<String>> parseLabelWithArgs(String text) {
        // Only a label ending in ')' carries options; text after the last ')' or a missing '(' is
        // not handled.
        if (text.charAt(text.length() - 1) == ')') {
            int argsStart = text.indexOf('(');
            String args = text.substring(argsStart + 1, text.length() - 1);
            StringTokenizer tok = new StringTokenizer(args, ",=");
            ArrayList<String> argList = new ArrayList<>(tok.countTokens());

            while (tok.hasMoreTokens()) {
                argList.add(tok.nextToken());
            }

            String trimmedAtom = text.substring(0, argsStart);
            return new Pair<>(trimmedAtom, argList);
        } else {
            return null;
        }
    }

    /**
     * Applies parsed parenthesized atom options (flat key/value token list) to an {@link Atom}.
     * Recognized tokens (pairs grouped sequentially):
     * <ul>
     *   <li><code>Iso=&lt;int&gt;</code> &rarr; isotope via {@link Atom#setMapIndex(int)}</li>
     *   <li><code>ZNuc=&lt;float&gt;</code> &rarr; nuclear charge via {@link Atom#setCharge(float)}</li>
     * </ul>
     * Unknown keys are ignored.
     *
     * @param atom    atom to modify (no effect if null)
     * @param options list of key/value tokens as produced by {@link #parseLabelWithArgs(String)}
     */
    private static void applyAtomOptions(Atom atom, ArrayList<String> options) {
        if (atom == null || options == null) return;
        // Options are consumed as key/value pairs; an odd count makes the final get fail.
        for (int i = 0; i < options.size(); i += 2) {
            String arg = options.get(i);
            String val = options.get(i + 1);

            switch (arg) {
                case "Iso" -> atom.setMapIndex(Integer.parseInt(val));
                case "ZNuc" -> atom.setCharge(Float.parseFloat(val));
            }
        }
    }

    /**
     * Resolves a Gaussian atom descriptor (either an element symbol, optionally followed by
     * other characters, or a numeric atomic number) to an element symbol
     * understood by {@link ElementRegistry}.
     * <p>
     * Resolution strategy:
     * <ol>
     *   <li>If the token is purely numeric treat it as an atomic number and map directly.</li>
     *   <li>Otherwise iteratively strip trailing characters until a prefix matches a known symbol
     *   (allowing forms like <code>C1</code>).</li>
     * </ol>
     * If no prefix matches, the first character is returned.
     *
     * @param text raw atom token
     *
     * @return element symbol
     */
    private static String toElementSymbol(String text) {
        String elemDef = text;
        // A numeric label is an atomic number; otherwise trailing characters are dropped until a
        // known symbol remains, e.g. "C12" becomes "C" and "Cl1" becomes "Cl".
        if (text.matches("[0-9]+")) {
            elemDef = ElementRegistry.byName.get(Integer.parseInt(text)).getSymbol();
        } else {
            while (elemDef.length() > 1 && !ElementRegistry.bySymbol.containsKey(elemDef)) {
                elemDef = elemDef.substring(0, elemDef.length() - 1);
            }
        }
        return elemDef;
    }

    /**
     * Tokenizes a line of a Gaussian input file.
     * <p>
     * Fields are separated by whitespace, slashes and commas outside of parentheses; parentheses are kept in the
     * fields. An exclamation point starts a comment that runs to the end of the line.
     *
     * @param zMatLine (not null)
     *
     * @return fields of the line (not null)
     */
    private static ArrayList<String> tokenize(String zMatLine) {
        ArrayList<String> tokens = new ArrayList<>();
        int parenCount = 0;
        StringBuilder builder = new StringBuilder();

        for (char c : zMatLine.toCharArray()) {
            // Parentheses are counted so commas inside atom options such as "C(Iso=13,ZNuc=6)"
            // stay within one token.
            if (c == '(') {
                parenCount++;
            } else if (c == ')') {
                parenCount--;
            } else if (c == '!') {
                break;
            }

            // Whitespace and '/' split tokens even inside parentheses; only the comma is
            // protected.
            if ((c == ',' && parenCount == 0) || Character.isWhitespace(c) || c == '/') {
                String s = builder.toString();
                if (s.length() > 0) {
                    tokens.add(s);
                    builder.setLength(0);
                }
            } else {
                builder.append(c);
            }
        }

        String s = builder.toString();
        if (s.length() > 0) {
            tokens.add(s);
        }

        return tokens;
    }

    /**
     * Write the given atoms and bonds.
     * <p>
     * This <code>write</code> method writes a Gaussian input (.gjf) file.
     *
     * @param out     (required, not null)
     * @param name    (required, not null)
     * @param atoms   (required, not null)
     * @param bonds   (required, not null)
     * @param props   (required, not null)
     * @param options (unused)
     */
    @Override
    @SneakyThrows
    public final void write(final BufferedWriter out, final String name, final ArrayList atoms, final ArrayList bonds,
                            final ExportOptions props, DefaultRenderOptions options) {
        if ((out == null) || (name == null) || (atoms == null) || (bonds == null) || (props == null)) {
            throw new InvalidInputException(out, name, atoms, bonds, props);
        } else {
            clearAll();
            loadItems(atoms, bonds);
            final ArrayList<DrawableAtom> molecules = this.molecules;

            Molecule mol = new DrawableMolecule(molecules, this.bonds);
            if (Preferences.filesCenterContent.value) {
                mol.centerAt(new Point3f()); // center at origin
            }

            out.append("# Route section, replace appropriately: https://gaussian.com/input/\n\n");
            out.append((props.getTitle() != null && !props.getTitle().isEmpty() ? props.getTitle() : "[Title]") + "\n");

            String programName = AppInfo.instance.getName();
            String programVer = AppInfo.instance.getVersion();
            out.append(programName + " v" + programVer + " " + TextFormatter.formatDate("dd-MMM-yy HH:mm:ss") + "\n\n");

            float bondScale = ChemUtils.bondLengthScale(modified);

            // Output molecule information
            float chargeSum = 0;
            for (DrawableAtom a : molecules) {
                chargeSum += a.getCharge();
            }
            // The total charge is rounded to an integer; multiplicity is always written as 1.
            String molCharge = Integer.toString(Math.round(chargeSum));
            final String multiplicity = "1";

            out.append(molCharge + " " + multiplicity + " ! " + molCharge + " = charge, " + multiplicity + " = spin\n");

            // Variable names by formatted value
            HashMap<String, String> zMatVars = new HashMap<String, String>();

            // Assign index for later access
            HashSet<String> uniqueAtomIds = new HashSet<String>();
            // Indices are set before the atom list so Z-matrix references and bonds can be written
            // as 1-based positions.
            for (int i = 0; i < molecules.size(); i++) {
                molecules.get(i).setIndex(i);
            }

            // Atom list
            for (int i = 0; i < molecules.size(); i++) {
                DrawableAtom a = molecules.get(i);

                String atomIdBase = a.getSymbol();
                // Atoms with an unknown symbol are written as carbon.
                if (!ElementRegistry.bySymbol.containsKey(atomIdBase)) {
                    atomIdBase = Element2.CARBON.getSymbol();
                }

                String atomIdentifier = atomIdBase;
                switch (atomIdTypeOption.value) {
                    case 0: // Atomic Number
                        Element2 element = ElementRegistry.bySymbol.get(atomIdBase);
                        atomIdentifier = Integer.toString(element.getAtomicNumber());
                        break;
                    case 2: // Unique ID
                        // Unique IDs take the element symbol plus the first free counter, e.g. a
                        // second carbon becomes "C2".
                        int idSeq = 1;
                        atomIdentifier = atomIdBase + idSeq;
                        while (uniqueAtomIds.contains(atomIdentifier)) {
                            atomIdentifier = atomIdBase + (idSeq++);
                        }

                        uniqueAtomIds.add(atomIdentifier);
                        break;
                }

                // Isotope and charge are written in the same "Iso=...,ZNuc=..." form that
                // applyAtomOptions reads back.
                if (a.getMapIndex() != -1 || a.getCharge() != 0) {
                    StringBuilder sb = new StringBuilder(atomIdentifier);
                    sb.append('(');
                    int atomOptionsLength = sb.length();

                    if (a.getMapIndex() != -1) {
                        sb.append("Iso=");
                        sb.append(a.getMapIndex());
                    }

                    if (a.getCharge() != 0) {
                        if (sb.length() > atomOptionsLength) {
                            sb.append(',');
                        }

                        sb.append("ZNuc=");
                        sb.append(Math.round(a.getCharge()));
                    }

                    sb.append(')');
                    atomIdentifier = sb.toString();
                }

                out.append(atomIdentifier);

                if (!zMatrixOption.value) {
                    // Cartesian output
                    out.append(' ');
                    out.append(Float.toString(a.getLocation().x / bondScale));
                    out.append(' ');
                    out.append(Float.toString(a.getLocation().y / bondScale * (modified ? 1 : -1))); // flip Y coordinate
                    out.append(' ');
                    out.append(Float.toString(a.getLocation().z / bondScale));
                    out.append('\n');
                } else {
                    // Z-matrix output
                    ArrayList<Atom> atomRefs = new ArrayList<Atom>();

                    // Search the bond graph for up to three earlier, non-collinear reference atoms
                    ArrayList<ArrayList<Atom>> collinearIntegrated = new ArrayList<ArrayList<Atom>>();
                    ArrayDeque<ArrayList<Atom>> atomRefsCollinearChecker = new ArrayDeque<ArrayList<Atom>>();
                    atomRefsCollinearChecker.offer(atomRefs);
                    ArrayList<Atom> popAtoms;
                    // Breadth-first search over bonded earlier atoms; each queued list is a path
                    // from the current atom of at most three references. Lists longer than three
                    // stop the loop, since breadth-first order means no shorter list remains.
                    while (!atomRefsCollinearChecker.isEmpty() && (popAtoms = atomRefsCollinearChecker.poll()).size() <= 3) {
                        // A longer path replaces the best one found so far, except that three
                        // collinear references are set aside because a dihedral cannot be built
                        // from them.
                        if (atomRefs.size() < popAtoms.size()) {
                            // Update best atom refs unless collinear
                            if (popAtoms.size() == 3
                                    && areCollinear(popAtoms.get(0), popAtoms.get(1), popAtoms.get(2))) {
                                collinearIntegrated.add(popAtoms);
                            } else {
                                atomRefs = popAtoms;

                                // Cap it
                                if (popAtoms.size() == 3) {
                                    break;
                                }
                            }
                        }

                        Atom checkAtom = popAtoms.isEmpty() ? a : popAtoms.get(popAtoms.size() - 1);
                        for (Bond b : checkAtom.getBonds()) {
                            Atom checkArch = b.getOtherAtom(checkAtom);

                            // Only atoms written before the current one (lower index) can be
                            // referenced, so the line can be read back in order; the index was
                            // assigned in the loop above.
                            if (checkArch.getIndex() < i && !popAtoms.contains(checkArch)) {
                                ArrayList<Atom> adder = new ArrayList<Atom>(3);
                                adder.addAll(popAtoms);
                                adder.add(checkArch);
                                atomRefsCollinearChecker.offer(adder);
                            }
                        }
                    }

                    // Not enough bonded references, fill up with earlier atoms
                    if (atomRefs.size() < 3) {
                        Atom collinearRefAtom = null;
                        for (int j = 0; j < i; j++) {
                            DrawableAtom refAtom = molecules.get(j);
                            if (!atomRefs.contains(refAtom)) {
                                if (atomRefs.size() >= 2
                                        && areCollinear(atomRefs.get(0), atomRefs.get(1), refAtom)) {
                                    collinearRefAtom = refAtom;
                                    continue;
                                }

                                // Good
                                atomRefs.add(refAtom);

                                // Cap it
                                if (atomRefs.size() == 3) {
                                    break;
                                }
                            }
                        }

                        // If only a collinear candidate remains, it is used as the third reference
                        // anyway; if there was none, null is added and the dihedral for this atom
                        // cannot be computed.
                        if (atomRefs.size() < 3) {
                            atomRefs.add(collinearRefAtom); // may be null
                        }
                    }

                    // The first atom has no references, the second only a distance, the third a
                    // distance and an angle; from the fourth on a dihedral is added too.
                    if (i > 0) {
                        float ref0Distance = a.getLocation().distance(atomRefs.get(0).getLocation());
                        out.append(' ');
                        out.append(Integer.toString(atomRefs.get(0).getIndex() + 1));
                        out.append(' ');
                        out.append(uniqueLabel(zMatVars, ref0Distance / bondScale, "R"));

                        if (i > 1) {
                            Vector3f x1 = new Vector3f(a.getLocation());
                            x1.sub(atomRefs.get(0).getLocation());
                            Vector3f y1 = new Vector3f(atomRefs.get(1).getLocation());
                            y1.sub(atomRefs.get(0).getLocation());

                            double ref1Angle = Math.toDegrees(x1.angle(y1));
                            out.append(' ');
                            out.append(Integer.toString(atomRefs.get(1).getIndex() + 1));
                            out.append(' ');
                            out.append(uniqueLabel(zMatVars, (float) ref1Angle, "A"));

                            if (i > 2) {
                                double ref2Dihedral = 0;

                                // Dihedral only when the angle is not close to 0 or 180 degrees
                                if (Math.abs(90 - ref1Angle) < 89.9) {
                                    Vector3f y2 = new Vector3f(atomRefs.get(2).getLocation());
                                    y2.sub(atomRefs.get(1).getLocation());

                                    Vector3f y0x = new Vector3f();
                                    y0x.cross(x1, y1);
                                    Vector3f y2x = new Vector3f();
                                    y2x.cross(y2, y1);

                                    if (y2x.length() > 0.0001f) {
                                        ref2Dihedral = Math.toDegrees(y0x.angle(y2x));
                                        // Sign from the orientation relative to the bond axis
                                        y2x.cross(y2x, y0x);
                                        // The angle between the two plane normals is always in 0
                                        // to 180 degrees; the sign comes from whether their cross
                                        // product points along or against the first-to-second
                                        // reference axis.
                                        ref2Dihedral *= (y2x.dot(y1) < 0) ? -1 : 1;
                                    }
                                }

                                out.append(' ');
                                out.append(Integer.toString(atomRefs.get(2).getIndex() + 1));
                                out.append(' ');
                                // When the bond angle is within 0.1 degrees of 0 or 180, or the
                                // third reference lies on the axis of the first two, a dihedral of
                                // 0 is written, since the dihedral plane is undefined there.
                                out.append(uniqueLabel(zMatVars, (float) ref2Dihedral, "D"));
                            }
                        }
                    }

                    out.append('\n');
                }
            }

            // Variable values are written after the atom list, matching the variables header the
            // reader detects.
            if (zMatrixOption.value && useVariablesOption.value) {
                out.append("  Variables:\n");
                for (var dVarNames : zMatVars.entrySet()) {
                    out.append(dVarNames.getValue());
                    out.append(' ');
                    out.append(dVarNames.getKey());
                    out.append('\n');
                }
            }

            // Output bonds
            if (!this.bonds.isEmpty()) {
                // Bonds are marked once written so each is listed only under its first atom and
                // not again from the other end.
                for (Bond b : (ArrayList<Bond>) this.bonds) {
                    b.setSelected(false);
                }

                out.append('\n');
                for (int i = 0; i < molecules.size(); i++) {
                    DrawableAtom a = molecules.get(i);
                    ArrayList<Bond> exportBonds = new ArrayList<Bond>(a.getBonds().size());
                    for (Bond b : a.getBonds()) {
                        if (!b.isSelected()) {
                            exportBonds.add(b);
                        }
                    }

                    if (!exportBonds.isEmpty()) {
                        out.append(Integer.toString(i + 1));
                        for (Bond b : exportBonds) {
                            out.append(' ');
                            out.append(Integer.toString(b.getOtherAtom(a).getIndex() + 1));
                            out.append(' ');
                            out.append(Helpers.formats.decimal.format(b.getOrder().getOrderValue()));

                            b.setSelected(true);
                        }

                        out.append('\n');
                    }
                }
            }

            out.close();
        }
    }

    /**
     * Generates a unique variable name for the given value, or the value itself if variables are not used.
     *
     * @param zMatVars variable names by formatted value
     * @param val      value to write
     * @param precode  prefix of the variable name
     *
     * @return variable name or value text
     */
    private String uniqueLabel(HashMap<String, String> zMatVars, float val, String precode) {
        if (useVariablesOption.value) {
            // Reuse the variable of an already seen value
            String key = Helpers.formats.decimal.format(val);
            if (zMatVars.containsKey(key)) {
                return zMatVars.get(key);
            } else {
                int idSeq = 1;
                String variable = precode + idSeq;
                // The counter starts at 1, e.g. the first distance becomes "R1".
                while (zMatVars.containsValue(variable)) {
                    variable = precode + (idSeq++);
                }

                zMatVars.put(key, variable);
                return variable;
            }
        } else {
            return Float.toString(val);
        }
    }

    /**
     * Adds the export options of this format to the given form.
     *
     * @param frame frame the options are shown for
     * @param form  form
     */
    @Override
    public final void handleEvent(final AppFrame frame, final FormPanel form) {
        if (frame instanceof AppContext) {
            form.addLabeledRow("Output Atom ID Type", new ToggleButtonGroup(atomIdTypeOption, new int[]{0, 1, 2},
                    new String[]{"Atomic Number", "Element Symbol", "Unique ID"}));
            form.addLabeledRow("Output Z-matrix", new BooleanOption(zMatrixOption, ""));
            form.addLabeledRow("Use Variables in Output (Z-matrix only)", new BooleanOption(useVariablesOption, ""));
        } else {
            form.addLabeledRow("Output Atom ID Type", new ToggleButtonGroup(atomIdTypeOption, new int[]{0, 1, 2},
                    new String[]{"Atomic Number", "Element Symbol", "Unique ID"}));
            form.addLabeledRow("Output Z-matrix", new BooleanOption(zMatrixOption, ""));
            form.addLabeledRow("Use Variables in Output (Z-matrix only)", new BooleanOption(useVariablesOption, ""));
        }
    }

    /**
     * Checks whether three atoms are collinear within a small numeric tolerance.
     * <p>
     * Computes the cross product of the vectors (h-h1) and (h2-h1); a magnitude below 1e-5 is treated as collinear.</p>
     *
     * @param h  first atom
     * @param h1 second atom (common origin)
     * @param h2 third atom
     *
     * @return true if the three atoms are collinear, false otherwise
     */
    private static boolean areCollinear(Atom h, Atom h1, Atom h2) {
        Vector3f y1 = new Vector3f(h.getLocation());
        Vector3f y2 = new Vector3f(h2.getLocation());
        y1.sub(h1.getLocation());
        y2.sub(h1.getLocation());
        // y2 becomes (h - h1) x (h2 - h1); its length is zero when the three points lie on one
        // line.
        y2.cross(y1, y2);
        return y2.length() < 0.00001f;
    }
}
