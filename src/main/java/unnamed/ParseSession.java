/*
 * Assembles a molecule step by step, keeping the structure being built and a tail atom that the
 * next appended atom or fragment bonds to; static helpers also build standalone chains, rings,
 * single atoms and tubes. reset and setStructure set up the structure and tail, appendAtom and
 * appendFragment grow it, and updateTail and the focus methods move the tail. The add, get and
 * close methods only delegate to these.
 */
package unnamed;

import javax.vecmath.Point2f;

public final class ParseSession {
 
	/**
	 * The molecule under construction; replaced by reset and setStructure.
	 */
	private DrawableMolecule structure;
    /**
     * Atom the next bond attaches to; while null, the next appended atom or fragment joins without
     * a link bond.
     */
    private DrawableAtom tail;
 
    /**
     * Each new atom is bonded to the one created before it, so n atoms give n - 1 bonds and zero
     * atoms give an empty molecule.
     */
    public static DrawableMolecule buildChain(int atoms) {
        DrawableMolecule composite = new DrawableMolecule(true);
 
        DrawableAtom tail = null;
        for (int i = 0; i < atoms; i++) {
           DrawableAtom atom = new DrawableAtom();
 
           composite.getAtoms().add(atom);
 
           if (tail != null) {
              composite.getBonds().add(new DrawableBond(tail, atom));
           }
 
           tail = atom;
        }
 
        return composite;
    }
 
    /**
     * Builds the same chain as buildChain, closes it with a bond from the last atom back to the
     * first so n atoms give n bonds, then calls resolveResonance on the ring.
     */
    public static DrawableMolecule buildRing(int atoms) {
        // With fewer than three atoms no ring is closed; a molecule from the no-argument
        // constructor is returned instead.
        if (atoms < 3) {
            return new DrawableMolecule();
        }
 
        DrawableMolecule composite = new DrawableMolecule(true);
 
        DrawableAtom tail = null;
        for (int i = 0; i < atoms; i++) {
           DrawableAtom atom = new DrawableAtom();
 
           composite.getAtoms().add(atom);
 
           if (tail != null) {
              composite.getBonds().add(new DrawableBond(tail, atom));
           }
 
           tail = atom;
        }
 	 	 	
        composite.getBonds().add(new DrawableBond(tail, composite.getAtoms().get(0)));
 
        composite.resolveResonance();
 
        return composite;
    }
 
    public static DrawableMolecule buildSingleAtom(Element2 element) {
        DrawableMolecule molecule;
 
        (molecule = new DrawableMolecule(true)).getAtoms().add(new DrawableAtom(element.getSymbol()));
 
        return molecule;
    }
 	
    /**
     * Stacks height rings of the given size, bonding each atom to its ring neighbour and to the
     * atom in the same position one layer below, then rotates every atom by two fixed matrices.
     */
    public static DrawableMolecule buildTube(int height, int atoms) {
        DrawableMolecule composite = new DrawableMolecule(true);

        double phase = 0;

        // Radius that puts adjacent ring atoms one bond length apart: the chord is 2r sin(pi/n),
        // so r = length / 2 / sin(pi/n); for n = 6 the radius equals the bond length.
        float side = (float) (DefaultRenderOptions.instance.bondsLength.value / 2.0F / Math.sin(Math.PI / atoms));
 
        float[][] points = CirclePoints.circlePoints(atoms, side, new Point2f(), phase);                               
        for (int i = 0; i < height; i++) {
 
            for (int j = 0; j < atoms; j++) {
                // Layer i sits at z = (i - 0.5) bond lengths, so layer 0 is at -0.5 and layers are
                // one bond length apart.
                DrawableAtom a = new DrawableAtom(points[j][0], points[j][1], (i - .5f) *  DefaultRenderOptions.instance.bondsLength.value);
                composite.getAtoms().add(a);
 
                if (j > 0) composite.getBonds().add(new DrawableBond(a, composite.getAtoms().get(composite.getAtoms().size() - 2)));
 
                // After adding the layer's last atom, size() - atoms is the layer's first atom,
                // which closes that ring.
                if (j == atoms - 1) composite.getBonds().add(new DrawableBond(a, composite.getAtoms().get(composite.getAtoms().size() - atoms)));
            }
 
            if (i > 0) {
                for (int j = 0; j < atoms; j++) {
 
                    // a is atom j of the layer just built and b, at size - 2 * atoms + j, is atom
                    // j of the layer before it.
                    DrawableAtom a = composite.getAtoms().get(composite.getAtoms().size() - (atoms - j));
                    DrawableAtom b = composite.getAtoms().get(composite.getAtoms().size() - (atoms << 1) + j);
 
                    composite.getBonds().add(new DrawableBond(b, a));
                }
            }
        }
 
        // trig rotates about the z axis by pi/12 and magic about the x axis by the angle written
        // in its entries; trig is applied first.
        Matrix trig = new Matrix(new double[] {Math.cos(Math.PI / 12), -Math.sin(Math.PI / 12), 0, Math.sin(Math.PI / 12), Math.cos(Math.PI / 12), 0, 0, 0, 1}, 3);
        Matrix magic = new Matrix(new double[] {1, 0, 0, 0, Math.cos(-1.3089969389957472), -Math.sin(-1.3089969389957472), 0, Math.sin(-1.3089969389957472), Math.cos(-1.3089969389957472)}, 3);
 
        for (Object obj : composite.getAtoms()) {
            DrawableAtom atom = (DrawableAtom) obj;
 
            Matrix point = magic.multiply(trig.multiply(new HomogeneousPoint(new float[] {atom.getLocation().x, atom.getLocation().y, atom.getLocation().z})));
 
            atom.setPositionZ((float) point.get(0, 0), (float) point.get(1, 0), (float) point.get(2, 0));
        }
        
        return composite;
    }

