package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
