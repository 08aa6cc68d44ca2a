/*
 * Predicts a 1H or 13C NMR spectrum for a molecule and returns it as a plotted point list.
 * predictSpectrum computes a shift for each atom of the chosen element and groups atoms with equal
 * shifts into multiplets. Above 273 K it also merges N/O/F-bound protons, then works out couplings
 * and peak shapes. Scaled multiplets from the second molecule and a baseline peak are appended
 * before all line shapes are merged into one spectrum. The setters only change fields that the
 * next predictSpectrum call reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * An object that stores a collection of chemical fragments and calculates a spectrum based on them.
 *
 */
public final class NmrSpectrumPredictor {
	
	/**
	 * A set of references that may be consulted to find shift data.
	 */
	public final static Reference
		beauchampReference, friebolinReference, jackmanReference, brownReference, shouldersReference;
	
	/**
	 * Both lists are cleared at the start of each predictSpectrum call; referencePeaks holds the
	 * second molecule's multiplets until they are appended to peaks.
	 */
	private final ArrayList
		peaks, referencePeaks;
	
	/**
	 * coupled goes to each multiplet's simulate call, baseline adds a small peak at zero, and
	 * gaussian is passed to the simulator's setLorentzian as it stands.
	 */
	private boolean
		coupled,
		baseline,
		gaussian;
	
	/**
	 * linewidth is divided by frequency before use, so the defaults give 1.0 / 200 = 0.005; offset
	 * scales the reference peaks, and a temperature above 273 enables the exchangeable-proton
	 * merge.
	 */
	private float
		frequency, linewidth, offset, temperature;
	
	private final Molecule
		molecule;
	
	/**
	 * Must be set, by setSecondMolecule or setSolvent, before predictSpectrum, which reads its
	 * atoms without a null check.
	 */
	private Molecule
		secondMolecule;
	
	
	
	static {
		beauchampReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		beauchampReference.addAuthor(new Author("Philip", "S", "Beauchamp"));
		beauchampReference.addAuthor(new Author("Rodolfo", "Marquez"));
		beauchampReference.setTitle("A General Approach for Calculating Proton Chemical Shifts for " +
			"Methyl, Methylene, and Methine Protons When There Are One or More Substituents within " +
			"Three Carbons.");
		beauchampReference.setVenue("J. Chem. Educ.");
		beauchampReference.setYear(1997);
		beauchampReference.setVolume(74);
		beauchampReference.setStartPage(1483);
		beauchampReference.setEndPage(1485);
		
		friebolinReference = new Reference(ReferenceType.BOOK);
		friebolinReference.addAuthor(new Author("Horst", "Friebolin"));
		friebolinReference.setTitle("Basic One- and Two-Dimensional NMR Spectroscopy");
		friebolinReference.setEdition(4);
		friebolinReference.setVenue("WILEY-VCH Verlag GmbH & Co. KGaA");
		friebolinReference.setPlace("Weinheim");
		friebolinReference.setYear(2005);
		
		jackmanReference = new Reference(ReferenceType.BOOK);
		jackmanReference.addAuthor(new Author("L", "M", "Jackman"));
		jackmanReference.addAuthor(new Author("S", "Sternhell"));
		jackmanReference.setTitle("Applications of Nuclear Magnetic Resonance Spectroscopy in " +
			"Organic Chemistry");
		jackmanReference.setEdition(2);
		jackmanReference.setVenue("Pergamon Press Ltd");
		jackmanReference.setPlace("London");
		jackmanReference.setYear(1969);
		
		brownReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		brownReference.addAuthor(new Author("D", "W", "Brown"));
		brownReference.setTitle("A Short Set of 13C-NMR Correlation Tables");
		brownReference.setVenue("J. Chem. Educ.");
		brownReference.setYear(1985);
		brownReference.setVolume(62);
		brownReference.setStartPage(209);
		brownReference.setEndPage(212);
		
		shouldersReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
		shouldersReference.addAuthor(new Author("Ben", "Shoulders"));
		shouldersReference.addAuthor(new Author("Steven", "C", "Welch"));
		shouldersReference.setTitle("A Very Brief, Rapid, Simple, and Unified Method for " +
			"Estimating Carbon-13 NMR Chemical Shifts");
		shouldersReference.setVenue("J. Chem. Educ.");
		shouldersReference.setYear(1987);
		shouldersReference.setVolume(64);
		shouldersReference.setStartPage(915);
		shouldersReference.setEndPage(918);
	}
	
	
	
