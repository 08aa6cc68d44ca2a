/*
 * Base for molfile connection-table readers and writers. create picks a concrete class from
 * version text on the reader's current line, each subclass fills a CtFileFormat in readCtab, and
 * resolveAtomProperties then turns deferred per-atom properties into hydrogen counts and stereo
 * centers. That last step depends on bond order sums and atom list positions, so it belongs after
 * the bonds have been read.
 */
package unnamed;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MolFileParser {

    /**
     * "V1" is tested before "V3", so a line containing both goes to MolV2000Parser, and a line
     * with neither goes to MolfileCodec.
     */
    public static MolFileParser create(TokenReader source) {
        if (source.getLine().contains("V1")) {
            return new MolV2000Parser(source);
        } else if (source.getLine().contains("V3")) {
            return new MolV3000Writer(source);
        } else {
            return new MolfileCodec(source);
        }
    }

    public abstract void readCtab(final CtFileFormat fileFormat);

    /**
     * The reading constructor sets only source and the writing one only writer, leaving the other
     * null.
     */
    protected TokenReader source;
    protected BufferedWriter writer;

    public MolFileParser(final TokenReader s) {
        source = s;
    }

    public MolFileParser(final BufferedWriter b) {
        writer = b;
    }

    // Applies the deferred valence and MDL stereo parity properties to the parsed atoms
    protected final void resolveAtomProperties(CtFileFormat fileFormat) {
        for (Atom atom : (ArrayList<Atom>) fileFormat.getAtoms()) {
            if (atom.getProperties().containsKey("&&&valence")) {
                // Explicit hydrogens are the stored valence minus the bond order sum, floored at
                // 0: a valence of 4 with bonds summing to 3 gives 1, and 2 against 3 gives 0.
                atom.setExplicitHydrogens(Math.max(0, Integer.parseInt((String) atom.getProperties().get(
                        "&&&valence"))
                        - (int) atom.getBondOrderSum()));
                atom.getProperties().remove("&&&valence");
            }
            if (atom.getProperties().containsKey("mdl_atom_stereo_parity")) {
                int i = Integer.parseInt((String) atom.getProperties().get("mdl_atom_stereo_parity"));
                // Only parities 1 and 2 are handled, 1 as clockwise and 2 as counterclockwise; the
                // property stays on the atom when the Quad is not enabled.
                if (i == 1 || i == 2) {
                    Quad q = new Quad(atom);
                    if (q.isEnabled()) {
                        List neighbors = new ArrayList(4);
                        for (Atom a : q.getAtoms()) {
                            neighbors.add(a);
                        }
                        // Neighbors are put in file order. The first becomes centerA if it carries
                        // STEREO_GEOMETRY_DUMMY; otherwise the element at index 3 does, so four
                        // neighbors are needed, and the remaining three form the ring.
                        Collections.sort(neighbors, new AtomIndexComparator(fileFormat));
                        Atom centerA;
                        if (((Atom) neighbors.get(0)).getProperties().containsKey("STEREO_GEOMETRY_DUMMY")) {
                            centerA = (Atom) neighbors.remove(0);
                        } else {
                            centerA = (Atom) neighbors.remove(3);
                        }
                        q.setRing(centerA, new Atom[]{(Atom) neighbors.get(0), (Atom) neighbors.get(1),
                                    (Atom) neighbors.get(2)}, i == 1 ? RotationDirection.CLOCKWISE : RotationDirection.COUNTERCLOCKWISE);
                        fileFormat.getStereoCenters().add(q);
                        atom.getProperties().remove("mdl_atom_stereo_parity");
                    }
                }
            }
        }
    }
}
