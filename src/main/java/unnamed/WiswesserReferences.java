package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Post-processes atoms and bonds parsed from WLN: kekulisation, bond orders, charges, and removal
 * of parse-time keys.
 */
public final class WiswesserReferences extends SmilesWriter
{
	public static final Reference wiswesserBook = new Reference(ReferenceType.BOOK);
	public static final Reference smithBook = new Reference(ReferenceType.BOOK);
	public static final Reference wiswesserArticle = new Reference(ReferenceType.JOURNAL_ARTICLE);
	public static final Reference editedBook = new Reference(ReferenceType.BOOK_WITH_EDITORS);

	static
	{
		wiswesserBook.addAuthor(new Author("William", "J", "Wiswesser"));
		wiswesserBook.setTitle("A Line-Formula Chemical Notation");
		wiswesserBook.setVenue("Thomas Y. Crowell Company");
		wiswesserBook.setPlace("New York");
		wiswesserBook.setYear(1954);

		smithBook.addAuthor(new Author("Elbert", "G", "Smith"));
		smithBook.setTitle("THE WISWESSER LINE-FORMULA CHEMICAL NOTATION");
		smithBook.setVenue("McGraw-Hill Book Company");
		smithBook.setPlace("United States of America");
		smithBook.setYear(1968);

		wiswesserArticle.addAuthor(new Author("Deena", "A", "Koniver"));
		wiswesserArticle.addAuthor(new Author("William", "J", "Wiswesser"));
		wiswesserArticle.addAuthor(new Author("Earl", "Usdin"));
		wiswesserArticle.setTitle("Wiswesser Line Notation: Simplified Techniques for Converting Chemical Structures to WLN");
		wiswesserArticle.setVenue("Science");
		wiswesserArticle.setYear(1972);
		wiswesserArticle.setVolume(176);
		wiswesserArticle.setStartPage(1437);
		wiswesserArticle.setEndPage(1439);

		editedBook.addEditor(new Author("Elbert", "G", "Smith"));
		editedBook.addEditor(new Author("Peter", "A", "Baker"));
		editedBook.setTitle("THE WISWESSER LINE-FORMULA CHEMICAL NOTATION");
		editedBook.setVenue("Chemical Information Management, Inc.");
		editedBook.setPlace("Cherry Hill, New Jersey");
		editedBook.setYear(1975);
	}

	private static boolean initialized = false;

	/**
	 * WLN is read from text only, with no file type of its own, as the label parser.
	 */
	public WiswesserReferences()
	{
		super(null);
	}

	/**
	 * The parsed atoms and bonds as their connected molecules, of whichever kind the state builds.
	 */
	private ArrayList splitMolecules()
	{
		ArrayList molecules = new ArrayList(getPages());
		molecules.addAll(getGroups());
		molecules.addAll(getPendingItems());
		return molecules;
	}

	@Override
	final protected void preProcess() {
		// Doesn't need any initialization
	}

