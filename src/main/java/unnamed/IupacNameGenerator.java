/*
 * Turns molecules into IUPAC-style names. nameMoleculeAt tries, in order, a dictionary lookup,
 * single-atom element names, splitting at zero-order bonds and additive (ligand-style) naming in
 * generateName, and then falls back to the substitutive tree built by its Nomenclature context.
 * generateGroupedName counts, merges and joins the units of salts and mixtures. buildName writes
 * one chain of a name tree from its parts: substituent prefixes, hydro and indicated hydrogen, the
 * stem with its suffix, radical and ion parts, and the ending rules. Other helpers set ring-family
 * names on Compound objects. State is kept per instance: the options, which some steps change and
 * then restore; a context replaced on every call; and flags such as locked, done and holder that
 * link the steps.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class for generating IUPAC name(s) for chemical compound(s)
 * Core IUPAC substituent/parent name generator that turns selected atom chains and
 * functional group metadata into user-visible nomenclature fragments.
 * Creates "fully systematic" nomenclature of a Molecule.
 *
 */
public final class IupacNameGenerator {

	/**
	 * Static flag checked by initialize and by the constructor. It is set only after all four
	 * table loaders return, so a loader that throws leaves it false and the next construction runs
	 * the whole load again.
	 */
	public static boolean initialized = false;

	/**
	 * Initialise tables if not already done
	 */
	public static void initialize() {
		if (!initialized) {
            NameTables.initialize();
            AromaticRings.populateRules();
            MoleculeNamer.populateNames();
            ChemicalNameTables.initSubstituentNames();
			initialized = true;
		}
	}

	/**
	 * Passed to MoleculeNamer.generateName on every dictionary lookup in nameMoleculeAt. The same
	 * list object lives as long as the generator does.
	 */
	private ArrayList entries = new ArrayList<>();
    /**
     * Warning texts for the current name. They are cleared and refilled only when appendWarnings
     * is on and the molecule is drawable, then joined inside parentheses after the name.
     */
    private final ArrayList<String> items = new ArrayList<String>();


    /**
     * Rules read throughout naming. generateGroupedName and the binary additive path in
     * generateName switch some rules for one step and set them back afterwards. The nested ligand
     * generator copies them with mergeFrom before overriding a few of its own.
     */
    private final NomenclatureRules options = new NomenclatureRules();
	private boolean dirty;
	/**
	 * When set (setComplete only ever sets it), nameMoleculeAt writes an IUPAC_LOCANT property
	 * onto the copied atoms after the substitutive name is built.
	 */
	private boolean complete;
	/**
	 * True while generateGroupedName names one of its units. generateName then skips both of its
	 * regrouping shortcuts, so a unit is not split and grouped again inside its own grouping.
	 */
	private boolean locked;
	/**
	 * When true, generateName returns null at once. Ligand generators created in generateName get
	 * it set unless expandAdditiveScope is on, which keeps additive naming from recursing into
	 * every extracted ligand. getModified returns it.
	 */
	private boolean dirty2;
	/**
	 * Reset on every nameMoleculeAt call. generateName sets it when the additive name got ligand
	 * prefixes, and the parent generator reads it on its ligand generator to force parentheses
	 * around that ligand.
	 */
	private boolean done;
	private boolean flagged;
	/**
	 * Naming state for the molecule being named. nameMoleculeAt replaces it on every call, so a
	 * recursive call on the same generator leaves it pointing at the inner molecule.
	 */
	private Nomenclature context;
	/**
	 * Triple of a substituent label and a Boolean. While the Boolean is false, nameMoleculeAt puts
	 * "per" plus the label in front of the name and appendPrefixes skips groups with that label.
	 * nameMoleculeAt resets it to null before it builds anything.
	 */
	private Triple holder = null;
	private boolean checked;

	/**
	 * Constructor for name generator
	 */
	public IupacNameGenerator() {
        if (!initialized) {
            initialize();
        }
    }

