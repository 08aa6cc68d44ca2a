package unnamed;

/**
 * This class implements the charge equilibration algorithm.
 * 
 * It was originally introduced by Rappé and Goddard: A. K. Rappé, W. A. Goddard III, Charge
 * Equilibration for Molecular Dynamics Simulations, J. Phys. Chem. 1991, 95, 3358-3363.
 * This implementation uses Gaussian charge distributions as described
 * by Chen and Martínez: Jiahao Chen and Todd J. Martínez, QTPIE: Charge transfer with polarization
 * current equalization. A fluctuating charge model with correct asymptotics,
 * Chem. Phys. Lett. 2007, 438, 315-320.
 */
public final class ChargeEquilibrationModel extends FloatArrayProvider
{
	public static final Reference CITATION_MORGAN_SOURCE;
	public static final Reference citationTqtpie;
	public static final Reference citationUnified;
	public static final Reference citationDissociation;
	public static final Reference citationConservation;

	static
	{
		CITATION_MORGAN_SOURCE = new Reference(ReferenceType.JOURNAL_ARTICLE);
		CITATION_MORGAN_SOURCE.addAuthor(new Author("A", "K", "Rappé"));
		CITATION_MORGAN_SOURCE.addAuthor(new Author("W", "A", "Goddard III"));
		CITATION_MORGAN_SOURCE.setTitle("Charge Equilibration for Molecular Dynamics Simulations");
		CITATION_MORGAN_SOURCE.setVenue("J. Phys. Chem.");
		CITATION_MORGAN_SOURCE.setYear(1991);
		CITATION_MORGAN_SOURCE.setVolume(95);
		CITATION_MORGAN_SOURCE.setStartPage(3358);
		CITATION_MORGAN_SOURCE.setEndPage(3363);

		citationTqtpie = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citationTqtpie.addAuthor(new Author("Jiahao", "Chen"));
		citationTqtpie.addAuthor(new Author("Todd", "J", "Martínez"));
		citationTqtpie.setTitle("QTPIE: Charge transfer with polarization current equalization. A fluctuating charge model with correct asymptotics");
		citationTqtpie.setVenue("Chem. Phys. Lett.");
		citationTqtpie.setYear(2007);
		citationTqtpie.setVolume(438);
		citationTqtpie.setStartPage(315);
		citationTqtpie.setEndPage(320);

		citationUnified = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citationUnified.addAuthor(new Author("Jiahao", "Chen"));
		citationUnified.addAuthor(new Author("Dirk", "Hundertmark"));
		citationUnified.addAuthor(new Author("Todd", "J", "Martínez"));
		citationUnified.setTitle("A unified theoretical framework for fluctuating-charge models in atom-space and in bond-space");
		citationUnified.setVenue("J. Chem. Phys.");
		citationUnified.setYear(2008);
		citationUnified.setVolume(129);
		citationUnified.setStartPage(214113);
		citationUnified.setEndPage(214113);

		citationDissociation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citationDissociation.addAuthor(new Author("Jiahao", "Chen"));
		citationDissociation.addAuthor(new Author("Todd", "J", "Martínez"));
		citationDissociation.setTitle("The Dissociation Catastrophe in Fluctuating-Charge Models and its Implications for the Concept of Atomic Electronegativity");
		citationDissociation.setVenue("Prog. Theor. Chem. Phys.");
		citationDissociation.setYear(2009);
		citationDissociation.setVolume(19);
		citationDissociation.setStartPage(397);
		citationDissociation.setEndPage(415);

		citationConservation = new Reference(ReferenceType.JOURNAL_ARTICLE);
		citationConservation.addAuthor(new Author("Jiahao", "Chen"));
		citationConservation.addAuthor(new Author("Todd", "J", "Martínez"));
		citationConservation.setTitle("Charge conservation in electronegativity equalization and its implications for the electrostatic properties of fluctuating-charge models");
		citationConservation.setVenue("J. Chem. Phys.");
		citationConservation.setYear(2009);
		citationConservation.setVolume(131);
		citationConservation.setStartPage(18508);
		citationConservation.setEndPage(18508);
	}