	@Override
	final protected void postProcess()
	{
		// split into the separate molecules
		ArrayList molecules = splitMolecules();

		// remove the resonance flags from the atoms
		for(Atom atom : (ArrayList<Atom>) atoms)
		{
			atom.getProperties().remove("EXPLICIT_COORD_RESONANCE");
			atom.getProperties().remove("EXPLICIT_COORD_RESONANCE_VAL");
		}

		for(Object moleculeObj : molecules)
		{
			Molecule molecule = (Molecule) moleculeObj;

			boolean hasResonance = false;
			ArrayList tempBonds = new ArrayList();

			// collect the dative and zero order bonds, setting the dative order on marked bonds
			for(DrawableBond bond : (ArrayList<DrawableBond>) molecule.getBonds())
			{
				if(bond.getOrder() == BondOrder.RESONANCE)
					hasResonance = true;

				// bonds marked as dative during parsing
				if(bond.getProperties().containsKey(WlnSymbol.dativeBondKey))
				{
					tempBonds.add(bond);
					bond.setOrder(BondOrder.DATIVE);

					// if the atomic number of the start atom is greater than the end it has to be flipped
					Element2 startElement;
					Element2 endElement;

					// A dative bond is flipped when its start atom has the higher atomic number.
					if((startElement = ElementRegistry.bySymbol.get(bond.getStart().getSymbol())).getAtomicNumber() >
						(endElement = ElementRegistry.bySymbol.get(bond.getEnd().getSymbol())).getAtomicNumber())
					{
						bond.toggleFlipped();
					}
				}
				else if(bond.getOrder() == BondOrder.ZERO)
					tempBonds.add(bond);
			}

			// single N-O bonds next to a resonating nitrogen are reconsidered before kekulizing
			if(hasResonance)
			{
				for(DrawableBond bond0 : (ArrayList<DrawableBond>) molecule.getBonds())
				{
					if(bond0.getOrder() == BondOrder.SINGLE)
					{
						DrawableAtom atom1 = bond0.getStart();
						DrawableAtom atom2 = bond0.getEnd();

						// first, check to see if the atoms in the bond is Nitrogen/Oxygen
						if((atom1.getSymbol().equals(Element2.NITROGEN.getSymbol())) &&
								(atom2.getSymbol().equals(Element2.OXYGEN.getSymbol())) ||
							(atom2.getSymbol().equals(Element2.NITROGEN.getSymbol())) &&
								(atom1.getSymbol().equals(Element2.OXYGEN.getSymbol())))
						{
							Atom nitrogen = atom1.getSymbol().equals(Element2.NITROGEN.getSymbol()) ? atom1 : atom2;
							DrawableAtom oxygen = nitrogen == atom1 ? atom2 : atom1;

							boolean nitrogenIsResonating = false;

							// second, check the bonds of the nitrogen to see if it has a resonance bond
							for(Bond bond : nitrogen.getBonds())
							{
								if(bond.getOrder() == BondOrder.RESONANCE)
								{
									nitrogenIsResonating = true;
									break;
								}
							}
							
							// third, check to see if the nitrogen is resonating and the oxygen only has one connection
							if(nitrogenIsResonating)
							{
								if(oxygen.getBonds().size() == 1)
								{
									// lastly, if the oxygen has no hydrogens the bond between it and the nitrogen is a
									// double bond
									if(Integer.parseInt((String) oxygen.getProperties().get(WlnSymbol.hydrogenCountKey)) == 0)
										bond0.setOrder(BondOrder.DOUBLE);
								}
							}
						}
					}
				}
				
				// Removal comes before kekulizing and the bonds are re-added after, so the
				// Kekulizer never sees them.
				molecule.getBonds().removeAll(tempBonds);

				// kekulize the molecule, or each of its fragments, because a resonance bond is present
				// (hasUnreachableAtom is true for a molecule of more than one part)
				if(molecule.hasUnreachableAtom())
				{
					ArrayList fragments = molecule.getComponents();

					for(Object fragmentObj : fragments)
					{
						Molecule fragment = (Molecule) fragmentObj;

						// avoid fragments like single atoms that won't have any bonds
						if(!fragment.getBonds().isEmpty())
						{
							fragment.markDirty();
							new Kekulizer(fragment).kekulize();
						}
					}
				}
				else
				{
					molecule.markDirty();
					new Kekulizer(molecule).kekulize();
				}

				// The restored bonds are registered with their atoms again because they were
				// removed from the molecule during kekulisation.
				molecule.getBonds().addAll(tempBonds);

				for(Bond bond : (ArrayList<Bond>) tempBonds)
					bond.registerWithAtoms();
			}

			// reset the explicit hydrogens, keeping them only on non-carbon atoms where they differ from the implicit count
			for(Atom atom : (ArrayList<Atom>) molecule.getAtoms())
			{
				int explicit = atom.getExplicitHydrogens();

				// Setting -1 clears the explicit count so the implicit count read on the next line
				// is computed fresh.
				atom.setExplicitHydrogens(-1);

				if(atom.getImplicitHydrogens() != explicit && !atom.getSymbol().equals(Element2.CARBON.getSymbol()))
					atom.setExplicitHydrogens(explicit);

				// five hydrogens and bonds with a zero order bond make the atom an anion
				if((atom.getImplicitHydrogens() + atom.getBonds().size()) == 5)
				{
					for(Bond bond : atom.getBonds())
					{
						if(bond.getOrder() == BondOrder.ZERO)
						{
							atom.setCharge(-1.0F);
							break;
						}
					}
				}
			}
		}

		// adjust the bond orders from the expected hydrogen counts
		for(Bond currentBond : (ArrayList<Bond>) bonds)
		{
			Atom startAtom = currentBond.getAtom1();
			Atom endAtom = currentBond.getAtom2();
			int h1 = Integer.parseInt((String) startAtom.getProperties().get(WlnSymbol.hydrogenCountKey));
			int h2 = Integer.parseInt((String) endAtom.getProperties().get(WlnSymbol.hydrogenCountKey));

			// double bonds between two nitrogens with three bonds and no hydrogens become single
			if((currentBond.getOrder() == BondOrder.DOUBLE) && (h1 == 0 && h2 == 0) &&
			   (startAtom.getSymbol().equals(Element2.NITROGEN.getSymbol())) && (endAtom.getSymbol().equals(Element2.NITROGEN.getSymbol())) &&
			   (startAtom.getBonds().size() == 3) && (endAtom.getBonds().size() == 3))
			{
				currentBond.setOrder(BondOrder.SINGLE);
				continue;
			}
			
			// Two passes can raise a bond by up to two orders, e.g. single to triple, while both
			// atoms still have extra hydrogens.
			for(int i = 0; i < 2; i++)
			{
				if((startAtom.getImplicitHydrogens() > 0) && (endAtom.getImplicitHydrogens() > 0))
				{
					boolean shouldStartHaveHydrogen = startAtom.getImplicitHydrogens() > h1;
					boolean shouldEndHaveHydrogen = endAtom.getImplicitHydrogens() > h2;

					if(shouldStartHaveHydrogen && shouldEndHaveHydrogen)
					{
						BondOrder order = currentBond.getOrder();

						currentBond.setOrder(BondOrder.getHigherOrder(order, false));
					}
				}
			}

			// when only one of the atoms has implicit hydrogens, raise the bond to a tetravalent S, Se, Te, P or As
			if(h1 == 0 && h2 == 0 && BoolUtil.select(startAtom.getImplicitHydrogens() > 0, endAtom.getImplicitHydrogens() > 0))
			{
				Atom hydrogenAtom = startAtom.getImplicitHydrogens() > 0 ? startAtom : endAtom;
				Atom bondAtom = hydrogenAtom == startAtom ? endAtom : startAtom;

				if(bondAtom.getBondOrderSum() == 4 && (bondAtom.getSymbol().equals(Element2.SULFUR.getSymbol()) || bondAtom.getSymbol().equals(Element2.SELENIUM.getSymbol())
					|| bondAtom.getSymbol().equals(Element2.TELLURIUM.getSymbol())))
				{
					currentBond.setOrder(BondOrder.getHigherOrder(currentBond.getOrder(), false));
				}
				else if(bondAtom.getBondOrderSum() == 4 && (bondAtom.getSymbol().equals(Element2.PHOSPHORUS.getSymbol()) || 
						bondAtom.getSymbol().equals(Element2.ARSENIC.getSymbol())))
				{
					currentBond.setOrder(BondOrder.getHigherOrder(currentBond.getOrder(), false));
				}
			}
		}

		// tetravalent nitrogen and trivalent sulfur without hydrogens become cationic
		for(Atom atom : (ArrayList<Atom>) atoms)
		{
			// The hydrogen count is stored as a string, so only an exact "0" matches here.
			if("0".equals(atom.getProperties().get(WlnSymbol.hydrogenCountKey)))
			{
				if(atom.getSymbol().equals(Element2.NITROGEN.getSymbol()) && atom.getBondOrderSum() == 4)
					atom.setCharge(1.0F);
				else if(atom.getSymbol().equals(Element2.SULFUR.getSymbol()) && atom.getBondOrderSum() == 3)
					atom.setCharge(1.0F);
			}
		}

		// atoms with more implicit hydrogens than expected become anions
		int numDivalentNegatives = 0;
		
		for(Atom atom : (ArrayList<Atom>) atoms)
		{
			if(atom.getImplicitHydrogens() > 0)
			{
				int actualHydrogens = Integer.parseInt((String) atom.getProperties().get(WlnSymbol.hydrogenCountKey));

				if(atom.getImplicitHydrogens() > actualHydrogens)
				{
					atom.setCharge(-1.0F);
					numDivalentNegatives++;
					
					// with a single connection, a non-carbon neighbour without hydrogens becomes a cation instead
					if((atom.getImplicitHydrogens() > actualHydrogens) && (atom.getBonds().size() == 1))
					{
						Bond connected = atom.getBonds().iterator().next();
						Atom other = connected.getOtherAtom(atom);

						int otherImplicitHydrogens = Integer.parseInt((String) other.getProperties().get(WlnSymbol.hydrogenCountKey));

						if(otherImplicitHydrogens == 0 && !other.getSymbol().equals(Element2.CARBON.getSymbol()))
						{
							other.setCharge(1.0F);
							connected.setOrder(BondOrder.getHigherOrder(connected.getOrder(), false));
							numDivalentNegatives--;
						}
					}
					
					if(atom.getImplicitHydrogens() > actualHydrogens)
						System.err.println("Too many implicit hydrogens on atom " + atoms.indexOf(atom) + ", should have a max of " + actualHydrogens);
				}
			}
		}
		
		// balance the remaining negative charges with single atom fragments that aren't non-metals or halogens
		if((numDivalentNegatives > 0) && !(molecules.size() <= 1))
		{
			ArrayList metals = new ArrayList();

			// Index 0 is skipped, so the first molecule is never used as a counter-ion.
			for(int i = 1; i < molecules.size(); i++)
			{
				Molecule molecule = (Molecule) molecules.get(i);

				if(molecule.getAtoms().size() == 1)
				{
					Atom atom = (DrawableAtom) molecule.getAtoms().get(0);

					ElementCategory category = ElementRegistry.bySymbol.get(atom.getSymbol()).getCategory();

					if((category != ElementCategory.OTHER_NON_METAL) && (category != ElementCategory.HALOGEN))
						metals.add(molecule);
				}
			}

			if(!metals.isEmpty())
			{
				// Charges go round the metals in turn; e.g. 3 negatives and 2 metals give +2 and
				// +1.
				while(numDivalentNegatives > 0)
				{
					for(Object metalObj : metals)
					{
						Molecule metal = (Molecule) metalObj;
						Atom atom = (DrawableAtom) metal.getAtoms().get(0);

						atom.setCharge(atom.getCharge() + 1.0F);

						if(--numDivalentNegatives == 0)
							break;
					}
				}
			}
		}

		for(Atom atom : (ArrayList<Atom>) atoms)
		{
			// remove the keys used during parsing
			atom.getProperties().remove(WlnSymbol.hydrogenCountKey);
			atom.getProperties().remove(WlnSymbol.noValenceLimitKey);
			atom.getProperties().remove(WlnSymbol.dativeBondKey);
			atom.getProperties().remove(WlnSymbol.symbolNumberKey);
			atom.getProperties().remove(WlnSymbol.ringAtomIndexKey);
			atom.getProperties().remove(WlnSymbol.explicitChargeKey);
			atom.getProperties().remove("reaction_atom_map");
			
			// reset the index and the selected state
			atom.setIndex(-1);
			atom.setSelected(false);
		}
		
		for(Bond bond : (ArrayList<Bond>) bonds)
			bond.getProperties().remove(WlnSymbol.dativeBondKey);
	}