	/**
	 * Constructor.
	 * 
	 * @param m		the molecule to use as a basis for the spectrum.
	 */
	
	public NmrSpectrumPredictor(Molecule m) {
		coupled = true;
		baseline = true;
		gaussian = false;
		frequency = 200.0f;
		temperature = 298.0f;
		linewidth = 1.0f;
		offset = 10.0f;
		molecule = m;
		peaks = new ArrayList();
		referencePeaks = new ArrayList();
	}
	
	
	
	/**
	 * A method that predicts a spectrum with the chosen element, using the atoms in the molecule.
	 * 
	 * @param element	the element to predict for.
	 * @return			a spectrum simulation result.
	 */
	
	public final Spectrum predictSpectrum(Element2 element) {
		BaseShiftCalculator referenceCalculator, calculator;
		NmrMultiplet d, r;
		ShiftAnalyzer analyzer;
		
		// A predictor without a molecule yields null rather than an empty plot.
		if(molecule == null) {
			return null;
		}
		
		// Clearing here discards the previous call's multiplets, so getPeaks reflects only the
		// latest prediction.
		peaks.clear();
		referencePeaks.clear();
		calculator = null;
		referenceCalculator = null;
		
		// Hydrogen uses one PROTON type set per molecule, while carbon needs a SOURCE and a TARGET
		// set for the group-increment calculator; both branches build a matching calculator for
		// the second molecule.
		if(element == Element2.HYDROGEN) {
			final AtomTypeProvider
				shiftTypes, referenceTypes;
			
			shiftTypes = new AtomTypeProvider(molecule, ShiftRule.PROTON);
			shiftTypes.assignTypes();
			calculator = new ProtonShiftCalculator(this, shiftTypes);
			
			referenceTypes = new AtomTypeProvider(secondMolecule, ShiftRule.PROTON);
			referenceTypes.assignTypes();
			referenceCalculator = new ProtonShiftCalculator(this, referenceTypes);
		} else if(element == Element2.CARBON) {
			final AtomTypeProvider
				referenceSourceTypes, referenceTargetTypes, sourceTypes, targetTypes;
			
			// 1. Prepare a calculator for the first molecule
			sourceTypes = new AtomTypeProvider(molecule, GroupTable.SOURCE);
			sourceTypes.assignTypes();
			
			targetTypes = new AtomTypeProvider(molecule, GroupTable.TARGET);
			targetTypes.assignTypes();
			
			calculator = new GroupIncrementCalculator(this, sourceTypes, targetTypes);
			
			// 2. Prepare a calculator for the second molecule
			referenceSourceTypes = new AtomTypeProvider(secondMolecule, GroupTable.SOURCE);
			referenceSourceTypes.assignTypes();
			
			referenceTargetTypes = new AtomTypeProvider(secondMolecule, GroupTable.TARGET);
			referenceTargetTypes.assignTypes();
			
			referenceCalculator = new GroupIncrementCalculator(this, referenceSourceTypes,
				referenceTargetTypes);
		}
		
		// Go through the atoms and calculate their shifts, adding them as fragments
		for(Atom a : (ArrayList<Atom>)molecule.getAtoms()) {
			// An atom whose shift equals an existing multiplet's shift exactly (float ==) joins
			// it; otherwise it starts a new multiplet that takes that atom's contributions. If
			// several multiplets share the shift, the last one in the list wins. Example: three
			// methyl protons at 0.9 end up as one multiplet of three atoms.
			if(a.getSymbol().equals(element.getSymbol())) {
				calculator.setAtom(a);
				
				final float s;
				
				s = calculator.calculateShift();
				d = null;
				for(Iterator i = peaks.iterator(); i.hasNext(); ) {
					final NmrMultiplet x;
					
					x = (NmrMultiplet)i.next();
					if(x.getShift() == s) {
						d = x;
					}
				}
				if(d == null) {
					d = new NmrMultiplet(s);
					d.getNeighbours().addAll(calculator.getContributions());
					peaks.add(d);
				}
				d.getAtoms().add(a);
			}
		}
		
		// Same grouping for the second molecule, kept apart in referencePeaks so it gets its own
		// couplings and scaling.
		for(Atom a : (ArrayList<Atom>)secondMolecule.getAtoms()) {
			if(a.getSymbol().equals(element.getSymbol())) {
				referenceCalculator.setAtom(a);
				
				final float s;
				
				s = referenceCalculator.calculateShift();
				r = null;
				for(Iterator i = referencePeaks.iterator(); i.hasNext(); ) {
					final NmrMultiplet x;
					
					x = (NmrMultiplet)i.next();
					if(x.getShift() == s) {
						r = x;
					}
				}
				if(r == null) {
					r = new NmrMultiplet(s);
					r.getNeighbours().addAll(referenceCalculator.getContributions());
					referencePeaks.add(r);
				}
				r.getAtoms().add(a);
			}
		}
		
		// Only the main peaks are sorted; the reference multiplets are appended later in the order
		// they were built.
		Collections.sort(peaks);
		
		// Merge protons attached to N, O or F together
		if(element == Element2.HYDROGEN && temperature > 273.0f) {
			NmrMultiplet m = null;
			
			final ArrayList
				contributors;
			
			int
				n;
			
			float
				s;
			
			contributors = new ArrayList();
			n = 0;
			s = 0.0f;
			for(Iterator i = peaks.iterator(); i.hasNext(); ) {
				d = (NmrMultiplet)i.next();
				
				Atom
					base, mod;
				
				base = d.getAtoms().get(0);
				mod = base.getBonds().iterator().next().getOtherAtom(base);
				if(!mod.getSymbol().equals(Element2.NITROGEN.getSymbol()) &&
					!mod.getSymbol().equals(Element2.OXYGEN.getSymbol()) &&
					!mod.getSymbol().equals(Element2.FLUORINE.getSymbol())) {
					continue;
				}
				
				contributors.add(d);
				n += d.getAtoms().size();
				s += d.getShift() * d.getAtoms().size();
			}
			if(n > 0) {
				m = new NmrMultiplet(s / n);
				
				// The merged multiplet is flagged so that it later gets a line five times wider.
				m.markDone(true);
				for(Iterator i = contributors.iterator(); i.hasNext(); ) {
					d = (NmrMultiplet)i.next();
					m.getAtoms().addAll(d.getAtoms());
					m.getNeighbours().add(new ShiftContribution(null,
						"Contributor (" + d.getAtoms().size() + ")", d.getShift(), null, null));
				}
				peaks.removeAll(contributors);
				peaks.add(m);
			}
		}
		
		analyzer = new ShiftAnalyzer();
		
		// Fill in the peaks and calculate how they split
		final AtomTypeProvider
			shiftTypes, referenceTypes;
		
		// Coupling analysis uses PROTON types for both elements, and each multiplet is analysed
		// against the whole peak list, including any merged one.
		shiftTypes = new AtomTypeProvider(molecule, ShiftRule.PROTON);
		shiftTypes.assignTypes();
		referenceTypes = new AtomTypeProvider(secondMolecule, ShiftRule.PROTON);
		referenceTypes.assignTypes();
		for(Iterator i = peaks.iterator(); i.hasNext(); ) {
			d = (NmrMultiplet)i.next();
			
			analyzer.setFragment(d);
			d.getCouplings().addAll(analyzer.analyze(shiftTypes, peaks));
			d.simulate(frequency, coupled);
			
			// Carbon multiplets whose first atom carries no hydrogens have every peak cut to 66 %
			// of its intensity; all others skip this.
			if(element != Element2.CARBON || d.getAtoms().get(0).getTotalHydrogenCount() != 0) {
				continue;
			}
			for(Peak p : d.getPeaks()) {
				p.setIntensity(p.getIntensity() * 0.66f);
			}
		}
		
		// Add compounds only included for reference
		for(Iterator i = referencePeaks.iterator(); i.hasNext(); ) {
			float fudge;
			
			r = (NmrMultiplet)i.next();
			analyzer.setFragment(r);
			r.getCouplings().addAll(analyzer.analyze(referenceTypes, referencePeaks));
			r.simulate(frequency, coupled);
			
			// Reference peaks are scaled by (100 - offset) / 100 for hydrogen and (100 - offset) /
			// 75 for carbon, so offset 10 gives 0.9 and 1.2. They are then added to peaks, so the
			// steps below treat them like the main multiplets.
			fudge = 100.0f - offset;
			if(element == Element2.HYDROGEN) {
				fudge /= 100.0f;
			} else if(element == Element2.CARBON) {
				fudge /= 75.0f;
			}
			for(Peak p : r.getPeaks()) {
				p.setIntensity(p.getIntensity() * fudge);
			}
			peaks.add(r);
		}
		
		// The baseline peak at shift 0 gets a tenth of the highest single peak intensity across
		// the main and reference multiplets.
		if(baseline) {
			d = new NmrMultiplet(0.0f);
			
			float
				m;
			
			m = Float.NEGATIVE_INFINITY;
			for(Iterator i = peaks.iterator(); i.hasNext(); ) {
				r = (NmrMultiplet)i.next();
				for(Peak p : r.getPeaks()) {
					m = Math.max(m, p.getIntensity());
				}
			}
			d.setPeaks(new Peak[] { new Peak(0.0f, m / 10.0f) });
			peaks.add(d);
		}
		
		// Create a list of peaks to use
		ArrayList
			data;
		SpectrumSimulator sim;
		float infinity;
		int
			i;
		
		// Zero-intensity anchors at -5 (H) or -50 (C) here, and at 15 or 300 after the merge, fix
		// the ends of the point list; the first one also gives the merge loop a last point to
		// compare against.
		data = new ArrayList();
		switch(element) {
			case HYDROGEN:
				data.add(new Point2f(-5.0f, 0.0f));
				break;
			case CARBON:
				data.add(new Point2f(-50.0f, 0.0f));
				break;
		}
		
		// Generate a set of gaussian peaks
		sim = new SpectrumSimulator();
		sim.setLorentzian(gaussian);
		sim.setLineWidth(linewidth / frequency);
		
		infinity = Float.NEGATIVE_INFINITY;
		
		Point2f
			next;
		
		int[]
			cursors;
		
		ArrayList
			lineShapes;
		
		boolean
			done;
		
		// One cursor per line shape; each line shape is an array of [x, y] rows, and the loop
		// below consumes them like a k-way merge.
		cursors = new int[peaks.size()];
		lineShapes = new ArrayList(peaks.size());
		for(Iterator it = peaks.iterator(); it.hasNext(); ) {
			NmrMultiplet m;
			float[][] line;
			
			m = (NmrMultiplet)it.next();
			
			// Merged peaks get a broader line
			sim.setLineWidth((linewidth * (m.isDone() ? 5 : 1)) / frequency);
			line = sim.generateSpectrum(m.getPeaks());
			m.setLineShape(line);
			lineShapes.add(line);
		}
		done = false;
		// Each pass takes the row with the smallest x among all cursors, so the output is ordered
		// only if every line shape is sorted by x. When no cursor has rows left, i stays -1 and
		// the loop ends.
		while(!done) {
			next = new Point2f(Float.POSITIVE_INFINITY, 0.0f);
			i = -1;
			for(int j = 0; j < cursors.length; ++j) {
				if(cursors[j] < ((float[][])lineShapes.get(j)).length &&
					((float[][])lineShapes.get(j))[cursors[j]][0] < next.x) {
					i = j;
					next.x = ((float[][])lineShapes.get(j))[cursors[j]][0];
				}
			}
			if(i == -1) {
				done = true;
				continue;
			}
			
			next.set(((float[][])lineShapes.get(i))[cursors[i]][0],
				((float[][])lineShapes.get(i))[cursors[i]][1]);
			++cursors[i];
			// A point closer than 0.9 of the simulator step to the last stored point is summed
			// into it instead of added; e.g. with a step of 0.01, x = 1.005 after 1.000 adds its y
			// to the existing point.
			if(Math.abs(((Point2f)data.get(data.size() - 1)).x - next.x) < sim.getStep() * 0.9) {
				((Point2f)data.get(data.size() - 1)).y += next.y;
			} else {
				data.add(new Point2f(next));
			}
			
			infinity = Math.max(infinity, ((Point2f)data.get(data.size() - 1)).y);
		}
		
		switch(element) {
			case HYDROGEN:
				data.add(new Point2f(15.0f, 0.0f));
				break;
			case CARBON:
				data.add(new Point2f(300.0f, 0.0f));
				break;
		}
		
		// Create the plot
		Spectrum plot;
		
		// The x axis is flipped so shifts fall from left to right, and the y range is set to 0 to
		// 1.2 after normalizeY.
		plot = new Spectrum(new Point2f(), new Point2f());
		plot.getPoints().addAll(data);
		plot.setFlipXAxis(true);
		plot.setShowYAxis(false);
		plot.setBaselineBump(true);
		plot.setXUnit("\u03B4");
		switch(element) {
			case HYDROGEN:
				plot.setXMin(-0.5f);
				plot.setXMax(12.0f);
				plot.setXMajorTickSpacing(1.0f);
				plot.setXMinorTickSpacing(0.5f);
				break;
			case CARBON:
				plot.setXMin(-10.0f);
				plot.setXMax(240.0f);
				plot.setXMajorTickSpacing(20.0f);
				plot.setXMinorTickSpacing(10.0f);
				break;
		}
		plot.setYMin(0.0f);
		plot.normalizeY();
		plot.setYMax(1.2f);
		
		return plot;
	}
	
	
	
