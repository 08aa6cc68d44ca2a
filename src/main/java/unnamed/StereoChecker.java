/*
 * Holds a fixed, ordered list of structure checks. On each checkStereo call it clears the tags on
 * the given atoms, bonds and other items. If any check is both checked and enabled in its
 * settings, it marks stereo candidates with string properties for the checks to read. It then runs
 * every check unless warnings are hidden, keeps those reporting a modification as violations, and
 * strips the markers again.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs the structure checks and collects those that report violations.
 */
public final class StereoChecker {
	private final ArrayList checkers;
	private final ArrayList<StereoCheck> violations;
	
	public StereoChecker()
	{
		this.checkers = new ArrayList();
		this.violations = new ArrayList<StereoCheck>();
		checkers.add(new ResonanceRingCheck());
		checkers.add(new OxidationStateCheck());
		checkers.add(new UninterpretableLabelCheck());
		checkers.add(new NaturalMassCheck());
		checkers.add(new BondSumCheck());
		checkers.add(new ValencyCheck());
		checkers.add(new CloseAtomsCheck());
		checkers.add(new LinearCenterCheck());
		checkers.add(new TetrahedralGeometryCheck());
		checkers.add(new NotStereocenterCheck());
		checkers.add(new WedgeBondsCheck());
		checkers.add(new WedgeWavyCheck());
		checkers.add(new AmbiguousDoubleBondCheck());
		checkers.add(new TransInSmallRingChecker());
		checkers.add(new RectangularGeometryChecker());
		checkers.add(new AtropisomerChecker());
		checkers.add(new AtropisomerWedgeChecker());
		checkers.add(new WavyBondStereocenterChecker());
		checkers.add(new WavyTypeStereocenterChecker());
		checkers.add(new SameStructureMappingCheck());
		checkers.add(new OverlappingMapsCheck());
		checkers.add(new ReactionSideMappingCheck());
		checkers.add(new EndBondOrderChecker());
		checkers.add(new DisconnectedBracketsChecker());
		checkers.add(new ExactOverlapRule());
		checkers.add(new PartiallyIntersectingUnits());
		checkers.add(new RingSplitCheck());
		checkers.add(new RepeatMultiplicityChecker());
		
		// Counts start at one and follow insertion order, so adding or moving a check renumbers
		// every check after it.
		for (int j = 0; j < checkers.size(); j++)
		{
			((StereoCheck) checkers.get(j)).setCount(j+1);
		}
	}
	
	public final void checkStereo(final ArrayList atoms, final ArrayList bonds, final ArrayList others)
	{
		// Cleared first so violations hold only this call's outcome. A list obtained earlier from
		// getViolations is this same object and changes too.
		violations.clear();
		boolean stereoEnabled = false;
		
		// Marking happens only if at least one check is both ticked and switched on in its
		// settings. Otherwise atoms and bonds are only untagged.
		for (final StereoCheck checker2 : (ArrayList<StereoCheck>) checkers)
			if (checker2.getChecked() && checker2.getSettings().value)
			{
				stereoEnabled = true;
				break;
			}
		
		if (atoms != null)
			for (final Atom a : (ArrayList<Atom>) atoms)
			{
				a.getTags().clear();
				
				if (stereoEnabled)
				{
					final StereoDescriptor sd = new TetrahedralStereo(a);
					
					if (sd.isStereoCandidate())
					{
						// Values are strings, and has_configuration is "true" only when a
						// descriptor could be computed.
						a.getProperties().put("checker_stereo_potential", "true");
						a.getProperties().put("checker_stereo_has_configuration", Boolean.toString(sd.computeDescriptor() != null));
					}
					else //Atom is not a stereo candidate
					{
						final AtomStereoCheck re = new AtomStereoCheck(a);
						
						// A non-tetrahedral atom may still have an axial pair. If so, the pair's
						// two ends get the rectangular-geometry marker and the atom itself gets no
						// potential flags.
						if (re.checkCandidate())
						{
							re.getAxialPair().getStartAtom().getProperties().put("checker_stereo_rectangular_geometry_end", "true");
							re.getAxialPair().getEndAtom().getProperties().put("checker_stereo_rectangular_geometry_end", "true");
						}
						else
						{
							a.getProperties().put("checker_stereo_potential", "false");
							a.getProperties().put("checker_stereo_has_configuration", "false");
						}
					}
				}
			}
		
		if (bonds != null)
			for (final Bond b : (ArrayList<Bond>) bonds)
			{
				b.getTags().clear();
				
				if (stereoEnabled)
				{
					StereoDescriptor sd = new RingDoubleBondStereo(b);
					
					// A ring double-bond candidate only marks its atoms, while a single-bond
					// candidate also puts potential and configuration flags on the bond.
					if (sd.isStereoCandidate())
						for (final Atom a : (ArrayList<Atom>) sd.getAtoms())
							a.getProperties().put("checker_stereo_rectangular_geometry_end", "true");
					else
					{
						sd = new RingSingleBondStereo(b);
						
						if (sd.isStereoCandidate())
						{
							for (final Atom a : (ArrayList<Atom>) sd.getAtoms())
								a.getProperties().put("checker_stereo_rectangular_geometry_end", "true");
							
							b.getProperties().put("checker_stereo_potential", "true");
							b.getProperties().put("checker_stereo_has_configuration", Boolean.toString(sd.computeDescriptor() != null));
						}
					}
				}
			}
		
		if (others != null)
			for (final OtherItem b : (ArrayList<OtherItem>) others)
			{
				b.getTags().clear();
			}
		
		// Hidden warnings skip the checks only; the markers set above are still removed below.
		if (!Preferences.hideWarnings.value)
		for (final StereoCheck checker2 : (ArrayList<StereoCheck>) checkers)
		{
			// Each check is reset before it runs, and only checks whose getModified is true
			// afterwards are kept as violations.
			checker2.reset(false);
			checker2.run(atoms, bonds, others);

			if (checker2.getModified()) violations.add(checker2);
		}
		
		if (atoms != null)
			for (final Atom a : (ArrayList<Atom>) atoms)
			{
				// Markers are removed whether or not the checks ran, so they exist only during
				// this call.
				a.getProperties().remove("checker_stereo_potential");
				a.getProperties().remove("checker_stereo_has_configuration");
				a.getProperties().remove("checker_stereo_rectangular_geometry_end");
			}
		
		if (bonds != null)
			for (final Bond b : (ArrayList<Bond>) bonds)
			{
				b.getProperties().remove("checker_stereo_potential");
				b.getProperties().remove("checker_stereo_has_configuration");
			}
	}
	
	public final ArrayList getViolations()
	{
		return violations;
	}
	
	public final ArrayList getCheckers()
	{
		return checkers;
	}
}