	@Override
	final protected void parseLine(StringReader reader)
	{
		try
		{
			new ParseSession();
			ArrayList inputBuffers = null;
			ArrayList charBuffers = null;
			InputScanner scanner = new InputScanner();

			StringBuilder builder = new StringBuilder();
			int nextChar;

			while ((nextChar = reader.read()) != -1)
				builder.append((char) nextChar);

			int charIndex;

			for(charIndex = 0; charIndex < builder.length(); charIndex++)
			{
				char ch = builder.charAt(charIndex);

				// The scanner position is 1-based, one ahead of charIndex.
				scanner.setPosition(charIndex + 1);

				// find the space delimited block around the ampersand
				if(ch == '&' && scanner.isInTag())
				{
					int startIndex = charIndex;
					int endIndex = charIndex;

					// The left scan stops at index 1, so a block is never extended back to index
					// 0.
					while (startIndex > 1 && builder.charAt(startIndex - 1) != ' ')
						startIndex--;

					while (endIndex < builder.length() && builder.charAt(endIndex) != ' ')
						endIndex++;
					
					String tag = builder.substring(startIndex, endIndex);
					
					int slashIndex = tag.indexOf('/');

					if(slashIndex > 0 && slashIndex < tag.length() - 1)
					{
						int linkIndex = charIndex + tag.length();

						tag.substring(1);
						throw null;
					}
				}
				
				if(ch == '-' || ch == ' ' || ch == '&' || scanner.getBuffer() == null)
				{
					scanner.setSeparator(ch);
					throw null;
				}
				else
					scanner.getBuffer().append(ch);
			}

			// terminate the input with a pipe separator
			scanner.setSeparator('|');
			throw null;
		}
		catch(Throwable thrown)
		{
			throw sneakyThrow(thrown);
		}
	}

	@Override
	final protected void assignStereo(ArrayList atoms, ArrayList bonds)
	{
		// Doesn't support stereochemistry
	}

	@Override
	final protected String atomSymbol(Atom atom)
	{
		return null;
	}

	@Override
	final protected String bondSymbol(Bond bond)
	{
		return null;
	}
	
	@Override
	final protected String terminator()
	{
		return null;
	}

	@Override
	final protected String ringNumberLabel(int ringNumber, boolean open)
	{
		return null;
	}

	@Override
	final public void handleEvent(AppFrame appFrame, FormPanel formPanel)
	{

	}

	// rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
