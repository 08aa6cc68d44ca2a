package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import javax.vecmath.Point2f;
import org.junit.jupiter.api.Test;

class ClarkScratchTest {
	@Test
	void scratch() throws Exception {
		StructureProbeTest.app = MainWindowFixture.open();
		StructureProbeTest.paste(System.getProperty("smi", "c1ccc2ccccc2c1"));
		MainWindowFixture.onEdt(() -> {
			Molecule4 molecule = StructureProbeTest.app.getDocument().getMolecules().get(0);
			ArrayList atoms = new ArrayList(molecule.getAtoms());
			HashMap indexMap = new HashMap();
			for (int i = 0; i < atoms.size(); i++) indexMap.put(atoms.get(i), i);
			RingPerceiver groups = new RingPerceiver(molecule, null, 20f, 120);
			System.out.println("GROUPS " + groups.getGroups() + " fused=" + groups.getFusedGroups());
			Point2f[] coords = new SpiroLayout(molecule, null, groups, indexMap).generateCoordinates();
			System.out.println("SPIRO " + Arrays.toString(coords));
			MoleculeLayout refinement = new MoleculeLayout(molecule, coords, groups, indexMap);
			refinement.setUntangleEnabled(true);
			Triple relaxed = refinement.relaxCoordinates();
			System.out.println("RELAX " + (relaxed == null ? null : Arrays.toString((Point2f[]) relaxed.getFirst()) + " " + relaxed.getThird()));
		});
	}
}
