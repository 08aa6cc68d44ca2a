/*
 * Holds one constant per element with its electronegativity and hardness in electronvolts and its
 * radius in ångström, and converts them at construction into atomic units: hartree for the first
 * two, and a Gaussian exponent in inverse square bohr for the radius. The static map bySymbol
 * indexes the constants by symbol. ChargeEquilibrationModel looks up each atom's symbol there,
 * falls back to WILDCARD when it is absent, and reads only the three converted getters to fill its
 * hardness diagonal, its negated electronegativity vector and its pair exponents.
 */
package unnamed;

import java.util.HashMap;

/**
 * This class contains the electronegativities, hardnesses and radii
 * for all atoms in the periodic table, together with the values derived from them in atomic units.
 */
public enum ChargeEquilibrationParameters {
	/**
	 * Arguments are symbol, electronegativity, hardness and radius. For H, 4.528 eV times
	 * 0.0367493245 gives about 0.1664 hartree, and 0.8271 Å becomes about 1.563 bohr, so the
	 * exponent is 1/1.563² ≈ 0.409.
	 */
	H ("H", 4.52800F, 13.89040F, 0.82710F),
	He("He", 9.66000F, 29.84000F, 1.76400F),
	Li("Li", 3.00600F, 4.77200F, 2.40760F),
	Be("Be", 4.87700F, 8.88600F, 1.29300F),
	B ("B", 5.11000F, 9.50000F, 1.20940F),
	C ("C", 5.34300F, 10.12600F, 1.13460F),
	N ("N", 6.89900F, 11.76000F, 0.97700F),
	O ("O", 8.74100F, 13.36400F, 0.85970F),
	F ("F", 10.87400F, 14.94800F, 0.76860F),
	Ne("Ne", 11.04000F, 21.10000F, 1.43940F),
	Na("Na", 2.84300F, 4.59200F, 2.50200F),
	Mg("Mg", 3.95100F, 7.38600F, 1.55550F),
	Al("Al", 4.06000F, 7.18000F, 1.60020F),
	Si("Si", 4.16800F, 6.97400F, 1.64740F),
	P ("P", 5.46300F, 8.00000F, 1.43620F),
	S ("S", 6.92800F, 8.97200F, 1.28060F),
	Cl("Cl", 8.56400F, 9.89200F, 1.16150F),
	Ar("Ar", 9.46500F, 12.71000F, 1.22590F),
	K ("K", 2.42100F, 3.84000F, 2.99200F),
	Ca("Ca", 3.23100F, 5.76000F, 1.99470F),
	Sc("Sc", 3.39500F, 6.16000F, 1.86510F),
	Ti("Ti", 3.47000F, 6.76000F, 1.69960F),
	V ("V", 3.65000F, 6.82000F, 1.68460F),
	Cr("Cr", 3.41500F, 7.73000F, 1.48630F),
	Mn("Mn", 3.32500F, 8.21000F, 1.39940F),
	Fe("Fe", 3.76000F, 8.28000F, 1.38760F),
	Co("Co", 4.10500F, 8.35000F, 1.37600F),
	Ni("Ni", 4.46500F, 8.41000F, 1.36610F),
	Cu("Cu", 4.20000F, 8.44000F, 1.36130F),
	Zn("Zn", 5.10600F, 8.57000F, 1.34060F),
	Ga("Ga", 3.64100F, 6.32000F, 1.81790F),
	Ge("Ge", 4.05100F, 6.87600F, 1.67090F),
	As("As", 5.18800F, 7.61800F, 1.50820F),
	Se("Se", 6.42800F, 8.26200F, 1.39060F),
	Br("Br", 7.79000F, 8.85000F, 1.29820F),
	Kr("Kr", 8.50500F, 11.43000F, 1.02680F),
	Rb("Rb", 2.33100F, 3.69200F, 3.11190F),
	Sr("Sr", 3.02400F, 4.88000F, 2.35440F),
	Y ("Y", 3.83000F, 5.62000F, 2.04440F),
	Zr("Zr", 3.40000F, 7.10000F, 1.61820F),
	Nb("Nb", 3.55000F, 6.76000F, 1.69960F),
	Mo("Mo", 3.46500F, 7.51000F, 1.52990F),
	Tc("Tc", 3.29000F, 7.98000F, 1.43980F),
	Ru("Ru", 3.57500F, 8.03000F, 1.43080F),
	Rh("Rh", 3.97500F, 8.01000F, 1.43440F),
	Pd("Pd", 4.32000F, 8.00000F, 1.43620F),
	Ag("Ag", 4.43600F, 6.26800F, 1.83300F),
	Cd("Cd", 5.03400F, 7.91400F, 1.45180F),
	In("In", 3.50600F, 5.79200F, 1.98360F),
	Sn("Sn", 3.98700F, 6.24800F, 1.83890F),
	Sb("Sb", 4.89900F, 6.68400F, 1.71890F),
	Te("Te", 5.81600F, 7.05200F, 1.62920F),
	I ("I", 6.82200F, 7.52400F, 1.52700F),
	Xe("Xe", 7.59500F, 9.95000F, 1.15470F),
	Cs("Cs", 2.18300F, 3.42200F, 3.35750F),
	Ba("Ba", 2.81400F, 4.79200F, 2.39760F),
	La("La", 2.83550F, 5.48300F, 2.09540F),
	Ce("Ce", 2.77400F, 5.38400F, 2.13400F),
	Pr("Pr", 2.85800F, 5.12800F, 2.24050F),
	Nd("Nd", 2.86850F, 5.24100F, 2.19220F),
	Pm("Pm", 2.88100F, 5.34600F, 2.14910F),
	Sm("Sm", 2.91150F, 5.43900F, 2.11240F),
	Eu("Eu", 2.87850F, 5.57500F, 2.06090F),
	Gd("Gd", 3.16650F, 5.94900F, 1.93130F),
	Tb("Tb", 3.01800F, 5.66800F, 2.02700F),
	Dy("Dy", 3.05550F, 5.74300F, 2.00060F),
	Ho("Ho", 3.12700F, 5.78200F, 1.98710F),
	Er("Er", 3.18650F, 5.82900F, 1.97110F),
	Tm("Tm", 3.25140F, 5.86580F, 1.95870F),
	Yb("Yb", 3.28890F, 5.93000F, 1.93750F),
	Lu("Lu", 2.96290F, 4.92580F, 2.33250F),
	Hf("Hf", 3.70000F, 6.80000F, 1.68960F),
	Ta("Ta", 5.10000F, 5.70000F, 2.01570F),
	W ("W", 4.63000F, 6.62000F, 1.73550F),
	Re("Re", 3.96000F, 7.84000F, 1.46550F),
	Os("Os", 5.14000F, 7.26000F, 1.58250F),
	Ir("Ir", 5.00000F, 8.00000F, 1.43620F),
	Pt("Pt", 4.79000F, 8.86000F, 1.29680F),
	Au("Au", 4.89400F, 5.17200F, 2.22140F),
	Hg("Hg", 6.27000F, 8.32000F, 1.38090F),
	Tl("Tl", 3.20000F, 5.80000F, 1.98090F),
	Pb("Pb", 3.90000F, 7.06000F, 1.62740F),
	Bi("Bi", 4.69000F, 7.48000F, 1.53600F),
	Po("Po", 4.21000F, 8.42000F, 1.36450F),
	At("At", 4.75000F, 9.50000F, 1.20940F),
	Rn("Rn", 5.37000F, 10.74000F, 1.06980F),
	Fr("Fr", 2.00000F, 4.00000F, 2.87230F),
	Ra("Ra", 2.84300F, 4.86800F, 2.36020F),
	Ac("Ac", 2.83500F, 5.67000F, 2.02630F),
	Th("Th", 3.17500F, 5.81000F, 1.97750F),
	Pa("Pa", 2.98500F, 5.81000F, 1.97750F),
	U ("U", 3.34100F, 5.70600F, 2.01350F),
	Np("Np", 3.54900F, 5.43400F, 2.11430F),
	Pu("Pu", 3.24300F, 5.63800F, 2.03780F),
	Am("Am", 2.98950F, 6.00700F, 1.91260F),
	Cm("Cm", 2.83150F, 6.37900F, 1.80110F),
	Bk("Bk", 3.19350F, 6.07100F, 1.89250F),
	Cf("Cf", 3.19700F, 6.20200F, 1.85250F),
	Es("Es", 3.33300F, 6.17800F, 1.85970F),
	Fm("Fm", 3.40000F, 6.20000F, 1.85310F),
	Md("Md", 3.47000F, 6.22000F, 1.84710F),
	No("No", 3.47500F, 6.35000F, 1.80930F),
	Lr("Lr", 3.50000F, 6.40000F, 1.79520F),
	/**
	 * Its symbol is "*", and its huge hardness and radius give about 3.7e8 hartree and an exponent
	 * of about 2.8e-21. The model takes the lowest exponent over all atoms for its cutoff, so one
	 * such atom stretches that cutoff to about 1e11 bohr.
	 */
	WILDCARD("*", 0.00F, 10000000000.0F, 10000000000.0F);
	
