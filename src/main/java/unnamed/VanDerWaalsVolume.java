/*
 * Estimates van der Waals volume by summing sphere volumes from element radii for the drawn atoms
 * and the implicit hydrogens. It then subtracts 5.92 per bond, counting one bond for each implicit
 * hydrogen. Finally it subtracts 14.70 per aromatic ring and 3.80 per other ring.
 */
package unnamed;

import java.util.ArrayList;

public final class VanDerWaalsVolume extends UnitDescriptor
{
	public static final Reference reference;

	static {
		reference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		reference.addAuthor(new Author("Yuan", "H", "Zhao"));
		reference.addAuthor(new Author("Michael", "H", "Abraham"));
		reference.addAuthor(new Author("Andreas", "M", "Zissimos"));
		reference.setTitle("Fast Calculation of van der Waals Volume as a Sum of Atomic and Bond Contributions and Its Application to Drug Compounds");
		reference.setVenue("J. Org. Chem.");
		reference.setYear(2003);
		reference.setVolume(68);
		reference.setStartPage(7368);
		reference.setEndPage(7373);
	}

	public VanDerWaalsVolume()
	{
		super("Volume as a Sum of Atomic and Bond Contributions", javax.measure.unit.NonSI.ANGSTROM.pow(3));
		this.standardize = true;
	}

	private static double sphereVolume(final double r)
	{
		return 4 * Math.PI * Math.pow(r, 3) / 3;
	}

	@Override
	protected final Object compute()
	{
		double vdw = 0;

		int h = 0;
		for(final Atom a : (ArrayList<Atom>) molecule.getAtoms())
		{
			final Element2 e = ElementRegistry.bySymbol.get(a.getSymbol());
			// An atom whose symbol is unknown, or whose element has no radius, adds no sphere, but
			// its bonds are still subtracted below.
			if(e != null && e.getProperties().getVanDerWaalsRadius().getMeasure() != null)
				vdw += sphereVolume((Double) e.getProperties().getVanDerWaalsRadius().getMeasure().getValue());
			
			// Drawn hydrogens use their element radius in the sum above. Only implicit ones are
			// counted here and follow the Bondi preference below.
			h += a.getImplicitHydrogens();
		}

		// hydrogen vdw
		if(h > 0)
			vdw += h * sphereVolume(Preferences.vabcUseHydrogenBondi.value ?
					1.200 :
					(Double) Element2.HYDROGEN.getProperties().getVanDerWaalsRadius().getMeasure().getValue()
			);

		// Example: four implicit hydrogens at radius 1.2 add 4 × 7.238 = 28.95. With no drawn
		// bonds, they remove 4 × 5.92 = 23.68.
		vdw -= (molecule.getBonds().size() + h) * 5.920;

		// ring correction (Vr in paper)
		int ring = 0,
			arom = 0;
		for(final Ring r : molecule.getRings())
		{
			if(r.getAromaticityType() != AromaticityType.NONE)
				arom++;
			else
				ring++;
		}

		// A ring counts as aromatic when its aromaticity type is anything other than NONE.
		vdw -= ((14.70 * arom) + (3.80 * ring));

		return vdw;
	}
}
