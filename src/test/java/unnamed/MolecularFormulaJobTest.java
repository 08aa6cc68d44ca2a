package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.vecmath.Point3f;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MolecularFormulaJobTest {

	@BeforeAll
	static void product() {
		// Preferences reads AppInfo.current while it initializes; the launcher sets it.
		MainWindowFixture.configureAsMain();
	}

	/** Chain or ring of heavy atoms built with the model's own factories; hydrogens stay implicit. */
	private static DrawableMolecule molecule(String[] symbols, int[][] bonds) {
		DrawableMolecule m = new DrawableMolecule(true);
		Atom[] atoms = new Atom[symbols.length];
		for (int i = 0; i < symbols.length; i++) {
			atoms[i] = m.createElementAt(symbols[i], new Point3f(30f * (float) Math.cos(i), 30f * (float) Math.sin(i), 0f));
			m.addAtom(atoms[i]);
			atoms[i].setMolecule(m);
		}
		for (int[] b : bonds)
			m.addBond(m.createBondOfType(atoms[b[0]], atoms[b[1]], b[2] == 2 ? BondOrder.DOUBLE : BondOrder.SINGLE));
		m.finish();
		return m;
	}

	@Test
	void ethanolAndBenzeneGetTheirFormulas() {
		DrawableMolecule ethanol = molecule(new String[] { "C", "C", "O" }, new int[][] { { 0, 1, 1 }, { 1, 2, 1 } });
		assertEquals("C2H6O", new MolecularFormula().compute(ethanol));

		DrawableMolecule benzene = molecule(new String[] { "C", "C", "C", "C", "C", "C" },
				new int[][] { { 0, 1, 2 }, { 1, 2, 1 }, { 2, 3, 2 }, { 3, 4, 1 }, { 4, 5, 2 }, { 5, 0, 1 } });
		assertEquals("C6H6", new MolecularFormula().compute(benzene));
	}

	@Test
	void chargeAndReductionShowInTheFormula() {
		DrawableMolecule acetate = molecule(new String[] { "C", "C", "O", "O" }, new int[][] { { 0, 1, 1 }, { 1, 2, 2 }, { 1, 3, 1 } });
		((Atom) acetate.getAtoms().get(3)).setCharge(-1f);
		// The sign is written as an en dash.
		assertEquals("C2H3O2\u2013", new MolecularFormula().compute(acetate));

		DrawableMolecule ethene = molecule(new String[] { "C", "C" }, new int[][] { { 0, 1, 2 } });
		MolecularFormula reduced = new MolecularFormula();
		reduced.setReduced(true);
		assertEquals("CH2", reduced.compute(ethene));
		assertEquals("C2H4", new MolecularFormula().compute(ethene));
	}

	/** Job 36: the path fingerprint of a fused ring system (twenty linearly fused rings) stops at its path length. */
	@Test
	@org.junit.jupiter.api.Timeout(value = 30, threadMode = org.junit.jupiter.api.Timeout.ThreadMode.SEPARATE_THREAD)
	void pathFingerprintOfFusedRings() {
		int rings = 20;
		String[] symbols = new String[4 * rings + 2];
		java.util.Arrays.fill(symbols, "C");
		int[][] bonds = new int[5 * rings + 1][];
		bonds[0] = new int[] { 0, 1, 1 };
		for (int r = 0; r < rings; r++) {
			// the rungs 0-1, 4-5, 8-9, ... joined by two atoms on each side
			int a = 4 * r;
			bonds[5 * r + 1] = new int[] { a, a + 2, 1 };
			bonds[5 * r + 2] = new int[] { a + 2, a + 4, 1 };
			bonds[5 * r + 3] = new int[] { a + 1, a + 3, 1 };
			bonds[5 * r + 4] = new int[] { a + 3, a + 5, 1 };
			bonds[5 * r + 5] = new int[] { a + 4, a + 5, 1 };
		}
		java.util.BitSet bits = new HashedPathFingerprint().evaluate(molecule(symbols, bonds));
		assertTrue(bits.cardinality() > 2, bits.toString());
	}
	/** The copy a descriptor works on: moving an atom of a copied molecule leaves the source's atom in place. */
	@Test
	void copiedMoleculeMovesApartFromItsSource() {
		BasicMolecule source = new BasicMolecule(true);
		source.getAtoms().add(new BasicAtom("C", new Point3f(1f, 2f, 0f)));
		((Atom) source.copy().getAtoms().get(0)).getPosition().set(5f, 5f, 5f);
		assertEquals(new Point3f(1f, 2f, 0f), source.getAtoms().get(0).getPosition());
	}
}
