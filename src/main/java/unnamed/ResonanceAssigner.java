package unnamed;

import java.util.ArrayList;

/**
 * Marks bonds of aromatic rings as resonance bonds, either directly or, with a bond list, as
 * recorded changes for listed bonds only.
 */
public final class ResonanceAssigner
{
	private Molecule molecule;

	/*
	 * Bonds for which changes are recorded instead of applied. If null, all
	 * bonds in aromatic rings are modified directly.
	 */
	private ArrayList restrictedBonds;

	// List that will contain the recorded bond changes
	private ArrayList changes;

	private AppFrame editor;

	public ResonanceAssigner()
	{
	}

	public ResonanceAssigner(final AppFrame editor, final Molecule molecule, final ArrayList bondList)
	{
		this.editor = editor;
		this.molecule = molecule;
		restrictedBonds = bondList;
	}

	public ResonanceAssigner(final Molecule molecule)
	{
		this.molecule = molecule;
	}

	public final void setMolecule(final Molecule molecule)
	{
		this.molecule = molecule;
	}

	/**
	 * Returns early on a null or empty molecule, leaving changes from any earlier call in place.
	 */
	public final void assignResonance()
	{
		// Is there a molecule to work with?
		if(molecule == null || molecule.isEmpty()) return;

		if(restrictedBonds != null)
		{
			// Changes stay null in direct mode, so getChanges returns null there.
			changes = new ArrayList();
		}

		// Go through all the rings and change aromaticity as needed
		for(final Ring ring: molecule.getRings())
		{
			final Ring r = ring;
			if(r.getAromaticity() == AromaticityType.AROMATIC)
			{
				// Assign resonance to each bond in the ring
				for(final Bond b: r.getBonds())
				{
					// Bond should not already be resonance bond

					if(b.getOrder() != BondOrder.RESONANCE)
					{
						if(restrictedBonds != null)
						{
							/*
							 * With a bond list, changes are only recorded for
							 * listed bonds and not applied here.
							 */
							if(restrictedBonds.contains(b))
							{
								// Record this change
								changes.add(new BondTypeChange(editor, b, BondOrder.RESONANCE));
							}
							// In recording mode bonds not in the list are skipped and no bond is
							// changed directly.
							continue;
						}
						b.setOrder(BondOrder.RESONANCE);
					}
				}
			}
		}
	}

	public final ArrayList getChanges()
	{
		return changes;
	}
}