	///Maps element symbols to elements
	public static final HashMap bySymbol;
	
	private final String symbol;
	private final float electronegativity;
	private final float hardness;
	private final float radius;
	private final double chiAu;
	private final double hardnessAu;
	private final double exponentAu;
	
	static
	{
		// Enum constants are built before this block runs, so values() already holds every element
		// plus WILDCARD, and the map is sized to that count.
		bySymbol = new HashMap(valuesCopy().length);
		
		// Keys are the exact symbol strings, so lookups are case-sensitive, and get returns null
		// for a symbol that is not listed.
		for (ChargeEquilibrationParameters e : valuesCopy()) bySymbol.put(e.symbol, e);
	}
	
	private static ChargeEquilibrationParameters[] valuesCopy()
	{
		return values().clone();
	}
	
	ChargeEquilibrationParameters (final String symbol, final float electronegativity, final float hardness, final float radius)
	{
		this.symbol = symbol;
		this.electronegativity = electronegativity;
		this.hardness = hardness;
		this.radius = radius;
		// eV to hartree
		this.chiAu = electronegativity * 0.0367493245;
		this.hardnessAu = hardness * 0.0367493245;
		// Angstrom to bohr
		final double rho = radius * 1.8897259886;
		// The radius in bohr is squared and inverted, so a wider radius gives a smaller exponent.
		// For Li, 2.4076 Å is about 4.550 bohr, which gives about 0.0483.
		this.exponentAu = 1.0 / (rho * rho);
	}
	
	/**
	 * Returns the electronegativity in atomic units.
	 * @return The electronegativity chi
	 */
	public final double getElectronegativity()
	{
		return chiAu;
	}
	
	/**
	 * Returns the hardness in atomic units.
	 * @return The hardness eta
	 */
	public final double getHardness()
	{
		return hardnessAu;
	}
	
	/**
	 * Returns the exponent derived from the radius, in atomic units.
	 * @return The exponent alpha
	 */
	public final double getExponent()
	{
		// The model combines two atoms' exponents as a·b/(a+b) for both its pair interaction and
		// its type-correction kernel.
		return exponentAu;
	}
}
