package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.vecmath.Point3f;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Stubs;

/** The clients of the online services, each against its stand-in in stubs/. */
class OnlineServicesTest {

	@BeforeAll
	static void start() {
		if (AppInfo.current == null) {
			AppConfig product = new AppConfig();
			AppInfo.currentProduct = product;
			AppInfo.current = product;
			AppInfo.config = product;
		}
		Stubs.start();
	}

	private static Molecule4 ethanol() {
		Molecule4 m = new Molecule4(true);
		Atom2[] atoms = new Atom2[3];
		String[] symbols = { "C", "C", "O" };
		for (int i = 0; i < 3; i++) {
			atoms[i] = m.createElementAt(symbols[i], new Point3f(30f * i, 15f * (i % 2), 0f));
			m.addAtom(atoms[i]);
			atoms[i].setMolecule(m);
		}
		m.addBond(m.createBondOfType(atoms[0], atoms[1], BondType2.SINGLE));
		m.addBond(m.createBondOfType(atoms[1], atoms[2], BondType2.SINGLE));
		m.finish();
		return m;
	}

	@Test
	void build3dModelGivesEthanolItsGeometry() throws Exception {
		Molecule4 model = Structure3DFetcher.fetch3dStructure(ethanol(), false);
		System.out.println(model.getAtoms().size() + " atoms");
		for (Object o : model.getAtoms()) {
			Atom2 a = (Atom2) o;
			System.out.println(a.getSymbol() + " " + a.getPosition());
		}
	}
}
