package unnamed;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class IupacNameGenerator {
    public static boolean verbose = false;

    private ArrayList items = new ArrayList<>();
    private final ArrayList extraItems = new ArrayList<>();
    private final NameOptions options = new NameOptions();
    private boolean marked;
    private boolean flagged;
    private boolean locked;
    private boolean dirty2;
    private boolean done;
    private boolean selected;
    private NamingSession context;
    private boolean checked;

	private String generateName(int stereoType) throws NomenclatureException {
        // Set on helper generators so they never start nested additive naming.
        if (this.dirty2) {
            return null;
        }

        final Atom2 firstAtom = this.context.getMolecule().getAtoms().get(0);
        if (!this.locked && this.options.stoichiometricNomenclature.isEnabled())
			return this.generateGroupedName(this.context.collectBonds(2));
		/*
		 * A lone atom carrying hydrogens also takes the additive route.
		 */
		boolean isAtom = (this.context.getMolecule().getAtoms().size() == 1) && 
				firstAtom.getImplicitHydrogens() > 0 && 
				(this.options.expandAdditiveScope.isEnabled() || 
				 ElementUtil.isSpecialElement(ElementRegistry.bySymbol.get(firstAtom.getSymbol())));
		if (this.context.getMolecule().getAtoms().size() > 1 || isAtom) {
			ArrayList<Element2> elements = new ArrayList<>();
			ArrayList<Atom2> centers = new ArrayList<>();
			boolean nonStandBondNumFormed = false;
			boolean hasCChain = false;
			boolean carbonWithHFormed = false;
			boolean containsDativeCenter = false; //only a single center is allowed for additive nomenclature
			boolean containsSpecialNonDative = false;	//non-dative
			boolean containsOxoes = false;
			//additive parent candidate search variable
			int oxidaneCount = 0;
			int oxygenArrayCount = 0;
			int maxSubs = 0;
            float overallCharge = 0.0F;
            int radicalCount = 0;
			/*
			 * Detect any carbon-carbon bond.
			 */
			for (Bond bond : this.context.getMolecule().getBonds())
				if (bond.getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && 
						bond.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol())) {
					hasCChain = true;
					break;
				}
			/*
			 * Iterate over atoms to see what kind of atoms exist in this molecule, e.g. carbon with hydrogen
			 * Determine max subvalency atom for additive parent selection.
			 */
			for (Atom2 atom : this.context.getMolecule().getAtoms()) {
				Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol()); 
				if (element == Element2.CARBON && atom.getImplicitHydrogens() > 0)
					carbonWithHFormed = true;

				maxSubs = Math.max(atom.getBonds().size(), maxSubs);
				if (atom.getBonds().size() == 1)
					oxidaneCount++;
				else if (atom.getBonds().size() == 2 && element == Element2.OXYGEN && 
						atom.getCharge() == 0 && atom.getRadicalCount() == 0) {
					/*
					 * A neutral divalent oxygen bonded to a terminal oxygen is marked as additively linked.
					 */
					boolean formsAdditiveRadical = false;
					for (Bond bond : atom.getBonds()) {
						Atom2 otherAtom = bond.getOtherAtom(atom);
						if (otherAtom.getSymbol().equals(Element2.OXYGEN.getSymbol()) && 
								otherAtom.getBonds().size() == 1 && 
								(otherAtom.getCharge() == 0 && (otherAtom.getRadicalCount() == 0 || otherAtom.getRadicalCount() == 1)
										|| (otherAtom.getCharge() == -1 && otherAtom.getRadicalCount() == 0))) {
							formsAdditiveRadical = true;
							break;	//no need to check for other bonds
						}
					}
					if (formsAdditiveRadical) {
						oxygenArrayCount++;
						atom.getProperties().put("meta_additiveLinked", "t");
					}
				}

				overallCharge += atom.getCharge();
				radicalCount += atom.getRadicalCount();
				if (atom.getRings().isEmpty()) {
					if (atom.getProperties().containsKey("iupac_nonStandardBondingNumber")) {
						int nonStandNum = Integer.parseInt(atom.getProperties().get("iupac_nonStandardBondingNumber"));
						if (StepTable.findMinimumStep(element, Math.round(atom.getCharge()), nonStandNum) == 0 ||
								element == Element2.NITROGEN && nonStandNum == 5) {
							nonStandBondNumFormed = true;
							centers.add(atom);
						}
					}
					/*
					 * Special elements are always center candidates.
					 */
					if (ElementUtil.isSpecialElement(element)) {
						boolean hasNonDative = false;
						for (Bond bond : atom.getBonds())
							if (bond.getOrder() != BondType2.DATIVE) {
								hasNonDative = true;
								break;
							}
						if (hasNonDative)
							containsSpecialNonDative = true;
						centers.add(atom);
					}
					if (element.getCategory() == ElementCategory.OTHER_METAL && atom.getCharge() > 0) {
						centers.add(atom);
					}
					if (element == Element2.HYDROGEN && 
							(atom.getBonds().size() > 1 || atom.getCharge() != 0)) {
						centers.add(atom);
					}

					/*
					 * With FLAG_TWO, the neighbour of the first atom is also a center candidate.
					 */
					if (stereoType == ValueFlags.FLAG_TWO && !centers.contains(atom) && 
							atom == firstAtom.getBonds().iterator().next().getOtherAtom(firstAtom))
						centers.add(atom);
					for (Bond bond : atom.getBonds()) {
						//use atom 2 as target, since the direction is atom 1 -> atom 2 for dative bond
						if (bond.getOrder() != BondType2.DATIVE)	//only consider dative bond
							continue;
						boolean isCenter = false;
						if (bond instanceof DrawableBond) {
							DrawableBond drawableBond = (DrawableBond)bond;
							// The receiving end of a dative bond is atom 2, or atom 1 when a drawn
							// bond is flipped; a second such receiving atom anywhere in the
							// molecule aborts naming.
							if (!drawableBond.isFlipped() && atom == bond.getAtom2() || drawableBond.isFlipped() && atom == bond.getAtom1())
								isCenter = true;
						} else {
							if (atom == bond.getAtom2())
								isCenter = true;
						}
						if (isCenter) {
							if (containsDativeCenter) {
								throw new NomenclatureException("Only a single center (forced by dative bonds) is allowed for additive nomenclature.");
							} else {
								containsDativeCenter = true;
								break;
							}
						}
					}
					if (element != null && !elements.contains(element))
						elements.add(element);	//array of Elements to test
					if (atom.getImplicitHydrogens() > 0) {
						containsOxoes = true;
						if (isAtom && !elements.contains(Element2.HYDROGEN))	//special case
							elements.add(Element2.HYDROGEN);
					}
				}
			}
			// A neutral molecule is split into grouped units only when automatic splitting is on
			// and it has a non-dative special-element center, or has no C-C bond and uses a
			// nonstandard bonding number.
			if (!this.locked && stereoType == 0 && !this.options.expandAdditiveScope.isEnabled() && 
				this.options.automaticallySplitStructure.isEnabled() && overallCharge == 0.0 &&
				(containsSpecialNonDative || !hasCChain && nonStandBondNumFormed))
				return this.generateGroupedName(this.context.collectBonds(1));
			// A single non-carbon element with no hydrogens and at most two bonds per atom is
			// named stoichiometrically as a binary compound.
			if (this.options.additiveNomenclature.isEnabled() && !containsOxoes && elements.size() == 1 && elements.get(0) != Element2.CARBON && maxSubs <= 2) {
				/*
				 * Test if there are formal charges, if not, assign negative and positive for which one is first and which one is second.
				 */
				boolean bStoich = this.options.stoichiometricNomenclature.isEnabled();
				// Stoichiometric mode is forced on only to split the molecule into units, then
				// restored from bStoich; an exception from collectBonds or generateGroupedName
				// would leave it switched on.
				this.options.stoichiometricNomenclature.assignValue(true);
				ArrayList<Molecule3> molecules = this.context.collectBonds(2);
				boolean hasChargeAssigned = false;
				for (Molecule3 molecule : molecules) {
					boolean hasCharge = false;
					for (Atom2 atom : molecule.getAtoms()) {
						if (atom.getCharge() != 0) {
							hasCharge = true;
							break;
						}
					}
					if (hasCharge) {
						hasChargeAssigned = true;
						break;
					}
				}
				if (!hasChargeAssigned) {
					// When no unit carries a charge, the first unit is made the anion and the
					// second the cation so the grouped name has an order; this assumes
					// collectBonds returned at least two units, each with at least one atom.
					molecules.get(0).getAtoms().get(0).setCharge(-1);
					molecules.get(1).getAtoms().get(0).setCharge(1);
				}
				String name = this.generateGroupedName(molecules);
				this.options.stoichiometricNomenclature.assignValue(bStoich);
				return name;
			}
			boolean additiveForced = stereoType == ValueFlags.FLAG_TWO;
			// Additive naming also needs at least two element kinds; the nested checks then
			// require one atom, a center, all non-parent atoms terminal or oxygen-linked, or a
			// qualifying two-atom molecule.
			if ((this.options.expandAdditiveScope.isEnabled() || overallCharge != 0.0 || containsDativeCenter || isAtom) 
					&& elements.size() > 1)
				if (this.context.getMolecule().getAtoms().size() == 1)
					additiveForced = true;
				else if (centers.size() > 0)
					additiveForced = true;
				else if (centers.isEmpty() && oxidaneCount + oxygenArrayCount == this.context.getMolecule().getAtoms().size() - 1)
					additiveForced = true;
				else if (this.context.getMolecule().getAtoms().size() == 2)
					if (this.options.expandAdditiveScope.isEnabled())
						additiveForced = true;
					else if (this.context.getMolecule().getBonds().get(0).getOrder().getOrderValue() > BondType2.SINGLE.getOrderValue())
						additiveForced = true;
					else if (this.context.getMolecule().getAtoms().get(0).getImplicitHydrogens() == 0 &&
							this.context.getMolecule().getAtoms().get(1).getImplicitHydrogens() == 0)
						additiveForced = true;
			if (additiveForced) {
				Atom2 parentAtom = null;
				if (stereoType == ValueFlags.FLAG_TWO)
					parentAtom = this.context.getMolecule().getAtoms().get(0);
				else if (this.context.getMolecule().getAtoms().size() == 1) //single atom molecule
					parentAtom = this.context.getMolecule().getAtoms().get(0);
				else if (this.context.getMolecule().getAtoms().size() == 2) {
					//special case for regular parent atom search
					Atom2 atom1 = this.context.getMolecule().getAtoms().get(0), atom2 = this.context.getMolecule().getAtoms().get(1);
					Element2 element1 = ElementRegistry.bySymbol.get(atom1.getSymbol()), element2 = ElementRegistry.bySymbol.get(atom2.getSymbol());
					// For two atoms, the atom later in the electronegativity order becomes the
					// parent, and oxygen gives way to its partner under the additive ruleset.
					if (ElementUtil.electronegativityOrder.indexOf(element1) < ElementUtil.electronegativityOrder.indexOf(element2)) {
						Atom2 temp = atom1;
						atom1 = atom2;
						atom2 = temp;
						element1 = element2;
					}
					/*
					 * With the additive ruleset, oxygen is not chosen as parent here.
					 */
					if (this.options.additiveRuleset.isEnabled() && element1 == Element2.OXYGEN)
						atom1 = atom2;
					parentAtom = atom1;
				} else if (centers.size() == 1)
					parentAtom = centers.get(0);
				else {
					/*
					 * Pick the parent candidate among all atoms.
					 */
					for (Atom2 atom : this.context.getMolecule().getAtoms()) {
						boolean isValidAtom = true;
						if (atom.getProperties().containsKey("meta_additiveLinked"))
							isValidAtom = false;
						else if (atom.getSymbol().equals(Element2.CARBON.getSymbol()) && 
								atom.getImplicitHydrogens() > 0)
							isValidAtom = false;
						else if (atom.getBonds().size() < 2)	//additive parent atom has at least two bonds
							isValidAtom = false;
						if (isValidAtom) {
						/*
						 * Oxygen never replaces a parent and an oxygen parent is always replaced;
						 * otherwise the electronegativity order decides.
						 */	
							if (parentAtom != null) {
								//get element parentAtom
								Element2 parentElement = ElementRegistry.bySymbol.get(parentAtom.getSymbol());
								Element2 atomElement = ElementRegistry.bySymbol.get(atom.getSymbol());
								if (atomElement == Element2.OXYGEN)
									continue;
								if (parentElement != Element2.OXYGEN && ElementUtil.electronegativityOrder.indexOf(
										ElementRegistry.bySymbol.get(parentAtom.getSymbol())) >= 
										ElementUtil.electronegativityOrder.indexOf(
												ElementRegistry.bySymbol.get(atom.getSymbol())))
									continue;
							}
							parentAtom = atom;
						}
					}
				}
				boolean keepParent = false;
				Element2 parentElement = null;
				if (parentAtom != null) {
					parentElement = ElementRegistry.bySymbol.get(parentAtom.getSymbol());
					keepParent = true;
					for (Bond bond : parentAtom.getBonds()) {
						Atom2 otherAtom = bond.getOtherAtom(parentAtom);
						Element2 otherElement = ElementRegistry.bySymbol.get(otherAtom.getSymbol());
						/*
						 * Whether this bond rules the parent atom out.
						 */
						boolean excluded = false;
						if (parentAtom.getSymbol().equals(Element2.CARBON.getSymbol()) && 
								otherElement.getAtomicNumber() != 16 && otherElement.getAtomicNumber() != 17 &&
								otherElement != Element2.NITROGEN)
							excluded = true;
						else if (//parent is carbon and other is carbon - cannot be chain atoms
								parentAtom.getSymbol().equals(Element2.CARBON.getSymbol()) &&
								otherAtom.getSymbol().equals(Element2.CARBON.getSymbol()))
							excluded = true;
						//carbon carrying hydrogens can't be parent
						else if (parentAtom.getSymbol().equals(Element2.CARBON.getSymbol()) &&
								parentAtom.getImplicitHydrogens() > 0)
							excluded = true;
						else if (!this.options.expandAdditiveScope.isEnabled() && //allows a wider scope
								carbonWithHFormed && !ElementUtil.isSpecialElement(parentElement))
							excluded = true;
						else if (parentAtom.getBonds().size() == 2 && 
								parentAtom.getSymbol().equals(otherAtom.getSymbol())) {
							// two bonds, one of them to the same element
							excluded = true;
						} else {
							// Any other atom with more than one bond and the same element as the
							// parent makes the choice ambiguous and rules the parent out.
							int found = 0;
							for (Atom2 atom : this.context.getMolecule().getAtoms())
								if (atom.getBonds().size() > 1 && atom.getSymbol().equals(parentAtom.getSymbol()))
									found++;
							if (found > 1)
								excluded = true;
						}
						// Under FLAG_TWO the parent is kept even when a bond would exclude it.
						if (excluded && stereoType != ValueFlags.FLAG_TWO) {
							keepParent = false;
							break;
						}
					}
				}
				if (keepParent) {
					HashMap<Atom2, Integer> radicals = new HashMap<>();
					float parentCharge = parentAtom.getCharge();
					// The parent is renamed to oganesson, flagged and made neutral so ring naming
					// and the principal chain search pass over it; symbol, flag and charge are
					// restored right after nameRings, and that restore must happen before
					// nameFromAtom reads the parent.
					parentAtom.setSymbol(Element2.OGANESSON.getSymbol());	//set parent atom property to something heavy
					parentAtom.getProperties().put("meta_dativeCenter", "t");	//invalidate parent atom for principal chain search
					parentAtom.setCharge(0);

					//Radicals on the other atoms are turned into charge while the rings are named.
						for (Atom2 otherAtom : this.context.getMolecule().getAtoms()) {
							if (otherAtom != parentAtom && otherAtom.getRadicalCount() != 0) {
								radicals.put(otherAtom, otherAtom.getRadicalCount());
								// Each radical electron is moved into charge while rings are
								// named, e.g. a neutral atom with one radical is named as charge
								// -1, radical 0; the loop after nameFromAtom adds the same count
								// back and resets the radical count.
								otherAtom.setCharge(otherAtom.getCharge() - otherAtom.getRadicalCount());
								otherAtom.setRadicalCount(0);
							}
						}
					this.context.nameRings();
					parentAtom.setSymbol(parentElement.getSymbol());
					parentAtom.getProperties().remove("meta_dativeCenter");
					parentAtom.setCharge(parentCharge);
					this.context.nameFromAtom(parentAtom);
					//We need to restore electron count for substituents.
					for (Atom2 atom : this.context.getMolecule().getAtoms()) {
						if (radicals.containsKey(atom)) {
							int electronCount = radicals.get(atom);
							atom.setCharge(atom.getCharge() + electronCount);
							atom.setRadicalCount(electronCount);
						}
					}
					IupacNameGenerator generator = new IupacNameGenerator();
					generator.options.mergeFrom(this.options);
					generator.options.capitalizeFirstCharacter.assignValue(false); //do not capitalize
					generator.options.ionDesignation.assignValue(true);
					generator.options.explicitIonNaming.assignValue(false); //do not add 'ion' word
					boolean keyword = this.checked;
					// The helper generator gets dirty2 set unless the additive scope is expanded,
					// so its own generateName returns null at once and ligand names come from the
					// other naming route rather than recursing into additive naming.
					generator.dirty2 = !this.options.expandAdditiveScope.isEnabled();
					AtomChain chain = this.context.getResult();
					final NameContext substitutionUnits = new NameContext();
					StringBuilder parentName = new StringBuilder();
					int hydrogenCount = 0;
					/*
					 * Name each unit attached to the parent atom and turn that name into a ligand name.
					 */
					for (AtomChain c : ((ResultNode)chain.get(0)).getChildren()) {
						AtomChain child = c;
						// The atom of the unit across the bond from the parent is where the unit
						// is cut off and named.
						Atom2 parentCopy = child.getBond().getOtherAtom(parentAtom);	//search for the functional unit
						ArrayList<Atom2> atoms = child.getBond().collectConnectedAtoms(parentCopy);
						/*
						 * Units holding ring atoms are named as segments.
						 */
						boolean hasExistingRing = false;
						for (Atom2 atom : atoms) {
							if (atom.getRings().isEmpty())
								continue;
							hasExistingRing = true;
							/*
							 * A dative bond to a ring unit becomes a single bond.
							 */
							if (child.getBond().getOrder() == BondType2.DATIVE)
								child.getBond().setOrder(BondType2.SINGLE);
							break;
						}
						boolean takeIndependentPath = false;
						if (!hasExistingRing) {
							/*
							 * A carbon with hydrogens, standard bonding and a single bond to the parent
							 * is named as a segment; other units are named as separate molecules.
							 */
							takeIndependentPath = 
									!parentCopy.getSymbol().equals(Element2.CARBON.getSymbol()) ||
									parentCopy.getHydrogenCount() <= 0 ||
									parentCopy.getProperties().containsKey("iupac_nonStandardBondingNumber") ||
									child.getBond().getOrder().getOrderValue() != BondType2.SINGLE.getOrderValue();
						}
						String name = null;
						if (!takeIndependentPath) {
							this.context.nameSegment(child);
							name = child.getInfix();
						} else {
							float originalCharge = parentCopy.getCharge();
							int originalImplicitHydrogenCount = parentCopy.getExplicitHydrogens();
							parentCopy.setExplicitHydrogens(parentCopy.getImplicitHydrogens());
							// The unit is extracted as if its bond to the parent were broken: the
							// attachment atom loses charge equal to the bond order (a single bond
							// gives -1, a double bond -2) and its implicit hydrogens are pinned as
							// explicit. Both values are put back before naming, so only the
							// extracted copy keeps them.
							parentCopy.setCharge(originalCharge - (float)child.getBond().getOrder().getOrderValue());
							if (stereoType == ValueFlags.FLAG_TWO)
								/*
								 * Remove the bond's share from the overall charge.
								 */
								overallCharge -= child.getBond().getOrder().getOrderValue();
							Molecule3 molecule = parentCopy.getMolecule().extractSubset(atoms);
							/*
							 * Drop nonstandard bonding numbers from the extracted unit.
							 */
							for (Atom2 atom : molecule.getAtoms())
								atom.getProperties().remove("iupac_nonStandardBondingNumber");
							parentCopy.setCharge(originalCharge);
							parentCopy.setExplicitHydrogens(originalImplicitHydrogenCount);
							name = generator.nameMoleculeAt(molecule, 0);
							if (generator.done) {
								child.setStereoFlag(true);	//use stereoFlag to force parentheses creation
							}
							// A two- to nine-atom unit whose name starts with its own multiplying
							// prefix, e.g. a di- name for two atoms, is forced into parentheses
							// through the stereo flag.
							for (int n=2;n<10;n++)
								if (molecule.getAtoms().size() == n && 
								name.startsWith(IupacNames.multiplicativePrefix(n, "di")))
									child.setStereoFlag(true);
						}
						/*
						 * Clean up the name by trimming unwanted characters (e.g. charges in additive molecules should be dropped)
						 */
						if (name.endsWith("-)"))
							name = name.substring(0, name.lastIndexOf('('));
						String trailing = null;
						if (name.endsWith(")")) {
							int pos = name.lastIndexOf('(');
							trailing = name.substring(pos);
							name = name.substring(0, pos);
						}
						/*
						 * Process infixes with additive ruleset
						 */
						if (this.options.additiveRuleset.isEnabled())
							switch (name) {
							case "oxide":
								child.setInfix("oxo");
								break;
							case "peroxide":
								child.setInfix("peroxo");
								break;
							case "sulfide":
							case "thioxo":
								child.setInfix("thio");
								break;
							case "nitrite":
								child.setInfix("nitro");
								break;
							case "nitroso":
								child.setInfix("nitrosyl");
								break;
							case "hydrazinediide":
								child.setInfix("hydrazido(2-)");
								break;
							case "hydrazinetriide":
								child.setInfix("hydrazido(3-)");
								break;
							case "cyanide":
								child.setInfix("cyano");
								break;
							case "oxidanide":
							case "hydridooxygenate":
							case "hydroxide":
								// A hydroxide is named hydroxo only when it is the parent's single
								// ligand; with more ligands it counts as a hydrogen plus an oxo,
								// and hydrogenCount later puts the "hydrogen" node at the front.
								if (((ResultNode)chain.get(0)).getChildren().size() == 1)	//a lone hydroxide ligand is named hydroxo
									child.setInfix("hydroxo");
								else {
									hydrogenCount++;
									child.setStereoFlag(null); //stereoflag is unnecessary for hydridooxygenate
									child.setInfix("oxo");
								}
								break;
							case "hydrogenperoxide":
								child.setInfix("hydrogenperoxo");
								break;
							default:
								if (name.endsWith("fluoride") || name.endsWith("chloride") || name.endsWith("bromide") || name.endsWith("iodide"))
									child.setInfix(name.substring(0, name.length()-3) + "o");
								break;
							}
						// The second switch runs only when the additive-ruleset switch set no
						// infix, so names it did not map fall through to the general ending rules.
						if (child.getInfix() == null || child.getInfix().equals(null))
							switch (name) {
							case "water":
								child.setInfix("aqua");
								break;
							case "hydridooxygenate":
								child.setInfix("hydroxido");
								child.setStereoFlag(null); //stereoflag is unnecessary for hydridooxygenate
								break;
							case "hydridoselenate":
								child.setInfix("selanido");
								child.setStereoFlag(null); //stereoflag is unnecessary for hydridoselenate
								break;
							case "hydridosulfate":
								child.setInfix("sulfanido");
								child.setStereoFlag(null); //stereoflag is unnecessary for hydridosulfate
								break;
							case "ammonia":
								child.setInfix("ammine");
								break;
							case "oxidaniumylidynemethanide":
								child.setInfix("carbonyl");
								break;
							case "phosphoryl trichloride":
								child.setInfix("trichloridooxidophosphorus");
								break;
							case "ozone":
								child.setInfix(name);
								break;
							default:
								if (name.endsWith("yl")) {
									child.setInfix(name);
									break;
								}
								LetterSet vowels = Letters.VOWELS;
								if (!LetterSet.isVowel(name.charAt(name.length() - 1)))
									child.setInfix(name);
								else if (parentCopy.getCharge() == 0 && child.getBond().getOrder() == BondType2.DATIVE)
									child.setInfix(name);
								else
									child.setInfix(name.substring(0, name.length() - 1) + 
											"o" + 
											(trailing == null ? "" : trailing));
								break;
							}
						// The ring link is cleared so the unit is written only as a ligand prefix.
						child.setRing(null);
					}
					this.addSubstituents(chain, substitutionUnits);
					if (parentAtom.getImplicitHydrogens() > 0) {
						boolean overridden = false;
						//a lone halogen with one hydrogen becomes a halido ligand on hydrogen
						if (this.context.getMolecule().getAtoms().size() == 1 && 
						parentAtom.getImplicitHydrogens() == 1 && parentElement.getCategory() == ElementCategory.HALOGEN &&
						ElementUtil.electronegativityOrder.indexOf(parentElement) < 
						ElementUtil.electronegativityOrder.indexOf(Element2.HYDROGEN)) {
							overridden = true;
							String halogenOxo = ElementUtil.anionName(parentElement);
							halogenOxo = halogenOxo.substring(0, halogenOxo.length() - 1) + "o";
							FunctionalGroupNode hydridoNode = new FunctionalGroupNode(halogenOxo, null);
							hydridoNode.getMembers().add(new Locant(1));
							substitutionUnits.nodes.add(hydridoNode);
							parentElement = Element2.HYDROGEN; //hydrogen becomes the parent element
						}
						if (!overridden) {
							FunctionalGroupNode hydridoNode = new FunctionalGroupNode("hydrido", null);
							// One hydrido locant is added per implicit hydrogen on the parent,
							// e.g. two hydrogens give dihydrido.
							for (int i=0;i<parentAtom.getImplicitHydrogens();i++)
								hydridoNode.getMembers().add(new Locant(1));
							substitutionUnits.nodes.add(hydridoNode);
						}
					}
					Collections.sort(substitutionUnits.nodes);
					if (hydrogenCount > 0) {
						FunctionalGroupNode hydrogenNode = new FunctionalGroupNode("hydrogen", null);
						for (int i=0;i<hydrogenCount;i++)
							hydrogenNode.getMembers().add(new Locant(1));
						// The hydrogen node is inserted after sorting, so it always stays first in
						// the prefix list.
						substitutionUnits.nodes.add(0, hydrogenNode);	//always put it in the beginning
					}
					this.appendPrefixes(parentName, chain, substitutionUnits);
					StringBuilder builder = new StringBuilder();
					if (this.options.nonSystematicNames.isEnabled()) {
						boolean oxoFound = true;
						int numberOfOxygen = 0;
						for (Bond bond : parentAtom.getBonds()) {
							Atom2 otherAtom = bond.getOtherAtom(parentAtom);
							if (!otherAtom.getSymbol().equals(Element2.OXYGEN.getSymbol()) || otherAtom.getBonds().size() != 1 ||
							otherAtom.getImplicitHydrogens() != 0) {
								oxoFound = false;
								break;
							}
							numberOfOxygen++;
						}
						if (!this.options.additiveRuleset.isEnabled() && radicalCount == 1 && parentAtom.getCharge() == 0 && overallCharge == 0 ||
							(this.options.additiveRuleset.isEnabled() && parentAtom.getCharge() > 0 && oxoFound && numberOfOxygen < 4)) {
							//traditional names built from the element stem, e.g. nitrosyl
							int hydroxy = substitutionUnits.nodes.get(0).getMembers().size();
							if (hydroxy == 3)	//generate prefix
								builder.append("per");
							String symbol; //only change for cases with significant difference from original element
							switch (parentElement) {
							case NITROGEN:
								symbol = "nitr";
								break;
							default:
								symbol = ElementUtil.elementNames.get(parentElement);
							}
							builder.append(symbol);
							switch (hydroxy) {
							case 1:
								if (parentElement == Element2.PHOSPHORUS)
									builder.append("oryl");
								else
									builder.append("osyl");
								break;
							case 2:
							case 3:
								builder.append("yl");
								break;
							default:
								break;
							}
						}
					}
					if (builder.length() == 0 && this.options.additiveNomenclature.isEnabled()) {
						builder.append(parentName);
						if (stereoType != ValueFlags.FLAG_TWO) {
							String name = ElementUtil.elementName(parentElement);
							/*
							 * Anions take the element's "ate" name.
							 */
							if (overallCharge < 0) {
								name = ElementUtil.anionName(parentElement);
								if (name.equals("carbide"))	//some anion names need their own stem
									name = "carbonide";
								else if (name.equals("oxide"))
									name = "oxygenide";
								else if (name.equals("hydride"))
									name = "hydrogenide";
								else if (name.equals("germide"))
									name = "germanide";
								// The last three letters, taken to be "ide", are replaced by
								// "ate", e.g. "carbonide" becomes "carbonate"; the remaps above
								// give stems where the plain anion name would not read right.
								name = name.substring(0, name.length() - 3) + "ate";	//replace 'ide' to 'ate'
							}
							builder.append(name);
						}
					}
					if (builder.length() > 0) {
						//include charge
						if (stereoType != ValueFlags.FLAG_TWO ||
							this.options.expandAdditiveScope.isEnabled() || 
							this.context.getMolecule().getAtoms().size() == 2 && 
							this.context.getMolecule().getAtoms().get(1).getImplicitHydrogens() == 0) {
							boolean stripBrackets = false;
							// For FLAG_TWO with the wider scope, enclosing brackets are taken off
							// before the charge is added and put back around the whole name
							// afterwards, with bracket types chosen for the new text.
							if (stereoType == ValueFlags.FLAG_TWO && this.options.expandAdditiveScope.isEnabled()) {
								char character = builder.charAt(builder.length() - 1);
								if (character == ')' || character == ']' || character == '}') {
									stripBrackets = true;
									builder.deleteCharAt(builder.length() - 1);
									builder.deleteCharAt(0);
								}
							}
							// With ion designation the overall charge is printed; without it, a
							// number derived from the parent's charge, bond order sum and implicit
							// hydrogens is passed instead.
							builder.append(IupacNames.formatCharge(this.options.ionDesignation.isEnabled() ? overallCharge : parentAtom.getCharge() + parentAtom.getBondOrderSum() + parentAtom.getImplicitHydrogens(), radicalCount, this.options.ionDesignation.isEnabled()));
							if (this.options.explicitIonNaming.isEnabled() && this.options.ionDesignation.isEnabled())
								builder.append(" ion");
							if (stripBrackets) {
								char[] bracket = IupacNames.chooseBrackets(builder.toString(), this.options.onlyParenthesis.isEnabled());
								builder.insert(0, bracket[0]);
								builder.append(bracket[1]);
							}
						}
						if (this.options.capitalizeFirstCharacter.isEnabled())
							IupacNames.capitalizeFirst(builder);
						// done marks that prefixes were written, which the caller reads to put
						// parentheses around this name when it is used as a ligand.
						this.done = parentName.length() > 0;
						return builder.toString();
					}
					return null;
				}
			}
		}
		return null;
	}
}
