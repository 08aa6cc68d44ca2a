/*
 * Reads a fixed-column V2000 connection table: the counts from the current line, then one line per
 * atom and one per bond. Items are created through the file's molecule and sorted into the
 * CtFileFormat's lists by runtime type. Bonds refer to atoms by 1-based position in getAtoms(), so
 * atoms must be read first.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

import lombok.SneakyThrows;

public final class MolV2000Parser extends MolFileParser {

    public MolV2000Parser(TokenReader source) {
        super(source);
    }

    @Override
    @SneakyThrows
    public final void readCtab(CtFileFormat fileFormat) {
        // The counts come from the line already in the reader, before any readLine; columns 0-3
        // hold the atom count and 3-6 the bond count.
        final int natoms = Integer.parseInt(source.substring(0, 3));
        final int nbonds = Integer.parseInt(source.substring(3, 6));
        for (int i = 0; i < natoms; i++) {
            source.readLine();
            // Each coordinate occupies a 10-character column. Unscaled files multiply each by the
            // default bond length and negate y, so y = 1.5 with a length of 30 becomes -45.
            float x = Float.parseFloat(source.substring(0, 10));
            float y = Float.parseFloat(source.substring(10, 20));
            float z = Float.parseFloat(source.substring(20, 30));
            Point3f loc;
            if (!fileFormat.isScaled()) {
                x = x * DefaultRenderOptions.instance.bondsLength.value;
                y = -y * DefaultRenderOptions.instance.bondsLength.value;
                z = z * DefaultRenderOptions.instance.bondsLength.value;
            }
            loc = new Point3f(x, y, z);
            String symbol = source.substring(30, 34);
            Atom atom = fileFormat.getMolecule().createElementAt(symbol, loc);
            // A nonzero mass difference is added to the index of the range that findDominantRing
            // returns for the symbol (index 12 with a difference of 1 gives 13); a null result
            // leaves the atom unchanged.
            int massDiff = Integer.parseInt(source.substring(34, 36));
            if (massDiff != 0) {
                WeightedRange isotope = ChemUtils.findDominantRing(symbol);
                if (isotope != null) {
                    atom.setMapIndex(isotope.getIndex() + massDiff);
                }
            }
            int charge = Integer.parseInt(source.substring(36, 40));
            if (atom instanceof DrawableAtom) {
                DrawableAtom atBond = (DrawableAtom) atom;
                // Codes 1, 2 and 3 map to charges +3, +2 and +1, code 4 to one radical, and 5, 6
                // and 7 to -1, -2 and -3. A code of 0 or any other value leaves the atom
                // untouched, and only DrawableAtom results are changed.
                switch (charge) {
                    case 1:
                        atBond.setCharge(3);
                        break;
                    case 2:
                        atBond.setCharge(2);
                        break;
                    case 3:
                        atBond.setCharge(1);
                        break;
                    case 4:
                        atBond.setRadicalCount(1);
                        break;
                    case 5:
                        atBond.setCharge(-1);
                        break;
                    case 6:
                        atBond.setCharge(-2);
                        break;
                    case 7:
                        atBond.setCharge(-3);
                        break;
                }
            }

            // Atoms of any other type are created but added to none of the three lists.
            if (atom instanceof DrawableAtom) {
                fileFormat.getMolecules().add((DrawableAtom) atom);
            } else if (atom instanceof AtomNode) {
                fileFormat.getPlusItems().add((AtomNode) atom);
            } else if (atom instanceof BasicAtom) {
                fileFormat.getBasicAtoms().add((BasicAtom) atom);
            }
        }
        for (int i = 0; i < nbonds; i++) {
            source.readLine();
            int a1 = Integer.parseInt(source.substring(0, 3));
            int a2 = Integer.parseInt(source.substring(3, 6));
            int bondOrder = Integer.parseInt(source.substring(6, 9));
            BondOrder bt = BondOrder.SINGLE;
            int stereo = Integer.parseInt(source.substring(9, 12));
            // Orders 5 and 6 read as single and 7 as double; any unlisted order stays single.
            switch (bondOrder) {
                case 2:
                    bt = BondOrder.DOUBLE;
                    break;
                case 3:
                    bt = BondOrder.TRIPLE;
                    break;
                case 4:
                    bt = BondOrder.RESONANCE;
                    break;
                case 5:
                    bt = BondOrder.SINGLE;
                    break;
                case 6:
                    bt = BondOrder.SINGLE;
                    break;
                case 7:
                    bt = BondOrder.DOUBLE;
                    break;
                case 8:
                    bt = BondOrder.ANY;
                    break;
            }
            // Stereo codes 1, 3, 4 and 6 replace the order entirely, so a double bond with stereo
            // 3 becomes ambiguous double.
            if (stereo == 3) {
                bt = BondOrder.AMBIGUOUS_DOUBLE;
            } else if (stereo == 1) {
                bt = BondOrder.PROTRUDING;
            } else if (stereo == 4) {
                bt = BondOrder.STEREO_WAVY;
            } else if (stereo == 6) {
                bt = BondOrder.RECESSED;
            }

            ArrayList atoms = fileFormat.getAtoms();
            // A bond naming an atom past the atom count is skipped instead of failing.
            if (a1 > atoms.size() || a2 > atoms.size()) {
                continue;
            }
            Molecule mol = fileFormat.getMolecule();
            // Indices are 1-based, so atom 1 is list element 0.
            Atom atom1 = (Atom) atoms.get(a1-1);
            Atom atom2 = (Atom) atoms.get(a2-1);
            Bond bond = mol.createBondOfType(atom1, atom2, bt);
            // Bonds are sorted by runtime type as atoms are; any other type goes into no list.
            if (bond instanceof DrawableBond) {
                fileFormat.getBonds().add((DrawableBond) bond);
            } else if (bond instanceof BondRenderable) {
                fileFormat.getBondRenderables().add((BondRenderable) bond);
            } else if (bond instanceof BasicBond) {
                fileFormat.getGraphics().add((BasicBond) bond);
            }
        }
    }
}
