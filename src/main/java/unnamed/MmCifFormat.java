package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

import org.rcsb.cif.CifBuilder;
import org.rcsb.cif.CifIO;
import org.rcsb.cif.schema.StandardSchemata;
import org.rcsb.cif.schema.mm.AtomSite;
import org.rcsb.cif.schema.mm.MmCifFile;

import lombok.SneakyThrows;

/**
 * The mmCIF model of the structures to be written: one data block whose atom_site category holds
 * one HETATM row per atom, each structure its own chain (A, B, ...) of the unknown ligand UNL, the
 * atoms named by symbol and number within the structure.
 */
public abstract class MmCifFormat extends BaseDocument {

	public MmCifFormat(FileFormat format) {
		super(format);
	}

	/**
	 * Reads the atoms of the first data block's atom_site category (text or binary CIF); mmCIF
	 * holds no bonds, so they are offered to be deduced when the structure is shown.
	 */
	@Override
	@SneakyThrows
	public void read(InputSource input) {
		if (input == null)
			throw new InvalidInputException();
		// Clearing first keeps a second read from adding to the atoms of the first.
		clearAll();
		// Only the first data block is read; any further blocks are ignored.
		final AtomSite sites = CifIO.readFromInputStream(input.getInputStream()).as(StandardSchemata.MMCIF).getFirstBlock().getAtomSite();
		// Angstroms are scaled to the drawing's bond length, y flipped as the other 3D formats do.
		final float scale = ChemUtils.bondLengthScale(this.modified);
		for (int i = 0; i < sites.getRowCount(); i++) {
			// With a bond length scale s, an atom at (1, 2, 3) angstroms lands at (s, -2s, 3s), or
			// at (s, 2s, 3s) when modified.
			final Atom atom = this.state.createAtomAt(new Point3f(scale * (float) sites.getCartnX().get(i), scale * (float) sites.getCartnY().get(i) * (this.modified ? 1 : -1), scale * (float) sites.getCartnZ().get(i)));
			atom.setSymbol(checkFormat(sites.getTypeSymbol().get(i)));
			addAtom(atom);
		}
		input.close();
	}

	@Override
	public void applyTo(Workspace workspace) {
		// The lengths are normalised first, then the dialog is shown that offers to deduce the
		// bonds mmCIF leaves out.
		normalizeBondLengths(workspace);
		showDeduceDialog(workspace, null);
	}

	/**
	 * mmCIF has no options to show.
	 */
	@Override
	public void handleEvent(AppFrame frame, FormPanel panel) {
	}

	protected final MmCifFile buildMmCifFile(ArrayList items, ArrayList reactions) {
		clearAll();
		loadItems(items, reactions);
		final ArrayList<String> groups = new ArrayList<>();
		final ArrayList<String> symbols = new ArrayList<>();
		final ArrayList<String> names = new ArrayList<>();
		final ArrayList<String> chains = new ArrayList<>();
		// n is the number of molecules; at most n rows are written, and the loop stops once i
		// reaches n.
		final int n = this.molecules.size();
		final int[] ids = new int[n];
		final double[] x = new double[n], y = new double[n], z = new double[n];
		final float scale = ChemUtils.bondLengthScale(this.modified);
		int i = 0;
		for (int k = 0; k < this.pages.size(); k++) {
			// Chains cycle through A to Z, so the 27th structure is chain A again.
			final String chain = String.valueOf((char) ('A' + k % 26));
			int number = 0;
			for (final Atom atom : (ArrayList<Atom>) ((Molecule) this.pages.get(k)).getAtomList()) {
				if (i == n)
					break;
				groups.add("HETATM");
				symbols.add(atom.getSymbol());
				// Numbering restarts for each structure and runs across elements, e.g. C1, C2, O3.
				names.add(atom.getSymbol() + (++number));
				chains.add(chain);
				ids[i] = i + 1;
				x[i] = atom.getPosition().x / scale;
				// This inverts the read: dividing by the scale and flipping y back lets a written
				// file read back to the same drawing.
				y[i] = atom.getPosition().y / scale * (this.modified ? 1 : -1);
				z[i] = atom.getPosition().z / scale;
				i++;
			}
		}
		// Every column is cut to the number of rows written so that all columns have the same
		// length, since ids and coordinates were sized n.
		final String[] residues = new String[groups.size()];
		java.util.Arrays.fill(residues, "UNL");
		// CIF block names hold no whitespace, so spaces in the title become underscores; an
		// untitled document uses "structure".
		return CifBuilder.enterFile(StandardSchemata.MMCIF)
				.enterBlock(this.settings.getTitle() == null ? "structure" : this.settings.getTitle().replace(' ', '_'))
				.enterAtomSite()
				.enterGroupPDB().add(groups.toArray(new String[0])).leaveColumn()
				.enterId().add(java.util.Arrays.copyOf(ids, groups.size())).leaveColumn()
				.enterTypeSymbol().add(symbols.toArray(new String[0])).leaveColumn()
				.enterLabelAtomId().add(names.toArray(new String[0])).leaveColumn()
				.enterLabelCompId().add(residues).leaveColumn()
				.enterLabelAsymId().add(chains.toArray(new String[0])).leaveColumn()
				.enterCartnX().add(java.util.Arrays.copyOf(x, groups.size())).leaveColumn()
				.enterCartnY().add(java.util.Arrays.copyOf(y, groups.size())).leaveColumn()
				.enterCartnZ().add(java.util.Arrays.copyOf(z, groups.size())).leaveColumn()
				.leaveCategory()
				.leaveBlock()
				.leaveFile();
	}
}
