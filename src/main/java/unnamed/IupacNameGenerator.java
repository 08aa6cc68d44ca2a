package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class for generating IUPAC name(s) for chemical compound(s)
 *
 */
public final class IupacNameGenerator {

	public static boolean initialized = false;

	/**
	 * Initialise tables if not already done
	 */
	public static void initialize() {
		if (!initialized) {
            NameTables.initialize();
            AromaticRings.populateRules();
            NameDictionary.initialize();
            ChemicalNameTables.initSubstituentNames();
			initialized = true;
		}
	}

	private ArrayList entries = new ArrayList<>();
    private final ArrayList<String> items = new ArrayList<String>();


    private final NomenclatureRules options = new NomenclatureRules();
	private boolean dirty;
	private boolean complete;
	private boolean locked;
	private boolean modified;
	private boolean done;
	private boolean flagged;
	private Nomenclature context;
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
		float totalCharge = 0.0f;
        int totalHydrogens = 0;
        boolean sameFirstElement = true;
		for (Iterator it = molecules.iterator(); it.hasNext();) {
			Molecule3 molecule = (Molecule3) it.next();
			for (Atom2 atom : (ArrayList<Atom2>) molecule.getAtoms()) {
				totalCharge += atom.getCharge();
                totalHydrogens += atom.getHydrogenCount();
			}
            if (sameFirstElement) {
				if ((molecule.getAtoms().size() > 1) || !((Atom2) molecule.getAtoms().get(0)).getSymbol().equals(((Atom2) ((Molecule3) molecules.get(0)).getAtoms().get(0)).getSymbol())) {
                    sameFirstElement = false;
                }
            }
		}
		ArrayList cations = new ArrayList<Triple>(), anions = new ArrayList<Triple>(), neutral = new ArrayList<Triple>();
        boolean omitMultipliers = !options.stoichiometricNomenclature.get();
        boolean mergedIon = false;
		boolean capitalize = options.capitalizeFirstCharacter.get();
		molecules.sort(new TotalValueComparator());
		for (Iterator moleculeIterator = molecules.iterator(); moleculeIterator.hasNext();) {
			Molecule3 current = (Molecule3) moleculeIterator.next();
			float moleculeCharge = 0;
			for (Atom2 atom : (ArrayList<Atom2>) current.getAtoms()) {
				moleculeCharge += atom.getCharge();
			}
			// Suppresses capitalization and forces the locked flag for the single-component name;
			// every option changed here must be restored on both the normal and the exception
			// path, or the shared options object leaks settings into later calls.
			options.capitalizeFirstCharacter.set(false);
			locked = true;
			boolean explicitIonNaming = options.explicitIonNaming.get();
			// Explicit ion wording is only requested when charges are not designated and every
			// component is the same single element.
			options.explicitIonNaming.set( !options.ionDesignation.get() && sameFirstElement);
			boolean abbreviations = options.nonSystematicNames.get();
			// Non-systematic lookup stays on for multi-atom components, or when stoichiometric
			// naming is off; a lone atom under stoichiometric naming is always named
			// systematically.
			options.nonSystematicNames.set( (current.getAtoms().size() > 1 || !options.stoichiometricNomenclature.get()) && options.nonSystematicNames.get());
			String nameAt;
            try {
				nameAt = nameMoleculeAt(current, 0);
				options.capitalizeFirstCharacter.set(capitalize);
				locked = false;
				options.explicitIonNaming.set(explicitIonNaming);
				options.nonSystematicNames.set(abbreviations);
			} catch (Exception ex) {
				options.capitalizeFirstCharacter.set(capitalize);
				locked = false;
				options.explicitIonNaming.set(explicitIonNaming);
				options.nonSystematicNames.set(abbreviations);
				throw ex;
			}
			// A bare proton component is reported as hydrogen so that it can group with other
			// hydrogen entries.
			if (nameAt.equals("hydron")) {
                nameAt = "hydrogen";
            }
			Triple match = null;
			ArrayList arrayList = neutral;
			if (moleculeCharge < 0.0f) {
                arrayList = anions;
            } else if (moleculeCharge > 0.0f) {
                arrayList = cations;
            }
			if (options.stoichiometricNomenclature.get() && current.getAtoms().size() == 1) {
				// Drops a trailing parenthesised charge, cutting at the last '(' (char 40), e.g.
				// "iron(3+)" becomes "iron", because stoichiometric naming supplies the ratio
				// instead.
				if (nameAt.charAt(nameAt.length() - 1) == ')') {
                    nameAt = nameAt.substring(0, nameAt.lastIndexOf(40));
                }
				// A neutral or negative lone atom is merged into a cation entry of the same
				// element and mass number, so that mixed charge states of one element count as one
				// entry; the anion's name replaces the cation's only when the whole set is
				// negative.
				if (moleculeCharge <= 0.0f) {
					Atom2 currentAtom = (Atom2) current.getAtoms().get(0);
					for (Iterator cationIterator = cations.iterator(); cationIterator.hasNext();) {
						Triple candidate = (Triple) cationIterator.next();
						Atom2 candidateAtom = (Atom2) ((Molecule3) candidate.getThird()).getAtoms().get(0);
						if (((Molecule3) candidate.getThird()).getAtoms().size() == 1 && candidateAtom.getSymbol().equals(currentAtom.getSymbol()) && candidateAtom.getMassNumber() == currentAtom.getMassNumber()) {
							mergedIon = true;
							match = candidate;
							if (moleculeCharge < 0.0f && totalCharge < 0.0f) {
								candidate.setFirst(nameAt);
							}
                            break;
                        }
					}
					// A neutral lone atom that matched no cation may still merge with an anion of
					// the same element and isotope.
					if (match == null && moleculeCharge == 0.0f) {
						for (Iterator anionIterator = anions.iterator(); anionIterator.hasNext();) {
							Triple candidate = (Triple) anionIterator.next();
							Atom2 candidateAtom = (Atom2) ((Molecule3) candidate.getThird()).getAtoms().get(0);
							if (((Molecule3) candidate.getThird()).getAtoms().size() == 1 && candidateAtom.getSymbol().equals(currentAtom.getSymbol()) && candidateAtom.getMassNumber() == currentAtom.getMassNumber()) {
								mergedIon = true;
								match = candidate;
								break;
							}
						}
					}
				}
			}
			// Otherwise components group by exact name within their charge class, and each repeat
			// increments the count in the Triple's second slot.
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
			// Multipliers can only be omitted while every component is a lone atom in its usual
			// charge state, e.g. Na+ or Ca2+; any other component turns omission off for the rest
			// of the loop.
			if (omitMultipliers) {
				if (current.getAtoms().size() == 1) {
					Atom2 atom = (Atom2) current.getAtoms().get(0);
					Element2 elementBySymbol = (Element2) ElementRegistry.bySymbol.get(atom.getSymbol());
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
		// Omission also requires more than one ion, at most one anion kind and an overall neutral
		// set.
		if (cations.size() + anions.size() == 1) {
            omitMultipliers = false;
        } else if (anions.size() > 1) {
            omitMultipliers = false;
        } else if (totalCharge != 0.0f) {
            omitMultipliers = false;
        }
		ArrayList ions = new ArrayList();
		KeyComparator keyComparator = new KeyComparator();
		cations.sort(keyComparator);
		anions.sort(keyComparator);
		ions.addAll(cations);
		ions.addAll(anions);
		// For a one-cation, one-monatomic-anion salt with explicit multipliers, the charge
		// suffixes are redundant and are stripped from both ions.
		if (!omitMultipliers && cations.size() == 1 && anions.size() == 1 && ((Molecule3) ((Triple) anions.get(0)).getThird()).getAtoms().size() == 1) {
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				String name = (String) ion.getFirst();
				if (name.charAt(name.length() - 1) == ')') {
                    ion.setFirst(name.substring(0, name.lastIndexOf(40)));
                }
			}
		} else if (ions.size() == 1 && ((Integer) ((Triple) ions.get(0)).getSecond()).intValue() > 1 && ((Molecule3) ((Triple) ions.get(0)).getThird()).getAtoms().size() == 1 && neutral.isEmpty()) {
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				String name = (String) ion.getFirst();
				if (name.charAt(name.length() - 1) == ')') {
                    ion.setFirst(name.substring(0, name.lastIndexOf(40)));
                }
			}
		} else {
			for (Iterator ionIterator = ions.iterator(); ionIterator.hasNext();) {
				Triple ion = (Triple) ionIterator.next();
				boolean strip = false;
				// Only monatomic ions can lose a suffix: anions always, alkali and alkaline-earth
				// cations always, other cations only when multipliers are shown and the charge is
				// fixed by one partner set.
				if (((Molecule3) ion.getThird()).getAtoms().size() == 1) {
					Atom2 atom = (Atom2) ((Molecule3) ion.getThird()).getAtoms().get(0);
					if (atom.getCharge() < 0.0f) {
                        strip = true;
					} else {
						Element2 element = (Element2) ElementRegistry.bySymbol.get(atom.getSymbol());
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
		StringBuilder sb = new StringBuilder();
		Iterator ionIterator = ions.iterator();
		while (ionIterator.hasNext()) {
            Triple ion = (Triple) ionIterator.next();
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // A count above one adds a prefix; a polyatomic ion under bis naming takes a plural
            // multiplier and brackets, with the closing bracket appended to the stored name.
            if (!omitMultipliers && (Integer) ion.getSecond() > 1) {
                if (!options.bisNomenclature.get() || ((Molecule3) ion.getThird()).getAtoms().size() <= 1) {
                    sb.append(IupacNames.multiplicativePrefix((Integer) ion.getSecond(), "di"));
                    // Prefixes above three that end in a consonant get an 'a' before the name,
                    // e.g. "tetr" followed by "a".
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1)) && (Integer) ion.getSecond() > 3) {
                        sb.append('a');
                    }
                } else {
                    sb.append(IupacNames.pluralMultiplier((Integer) ion.getSecond()));
                    char[] brackets = IupacNames.chooseBrackets((String) ion.getFirst(), options.onlyParenthesis.get());
                    sb.append(brackets[0]);
                    ion.setFirst( (String) ion.getFirst() + brackets[1]);
                }
            }
            sb.append((String) ion.getFirst());
        }
		if (!neutral.isEmpty()) {
            // A lone neutral kind is written as a multiplied name; hydrogen always takes the
            // simple prefix, e.g. count 2 gives "dihydrogen".
            if (cations.isEmpty() && anions.isEmpty() && neutral.size() == 1) {
                Triple single = (Triple) neutral.get(0);
                if (!options.bisNomenclature.get() || ((String) single.getFirst()).equals("hydrogen")) {
                    sb.append(IupacNames.multiplicativePrefix((Integer) single.getSecond(), "di"));
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1)) && (Integer) single.getSecond() > 3) {
                        sb.append('a');
                    }
                    sb.append((String) single.getFirst());
                } else {
                    char[] brackets = IupacNames.chooseBrackets((String) single.getFirst(), options.onlyParenthesis.get());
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
                neutral.sort(new ElementPriorityComparator());
                // Mixed neutrals are joined with em dashes (char 8212) and followed by a ratio,
                // e.g. two waters after a salt gives "(1/2)"; a single water kind with hydrate
                // naming on becomes a "...hydrate" suffix instead.
                if (!options.nameHydrates.get() || neutral.size() != 1 || !((String) ((Triple) neutral.get(0)).getFirst()).equals("water")) {
                    StringBuilder ratio = new StringBuilder();
                    if (!cations.isEmpty() || !anions.isEmpty()) {
                        ratio.append('1');
                    }
                    Iterator neutralIterator = neutral.iterator();
                    while (neutralIterator.hasNext()) {
                        Triple component = (Triple) neutralIterator.next();
                        if (sb.length() != 0) {
                            // An em dash is added only when something precedes, so a leading
                            // neutral gets no separator.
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
                    sb.append(' ');
                    sb.append(IupacNames.multiplicativePrefix((Integer) ((Triple) neutral.get(0)).getSecond(), "di"));
                    if (!IupacNames.VOWELS.contains(sb.charAt(sb.length() - 1))) {
                        sb.append('a');
                    }
                    sb.append("hydrate");
                }
            }
        } else if (options.ionDesignation.get()) {
            // The overall charge is appended only for merged ions or a lone monatomic ion whose
            // name has no charge yet, and only when there is a charge or hydrogen count to report.
            if (mergedIon || (ions.size() == 1 && neutral.isEmpty() && ((Molecule3) ((Triple) ions.get(0)).getThird()).getAtoms().size() == 1 && sb.charAt(sb.length() - 1) != ')')) {
                if ((totalCharge != 0.0f || totalHydrogens != 0)) {
                    // Merged multi-ion names are bracketed so the charge applies to the whole
                    // group.
                    if (mergedIon && cations.size() + anions.size() > 1) {
                        sb.insert(0, '(');
                        sb.append(')');
                    }
                    sb.append(IupacNames.formatCharge(totalCharge, totalHydrogens, options.ionDesignation.get()));
                    if (options.explicitIonNaming.get() && totalCharge != 0.0f) {
                        sb.append(" ion");
                    }
                }
            }
        }
		if (options.capitalizeFirstCharacter.get()) {
            IupacNames.capitalizeFirst(sb);
        }
		return sb.toString();
	}

    /**
     * Generate name for molecule, ion, or compound
     * @return The molecule name
     */
	public final String nameMolecule(Molecule3 molecule) throws NomenclatureException {
		return nameMoleculeAt(molecule, 0);
	}

    /**
     * Generate name
     * @return The generated name
     */
	private String nameMoleculeAt(Molecule3 molecule, int offset) throws NomenclatureException {
		// A null or atom-free molecule falls through to the exception at the end.
		if (molecule != null && molecule.getAtoms().size() != 0) {
			// Per-call state is reset here because this generator is reused across components.
			holder = null;
			done = false;
			context = new Nomenclature(molecule, this, 0);
			if (ValueFlags.FLAG_ONE != 0) {
				if (options.nonSystematicNames.get()) {
					String lookup = NameDictionary.lookup(context.getMolecule(), entries, options.nonSystematicDictionary.get(), options.capitalizeFirstCharacter.get());
					if (lookup != null) {
						return lookup;
					}
				} else {
					MoleculeMatcher matcher = new ChainMatcher(context.getMolecule());
					ArrayList pairs = NameDictionary.pairs;
					// With non-systematic names off, only the last dictionary pair is still
					// matched against the molecule.
					Pair lastPair = (Pair) pairs.get(pairs.size() - 1);
					if (matcher.matches((Molecule3) lastPair.getFirst())) {
						return (String) lastPair.getSecond();
					}
				}
				Atom2 firstAtom = (Atom2) context.getMolecule().getAtoms().get(0);
				// Lone atoms are named directly when charged, bare of hydrogens, under
				// stoichiometric naming, or hydrogen itself.
				if (context.getMolecule().getAtoms().size() == 1 && (firstAtom.getCharge() != 0.0f || firstAtom.getHydrogenCount() == 0 || options.stoichiometricNomenclature.get() || firstAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol()))) {
					Atom2 atom = (Atom2) context.getMolecule().getAtoms().get(0);
					Element2 elementBySymbol = (Element2) ElementRegistry.bySymbol.get(atom.getSymbol());
					String rootName = null;
					boolean isotopeName = false;
					if (firstAtom.getValence() == 0) {
						rootName = ElementUtil.elementName(elementBySymbol);
						// Hydrogen with mass number 1, 2 or 3 gets isotope roots, e.g. mass 2 and
						// positive charge gives "deuterium"; other masses keep the element name
						// but still get the "ide" or "ium" ending.
						if (elementBySymbol != Element2.HYDROGEN || atom.getMassNumber() == -1) {
							if (atom.getCharge() < 0.0f) {
                                rootName = ElementUtil.anionName(elementBySymbol);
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
						rootName = "dihydrogen";
					}
					if (rootName != null) {
						StringBuilder stringBuilder = new StringBuilder();
						AtomChain atomChain = new AtomChain();
						atomChain.add(new ResultNode(atom));
						// Isotope names take no substituent prefix, since the root already
						// identifies the atom.
						String prefix = isotopeName ? null : nameSubstituentPlain(atomChain, new NameContext(), false);
						// Boughton style places the prefix after the root with a hyphen; otherwise
						// it goes before.
						if (!options.boughtonPrinciples.get() && prefix != null) {
							stringBuilder.append(prefix);
						}
						stringBuilder.append(rootName);
						if (options.boughtonPrinciples.get() && prefix != null) {
							stringBuilder.append('-');
							stringBuilder.append(prefix);
						}
						if (atom.getCharge() != 0.0f || atom.getHydrogenCount() != 0) {
							stringBuilder.append(IupacNames.formatCharge(atom.getCharge(), atom.getHydrogenCount(), options.ionDesignation.get()));
							if (options.explicitIonNaming.get() && atom.getCharge() != 0.0f) {
								stringBuilder.append(' ');
								if (options.ionDesignation.get()) {
                                    stringBuilder.append("ion");
                                } else {
                                    stringBuilder.append("cation");
                                }
							}
						}
						if (options.capitalizeFirstCharacter.get()) {
                            IupacNames.capitalizeFirst(stringBuilder);
                        }
						return stringBuilder.toString();
					}
				}
				// Any zero-order bond splits the molecule, and the bond collection is named
				// instead.
				for (Bond bond : (ArrayList<Bond>) context.getMolecule().getBonds()) {
					if (bond.getOrder() == BondType2.ZERO) {
						return nameMolecule(context.collectBonds(0));
					}
				}
				String generated = generateName(0);
				if (generated != null) {
					return generated;
				}
				// Dative bonds are only acceptable when the generated name succeeded, so failing
				// here is an error.
				for (Bond bond : (ArrayList<Bond>) context.getMolecule().getBonds()) {
					if (bond.getOrder() == BondType2.DATIVE) {
						throw new NomenclatureException("Unable to name this molecule via additive nomenclature, therefore dative bonds are not allowed.");
					}
				}
			}
			context.nameRings();
			context.generateName();
			StringBuilder builder = new StringBuilder();
			builder.append(context.getResult().getInfix());
			String affix = context.getResult().getAffix();
			// A "per" prefix is added unless the affix already ends in a halogen stem; a name
			// containing a hyphen is bracketed after it.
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
			// Locants written as atom properties carry one '*' per nesting level of the name tree,
			// so the root chain has none and its children have one.
			if (complete) {
				// Breadth-first walk over the name tree; each nesting level adds one '*' to the locants
				ArrayDeque arrayDeque = new ArrayDeque();
				arrayDeque.offer(context.getResult());
				int depth = 0;
				while (!arrayDeque.isEmpty()) {
					AtomChain chain = (AtomChain) arrayDeque.poll();
					Iterator it = chain.iterator();
					while (it.hasNext()) {
						ResultNode node = (ResultNode) it.next();
						for (AtomChain child : (ArrayList<AtomChain>) node.getChildren()) {
                            arrayDeque.offer(child);
                        }
					}
					// Ring chains without an attachment get no locants and do not increase the
					// depth.
					if (chain.getRing() == null || chain.getRing().getAttachment() != null) {
						StringBuilder stars = new StringBuilder();
						for (int n = 0; n < depth; n++) {
                            stars.append('*');
                        }
						depth = depth + 1;
						if (chain.getRing() == null || chain.getRing().getAttachment() == null) {
							for (ResultNode resultNode : (Iterable<ResultNode>) chain) {
								if (context.getCopyMap().containsKey(resultNode.getOrigin())) {
                                    ((Atom2) context.getCopyMap().get(resultNode.getOrigin())).getProperties().put("IUPAC_LOCANT", chain.locantOf(resultNode).toString() + stars.toString());
                                }
							}
						} else {
							for (ResultNode resultNode : (Iterable<ResultNode>) chain) {
								// Attached rings label only their carbon atoms, always as locant
								// 1.
								if (context.getCopyMap().containsKey(resultNode.getOrigin()) && resultNode.getOrigin().getSymbol().equals(Element2.CARBON.getSymbol())) {
									((Atom2) context.getCopyMap().get(resultNode.getOrigin())).getProperties().put("IUPAC_LOCANT", "1" + stars.toString());
								}
							}
						}
					}
				}
			}
			// An empty name means generation failed.
			if (builder.length() == 0) {
				throw new NomenclatureException();
			}
			if (options.nonSystematicNames.get()) {
				String name = builder.toString();
				// Only the first matching name-ending replacement applies; names in the exception
				// list are left alone.
				if (!ChemicalNameTables.exceptionNames.contains(name)) {
					boolean useDictionary = options.nonSystematicDictionary.get();
					Iterator replacementIterator = (useDictionary ? ChemicalNameTables.nameReplacements : ChemicalNameTables.commonNameReplacements).iterator();
					while (true) {
						if (!replacementIterator.hasNext()) {
							break;
						}
						Pair pair = (Pair) replacementIterator.next();
						if (name.endsWith((String) pair.getFirst())) {
							builder.delete(builder.length() - ((String) pair.getFirst()).length(), builder.length());
							// A hyphen left before a replaced ending is removed unless it follows
							// a "/)" pattern.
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
			if (options.capitalizeFirstCharacter.get()) {
                IupacNames.capitalizeFirst(builder);
            }
			if (context.getMolecule() instanceof Molecule4 && options.appendWarnings.get()) {
				items.clear();
				Molecule4 molecule4 = (Molecule4) context.getMolecule();
				ObjectCache cache = new ObjectCache();
				// Atoms flagged by the valence check add one "Unusual valences" note per atom,
				// appended in brackets.
				cache.annotate(molecule4.getAtoms(), molecule4.getBonds(), NullLists.nullListM);
				for (Atom3 atom : (ArrayList<Atom3>) molecule4.getAtoms()) {
					if (atom.hasAnnotation(ValencyCheck.class)) {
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
			// Internal '>' markers are removed, with a following space or ") " collapsed first.
			if (result.indexOf('>') != -1) {
				result = result.replace("> ", "").replaceAll(">\\) ", ")").replaceAll(Character.toString('>'), "");
			}
			// Oxidized results become ammonium or gain an "ium" ending, dropping a final 'e', e.g.
			// "...ane" becomes "...anium".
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

}