	/**
	 * Returns the live list, which after predictSpectrum also holds the reference multiplets and
	 * any baseline peak.
	 */
	public final ArrayList getPeaks() {
		return peaks;
	}
	
	
	
	public final void setCoupled(boolean c) {
		coupled = c;
	}
	
	
	
	public final void setBaseline(boolean b) {
		baseline = b;
	}
	
	
	
	public final void setTemperature(float t) {
		temperature = t;
	}
	
	
	
	/**
	 * Accepts a DrawableMolecule and stores it in a Molecule field.
	 */
	public final void setSecondMolecule(DrawableMolecule m) {
		secondMolecule = m;
	}
	
	
	
	public final void setFrequency(float f) {
		frequency = f;
	}
	
	
	
	public final void setGaussian(boolean is) {
		gaussian = is;
	}
	
	
	
	public final void setLinewidth(float l) {
		linewidth = l;
	}
	
	
	
	public final void setOffset(float o) {
		offset = o;
	}
	
	
	
	public final float getTemperature() {
		return temperature;
	}
	
	
	
	public final Molecule getSecondMolecule() {
		return secondMolecule;
	}
	
	
	
	public final float getOffset() {
		return offset;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * Sets the solvent by its name (SolventType.getSolventName): the solvent's deuterated molecule
	 * becomes the second molecule; "none" or a name of no solvent leaves an empty one.
	 */
	public final void setSolvent(String name) {
		// Starts from an empty molecule, so an unknown name or NONE leaves an empty second
		// molecule; a later matching solvent overwrites an earlier one.
		secondMolecule = new DrawableMolecule(true);
		for (SolventType type : SolventType.values()) {
			if (type != SolventType.NONE && type.getSolventName().equals(name)) {
				secondMolecule = type.buildMolecule();
			}
		}
	}
}