	/**
	 * Scale factors for the two cutoff distances below; larger values widen both cutoffs.
	 */
	private static double chiScale = 9.0;
	private static double hardnessScale = 9.0;

	private final boolean useTypeCorrection;

	/**
	 * Creates a new charge equilibration module
	 * @param useTypeCorrection Whether to apply the type correction to the electronegativities
	 */
	public ChargeEquilibrationModel(final boolean useTypeCorrection)
	{
		this.useTypeCorrection = useTypeCorrection;
	}


	/**
	 * Computes the partial charges of the atoms in the molecule
	 * @param molecule the molecule to process
	 * @return An array of floats with one charge per atom. Null if molecule is null.
	 */
	@Override
	public final float[] computeValues(final Molecule molecule)
	{
		// A null molecule gives null and a molecule without atoms gives an empty array, so the n+1
		// system is never built with n = 0.
		if (molecule == null) return null;
		if (molecule.getAtoms().isEmpty()) return new float[0];

		final int n = molecule.getAtoms().size();
		float qT = 0.0f;
		double lowestExponent = Double.POSITIVE_INFINITY;

		// One extra row and column hold the total-charge constraint: entries 0..n-1 are per-atom
		// equations, and index n forces the charges to sum to qT.
		final Matrix a = new Matrix(n+1, n+1);
		final HomogeneousPoint f = new HomogeneousPoint(n+1);

		//Construct matrix elements
		final ChargeEquilibrationParameters[] elements = new ChargeEquilibrationParameters[n];

		for (int e = 0; e < elements.length; e++)
		{
			final Atom a1 = (Atom) molecule.getAtoms().get(e);
			// The input charges matter only through their sum; the solved charges keep that total.
			qT += a1.getCharge();
			ChargeEquilibrationParameters el1;
			// Symbols missing from the table use WILDCARD, whose tiny exponent then becomes
			// lowestExponent and stretches both cutoffs over every pair.
			if ((el1 = (ChargeEquilibrationParameters) ChargeEquilibrationParameters.bySymbol.get(a1.getSymbol())) == null) el1 = ChargeEquilibrationParameters.WILDCARD;

			elements[e] = el1;

			a.set(e, e, el1.getHardness());
			f.set(e, -el1.getElectronegativity());

			lowestExponent = Math.min(el1.getExponent(), lowestExponent);
		}

		// With alpha the smallest exponent, alphaMu is at least alpha/2, so at this distance eta
		// is at least 2*sqrt(chiScale/2), about 4.24. There erf differs from 1 by under 1e-8, so
		// plain 1/R is used beyond it. For carbon, an exponent of 0.2175 gives a cutoff of about
		// 12.87 bohr.
		final double cutoffDistance = 2 * Math.sqrt(chiScale / lowestExponent);

		for (int e = 0; e < n; e++)
		{
			final Atom a1 = (Atom) molecule.getAtoms().get(e);

			for (int e2 = e + 1; e2 < n; e2++)
			{
				final Atom a2 = (Atom) molecule.getAtoms().get(e2);
				double gamma;

				// Angstrom to bohr
				final double R = a1.getLocation().distance(a2.getLocation()) * 1.8897259886;

				// Coincident atoms give R = 0, which divides by zero in both branches.
				if (R < cutoffDistance)
				{
					final double a1p = elements[e].getExponent();
					final double a2p = elements[e2].getExponent();
					final double alphaMu = a1p * a2p / (a1p + a2p);
					final double eta = Math.sqrt(alphaMu) * R;
					double sign = 1.0;

					if (eta < 0) sign = -1.0;

					final double erfEta = Math.abs(eta);
					final double t = 1.0 / (1.0 + 0.3275911 * erfEta);

					// Polynomial approximation of erf(eta) / R
					gamma = sign * (1 - (((((1.061405429 * t + -1.453152027) * t ) + 1.421413741) * t + -0.284496736) * t + 0.254829592) * t * Math.exp(-erfEta * erfEta)) / R;
				} else gamma = 1.0 / R;

				// Each pair is computed once and written to both halves of the symmetric matrix.
				a.set(e, e2, gamma);
				a.set(e2, e, gamma);
			}
		}

		for (int e = 0; e < n; e++)
		{
			// Ones in row n sum the charges for the constraint; ones in column n add the shared
			// multiplier to every atom equation.
			a.set(e, n, 1);
			a.set(n, e, 1);
		}

		if (useTypeCorrection)
		{
			// Pairs farther apart than this get no overlap kernel. For carbon, with exponent
			// 0.2175 and hardnessScale 9, it comes to about 9.97 bohr.
			final double typeCorrectionCutoffDistance = Math.sqrt((Math.log(Math.PI / (8 * lowestExponent * lowestExponent * lowestExponent)) + 2 * hardnessScale) / lowestExponent);

			final Matrix coulombMatrix = new Matrix(n, n);
			final HomogeneousPoint hardnessCorrectedChi = new HomogeneousPoint(n);

			//Apply the type correction
			for (int e = 0; e < n; e++)
			{
				final Atom a1 = (Atom) molecule.getAtoms().get(e);
				double coulombSum = 0.0;

				for (int e2 = e + 1; e2 < n; e2++)
				{
					final Atom a2 = (Atom) molecule.getAtoms().get(e2);
					double coulombKern;

					final double R = a1.getLocation().distance(a2.getLocation()) * 1.8897259886;

					if (R < typeCorrectionCutoffDistance)
					{
						final double a1p = elements[e].getExponent();
						final double a2p = elements[e2].getExponent();
						final double alphaMu = a1p * a2p / (a1p + a2p);

						coulombKern = Math.pow(4 * alphaMu / (a1p + a2p), 3.0/4) * Math.exp(-alphaMu * R * R);
						coulombMatrix.set(e, e2, coulombKern);
						coulombMatrix.set(e2, e, coulombKern);
						coulombSum += coulombKern;
					}
				}

				// Entries with e2 < e were filled by earlier rows through the symmetric writes, so
				// this completes the sum over all other atoms.
				for (int e2 = 0; e2 < e; e2++) coulombSum += coulombMatrix.get(e, e2);

				// An atom with no partner inside the cutoff gets Bnew = 1 and chiStar = 0.
				final double Bnew = 1.0 / (coulombSum + 1);
				double chiStar = 0.0;

				// f still holds -chi for every atom here, because corrected values are buffered
				// and copied only after the loop. Writing into f directly would mix corrected and
				// uncorrected values.
				for (int e2 = 0; e2 < n; e2++) chiStar += (f.get(e) - f.get(e2)) * Bnew * coulombMatrix.get(e, e2);

				hardnessCorrectedChi.set(e, chiStar);
			}

			for (int e = 0; e< n; e++) f.set(e, hardnessCorrectedChi.get(e));
		}

		// Set after the type correction, which only rewrites entries 0..n-1.
		f.set(n, qT);

		// The total charge constraint is the last equation of the system.
		LuDecomposition solver;
		// Entries 0..n-1 of the solution are the charges; entry n is the constraint multiplier and
		// is dropped.
		Matrix h = (solver = new LuDecomposition(a)).solve(f); //Solved charges
		double L;

		// Norm of the residual; the NaN check has no effect
		Double.isNaN(L = a.multiply(h).subtract(f).norm());

		//Return the charges
		final float[] chargeArray = new float[n];

		for (int e = 0; e < n; e++) chargeArray[e] = (float) h.get(e, 0);

		return chargeArray;
	}
}
