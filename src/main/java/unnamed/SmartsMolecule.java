/*
 * Holds a query structure built from SmartsAtoms and SmartsBonds, tagged with the index of the
 * component it came from, which SmartsGroupList uses when pruning labels and splitting components.
 * Its factory overrides always make empty-query SmartsAtoms and SmartsBonds, ignoring element,
 * position and bond order, so all matching detail lives in the atoms' and bonds' expressions.
 * Copying rebuilds the atoms first and then reconnects the bonds through a tag that records each
 * atom's position.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

public final class SmartsMolecule extends Molecule {

	/**
	 * -1 means no component index; SmartsGroupList compares labels only in components with index 0
	 * or 2.
	 */
	private int moleculeIndex = -1;

	public SmartsMolecule() {
		this(-1);
	}

	public SmartsMolecule(int moleculeIndex) {
		super(true);
		this.moleculeIndex = moleculeIndex;
	}

	@Override
	public final Point3f getPosition() {
		return new Point3f();
	}

	@Override
	public final String getTypeName() { return "SMARTS query Molecule"; }

	private SmartsMolecule copyMolecule() {
		// The copy is built with the no-argument constructor, so its molecule index starts at -1
		// rather than this molecule's.
		SmartsMolecule copy = new SmartsMolecule();

		//Copy atoms
		for (int i = 0; i < atoms.size(); i++) {
			SmartsAtom original = (SmartsAtom) atoms.get(i);
			// Tags each original atom with its position before any bond is copied; the bond loop
			// below reads this tag to find the matching copy, and the tag stays on the originals.
			original.getProperties().put("COPY_ID_MOL", Integer.toString(i));
			copy.getAtoms().add(original.copyAtom());
		}

		//Copy bonds
		for (SmartsBond original : (Iterable<SmartsBond>) bonds) {
			SmartsBond copyBond = original.copyBond();
			copyBond.setAtom1((Atom) copy.getAtoms().get(Integer.parseInt((String) original.getAtom1().getProperties().get("COPY_ID_MOL"))));
			copyBond.setAtom2((Atom) copy.getAtoms().get(Integer.parseInt((String) original.getAtom2().getProperties().get("COPY_ID_MOL"))));
			copy.getBondList().add(copyBond);
			copyBond.registerWithAtoms();
		}

		//Copy other properties
		copy.setIndex(index);
		copy.getProperties().putAll(properties);
		return copy;
	}

	@Override
	public final SmartsAtom createAtom() {
		return new SmartsAtom(null);
	}

	private static SmartsBond createBond(SmartsAtom a, SmartsAtom b) {
		return new SmartsBond(a, b, null);
	}

	@Override
	public final Molecule createMolecule(boolean closed) {
		return new SmartsMolecule();
	}

	//Does nothing
	public final void reset() {}

	public final int getMoleculeIndex() {
		return moleculeIndex;
	}

	public final void setMoleculeIndex(int moleculeIndex) {
		this.moleculeIndex = moleculeIndex;
	}

	@Override
	public final Ring createRing() {
		return new SmartsRing();
	}

	@Override
	public final Bond createBondOfType(Atom a, Atom b, BondOrder type) {
		// Casts both ends, so arguments that are not SmartsAtoms throw ClassCastException; the
		// requested order is ignored.
		SmartsAtom atomA = (SmartsAtom) a, atomB = (SmartsAtom) b;
		SmartsBond bond = createBond(atomA, atomB);
		return bond;
	}

	@Override
	public final Bond createBond(Atom a, Atom b) {
		SmartsBond bond = createBond((SmartsAtom) a, (SmartsAtom) b);
		return bond;
	}

	@Override
	public final Atom createElementAt(String element, Point3f position) {
		SmartsAtom atom = createAtom();
		return atom;
	}

	@Override
	public final Atom createAtomOf(String element) {
		SmartsAtom atom = createAtom();
		return atom;
	}

	@Override
	public final Atom createAtomAt(Point3f position) {
		SmartsAtom atom = createAtom();
		return atom;
	}

	public final Atom newAtom() {
		SmartsAtom atom = createAtom();
		return atom;
	}

	public final Molecule duplicate() {
		return copyMolecule();
	}

	@Override
	public final Molecule copy() {
		return this.copyMolecule();
	}

	@Override
	public final ArrayList<SmartsAtom> getAtoms() {
		return atoms;
	}

	@Override
	public final ArrayList<SmartsBond> getBonds() {
		return bonds;
	}

	@Override
	public final Molecule createEmpty() {
		return new SmartsMolecule();
	}

	/** The part of a reaction query this molecule is (the molecule index): -1 outside a reaction. */
	public final int getReactionPart() {
		return moleculeIndex;
	}

	/** A query without atoms matches nothing by itself. */
	public final boolean isEmptyQuery() {
		return atoms.isEmpty();
	}

	/** Whether every atom was flagged for discarding ("smarts_discard"). */
	public final boolean isDiscardable() {
		// An empty molecule is never discardable, so SmartsGroupList.pruneMolecule keeps it.
		if (atoms.isEmpty())
			return false;
		for (Object atom : atoms)
			if (!((Atom) atom).getProperties().containsKey("smarts_discard"))
				return false;
		return true;
	}
}