    /**
     * Generate names for a list of molecules, ions, mixtures, or compounds, grouping them together
     * @return The molecule, mixture, or compound name
     */
	public final String generateGroupedName(ArrayList molecules) throws NomenclatureException {
		// First of two passes. It sums charge and hydrogen count over every atom of every unit,
		// and checks whether every unit is a single atom with the same symbol as the first unit's
		// first atom. For example, two lone Na units keep sameFirstElement true, while adding a
		// lone Cl unit clears it.
		float totalCharge = 0.0f;
        int totalHydrogens = 0;
        boolean sameFirstElement = true;
		for (Iterator it = molecules.iterator(); it.hasNext();) {
			Molecule molecule = (Molecule) it.next();
			for (Atom atom : (ArrayList<Atom>) molecule.getAtoms()) {
				totalCharge += atom.getCharge();
                totalHydrogens += atom.getHydrogenCount();
			}
            if (sameFirstElement) {
				if ((molecule.getAtoms().size() > 1) || !((Atom) molecule.getAtoms().get(0)).getSymbol().equals(((Atom) ((Molecule) molecules.get(0)).getAtoms().get(0)).getSymbol())) {
                    sameFirstElement = false;
                }
            }
		}
		// Each bucket holds Triple(name, count, first molecule seen with that name). The count
		// grows when later units share the name or merge into the entry.
		ArrayList cations = new ArrayList<Triple>(), anions = new ArrayList<Triple>(), neutral = new ArrayList<Triple>();
        // Starts true only when stoichiometric naming is off, and stays true only while every unit
        // passes the element checks in the loop. While it is true, counts are not spelled out as
        // multipliers.
        boolean omitMultipliers = !options.stoichiometricNomenclature.isEnabled();
        boolean mergedIon = false;
		boolean capitalize = options.capitalizeFirstCharacter.isEnabled();
		// Units are visited in TotalValueComparator order. A negative or neutral lone atom can
		// only merge with a cation already placed in a bucket, so this order decides which merges
		// happen.
		molecules.sort(new TotalValueComparator());
		for (Iterator moleculeIterator = molecules.iterator(); moleculeIterator.hasNext();) {
			Molecule current = (Molecule) moleculeIterator.next();
			float moleculeCharge = 0;
			for (Atom atom : (ArrayList<Atom>) current.getAtoms()) {
				moleculeCharge += atom.getCharge();
			}
			// Per-unit overrides. Capitalisation is off because it is applied once to the whole
			// name at the end. Explicit ion wording is on only when ion designation is off and all
			// units are the same lone element. Trivial names stay on only for polyatomic units or
			// when stoichiometric naming is off. locked stops generateName from regrouping the
			// unit.
			options.capitalizeFirstCharacter.setValue(false);
			locked = true;
			boolean explicitIonNaming = options.explicitIonNaming.isEnabled();
			options.explicitIonNaming.setValue( !options.ionDesignation.isEnabled() && sameFirstElement);
			boolean abbreviations = options.nonSystematicNames.isEnabled();
			options.nonSystematicNames.setValue( (current.getAtoms().size() > 1 || !options.stoichiometricNomenclature.isEnabled()) && options.nonSystematicNames.isEnabled());
			String nameAt;
            // The normal path and the failing path both restore the four saved settings, so one
            // bad unit leaves the shared options as the caller had them before the exception
            // propagates.
            try {
				nameAt = nameMoleculeAt(current, 0);
				options.capitalizeFirstCharacter.setValue(capitalize);
				locked = false;
				options.explicitIonNaming.setValue(explicitIonNaming);
				options.nonSystematicNames.setValue(abbreviations);
			} catch (Exception ex) {
				options.capitalizeFirstCharacter.setValue(capitalize);
				locked = false;
				options.explicitIonNaming.setValue(explicitIonNaming);
				options.nonSystematicNames.setValue(abbreviations);
				throw ex;
			}
			// A lone proton's name is counted as hydrogen so that it groups with other hydrogen
			// entries.
			if (nameAt.equals("hydron")) {
                nameAt = "hydrogen";
            }
			Triple match = null;
			// Units go to a bucket by the sign of their summed charge; zero goes to neutral.
			ArrayList arrayList = neutral;
			if (moleculeCharge < 0.0f) {
                arrayList = anions;
            } else if (moleculeCharge > 0.0f) {
                arrayList = cations;
            }
			// In stoichiometric mode, a lone-atom name ending in ')' loses everything from the
			// last occurrence of char code 40 onward.
			if (options.stoichiometricNomenclature.isEnabled() && current.getAtoms().size() == 1) {
				if (nameAt.charAt(nameAt.length() - 1) == ')') {
                    nameAt = nameAt.substring(0, nameAt.lastIndexOf(40));
                }
				// A negative or neutral lone atom merges into an already placed lone-atom cation
				// with the same symbol and mass number, and that cation's count then rises. When
				// both this unit and the whole mixture are negative, the merged entry takes the
				// anion's name.
				if (moleculeCharge <= 0.0f) {
					Atom currentAtom = (Atom) current.getAtoms().get(0);
					for (Iterator cationIterator = cations.iterator(); cationIterator.hasNext();) {
						Triple candidate = (Triple) cationIterator.next();
						Atom candidateAtom = (Atom) ((Molecule) candidate.getThird()).getAtoms().get(0);
						if (((Molecule) candidate.getThird()).getAtoms().size() == 1 && candidateAtom.getSymbol().equals(currentAtom.getSymbol()) && candidateAtom.getMassNumber() == currentAtom.getMassNumber()) {
							mergedIon = true;
							match = candidate;
							if (moleculeCharge < 0.0f && totalCharge < 0.0f) {
								candidate.setFirst(nameAt);
							}
                            break;
                        }
					}
					// A neutral lone atom with no matching cation can merge into a lone-atom anion
					// of the same symbol and mass number instead.
					if (match == null && moleculeCharge == 0.0f) {
						for (Iterator anionIterator = anions.iterator(); anionIterator.hasNext();) {
							Triple candidate = (Triple) anionIterator.next();
							Atom candidateAtom = (Atom) ((Molecule) candidate.getThird()).getAtoms().get(0);
							if (((Molecule) candidate.getThird()).getAtoms().size() == 1 && candidateAtom.getSymbol().equals(currentAtom.getSymbol()) && candidateAtom.getMassNumber() == currentAtom.getMassNumber()) {
								mergedIon = true;
								match = candidate;
								break;
							}
						}
					}
				}
			}
			// Otherwise units are matched by exact name within their own bucket. Two units both
			// named "water" end up as one entry with count 2.
			if (match == null) {
				for (Iterator groupIterator = arrayList.iterator(); groupIterator.hasNext();) {
					Triple group = (Triple) groupIterator.next();
					if (((String) group.getFirst()).equals(nameAt)) {
                        match = group;
                        break;
					}
				}
			}
			if (match == null) {
				arrayList.add(new Triple(nameAt, Integer.valueOf(1), current));
			} else {
				match.setSecond(Integer.valueOf(((Integer) match.getSecond()).intValue() + 1));
			}
			// omitMultipliers survives only for lone atoms at an expected charge: alkali metals at
			// +1, alkaline earth metals at +2, or elements listed in commonCharges that are
			// neutral or carry exactly the listed magnitude. Polyatomic units, transition metals,
			// lanthanides, actinides, noble gases and every other case clear it. Categories are
			// tested before commonCharges, so a transition metal listed there is still cleared.
			if (omitMultipliers) {
				if (current.getAtoms().size() == 1) {
					Atom atom = (Atom) current.getAtoms().get(0);
					Element2 elementBySymbol = ElementRegistry.bySymbol.get(atom.getSymbol());
					if (elementBySymbol.getCategory() == ElementCategory.TRANSITION_METAL || elementBySymbol.getCategory() == ElementCategory.LANTHANIDE || elementBySymbol.getCategory() == ElementCategory.ACTINIDE || elementBySymbol.getCategory() == ElementCategory.NOBLE_GAS) {
                        omitMultipliers = false;
					} else if (elementBySymbol.getCategory() == ElementCategory.ALKALI_METAL) {
						if (atom.getCharge() != 1.0f) {
                            omitMultipliers = false;
						}
					} else if (elementBySymbol.getCategory() == ElementCategory.ALKALINE_EARTH_METAL) {
						if (atom.getCharge() != 2.0f) {
                            omitMultipliers = false;
						}
					} else if (ElementUtil.commonCharges.containsKey(atom.getSymbol())) {
						if (atom.getCharge() != 0.0f) {
							if (Math.abs(atom.getCharge()) != ((Integer) ElementUtil.commonCharges.get(atom.getSymbol())).intValue()) {
                                omitMultipliers = false;
							}
						}
					} else if (atom.getCharge() > 0.0f && (elementBySymbol.getCategory() == ElementCategory.OTHER_METAL || elementBySymbol.getCategory() == ElementCategory.OTHER_NON_METAL || elementBySymbol.getCategory() == ElementCategory.HALOGEN)) {
                        omitMultipliers = false;
					} else {
						omitMultipliers = false;
					}
				} else {
					omitMultipliers = false;
				}
			}
		}
		// Checks on the whole mixture. Multipliers are also written when there is exactly one ion
		// entry, more than one distinct anion, or a nonzero net charge. Example: one Ca2+ unit and
		// two Cl− units give one cation entry and one anion entry with net charge 0, so the count
		// 2 stays unwritten if both atoms passed the element checks.
		if (cations.size() + anions.size() == 1) {
            omitMultipliers = false;
        } else if (anions.size() > 1) {
            omitMultipliers = false;
        } else if (totalCharge != 0.0f) {
            omitMultipliers = false;
        }
		// Final order: cations first, then anions, each list sorted with KeyComparator.
		ArrayList ions = new ArrayList();
		KeyComparator keyComparator = new KeyComparator();
		cations.sort(keyComparator);
		anions.sort(keyComparator);
		ions.addAll(cations);
		ions.addAll(anions);
		// First of three ways to strip the trailing bracketed part (from the last char code 40)
		// from ion names. When multipliers are written and there is one cation entry and one
		// monatomic anion entry, every ion name is stripped.
		if (!omitMultipliers && cations.size() == 1 && anions.size() == 1 && ((Molecule) ((Triple) anions.get(0)).getThird()).getAtoms().size() == 1) {
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				String name = (String) ion.getFirst();
				if (name.charAt(name.length() - 1) == ')') {
                    ion.setFirst(name.substring(0, name.lastIndexOf(40)));
                }
			}
		} else if (ions.size() == 1 && ((Integer) ((Triple) ions.get(0)).getSecond()).intValue() > 1 && ((Molecule) ((Triple) ions.get(0)).getThird()).getAtoms().size() == 1 && neutral.isEmpty()) {
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				String name = (String) ion.getFirst();
				if (name.charAt(name.length() - 1) == ')') {
                    ion.setFirst(name.substring(0, name.lastIndexOf(40)));
                }
			}
		} else {
			// Otherwise each entry is judged on its own. Monatomic anions and alkali or alkaline
			// earth cations are stripped. Other monatomic cations are stripped only when
			// multipliers are written and either there is one cation entry with some anion, or one
			// cation counted once with zero net charge. Polyatomic ion names keep their brackets.
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				boolean strip = false;
				if (((Molecule) ion.getThird()).getAtoms().size() == 1) {
					Atom atom = (Atom) ((Molecule) ion.getThird()).getAtoms().get(0);
					if (atom.getCharge() < 0.0f) {
                        strip = true;
					} else {
						Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
						if (element.getCategory() != ElementCategory.ALKALI_METAL && element.getCategory() != ElementCategory.ALKALINE_EARTH_METAL) {
							if (!omitMultipliers) {
								if (cations.size() == 1 && !anions.isEmpty()) {
                                    strip = true;
								} else if (cations.size() == 1 && ((Integer) ((Triple) cations.get(0)).getSecond()).intValue() == 1
										&& totalCharge == 0.0f) {
                                    strip = true;
								}
							}
						} else {
                            strip = true;
						}
					}
				}
				String name;
				if (strip && (name = (String) ion.getFirst()).charAt(name.length() - 1) == ')') {
                    ion.setFirst(name.substring(0, name.lastIndexOf(40)));
                }
			}
		}
		// Ion names are joined with single spaces. A count above 1 is spelled out only when
		// multipliers are written, as a multiplicative prefix plus 'a' when the prefix ends in a
		// consonant and the count exceeds 3. Under bis nomenclature, a polyatomic entry instead
		// gets a plural multiplier and brackets, with the closing bracket appended to the stored
		// name.
		StringBuilder sb = new StringBuilder();
		Iterator ionIterator = ions.iterator();
		while (ionIterator.hasNext()) {
            Triple ion = (Triple) ionIterator.next();
            if (sb.length() > 0) {
                sb.append(' ');
            }
            if (!omitMultipliers && (Integer) ion.getSecond() > 1) {
                if (!options.bisNomenclature.isEnabled() || ((Molecule) ion.getThird()).getAtoms().size() <= 1) {
                    sb.append(IupacNames.multiplicativePrefix((Integer) ion.getSecond(), "di"));
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1)) && (Integer) ion.getSecond() > 3) {
                        sb.append('a');
                    }
                } else {
                    sb.append(IupacNames.pluralMultiplier((Integer) ion.getSecond()));
                    char[] brackets = IupacNames.chooseBrackets((String) ion.getFirst(), options.onlyParenthesis.isEnabled());
                    sb.append(brackets[0]);
                    ion.setFirst( (String) ion.getFirst() + brackets[1]);
                }
            }
            sb.append((String) ion.getFirst());
        }
		// When neutral units are the only kind and share one name, the count is written as a
		// prefix before that name. Under bis nomenclature (except for hydrogen) it is written
		// instead as a plural multiplier with brackets, only when the count exceeds 1.
		if (!neutral.isEmpty()) {
            if (cations.isEmpty() && anions.isEmpty() && neutral.size() == 1) {
                Triple single = (Triple) neutral.get(0);
                if (!options.bisNomenclature.isEnabled() || ((String) single.getFirst()).equals("hydrogen")) {
                    sb.append(IupacNames.multiplicativePrefix((Integer) single.getSecond(), "di"));
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1)) && (Integer) single.getSecond() > 3) {
                        sb.append('a');
                    }
                    sb.append((String) single.getFirst());
                } else {
                    char[] brackets = IupacNames.chooseBrackets((String) single.getFirst(), options.onlyParenthesis.isEnabled());
                    if ((Integer) single.getSecond() > 1) {
                        sb.append(IupacNames.pluralMultiplier((Integer) single.getSecond()));
                        sb.append(brackets[0]);
                    }
                    sb.append((String) single.getFirst());
                    if ((Integer) single.getSecond() > 1) {
                        sb.append(brackets[1]);
                    }
                }
            } else {
                // Mixed entries, or several neutral entries, are ordered by
                // ElementPriorityComparator and written after the ions, joined by the character
                // with code 8212, followed by a ratio in which the ion part, if any, counts as a
                // leading 1. Example: one salt entry plus neutral entries counted 2 and 3 give "
                // (1/2/3)".
                neutral.sort(new ElementPriorityComparator());
                if (!options.nameHydrates.isEnabled() || neutral.size() != 1 || !((String) ((Triple) neutral.get(0)).getFirst()).equals("water")) {
                    StringBuilder ratio = new StringBuilder();
                    if (!cations.isEmpty() || !anions.isEmpty()) {
                        ratio.append('1');
                    }
                    Iterator neutralIterator = neutral.iterator();
                    while (neutralIterator.hasNext()) {
                        Triple component = (Triple) neutralIterator.next();
                        if (sb.length() != 0) {
                            sb.append((char) 8212);
                        }
                        sb.append((String) component.getFirst());
                        if (ratio.length() != 0) {
                            ratio.append('/');
                        }
                        ratio.append(component.getSecond());
                    }
                    sb.append(" (");
                    sb.append(ratio);
                    sb.append(')');
                } else {
                    // With nameHydrates on and water as the only neutral entry beside the ions,
                    // the count becomes " <prefix>hydrate". An 'a' is added after a
                    // consonant-ending prefix whatever the count.
                    sb.append(' ');
                    sb.append(IupacNames.multiplicativePrefix((Integer) ((Triple) neutral.get(0)).getSecond(), "di"));
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1))) {
                        sb.append('a');
                    }
                    sb.append("hydrate");
                }
            }
        } else if (options.ionDesignation.isEnabled()) {
            // With no neutral units and ion designation on, the summed charge and hydrogen count
            // are appended for merged ions, or for a lone monatomic ion entry whose name does not
            // end in ')'. A merged name with several entries is parenthesised first so the charge
            // applies to the whole. Nothing is appended when both totals are zero.
            if (mergedIon || (ions.size() == 1 && neutral.isEmpty() && ((Molecule) ((Triple) ions.get(0)).getThird()).getAtoms().size() == 1 && sb.charAt(sb.length() - 1) != ')')) {
                if ((totalCharge != 0.0f || totalHydrogens != 0)) {
                    if (mergedIon && cations.size() + anions.size() > 1) {
                        sb.insert(0, '(');
                        sb.append(')');
                    }
                    sb.append(IupacNames.formatCharge(totalCharge, totalHydrogens, options.ionDesignation.isEnabled()));
                    if (options.explicitIonNaming.isEnabled() && totalCharge != 0.0f) {
                        sb.append(" ion");
                    }
                }
            }
        }
		// Capitalisation happens once here, on the joined name, because it was switched off while
		// each unit was named.
		if (options.capitalizeFirstCharacter.isEnabled()) {
            IupacNames.capitalizeFirst(sb);
        }
		return sb.toString();
	}

    /**
     * Generate name for molecule, ion, or compound
     * @return The molecule name
     */
	public final String nameMolecule(Molecule molecule) throws NomenclatureException {
		return nameMoleculeAt(molecule, 0);
	}

    /**
     * Generate name
     * @return The generated name
     */
	private String nameMoleculeAt(Molecule molecule, int offset) throws NomenclatureException {
		// A null or atomless molecule skips everything and reaches the exception at the end. Each
		// call clears holder and done and builds a fresh context, so state from an earlier name
		// does not carry over.
		if (molecule != null && molecule.getAtoms().size() != 0) {
			holder = null;
			done = false;
			context = new Nomenclature(molecule, this, 0);
			// The shortcut stages below run only when FLAG_ONE is nonzero; otherwise naming goes
			// straight to the substitutive route.
			if (ValueFlags.FLAG_ONE != 0) {
				// A dictionary hit is returned at once. With trivial names off, the molecule is
				// still compared, by graph isomorphism, with the last entry of primaryNames only,
				// and that entry's name is returned on a match.
				if (options.nonSystematicNames.isEnabled()) {
					String lookup = MoleculeNamer.generateName(context.getMolecule(), entries, options.nonSystematicDictionary.isEnabled(), options.capitalizeFirstCharacter.isEnabled());
					if (lookup != null) {
						return lookup;
					}
				} else {
					BlockMatcher matcher = new ChainMatcher(context.getMolecule());
					ArrayList pairs = MoleculeNamer.primaryNames;
					Pair lastPair = (Pair) pairs.get(pairs.size() - 1);
					if (matcher.isIsomorphic((Molecule) lastPair.getFirst())) {
						return (String) lastPair.getSecond();
					}
				}
				Atom firstAtom = (Atom) context.getMolecule().getAtoms().get(0);
				// Lone-atom route. It is taken when the single atom is charged, has no hydrogens,
				// stoichiometric naming is on, or the atom is hydrogen.
				if (context.getMolecule().getAtoms().size() == 1 && (firstAtom.getCharge() != 0.0f || firstAtom.getHydrogenCount() == 0 || options.stoichiometricNomenclature.isEnabled() || firstAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol()))) {
					Atom atom = (Atom) context.getMolecule().getAtoms().get(0);
					Element2 elementBySymbol = ElementRegistry.bySymbol.get(atom.getSymbol());
					String rootName = null;
					boolean isotopeName = false;
					// With valence 0 the root is the element name, or the anion name when the atom
					// is negative. Hydrogen with a set mass number (not −1) uses an isotope stem
					// plus "ide" or "ium": mass 2 with charge +1 gives "deuterium". Any other mass
					// keeps the element name, still gets the suffix, and also gets a descriptor
					// because isotopeName is cleared.
					if (firstAtom.getValence() == 0) {
						rootName = ElementUtil.getElementName(elementBySymbol);
						if (elementBySymbol != Element2.HYDROGEN || atom.getMassNumber() == -1) {
							if (atom.getCharge() < 0.0f) {
                                rootName = ElementUtil.getAnionName(elementBySymbol);
                            }
						} else {
							isotopeName = true;
							switch (atom.getMassNumber()) {
								case 1:
									rootName = "prot";
									break;
								case 2:
									rootName = "deuter";
									break;
								case 3:
									rootName = "trit";
									break;
								default:
									isotopeName = false;
									break;
							}
							if (atom.getCharge() < 0.0f) {
								rootName = rootName + "ide";
							} else {
								rootName = rootName + "ium";
							}
						}
					} else if (elementBySymbol == Element2.HYDROGEN && firstAtom.getValence() == 1) {
						// A hydrogen atom with valence 1 is named as the diatomic element.
						rootName = "dihydrogen";
					}
					// A null root (any other valence) falls through to the bond checks below.
					if (rootName != null) {
						StringBuilder stringBuilder = new StringBuilder();
						AtomChain atomChain = new AtomChain();
						atomChain.add(new ResultNode(atom));
						// Isotope names already state the isotope, so they get no descriptor. The
						// descriptor goes in front of the root, or after it with a hyphen under
						// Boughton principles.
						String prefix = isotopeName ? null : buildAtomDescriptor(atomChain, new NameContext(), false);
						if (!options.boughtonPrinciples.isEnabled() && prefix != null) {
							stringBuilder.append(prefix);
						}
						stringBuilder.append(rootName);
						if (options.boughtonPrinciples.isEnabled() && prefix != null) {
							stringBuilder.append('-');
							stringBuilder.append(prefix);
						}
						// Charge and hydrogen count are appended through formatCharge. Explicit
						// ion naming then adds " ion" under ion designation and " cation"
						// otherwise, whenever the charge is nonzero.
						if (atom.getCharge() != 0.0f || atom.getHydrogenCount() != 0) {
							stringBuilder.append(IupacNames.formatCharge(atom.getCharge(), atom.getHydrogenCount(), options.ionDesignation.isEnabled()));
							if (options.explicitIonNaming.isEnabled() && atom.getCharge() != 0.0f) {
								stringBuilder.append(' ');
								if (options.ionDesignation.isEnabled()) {
                                    stringBuilder.append("ion");
                                } else {
                                    stringBuilder.append("cation");
                                }
							}
						}
						if (options.capitalizeFirstCharacter.isEnabled()) {
                            IupacNames.capitalizeFirst(stringBuilder);
                        }
						return stringBuilder.toString();
					}
				}
				// A zero-order bond means the molecule has several units. collectBonds(0) returns
				// them as a list, so the call resolves to the list overload of nameMolecule and
				// therefore to generateGroupedName.
				for (Bond bond : (ArrayList<Bond>) context.getMolecule().getBonds()) {
					if (bond.getOrder() == BondOrder.ZERO) {
						return nameMolecule(context.collectBonds(0));
					}
				}
				// Additive naming gets the next try; null means it did not apply. Dative bonds are
				// rejected only after that attempt, before the substitutive route is entered.
				String generated = generateName(0);
				if (generated != null) {
					return generated;
				}
				for (Bond bond : (ArrayList<Bond>) context.getMolecule().getBonds()) {
					if (bond.getOrder() == BondOrder.DATIVE) {
						throw new NomenclatureException("Unable to name this molecule via additive nomenclature, therefore dative bonds are not allowed.");
					}
				}
			}
			// Substitutive route: rings are named first, then the full name tree. The root chain's
			// infix is the name text.
			context.nameRings();
			context.generateName();
			StringBuilder builder = new StringBuilder();
			builder.append(context.getResult().getInfix());
			String affix = context.getResult().getAffix();
			// With a holder whose flag is false, "per" plus the holder label is put in front,
			// unless the root's affix ends in one of the four halogen stems tested. A name
			// containing a hyphen is also wrapped in parentheses, e.g. label L and name "1-x" give
			// "perL(1-x)".
			if (holder != null && !((Boolean) holder.getSecond())) {
				if (affix == null || (!affix.endsWith("fluor") && !affix.endsWith("chlor") && !affix.endsWith("brom") && !affix.endsWith("iod"))) {
					StringBuilder sb = new StringBuilder("per");
					sb.append((String) holder.getFirst());
					boolean hasHyphen = builder.toString().indexOf('-') != -1;
					if (hasHyphen) {
                        sb.append('(');
                    }
					builder.insert(0, sb.toString());
					if (hasHyphen) {
                        builder.append(')');
                    }
				}
			}
			if (complete) {
				// Breadth-first walk over the name tree; each nesting level adds one '*' to the locants
				ArrayDeque arrayDeque = new ArrayDeque();
				ArrayDeque levels = new ArrayDeque();
				arrayDeque.offer(context.getResult());
				levels.offer(Integer.valueOf(0));
				while (!arrayDeque.isEmpty()) {
					AtomChain chain = (AtomChain) arrayDeque.poll();
					int depth = ((Integer) levels.poll()).intValue();
					// counted decides whether children sit one level deeper. Only plain chains and
					// rings with an acid name add a star; other rings pass their depth through
					// unchanged.
					boolean counted = chain.getRing() == null || chain.getRing().getAcidName() != null;
					Iterator it = chain.iterator();
					while (it.hasNext()) {
						ResultNode node = (ResultNode) it.next();
						for (AtomChain child : node.getChildren()) {
                            arrayDeque.offer(child);
                            levels.offer(Integer.valueOf(counted ? depth + 1 : depth));
                        }
					}
					if (chain.getRing() == null || chain.getRing().getAcidName() != null) {
						StringBuilder stars = new StringBuilder();
						for (int n = 0; n < depth; n++) {
                            stars.append('*');
                        }
						// Plain chains stamp each copied atom with its chain locant plus stars, so
						// locant 3 at depth 2 gives "3**". Acid-named rings stamp "1" plus stars
						// on their carbons only. Atoms with no entry in the copy map are skipped.
						if (chain.getRing() == null || chain.getRing().getAcidName() == null) {
							for (ResultNode resultNode : (Iterable<ResultNode>) chain) {
								if (context.getCopyMap().containsKey(resultNode.getOrigin())) {
                                    context.getCopyMap().get(resultNode.getOrigin()).getProperties().put("IUPAC_LOCANT", chain.locantOf(resultNode).toString() + stars.toString());
                                }
							}
						} else {
							for (ResultNode resultNode : (Iterable<ResultNode>) chain) {
								if (context.getCopyMap().containsKey(resultNode.getOrigin()) && resultNode.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
									context.getCopyMap().get(resultNode.getOrigin()).getProperties().put("IUPAC_LOCANT", "1" + stars.toString());
								}
							}
						}
					}
				}
			}
			// An empty result means nothing could be named.
			if (builder.length() == 0) {
				throw new NomenclatureException();
			}
			// Trivial-name endings. Unless the whole name is listed in exceptionNames, the first
			// replacement pair (dictionary or common list) whose key ends the name replaces that
			// ending. Only the first match is applied.
			if (options.nonSystematicNames.isEnabled()) {
				String name = builder.toString();
				if (!ChemicalNameTables.exceptionNames.contains(name)) {
					boolean useDictionary = options.nonSystematicDictionary.isEnabled();
					Iterator replacementIterator = (useDictionary ? ChemicalNameTables.nameReplacements : ChemicalNameTables.commonNameReplacements).iterator();
					while (true) {
						if (!replacementIterator.hasNext()) {
							break;
						}
						Pair pair = (Pair) replacementIterator.next();
						if (name.endsWith((String) pair.getFirst())) {
							builder.delete(builder.length() - ((String) pair.getFirst()).length(), builder.length());
							// If the removed ending contained a hyphen, a hyphen now left at the
							// end is dropped too. The exception is a hyphen after "/)", which
							// stays so a closing descriptor keeps it.
							boolean dropHyphen = ((String) pair.getFirst()).contains("-") && builder.length() > 0 && builder.charAt(builder.length() - 1) == '-';
							if (builder.length() > 2 && builder.charAt(builder.length() - 2) == ')' && builder.charAt(builder.length() - 3) == '/') {
								dropHyphen = false;
							}
							if (dropHyphen) {
                                builder.delete(builder.length() - 1, builder.length());
                            }
							builder.append((String) pair.getSecond());
							break;
						}
					}
				}
			}
			if (options.capitalizeFirstCharacter.isEnabled()) {
                IupacNames.capitalizeFirst(builder);
            }
			// Warnings are added only for drawable molecules with appendWarnings on. StereoChecker
			// runs over the atoms and bonds, then each atom tagged with ValencyCheck adds one
			// "Unusual valences" entry.
			if (context.getMolecule() instanceof DrawableMolecule && options.appendWarnings.isEnabled()) {
				items.clear();
				DrawableMolecule molecule4 = (DrawableMolecule) context.getMolecule();
				StereoChecker cache = new StereoChecker();
				cache.checkStereo(molecule4.getAtoms(), molecule4.getBonds(), NullLists.nullListM);
				for (Atom atom : molecule4.getAtoms()) {
					if (atom.hasTagOfClass(ValencyCheck.class)) {
						items.add("Unusual valences");
					}
				}
				if (!items.isEmpty()) {
					builder.append(" (");
					for (int index = 0; index < items.size(); index++) {
						if (index > 0) {
                            builder.append(", ");
                        }
						builder.append(items.get(index));
					}
					builder.append(')');
				}
			}
			String result = builder.toString();
			// Marker '>' characters are removed in three steps, most specific first: "> "
			// disappears, ">) " becomes ")", then any remaining '>' is dropped.
			if (result.indexOf('>') != -1) {
				result = result.replace("> ", "").replaceAll(">\\) ", ")").replaceAll(Character.toString('>'), "");
			}
			// Oxidised results become cations. A name ending in "amine" changes to "ammonium";
			// otherwise a final 'e' is dropped and "ium" added, so "pyridine" becomes
			// "pyridinium".
			if (context.getResult().isOxidized()) {
				if (result.endsWith("amine")) {
					result = result.substring(0, result.length() - 5) + "ammonium";
				} else {
					if (result.endsWith("e")) {
						result = result.substring(0, result.length() - 1);
					}
					result = result + "ium";
				}
			}
			return result;
		}
		throw new NomenclatureException("Molecule is " + (molecule == null ? "null" : "empty") + ".");
	}

	/**
	 * Tries additive (ligand-style) naming and returns the name, or null when it does not apply;
	 * it may instead hand a split of the molecule to generateGroupedName. A scan of every atom
	 * gathers charge, radicals, distinct elements and candidate central atoms. A parent atom is
	 * then picked and checked, disguised while the context names the rest around it, and each
	 * branch on it is named by a separate generator and turned into a ligand prefix. stereoType
	 * FLAG_TWO forces the first atom as parent and changes several checks.
	 */
	private String generateName(int stereoType) throws NomenclatureException {
        if (this.dirty2) {
            return null;
        }

        final Atom firstAtom = this.context.getMolecule().getAtoms().get(0);
        // Outside a grouping call, stoichiometric mode always names the molecule as the split
        // units from collectBonds(2).
        if (!this.locked && this.options.stoichiometricNomenclature.isEnabled())
			return this.generateGroupedName(this.context.collectBonds(2));
		/*
		 * A lone atom carrying hydrogens also takes the additive route.
		 */
		boolean isAtom = (this.context.getMolecule().getAtoms().size() == 1) && 
				firstAtom.getImplicitHydrogens() > 0 && 
				(this.options.expandAdditiveScope.isEnabled() || 
				 ElementUtil.isMetal(ElementRegistry.bySymbol.get(firstAtom.getSymbol())));
		// Only multi-atom molecules, or a lone hydrogen-bearing atom that is a metal or allowed by
		// expandAdditiveScope, get past here; everything else returns null at the end.
		if (this.context.getMolecule().getAtoms().size() > 1 || isAtom) {
			ArrayList<Element2> elements = new ArrayList<>();
			ArrayList<Atom> centers = new ArrayList<>();
			boolean nonStandBondNumFormed = false;
			boolean hasCChain = false;
			boolean carbonWithHFormed = false;
			boolean containsDativeCenter = false; //only a single center is allowed for additive nomenclature
			boolean containsSpecialNonDative = false;	//non-dative
			boolean containsOxoes = false;
			//additive parent candidate search variable
			int oxidaneCount = 0;
			// oxidaneCount counts every atom with exactly one bond, of any element.
			// oxygenArrayCount counts neutral, non-radical, two-bonded oxygens next to a terminal
			// oxygen; these are also marked meta_additiveLinked so the parent search skips them.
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
			for (Atom atom : this.context.getMolecule().getAtoms()) {
				Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol()); 
				if (element == Element2.CARBON && atom.getImplicitHydrogens() > 0)
					carbonWithHFormed = true;

				// maxSubs ends as the highest bond count of any atom.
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
						Atom otherAtom = bond.getOtherAtom(atom);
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

				// Charge and radicals are summed over every atom. The center and element
				// collection below looks only at atoms outside rings.
				overallCharge += atom.getCharge();
				radicalCount += atom.getRadicalCount();
				if (atom.getRings().isEmpty()) {
					// An acyclic atom with a nonstandard bonding number is a center when StepTable
					// finds step 0 for it, or when it is λ5 nitrogen. Either case sets
					// nonStandBondNumFormed for the split test.
					if (atom.getProperties().containsKey("iupac_nonStandardBondingNumber")) {
						int nonStandNum = Integer.parseInt((String) atom.getProperties().get("iupac_nonStandardBondingNumber"));
						if (StepTable.findMinimumStep(element, Math.round(atom.getCharge()), nonStandNum) == 0 ||
								element == Element2.NITROGEN && nonStandNum == 5) {
							nonStandBondNumFormed = true;
							centers.add(atom);
						}
					}
					/*
					 * Special elements are always center candidates.
					 */
					if (ElementUtil.isMetal(element)) {
						// A metal with at least one non-dative bond sets containsSpecialNonDative,
						// which can trigger the automatic split below.
						boolean hasNonDative = false;
						for (Bond bond : atom.getBonds())
							if (bond.getOrder() != BondOrder.DATIVE) {
								hasNonDative = true;
								break;
							}
						if (hasNonDative)
							containsSpecialNonDative = true;
						centers.add(atom);
					}
					// Positively charged other-metal atoms are also centers, as are hydrogens that
					// have more than one bond or carry charge.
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
					// The acceptor of a dative bond is atom 2, or atom 1 when a drawable bond is
					// flipped. A second acceptor atom throws. The break leaves the bond loop after
					// an atom's first acceptor bond, so one atom with two incoming dative bonds
					// counts once.
					for (Bond bond : atom.getBonds()) {
						//use atom 2 as target, since the direction is atom 1 -> atom 2 for dative bond
						if (bond.getOrder() != BondOrder.DATIVE)	//only consider dative bond
							continue;
						boolean isCenter = false;
						if (bond instanceof DrawableBond) {
							DrawableBond drawableBond = (DrawableBond)bond;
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
					// Collects the distinct elements of acyclic atoms. containsOxoes is set by any
					// acyclic atom with implicit hydrogens. For the lone-atom case hydrogen is
					// added to the element list, so the additive test below sees two elements.
					if (element != null && !elements.contains(element))
						elements.add(element);	//array of Elements to test
					if (atom.getImplicitHydrogens() > 0) {
						containsOxoes = true;
						if (isAtom && !elements.contains(Element2.HYDROGEN))	//special case
							elements.add(Element2.HYDROGEN);
					}
				}
			}
			// Automatic split. It applies only to a top-level, unlocked, net-neutral call with the
			// wider scope off and splitting on, and then only when a metal has a non-dative bond,
			// or when there is no C–C bond and a nonstandard center exists. The units from
			// collectBonds(1) are named as a group.
			if (!this.locked && stereoType == 0 && !this.options.expandAdditiveScope.isEnabled() && 
				this.options.automaticallySplitStructure.isEnabled() && overallCharge == 0.0 &&
				(containsSpecialNonDative || !hasCChain && nonStandBondNumFormed))
				return this.generateGroupedName(this.context.collectBonds(1));
			// Homoatomic non-carbon chains without hydrogens, with at most two bonds per atom, are
			// named as ion pairs. Stoichiometric mode is forced on while the units from
			// collectBonds(2) are named, then set back. If no unit carries charge, the first
			// unit's first atom gets −1 and the second unit's gets +1, so the grouping finds an
			// anion and a cation.
			if (this.options.additiveNomenclature.isEnabled() && !containsOxoes && elements.size() == 1 && elements.get(0) != Element2.CARBON && maxSubs <= 2) {
				/*
				 * Test if there are formal charges, if not, assign negative and positive for which one is first and which one is second.
				 */
				boolean bStoich = this.options.stoichiometricNomenclature.isEnabled();
				this.options.stoichiometricNomenclature.assignValue(true);
				ArrayList<Molecule> molecules = this.context.collectBonds(2);
				boolean hasChargeAssigned = false;
				for (Molecule molecule : molecules) {
					boolean hasCharge = false;
					for (Atom atom : molecule.getAtoms()) {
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
					molecules.get(0).getAtoms().get(0).setCharge(-1);
					molecules.get(1).getAtoms().get(0).setCharge(1);
				}
				String name = this.generateGroupedName(molecules);
				this.options.stoichiometricNomenclature.assignValue(bStoich);
				return name;
			}
			// Additive naming is forced by FLAG_TWO. Otherwise it needs more than one element plus
			// the wider scope, a net charge, a dative acceptor or the lone-atom case, and then one
			// of these: a single atom; any center; all non-central atoms terminal or
			// oxygen-linked; or two atoms with the wider scope, a bond above single, or no
			// implicit hydrogens on either. Example: four atoms, no centers, three of them
			// terminal gives 3 = 4 − 1, so additive naming is forced.
			boolean additiveForced = stereoType == ValueFlags.FLAG_TWO;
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
					else if (this.context.getMolecule().getBonds().get(0).getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue())
						additiveForced = true;
					else if (this.context.getMolecule().getAtoms().get(0).getImplicitHydrogens() == 0 &&
							this.context.getMolecule().getAtoms().get(1).getImplicitHydrogens() == 0)
						additiveForced = true;
			if (additiveForced) {
				// Parent choice. FLAG_TWO and single-atom molecules take the first atom. A
				// two-atom molecule takes the atom whose element comes later in elementPriority,
				// or the other atom when that one is oxygen under the additive ruleset. A single
				// center is taken as it is.
				Atom parentAtom = null;
				if (stereoType == ValueFlags.FLAG_TWO)
					parentAtom = this.context.getMolecule().getAtoms().get(0);
				else if (this.context.getMolecule().getAtoms().size() == 1) //single atom molecule
					parentAtom = this.context.getMolecule().getAtoms().get(0);
				else if (this.context.getMolecule().getAtoms().size() == 2) {
					//special case for regular parent atom search
					Atom atom1 = this.context.getMolecule().getAtoms().get(0), atom2 = this.context.getMolecule().getAtoms().get(1);
					Element2 element1 = ElementRegistry.bySymbol.get(atom1.getSymbol()), element2 = ElementRegistry.bySymbol.get(atom2.getSymbol());
					if (ElementUtil.elementPriority.indexOf(element1) < ElementUtil.elementPriority.indexOf(element2)) {
						Atom temp = atom1;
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
					for (Atom atom : this.context.getMolecule().getAtoms()) {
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
								if (parentElement != Element2.OXYGEN && ElementUtil.elementPriority.indexOf(
										ElementRegistry.bySymbol.get(parentAtom.getSymbol())) >= 
										ElementUtil.elementPriority.indexOf(
												ElementRegistry.bySymbol.get(atom.getSymbol())))
									continue;
							}
							parentAtom = atom;
						}
					}
				}
				// Every bond of the parent is checked, and any exclusion rejects it unless
				// FLAG_TWO. A carbon parent is excluded when bonded to anything other than atomic
				// numbers 16, 17 or nitrogen, when bonded to carbon, or when it carries hydrogens.
				// With the narrow scope, a non-metal parent is excluded whenever any carbon has
				// hydrogens. A two-bonded parent with a neighbour of its own element is excluded.
				// Otherwise, more than one multi-bonded atom of the parent's element, the parent
				// included, excludes it.
				boolean keepParent = false;
				Element2 parentElement = null;
				if (parentAtom != null) {
					parentElement = ElementRegistry.bySymbol.get(parentAtom.getSymbol());
					keepParent = true;
					for (Bond bond : parentAtom.getBonds()) {
						Atom otherAtom = bond.getOtherAtom(parentAtom);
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
								carbonWithHFormed && !ElementUtil.isMetal(parentElement))
							excluded = true;
						else if (parentAtom.getBonds().size() == 2 && 
								parentAtom.getSymbol().equals(otherAtom.getSymbol())) {
							// two bonds, one of them to the same element
							excluded = true;
						} else {
							int found = 0;
							for (Atom atom : this.context.getMolecule().getAtoms())
								if (atom.getBonds().size() > 1 && atom.getSymbol().equals(parentAtom.getSymbol()))
									found++;
							if (found > 1)
								excluded = true;
						}
						if (excluded && stereoType != ValueFlags.FLAG_TWO) {
							keepParent = false;
							break;
						}
					}
				}
				if (keepParent) {
					// While the rings are named, the parent is disguised as a heavy, uncharged
					// atom flagged meta_dativeCenter so it is not taken into a principal chain,
					// and radicals on other atoms are moved into charge. The parent is restored
					// before nameFromAtom builds the tree around it; the radicals are restored
					// only after that.
					HashMap<Atom, Integer> radicals = new HashMap<>();
					float parentCharge = parentAtom.getCharge();
					parentAtom.setSymbol(Element2.OGANESSON.getSymbol());	//set parent atom property to something heavy
					parentAtom.getProperties().put("meta_dativeCenter", "t");	//invalidate parent atom for principal chain search
					parentAtom.setCharge(0);

					//Radicals on the other atoms are turned into charge while the rings are named.
						for (Atom otherAtom : this.context.getMolecule().getAtoms()) {
							if (otherAtom != parentAtom && otherAtom.getRadicalCount() != 0) {
								radicals.put(otherAtom, otherAtom.getRadicalCount());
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
					for (Atom atom : this.context.getMolecule().getAtoms()) {
						// Example: an atom with radical count 1 and charge 0 held charge −1 and no
						// radical during naming, and returns here to charge 0 and radical 1.
						if (radicals.containsKey(atom)) {
							int electronCount = radicals.get(atom);
							atom.setCharge(atom.getCharge() + electronCount);
							atom.setRadicalCount(electronCount);
						}
					}
					// Ligands are named by a separate generator so that this generator's context
					// and flags stay intact. It copies the options, switches off capitalisation
					// and the " ion" word, and switches on ion designation, so ligand names carry
					// charge designations that are trimmed below.
					IupacNameGenerator generator = new IupacNameGenerator();
					generator.options.mergeFrom(this.options);
					generator.options.capitalizeFirstCharacter.assignValue(false); //do not capitalize
					generator.options.ionDesignation.assignValue(true);
					generator.options.explicitIonNaming.assignValue(false); //do not add 'ion' word
					boolean keyword = this.checked;
					generator.dirty2 = !this.options.expandAdditiveScope.isEnabled();
					AtomChain chain = this.context.getResult();
					final NameContext substitutionUnits = new NameContext();
					StringBuilder parentName = new StringBuilder();
					int hydrogenCount = 0;
					/*
					 * Name each unit attached to the parent atom and turn that name into a ligand name.
					 */
					for (AtomChain c : chain.get(0).getChildren()) {
						// Each branch of the parent's node is one ligand. parentCopy is the ligand
						// atom bonded to the parent, and atoms is what collectConnectedAtoms
						// returns from it across that bond.
						AtomChain child = c;
						Atom parentCopy = child.getBond().getOtherAtom(parentAtom);	//search for the functional unit
						ArrayList<Atom> atoms = child.getBond().collectConnectedAtoms(parentCopy);
						/*
						 * Units holding ring atoms are named as segments.
						 */
						boolean hasExistingRing = false;
						for (Atom atom : atoms) {
							if (atom.getRings().isEmpty())
								continue;
							hasExistingRing = true;
							/*
							 * A dative bond to a ring unit becomes a single bond.
							 */
							if (child.getBond().getOrder() == BondOrder.DATIVE)
								child.getBond().setOrder(BondOrder.SINGLE);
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
									child.getBond().getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue();
						}
						// Segment route: the ligand is named in place as part of the tree, and its
						// infix becomes the name.
						String name = null;
						if (!takeIndependentPath) {
							this.context.nameSegment(child);
							name = child.getInfix();
						} else {
							// Separate-molecule route. While the ligand is extracted, its atom
							// turns its implicit hydrogens into explicit ones and its charge drops
							// by the bond order, so a singly bonded neutral atom is extracted with
							// charge −1 and receives an anion name. Both values are put back right
							// after extraction.
							float originalCharge = parentCopy.getCharge();
							int originalImplicitHydrogenCount = parentCopy.getExplicitHydrogens();
							parentCopy.setExplicitHydrogens(parentCopy.getImplicitHydrogens());
							parentCopy.setCharge(originalCharge - child.getBond().getOrder().getOrderValue());
							if (stereoType == ValueFlags.FLAG_TWO)
								/*
								 * Remove the bond's share from the overall charge.
								 */
								overallCharge -= child.getBond().getOrder().getOrderValue();
							Molecule molecule = parentCopy.getMolecule().extractSubset(atoms);
							/*
							 * Drop nonstandard bonding numbers from the extracted unit.
							 */
							for (Atom atom : molecule.getAtoms())
								atom.getProperties().remove("iupac_nonStandardBondingNumber");
							parentCopy.setCharge(originalCharge);
							parentCopy.setExplicitHydrogens(originalImplicitHydrogenCount);
							// The branch is marked for parentheses through its stereo flag when
							// the ligand generator's done flag is set, or when a unit of n atoms
							// (2 to 9) has a name starting with the multiplicative prefix for n.
							name = generator.nameMoleculeAt(molecule, 0);
							if (generator.done) {
								child.setStereoFlag(true);	//use stereoFlag to force parentheses creation
							}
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
						// A name ending in "-)" has already lost everything from its last '('. Any
						// other trailing bracket is split off into trailing, which only the final
						// vowel-to-'o' rule puts back.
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
							// Under the additive ruleset, known anion names map to ligand names.
							// Halides drop their last three letters and add 'o', so "chloride"
							// becomes "chloro". A hydroxide becomes "hydroxo" when it is the only
							// ligand; otherwise it becomes "oxo" and counts one hydrogen for the
							// "hydrogen" prefix added later.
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
								if (chain.get(0).getChildren().size() == 1)	//a lone hydroxide ligand is named hydroxo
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
						// Ligands still without an infix are named next. A fixed list applies
						// first (water becomes "aqua", ammonia "ammine"). Names ending in "yl" or
						// a consonant stay as they are, and so do neutral dative donors. Otherwise
						// the final vowel becomes 'o' and any trailing bracket is re-attached, so
						// "sulfate" gives "sulfato".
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
								ArrayList vowels = IupacNames.VOWELS;
								if (!vowels.contains(name.charAt(name.length() - 1)))
									child.setInfix(name);
								else if (parentCopy.getCharge() == 0 && child.getBond().getOrder() == BondOrder.DATIVE)
									child.setInfix(name);
								else
									child.setInfix(name.substring(0, name.length() - 1) + 
											"o" + 
											(trailing == null ? "" : trailing));
								break;
							}
						// Clearing the ring makes addSubstituents treat every ligand as an untyped
						// branch, keyed by its infix only.
						child.setRing(null);
					}
					// Ligands become groups in substitutionUnits, merged by infix, with each
					// member a locant on the parent.
					this.addSubstituents(chain, substitutionUnits);
					// Hydrogens on the parent become "hydrido" ligands, one locant 1 per hydrogen.
					// A lone halogen atom with one hydrogen, whose element ranks before hydrogen
					// in elementPriority, is turned round instead. Its anion name with the last
					// letter swapped for 'o' becomes the ligand ("chloride" gives "chlorido"), and
					// hydrogen becomes the parent element.
					if (parentAtom.getImplicitHydrogens() > 0) {
						boolean overridden = false;
						//a lone halogen with one hydrogen becomes a halido ligand on hydrogen
						if (this.context.getMolecule().getAtoms().size() == 1 && 
						parentAtom.getImplicitHydrogens() == 1 && parentElement.getCategory() == ElementCategory.HALOGEN &&
						ElementUtil.elementPriority.indexOf(parentElement) < 
						ElementUtil.elementPriority.indexOf(Element2.HYDROGEN)) {
							overridden = true;
							String halogenOxo = ElementUtil.getAnionName(parentElement);
							halogenOxo = halogenOxo.substring(0, halogenOxo.length() - 1) + "o";
							FunctionalGroupNode hydridoNode = new FunctionalGroupNode(halogenOxo, null);
							hydridoNode.getMembers().add(new Locant(1));
							substitutionUnits.groups.add(hydridoNode);
							parentElement = Element2.HYDROGEN; //hydrogen becomes the parent element
						}
						if (!overridden) {
							FunctionalGroupNode hydridoNode = new FunctionalGroupNode("hydrido", null);
							for (int i=0;i<parentAtom.getImplicitHydrogens();i++)
								hydridoNode.getMembers().add(new Locant(1));
							substitutionUnits.groups.add(hydridoNode);
						}
					}
					// Ligands are sorted first. The "hydrogen" prefix from hydroxide ligands is
					// then put at the front, so sorting never moves it.
					Collections.sort(substitutionUnits.groups);
					if (hydrogenCount > 0) {
						FunctionalGroupNode hydrogenNode = new FunctionalGroupNode("hydrogen", null);
						for (int i=0;i<hydrogenCount;i++)
							hydrogenNode.getMembers().add(new Locant(1));
						substitutionUnits.groups.add(0, hydrogenNode);	//always put it in the beginning
					}
					// Ligand prefixes, with their locants, multipliers and brackets, go into
					// parentName.
					this.appendPrefixes(parentName, chain, substitutionUnits);
					StringBuilder builder = new StringBuilder();
					if (this.options.nonSystematicNames.isEnabled()) {
						// Trivial oxo names, built only with trivial names on. oxoFound requires
						// every neighbour of the parent to be a terminal oxygen without hydrogens;
						// numberOfOxygen counts them.
						boolean oxoFound = true;
						int numberOfOxygen = 0;
						for (Bond bond : parentAtom.getBonds()) {
							Atom otherAtom = bond.getOtherAtom(parentAtom);
							if (!otherAtom.getSymbol().equals(Element2.OXYGEN.getSymbol()) || otherAtom.getBonds().size() != 1 ||
							otherAtom.getImplicitHydrogens() != 0) {
								oxoFound = false;
								break;
							}
							numberOfOxygen++;
						}
						// The trivial name is built for a neutral monoradical outside the additive
						// ruleset, or, under that ruleset, for a positive parent with one to three
						// such oxygens.
						if (!this.options.additiveRuleset.isEnabled() && radicalCount == 1 && parentAtom.getCharge() == 0 && overallCharge == 0 ||
							(this.options.additiveRuleset.isEnabled() && parentAtom.getCharge() > 0 && oxoFound && numberOfOxygen < 4)) {
							//traditional names built from the element stem, e.g. nitrosyl
							int hydroxy = substitutionUnits.groups.get(0).getMembers().size();
							if (hydroxy == 3)	//generate prefix
								builder.append("per");
							String symbol; //only change for cases with significant difference from original element
							switch (parentElement) {
							case NITROGEN:
								symbol = "nitr";
								break;
							default:
								symbol = (String) ElementUtil.stemByElement.get(parentElement);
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
					// Otherwise, with additive nomenclature on, the name is the ligand prefixes
					// plus the parent element name; FLAG_TWO leaves out the element. A negative
					// overall charge uses the anion name with "ide" replaced by "ate", after four
					// stems are corrected: "oxide" becomes "oxygenide" and then "oxygenate".
					if (builder.length() == 0 && this.options.additiveNomenclature.isEnabled()) {
						builder.append(parentName);
						if (stereoType != ValueFlags.FLAG_TWO) {
							String name = ElementUtil.getElementName(parentElement);
							/*
							 * Anions take the element's "ate" name.
							 */
							if (overallCharge < 0) {
								name = ElementUtil.getAnionName(parentElement);
								if (name.equals("carbide"))	//some anion names need their own stem
									name = "carbonide";
								else if (name.equals("oxide"))
									name = "oxygenide";
								else if (name.equals("hydride"))
									name = "hydrogenide";
								else if (name.equals("germide"))
									name = "germanide";
								name = name.substring(0, name.length() - 3) + "ate";	//replace 'ide' to 'ate'
							}
							builder.append(name);
						}
					}
					// The charge part is added except under FLAG_TWO, where it still applies with
					// the wider scope or for a two-atom molecule with no hydrogens on its second
					// atom. With ion designation the overall charge is passed; otherwise parent
					// charge plus bond order sum plus implicit hydrogens, so a neutral parent with
					// four single bonds and no hydrogens passes 4.
					if (builder.length() > 0) {
						//include charge
						if (stereoType != ValueFlags.FLAG_TWO ||
							this.options.expandAdditiveScope.isEnabled() || 
							this.context.getMolecule().getAtoms().size() == 2 && 
							this.context.getMolecule().getAtoms().get(1).getImplicitHydrogens() == 0) {
							boolean stripBrackets = false;
							// Under FLAG_TWO with the wider scope, a name ending in a bracket
							// loses its outer pair. After the charge is added, a pair is chosen
							// again for the new text and put back around it.
							if (stereoType == ValueFlags.FLAG_TWO && this.options.expandAdditiveScope.isEnabled()) {
								char character = builder.charAt(builder.length() - 1);
								if (character == ')' || character == ']' || character == '}') {
									stripBrackets = true;
									builder.deleteCharAt(builder.length() - 1);
									builder.deleteCharAt(0);
								}
							}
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
						// done tells the calling generator that this name had ligand prefixes.
						this.done = parentName.length() > 0;
						return builder.toString();
					}
					// Empty when there is no trivial name and additive nomenclature is off.
					return null;
				}
			}
		}
		// Reached when no additive route applied; nameMoleculeAt then moves on to the substitutive
		// route.
		return null;
	}

	/**
	 * Appends the stem part of a chain name to out, in this order: a descriptor from prefixText,
	 * possibly the first locant, the stem (in square brackets for saturated chains with parts),
	 * the "an" or "yl" joint, then each entry of p.parts with its locants, multiplier, joining
	 * vowel and label. A closing 'e' is added for parent chains. It reads and sets ylForm in p and
	 * may rewrite part labels that carry a '%' placeholder.
	 */
	private void appendSubstituent(StringBuilder out, String stem, AtomChain ac, NameContext p)
	throws NomenclatureException {
        // A descriptor, such as a bond stereo label from nameSubstituent2, is joined with a hyphen
        // to the text already present.
        if (p.prefixText != null && p.prefixText.length() > 0) {
            if (out.length() > 0 && out.charAt(out.length() - 1) != '-') {
                out.append('-');
            }
            out.append(p.prefixText);
        }
        boolean firstLocantAlreadyProcessed = false;
        boolean showFirstLocant = true;
        int anLocation = -1;
        // check if the first locant of the first group must be omitted
        if (options.firstSuffixLocantPlacement.isEnabled() && !p.parts.isEmpty()
                && ac.getStem() == null && !p.noElision
                && !(ac.getPrefix() != null && ac.getPrefix().contains("-")) && stem.indexOf("-") == -1) {
            // The first part's locant goes before the stem only when its placement option is on,
            // there are parts, and neither the chain prefix nor the stem contains a hyphen.
            // firstLocantAlreadyProcessed keeps the loop from writing it again, and
            // showFirstLocant carries the decision into the child-group formatting.
            firstLocantAlreadyProcessed = true;
            FunctionalGroupNode group = p.parts.get(0);
            if ((showFirstLocant = shouldShowFirstLocant(group, ac, p))) {
                out.append(group.formatSequence(out.length() > 0 && out.charAt(out.length() - 1) != '-', true));
            }
        }
        boolean addBrackets = false;
        boolean typed = false;
        for (FunctionalGroupNode group : p.parts) {
            if (group.getType() != null) {
                typed = true;
                break;
            }
        }
        // Saturated chains bracket the stem when any part is typed, unless the prefix ends in
        // "phenyl" and the implied-locant mode is nonzero. Otherwise they bracket it whenever
        // there are parts and the mode isn't 2. The bracket closes after the first part.
        if (ac.isSaturated()) {
            if (typed && (!ac.getPrefix().endsWith("phenyl") || (Integer) options.locantsAreImplied.getValue() == 0)) {
                addBrackets = true;
            } else if ((Integer) options.locantsAreImplied.getValue() != 2 && !p.parts.isEmpty()) {
                addBrackets = true;
            }
        }
        if (addBrackets) {
            out.append('[');
        } else {
            // Without a bracket, a stem starting with a digit or '/' needs a hyphen after the
            // existing text.
            if (out.length() > 0 && (Character.isDigit(stem.charAt(0)) || stem.charAt(0) == '/') && out.charAt(out.length() - 1) != '-') {
                out.append('-');
            }
        }
        out.append(stem.toString());
        // A floating typed first suffix turns the stem into a "yl" radical. p.ylForm records this
        // so that no final "e" is added later, both in the typed-suffix branch and in the tail
        // check.
        if (!p.parts.isEmpty() && p.parts.get(0).getType() != null && p.parts.get(0).getType().isFloating()) {
            out.append("yl");
            p.ylForm = true;
        } else {
            // The "an" joint is written when forceAn is set. Otherwise it needs an unsaturated
            // chain with no located bonds whose nodes carry no hydrogen or charge, or allowAn. A
            // fused chain then always gets it; others get it only when chain contraction is off or
            // the chain is the parent, and the chain has no prefix or is a fused core. anLocation
            // records the position so the olate rule can remove it.
            boolean addA = false;
            if (p.forceAn) {
                addA = true;
            } else if (ac.getLocantedBonds().isEmpty() && !ac.isSaturated()) {
                if (p.allowAn || ac.getNodesWithHydrogen().isEmpty() && ac.getChargedNodes().isEmpty()) {
                    if (ac.isFused()) {
                        addA = true;
                    } else if (!options.contractRadicalChainNames.isEnabled() || ac.getBond() == null) {
                        if (ac.getPrefix() == null || ac.isFusedCore()) {
                            addA = true;
                        }
                    }
                }
            }
            if (addA) {
                anLocation = out.length();
                out.append("an");
            }
        }
        boolean first = true;
        boolean hasEn = false;
        for (FunctionalGroupNode group : p.parts) {
            // lastE marks an 'e' just before the stem's closing bracket on the first part. It is
            // elided when a vowel follows, so "...e]" followed by a vowel-initial multiplier or
            // label loses that 'e'.
            int lastE = -1;
            if (first && out.charAt(out.length() - 1) == ']' && out.charAt(out.length() - 2) == 'e') {
                lastE = out.length() - 2;
            }

            // Child groups of a part are rendered into substi and inserted at the very start of
            // out. Their locants are hidden when the first child's first member has no text and
            // there is one child, or two children on a locked chain.
            if (!group.getChildren().isEmpty()) {
                StringBuilder substi = new StringBuilder();
                boolean showLocant = true;
                if (group.getChildren().get(0).getMembers().get(0).getText() == null) {
                    if (group.getChildren().size() == 1) {
                        showLocant = false;
                    } else {
                        if (ac.isLocked() && group.getChildren().size() == 2) {
                            showLocant = false;
                        }
                    }
                }
                Collections.sort(group.getChildren());
                for (int f = 0; f < group.getChildren().size(); f++) {
                    FunctionalGroupNode g = group.getChildren().get(f);
                    if (showLocant) {
                        substi.append(g.formatSequence(false, true));
                    }
                    char[] brackets = IupacNames.chooseBrackets(g.getLabel(), options.onlyParenthesis.isEnabled());
                    boolean addBracket = false;
                    // A multiplied child gets its prefix, 'a' after a consonant, and brackets when
                    // its label contains "yl" more than once. A single child is bracketed when its
                    // label has two or more hyphens ("a-b-c" splits into three pieces), unless the
                    // part's type label is a space.
                    if (g.getMembers().size() > 1) {
                        substi.append(IupacNames.multiplicativePrefix(g.getMembers().size(), "di"));
                        if (!IupacNames.VOWELS.contains(substi.charAt(substi.length() - 1))) {

                            substi.append('a');
                        }
                        String[] substrings = g.getLabel().split("yl", -1);
                        addBracket = (substrings.length - 1) > 1;
                    } else {
                        String[] substrings = g.getLabel().split("-", -1);
                        if (substrings.length > 2 && !" ".equals(group.getType().getLabel().getLabel())) {
                            addBracket = true;
                        }
                    }
                    if (addBracket) {
                        substi.append(brackets[0]);
                    }
                    substi.append(g.getLabel());
                    if (addBracket) {
                        substi.append(brackets[1]);
                    }
                    substi.append(group.getType().getLabel().getLabel());
                    if (group.getType().getLabel().getLabel().length() == 0) {
                        if (showFirstLocant || (f < group.getChildren().size() - 1 && substi.indexOf("-") != -1)) {
                            substi.append('-');
                        }
                    }
                }
                out.insert(0, substi.toString());
            }

            // For a typed part, an 'e' joins the stem when the part is multiplied or its label
            // starts with a consonant. It is left out when the chain is already named or in yl
            // form, though keepFinalE overrides that. For example, a stem "hexan" before "nitrile"
            // becomes "hexane".
            if (group.getType() != null) {
                if (group.getMembers().size() > 1 || !IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                    if (p.keepFinalE || (!ac.isNamed() && !p.ylForm)) {
                        out.append('e');
                    }
                }
            } else  {
                // Untyped floating parts with several members get a joining vowel unless out
                // already ends in "yl", "ium" or a vowel, or an 'e' sits before the bracket.
                // Saturated chains get 'e', placed before the last ')' or at the end. Others get
                // 'e' for "yl" labels, ion parts and "yn" after an "en" part, and 'a' otherwise,
                // so "but" before a two-member "en" becomes "buta".
                if (out.lastIndexOf("yl") != out.length() - 2 &&
                    out.lastIndexOf("ium") != out.length() - 3 &&
                    group.getMembers().size() > 1 && !IupacNames.VOWELS.contains(out.charAt(out.length() - 1)) && lastE == -1) {
                    if (group.isFloating()) {
                        if (ac.isSaturated()) {
                            int lastClose = out.lastIndexOf(")");
                            if (lastClose != -1) {
                                out.insert(lastClose, 'e');
                            } else {
                                out.append('e');
                            }
                        } else {
                            if (hasEn && group.getLabel().startsWith("yn") || group.getLabel().startsWith("yl")
                             || group.getKind() == GroupKind.ION) {
                                out.append('e');
                            } else {
                                out.append('a');
                            }
                        }
                    }
                }
            }
            // The bracket opened around a saturated stem closes right after the first part.
            if (first && addBrackets) {
                out.append(']');
            }
            // Locants are written for every part except a first one already placed. A '%' in the
            // label is replaced, in the label itself, by the locants, or by nothing when they are
            // hidden. Labels without '%' get the locants appended.
            if (!(first && firstLocantAlreadyProcessed)) {
                showFirstLocant = shouldShowFirstLocant(group, ac, p);
                if (group.getLabel().contains("%")) {
                    group.setLabel(group.getLabel().replace("%", (showFirstLocant ? group.formatSequence(false, true) : "")));
                } else {
                    if (showFirstLocant) {
                        out.append(group.formatSequence(true, true));
                    }
                }
            }
            boolean doubleName = false;
            // Multiplier for floating parts with several members. Normally it is the
            // multiplicative prefix, plus 'a' unless it ends in 'i' or a typed vowel-initial label
            // follows, and a leading vowel elides lastE. Under bis nomenclature, when the label
            // already starts with the prefix or the type is exhausted, a plural multiplier is used
            // and the label goes in brackets. An exhausted type first gets prefix plus "yl",
            // unless there are two members and out ends in "ene".
            if (group.getMembers().size() > 1 && group.isFloating()) {
                String prefix = IupacNames.multiplicativePrefix(group.getMembers().size(), "di");
                boolean exhausted = false;
                if (group.getType() != null) {
                    if (group.getType().isExhausted()) {
                        exhausted = true;
                    } else {
                        if (group.getLabel().contains("~/")) {
                            exhausted = true;
                        }
                    }
                }
                if (!options.bisNomenclature.isEnabled() || (!group.getLabel().startsWith(prefix) && !exhausted)) {
                    if (lastE != -1 && IupacNames.VOWELS.contains(prefix.charAt(0))) {
                        out.deleteCharAt(lastE);
                    }
                    out.append(prefix);
                    if (out.charAt(out.length() - 1) != 'i') {
                        if (!(group.getType() != null && IupacNames.VOWELS.contains(group.getLabel().charAt(0)))) {
                            out.append('a');
                        }
                    }
                } else {
                    if (exhausted) {
                        if (group.getMembers().size() > 2 || !out.toString().endsWith("ene")) {
                            out.append(prefix);
                            out.append("yl");
                        }
                    }
                    out.append(IupacNames.pluralMultiplier(group.getMembers().size()));
                    doubleName = true;
                }
            } else {
                // A single member also elides lastE before a vowel-initial label.
                if (lastE != -1 && IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                    out.deleteCharAt(lastE);
                }
            }
            StringBuilder suffix = new StringBuilder();
            // With suffix isotope placement on, the part's isotope alias goes before its label.
            if (options.suffixIsotopePlacement.isEnabled() && group.getAlias() != null) {
                suffix.append(group.getAlias());
            }
            String label = group.getLabel().replace("%", "");
            // A single typed "olate" at locant 1 on the meth, eth, prop, but or benzen stems
            // becomes "oxide", and the "an" joint is cut. With the locant hidden, "methan" plus
            // "olate" therefore gives "methoxide".
            if (options.olateAsOxide.isEnabled() && group.getType() != null && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1
                    && group.getLabel().equals("olate")) {
                if (stem.equals("meth") || stem.equals("eth") || stem.equals("prop") || stem.equals("but") || stem.equals("benzen")) {
                    if(anLocation!=-1)
                        out.replace(anLocation, anLocation + 2, "");
                    label = "oxide";
                }
            }
            suffix.append(label);
            char[] brackets = null;
            if (doubleName) {
                brackets = IupacNames.chooseBrackets(suffix.toString(), options.onlyParenthesis.isEnabled());
                out.append(brackets[0]);
            }
            out.append(suffix.toString());
            if (doubleName) {
                out.append(brackets[1]);
            }
            // Acyl parts with several members get their multiplier inserted after the last space
            // in out.
            if (group.getMembers().size() > 1 && new AcylSubstituent().isSameKind(group.getType())) {
                out.insert(out.lastIndexOf(" ") + 1, IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
            }
            first = false;
            if ("en".equals(group.getLabel())) {
                hasEn = true;
            }
        }
        
        
        // Parent chains without a ring get a final 'e' when all of these hold: out does not end in
        // a vowel, the last part is untyped or absent, the chain is not named or in yl form
        // (keepFinalE overrides), and its prefix does not end in 'e'. A saturated name ending in
        // ')' gets the 'e' inside that bracket, unless "e)" is already there.
        if(ac.getBond() == null) {
            // possible missing e
            if(!IupacNames.VOWELS.contains(out.charAt(out.length()-1))
            		&& ac.getRing()==null 
            		&& (p.parts.isEmpty() || p.parts.get(p.parts.size() - 1).getType() == null) 
            		&& (p.keepFinalE || (!ac.isNamed() && !p.ylForm))
                    && (ac.getPrefix() == null || !ac.getPrefix().endsWith("e"))) {
                if (ac.isSaturated()) {
                    if (out.charAt(out.length() - 1) != ')') {
                        out.append('e');
                    } else {
                        String last = out.substring(out.length() - 2, out.length());
                        if (!last.equals("e)")) {
                            out.insert(out.length() - 1, 'e');
                        }
                    }
                } else {
                    out.append('e');
                }
            }
        }
        
        // A ')' with no '(' anywhere in out gets a '(' at the very front.
        if (out.indexOf("(") == -1 && out.indexOf(")") != -1) {
            out.insert(0, '(');
        }
		
	}

    /**
     * Returns true when the first locant of group should be printed, and false when it may be left
     * implied. locantsAreImplied 0 always shows it; 1 uses a
     * weighted count of all locant-bearing features; any other value uses the structural rules in
     * the outer else branch.
     */
    private boolean shouldShowFirstLocant(FunctionalGroupNode group, AtomChain ac, NameContext p) throws NomenclatureException {
        boolean showFirstLocant = true;
        // Mode 0 keeps the locant.
        if ((Integer) options.locantsAreImplied.getValue() == 0) {
        } else {
            if ((Integer) options.locantsAreImplied.getValue() == 1) {
                // Mode 1 weighs every locant-bearing feature: hydrogen nodes, located bonds,
                // charged and annotated nodes, one for an attachment bond, all substituent group
                // members, and members of typed parts. One hydrogen node, one located bond and a
                // group of two members give 4.
                int sum = 0;
                sum += ac.getNodesWithHydrogen().size();
                sum += ac.getLocantedBonds().size();
                sum += ac.getChargedNodes().size();
                sum += ac.getAnnotatedNodes().size();
                sum += (ac.getBond() == null) ? 0 : 1;
                for (FunctionalGroupNode node : p.groups) {
                    sum += node.getMembers().size();
                }
                for (FunctionalGroupNode node : p.parts) {
                    if (node.getType() != null) {
                        sum += node.getMembers().size();
                    }
                }
                // A chain whose first atom is in a ring keeps the locant, except stemless
                // unsaturated chains that have no prefix, are a fused core or use the benzen
                // prefix. Those, like chains starting outside a ring, go through the rules below.
                if (!(ac.get(0).getOrigin().getRings().isEmpty()
                        || (ac.getPrefix() == null || ac.isFusedCore() || ac.getPrefix().equals("benzen")) && ac.getStem() == null && !ac.isSaturated())) {
                    showFirstLocant = true;
                } else {
                    // When every member is locant 1, a one-atom chain hides the locant. So does a
                    // radical that is the only part, on a singly bonded substituent or as a single
                    // member on a parent. Otherwise it hides only when the weight is 1 and the
                    // chain is two atoms of one element, a fused core, or benzen.
                    boolean allSame = true;
                    Locant one = new Locant(1);
                    for (Locant loc : group.getMembers()) {
                        if (!loc.equals(one)) {
                            allSame = false;
                            break;
                        }
                    }
                    if (allSame) {
                        if (ac.size() == 1) {
                            showFirstLocant = false;
                        } else {
                            if (group.getKind() == GroupKind.RADICAL && p.parts.size() == 1 && ((ac.getBond() != null && ac.getBond().getOrder().equals(BondOrder.SINGLE)) || (ac.getBond() == null && group.getMembers().size() == 1))) {
                                showFirstLocant = false;
                            } else {
                                if (sum == 1 && (ac.size() == 2 && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol()) || ac.isFusedCore() || "benzen".equals(ac.getPrefix()))) {
                                    showFirstLocant = false;
                                } else {
                                    showFirstLocant = true;
                                }
                            }
                        }
                    } else {
                        showFirstLocant = true;
                    }
                    // An untyped unsaturation that would still show is hidden for single-element
                    // chains whose element group GeomUtils.isBetween places between 13 and 16.
                    // This applies when the weight is 1 or the chain is two unlocked atoms, and
                    // the chain is either at most three atoms and not fused, or a fused core with
                    // one member and no prefix or a cyclo prefix.
                    if (showFirstLocant && group.getKind() == GroupKind.UNSATURATION && group.getType() == null && (sum == 1 || (ac.size() == 2 && !ac.isLocked())) && (!(ac.isFusedCore() || ac.size() > 3) || (ac.isFusedCore() && group.getMembers().size() == 1 && (ac.getPrefix() == null || ac.getPrefix().startsWith("cyclo"))))) {
                        if (ac.getElements().size() == 1 && GeomUtils.isBetween(((Element2) ac.getElements().get(0)).getGroup(), 13, 16)) {
                            showFirstLocant = false;
                        }
                    }
                    // A typed part on a locked chain hides its locant when all its member atoms
                    // are carbon and either it has two members, or it has one member attached at
                    // the chain's first atom on a non-aryl chain.
                    if (showFirstLocant && group.getType() != null && ac.isLocked()) {
                        boolean onlyCarbon = true;
                        for (Locant loc : group.getMembers()) {
                            for (ResultNode n : ac) {
                                if (n.getGroup().equals(loc)) {
                                    if (!n.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
                                        onlyCarbon = false;
                                    }
                                }
                            }
                        }
                        boolean aryl = !ac.buildSubstituentGroups().isEmpty() && (ac.getPrefix() == null || ac.isAromatic());
                        if (onlyCarbon && (!aryl && group.getMembers().size() == 1 && group.getAttachments().get(0).getFirst() == ac.get(0).getOrigin() || group.getMembers().size() == 2)) {
                            showFirstLocant = false;
                        }
                    }
                    // When this is the only group or part, the locant hides if every chain atom
                    // lacks iupac_numH hydrogens and carries a member, and the member count equals
                    // the chain length.
                    if (showFirstLocant && p.groups.size() + p.parts.size() == 1) {
                        boolean terminal = true;
                        for (ResultNode res : ac) {
                            Atom atom = res.getOrigin();
                            boolean hasHydrogen = atom.getProperties().containsKey("iupac_numH") && Integer.parseInt((String) atom.getProperties().get("iupac_numH")) > 0;
                            boolean contains = group.getMembers().contains(ac.locantOf(res));
                            if (!hasHydrogen && contains) {
                            } else {
                                terminal = false;
                                break;
                            }
                        }
                        if (terminal && group.getMembers().size() == ac.size()) {
                            showFirstLocant = false;
                        }
                    }
                }
            } else {
                // Any other mode uses structural rules. Heterocyclic chains always show the
                // locant.
                if (!ac.isHeteroCyclic()) {
                    // One-atom chains, and two-atom chains marked simple, hide it. Chains with
                    // stems, saturated chains and spiro prefixes show it.
                    if (ac.size() == 1 || ac.size() == 2 && p.simple) {
                        showFirstLocant = false;
                    } else {
                        if (ac.getStem() != null || ac.isSaturated() || (ac.getPrefix() != null && ac.getPrefix().contains("spiro"))) {
                            showFirstLocant = true;
                        } else {
                            if (group.getType() == null && group.getKind() == GroupKind.UNSATURATION && ac.size() == 2 && !ac.isLocked()) {
                                showFirstLocant = false;
                            } else {
                                if (ac.getBond() != null && group.getType() == null && group.getKind() == GroupKind.ION && ac.size() == 2 && !ac.isLocked() && group.getLabel().equals("id") && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                    showFirstLocant = false;
                                } else {
                                    // For a parent chain (no attachment bond) with an untyped
                                    // part, allow counts how many parts may be present with the
                                    // name still fully determined. It starts at 1, adds one for an
                                    // untyped single-member ion on an unlocked two-atom chain
                                    // without hydrogen nodes, and adds one per sealed part after
                                    // the first.
                                    if (ac.getBond() == null) {
                                        if (group.getType() == null) {
                                            int allow = 1;
                                            if (group.getType() == null && group.getKind() == GroupKind.UNSATURATION && ac.size() == 2 && !ac.isLocked()) {
                                                allow++;
                                            } else {
                                                if (!(group.getType() != null || !ac.getNodesWithHydrogen().isEmpty() || group.getKind() != GroupKind.ION || ac.size() != 2 || ac.isLocked() || group.getMembers().size() != 1)) {
                                                    allow++;
                                                }
                                            }
                                            for (int i = 1; i < p.parts.size(); i++) {
                                                if (p.parts.get(i).isSealed()) {
                                                    allow++;
                                                }
                                            }
                                            boolean fullFunctional = false;
                                            if (p.parts.size() <= allow) {
                                                fullFunctional = true;
                                            }
                                            // With few enough parts, the part's kind decides. A
                                            // single radical hides on ring-start chains, at locant
                                            // 1 on short or unaffixed chains, on affixed chains
                                            // without special atoms, on benzen or mesitylen, with
                                            // prefixText, or on two atoms of one element. Ions at
                                            // locant 1 hide on untemplated homonuclear two-atom
                                            // chains without groups, and on benzen. A single
                                            // unsaturation hides on ring-start or three-atom
                                            // chains; a larger one hides when it covers all but
                                            // one atom.
                                            if (fullFunctional) {
                                                switch (group.getKind()) {
                                                    case RADICAL:
                                                        if (group.getMembers().size() == 1) {
                                                            if (!(p.radicalBlocked) && (ac.getPrefix() == null || ac.isFusedCore())) {
                                                                if (!ac.get(0).getOrigin().getRings().isEmpty()) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else {
                                                                    if (group.getMembers().get(0).getValue() == 1 && (ac.getAffix() == null || ac.size() <= 2)) {
                                                                        showFirstLocant = false;
                                                                        break;
                                                                    }
                                                                    if (ac.getAffix() != null && ac.countSpecialAtoms() == 0) {
                                                                        showFirstLocant = false;

                                                                    }
                                                                }
                                                            } else {
                                                                if ("benzen".equals(ac.getPrefix()) || "mesitylen".equals(ac.getPrefix()) || p.prefixText != null) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else {
                                                                    if (ac.size() == 2 && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol())) {
                                                                        showFirstLocant = false;
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            if (group.getMembers().size() == 2 && p.prefixText != null) {
                                                                showFirstLocant = false;
                                                            }
                                                        }
                                                        break;
                                                    case ION:
                                                        if (group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                            if (!ac.get(0).getOrigin().getProperties().containsKey("iupac_template")) {
                                                                if (ac.size() == 2 && p.groups.isEmpty() && ac.get(0).getOrigin().getSymbol().equals(ac.get(1).getOrigin().getSymbol())) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                } else if (group.getMembers().size() == 1 && "benzen".equals(ac.getPrefix())) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    case UNSATURATION:
                                                        if (!(p.radicalBlocked && ac.getAffix() == null) && group.getMembers().size() == 1 && (ac.getPrefix() == null || ac.isFusedCore())) {
                                                            if (ac.get(0).getOrigin().getRings().isEmpty()) {
                                                                if (ac.size() == 3) {
                                                                    showFirstLocant = false;
                                                                    break;
                                                                }
                                                            } else {
                                                                showFirstLocant = false;
                                                                break;
                                                            }
                                                        } else {
                                                            if (group.getMembers().size() >= ac.size() - 1) {
                                                                showFirstLocant = false;
                                                                break;
                                                            }
                                                        }
                                                        break;
                                                }
                                            } else {
                                                // With too many parts, a radical at locant 1 still
                                                // hides on an acyclic chain with located bonds.
                                                if (group.getKind() == GroupKind.RADICAL && group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                    if (!ac.getLocantedBonds().isEmpty() && ac.get(0).getOrigin().getRings().isEmpty()) {
                                                        showFirstLocant = false;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Parent chain with a typed part. Locked chains hide
                                            // the locant. A single member at locant 1 on an
                                            // untemplated first atom hides on acyclic chains
                                            // unless groups at 1 exist or there are three or more
                                            // atoms; in that case only affixed chains without
                                            // special atoms hide. On ring chains it hides for a
                                            // fused core with one part, for benzen, or with
                                            // prefixText.
                                            if (ac.isLocked()) {
                                                showFirstLocant = false;
                                            } else {
                                                if (group.getMembers().size() == 1 && group.getMembers().get(0).getValue() == 1) {
                                                    if (!ac.get(0).getOrigin().getProperties().containsKey("iupac_template")) {
                                                        if (ac.get(0).getOrigin().getRings().isEmpty()) {
                                                            boolean allone = false;
                                                            for (FunctionalGroupNode grou : p.groups) {
                                                                if (grou.getMembers().get(0).getValue() == 1) {
                                                                    allone = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (!p.groups.isEmpty() && allone || ac.size() >= 3) {
                                                                if (ac.getAffix() != null && ac.countSpecialAtoms() == 0) {
                                                                    showFirstLocant = false;
                                                                }
                                                            } else {
                                                                showFirstLocant = false;
                                                            }
                                                        } else if (p.parts.size() == 1 && ac.isFusedCore() || "benzen".equals(ac.getPrefix())) {
                                                            showFirstLocant = false;
                                                        } else if (p.prefixText != null) {
                                                            showFirstLocant = false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Substituent chains hide the locant only for a radical
                                        // that is the only part on a fused core or benzen;
                                        // everything else shows.
                                        if ((ac.isFusedCore() || "benzen".equals(ac.getPrefix())) && p.parts.size() == 1 && group.getKind() == GroupKind.RADICAL) {
                                            showFirstLocant = false;
                                        } else {
                                            showFirstLocant = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showFirstLocant = true;
                }
            }
        }
        return showFirstLocant;
    }

    /**
     * Applies trivial-name dictionaries, a "methylidene"/"methylidyne" element rewrite, fragment
     * replacements and ring-ending contractions to out in place. A trivial-name dictionary hit is
     * returned instead (out left as it was); otherwise the result is in out and null is returned.
     */
    private String applyEndingRules(StringBuilder out, AtomChain ac, NameContext p) throws NomenclatureException {
		String str = out.toString();
		
        // endAddl: a ring chain with hydrogen nodes whose text ends in 'y' gets an 'l'. The 'l' is
        // added to a dictionary hit as well as to out.
        boolean endAddl = ac.getRing()!=null && !ac.getNodesWithHydrogen().isEmpty()
                && out.charAt(out.length()-1) == 'y';
		if (options.nonSystematicNames.isEnabled()) {
			// Dictionary and fragment rules apply only to substituents and to parent chains with
			// hydrogen nodes. nonSystematicDictionary chooses which dictionary is used.
			if (ac.getBond() != null || (ac.getBond()==null && !ac.getNodesWithHydrogen().isEmpty())) {
                HashMap<String, String> dict = options.nonSystematicDictionary.isEnabled()
                        ? ChemicalNameTables.substituentNames
                        : ChemicalNameTables.trivialNames;
				if (dict.containsKey(str)) {
					return dict.get(str) + (endAddl ? "l" : "");
				}
				boolean m = str.endsWith("methylidene");
				boolean m2 = str.endsWith("methylidyne");
                // Carbene rewrite for a one-atom parent ending in "methylidene" or "methylidyne".
                // Its bonds plus implicit hydrogens must number 2 for idene or 1 for idyne, and
                // its bond order sum must be no higher than that. With no attachment bond, the
                // terms that depend on the bond are 0.
                if (options.carbeneNaming.isEnabled() && ac.size() == 1 && ac.getBond() == null && (m || m2)) {
					ResultNode res = ac.get(0);
					Atom a = res.getOrigin();
					int sizeOfRadical =
						a.getBonds().size()
						+ a.getImplicitHydrogens()
						- (ac.getBond() == null ? 0 : 1);
					int condition = m2 ? 1 : 2, condition2 = m2 ? 3 : 2; 
					if (sizeOfRadical == condition
						&& a.getBondOrderSum() <= condition + (ac.getBond() == null ? 0 : condition2)) {
						// perfect fails if any branch chain has branches of its own, or contains a
						// carbon other than the atom itself that is not a cyano, isocyano, cyanato
						// or isocyanato group.
						boolean perfect = true;
						outer:
						for (AtomChain ac2 : ac.get(0).getChildren()) {
							for (ResultNode res2 : ac2) {
								if (!res2.getChildren().isEmpty()) {
									perfect = false;
									break outer;
								}
								Atom a2 = res2.getOrigin();
								if (a2 != a) {
									if (a2.getSymbol().equals(Element2.CARBON.getSymbol())) {
										Pair pair = (Pair) context.getAtomGroups().get(a2);
										if (pair != null) {
											FunctionalGroup fg = (FunctionalGroup) pair.getFirst();
											if (!(fg.getClass() == CyanoGroup.class
												|| fg.getClass() == IsocyanoGroup.class
												|| new CyanatoSubstituent().isSameKind(fg)
												|| new IsocyanatoSubstituent().isSameKind(fg))) {
												perfect = false;
												break outer;
											}
										} else {
											perfect = false;
											break outer;
										}
									}
								}
							}
						}
						if (perfect) {
							// Both endings are 11 characters long. They are replaced by the
							// element name minus its last three letters, then 'e' for two radicals
							// or 'y' otherwise, then "ne".
							out.delete(out.length() - 11, out.length());
							String variants = ElementUtil.getElementName(ElementRegistry.bySymbol.get(a.getSymbol()));
                            variants = variants.substring(0, variants.length() - 3);
							out.append(variants);
							out.append(a.getRadicalCount() == 2 ? 'e' : 'y');
							out.append("ne");
							str = out.toString();
						}
					}
				}
                // Fragment replacements apply in dictionary mode only, and the longest matching
                // ending wins.
                Pair<String, String> rule = null;
                if (options.nonSystematicDictionary.isEnabled()) {
                    for (Pair<String, String> n : ChemicalNameTables.fragmentReplacements) {
                        if (str.endsWith(n.getFirst()) && (rule == null || rule.getFirst().length() < n.getFirst().length())) {
                            rule = n;
                        }
                    }
                }
                if (rule != null) {
                    // A rule that removes "carbonyl", applied with exactly one substituent group,
                    // renames that group's first branch when the branch is acyclic and unprefixed.
                    // Its infix is cut from the front of out and replaced by a fresh buildName
                    // after finalizeLocants.
                    if (rule.getFirst().contains("carbonyl") && !rule.getSecond().contains("carbonyl") && p.groups.size() == 1) {
                        AtomChain ac2 = p.groups.get(0).getAnnotations().get(0);
                        if (ac2.getPrefix() == null && ac2.get(0).getOrigin().getRings().isEmpty()) {
                            out.delete(0, ac2.getInfix().length());
                            ac2.finalizeLocants(true);
                            out.insert(0, buildName(ac2, true, null));
                        }
                    }
					out.delete(out.length() - rule.getFirst().length(),
							   out.length());
					// When the replaced ending contained a hyphen, the hyphen left dangling before
					// it is removed too.
					if (rule.getFirst().contains("-") && out.length() > 0
							&& out.charAt(out.length() - 1) == '-') {
						out.delete(out.length() - 1, out.length());
					}
					out.append(rule.getSecond());
					str = out.toString();
				}
			}
		}
		if (endAddl) {
			out.append('l');
			str = out.toString();
		}
        // Ring ketone contraction for parent chains. "idinone" and "olinone" lose the "in" before
        // "one", so "pyrrolidinone" becomes "pyrrolidone". Located forms such as "...idin-3-one"
        // lose the same two letters, except on pyrrolin, imidazolin and pyrazolin stems.
        if (options.collapseNitroKetoneRingNames.isEnabled() && ac.getBond() == null) {
            if (str.endsWith("idinone") || str.endsWith("olinone")) {
                out.delete(out.length() - 5, out.length() - 3);
            } else if (str.matches("^.*idin-[0-9]-one$") || str.matches("^.*olin-[0-9]-one$")) {
                String substring = out.substring(0, out.length() - 6);
                if (!(substring.endsWith("pyrrolin") || substring.endsWith("imidazolin") || substring.endsWith("pyrazolin"))) {
                    out.delete(out.length() - 8, out.length() - 6);
                }
            }
        }
		// Anything other than a dictionary hit stays in out.
		return null;
	}

	/**
	 * Returns the stem text of a chain: a ring or named prefix (possibly swapped for a suffix form
	 * or preceded by a replacement affix), or a stem from the chain length. It also fills
	 * names.unsaturations with "en" and "yn" parts from the chain's located bonds, and sets flags
	 * in names.
	 */
	private String nameSubstituent(final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		// A flagged ring swaps the sulfur io-stem at the end of its affix for "thio", marks the
		// chain polycyclic and sets elidedSulfur. Nothing else runs.
		if (sub.getRing() != null && sub.getRing().isFlagged())
		{
			sub.setPolycyclic(true);
			names.elidedSulfur = true;
			return sub.getAffix().substring(0, sub.getAffix().length() - ((String) ElementUtil.ioStems.get(Element2.SULFUR.getSymbol())).length()) + "thio";
		}
		final StringBuilder buffer = new StringBuilder();
		if (sub.getPrefix() != null)
		{
			if (sub.getRing() != null)
			{
				// pick the atom the ring is attached by
				Atom origin = null;
				// The attachment atom for ring prefixes is the bonded end inside the chain, or the
				// only hydrogen node of a parent. describePrefix may replace the prefix. Azoxy
				// rings get "/ONN~/-" when that atom has two bonds and "/NNO~/-" otherwise.
				if (sub.getBond() != null)
					origin = sub.containsAtom(sub.getBond().getAtom1()) ? sub.getBond().getAtom1() : sub.getBond().getAtom2();
				else if (sub.getNodesWithHydrogen().size() == 1)
					origin = sub.getNodesWithHydrogen().get(0).getOrigin();
				String prefix;
				if ((prefix = sub.getRing().describePrefix(origin, sub.getBond())) != null)
					sub.setPrefix(prefix);
				if (sub.getRing().isSameGroup(new AzoxyGroup()) && origin != null)
				{
					buffer.append('/');
					if (origin.getBonds().size() == 2)
						buffer.append("ONN");
					else
						buffer.append("NNO");
					buffer.append("~/-");
				}
			}
			// Aromatic chains put a non-empty affix plus 'a' before the prefix.
			if (sub.getAffix() != null && sub.isAromatic())
			{
				if (sub.getAffix().length() > 0)
				{
					buffer.append(sub.getAffix());
					buffer.append('a');
				}
			}
			// Substituents and radical parents that have a suffix form use it under chain
			// contraction, and the prefix otherwise. A "phen" suffix with more than two attachment
			// points returns the bare prefix at once.
			if ((sub.getBond() != null || !sub.getNodesWithHydrogen().isEmpty()) && sub.getSuffix() != null)
			{
				final String label;
				if (sub.getSuffix().equals("phen") && sub.getNodesWithHydrogen().size() + (sub.getBond() == null ? 0 : 1) > 2)
					return sub.getPrefix();
				else
					label = this.options.contractRadicalChainNames.isEnabled() ? sub.getSuffix() : sub.getPrefix();
				buffer.append(label);
			}
			else
				buffer.append(sub.getPrefix());
		}
		else
		{
			// count the chain atoms
			int nodes = sub.size();
			// Stem from the atom count. A locked chain adds the member count of its first
			// unsaturation, and omitOne removes one. Counts 1 to 4 use meth, eth, prop and but;
			// larger counts use the multiplicative prefix, so a locked three-atom chain with a
			// two-member unsaturation gives 5 and prefix(5). An affix replaces the count stem, and
			// a ring start without a stem adds "cyclo".
			if (sub.isLocked() && !names.unsaturations.isEmpty())
				nodes += names.unsaturations.get(0).getMembers().size();
			if (names.omitOne)
				nodes--;
			if (sub.getAffix() == null)
			{
				switch (nodes)
				{
					case 1:
						buffer.append("meth");
						break;
					case 2:
						buffer.append("eth");
						break;
					case 3:
						buffer.append("prop");
						break;
					case 4:
						buffer.append("but");
						break;
					default:
						buffer.append(IupacNames.multiplicativePrefix(nodes, "di"));
						break;
				}
			}
			else
				buffer.append(sub.getAffix());
			if (!sub.get(0).getOrigin().getRings().isEmpty() && sub.getStem() == null)
				buffer.insert(0, "cyclo");
		}
		final boolean elideAffix;
		// elideAffix is set for a heteroatom-affixed substituent, except a single halogen or boron
		// atom.
		elideAffix = sub.getAffix() != null && sub.getBond() != null && (sub.size() > 1 || (!ElementUtil.isHalogen(sub.get(0).getOrigin().getSymbol()) && !sub.get(0).getOrigin().getSymbol().equals(Element2.BORON.getSymbol())));
		if (sub.getPrefix() == null || elideAffix || sub.isFusedCore() || sub.isFused())
		{
			final ArrayList list;
			// Without located bonds, an elided affix only sets pendingLocant.
			if ((list = sub.getLocantedBonds()).isEmpty())
			{
				if (elideAffix)
					names.pendingLocant = true;
			}
			else
			{
				// chop up double bonds and convert to -ene suffixes
				final FunctionalGroupNode ene = new FunctionalGroupNode("en", null);
				final FunctionalGroupNode yne = new FunctionalGroupNode("yn", null);
				// Each triple is (locant, bond order, bond): order 2 goes to "en", order 3 to
				// "yn", and saturated ring-assembly connectors are skipped. yne is inserted at the
				// front first and ene after it, so ene ends up ahead; a double bond at 2 and a
				// triple at 4 give [en{2}, yn{4}].
				for (final Iterator e = list.iterator(); e.hasNext();)
				{
					final Triple set = (Triple) e.next();
					if (sub.isSaturated() && ((Bond) set.getThird()).getProperties().containsKey("iupac_meta_assembly_connector"))
						continue;
					final Locant position = ((Locant) set.getFirst()).copy();
					if (((Integer) set.getSecond()).intValue() == 2)
						ene.getMembers().add(position);
					else
						if (((Integer) set.getSecond()).intValue() == 3)
							yne.getMembers().add(position);
				}
				if (!yne.getMembers().isEmpty())
				{
					yne.setKind(GroupKind.UNSATURATION);
					names.unsaturations.add(0, yne);
				}
				if (!ene.getMembers().isEmpty())
				{
					ene.setKind(GroupKind.UNSATURATION);
					names.unsaturations.add(0, ene);
				}
			}
		}
		// Ring acids collect terminal atoms whose standard valence is 2. If their symbols differ,
		// the hydrogen-bearing ones are written sorted as "/S~/", with one prime per earlier
		// repeat of a symbol, and inserted before "acid". O and S with hydrogens give
		// "/O~/,/S~/-".
		if (sub.getRing() != null && buffer.length() > 5 && " acid".equals(buffer.substring(buffer.length() - 5)))
		{
			final ArrayList atoms = new ArrayList();
			for (final Iterator a = sub.iterator(); a.hasNext();)
			{
				final ResultNode a0 = (ResultNode) a.next();
				final Atom atom = a0.getOrigin();
				if (atom.getBonds().size() != 1)
					continue;
				final int valence = ((Integer) ElementUtil.valences.get(atom.getSymbol())).intValue();
				if (valence == 2)
					atoms.add(atom);
			}
			boolean composite = false;
			for (int i = 1; i < atoms.size(); i++)
				if (!((Atom) atoms.get(i)).getSymbol().equals(((Atom) atoms.get(i - 1)).getSymbol()))
				{
					composite = true;
					break;
				}
			if (composite)
			{
				final ArrayList atomNames = new ArrayList(atoms.size());
				for (final Iterator i = atoms.iterator(); i.hasNext();)
				{
					final Atom atom = (Atom) i.next();
					if (atom.getImplicitHydrogens() == 1)
						atomNames.add(atom.getSymbol());
				}
				Collections.sort(atomNames);
				final StringBuilder descriptor = new StringBuilder();
				for (int i = 0; i < atomNames.size(); i++)
				{
					if (descriptor.length() != 0)
						descriptor.append(',');
					final String symbol = (String) atomNames.get(i);
					int offset = 0;
					for (int j = i - 1; j >= 0; j--)
						if (((String) atomNames.get(j)).equals(symbol))
							offset++;
					descriptor.append('/');
					descriptor.append(symbol);
					descriptor.append("~/");
					for (int j = 0; j < offset; j++)
						descriptor.append('\'');
				}
				descriptor.append('-');
				buffer.insert(buffer.length() - 4, descriptor.toString());
			}
		}
		return buffer.toString();
	}
	/**
	 * Writes every group of names.groups into buffer in order: optional locants, a multiplier,
	 * brackets when needed, an optional stereo descriptor and the label. The bracket and locant
	 * decisions depend on the options, the chain, and the counters count and bracketCount carried
	 * from group to group.
	 */
	private void appendPrefixes(final StringBuilder buffer, final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		boolean inner = false;
		for (int count = 0, bracketCount = 0, i = 0; i < names.groups.size(); i++)
		{
			final FunctionalGroupNode group = names.groups.get(i);
			// While the holder flag is false, groups named by the holder label are left out,
			// because nameMoleculeAt writes them as a "per" prefix.
			if (this.holder != null && group.getLabel().equals(this.holder.getFirst()) && !((Boolean) this.holder.getSecond()).booleanValue())
				continue;
			boolean headed = false;
			// check for R, S, etc
			if (group.getLabel().length() > 3 && group.getLabel().charAt(1) == '_')
				headed = true;
			// Headed labels carry a descriptor letter and '_' in front, e.g. "R_-methyl". With exo
			// placement the descriptor is stripped here and not written.
			if (headed && this.options.exoStereodescriptorPlacement.isEnabled())
			{
				// trim off the descriptor and any following hyphen
				group.setLabel(group.getLabel().substring(group.getLabel().charAt(2) == '-' ? 3 : 2));
				headed = false;
			}
			// When a descriptor will be written, the brackets are chosen for the label with "()"
			// in front, so the descriptor's parentheses count toward the choice.
			final char pair[] = IupacNames.chooseBrackets((headed ? "()" : "") + group.getLabel(), this.options.onlyParenthesis.isEnabled());
			boolean bracketed = false;
			boolean font = false;
			// font marks labels that come from a dictionary, a fragment replacement or an o-ending
			// variant of an elision pair. Such labels skip the bis-nomenclature bracketing.
			if (this.options.nonSystematicDictionary.isEnabled() && ChemicalNameTables.substituentNames.containsValue(group.getLabel()))
				font = true;
			else
				if (!this.options.nonSystematicDictionary.isEnabled() && ChemicalNameTables.trivialNames.containsValue(group.getLabel()) && !group.getLabel().matches(".*\\d.*") && group.getLabel().indexOf('-') != -1)
					font = true;
			search: if (!font)
			{
				for (final Iterator f = ChemicalNameTables.fragmentReplacements.iterator(); f.hasNext();)
				{
					final Pair set = (Pair) f.next();
					if (((String) set.getSecond()).equals(group.getLabel()))
					{
						font = true;
						break search;
					}
				}
			}
			search: if (!font && group.getLabel().endsWith("o"))
			{
				for (final Iterator p = (this.options.nonSystematicDictionary.isEnabled() ? ElisionTables.oEndingPairs : ElisionTables.oEndingPairsAlt).iterator(); p.hasNext();)
				{
					final Pair set = (Pair) p.next();
					if (!((String) set.getSecond()).endsWith("e"))
						continue;
					final String variant = ((String) set.getSecond()).substring(0, ((String) set.getSecond()).length() - 1) + "o";
					if (variant.equals(group.getLabel()))
					{
						font = true;
						break search;
					}
				}
			}
			// like marks compound labels ending in methyl, formyl or methanoyl (and in carbonyl or
			// thioyl without encapsulation rules) with something in front, such as "chloromethyl".
			final ArrayList atomList = new ArrayList();
			atomList.add("methyl");
			atomList.add("formyl");
			atomList.add("methanoyl");
			if (!this.options.encapsulationRules.isEnabled())
			{
				atomList.add("carbonyl");
				atomList.add("thioyl");
			}
			boolean like = false;
			for (final Iterator m = atomList.iterator(); m.hasNext();)
			{
				final String name = (String) m.next();
				if (group.getLabel().length() > name.length() && group.getLabel().endsWith(name))
				{
					like = true;
					break;
				}
			}
			// multi makes the bracket follow a plain multiplicative prefix instead of a plural
			// one. It is set only for groups after the first on a one-atom parent without
			// encapsulation rules.
			boolean multi = false;
			// decide whether the group is bracketed
			if (group.getType() != null && group.getType().isSpecial())
				bracketed = true;
			else
				if (headed)
					bracketed = true;
				else
					if (!group.getAnnotations().isEmpty() && group.getAnnotations().get(0).isSaturated())
						bracketed = true;
					else
						if (!this.options.encapsulationRules.isEnabled() && sub.size() == 1 && group != names.groups.get(0))
						{
							bracketed = true;
							multi = true;
						}
						else
							if (!this.options.firstSuffixLocantPlacement.isEnabled() && names.groups.size() > 1 && group.getLabel().contains("-") && group.getLabel().matches(".*\\d.*"))
								bracketed = true;
							else
								if (this.options.bisNomenclature.isEnabled() && !font)
								{
									// Under bis nomenclature on acyclic parents, these are
									// bracketed: flagged groups; hyphenated labels other than
									// nitro, those ending "-)", or those on a one-atom sulf
									// parent; like labels; multiplied cyclic groups; and later
									// groups on a one-atom affixed parent. On rings the ring kind
									// decides. Unbracketed labels not ending in a space raise
									// count, which compound rings use to bracket later single
									// groups.
									if (sub.getRing() == null)
									{
										if (group.isFlagged())
											bracketed = true;
										else
											if (group.getLabel().contains("-") && !group.getLabel().endsWith("-)") && !group.getLabel().equals(new NitroGroup().getName()))
											{
												boolean sulfate = false;
												if (sub.size() == 1 && "sulf".equals(sub.getAffix()))
													sulfate = true;
												if (!sulfate)
													bracketed = true;
											}
											else
												if (like)
													bracketed = true;
												else
													if (group.isCyclic() && group.getMembers().size() > 1)
														bracketed = true;
													else
														if (sub.getAffix() != null && sub.size() == 1 && names.groups.size() > 1 && names.groups.indexOf(group) > 0)
															bracketed = true;
									}
									else
										if (sub.getRing().isBonding() && group.isCyclic() && (names.groups.size() > 1 || group.getMembers().size() > 1 || like))
											bracketed = true;
										else
											if (sub.getRing().isCompound() && !group.getLabel().endsWith(" ") && (group.isCyclic() || group.getMembers().size() == 1 && group.getMembers().get(0).getText() == null && (count > 0 || bracketCount > 0)))
												bracketed = true;
											else
												if (sub.getRing().isRadical() && group.getLabel().contains("-") && !group.getLabel().equals(new NitroGroup().getName()))
													bracketed = true;
												else
													if (sub.getRing().isAcyclic() && group.isCyclic())
														bracketed = true;
													else
														if (!group.getLabel().endsWith(" "))
															count++;
								}
			// decide whether the locants of the group are shown
			boolean show = true;
			// Locant display in mode 1: the list is hidden when every member equals the lowest
			// possible locant and the weighted count allows it. A locked one-atom chain starts at
			// 2 with offset −1; a locked two-atom carboxy chain starts at 2 with offset −2.
			if (((Integer) this.options.locantsAreImplied.getValue()).intValue() != 0)
			{
				if (((Integer) this.options.locantsAreImplied.getValue()).intValue() == 1)
				{
					Locant lowest = new Locant(1);
					// check if a non-saturated node was included due to the index shifting
					int offset = 0;
					if (sub.isLocked())
					{
						if (sub.size() == 1)
						{
							lowest = new Locant(2);
							offset = -1;
						}
						else
							if (sub.size() == 2 && names.unsaturations.get(0).getMembers().size() == 2 && names.unsaturations.get(0).getType() instanceof CarboxyGroup)
							{
								lowest = new Locant(2);
								offset = -2;
							}
					}
					boolean omittable = true;
					for (final Iterator j = group.getMembers().iterator(); j.hasNext();)
					{
						final Locant locant = (Locant) j.next();
						if (!locant.equals(lowest))
						{
							omittable = false;
							break;
						}
					}
					if (omittable)
					{
						// check if it is possible to omit the only locant
						int stepsize = 0;
						// stepsize is the same kind of weighted count that shouldShowFirstLocant
						// uses, plus the offset. A five-atom chain with one group at 1 and nothing
						// else has stepsize 1.
						stepsize += offset;
						// add locants for additional hydrogen
						stepsize += sub.getNodesWithHydrogen().size();
						// add inferred locants for double bonds
						stepsize += sub.getLocantedBonds().size();
						// add locants for charged/anionic positions
						stepsize += sub.getChargedNodes().size();
						stepsize += sub.getAnnotatedNodes().size();
						// add an inferred locant for the bonding displacement
						stepsize += sub.getBond() == null ? 0 : 1;
						for (int k = 0; k < names.groups.size(); k++)
						{
							final FunctionalGroupNode other = names.groups.get(k);
							stepsize += other.getMembers().size();
						}
						// add unsaturations that carry a group type
						for (int l = 0; l < names.unsaturations.size(); l++)
						{
							final FunctionalGroupNode other = names.unsaturations.get(l);
							if (other.getType() != null)
								stepsize += other.getMembers().size();
						}
						// One-atom chains always hide the locants. A weight of 1 hides them for
						// two atoms of one element or for cyclo and benzen prefixes. Two atoms
						// with weight 2 that comes from one located bond also hide them.
						if (sub.size() == 1)
							show = false;
						else
							if (stepsize == 1)
							{
								if (sub.size() == 2 && sub.get(0).getOrigin().getSymbol().equals(sub.get(1).getOrigin().getSymbol()))
									show = false;
								else
									if (sub.getPrefix() != null && sub.getPrefix().startsWith("cyclo") || "benzen".equals(sub.getPrefix()))
										show = false;
							}
							else
								if (sub.size() == 2 && stepsize == 2 && sub.getLocantedBonds().size() == 1)
									show = false;
					}
					if (show)
					{
						// Non-radical rings show locants only when polycyclic, with more than one
						// atom or when this is not the last group, and some member has text.
						if (sub.getRing() != null && !sub.getRing().isRadical())
						{
							boolean located = false;
							if (sub.getRing().isPolycyclic() && (sub.size() > 1 || names.groups.size() > 1 && group != names.groups.get(names.groups.size() - 1)))
							{
								for (final Iterator j = group.getMembers().iterator(); j.hasNext();)
									if (((Locant) j.next()).getText() != null)
									{
										located = true;
										break;
									}
							}
							show = located;
						}
						else
							if (names.groups.size() == 1)
							{
								// With one group on a plain chain, the atoms are scanned, and any
								// outward bond that is not single rules out hiding. The locants
								// hide when no atom has hydrogens and the outward bonds equal the
								// members (plus the locked unsaturation). They also hide when at
								// most one atom has hydrogens, every counted atom has branches,
								// and the distinct locants match that count.
								int ringBonds = 0;
								int hydrogen = 0;
								int exterior = 0;
								int totalBonds = 0;
								atoms: for (final Iterator a = sub.iterator(); a.hasNext();)
								{
									final ResultNode a0 = (ResultNode) a.next();
									final Atom atom = a0.getOrigin();
									boolean refuse = false;
									if (atom.getProperties().containsKey("iupac_numH") && Integer.parseInt((String) atom.getProperties().get("iupac_numH")) > 0)
										refuse = true;
									boolean outer = false;
									if (!a0.getChildren().isEmpty())
										outer = true;
									if (refuse)
										hydrogen++;
									if (outer)
										exterior++;
									if (refuse || outer)
										totalBonds++;
									for (final Iterator b = atom.getBonds().iterator(); b.hasNext();)
									{
										final Bond bond = (Bond) b.next();
										if (!sub.containsAtom(bond.getOtherAtom(atom)))
										{
											ringBonds++;
											if (bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue())
											{
												totalBonds = Integer.MAX_VALUE;
												break atoms;
											}
										}
									}
								}
								if (totalBonds + hydrogen == 0 && ringBonds == group.getMembers().size() + (sub.isLocked() ? names.unsaturations.get(0).getMembers().size() : 0))
									show = false;
								else
									if (hydrogen == 0 && totalBonds == exterior)
									{
										final ArrayList locants = new ArrayList();
										for (final Iterator m = group.getMembers().iterator(); m.hasNext();)
										{
											final Object member = m.next();
											if (!locants.contains(member))
												locants.add(member);
										}
										if (locants.size() == totalBonds)
											show = false;
									}
									else
										if (hydrogen == 1 && totalBonds == exterior)
										{
											final ArrayList locants = new ArrayList();
											for (final Iterator m = group.getMembers().iterator(); m.hasNext();)
											{
												final Object member = m.next();
												if (!locants.contains(member))
													locants.add(member);
											}
											if (locants.size() == totalBonds)
												show = false;
										}
							}
					}
				}
				else
					if (sub.getRing() != null)
					{
						// Mode 2 on rings. Radical rings hide a single member of a single group on
						// a parent, or of a single "ylidene" group on a substituent. Other rings
						// hide locants without text and hide bracketed groups, except phenyl after
						// an amino ring. On acyclic chains, one atom, two atoms with omitOne, bare
						// two-atom or cyclo/benzen parents with one single-member group, and
						// separate-word groups all hide.
						if (sub.getRing().isRadical())
						{
							if (sub.getBond() == null)
							{
								if (names.groups.size() == 1 && group.getMembers().size() == 1)
									show = false;
							}
							else
								if (names.groups.size() == 1 && group.getMembers().size() == 1 && group.getLabel().endsWith("ylidene"))
									show = false;
						}
						else
						{
							if (group.getMembers().get(0).getText() == null)
								show = false;
							else
								if (bracketed)
								{
									final FunctionalGroupNode recent = names.groups.get(names.groups.size() - 1);
									boolean exempt = false;
									if (sub.getRing().getName().equals(new AminoGroup().getName()) && names.groups.size() > 1 && recent.getLabel().equals("phenyl") && recent.getMembers().size() == 1)
										exempt = true;
									if (!exempt)
										show = false;
								}
						}
					}
					else
						if (sub.size() == 1 || sub.size() == 2 && names.omitOne)
							show = false;
						else
							if (sub.getBond() == null && sub.size() == 2 && names.groups.size() == 1 && group.getMembers().size() == 1 && names.unsaturations.isEmpty() && (!this.options.boughtonPrinciples.isEnabled() || sub.getAnnotatedNodes().isEmpty()) && sub.getNodesWithHydrogen().isEmpty() && sub.getChargedNodes().isEmpty())
								show = false;
							else
								if (sub.getBond() == null && sub.get(0).getOrigin().getRings().size() == 1 && names.unsaturations.isEmpty() && names.groups.size() == 1 && group.getMembers().size() == 1 && sub.getStem() == null && sub.getPrefix() != null && (sub.getPrefix().startsWith("cyclo") || "benzen".equals(sub.getPrefix())) && sub.getNodesWithHydrogen().isEmpty())
									show = false;
								else
									if (group.isSeparateWord())
										show = false;
									else
										// if there are no other substituents no point adding a locant
										if (names.groups.size() == 1)
										{
											// A lone group hides its locants when no chain atom
											// has hydrogens, every outward bond is single, and the
											// outward bonds equal the members.
											boolean carb = true;
											int carbons = 0;
											atoms: for (final Iterator a = sub.iterator(); a.hasNext();)
											{
												final ResultNode a0 = (ResultNode) a.next();
												final Atom atom = a0.getOrigin();
												if (atom.getImplicitHydrogens() != 0)
												{
													carb = false;
													break;
												}
												for (final Iterator b = atom.getBonds().iterator(); b.hasNext();)
												{
													final Bond bond = (Bond) b.next();
													if (!sub.containsAtom(bond.getOtherAtom(atom)))
													{
														carbons++;
														if (bond.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue())
														{
															carb = false;
															break atoms;
														}
													}
												}
											}
											if (carb && carbons == group.getMembers().size())
												show = false;
										}
			}
			// On parent chains, a ring name starting with a space is separated from earlier
			// prefixes by a space.
			if (sub.getBond() == null && sub.getRing() != null && sub.getRing().getName() != null && sub.getRing().getName().startsWith(" ") && buffer.length() > 0)
				buffer.append(' ');
			// inner means the previous group was not a separate word; a separator then goes before
			// the locants unless the buffer ends in a space or hyphen. Without locants, a label
			// starting with '/' still gets a hyphen unless bracketed.
			if (show && (this.holder == null || !((String) this.holder.getFirst()).equals(group.getLabel()) || ((Boolean) this.holder.getSecond()).booleanValue()))
			{
				final char prefix = buffer.length() == 0 ? '.' : buffer.charAt(buffer.length() - 1);
				buffer.append(group.formatSequence(inner && prefix != ' ' && prefix != '-', true));
			}
			else
				if (buffer.length() > 0 && group.getLabel().charAt(0) == '/')
					if (!(buffer.charAt(buffer.length() - 1) == '-') && !bracketed)
						buffer.append('-');
			// Bracketed groups with several members get a plural multiplier (or a plain prefix
			// when multi), then the opening bracket. A label ending in '-' gets "yl" before the
			// closing bracket.
			if (bracketed)
			{
				bracketCount++;
				if (group.getMembers().size() > 1)
				{
					if (multi)
						buffer.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
					else
						buffer.append(IupacNames.pluralMultiplier(group.getMembers().size()));
				}
				buffer.append(pair[0]);
			}
			else
				if (group.isDirectlyMultiplied())
				{
					// Directly multiplied groups get a hyphen before hyphenated labels, then the
					// prefix with 'a' after a consonant, and a hyphen when the label starts with a
					// digit or '/'.
					if (buffer.length() > 0 && !(buffer.charAt(buffer.length() - 1) == '-') && !(buffer.charAt(buffer.length() - 1) == ' ') && group.getLabel().contains("-"))
						buffer.append('-');
					if (group.getMembers().size() > 1)
					{
						buffer.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
						if (!IupacNames.VOWELS.contains(buffer.charAt(buffer.length() - 1)))
							buffer.append('a');
						final char first = group.getLabel().charAt(0);
						if (Character.isDigit(first) || first == '/')
							buffer.append('-');
					}
				}
			// place the stereodescriptor in front of the label
			if (headed)
			{
				// The descriptor letter is written as "(/R~/)-", then removed from the label
				// together with any hyphen that follows it.
				buffer.append("(/");
				buffer.append(group.getLabel().charAt(0));
				buffer.append("~/)-");
				group.setLabel(group.getLabel().substring(group.getLabel().charAt(2) == '-' ? 3 : 2));
			}
			buffer.append(group.getLabel());
			if (group.isSeparateWord())
				buffer.append(' ');
			if (bracketed)
			{
				if (group.getLabel().endsWith("-"))
					buffer.append("yl");
				buffer.append(pair[1]);
			}
			inner = !group.isSeparateWord();
		}
	}
	/**
	 * Builds the substituent prefixes of a chain.
	 */
	private String buildGroupName(final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		// Only unprefixed or aromatic chains with substituent groups produce text; whenever they
		// do, prefixed and showLocants are both set.
		final StringBuilder buffer = new StringBuilder();
		ArrayList groups;
		if ((sub.getPrefix() == null || sub.isAromatic()) && !(groups = sub.buildSubstituentGroups()).isEmpty())
		{
			names.prefixed = true;
			names.showLocants = true;
			// Locants are dropped in mode 2, or in mode 1 when no groups or unsaturations exist
			// yet. Cases: a single group at locant 1 on a plain or benzen chain without a stem; a
			// single group covering every atom of a ring or prefixed chain; and a three-atom ring
			// without located bonds whose groups have three members in all.
			if (((Integer) this.options.locantsAreImplied.getValue()).intValue() == 2 || ((Integer) this.options.locantsAreImplied.getValue()).intValue() == 1 && names.groups.isEmpty() && names.unsaturations.isEmpty())
			{
				// don't show 1's
				FunctionalGroupNode one;
				if (groups.size() == 1 && (sub.getPrefix() == null || "benzen".equals(sub.getPrefix())) && sub.getStem() == null && (one = (FunctionalGroupNode) groups.get(0)).getMembers().size() == 1 && one.getMembers().get(0).getValue() == 1)
					names.showLocants = false;
				if (groups.size() == 1 && (!sub.get(0).getOrigin().getRings().isEmpty() || sub.getPrefix() != null) && ((FunctionalGroupNode) groups.get(0)).getMembers().size() == sub.size())
					names.showLocants = false;
				if (sub.size() == 3 && !sub.get(0).getOrigin().getRings().isEmpty() && sub.getLocantedBonds().isEmpty())
				{
					int sum = 0;
					for (final Iterator g = groups.iterator(); g.hasNext();)
					{
						final FunctionalGroupNode group = (FunctionalGroupNode) g.next();
						sum += group.getMembers().size();
					}
					if (sum == 3)
						names.showLocants = false;
				}
			}
			// In von Baeyer stems that contain '.', commas in locants become dots.
			final boolean substitute = this.options.vonBaeyerReplacementSeparators.isEnabled() && sub.getStem() != null && sub.getStem().contains(".");
			for (final Iterator g = groups.iterator(); g.hasNext();)
			{
				final FunctionalGroupNode group = (FunctionalGroupNode) g.next();
				if (names.showLocants)
				{
					String locants = group.formatSequence(buffer.length() > 0 && !(buffer.charAt(buffer.length() - 1) == '-'), true);
					if (substitute)
						locants = locants.replace(',', '.');
					buffer.append(locants);
				}
				// Multiplied labels get the prefix, plus 'a' after a consonant.
				if (group.getMembers().size() > 1)
				{
					buffer.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
					if (!IupacNames.VOWELS.contains(buffer.charAt(buffer.length() - 1)))
						buffer.append('a');
				}
				buffer.append(group.getLabel());
			}
		}
		return buffer.toString();
	}

    private String buildStereoDescriptor(AtomChain atomChain, NameContext nameContext, boolean collectAtoms) {
        int atomStereo = 0;
        final ArrayList<Triple/*Locant/String/Boolean*/> stereos = new ArrayList<Triple>();

        //collect the atoms...
        if(collectAtoms) {
            for (ResultNode node : atomChain) {
                final Atom atom;
                if ((atom = node.getOrigin()).getProperties().containsKey("iupac_atomStereo")) {
                    atomStereo++;
                    String stereoString = (String) atom.getProperties().get("iupac_atomStereo");
                    if ("U".equals(stereoString)) {
                        continue;
                    }
                    boolean addStereoDescriptor = atomChain.size() > 1;
                    Locant locant = atomChain.locantOf((Object) atom);
                    ConjugatedChain allenooooo;
                    if (Chirality.AXIAL_CIP_MINUS.getSymbol().equals(stereoString)
                            || Chirality.AXIAL_CIP_PLUS.getSymbol().equals(stereoString)
                            || Chirality.AXIAL_CIP_MINUS_MESO.getSymbol().equals(stereoString)
                            || Chirality.AXIAL_CIP_PLUS_MESO.getSymbol().equals(stereoString)) {
                        //now we choose the lowest locant among the atom and the ends of the cumulated chain...
                        if ((allenooooo = new ConjugatedChain(atom.getBonds().iterator().next())).isValid()) {
                            if (options.exoStereodescriptorPlacement.isEnabled() && atomChain.getBond() != null) {
                                if (allenooooo.getBonds().contains(atomChain.getBond())) {
                                    continue;
                                }
                            }
                            Locant location = atomChain.locantOf((Object) allenooooo.getStartAtom());
                            Locant locant1 = atomChain.locantOf((Object) allenooooo.getEndAtom());
                            if (location != null && location.compareLocant(locant) < 0) {
                                locant = location;
                            }
                            if (locant1 != null && locant1.compareLocant(locant) < 0) {
                                locant = locant1;
                            }
                            if (location != null && locant1 != null && !atom.getRings().isEmpty()) {
                                Locant min = location;
                                Locant max = locant1;
                                if (locant1.compareLocant(min) < 0) {
                                    Locant tmp = min;
                                    min = max;
                                    max = tmp;
                                }
                                if (max.getValue() != min.getValue() + allenooooo.getBonds().size()) {
                                    locant = new Locant(min.getValue());
                                    locant.setParent(max);
                                }
                            }
                        }
                    }
                    stereos.add(new Triple(locant, stereoString, addStereoDescriptor));
                }
            }
        }

        final ArrayList<Triple/*Locant,String,Bond*/> dblbonds = new ArrayList<Triple>();
        if (this.options.doubleBondStereochemistry.isEnabled()) {

            //get prepopulated bond stereo information....
            dblbonds.addAll(atomChain.getDoubleBonds());

            //okay so there may be exocyclic double bonds...
            if (this.options.exoStereodescriptorPlacement.isEnabled()) {


                //bonds that attach the child chains
                for (ResultNode n : atomChain) {
                    AtomChain ringChain;
                    for (AtomChain chain : n.getChildren()) {
                        if ((ringChain = chain).getBond().getProperties().containsKey("iupac_bondStereo")) {
                            stereos.add(new Triple(n.getGroup(), ringChain.getBond().getProperties().get("iupac_bondStereo"), true));
                        }

                        final ConjugatedChain cuml;
                        if (ringChain.getBond().getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()
                                && (cuml = new ConjugatedChain(ringChain.getBond())).isValid()) {

                            //find the atom or bond in the middle and use its stereo descriptor
                            String stereochem = null;

                            //an even number of bonds puts an atom in the middle
                            final DrawableObject highlighted;
                            final DrawableObject highlighted1;
                            if (cuml.getBonds().size() % 2 == 0) {
                                if ((highlighted1 = (DrawableObject) cuml.getAtoms().get(cuml.getAtoms().size() / 2)).getProperties().containsKey("iupac_atomStereo")) {
                                    stereochem = (String) ((Atom) highlighted1).getProperties().get("iupac_atomStereo");
                                }
                            } else {
                                if ((highlighted = (DrawableObject) cuml.getBonds().get(cuml.getBonds().size() / 2)).getProperties().containsKey("iupac_bondStereo")) {
                                    stereochem = (String) ((Bond) highlighted).getProperties().get("iupac_bondStereo");
                                }
                            }
                            if (stereochem != null) {
                                stereos.add(new Triple(n.getGroup(), stereochem, true));
                            }
                        }
                    }

                }
            }


            //double bonds in the chain
            Triple dblbond;
            for (Triple p : dblbonds) {
                if (((Bond) (dblbond = p).getThird()).getProperties().containsKey("iupac_bondStereo")) {
                    atomStereo++;
                    boolean addstereo2 = true;
                    if (((Bond) dblbond.getThird()).getRingList().size() == 1) {
                        if (dblbonds.size() == 1) {
                            if (((Locant) dblbond.getFirst()).equals(new Locant(1))) {
                                //there must be something connected
                                boolean check = false;
                                for (ResultNode node : atomChain) {
                                    if (!node.getChildren().isEmpty()) {
                                        check = true;
                                        break;
                                    }
                                }
                                addstereo2 = check;

                            }
                        }
                    }
                    final Locant location = (Locant) dblbond.getFirst();
                    Locant min = location;

                    final ConjugatedChain conjugatedChain;
                    if ((conjugatedChain = new ConjugatedChain((Bond) dblbond.getThird())).isValid()) {
                        Locant start;
                        if ((start = atomChain.locantOf((Object) conjugatedChain.getStartAtom())).compareLocant(min) < 0) {
                            min = start;
                        }
                        Locant end;
                        if ((end = atomChain.locantOf((Object) conjugatedChain.getEndAtom())).compareLocant(min) < 0) {
                            min = end;
                        }
                        if (!((Bond) dblbond.getThird()).getRingList().isEmpty()) {
                            Locant min1 = start;
                            Locant max = end;
                            if (end.compareLocant(min1) < 0) {
                                Locant tmp = min1;
                                min1 = max;
                                max = tmp;
                            }

                            if (max.getValue() != min1.getValue() + conjugatedChain.getBonds().size()) {
                                min = new Locant(min1.getValue());
                                min.setParent(max);
                            }
                        }
                    }


                    stereos.add(new Triple(min, ((Bond) dblbond.getThird()).getProperties().get("iupac_bondStereo"), addstereo2));

                }
            }

            //now we check for stereo specification on single bonds with both atoms in the chain...
            for (Bond bond3 : this.context.getMolecule().getBonds()) {
                Bond bond4 = bond3;
                if (bond4.getOrder().getOrderValue() != BondOrder.SINGLE.getOrderValue()) {
                    continue;
                }
                if (bond4.getProperties().containsKey("iupac_bondStereo")) {
                    if (atomChain.containsAtom(bond4.getAtom1())) {
                        if (atomChain.containsAtom(bond4.getAtom2())) {
                            Locant lowest = atomChain.locantOf((Object) bond4.getAtom1());
                            Locant locant3;
                            if ((locant3 = atomChain.locantOf((Object) bond4.getAtom2())).compareLocant(lowest) < 0) {
                                lowest = locant3;
                            }
                            stereos.add(new Triple(lowest, bond4.getProperties().get("iupac_bondStereo"), true));
                        }
                    }
                }
            }
            FunctionalGroupNode group;
            for (FunctionalGroupNode g : nameContext.groups) {
                if ((group = g).getKind() == null) {
                    for (Triple entry : group.getAnnotations().get(0).getDoubleBonds()) {
                        final Triple doubleBond;
                        if (((Bond) (doubleBond = entry).getThird()).getProperties().containsKey("iupac_bondStereo")) {
                            stereos.add(new Triple(doubleBond.getFirst(), ((Bond) doubleBond.getThird()).getProperties().get("iupac_bondStereo"), true));
                        }
                    }
                }
            }
        }
        if (stereos.isEmpty()) {
            return "";
        }

        //and we re-place the strings
        for (Triple p : stereos) {
            if (((String) (p).getSecond()).equals(Chirality.DOUBLE_BOND_CIP_ZUSAMMEN_MESO.getSymbol())) {
                p.setSecond("seqCis");
            } else if (((String) p.getSecond()).equals(Chirality.DOUBLE_BOND_CIP_ENTGEGEN_MESO.getSymbol())) {
                p.setSecond("seqTrans");
            }

            final Triple locant;
            boolean locanted;
            if ((Integer) this.options.locantsAreImplied.getValue() == 0) {
                locanted = true;
            } else {
                if ((Integer) this.options.locantsAreImplied.getValue() != 2) {
                    continue;
                }
                locanted = stereos.size() > 1 || atomStereo > 1;
            }
            (locant = p).setThird(locanted);
        }

        final Comparator sort1 = new ItemComparator();
        Collections.sort(stereos, sort1);

        //write up stereochemistry...
        final StringBuilder builder = new StringBuilder();

        for (Triple pair : stereos) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            if ((Boolean) pair.getThird()) {
                builder.append(pair.getFirst());
            }

            builder.append('/').append((String) pair.getSecond()).append("~/");
        }

        char[] brackets = IupacNames.chooseBrackets(builder.toString(), this.options.onlyParenthesis.isEnabled());
        builder.insert(0, brackets[0]);
        builder.append(brackets[1]).append('-');

        return builder.toString();
    }

    private String buildAtomDescriptor(AtomChain atomChain, NameContext nameContext, boolean frontChain) {

        if (atomChain.getAnnotatedNodes().isEmpty()) {
            return null;
        }

        //eg, heterocycles.
        if (atomChain.getRing() != null && atomChain.size() > 1) {
            //every ring atom must be a non-carbon with two bonds and no hydrogens.
            boolean valid = true;
            {
                for (ResultNode rn : atomChain) {
                    Atom atom;
                    if ((atom = rn.getOrigin()).getSymbol().equals(Element2.CARBON.getSymbol())) {
                        valid = false;
                        break;
                    } else if (atom.getBonds().size() != 2) {
                        valid = false;
                        break;
                    } else if (atom.getImplicitHydrogens() > 0) {
                        valid = false;
                        break;
                    }
                }
            }

            if (valid) {
                //this could naively be constructed..
                final StringBuilder stringBuilder = new StringBuilder();
                if (!this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? '[' : '(');
                }
                Atom topAtom = null;
                for (int i = atomChain.size() - 1; i >= 0; i--) {
                    Atom temp = atomChain.get(i).getOrigin();
                    if (topAtom != null) {
                        Bond bond;
                        if ((bond = temp.findBondTo(topAtom)) != null) {
                            stringBuilder.append(bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() ? '=' : '-');
                        }
                    }
                    if (temp.getMapIndex() != -1) {
                        stringBuilder.append('^').append(temp.getMapIndex()).append("~^");
                    }
                    stringBuilder.append(temp.getSymbol());
                    topAtom = temp;
                }
                if (!this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? ']' : ')');
                }
                return stringBuilder.toString();
            }

        }

        ArrayList<Quadruple/*Element,Integer/Isotope,List<Locant>/Locants,Boolean/isLookthrough*/> groups;
        groups = new ArrayList<Quadruple>();
        for (ResultNode node : atomChain.getAnnotatedNodes()) {
            Element2 element = ElementRegistry.bySymbol.get(node.getOrigin().getSymbol());
            if (node.getOrigin().getMapIndex() != -1) {


                int isotope = node.getOrigin().getMapIndex();
                Quadruple group = null;
                Quadruple theGroup;
                for (Quadruple g : groups) {
                    if ((theGroup = g).getFirst() == (element) && (Integer) theGroup.getSecond() == (isotope)) {
                        group = theGroup;
                        break;
                    }
                }


                if (group == null) {
                    groups.add(group = new Quadruple(element, isotope, new ArrayList<Locant>(), false));
                }

                Locant locant = atomChain.locantOf(node);
                if (atomChain.getPrefix() != null && element != Element2.CARBON) {
                    final StringBuilder pattern;
                    (pattern = new StringBuilder()).append('/').append(element.getSymbol()).append("~/");
                    locant.setText(pattern.toString());
                }
                ((ArrayList) group.getThird()).add(locant);
            }
            if (node.getOrigin().getProperties().containsKey("iupac_hIsotopes")) {
                StringTokenizer st = new StringTokenizer((String) node.getOrigin().getProperties().get("iupac_hIsotopes"), ",");
                StringTokenizer sbt;
                while (st.hasMoreTokens()) {
                    sbt = new StringTokenizer(st.nextToken(), ":");
                    final int isotope = Integer.parseInt(sbt.nextToken());
                    final int count = Integer.parseInt(sbt.nextToken());
                    Quadruple group = null;
                    Quadruple theGroup;
                    for (Quadruple g : groups) {
                        if ((theGroup = g).getFirst() == (Element2.HYDROGEN) && (Integer) theGroup.getSecond() == (isotope)) {
                            group = theGroup;
                            break;
                        }
                    }
                    if (group == null) {
                        groups.add(group = new Quadruple(Element2.HYDROGEN, isotope, new ArrayList(), Integer.parseInt((String) node.getOrigin().getProperties().get("iupac_numH")) > 1));
                    }

                    for (int idx = 0; idx < count; idx++) {

                        Locant locant = atomChain.locantOf(node);

                        if ((atomChain.getRing() != null || atomChain.getPrefix() != null) && element != Element2.CARBON) {
                            //count the earlier atoms of the same element, each adds a prime
                            int previous = 0;
                            for (ResultNode nd : atomChain.getAnnotatedNodes()) {
                                if (nd == node) {
                                    break;
                                }
                                if (nd.getOrigin().getSymbol().equals(node.getOrigin().getSymbol())) {
                                    previous++;
                                }
                            }
                            final StringBuilder pattern;
                            (pattern = new StringBuilder()).append('/').append(element.getSymbol()).append("~/");
                            for (int i = 0; i < previous; i++) {
                                pattern.append('\'');
                            }
                            locant.setText(pattern.toString());
                        }
                        ((ArrayList) group.getThird()).add(locant);
                    }

                }
            }
        }

        final Comparator<Quadruple> sort;
        Collections.sort(groups, sort = new ElementCountComparator());


        final StringBuilder stringBuilder = new StringBuilder();
        if (!this.options.boughtonPrinciples.isEnabled()) {
            stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? '[' : '(');
        }
        for (int a = 0; a < (groups.size()); a++) {
            if (a > 0) {
                stringBuilder.append(',');
            }
            Quadruple group;
            Collections.sort((List) (group = groups.get(a)).getThird());
            boolean rhmm = true;

            if ((Integer) this.options.locantsAreImplied.getValue() != 0) {
                if (group.getFirst() == Element2.HYDROGEN) {
                    if (this.options.suffixIsotopePlacement.isEnabled()) {
                        if (atomChain.size() == 1 && !atomChain.isLocked()) {
                            rhmm = false; //excluded
                        } else {
                            //are there any hydrogens...
                            int hydrogensPlaced = 0;
                            int hydrogens = 0;
                            for (ResultNode n2 : atomChain) {
                                int h = n2.getOrigin().getImplicitHydrogens();
                                hydrogens += h;
                                if (h > 0) {
                                    hydrogensPlaced++;
                                }
                            }
                            if (atomChain.isLocked() && !nameContext.groups.isEmpty()) {
                                final AtomChain e = nameContext.groups.get(0).getAnnotations().get(0);
                                for (ResultNode n2 : e) {
                                    int h = n2.getOrigin().getImplicitHydrogens();
                                    hydrogens += h;
                                    if (h > 0) {
                                        hydrogensPlaced++;
                                    }
                                }

                            }
                            if (!this.options.boughtonPrinciples.isEnabled() && hydrogensPlaced == 1) {
                                rhmm = false;
                            } else if (hydrogens == ((ArrayList) group.getThird()).size()) {
                                //every hydrogen carrying atom will get one...
                                rhmm = false;
                            }

                        }
                    }

                } else if (atomChain.size() == 1 && !atomChain.isLocked()) {
                    rhmm = false;
                } else if (atomChain.getBond() == null && atomChain.getRing() == null && atomChain.size() == 2 && ((ArrayList) group.getThird()).size() == 1 && atomChain.get(0).getChildren().isEmpty() && atomChain.get(1).getChildren().isEmpty()) {
                    rhmm = false;
                } else if (group.getFirst() != Element2.CARBON || atomChain.getPrefix() != null) {
                    if (!frontChain) {
                        int visits = 0;
                        for (ResultNode node : atomChain) {
                            if (node.getOrigin().getSymbol().equals(((Element2) group.getFirst()).getSymbol())) {
                                visits++;
                            }
                        }
                        if (atomChain.isLocked() && !nameContext.groups.isEmpty()) {

                            final AtomChain e = nameContext.groups.get(0).getAnnotations().get(0);
                            for (ResultNode node : e) {
                                if (node.getOrigin().getSymbol().equals(((Element2) group.getFirst()).getSymbol())) {
                                    visits++;
                                }
                            }
                        }
                        if (visits == 1) {
                            rhmm = false;
                        }
                    }
                }
            }

            if (rhmm) {
                for (int b = 0; b < (((ArrayList) group.getThird()).size()); b++) {
                    if (b > 0) {
                        stringBuilder.append(',');
                    }

                    if (this.options.boughtonPrinciples.isEnabled()) {
                        stringBuilder.append('/');
                    }
                    stringBuilder.append(((ArrayList) group.getThird()).get(b));
                    if (this.options.boughtonPrinciples.isEnabled()) {
                        stringBuilder.append("~/");
                    }

                }
                stringBuilder.append('-');
            }

            // with boughton principles, deuterium and tritium are written as d and t
            if (this.options.boughtonPrinciples.isEnabled() && group.getFirst() == Element2.HYDROGEN && ((Integer) group.getSecond() == 2 || (Integer) group.getSecond() == 3)) {

                stringBuilder.append('/');
                switch ((Integer) group.getSecond()) {
                    case 2:
                        stringBuilder.append('d');
                        break;
                    case 3:
                        stringBuilder.append('t');
                        break;
                }

                stringBuilder.append("~/");

            } else {
                stringBuilder.append('^').append(group.getSecond()).append("~^");
                if (this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append('/');
                }
                stringBuilder.append(((Element2) group.getFirst()).getSymbol());
                if (this.options.boughtonPrinciples.isEnabled()) {
                    stringBuilder.append("~/");
                }

            }
            if (((ArrayList) group.getThird()).size() > 1 || ((Boolean) group.getFourth()) && !this.options.boughtonPrinciples.isEnabled()) {
                stringBuilder.append('_').append(((ArrayList) group.getThird()).size()).append("~_");
            }
        }
        if (!this.options.boughtonPrinciples.isEnabled()) {
            stringBuilder.append(this.options.isotopesSpecificallyLabeled.isEnabled() ? ']' : ')');
        }
        return stringBuilder.toString();

    }

    //e.g. λ4,λ5,λ6
    private String formatNonStandardBonding(AtomChain atomChain) {
        if (atomChain.getRing() != null) {
            return "";
        }


        boolean any = false;
        final StringBuilder s = new StringBuilder();
        for (ResultNode node : atomChain) {
            if (node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                if (any) {
                    s.append(',');
                } else {
                    if (s.length() != 0 && s.charAt(s.length() - 1) != '-') {
                        s.append('-');
                    }
                }
                if ((Integer) this.options.locantsAreImplied.getValue() == 0 || atomChain.size() > 1) {
                    s.append(atomChain.locantOf(node).toString());
                }
                s.append("λ^").append((String) node.getOrigin().getProperties().get("iupac_nonStandardBondingNumber")).append("~^");
                any = true;
            }
        }
        if (any && s.charAt(s.length() - 1) != '-') {
            s.append('-');
        }
        return s.toString();
    }

    /**
     * Name side-chain substituent.
     *
     * @param chain Chain to name
     */
    private String nameSubstituent2(AtomChain chain, NameContext ctx) throws NomenclatureException {
        ArrayList substituentParts = new ArrayList();
        if (!chain.getNodesWithHydrogen().isEmpty() && chain.getRing() == null && !chain.isPolycyclic()) {
            boolean oldDirty = this.dirty;
            if (this.options.radicalRulesFromSection.isEnabled() && chain.getAffix() == null) {
                boolean appropriateTerminals;
                appropriateTerminals = chain.getPrefix() == null && chain.get(0).getOrigin().getRings().isEmpty();

                boolean exceptionSymmetric = appropriateTerminals && chain.getNodesWithHydrogen().size() == 2 && chain.get(0) == (ResultNode)chain.getNodesWithHydrogen().get(0) && chain.get(chain.size() - 1) == (ResultNode)chain.getNodesWithHydrogen().get(1);
                if (chain.getBond() == null && chain.getSkeletalElements().isEmpty() && (exceptionSymmetric || !appropriateTerminals && chain.getNodesWithHydrogen().size() == 2) && chain.getNodesWithHydrogen().get(0).getOrigin().getRadicalCount() == 1 && chain.getNodesWithHydrogen().get(1).getOrigin().getRadicalCount() == 1) {
                    FunctionalGroupNode ffn2 = new FunctionalGroupNode((chain.getLocantedBonds().isEmpty() && appropriateTerminals ? "ameth" : "") + "ylen", null);
                    ffn2.fix(false);
                    ffn2.getMembers().add(chain.locantOf(chain.getNodesWithHydrogen().get(0)));
                    ffn2.getMembers().add(chain.locantOf(chain.getNodesWithHydrogen().get(1)));
                    substituentParts.add(ffn2);
                    ctx.ideneForm = true;
                } else {
                    boolean unbranchedApplicable = "amin".equals(chain.getPrefix());

                    boolean parenthesize = true;
                    if (!chain.getLocantedBonds().isEmpty()) {
                        parenthesize = false;
                    } else if (!unbranchedApplicable && !"hydraz".equals(chain.getPrefix()) && !"hydrazin".equals(chain.getPrefix())) {
                        if (this.options.contractRadicalChainNames.isEnabled() && chain.getStem() != null) {
                            parenthesize = false;
                        } else if (this.options.contractRadicalChainNames.isEnabled() && chain.getPrefix() != null && chain.getPrefix().contains("spiro")) {
                            parenthesize = false;
                        } else if (this.options.contractRadicalChainNames.isEnabled() && !chain.get(0).getOrigin().getRings().isEmpty() && !chain.isNamed()) {
                            boolean exceptionSugar = false;
                            if (chain.getPrefix() != null && ("menth".equals(chain.getPrefix()) || "thuj".equals(chain.getPrefix()) || "car".equals(chain.getPrefix()) || "pin".equals(chain.getPrefix()) || "born".equals(chain.getPrefix()) || "norcar".equals(chain.getPrefix()) || "norpin".equals(chain.getPrefix()) || "norborn".equals(chain.getPrefix()))) {
                                exceptionSugar = true;
                            }

                            if (!exceptionSugar) {
                                parenthesize = false;
                            }
                        } else if (this.options.contractRadicalChainNames.isEnabled() && (appropriateTerminals || chain.isNamed()) && chain.getNodesWithHydrogen().size() == 1 && chain.locantOf(chain.getNodesWithHydrogen().get(0)).getValue() == 1) {
                            if (chain.getAffix() == null) {
                                parenthesize = false;
                            } else if (ElementUtil.isHalogen(chain.get(0).getOrigin().getSymbol()) || "bor".equals(chain.getAffix())) {
                                parenthesize = false;
                            }
                        } else {
                            Iterator iterator = (this.options.nonSystematicDictionary.isEnabled() ? RingLists.preferred : RingLists.alternative).iterator();

                            RingEntry entry;
                            while(iterator.hasNext()) {
                                entry = (RingEntry)iterator.next();
                                if (entry.getName().equals(chain.getPrefix())) {
                                    parenthesize = false;
                                    break;
                                }
                            }

                            if (parenthesize) {
                                iterator = AromaticRings.rules.iterator();

                                while(iterator.hasNext()) {
                                    entry = (RingEntry)iterator.next();
                                    if (entry.getName().equals(chain.getPrefix())) {
                                        parenthesize = false;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        parenthesize = false;
                    }

                    if (parenthesize) {
                        ctx.bracketed = true;
                    }

                    FunctionalGroupNode ylGroup = new FunctionalGroupNode("yl", null);
                    Iterator ylIt = chain.getNodesWithHydrogen().iterator();

                    while(ylIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)ylIt.next();
                        if (resultNode.getOrigin().getRadicalCount() == 1) {
                            ylGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!ylGroup.getMembers().isEmpty()) {
                        substituentParts.add(ylGroup);
                        ctx.ylForm = true;
                    }

                    FunctionalGroupNode idenGroup = new FunctionalGroupNode(unbranchedApplicable ? "ylen" : "yliden", null);
                    Iterator idenIt = chain.getNodesWithHydrogen().iterator();

                    while(idenIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)idenIt.next();
                        if (resultNode.getOrigin().getRadicalCount() == 2) {
                            idenGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!idenGroup.getMembers().isEmpty()) {
                        substituentParts.add(idenGroup);
                        ctx.ideneForm = true;
                    }

                    FunctionalGroupNode idynGroup = new FunctionalGroupNode(unbranchedApplicable ? "ylyn" : "ylidyn", null);
                    Iterator idynIt = chain.getNodesWithHydrogen().iterator();

                    while(idynIt.hasNext()) {
                        ResultNode resultNode = (ResultNode)idynIt.next();
                        if (resultNode.getOrigin().getRadicalCount() == 3) {
                            idynGroup.getMembers().add(chain.locantOf(resultNode));
                        }
                    }

                    if (!idynGroup.getMembers().isEmpty()) {
                        substituentParts.add(idynGroup);
                        ctx.ideneForm = true;
                    }
                }

                if (((Integer)this.options.locantsAreImplied.getValue()).intValue() != 0 && exceptionSymmetric && chain.getAffix() == null && chain.getNodesWithHydrogen().get(0).getOrigin().getRadicalCount() == chain.getNodesWithHydrogen().get(1).getOrigin().getRadicalCount()) {
                    Iterator iterator = substituentParts.iterator();

                    while(iterator.hasNext()) {
                        FunctionalGroupNode part = (FunctionalGroupNode)iterator.next();
                        part.seal(true);
                    }
                }
            } else {
                boolean enclosed = true;
                if (!chain.getLocantedBonds().isEmpty()) {
                    enclosed = false;
                } else if (chain.getPrefix() != null && !chain.isNamed()) {
                    enclosed = false;
                } else if (chain.size() == 1 && (ElementUtil.isHalogen(chain.get(0).getOrigin().getSymbol()) || "bor".equals(chain.getAffix())) && chain.get(0).getOrigin().getRadicalCount() == 1) {
                    enclosed = false;
                }

                if (enclosed) {
                    ctx.bracketed = true;
                }

                FunctionalGroupNode ylbld = new FunctionalGroupNode("yl", null);
                Iterator it = chain.getNodesWithHydrogen().iterator();

                while(it.hasNext()) {
                    ResultNode resultNode = (ResultNode)it.next();
                    for(int i = 0; i < resultNode.getOrigin().getRadicalCount(); ++i) {
                        ylbld.getMembers().add(chain.locantOf(resultNode));
                    }
                }

                substituentParts.add(ylbld);
                ctx.ylForm = true;
            }
        }

        String suffix = null;
        if (chain.getBond() != null && (chain.getRing() == null || chain.getRing().isFusedCore())) {
            FunctionalGroupNode unsat = new FunctionalGroupNode(null, null);
            StringBuilder unsatMult = new StringBuilder();
            if (chain.getRing() == null) {
                Locant locant = null;
                if (!chain.get(0).getOrigin().getRings().isEmpty()) {
                    if ((chain.getStem() == null && chain.getPrefix() == null || chain.isSpiro()) && !ctx.skipWrap) {
                        if (!chain.getLocantedBonds().isEmpty() && !chain.isNamed()) {
                            locant = chain.locantOf((Object)chain.get(0));
                        }
                    } else {
                        Bond b = chain.getBond();
                        Locant l1 = chain.locantOf((Object)b.getAtom1());
                        Locant l2 = chain.locantOf((Object)b.getAtom2());
                        locant = l1 == null ? l2 : l1;
                    }
                } else if (chain.getAffix() != null && chain.countSpecialAtoms() > 0) {
                    locant = chain.locantOf((Object)chain.get(0));
                }

                if (locant != null) {
                    unsat.getMembers().add(locant);
                }

                if (unsat.getMembers().isEmpty()) {
                    if (((Integer)this.options.locantsAreImplied.getValue()).intValue() == 1 && chain.getBond().getOrder().getOrderValue() > 1.0F) {
                        unsat.getMembers().add(chain.locantOf((Object)chain.get(chain.getBondLocant() - 1)));
                    } else {
                        unsat.seal(true);
                    }
                }

                if (!chain.isPolycyclic()) {
                    unsatMult.append("yl");
                }
            }

            switch ((int)chain.getBond().getOrder().getOrderValue()) {
                case 1:
                    break;
                case 2:
                    if (this.options.doubleBondStereochemistry.isEnabled() && chain.getBond().getProperties().containsKey("iupac_bondStereo")) {
                        suffix = (String)chain.getBond().getProperties().get("iupac_bondStereo");
                    }

                    unsatMult.append("idene");
                    break;
                case 3:
                    unsatMult.append("idyne");
                    break;
                default:
                    throw new NomenclatureException("Unable to name substituent connection using a " + chain.getBond().getOrder().name() + " bond type");
            }

            unsat.setLabel(unsatMult.toString());
            substituentParts.add(unsat);
        }

        if (ctx.prefixNode != null && !substituentParts.isEmpty()) {
            if (chain.getLocantedBonds().isEmpty()) {
                ctx.bracketed = true;
            }

            FunctionalGroupNode lastPart = (FunctionalGroupNode)substituentParts.get(substituentParts.size() - 1);
            lastPart.setLabel(ctx.prefixNode.getType().nameFor(ctx.prefixNode.getType()) + lastPart.getLabel());
        }

        Iterator it = substituentParts.iterator();

        while(it.hasNext()) {
            FunctionalGroupNode part2 = (FunctionalGroupNode)it.next();
            part2.setKind(GroupKind.RADICAL);
        }

        ctx.parts.addAll(substituentParts);
        return suffix;
    }

    /**
     * Name substituent if it is an ion
     *
     * @param chain Chain to name
     */
    private String nameIonSubstituent(AtomChain chain, NameContext ctx) throws NomenclatureException {
        String suffix = null;
        if (!chain.getChargedNodes().isEmpty()) {
            FunctionalGroupNode iumBld = new FunctionalGroupNode("ium", null);
            iumBld.setKind(GroupKind.ION);
            FunctionalGroupNode ylIumBld = new FunctionalGroupNode("ylium", null);
            ylIumBld.setKind(GroupKind.ION);
            FunctionalGroupNode idBld = new FunctionalGroupNode("id", null);
            idBld.setKind(GroupKind.ION);
            FunctionalGroupNode uidBld = new FunctionalGroupNode("uid", null);
            uidBld.setKind(GroupKind.ION);
            Iterator it = chain.getChargedNodes().iterator();

            while(it.hasNext()) {
                ResultNode resultNode = (ResultNode)it.next();

                if (resultNode.getOrigin().getCharge() > 0.0F) {
                    int iumCount = 0;
                    int charge = Math.round(resultNode.getOrigin().getCharge());
                    int ylIumCount = charge;
                    if (ElementUtil.valences.containsKey(resultNode.getOrigin().getSymbol())) {
                        int standardBonding = ((Integer)ElementUtil.valences.get(resultNode.getOrigin().getSymbol())).intValue();
                        int bondingCount = (int)resultNode.getOrigin().getBondOrderSum() + resultNode.getOrigin().getImplicitHydrogens() + resultNode.getOrigin().getRadicalCount();
                        if (bondingCount > standardBonding) {
                            iumCount = Math.max(ylIumCount, bondingCount - standardBonding);
                            ylIumCount -= iumCount;
                        }
                    }

                    if (ylIumCount < 0) {
                        iumCount = charge;
                    }

                    for(int n = 0; n < iumCount; ++n) {
                        iumBld.getMembers().add(chain.locantOf(resultNode));
                    }

                    for(int n = 0; n < ylIumCount; ++n) {
                        ylIumBld.getMembers().add(chain.locantOf(resultNode));
                    }
                } else {
                    int idCount = Math.round(-resultNode.getOrigin().getCharge());
                    int uidCount = 0;
                    if (ElementUtil.valences.containsKey(resultNode.getOrigin().getSymbol())) {
                        int standardBonding = ((Integer)ElementUtil.valences.get(resultNode.getOrigin().getSymbol())).intValue();
                        int bondingCount = (int)resultNode.getOrigin().getBondOrderSum() + resultNode.getOrigin().getImplicitHydrogens() + resultNode.getOrigin().getRadicalCount();
                        if (bondingCount > standardBonding) {
                            uidCount = Math.min(bondingCount - standardBonding, idCount);
                            idCount -= uidCount;
                        }
                    } else {
                        throw new NomenclatureException("No standard bonding number defined for element: " + resultNode.getOrigin().getSymbol());
                    }

                    for(int n = 0; n < idCount; ++n) {
                        idBld.getMembers().add(chain.locantOf(resultNode));
                    }

                    for(int n = 0; n < uidCount; ++n) {
                        uidBld.getMembers().add(chain.locantOf(resultNode));
                    }
                }
            }

            if (chain.getRing() == null) {
                if (!iumBld.getMembers().isEmpty() || !ylIumBld.getMembers().isEmpty() || !idBld.getMembers().isEmpty() || !uidBld.getMembers().isEmpty()) {
                    if (chain.getPrefix() != null) {
                        if ("cyclohex".equals(chain.getPrefix()) && !ctx.parts.isEmpty()) {
                            boolean benzene = false;
                            FunctionalGroupNode bdm = ctx.parts.get(0);
                            if ("en".equals(bdm.getLabel()) && bdm.getMembers().size() == 3 && bdm.getMembers().get(0).getValue() == 1 && bdm.getMembers().get(1).getValue() == 3 && bdm.getMembers().get(2).getValue() == 5) {
                                benzene = true;
                            }

                            if (benzene && chain.getBond() == null) {
                                suffix = "benzen";
                                chain.setPrefix("benzen");
                                ctx.parts.remove(0);
                            }
                        } else if (chain.getSuffix() != null && idBld.getMembers().isEmpty() && iumBld.getMembers().isEmpty()) {
                            suffix = chain.getSuffix();
                        }
                    }

                    if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && chain.getNodesWithHydrogen().isEmpty() && iumBld.getMembers().isEmpty() && !ylIumBld.getMembers().isEmpty()) {
                        // Treat the charged atoms as radical centres temporarily to reuse the radical naming
                        chain.getNodesWithHydrogen().addAll(chain.getChargedNodes());
                        int cationCount = 0;

                        for(Iterator it5 = chain.getNodesWithHydrogen().iterator(); it5.hasNext(); ) {
                            ResultNode resultNode = (ResultNode)it5.next();
                            int charge = Math.round(Math.abs(resultNode.getOrigin().getCharge()));
                            resultNode.getOrigin().setRadicalCount(charge);
                            cationCount += charge;
                        }

                        this.nameSubstituent2(chain, ctx);
                        FunctionalGroupNode thisGroup = ctx.parts.get(ctx.parts.size() - 1);
                        Iterator it4 = chain.getNodesWithHydrogen().iterator();

                        while(it4.hasNext()) {
                            ResultNode resultNode2 = (ResultNode)it4.next();
                            resultNode2.getOrigin().setRadicalCount(0);
                        }

                        chain.getNodesWithHydrogen().clear();
                        thisGroup.setKind(GroupKind.ION);
                        thisGroup.setLabel(thisGroup.getLabel() + (ctx.ylForm ? "" : "e") + " " + (cationCount > 1 ? IupacNames.multiplicativePrefix(cationCount, "di") : "") + "cation");
                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                        if (chain.getPrefix() != null && chain.getSuffix() != null) {
                            suffix = chain.getSuffix();
                        }
                    } else if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && !chain.getNodesWithHydrogen().isEmpty() && !iumBld.getMembers().isEmpty() && ylIumBld.getMembers().isEmpty()) {
                        StringBuilder cationSuffix = new StringBuilder();
                        if (!chain.endsInVowel()) {
                            cationSuffix.append('e');
                        }

                        cationSuffix.append(" %");
                        if (iumBld.getMembers().size() > 1) {
                            cationSuffix.append(IupacNames.multiplicativePrefix(iumBld.getMembers().size(), "di"));
                        }

                        cationSuffix.append("cation");
                        iumBld.setLabel(cationSuffix.toString());
                        ctx.parts.remove(ctx.parts.size() - 1);
                        ctx.cationSuffix = true;
                        ctx.parts.add(iumBld);
                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                    } else if (chain.getBond() == null && this.options.explicitIonNaming.isEnabled() && !chain.getNodesWithHydrogen().isEmpty() && !idBld.getMembers().isEmpty()) {
                        FunctionalGroupNode anionBld = new FunctionalGroupNode("ene anion", null);
                        anionBld.setKind(GroupKind.ION);
                        ctx.ylForm = true;
                        ctx.parts.remove(ctx.parts.size() - 1);
                        ctx.parts.add(anionBld);
                        if (chain.getPrefix() != null) {
                            suffix = chain.getPrefix();
                            anionBld.setLabel("e anion");
                        }

                        ctx.ylForm = true;
                        ctx.ideneForm = false;
                    } else {
                        boolean add = true;
                        if (!chain.getLocantedBonds().isEmpty()) {
                            add = false;
                        } else if (!idBld.getMembers().isEmpty() && !chain.getNodesWithHydrogen().isEmpty() && !this.options.radicalSuffixPlacement.isEnabled()) {
                            add = false;
                        } else if (chain.getPrefix() != null && !chain.getPrefix().contains("spiro")) {
                            add = false;
                        } else if (ylIumBld.getMembers().size() != 1) {
                            Iterator it2 = (this.options.nonSystematicDictionary.isEnabled() ? RingLists.preferred : RingLists.alternative).iterator();

                            RingEntry entry;
                            while(it2.hasNext()) {
                                entry = (RingEntry)it2.next();
                                if (entry.getName().equals(chain.getPrefix())) {
                                    add = false;
                                    break;
                                }
                            }

                            if (add) {
                                it2 = AromaticRings.rules.iterator();

                                while(it2.hasNext()) {
                                    entry = (RingEntry)it2.next();
                                    if (entry.getName().equals(chain.getPrefix())) {
                                        add = false;
                                        break;
                                    }
                                }
                            }
                        } else if (chain.size() == 1 && ElementUtil.isHalogen(chain.get(0).getOrigin().getSymbol())) {
                            add = false;
                        } else if (chain.getAffix() == null) {
                            add = false;
                        }

                        ctx.bracketed = add;
                        if (!iumBld.getMembers().isEmpty()) {
                            if (chain.getBond() == null && !ctx.parts.isEmpty() && ctx.parts.get(ctx.parts.size() - 1).getKind() == GroupKind.RADICAL) {
                                ctx.parts.add(ctx.parts.size() - 1, iumBld);
                            } else {
                                ctx.parts.add(iumBld);
                            }
                        }

                        if (!ylIumBld.getMembers().isEmpty()) {
                            ctx.parts.add(ylIumBld);
                        }

                        if (!idBld.getMembers().isEmpty()) {
                            ctx.parts.add(idBld);
                        }

                        if (!uidBld.getMembers().isEmpty()) {
                            ctx.parts.add(uidBld);
                        }

                        boolean radical = chain.getBond() != null;
                        if (chain.getBond() == null) {
                            FunctionalGroupNode frag = null;
                            Iterator it3 = ctx.parts.iterator();

                            while(it3.hasNext()) {
                                FunctionalGroupNode part = (FunctionalGroupNode)it3.next();
                                if (part.getType() != null) {
                                    frag = part;
                                    break;
                                }
                            }

                            if (frag == null) {
                                radical = this.options.radicalSuffixPlacement.isEnabled();
                            } else {
                                ctx.parts.remove(frag);
                                ctx.parts.add(frag);
                            }
                        }

                        if (radical) {
                            FunctionalGroupNode rad = null;
                            Iterator it3 = ctx.parts.iterator();

                            while(it3.hasNext()) {
                                FunctionalGroupNode part = (FunctionalGroupNode)it3.next();
                                if (part.getKind() == GroupKind.RADICAL) {
                                    rad = part;
                                    break;
                                }
                            }

                            if (rad != null) {
                                ctx.parts.remove(rad);
                                ctx.parts.add(rad);
                            }
                        }
                    }
                }

                ctx.ylForm = !ctx.parts.get(ctx.parts.size() - 1).getLabel().endsWith("d");
            } else if (chain.getBond() == null && chain.size() == 1 && iumBld.getMembers().size() == 1 && chain.getPrefix() != null && chain.getPrefix().endsWith("io")) {
                suffix = chain.getPrefix().substring(0, chain.getPrefix().length() - 2) + "iumyl";
            }
        }

        return suffix;
    }

    /**
     * Apply the trivial names (toluene, xylene, styrene, cumene, cymene, mesitylene) to a substituted benzene ring.
     */
    public final void nameAromaticRing(Compound c) {
        if (this.options.nonSystematicNames.isEnabled() && this.options.benzeneExceptions.isEnabled() && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().size() <= 1) {
            ArrayList methylIndices = new ArrayList(6);
            ArrayList vinylIndices = new ArrayList(6);
            ArrayList isopropylIndices = new ArrayList(6);
            int relevantCount = 0;
            AtomChain chain = (AtomChain)c.getChains().get(0);

            int mseIndex;
            for(mseIndex = 0; mseIndex < chain.size(); ++mseIndex) {
                Atom atom = chain.get(mseIndex).getOrigin();
                boolean sidechain = false;
                Iterator it = ((Collection)atom.getBonds()).iterator();

                while(it.hasNext()) {
                    Bond bond;
                    if (!chain.containsAtom((bond = (Bond)it.next()).getOtherAtom(atom))) {
                        sidechain = true;
                        break;
                    }
                }

                if (sidechain) {
                    if (TerminalAtomCollector.matchesPattern(atom, 0)) {
                        methylIndices.add(Integer.valueOf(mseIndex));
                    } else if (TerminalAtomCollector.matchesPattern(atom, 1)) {
                        vinylIndices.add(Integer.valueOf(mseIndex));
                    } else if (TerminalAtomCollector.matchesPattern(atom, 2)) {
                        isopropylIndices.add(Integer.valueOf(mseIndex));
                    } else {
                        ++relevantCount;
                    }
                }
            }

            mseIndex = -1;
            if (methylIndices.size() == 1) {
                if (isopropylIndices.size() == 1) {
                    if (relevantCount == 0 && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().isEmpty()) {
                        markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(0)).intValue()).getOrigin());
                        markBenzeneAbsorbed(chain.get(((Integer)isopropylIndices.get(0)).intValue()).getOrigin());
                        mseIndex = 0;
                        c.setName("cymen", null);
                    }
                } else {
                    markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(0)).intValue()).getOrigin());
                    mseIndex = 0;
                    c.setName("toluen", "tol");
                }
            } else if (methylIndices.size() == 2) {
                markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(0)).intValue()).getOrigin());
                markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(1)).intValue()).getOrigin());
                mseIndex = 0;
                c.setName("xylen", "xyl");
            } else if (vinylIndices.size() == 1) {
                mseIndex = 1;
                markBenzeneAbsorbed(chain.get(((Integer)vinylIndices.get(0)).intValue()).getOrigin());
                c.setName("styren", null);
            } else if (isopropylIndices.size() == 1) {
                mseIndex = 2;
                markBenzeneAbsorbed(chain.get(((Integer)isopropylIndices.get(0)).intValue()).getOrigin());
                c.setName("cumen", null);
            } else if (methylIndices.size() == 3 && ((Integer)methylIndices.get(1)).intValue() - ((Integer)methylIndices.get(0)).intValue() == 2 && ((Integer)methylIndices.get(2)).intValue() - ((Integer)methylIndices.get(1)).intValue() == 2) {
                markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(0)).intValue()).getOrigin());
                markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(1)).intValue()).getOrigin());
                markBenzeneAbsorbed(chain.get(((Integer)methylIndices.get(2)).intValue()).getOrigin());
                mseIndex = 0;
                c.setName("mesitylen", "mesit");
            }

            if (mseIndex != -1 && ((AtomChain)c.getChains().get(0)).getNodesWithHydrogen().isEmpty()) {
                ArrayList atomsToSelect = new ArrayList(c.getChains());
                (new TerminalAtomCollector(mseIndex)).filter(atomsToSelect);
                c.getAlternateNames().addAll(c.getChains());
                c.getAlternateNames().removeAll(atomsToSelect);
                c.getChains().clear();
                c.getChains().addAll(atomsToSelect);
            }

        }
    }

    /**
     * Mark the acyclic neighbours of the given ring atom as absorbed into the benzene trivial name.
     */
    private static void markBenzeneAbsorbed(Atom atom) {
        for (Bond bond : atom.getBonds()) {
            Atom neighbor = bond.getOtherAtom(atom);
            if (neighbor.getRings().isEmpty()) {
                neighbor.getProperties().put("iupac_benzeneAbsorbed", "true");
            }
        }

    }

    /**
     * Name cycloalkane-type motif.
     */
    public static void nameCycloalkane(Compound compound) throws NomenclatureException {
        StringBuilder ring = new StringBuilder("cyclo");
        int atomCount = compound.getVertices().size();
        switch (atomCount) {
            case 3:
                ring.append("prop");
                break;
            case 4:
                ring.append("but");
                break;
            default:
                ring.append(IupacNames.multiplicativePrefix(atomCount, "do"));
        }

        Iterator it = compound.getChains().iterator();

        while(it.hasNext()) {
            AtomChain chain;
            (chain = (AtomChain)it.next()).setFusedCore(true);
        }

        compound.setName(ring.toString(), null);
    }

// Builds IUPAC names for spiro compounds, simple ring families such as acenes, helicenes and
// von Baeyer systems, and heteromonocycles, and holds the generator state.
    /**
     * Parameterize a spirosystem.
     *
     * @param compound A spirosystem.
     * @param oxa      Apply the von Baeyer system.
     * @param bridged  Name a spiro union of ring systems (spirobi/spiroter).
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void formatSpiro(Compound compound, boolean oxa, boolean bridged) throws NomenclatureException {
        final AtomChain thering = (AtomChain) compound.getChains().get(0);
        final StringBuilder name = new StringBuilder();

        if (bridged) {
            final ArrayList locantSets = new ArrayList();

            for (final StringTokenizer tokens = new StringTokenizer(thering.getEnding().replace(((FaceCluster) compound.getRingInfo().getClusters().get(0)).getIndex().getText(), ""), "-"); tokens.hasMoreTokens();) {
                final String token;

                if ((token = tokens.nextToken()).indexOf(',') != -1 && token.charAt(0) != '[') {
                    locantSets.add(token);
                }
            }

            boolean first = true;
            boolean singleJunction;

            if ((singleJunction = compound.getRingInfo().getClusters().size() == 3 && compound.getRingInfo().getBoundaryVertices().size() == 1)) {
                first = false;
                name.append(thering.locantOfAtom(((BoundaryVertex) compound.getRingInfo().getBoundaryVertices().get(0)).getVertex()).toString());
            }

            for (final String locants : (ArrayList<String>) locantSets) {
                if (!first) {
                    name.append(singleJunction ? ',' : ':');
                }

                name.append(singleJunction ? locants.substring(locants.indexOf(',') + 1) : locants);
                first = false;
            }

            name.append('-');

            if (compound.getRingInfo().getBoundaryVertices().size() > 1) {
                name.append(IupacNames.multiplicativePrefix(compound.getRingInfo().getBoundaryVertices().size(), "di"));
            }

            name.append("spiro");
            name.append(compound.getRingInfo().getClusters().size() == 2 ? "bi" : "ter");
            name.append('[');
            name.append(IupacNames.bracketLocants(((FaceCluster) compound.getRingInfo().getClusters().get(0)).getIndex().getText()));

            if (name.charAt(name.length() - 1) != 'e') {
                name.append('e');
            }

            name.append(']');
        } else {
            if (compound.getRingInfo().getBoundaryVertices().size() > 1) {
                name.append(IupacNames.multiplicativePrefix(compound.getRingInfo().getBoundaryVertices().size(), "di"));

                if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
                    name.append('a');
                }
            }

            // A chain that already carries a spiro name gets braces instead of brackets
            final boolean dontCare = !oxa && thering.getEnding().contains("spiro");
            name.append("spiro");
            name.append(dontCare ? '{' : '[');

            if (oxa) {
                int count = 0;

                for (final ResultNode node : (Iterable<ResultNode>) thering) {
                    if (compound.getRingInfo().isBoundaryAtom(node.getOrigin())) {
                        name.append(Integer.toString(count));
                        name.append('.');
                        count = 0;
                    } else {
                        if (node.getPartner() != null) {
                            ++count;
                            name.append(Integer.toString(count));

                            if (compound.getRingInfo().getBoundaryVertices().size() > 2 || compound.getRingInfo().getClusters().size() > 3 || compound.getRingInfo().findLink(node.getPartner()).getClusters().size() > 2) {
                                name.append('^');
                                name.append(thering.locantOfAtom(node.getPartner()).toString());
                                name.append("~^");
                                ResultNode partnerNode = thering.get(thering.indexOfAtom(node.getPartner()));

                                while (partnerNode.getPartner() != null) {
                                    name.append(".0^");
                                    name.append(thering.locantOfAtom(partnerNode.getPartner()).toString());
                                    name.append("~^");
                                    partnerNode = thering.get(thering.indexOfAtom(partnerNode.getPartner()));
                                }
                            }

                            name.append('.');
                            count = 0;
                        } else {
                            ++count;
                        }
                    }
                }

                if (count == 0) {
                    name.deleteCharAt(name.length() - 1);
                } else {
                    name.append(Integer.toString(count));
                }
            } else {
                // Placeholder replaced by each chain's ending below
                name.append('&');
            }

            name.append(dontCare ? '}' : ']');

            if (oxa) {
                switch (compound.getVertices().size()) {
                    case 3:
                        name.append("prop");
                        break;

                    case 4:
                        name.append("but");
                        break;

                    default:
                        name.append(IupacNames.multiplicativePrefix(compound.getVertices().size(), "do"));
                        break;
                }
            }
        }

        if (bridged || oxa) {
            compound.setName(name.toString(), null);
        } else {
            for (final AtomChain chain : (ArrayList<AtomChain>) compound.getChains()) {
                chain.setPrefix(name.toString().replace("&", chain.getEnding()));
            }
        }
    }

    /**
     * Build an -alene name from the atom count of the first ring.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAlkene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();

        switch (((Ring) compound.get(0)).getAtoms().size()) {
            case 4:
                name.append("but");
                break;

            default:
                name.append(IupacNames.multiplicativePrefix(((Ring) compound.get(0)).getAtoms().size(), ""));
                break;
        }

        name.append("alen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name an acene.
     *
     * @param compound An acene.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAcene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));
        name.append("acen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name an -aphene ring system.
     *
     * @param compound A ring cluster.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameAphene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));
        name.append("aphen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a helicene.
     *
     * @param compound A helicene.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameHelicene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "di"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("helicen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a phenylene.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void namePhenylene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size() - 1, "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("phenylen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a naphthylene.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameNaphthylene(Compound compound) throws NomenclatureException {
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size() / 2, "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("naphthylen");
        compound.setName(name.toString(), null);
    }

    /**
     * Name a benzo-ring system.
     *
     * @param target        A molecule.
     * @param benzoCompound A ring.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public final void nameBenzo(Compound target, Compound benzoCompound) throws NomenclatureException {
        for (final AtomChain chain : (ArrayList<AtomChain>) target.getChains()) {
            final StringBuilder name = new StringBuilder();
            final ArrayList groups = new ArrayList();

            for (final Element2 element : (ArrayList<Element2>) chain.getSkeletalElements()) {
                final FunctionalGroupNode group = new FunctionalGroupNode(ElementUtil.getAdjectiveStem(element), null);

                for (final ResultNode node : (Iterable<ResultNode>) chain) {
                    if (node.getOrigin().getSymbol().equals(element.getSymbol())) {
                        final Locant locant = chain.locantOf(node);

                        if (node.getOrigin().getProperties().containsKey("iupac_nonStandardBondingNumber")) {
                            final StringBuilder suffix = new StringBuilder();
                            suffix.append("\u03bb^");
                            suffix.append((String) node.getOrigin().getProperties().get("iupac_nonStandardBondingNumber"));
                            suffix.append("~^");
                            locant.setSuffix(suffix.toString());
                        }

                        group.getMembers().add(locant);
                    }
                }

                if (!group.getMembers().isEmpty()) {
                    groups.add(group);
                }
            }

            final FunctionalGroupNode merged = new FunctionalGroupNode(null, null);

            for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                merged.getMembers().addAll(group.getMembers());
            }

            if (!merged.getMembers().isEmpty()) {
                name.append(merged.formatSequence(false, false));
            }

            name.append("benz");
            final boolean generated = ((AtomChain) benzoCompound.getChains().get(0)).getPrefix() == null;
            String benzoName = generated ? buildName((AtomChain) benzoCompound.getChains().get(0), false, null) : ((AtomChain) benzoCompound.getChains().get(0)).getPrefix();

            if (benzoName.indexOf('-') != -1) {
                // Drop the locant parts of the name
                final StringBuilder stripped = new StringBuilder();

                for (final StringTokenizer tokens = new StringTokenizer(benzoName, "-"); tokens.hasMoreTokens();) {
                    final String token;

                    if (!Character.isDigit((token = tokens.nextToken()).charAt(0))) {
                        stripped.append(token);
                    }
                }

                benzoName = stripped.toString();
            }

            if (!IupacNames.VOWELS.contains(benzoName.charAt(0))) {
                name.append('o');
            }

            name.append(benzoName);

            if (generated && benzoName.endsWith("ane")) {
                name.replace(name.length() - 3, name.length(), "ine");
            }

            if (target.getBaseName() == null) {
                target.setName(name.toString(), null);
            }

            chain.setPrefix(name.toString());
        }
    }

    /**
     * Build a von Baeyer name (cyclo[...]) for a bridged ring system.
     *
     * @param compound A ring system.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public static void nameCyclo(Compound compound) throws NomenclatureException {
        final RingBridge bridge = compound.nameVonBaeyer();
        final StringBuilder name = new StringBuilder();
        name.append(IupacNames.multiplicativePrefix(compound.size(), "bi"));

        if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
            name.append('a');
        }

        name.append("cyclo");
        name.append('[');
        final int[] distances = bridge.getEndpointDistances();
        name.append(distances[0]);
        name.append('.');
        name.append(distances[1]);
        name.append('.');
        name.append(bridge.getRingAtoms().size());

        for (final ArrayList path : (ArrayList<ArrayList>) bridge.getBridges()) {
            name.append('.');
            name.append(path.size() - 2);
            name.append('^');
            int start = bridge.buildPath().indexOfAtom((Atom) path.get(0)) + 1;
            int end = bridge.buildPath().indexOfAtom((Atom) path.get(path.size() - 1)) + 1;

            if (end < start) {
                final int swap = start;
                start = end;
                end = swap;
            }

            name.append(start);
            name.append(',');
            name.append(end);
            name.append("~^");
        }

        name.append(']');
        compound.setName(name.toString(), null);
    }

    /**
     * Name a heteromonocycle.
     *
     * @param target A ring.
     * @throws NomenclatureException If an unexpected error occurs.
     */
    public final void nameHeteromonocycle(Compound target) throws NomenclatureException {
        final ArrayList chains;
        final boolean hasNitrogen = ((AtomChain) (chains = target.getChains()).get(0)).getSkeletalElements().contains(Element2.NITROGEN);
        final Element2 element = ElementUtil.getPriorityElement((AtomChain) chains.get(0));

        for (final AtomChain chain : (ArrayList<AtomChain>) chains) {
            final ArrayList bondLocants = chain.getBondLocants();
            final int bondCount;
            final boolean unsaturated = (bondCount = chain.getBondLocants().size()) > 0;
            final ArrayList groups = chain.buildSubstituentGroups();
            final StringBuilder name = new StringBuilder();
            boolean showLocants = true;

            if (((Integer) options.locantsAreImplied.getValue()).intValue() != 0) {
                if (groups.size() == 1) {
                    if (((FunctionalGroupNode) groups.get(0)).getMembers().size() == 1) {
                        showLocants = false;
                    } else {
                        if (((FunctionalGroupNode) groups.get(0)).getMembers().size() == chain.size()) {
                            showLocants = false;
                        } else {
                            if (chain.getSkeletalElements().size() == 1 && ((FunctionalGroupNode) groups.get(0)).getMembers().size() == chain.size() - 1) {
                                showLocants = false;
                            }
                        }
                    }
                } else {
                    if (chain.size() == 3 && chain.getLocantedBonds().isEmpty()) {
                        int total = 0;

                        for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                            total += group.getMembers().size();
                        }

                        if (total == 3) {
                            showLocants = false;
                        }
                    }
                }
            }

            if (options.hantzschWidmanRuleSet.isEnabled() && bondCount == 1 && (chain.size() == 4 || chain.size() == 5)) {
                final Locant locant = (Locant) ((Triple) bondLocants.get(0)).getFirst();

                if (showLocants) {
                    name.append("\u0394^");
                    name.append(locant);
                    name.append("~^");
                } else {
                    name.append(locant);
                }

                name.append('-');
            }

            if (showLocants) {
                boolean separate = false;

                for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                    Collections.sort(group.getMembers());

                    for (final Locant locant : (Iterable<Locant>) group.getMembers()) {
                        if (separate) {
                            name.append(',');
                        }

                        name.append(locant.toString());
                        separate = true;
                    }
                }

                name.append('-');
            }

            for (final FunctionalGroupNode group : (ArrayList<FunctionalGroupNode>) groups) {
                if (group.getMembers().size() > 1) {
                    name.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));

                    if (!IupacNames.VOWELS.contains(name.charAt(name.length() - 1)) && !IupacNames.VOWELS.contains(group.getLabel().charAt(0))) {
                        name.append('a');
                    }
                } else {
                    if (name.length() > 0) {
                        if (name.charAt(name.length() - 1) == 'a' && group.getLabel().charAt(0) == 'a') {
                            name.deleteCharAt(name.length() - 1);
                        }
                    }
                }

                name.append(group.getLabel());
            }

            if (unsaturated && chain.size() == 6 && options.hantzschWidmanRuleSet.isEnabled()) {
                final String current = name.toString();

                if (current.endsWith("phospha")) {
                    name.deleteCharAt(name.length() - 1);
                    name.append("or");
                } else {
                    if (current.endsWith("arsa")) {
                        name.deleteCharAt(name.length() - 1);
                        name.append("en");
                    } else {
                        if (current.endsWith("stiba")) {
                            name.delete(name.length() - 5, name.length());

                            if (name.length() > 0 && name.charAt(name.length() - 1) == 'a') {
                                name.deleteCharAt(name.length() - 1);
                            }

                            name.append("antimon");
                        }
                    }
                }
            }

            if (IupacNames.VOWELS.contains(name.charAt(name.length() - 1))) {
                name.deleteCharAt(name.length() - 1);
            }

            switch (chain.size()) {
                case 3:
                    if (hasNitrogen) {
                        name.append(unsaturated ? "irin" : "iridin");
                    } else {
                        name.append(unsaturated ? "iren" : "iran");
                    }

                    break;

                case 4:
                    if (hasNitrogen) {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "etin" : "et" : "etidin");
                    } else {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "eten" : "et" : "etan");
                    }

                    break;

                case 5:
                    if (hasNitrogen) {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "olin" : "ol" : "olidin");
                    } else {
                        name.append(unsaturated ? bondCount == 1 && options.hantzschWidmanRuleSet.isEnabled() ? "olen" : "ol" : "olan");
                    }

                    break;

                case 6:
                    int endingGroup = 2;

                    switch (element) {
                        case NITROGEN:
                        case SILICON:
                        case GERMANIUM:
                        case TIN:
                        case LEAD:
                            endingGroup = 1;
                            break;

                        case OXYGEN:
                        case SULFUR:
                        case SELENIUM:
                        case TELLURIUM:
                        case BISMUTH:
                        case MERCURY:
                            endingGroup = 0;
                            break;

                        default:
                            break;
                    }

                    if (options.hantzschWidmanRuleSet.isEnabled()) {
                        endingGroup = 0;
                    }

                    if (unsaturated) {
                        switch (endingGroup) {
                            case 0:
                            case 1:
                                name.append("in");
                                break;

                            case 2:
                                name.append("inin");
                                break;

                            default:
                                break;
                        }

                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        switch (endingGroup) {
                            case 0:
                                name.append("an");
                                break;

                            case 1:
                            case 2:
                                name.append("inan");
                                break;

                            default:
                                break;
                        }
                    }

                    break;

                case 7:
                    if (unsaturated) {
                        name.append("epin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("epan");
                    }

                    break;

                case 8:
                    if (unsaturated) {
                        name.append("ocin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("ocan");
                    }

                    break;

                case 9:
                    if (unsaturated) {
                        name.append("onin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("onan");
                    }

                    break;

                case 10:
                    if (unsaturated) {
                        name.append("ecin");
                        chain.setNamed(!options.forceEndingE.isEnabled() && !hasNitrogen);
                    } else {
                        name.append("ecan");
                    }

                    break;

                default:
                    break;
            }

            if ("borin".equals(name.toString())) {
                name.append("an");
                chain.setNamed(false);
            }

            chain.setPrefix(name.toString());
        }
    }


    /**
     * Set the holder triple.
     *
     * @param holder The holder triple.
     */
    protected final void setHolder(final Triple holder) {
        this.holder = holder;
    }

    /**
     * Get the holder triple.
     *
     * @return The holder triple.
     */
    protected final Triple getHolder() {
        return holder;
    }

    /**
     * Check if the name was built.
     *
     * @return Name building status.
     */
    public final boolean getComplete() {
        return complete;
    }

    /**
     * Mark the name as complete; the argument is not used.
     *
     * @param complete Complete status.
     */
    public final void setComplete(final boolean complete) {
        this.complete = true;
    }

    /**
     * Get the nomenclature options.
     *
     * @return Nomenclature options.
     */
    public final NomenclatureRules getOptions() {
        return options;
    }

    /**
     * Get the modified flag.
     *
     * @return The modified flag.
     */
    public final boolean getModified() {
        return dirty2;
    }

    /**
     * Get the nomenclature context.
     *
     * @return The nomenclature context.
     */
    public final Nomenclature getContext() {
        return context;
    }

    private void addSubstituents(AtomChain chain, NameContext ctx) throws NomenclatureException {
        FunctionalGroup ring = chain.getRing();
        for (int i = 0; i < chain.size(); i++) {
            ResultNode chainAtom = chain.get(i);
            ArrayList subs = chainAtom.getChildren();
            for (Iterator branchIt = subs.iterator(); branchIt.hasNext();) {
                AtomChain branch = (AtomChain) branchIt.next();
                FunctionalGroupNode token = null;
                FunctionalGroup branchRing = branch.getRing();
                String infix = branch.getInfix();
                // Drop a marker of the form "x_" or "x_-" in front of the infix
                if (options.exoStereodescriptorPlacement.isEnabled() && infix.length() > 3 && infix.charAt(1) == '_') {
                    int skip = infix.charAt(2) == '-' ? 3 : 2;
                    infix = infix.substring(skip);
                }
                boolean boolean_baz_bla = false;
                if (chain.getPrefix() != null && chainAtom.getOrigin().getProperties().containsKey("iupac_template")) {
                    if ("carbazic acid".equals(chain.getPrefix()) && chainAtom.getOrigin().getSymbol().equals(Element2.OXYGEN.getSymbol())) {
                        chain.setPrefix("carbazate");
                        boolean_baz_bla = true;
                    } else if ("carbazate".equals(chain.getPrefix())) {
                        boolean_baz_bla = true;
                    }
                }
                // Look for an existing substituent token this branch can be merged into
                boolean found = false;
                for (Iterator tokenIt = ctx.groups.iterator(); tokenIt.hasNext();) {
                    FunctionalGroupNode s = (FunctionalGroupNode) tokenIt.next();
                    Triple pair = s.getAttachments().get(0);
                    if (s.getLabel().equals(infix)) {
                        if (ring == null || !ring.isSimple()) {
                            if (((Atom) pair.getFirst()).getSymbol().equals(chainAtom.getOrigin().getSymbol())) {
                                found = true;
                            } else if ((((Atom) pair.getFirst()).getProperties().containsKey("iupac_template") && chainAtom.getOrigin().getProperties().containsKey("iupac_template")) || ((ring == null && chainAtom.getOrigin().getRings().isEmpty() && !chain.buildSubstituentGroups().isEmpty()))) {
                                found = true;
                            }
                        } else {
                            found = true;
                        }
                    } else if (branchRing != null && branchRing.getLabel() != null) {
                        if (branchRing.isSameGroup(s.getType()) && ((((Atom) pair.getFirst()).getSymbol().equals(branch.getBond().getAtom1().getSymbol()) && ((Atom) pair.getThird()).getSymbol().equals(branch.getBond().getAtom2().getSymbol())) || (((Atom) pair.getFirst()).getSymbol().equals(branch.getBond().getAtom2().getSymbol()) && ((Atom) pair.getThird()).getSymbol().equals(branch.getBond().getAtom1().getSymbol())))) {
                            found = true;
                        }
                    }
                    if (found) {
                        token = s;
                        break;
                    }
                }
                if (token == null) {
                    token = new FunctionalGroupNode(infix, branchRing);
                    if (!branch.getAnnotatedNodes().isEmpty()) {
                        token.setAlias(buildAtomDescriptor(branch, ctx, false));
                    }
                    token.setRank(branch.size() + branch.countNewBonds());
                    token.setCyclic(branch.countNewBonds() > 0);
                    token.setUnknownLinkage(branch.getAffix() != null);
                    token.addAttachment(new Triple(chainAtom.getOrigin(), branch.getBond(), branch.getBond().getOtherAtom(chainAtom.getOrigin())));
                    if ((token.getType() != null || token.isUnknownLinkage()) && branch.countNewBonds() > 0) {
                        boolean allowed = true;
                        if (token.getType() != null && token.getType().isSameGroup(new OxyGroup()) && !token.getLabel().contains("yl")) {
                            allowed = false;
                        }
                        token.setFlagged(allowed);
                    }
                    if (branch.getStereoFlag() != null && branch.getStereoFlag().booleanValue()) {
                        token.setFlagged(true);
                    }
                    ctx.groups.add(token);
                }
                if (boolean_baz_bla) {
                    token.markRooted(true);
                }
                if (branchRing != null && branchRing.getLabel() != null) {
                    for (Iterator atomIt = branch.iterator(); atomIt.hasNext();) {
                        ResultNode l = (ResultNode) atomIt.next();
                        ArrayList children = l.getChildren();
                        for (Iterator partIt = children.iterator(); partIt.hasNext();) {
                            AtomChain part = (AtomChain) partIt.next();
                            String partName = part.getInfix();
                            FunctionalGroupNode existing = null;
                            for (Iterator childTokenIt = token.getChildren().iterator(); childTokenIt.hasNext();) {
                                FunctionalGroupNode s = (FunctionalGroupNode) childTokenIt.next();
                                if (s.getLabel().equals(partName)) {
                                    existing = s;
                                    break;
                                }
                            }
                            if (existing == null) {
                                existing = new FunctionalGroupNode(partName, null);
                                token.getChildren().add(existing);
                            }
                            Locant location = chain.locantOf(chainAtom);
                            if (branchRing.getLabel().isValid()) {
                                location = new Locant("/" + l.getOrigin().getSymbol() + "~/");
                            }
                            existing.getMembers().add(location);
                        }
                    }
                }
                Locant location = chain.locantOf(chainAtom);
                String sym;
                // Heteroatoms in polycyclic rings are located by their element symbol
                if (chain.getRing() != null && chain.getRing().isPolycyclic() && !(sym = chainAtom.getOrigin().getSymbol()).equals(Element2.CARBON.getSymbol())) {
                    boolean foundAnother = false;
                    if (chain.size() == 1) {
                        foundAnother = true;
                    } else {
                        for (Iterator ringAtomIt = chain.iterator(); ringAtomIt.hasNext();) {
                            ResultNode a = (ResultNode) ringAtomIt.next();
                            if (a != chainAtom && !a.getOrigin().getSymbol().equals(sym)) {
                                foundAnother = true;
                                break;
                            }
                        }
                    }
                    if (foundAnother) {
                        location = new Locant("/" + sym + "~/");
                    }
                }
                token.getMembers().add(location);
                token.getAnnotations().add(branch);
            }
        }
    }

    private void appendHydrogenation(StringBuilder ret, AtomChain chain, NameContext hantzsch) throws NomenclatureException {
        chain.getLists().getIndicatedHydrogens().clear();
        chain.getLists().getAddedHydrogens().clear();
        chain.getLists().getSaturatedBonds().clear();
        if (chain.getBond() != null && chain.isHighlighted() && chain.getBond().getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
            Atom p = null;
            Bond edge = chain.getBond();
            if (chain.containsAtom(edge.getAtom1())) {
                p = edge.getAtom1();
            } else {
                p = edge.getAtom2();
            }
            Locant l = chain.locantOf(p);
            if (!chain.getLists().getLocants().contains(l)) {
                chain.getLists().getLocants().add(l);
            }
        }
        if (chain.getLists().getLocants().isEmpty()) {
            return;
        }
        PathFinder pf = new PathFinder();
        pf.setMaxDepth(7);
        Collections.sort(chain.getLists().getLocants());
        int minimumDoubleBonds = chain.size() / 2;
        for (Iterator ruleIt = AromaticRings.rules.iterator(); ruleIt.hasNext();) {
            RingEntry r = (RingEntry) ruleIt.next();
            if (r.getName().equals(chain.getPrefix())) {
                minimumDoubleBonds = r.getSize();
                break;
            }
        }
        int internalDoubleBondCount = 0;
        for (int i = 1; i < chain.size(); i++) {
            Atom last = chain.get(i - 1).getOrigin();
            Atom current = chain.get(i).getOrigin();
            for (Iterator bondIt = last.getBonds().iterator(); bondIt.hasNext();) {
                Bond b = (Bond) bondIt.next();
                if (b.getOrder().getOrderValue() == 2.0f || (b.getProperties().containsKey("iupac_bondOrder") && Integer.parseInt((String) b.getProperties().get("iupac_bondOrder")) == 2)) {
                    Atom other = b.getOtherAtom(last);
                    if (chain.containsAtom(other)) {
                        if (other == current) {
                            internalDoubleBondCount++;
                        } else {
                            int index = chain.indexOfAtom(other) + 1;
                            if (index > i) {
                                internalDoubleBondCount++;
                            }
                        }
                    }
                }
            }
        }
        int remainingDoubleBond = minimumDoubleBonds - internalDoubleBondCount;
        ArrayList reserved = new ArrayList();
        for (Iterator prefixIt = hantzsch.parts.iterator(); prefixIt.hasNext();) {
            FunctionalGroupNode s = (FunctionalGroupNode) prefixIt.next();
            for (Iterator memberIt = s.getMembers().iterator(); memberIt.hasNext();) {
                Locant hPrefixWithLocants = (Locant) memberIt.next();
                if (!reserved.contains(hPrefixWithLocants)) {
                    reserved.add(hPrefixWithLocants);
                }
            }
        }
        // Group the pending locants by their number of primes
        ArrayList alternatives = new ArrayList();
        for (Iterator pendingIt = chain.getLists().getLocants().iterator(); pendingIt.hasNext();) {
            Locant loc = (Locant) pendingIt.next();
            ArrayList equal = null;
            for (Iterator groupIt = alternatives.iterator(); groupIt.hasNext();) {
                ArrayList list = (ArrayList) groupIt.next();
                if (((Locant) list.get(0)).getPrimes() == loc.getPrimes()) {
                    equal = list;
                    break;
                }
            }
            if (equal == null) {
                equal = new ArrayList();
                alternatives.add(equal);
            }
            equal.add(loc);
        }
        FunctionalGroupNode hPrefix = new FunctionalGroupNode("hydro", null);
        boolean implied = false;
        ArrayList leftovers = new ArrayList();
        for (Iterator alternativeIt = alternatives.iterator(); alternativeIt.hasNext();) {
            ArrayList alternatives2 = (ArrayList) alternativeIt.next();
            ArrayList optional = new ArrayList();
            if (remainingDoubleBond > 0 && alternatives2.size() > 1) {
                for (int j = alternatives2.size() - 1; j >= 0; j--) {
                    Locant current = (Locant) alternatives2.get(j);
                    if (!reserved.contains(current)) {
                        Atom o = chain.nodeByLocant(current).getOrigin();
                        boolean isValid = false;
                        for (int k = 0; k < alternatives2.size(); k++) {
                            if (k != j) {
                                Locant l2 = (Locant) alternatives2.get(k);
                                if (!reserved.contains(l2)) {
                                    Atom other = chain.nodeByLocant(l2).getOrigin();
                                    ArrayList paths = pf.findAllPaths(o, other);
                                    for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                        ArrayList path = (ArrayList) pathIt.next();
                                        if (path.size() % 2 == 0) {
                                            isValid = true;
                                            break;
                                        }
                                    }
                                    if (isValid) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (isValid) {
                            optional.add(current);
                        }
                    }
                }
            }
            ArrayList fixedLocants = new ArrayList();
            for (Iterator fixedIt = hantzsch.parts.iterator(); fixedIt.hasNext();) {
                FunctionalGroupNode s = (FunctionalGroupNode) fixedIt.next();
                if (s.getType() != null || s.getKind() == GroupKind.RADICAL) {
                    fixedLocants.addAll(s.getMembers());
                }
            }
            int implicitHPossible = alternatives2.size() - optional.size() / 2 * 2;
            if (((Integer) options.definedAddedIndicatedHydrogens.getValue()).intValue() != 0 && !alternatives2.isEmpty()) {
                for (Iterator addedIt = hantzsch.parts.iterator(); addedIt.hasNext();) {
                    FunctionalGroupNode h = (FunctionalGroupNode) addedIt.next();
                    if (!h.getLabel().equals("ium")) {
                        if (((Integer) options.definedAddedIndicatedHydrogens.getValue()).intValue() == 2 || new OxoChalcogen().isSameKind(h.getType())) {
                            FunctionalGroupNode hPrefixWithLocants = new FunctionalGroupNode("H", null);
                            boolean leftoverInserted = false;
                            for (int j = h.getMembers().size() - 1; j >= 0 && !alternatives2.isEmpty(); j--) {
                                Locant current = h.getMembers().get(j);
                                Atom o = chain.nodeByLocant(current).getOrigin();
                                Locant best = null;
                                for (int k = 0; k < alternatives2.size(); k++) {
                                    Locant candidate = (Locant) alternatives2.get(k);
                                    if (!candidate.equals(current) && !hPrefixWithLocants.getMembers().contains(candidate) && (optional.size() % 2 == 1 || !optional.contains(candidate))) {
                                        Atom other = chain.nodeByLocant(candidate).getOrigin();
                                        boolean connected = false;
                                        for (Iterator pathIt = pf.findAllPaths(o, other).iterator(); pathIt.hasNext();) {
                                            ArrayList path = (ArrayList) pathIt.next();
                                            if (path.size() % 2 == 0) {
                                                connected = true;
                                                break;
                                            }
                                        }
                                        if (connected) {
                                            if (best == null) {
                                                best = candidate;
                                            } else {
                                                int bestHasPrime = 0;
                                                int candidateHasPrime = 0;
                                                if (reserved.contains(candidate)) {
                                                    candidateHasPrime = 1;
                                                }
                                                if (reserved.contains(best)) {
                                                    bestHasPrime = 1;
                                                }
                                                if ((bestHasPrime == candidateHasPrime && best.compareLocant(candidate) > 0) || (bestHasPrime != 0 && candidateHasPrime == 0)) {
                                                    best = candidate;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (best != null) {
                                    if (!optional.contains(best)) {
                                        hPrefixWithLocants.getMembers().add(best);
                                    } else if (optional.size() % 2 == 1 && !leftoverInserted) {
                                        hPrefixWithLocants.getMembers().add(best);
                                        leftoverInserted = true;
                                    }
                                }
                            }
                            if (h.getMembers().size() > 1 && hPrefixWithLocants.getMembers().size() > 1 && (h.getType() != null || h.getKind() == GroupKind.RADICAL)) {
                                Collections.sort(hPrefixWithLocants.getMembers());
                                Locant leftover = null;
                                for (int j = hPrefixWithLocants.getMembers().size() - 1; j >= 0; j--) {
                                    Locant current = hPrefixWithLocants.getMembers().get(j);
                                    if (h.getMembers().contains(current)) {
                                        if (leftover == null) {
                                            leftover = current;
                                        } else {
                                            hPrefixWithLocants.getMembers().remove(j);
                                            hPrefixWithLocants.getMembers().remove(leftover);
                                            alternatives2.remove(current);
                                            alternatives2.remove(leftover);
                                            leftover = null;
                                        }
                                    }
                                }
                            }
                            if (implicitHPossible != reserved.size() && !hPrefixWithLocants.getMembers().isEmpty()) {
                                alternatives2.removeAll(hPrefixWithLocants.getMembers());
                                h.setParent(hPrefixWithLocants);
                                implied = true;
                                int removed = 0;
                                for (int k = alternatives2.size() - 1; k >= 0; k--) {
                                    Locant attached = (Locant) alternatives2.get(k);
                                    if (h.getMembers().contains(attached)) {
                                        removed++;
                                        alternatives2.remove(k);
                                        if (removed >= hPrefixWithLocants.getMembers().size()) {
                                            break;
                                        }
                                    }
                                }
                                optional.removeAll(hPrefixWithLocants.getMembers());
                            }
                        }
                    }
                }
            }
            if (!alternatives2.isEmpty()) {
                for (int j = alternatives2.size() - 1; j >= 0; j--) {
                    Locant current = (Locant) alternatives2.get(j);
                    if (!optional.contains(current)) {
                        Atom o = chain.nodeByLocant(current).getOrigin();
                        boolean isValid = false;
                        for (int k = 0; k < alternatives2.size(); k++) {
                            if (k != j) {
                                Locant l2 = (Locant) alternatives2.get(k);
                                Atom other = chain.nodeByLocant(l2).getOrigin();
                                ArrayList paths = pf.findAllPaths(o, other);
                                for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                    ArrayList path = (ArrayList) pathIt.next();
                                    if (path.size() % 2 == 0) {
                                        isValid = true;
                                        break;
                                    }
                                }
                                if (isValid) {
                                    break;
                                }
                            }
                        }
                        if (isValid) {
                            optional.add(current);
                        }
                    }
                }
            }
            if (!optional.isEmpty()) {
                if (optional.size() <= 2 || optional.size() >= 7) {
                    // An odd count leaves one locant unpaired; pick which one to drop
                    if (optional.size() % 2 == 1) {
                        Locant leftover = null;
                        if (!fixedLocants.isEmpty()) {
                            for (Iterator fixedIt = fixedLocants.iterator(); fixedIt.hasNext();) {
                                Locant candidate = (Locant) fixedIt.next();
                                if (optional.contains(candidate)) {
                                    if (leftover == null) {
                                        leftover = candidate;
                                    } else if (leftover.getInfix() != null && candidate.getInfix() == null) {
                                        leftover = candidate;
                                    } else if (leftover.getInfix() != null && candidate.getInfix() != null) {
                                        if (leftover.getInfix().compareTo(candidate.getInfix()) > 0) {
                                            leftover = candidate;
                                        }
                                    } else if (leftover.getInfix() == null && candidate.getInfix() == null && leftover.compareLocant(candidate) > 0) {
                                        leftover = candidate;
                                    }
                                }
                            }
                        }
                        if (leftover == null) {
                            for (Iterator optionalIt = optional.iterator(); optionalIt.hasNext();) {
                                Locant candidate = (Locant) optionalIt.next();
                                if (leftover == null) {
                                    leftover = candidate;
                                } else if (leftover.getInfix() != null && candidate.getInfix() == null) {
                                    leftover = candidate;
                                } else if (leftover.getInfix() != null && candidate.getInfix() != null) {
                                    if (leftover.getInfix().compareTo(candidate.getInfix()) > 0) {
                                        leftover = candidate;
                                    }
                                } else if (!(leftover.getInfix() != null || candidate.getInfix() != null || leftover.compareLocant(candidate) <= 0)) {
                                    leftover = candidate;
                                }
                            }
                        }
                        if (leftover != null) {
                            optional.remove(leftover);
                        }
                    }
                } else {
                    // Choose the pairing of hydro locants with the lowest cost
                    PairingGenerator pe = new PairingGenerator(optional);
                    ArrayList pairings = pe.getPairings();
                    Pair best = null;
                    long bestCost = Integer.MAX_VALUE;
                    for (Iterator pairingIt = pairings.iterator(); pairingIt.hasNext();) {
                        ArrayList set = (ArrayList) pairingIt.next();
                        long cost = 0;
                        ArrayList uniques = new ArrayList();
                        for (int j = 0; j < set.size(); j += 2) {
                            Locant loc = (Locant) set.get(j);
                            Locant loc2 = (Locant) set.get(j + 1);
                            ArrayList paths = pf.findAllPaths(chain.nodeByLocant(loc).getOrigin(), chain.nodeByLocant(loc2).getOrigin());
                            int nearestSameParity = Integer.MAX_VALUE;
                            int nearestOppositeParity = Integer.MAX_VALUE;
                            for (Iterator pathIt = paths.iterator(); pathIt.hasNext();) {
                                ArrayList path = (ArrayList) pathIt.next();
                                int length = path.size();
                                if (length % 2 == 0) {
                                    if (length < nearestSameParity) {
                                        nearestSameParity = length;
                                    }
                                } else if (length < nearestOppositeParity) {
                                    nearestOppositeParity = length;
                                }
                            }
                            if (nearestSameParity == Integer.MAX_VALUE) {
                                if (!fixedLocants.isEmpty()) {
                                    cost = (long) (cost + 1.0E9d);
                                    uniques.add(loc);
                                    uniques.add(loc2);
                                } else if (nearestOppositeParity != Integer.MAX_VALUE) {
                                    cost += (long) nearestOppositeParity;
                                }
                            } else {
                                cost += (long) nearestSameParity;
                            }
                        }
                        if (optional.size() % 2 == 1) {
                            for (Iterator optionalIt = optional.iterator(); optionalIt.hasNext();) {
                                Locant loc = (Locant) optionalIt.next();
                                if (!set.contains(loc)) {
                                    uniques.add(loc);
                                    break;
                                }
                            }
                        }
                        for (Iterator uniqueIt = uniques.iterator(); uniqueIt.hasNext();) {
                            Locant loc = (Locant) uniqueIt.next();
                            cost += (long) loc.getValue();
                            if (loc.getInfix() != null) {
                                for (int j = 0; j < loc.getInfix().length(); j++) {
                                    cost += (long) loc.getInfix().charAt(j);
                                }
                            }
                            if (!fixedLocants.isEmpty() && !fixedLocants.contains(loc)) {
                                cost = (long) (cost + 1000000.0d);
                            }
                        }
                        if (cost < bestCost) {
                            bestCost = cost;
                            best = new Pair(set, uniques);
                        }
                    }
                    if (best == null) {
                        optional.clear();
                    } else {
                        optional.removeAll((Collection) best.getSecond());
                    }
                }
            }
            hPrefix.getMembers().addAll(optional);
            alternatives2.removeAll(optional);
            leftovers.addAll(alternatives2);
        }
        if (!hPrefix.getMembers().isEmpty()) {
            if (internalDoubleBondCount == 0 && ((Integer) options.locantsAreImplied.getValue()).intValue() != 0) {
                hPrefix.seal(true);
                if (!implied && leftovers.isEmpty() && hantzsch.groups.isEmpty() && options.perNomenclature.isEnabled()) {
                    hPrefix.setLabel("per" + hPrefix.getLabel());
                    hPrefix.fix(false);
                }
            }
            if (options.detachHydroPrefixes.isEnabled()) {
                hantzsch.groups.add(hPrefix);
            } else {
                if (!hPrefix.getLabel().startsWith("per")) {
                    if (!hPrefix.isSealed()) {
                        if (ret.length() != 0 && ret.charAt(ret.length() - 1) != '-') {
                            ret.append('-');
                        }
                        Collections.sort(hPrefix.getMembers());
                        ret.append(hPrefix.formatSequence(false, false));
                    }
                    ret.append(IupacNames.multiplicativePrefix(hPrefix.getMembers().size(), "di"));
                    if (!IupacNames.VOWELS.contains(ret.charAt(ret.length() - 1))) {
                        ret.append('a');
                    }
                }
                ret.append(hPrefix.getLabel());
            }
        }
        // Remaining locants are written as indicated hydrogen
        if (!leftovers.isEmpty()) {
            boolean add = true;
            if (chain.getPrefix() != null && options.excludeIndicatedHydrogen.isEnabled()) {
                String prefix = chain.getPrefix();
                if (chain.getLists().getLocants().size() == 1) {
                    Atom l = chain.nodeByLocant((Locant) chain.getLists().getLocants().get(0)).getOrigin();
                    boolean carbonyl = false;
                    for (Iterator bondIt = l.getBonds().iterator(); bondIt.hasNext();) {
                        Bond bond = (Bond) bondIt.next();
                        if (bond.getOrder() == BondOrder.DOUBLE) {
                            if (!chain.containsAtom(bond.getOtherAtom(l))) {
                                carbonyl = true;
                                break;
                            }
                        }
                    }
                    if ((l.getCharge() == 0.0f && ElementRegistry.bySymbol.get(l.getSymbol()).getAtomicNumber() == Element2.NITROGEN.getAtomicNumber() && Compound.fusionStemNames.contains(prefix)) || (carbonyl && ("inden".equals(prefix) || "fluoren".equals(prefix) || "phenalen".equals(prefix)))) {
                        add = false;
                    }
                } else if (chain.getLists().getLocants().size() == 2) {
                    FunctionalGroupNode h = new FunctionalGroupNode("", null);
                    h.getMembers().addAll(leftovers);
                    if (prefix.startsWith(h.formatSequence(false, false) + "bi")) {
                        add = false;
                    }
                }
            }
            if (add) {
                hantzsch.locantsUsed = true;
                Collections.sort(leftovers);
                if (ret.length() != 0 && ret.charAt(ret.length() - 1) != '-') {
                    ret.append('-');
                }
                boolean delim = false;
                for (Iterator leftoverIt = leftovers.iterator(); leftoverIt.hasNext();) {
                    Locant l = (Locant) leftoverIt.next();
                    if (delim) {
                        ret.append(',');
                    }
                    ret.append(l.toString());
                    ret.append('/');
                    ret.append('H');
                    ret.append("~/");
                    delim = true;
                }
                ret.append('-');
            }
        }
        chain.getLists().getIndicatedHydrogens().addAll(leftovers);
        if (implied) {
            for (Iterator prefixIt = hantzsch.parts.iterator(); prefixIt.hasNext();) {
                FunctionalGroupNode s = (FunctionalGroupNode) prefixIt.next();
                // Only the prefixes given a parent in the added-hydrogen pass have one.
                if (s.getParent() != null) {
                    chain.getLists().getAddedHydrogens().addAll(s.getParent().getMembers());
                }
            }
        }
        chain.getLists().getSaturatedBonds().addAll(hPrefix.getMembers());
    }

    /**
     * Writes the name of one chain of the name tree. Its branches are named first (each becomes a
     * substituent prefix through its infix), then the prefixes, the stem with its unsaturations,
     * the suffixes already in the context's parts, the radical ("yl", "ylidene") and ion endings
     * are put together, and the ending rules are applied.
     *
     * @param chain       the chain to name
     * @param substituent whether the chain is named as a substituent of another chain
     * @param context     the name's working state, holding any suffix parts; null for a new one
     */
    final String buildName(AtomChain chain, boolean substituent, NameContext context) throws NomenclatureException {
        NameContext p = context == null ? new NameContext() : context;
        // A heteroatom hydride keeps its "an" before "yl" (sulfanyl, azanyl, phosphanyl); only
        // boryl, silyl, germyl, stannyl and plumbyl are contracted.
        if (chain.getBond() != null && chain.getAffix() != null && chain.getPrefix() == null && chain.getRing() == null) {
            String symbol = chain.get(0).getOrigin().getSymbol();
            p.forceAn = !(symbol.equals(Element2.BORON.getSymbol()) || symbol.equals(Element2.SILICON.getSymbol()) || symbol.equals(Element2.GERMANIUM.getSymbol()) || symbol.equals(Element2.TIN.getSymbol()) || symbol.equals(Element2.LEAD.getSymbol()));
        }
        for (ResultNode node : chain) {
            for (AtomChain child : node.getChildren()) {
                if (child.getInfix() == null) {
                    child.setInfix(buildName(child, true, null));
                }
            }
        }
        this.addSubstituents(chain, p);
        Collections.sort(p.groups);
        String stem = this.nameSubstituent(chain, p);
        // the unsaturation endings come before the suffixes
        ArrayList<FunctionalGroupNode> suffixes = new ArrayList<FunctionalGroupNode>(p.parts);
        p.parts.clear();
        p.parts.addAll(p.unsaturations);
        p.parts.addAll(suffixes);
        String descriptor = this.nameSubstituent2(chain, p);
        if (descriptor != null) {
            p.prefixText = descriptor;
        }
        String ionStem = this.nameIonSubstituent(chain, p);
        if (ionStem != null) {
            stem = ionStem;
        }
        // the parent's stereo descriptors go before the whole name
        StringBuilder out = new StringBuilder(substituent ? "" : this.buildStereoDescriptor(chain, p, true));
        this.appendPrefixes(out, chain, p);
        this.appendHydrogenation(out, chain, p);
        // the parent's isotope descriptor goes before its name (after it, hyphenated, under
        // Boughton principles), as for a lone atom
        String isotopes = substituent ? null : this.buildAtomDescriptor(chain, p, true);
        if (isotopes != null && !options.boughtonPrinciples.isEnabled()) {
            out.append(isotopes);
        }
        this.appendSubstituent(out, stem, chain, p);
        String trivial = this.applyEndingRules(out, chain, p);
        String name = trivial != null ? trivial : out.toString();
        return isotopes != null && options.boughtonPrinciples.isEnabled() ? name + '-' + isotopes : name;
    }

    /**
     * Names the units a molecule was split into (at its zero-order bonds) together, as a mixture
     * or salt name.
     */
    public final String nameMolecule(ArrayList<Molecule> units) throws NomenclatureException {
        return generateGroupedName(units);
    }
}
