/*
 * Computes a mass spectrum's isotope pattern for a molecule. For each element of its composition,
 * computeSpectrum collects isotope mass and abundance pairs and has accumulateIsotopes list every
 * split of the atoms over those isotopes. It then convolves that result into a running
 * mass-to-probability map. Afterwards it shifts the masses for bonded atoms and electrons and
 * rounds them to the precision set by setPrecision. It then scales peaks to 100, drops small ones
 * and divides by the net charge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.TreeMap;

import javax.vecmath.Point2f;

public final class IsotopePatternCalculator
{
	/**
	 * Number of decimal places kept when masses are rounded; it also chooses the intensity cutoff.
	 */
	private int precision = 2;
	
	public static final Reference fredMcLaffertyBook;
	public static final Reference pretschBook;
	
	static
	{
		fredMcLaffertyBook = new Reference(ReferenceType.BOOK);
		fredMcLaffertyBook.addAuthor(new Author("Fred", "W", "McLafferty"));
		fredMcLaffertyBook.addAuthor(new Author("František", "Tureček"));
		fredMcLaffertyBook.setTitle("Interpretation of Mass Spectra");
		fredMcLaffertyBook.setEdition(4);
		fredMcLaffertyBook.setVenue("University Science Books");
		fredMcLaffertyBook.setPlace("Sausalito, CA");
		fredMcLaffertyBook.setYear(1993);
		
		pretschBook = new Reference(ReferenceType.BOOK);
		pretschBook.addAuthor(new Author("E", "Pretsch"));
		pretschBook.addAuthor(new Author("P", "Bühlmann"));
		pretschBook.addAuthor(new Author("C", "Affolter"));
		pretschBook.setTitle("Structure Determination of Organic Compounds");
		pretschBook.setSubtitle("Tables of Spectral Data");
		pretschBook.setEdition(3);
		pretschBook.setVenue("Springer-Verlag");
		pretschBook.setPlace("Berlin");
		pretschBook.setYear(2000);
	}
	
	// Recursively distributes n atoms over the isotopes from index i on and stores mass -> probability.
	private void accumulateIsotopes(TreeMap treeMap, int i, int n, final double[][] iPair, 
		double m, double p)
	{
		// Each row holds an isotope's mass at index 0 and its abundance at index 1.
		double[] mPair = iPair[i];
	
		// The last isotope takes all n remaining atoms, so its probability factor is abundance to
		// the power n.
		if (i == iPair.length - 1)
		{
			double p2;
			
			if ((p2 = p * java.lang.Math.pow(mPair[1], n)) > 10e-8)
			{
				treeMap.put(new Double(m + mPair[0] * n), new Double(p2));
			}
		}
		else
		{
			// Puts j atoms on isotope i and passes the other n - j on to the next isotopes; m and
			// p carry over from one j to the next.
			for (int j = 0; j <= n; j++)
			{
				if (j > 0)
				{
					m += mPair[0];
					// Gives p the factor C(n,j)·a^j step by step; for masses 12 and 13 with
					// abundances 0.99 and 0.01 and n = 2, the map gets 24→0.9801, 25→0.0198 and
					// 26→0.0001.
					p *= (n - j + 1) * mPair[1] / j;
				}		
				
				if (j == n)
				{
					// Splits with probability at or below 1e-7 are left out, here and in the
					// last-isotope branch.
					if (p > 10e-8)
					{
						treeMap.put(new Double(m), new Double(p));
					}
				}
				else
				{
					accumulateIsotopes(treeMap, i + 1, n - j, iPair, m, p);
				}
			}
		}
	}
	
	/**
	 * Returns null for a null molecule; otherwise returns a discrete spectrum in amu with one
	 * point per remaining peak.
	 */
	public final Spectrum computeSpectrum(final DrawableMolecule molecule)
	{
		if (molecule == null) return null;
		
		double p = 0;
		double key = 0;
		double keyy = 0;
		double mass = 0;
		double massCorrection = 0;
		
		Molecule mol = molecule;
		
	    TreeMap trMap = new TreeMap();
	    TreeMap tpMap = new TreeMap(); // temporary map
	    ListIterator listIt;

	    // Starts from mass 0 with probability 1, so the first convolution turns the running map
	    // into the first element's distribution.
	    trMap.put(new Double(0.0), new Double(1.0));
	    
	    final ElementComposition composition = new ElementComposition(mol);
		
	    // Multiply out the individual spectra for each element to a generic mass distribution.
	    
		for (int elementIndex = 0; elementIndex < composition.getCounts().length; elementIndex++)
	    {
			final Element2 element = composition.getElements().get(elementIndex);
	
			// If the atom has no associated isotopes, continue.
			if (element.getIsotopes().isEmpty()) continue;
			
			// Sentinels: if rangeUpper is still -1 after the loop, no isotope qualified.
			int rangeLower = Integer.MAX_VALUE;
			int rangeUpper = -1;
			int count = 0;
			
			// Count the isotopes with a known abundance and a positive intensity and find their index range.
			for (Iterator li = element.getIsotopes().iterator(); li.hasNext();)
			{
				WeightedRange isotope = (WeightedRange)li.next();
				
				// An isotope qualifies only if its lower measure (mass) and upper measure
				// (abundance) exist and the abundance is positive; the second loop uses the same
				// test, so count matches the rows it fills.
				if ((isotope.getLower().getMeasure() != null) && (isotope.getUpper().getMeasure() != null) && ((Double)isotope.getUpper().getMeasure().getValue()).doubleValue() > 0)
				{
					if (isotope.getIndex() > rangeUpper) rangeUpper = isotope.getIndex();
					if (isotope.getIndex() < rangeLower) rangeLower = isotope.getIndex();
					++count;
				}
			}
			
			// If there are no good isotopes in the atom, continue.
			if (rangeUpper == -1) continue;
			
			final double[][] isotopePairs = new double[count][2];
			
			int i = 0;
			
			// Get the mass and intensity values of the good isotopes.
			for (Iterator li = element.getIsotopes().iterator(); li.hasNext();)
			{
				WeightedRange isotope = (WeightedRange)li.next();
				
				if ((isotope.getLower().getMeasure() != null) && (isotope.getUpper().getMeasure() != null) && ((Double)isotope.getUpper().getMeasure().getValue()).doubleValue() > 0)
				{
					isotopePairs[i][0] = ((Double)isotope.getLower().getMeasure().getValue()).doubleValue();
					isotopePairs[i][1] = ((Double)isotope.getUpper().getMeasure().getValue()).doubleValue();
					++i;
				}
			}
			
			// i is reused here as the element's atom count.
			i = composition.getCounts()[elementIndex];
			
			// Subtract 1 atom from the count per associated x-bond and keep the mass for correction.
			final ArrayList bondList = (ArrayList)composition.getBondLists().get(elementIndex);
		
			for (Iterator li = bondList.iterator(); li.hasNext();)
			{
				Pair pair = (Pair)li.next();
				// Atoms counted by each bond pair leave the enumeration, and their mass is added
				// once as a fixed shift; a missing mass counts as 0. massCorrection adds up over
				// all elements.
				massCorrection += ((Integer)pair.getSecond()).intValue() * (((WeightedRange)pair.getFirst()).getLower().getMeasure() == null ? 0 : ((Double)((WeightedRange)pair.getFirst()).getLower().getMeasure().getValue()).doubleValue());
				i -= ((Integer)pair.getSecond()).intValue();
			}
				
			// Find all possible distributions of j isotopes amongst i atoms
			final TreeMap iMap = new TreeMap();
			
			accumulateIsotopes(iMap, 0, i, isotopePairs, 0, 1);
			
			// Moves the running distribution into tpMap so that trMap can be rebuilt from it
			// without reading and writing the same map.
			tpMap.clear();
			tpMap.putAll(trMap);
			trMap.clear();
			
			// Convolution: every pair of masses is summed and their probabilities multiplied;
			// products that land on the same summed mass add up, and those at or below 1e-7 are
			// dropped.
			for (Iterator I2 = tpMap.keySet().iterator(); I2.hasNext();)
			{
				key = ((Double)I2.next()).doubleValue();
				p = ((Double)tpMap.get(new Double(key))).doubleValue();
				
				for (Iterator I3 = iMap.keySet().iterator(); I3.hasNext();)
				{
					keyy = ((Double)I3.next()).doubleValue();
					mass = ((Double)iMap.get(new Double(keyy))).doubleValue()*p;
					
					if (mass > 10e-8)
					{
						if (trMap.containsKey(new Double(key + keyy)))
						{
							trMap.put(new Double(key + keyy), new Double(((Double)trMap.get(new Double(key + keyy))).doubleValue() + mass));
						}
						else
						{
							trMap.put(new Double(key + keyy), new Double(mass));
						}
					}
				}
			}
		}
		
		// Take all bound electrons into account (this must be after isotope pattern generation because mass = A only if q = 0 for the nuclide).
		double correction_electrons = 0;
		
		Atom atom;
		
		for (Iterator iter = ElementComposition.reachedAtoms(mol).iterator(); iter.hasNext();)
		{
			atom = (Atom)iter.next();
			
			if (atom.getCharge() != 0)
			{
				// A positive charge means missing electrons, so their mass is subtracted; a
				// negative charge adds it.
				correction_electrons -= atom.getCharge()*0.000548579909; // electron mass in amu
			}
		}
		
		tpMap.clear();
		tpMap.putAll(trMap);
		trMap.clear();
	
		double mass2 = 0;
		
		// With precision 2, m is 100, so a mass of 25.0034 becomes round(2500.34)/100 = 25.0.
		// Peaks that round to the same mass merge.
		double m = java.lang.Math.pow(10, precision); // cutoff precision after the comma
	
		for (Iterator I3 = tpMap.keySet().iterator(); I3.hasNext();)
		{
			key = ((Double)I3.next()).doubleValue();
			mass2 = java.lang.Math.round((key + massCorrection + correction_electrons)*m)/m;
			
			if (trMap.containsKey(new Double(mass2)))
			{
				p = ((Double)trMap.get(new Double(mass2))).doubleValue();
				trMap.put(new Double(mass2), new Double(p + ((Double)tpMap.get(new Double(key))).doubleValue()));
			}
			else
			{
				trMap.put(new Double(mass2), (Double)tpMap.get(new Double(key)));
			}
		}
		
		// Drop zero if zero is the only mass
		if ((trMap.size() == 1) && (trMap.containsKey(new Double(0)))) trMap.clear();
		
		// Normalize the intensities to 100 percent.
		double maxInt = Double.NEGATIVE_INFINITY;
		
		for (Iterator I3 = trMap.keySet().iterator(); I3.hasNext();)
		{
			key = ((Double)I3.next()).doubleValue();
			maxInt = java.lang.Math.max(((Double)trMap.get(new Double(key))).doubleValue(), maxInt);
		}	
	
		for (Iterator I3 = trMap.keySet().iterator(); I3.hasNext();)
		{
			key = ((Double)I3.next()).doubleValue();
			trMap.put(new Double(key), new Double(((Double)trMap.get(new Double(key))).doubleValue()/maxInt*100));
		}
		
		// Remove all peaks with an intensity below the cutoff for the current precision.
		double cutoff = 0.001;
		
		if (precision == 1) cutoff = 0.1;
		else if (precision == 2) cutoff = 0.01;
		
		// Keys are collected first and removed afterwards, because removing from the map while
		// walking its keySet would break the iterator.
		ArrayList removeList = new ArrayList();
	
		for (Iterator I3 = trMap.keySet().iterator(); I3.hasNext();)
		{
			key = ((Double)I3.next()).doubleValue();

			if (((Double)trMap.get(new Double(key))).doubleValue() < cutoff) removeList.add(new Double(key));
		}
		
	    for (listIt = removeList.listIterator(); listIt.hasNext();)
	    {
			key = ((Double)listIt.next()).doubleValue();
			trMap.remove(new Double(key));
		}

		Spectrum spec;
		
		spec = new Spectrum(new Point2f(), new Point2f());
		
		int charge = 0;
		
		// Adds up the signed charges of all reached atoms into the net charge.
		for (final Iterator iter = ElementComposition.reachedAtoms(molecule).iterator(); iter.hasNext();)
		{
			final Atom atom2 = (Atom)iter.next();
			charge += atom2.getCharge();
		}
		
		charge = Math.abs(charge);

		// Neutral and singly charged molecules keep their mass as m/z; for a charge of ±2, mass
		// 100 is plotted at 50.
		int charg = 1;

		if (charge > 1)
		{
			charg = charge;
		}
		
	    for (Iterator I2 = trMap.keySet().iterator(); I2.hasNext();)
	    {
			mass = ((Double)I2.next()).doubleValue();
		
			p = ((Double)trMap.get(new Double(mass))).doubleValue();
			
			if (p != 0)
			{
				spec.getPoints().add(new Point2f((float)(mass/charg), (float)p));
			}
		}
		
		spec.setContinuous(false);
		spec.setXUnit("amu");
		spec.updateBounds();
		
		return spec;
	}
	
	/**
	 * Used by the next computeSpectrum call for rounding and for the cutoff.
	 */
	public final void setPrecision(int prec)
	{
		precision = prec;
	}
}