	/**
	 * Subtracted from atom 0's outline width only, in both focus scans; 0 unless setOffset changes
	 * it.
	 */
	private int offset = 0;

	/**
	 * Calling reset here means structure is non-null from construction on.
	 */
	public ParseSession() {
		reset();
	}
 
	public final void reset() {
		structure = new DrawableMolecule(true);
		tail = null;
	}
 
	/**
	 * A null bond or a missing tail adds the atom unbonded; otherwise a bond of the given order
	 * links the tail to it. A false focus leaves the tail in place, so the atom becomes a branch
	 * and the next bond still starts from the old tail.
	 */
	public final void appendAtom(DrawableAtom atom, BondOrder bond, boolean focus) {
		// Primeval fragment atom?
		if (bond == null || tail == null) {
			structure.getAtoms().add(atom);
		// Subsequent fragment atom?
		} else {
 	 	 	structure.getBonds().add(new DrawableBond(tail, atom, bond));
			structure.getAtoms().add(atom);
		}

		// Automatically updates tail
		if (focus) tail = atom;
	}
 
    /**
     * newPartTailIndex picks the fragment atom that the link bond reaches, and is read only when a
     * tail exists; fragment atoms and bonds are added before that link.
     */
    public final void appendFragment(DrawableMolecule newPart, int newPartTailIndex, BondOrder linkBond) {
		// Primeval fragment?
		if (tail == null) {
			// With a tail present, the link bond is added as well. The tail is never moved by this
			// method.
			structure.getAtoms().addAll(newPart.getAtoms());
			structure.getBonds().addAll(newPart.getBonds());
		} else {
			structure.getAtoms().addAll(newPart.getAtoms());
			structure.getBonds().addAll(newPart.getBonds());
			DrawableBond newBond = new DrawableBond(tail, newPart.getAtoms().get(newPartTailIndex), linkBond);
			structure.getBonds().add(newBond);
		}
    }

	public final DrawableAtom getTail() {
        return tail;
    }
 
	/**
	 * Rejects an atom that is not in the structure with AtomNotInMoleculeException instead of
	 * moving the tail.
	 */
	public final void setTail(DrawableAtom atom) {
		if (structure.getAtoms().contains(atom)) {
			this.tail = atom;
		} else {
			throw new AtomNotInMoleculeException();
		}
	}
 
	public final DrawableMolecule getStructure() {
        return structure;
    }
 
	/**
	 * An empty structure leaves the tail as it was.
	 */
	public final void updateTail() {
		if (!structure.getAtoms().isEmpty()) {
			tail = structure.getAtoms().get(structure.getAtoms().size() - 1);
		}
	}

	/**
	 * The tail becomes the new structure's last atom, or null when it has no atoms.
	 */
	public final void setStructure(DrawableMolecule structure) {
		this.structure = structure;
		if (!structure.getAtoms().isEmpty()) {
			tail = structure.getAtoms().get(structure.getAtoms().size() - 1);
		} else {
			tail = null;
		}
	}

	/**
	 * Every qualifying atom overwrites the tail, so the last atom with positive outline width
	 * wins, and if none qualifies the tail is unchanged. With offset 1, atom 0 at width 1 scores 0
	 * and is skipped.
	 */
	public final void focusUnsaturated() {
		for (int i=0; i<structure.getAtoms().size(); ++i) {
			DrawableAtom atom;
			if ((atom = structure.getAtoms().get(i)).getOutlineWidth() - (i == 0 ? offset : 0) > 0) {
				setTail(atom);
			}
		}
	}

	/**
	 * Same scan as focusUnsaturated, but an atom also qualifies when its symbol is in
	 * ElementRegistry with a group above 10.
	 */
	public final void focusCandidates() {
		for (int i=0; i<structure.getAtoms().size(); ++i) {
			DrawableAtom atom;
			if ((atom = structure.getAtoms().get(i)).getOutlineWidth() - (i == 0 ? offset : 0) > 0 || ElementRegistry.bySymbol.containsKey(atom.getSymbol())
					&& ElementRegistry.bySymbol.get(atom.getSymbol()).getGroup() > 10) {
				setTail(atom);
			}
		}
	}

	public final void setOffset(int offset) {
		this.offset = offset;
	}

	public static DrawableMolecule createMolecule(int atoms) {
		return buildChain(atoms);
	}

	public final void addAtom(DrawableAtom atom, BondOrder bond, boolean focus) {
		appendAtom(atom, bond, focus);
	}

	public final void addFragment(DrawableMolecule newPart, int newPartTailIndex, BondOrder linkBond) {
		appendFragment(newPart, newPartTailIndex, linkBond);
	}

	public final void addMolecule(DrawableMolecule structure) {
		setStructure(structure);
	}

	public final DrawableMolecule getMolecule() {
		return getStructure();
	}

	public final DrawableAtom getCurrentAtom() {
		return getTail();
	}

	/** The tail moves to the last atom added, so the next atom bonds to it. */
	public final void closeChain() {
		updateTail();
	}
}
