/*
 * Estimates a chemical shift for the inherited base atom by additive group increments. A
 * breadth-first walk turns each reached atom into a symbol string and sums a distance-damped
 * electronegativity term. The group table for the base atom's reference type then adds its base
 * value and the entries whose symbols match. A correction for alkane, alkene, alkyne or aromatic
 * base atoms follows. Each step adds to the inherited totalShift and records a ShiftContribution,
 * and the walk leaves index and selected flags set on the atoms it reaches.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;

public final class GroupIncrementCalculator extends BaseShiftCalculator {
	//Steric corrections for alkanes, indexed by the substitution level of the base atom (3 - hydrogen count)
	//and by the class of the neighbouring atom.
	private static final float[][] stericTable = {{0f, 0f, -1.1f, -3.4f}, {0f, 0f, -2.5f, -7.2f}, {0f, -3.7f, -9.5f, -15f}, {-1.5f, -8.4f, -15f, -25f}};

	/**
	 * Both providers return per-atom results indexed by the atom's position in its molecule's atom
	 * list; referenceTypes picks the table and corrections, atomTypes labels the symbols.
	 */
	private final AtomTypeProvider referenceTypes, atomTypes;

	public GroupIncrementCalculator(NmrSpectrumPredictor molecule, final AtomTypeProvider referenceTypes, final AtomTypeProvider atomTypes) {
		super(molecule);

		this.referenceTypes = referenceTypes;
		this.atomTypes = atomTypes;
	}
	
	@Override
	public final void computeContributions() {
		//Walks the molecular graph and assigns each atom a promixity to the base atom.
		//Uses a breadth-first search up to a depth of 8.
		
		ArrayList<String> symbols = new ArrayList<>();

		// Each queued pair holds an atom and the marker prefix gathered along the bonds from the
		// base atom to it.
		ArrayDeque<Pair<Atom, String>> nodes = new ArrayDeque<>();
		Pair<Atom, String> current;
		nodes.offer(new Pair<>(atom, ""));

		// Index serves as bond distance from the base atom; marking the base selected keeps it
		// from being queued again, and other atoms must start unselected to be reached.
		atom.setIndex(0);
		atom.setSelected(true);

		float extraElectroNegDiff = 0;

		while(!nodes.isEmpty()) {
			current = nodes.poll();

			if(current.getFirst() != atom) {
				// Symbol format is depth, marker prefix, type label, then the element in
				// parentheses, e.g. "2|", the label, then "(N)".
				StringBuilder s = new StringBuilder();
				s.append(current.getFirst().getIndex());

				s.append(current.getSecond());
				s.append(atomTypes.getResults()[current.getFirst().getMolecule().getAtoms().indexOf(current.getFirst())].getLabel());

				s.append('(').append(current.getFirst().getSymbol()).append(')');

				symbols.add(s.toString());

				// When the two typings disagree, a second symbol with the reference label lets
				// table entries match either label.
				if(referenceTypes != null && atomTypes.getResults()[current.getFirst().getMolecule().getAtoms().indexOf(current.getFirst())] != referenceTypes.getResults()[current.getFirst().getMolecule().getAtoms().indexOf(current.getFirst())]) {
					s = new StringBuilder();
					s.append(current.getFirst().getIndex());

					s.append(current.getSecond());
					s.append(referenceTypes.getResults()[current.getFirst().getMolecule().getAtoms().indexOf(current.getFirst())].getLabel());

					s.append('(').append(current.getFirst().getSymbol()).append(')');

					symbols.add(s.toString());
				}

				MeasureSetting measure;
				// Hydrogen and unregistered elements add nothing; others add Pauling value times
				// 0.5^(8+depth), e.g. 3.0 at depth 1 adds 3.0/512, about 0.0059.
				if(ElementRegistry.bySymbol.containsKey(current.getFirst().getSymbol()) && !current.getFirst().getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
					measure = ElementRegistry.bySymbol.get(current.getFirst().getSymbol()).getSetting().getPauling();
					if(measure.getMeasure() != null) {
						extraElectroNegDiff += (Double)measure.getMeasure().getValue()*Math.pow(0.5d, 8 + current.getFirst().getIndex());
					}
				}
			}

			if(current.getFirst().getIndex() < 8) {
				for(Bond bond : current.getFirst().getBonds()) {
					Atom atom2 = bond.getOtherAtom(current.getFirst());
					// An already seen ring atom exactly one step deeper is queued again, so a ring
					// atom reached by two equally long paths yields a symbol per path.
					if(!atom2.isSelected() || (atom2.getIndex() == current.getFirst().getIndex()+1 && !atom2.getRings().isEmpty())) {
						atom2.setSelected(true);

						StringBuilder builder = new StringBuilder();
						atom2.setIndex(current.getFirst().getIndex()+1);

						// The child's prefix extends the parent's: '|' per aromatic bond, and
						// "over" when the first bond from an alkene base is double or from an
						// alkyne base is triple.
						builder.append(current.getSecond());

						if(bond.isAromatic()) {
							builder.append('|');
						}

						if(current.getFirst().getIndex() == 0 && (referenceTypes.getResults()[atom.getMolecule().getAtoms().indexOf(atom)] == NmrAtomType.ALKENE && bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() ||
								(referenceTypes.getResults()[atom.getMolecule().getAtoms().indexOf(atom)] == NmrAtomType.ALKYNE && bond.getOrder().getOrderValue() == BondOrder.TRIPLE.getOrderValue()))) {

							builder.append("over");
						}

						nodes.offer(new Pair<>(atom2, builder.toString()));
					}
				}
			}
		}

		// The first table matching the base atom's reference type supplies base value and entries;
		// with none, table stays null and only the electronegativity term and type corrections
		// apply.
		NmrAtomType group = referenceTypes.getResults()[atom.getMolecule().getAtoms().indexOf(atom)];
		ArrayList<ShiftContribution> table = null;
		for(GroupTable gt : GroupTable.getAll()) {
			if(gt.getGroup() == group) {
				table = gt.getEntries();
				totalShift += gt.getValue();
				contributions.add(new ShiftContribution("BASE", gt.getName(), gt.getValue(), new String[]{gt.getGroup().getLabel()}, null));
				break;
			}
		}
		
		//Lookup shift values in the group table. Each entry is applied repeatedly while all of its required
		//symbols are present and none of its excluded symbols; the matched symbols are consumed.
		if(table != null) {
			// ArrayList.remove drops one occurrence per required symbol, so an entry needing a
			// symbol present twice applies twice; an excluded symbol ends that entry at once.
			for(ShiftContribution contribution : table) {
				boolean flag1 = true;
				while(flag1) {
					for(String s : contribution.getRequiredSymbols()) {
						if(!symbols.contains(s)) {
							flag1 = false;
							break;
						}
					}

					if(flag1) {
						boolean flag2 = false;
						for(String s : contribution.getExcludedSymbols()) {
							if(symbols.contains(s)) {
								flag2 = true;
								break;
							}
						}

						if(!flag2) {
							for(String s : contribution.getRequiredSymbols()) {
								symbols.remove(s);
							}

							contributions.add(contribution);

							totalShift += contribution.getValue();
						}
						else {
							break;
						}
					}
				}
			}
		}
		totalShift += extraElectroNegDiff;
		contributions.add(new ShiftContribution(null, "Electronegativity Differentiation", extraElectroNegDiff, null, null));

		//Atom type specific corrections
		switch(group) {
		case ALKANE:
		{
			//Neighbours are classified by their functional group or by their number of heavy-atom neighbours.
			float effect = 0f;
			// Row n is the substitution level: CH3 gives 0, CH gives 2; with four hydrogens n is
			// -1 and no steric term applies.
			int n = 3 - atom.getTotalHydrogenCount();
			if(n >= 0) {
				for(Bond bond : atom.getBonds()) {
					Atom bondAtom = bond.getOtherAtom(atom);
					if(!bondAtom.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
						// Unlisted neighbour types count their heavy neighbours, base atom
						// included, minus one: a terminal CH3 is class 0, a carbon with two
						// further carbons class 2.
						int type = -1;
						switch(referenceTypes.getResults()[atom.getMolecule().getAtoms().indexOf(bondAtom)]) {
						case AMIDE_GENERIC:
						case ALDEHYDE:
						case AROMATIC:
							type = 1;
							break;
						case CARBOXYL:
						case ESTER:
						case NITRO:
							type = 0;
							break;
						case ETHER:
							type = 2;
							break;
						}

						if(type == -1) {
							for(Bond bond2 : bondAtom.getBonds()) {
								Atom atom2 = bond2.getOtherAtom(bondAtom);
								if(!atom2.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
									type++;
								}
							}
						}

						if(type >= 0) {
							// Classes past the columns and zero cells are skipped; each nonzero
							// cell adds its own entry, e.g. a CH base next to a class 3 neighbour
							// adds -15.
							if(n < stericTable.length && type < stericTable[0].length && stericTable[n][type] != 0f) {
								effect += stericTable[n][type];
								contributions.add(new ShiftContribution(null, "Steric Corrections", stericTable[n][type], null, null));
							}
						}
					}
				}
			}
			totalShift += effect;
		}
		break;
		case ALKENE:
		{
			//ds = double bond substituent, ss = single bond substituent

			float effect = 0f;

			// ss holds heavy neighbours not on a double bond, ds heavy atoms on the far
			// double-bond carbon, branch a neighbour once per heavy atom beyond it.
			ArrayList<Atom> ds = new ArrayList<>(), ss = new ArrayList<>(), branch = new ArrayList<>();
			Bond db = null;

			//Find double bond
			for(Bond bond : atom.getBonds()) {
				Atom atom2 = bond.getOtherAtom(atom);
				if(bond.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue()) {
					db = bond;
					for(Bond bond2 : atom2.getBonds()) {
						Atom atom3 = bond2.getOtherAtom(atom2);
						if(atom3 != atom && !atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
							ds.add(atom3);
						}
					}
				}
				else {
					if(!atom2.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
						ss.add(atom2);
					}
					for(Bond bond2 : atom2.getBonds()) {
						Atom atom3 = bond2.getOtherAtom(atom2);
						if(atom3 != atom && !atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
							branch.add(atom2);
						}
					}
				}
			}

			// The geometry built around the double bond gives the relation of each atom pair used
			// by the increments below.
			StereoGeometry g = new StereoGeometry(db); g.build();
			//Cis relation between single and double bond substituents
			for(Atom ssAtom : ss) {
				for(Atom dsAtom : ds) {
					if(g.relationOf(new Atom[]{ssAtom, dsAtom}) == DoubleBondRelation.CIS) {
						effect -= 1.1d;
					}
				}
			}

			//Gem singles
			for(int i = 0; i < ss.size(); i++) {
				for(int j = i+1; j < ss.size(); j++) {
					if(g.relationOf(new Atom[]{ss.get(i), ss.get(j)}) == DoubleBondRelation.GEMINAL) {
						effect -= 4.8d;
					}
				}
			}

			//Gem doubles
			for(int i = 0; i < ds.size(); i++) {
				for(int j = i+1; j < ds.size(); j++) {
					if(g.relationOf(new Atom[]{ds.get(i), ds.get(j)}) == DoubleBondRelation.GEMINAL) {
						effect += 2.5d;
					}
				}
			}

			//Branches
			for(int i = 0; i < branch.size(); i++) {
				for(int j = i+1; j < branch.size(); j++) {
					if(g.relationOf(new Atom[]{branch.get(i), branch.get(j)}) == DoubleBondRelation.GEMINAL) {
						effect -= 2.3d;
					}
				}
			}

			if(effect != 0f) {
				this.contributions.add(new ShiftContribution(null, "Steric Corrections", effect, null, null));
			}
			totalShift += effect;
		}
		break;
		case ALKYNE:
		{
			float effect = 0f;

			//Use the generic method when no group table entry matched
			if(contributions.size() == 2) {
				for(Bond bond : atom.getBonds()) {
					Atom atom2 = bond.getOtherAtom(atom);
					// Across the triple bond each heavy atom subtracts 5; each other heavy
					// neighbour adds 7.5 and each heavy atom beyond it 5, e.g. CH3 plus C-CH3
					// gives 2.5.
					if(bond.getOrder().getOrderValue() == BondOrder.TRIPLE.getOrderValue()) {
						for(Bond bond2 : atom2.getBonds()) {
							Atom atom3 = bond2.getOtherAtom(atom2);
							if(atom3 != atom && !atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
								effect -= 5f;
							}
						}
					}
					else {
						if(!atom2.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
							effect += 7.5f;
						}
						for(Bond bond2 : atom2.getBonds()) {
							Atom atom3 = bond2.getOtherAtom(atom2);
							if(atom3 != atom && !atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
								effect += 5f;
							}
						}
					}
				}
			}

			if(effect != 0f) {
				contributions.add(new ShiftContribution(null, "Generic Alkyne Method", effect, null, null));
			}
			totalShift += effect;
		}
		break;
		case AROMATIC:
		{
			//Aromatic corrections take into account hetero atoms, 5-membered rings and the inductive effects
			//of substituents.
			float effect = 0f, summedCarbons = 0f;
			int heteroAtoms = 0;

			// Sums '(Ar)' entries other than "C(Ar)", counting as a heteroatom each whose third
			// character is not the carbon symbol's first letter.
			for(ShiftContribution contribution : contributions) {
				if(contribution.getName().endsWith("(Ar)")) {
					if(!"C(Ar)".equals(contribution.getName())) {
						summedCarbons += contribution.getValue();

						if(contribution.getName().charAt(2) != Element2.CARBON.getSymbol().charAt(0)) {
							heteroAtoms++;
						}
					}
				}
			}
			// Exactly two heteroatoms take off a quarter of the sum, e.g. sum 8 gives -2;
			// otherwise a zero sum ends the aromatic correction here.
			if(heteroAtoms == 2) {
				effect = -summedCarbons / 4f;
				contributions.add(new ShiftContribution(null, "Heteroatom Nodal Effect", effect, null, null));
			}
			else if (summedCarbons == 0f) {
				totalShift += effect;
				break;
			}

			//Correction for aromatic 5-membered rings
			boolean pentaRing = false;
			for(Ring ring : atom.getRings()) {
				if(ring.getAromaticity() == AromaticityType.AROMATIC && ring.getMembers().size() == 5) {
					pentaRing = true;
				}
			}
			if(pentaRing) {
				// The five-ring term is minus a sixth of the shift so far, e.g. 130 with no prior
				// effect adds about -21.67.
				float scExpected = effect + totalShift;
				float scEffect = -scExpected/6.0f;
				effect += scEffect;
				contributions.add(new ShiftContribution(null, "5 Membered Aromatic Ring", scEffect, null, null));
			}

			//Inductive effects of substituents on neighbours without hydrogens that are next to a ring heteroatom.
			if(atom.getRings().size() == 1) {
				for(Bond bond : atom.getBonds()) {
					Atom atom2 = bond.getOtherAtom(atom);

					boolean flag1 = false, mainChain = false;
					for(Bond bond2 : atom2.getBonds()) {
						Atom atom3 = bond2.getOtherAtom(atom2);
						if(atom3.getSymbol().equals(Element2.HYDROGEN.getSymbol())) {
							mainChain = true;
						}
						else {
							if(atom3 != atom && atom3.getRings().size() == 1 && atom3.getRings().iterator().next() == atom.getRings().iterator().next() && !atom3.getSymbol().equals(Element2.CARBON.getSymbol())) {
								flag1 = true;
							}
						}
					}
					if(flag1 && !mainChain) {
						for(Bond bond2 : atom2.getBonds()) {
							Atom atom3 = bond2.getOtherAtom(atom2);
							if(atom3 != atom && atom3.getRings().size() == 0) {
								boolean elecWithdraw = false;
								for(Bond bond3 : atom3.getBonds()) {
									Atom atom4 = bond3.getOtherAtom(atom2);
									if(atom4 != atom2 && bond3.getOrder().getOrderValue() > BondOrder.SINGLE.getOrderValue()) {
										elecWithdraw = true;
										break;
									}
								}
								float f = 10*(elecWithdraw ? 1 : -1);
								effect += f;
								contributions.add(new ShiftContribution(null, "Substituent Induction Effect", f, null, null));
							}
						}
					}
				}
			}

			totalShift += effect;
		}
		break;
		default:
			break;
		}
	}

}
