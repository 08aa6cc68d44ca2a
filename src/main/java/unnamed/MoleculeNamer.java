/*
 * Builds and searches a table of trivial chemical names keyed by molecular structure.
 * populateNames fills two shared static lists once. The primary list gets hand-written SMILES
 * entries, then derived entries: sulfur, selenium and tellurium analogues of single-oxygen
 * molecules, anions of compounds with one acidic OH, cations of "ine" amines, and acid derivatives
 * built from acyl group labels. Fixed inorganic species come last. generateName matches a molecule
 * against a caller list and then one of the tables, returning the first isomorphic entry's name or
 * null, so populateNames must run first for the tables to hold anything.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Holds only static state. Because generateName returns on the first isomorphic entry, an entry
 * earlier in a list takes precedence over a later one with the same structure, and original
 * entries always sit before the variants derived from them.
 */
public final class MoleculeNamer
{
	/**
	 * Each element is a Pair whose first part is the Molecule parsed from a SMILES string and
	 * whose second is the name to return; list order is search order. The list is public and
	 * mutable, so anything appended to it later also takes part in matching.
	 */
	public static final ArrayList primaryNames = new ArrayList();
	/**
	 * Searched instead of primaryNames when generateName is called with preferCommon false;
	 * populateNames adds only four entries to it.
	 */
	public static final ArrayList secondaryNames = new ArrayList();

	/**
	 * Parsing happens here, while the table is built, so every later lookup compares against
	 * ready-made molecules instead of strings.
	 */
	private static void addPrimaryName(String smiles, String name){
		primaryNames.add(new Pair(RingEntry.parseSmiles(smiles), name));
	}

	/**
	 * Same as addPrimaryName but appends to the list used when common names are not preferred.
	 */
	private static void addSecondaryName(String smiles, String name){
		secondaryNames.add(new Pair(RingEntry.parseSmiles(smiles), name));
	}

	/**
	 * The emptiness checks make repeat calls cheap: once the first call has filled primaryNames,
	 * any later call returns at once. Section order matters, because each derivation loop below
	 * only walks the entries that exist when it starts, and anything added after a loop gets no
	 * variants from it.
	 */
	public static void populateNames(){
		if(!primaryNames.isEmpty())
			return;
		if(primaryNames.isEmpty()){
			// alkanes
			addPrimaryName("CC(C)C", "isobutane");
			addPrimaryName("CC(C)CC", "isopentane");
			addPrimaryName("CC(C)(C)C", "neopentane");
			addPrimaryName("CC(C)CCC", "isohexane");
			// alkenes
			addPrimaryName("C=C", "ethylene");
			addPrimaryName("C=C=C", "allene");
			// alkynes
			addPrimaryName("C#C", "acetylene");
			// special chains
			addPrimaryName("C=CC(C)=C", "isoprene");
			addPrimaryName("C1C(C2)C(C)(C(=C)C1C2)C", "camphene");
			addPrimaryName("C1=CC=CC=C1CCC1=CC=CC=C1", "bibenzyl");
			addPrimaryName("O=C(O)NNC(O)=O", "bicarbamic acid");
			// oxygen heterocyclic cations
			addPrimaryName("C1C=C[O+]=CC=1", "pyrylium");
			addPrimaryName("C1C=CC([O+]=C2)=C(C=1)C=C2", "chromenylium");
			addPrimaryName("C1C=CC([O+]=C2C(=CC=C3)C=C3)=C(C=1)C=C2", "flavylium");
			addPrimaryName("C1C=CC([O+]=C(C=CC2)C3C=2)=C(C=1)C=3", "xanthylium");
			addPrimaryName("C1=CC(=CC=C1[O-])[O']", "/p~/-benzosemiquionone anion");
			// halohydrocarbons
			addPrimaryName("FC(F)(F)", "fluoroform");
			addPrimaryName("ClC(Cl)(Cl)", "chloroform");
			addPrimaryName("BrC(Br)(Br)", "bromoform");
			addPrimaryName("IC(I)(I)", "iodoform");
			addPrimaryName("O=C(Cl)Cl", "phosgene");
			// alcohols
			addPrimaryName("C=CCO", "allyl alcohol");
			addPrimaryName("CC(C)(C)O", "/tert~/-butyl alcohol");
			addPrimaryName("C1=CC=CC=C1CO", "benzyl alcohol");
			addPrimaryName("C1=CC=CC=C1CCO", "phenethyl alcohol");
			addPrimaryName("C1=C(CO)C(O)=CC=C1", "salicyl alcohol");
			addPrimaryName("OCCO", "ethylene glycol");
			addPrimaryName("CC(O)CO", "propylene glycol");
			addPrimaryName("OCC(O)CO", "glycerol");
			addPrimaryName("C(CO)(CO)(CO)CO", "pentaerythritol");
			addPrimaryName("CC(C)(O)C(O)(C)C", "pinacol");
			addPrimaryName("CC(C)=CCCC(C)=CCO", "geraniol");
			addPrimaryName("CC(C)CCCC(C)CCCC(C)CCCC(C)=CCO", "phytol");
			addPrimaryName("CC1CC(O)C(C(C)C)CC1", "menthol");
			addPrimaryName("OCC(O)C(O)C(O)CO", "xylitol");
			addPrimaryName("C1CC(C(O)C2)(C(C)(C)C12)C", "borneol");
			// ethers
			addPrimaryName("c1ccc(cc1)OC", "anisole");
			addPrimaryName("c1ccc(cc1)OCC", "phenetole");
			addPrimaryName("c1cc(ccc1/C=C/C)OC", "anethole");
			addPrimaryName("c1ccc(c(O)c1)OC", "guaiacol");
			addPrimaryName("c1ccc(c(c1)OC)OC", "veratrole");
			addPrimaryName("c1cc(c(cc1CC=C)OC)O", "eugenol");
			// carbonyl compounds
			addPrimaryName("O=C(C)C", "acetone");
			addPrimaryName("CC(=O)C(=O)C", "biacetyl");
			addPrimaryName("CC(C)=CCCC(C)=CC=O", "citral");
			addPrimaryName("c1(C=O)cc(OC)c(cc1)O", "vanillin");
			addPrimaryName("c1cc(cc(c1O1)OC1)C=O", "piperonal");
			// aldehydes
			addPrimaryName("O=CC=O", "glyoxal");
			addPrimaryName("O=CCC(N)C=O", "aspartaldehyde");
			// aromatic ketones
			addPrimaryName("c1cc(ccc1)C(CC)=O", "propiophenone");
			addPrimaryName("c1ccc(cc1)C(C=Cc(ccc1)cc1)=O", "chalcone");
			addPrimaryName("c1cc(ccc1)C(Cc(ccc1)cc1)=O", "deoxybenzoin");
			addPrimaryName("c1ccc(cc1)C(c(ccc1)cc1)=O", "benzophenone");
			addPrimaryName("c1ccc(cc1)C(C(=O)c(ccc1)cc1)=O", "benzil");
			addPrimaryName("C1C=C(OC=1)C(C(=O)C(OC1)=CC=1)=O", "2,2'-furil");
			// methylendioxy compounds
			addPrimaryName("c1(OC2)cc(ccc1O2)CC=C", "safrole");
			addPrimaryName("c1(O2)c(OC2)cc(cc1)/C=C/C", "isosafrole");
			// acids
			addPrimaryName("O=C(O)C(N)C", "alanine");
			addPrimaryName("O=C(O)CCN", "\u03b2-alanine");
			addPrimaryName("O=C(O)C(N)CCCNC(N)=N", "arginine");
			addPrimaryName("O=C(O)C(N)CSCCC(N)C(=O)O", "cystathionine");
			addPrimaryName("O=C(O)C(N)CSSCC(N)C(=O)O", "cystine");
			addPrimaryName("O=C(O)CN", "glycine");
			addPrimaryName("C1NC(=CN=1)CC(C(O)=O)N", "histidine");
			addPrimaryName("OCCC(N)C(O)=O", "homoserine");
			addPrimaryName("O=C(O)C(N)C(C)CC", "isoleucine");
			addPrimaryName("O=C(O)C(N)CSCC(N)C(=O)O", "lanthionine");
			addPrimaryName("NC(CC(C)C)C(O)=O", "leucine");
			addPrimaryName("NC(C(O)=O)CCCCN", "lysine");
			addPrimaryName("OC(C(N)CCSC)=O", "methionine");
			addPrimaryName("O=C(O)C(N)CCCC", "norleucine");
			addPrimaryName("O=C(O)C(N)CCC", "norvaline");
			addPrimaryName("O=C(O)C(N)CCCN", "ornithine");
			addPrimaryName("O=C(C1CCCN1)O", "proline");
			addPrimaryName("O=C(O)CNC", "sarcosine");
			addPrimaryName("OC(C(N)CO)=O", "serine");
			addPrimaryName("NC(C(O)=O)C(O)C", "threonine");
			addPrimaryName("c1(Oc(ccc2O)cc2)ccc(cc1)CC(C(=O)O)N", "thyronine");
			addPrimaryName("c1(O)ccc(cc1)CC(N)C(O)=O", "tyrosine");
			addPrimaryName("NC(C(O)=O)C(C)C", "valine");
			addPrimaryName("SCC(N)C(O)=O", "cysteine");
			addPrimaryName("O=C(O)C(N)CCS", "homocysteine");
			addPrimaryName("N1C=C(C(C=CC2)=C1C=2)CC(N)C(O)=O", "tryptophan");
			// Both tryptophan entries carry the same name, so whichever of them is isomorphic to
			// the query first in list order supplies the result.
			addPrimaryName("N1C=C(C(=CC=C2)C1=C2)CC(N)C(O)=O", "tryptophan");
			addPrimaryName("OC(CC(N)C(O)=O)=O", "aspartic acid");
			addPrimaryName("NC(CC(N)C(O)=O)=O", "asparagine");
			addPrimaryName("O=C(O)C(N)CCC(O)=O", "glutamic acid");
			addPrimaryName("OC(C(N)CCC(N)=O)=O", "glutamine");
			addPrimaryName("c1c(C(=O)O)c(ccc1)N", "anthranilic acid");
			addPrimaryName("c1ccc(cc1)C(NCC(O)=O)=O", "hippuric acid");
			addPrimaryName("NC(=O)O", "carbamic acid");
			addPrimaryName("NC(=O)C(=O)O", "oxamic acid");
			addPrimaryName("c1ccccc1NC(=O)O", "carbanilic acid");
			addPrimaryName("C(=O)OO", "performic acid");
			addPrimaryName("CC(=O)OO", "peracetic acid");
			addPrimaryName("C1=CC=CC=C1C(=O)OO", "perbenzoic acid");
			// heterocyclics
			addPrimaryName("N1CCCCCC1(=O)", "\u03f5-caprolactam");
			addPrimaryName("N1C(=S)NCC1=O", "thiohydantoin");
			addPrimaryName("N1C(=S)NCC1=S", "dithiohydantoin");
			addPrimaryName("N1C(=S)SCC1=O", "rhodanine");
			// amino acid acids
			addPrimaryName("c1cc(ccc1S(O)(=O)=O)N", "sulfanilic acid");
			addPrimaryName("c1c2c(ccc1)c(ccc2S(=O)(O)=O)N", "naphthionic acid");
			addPrimaryName("NCCS(O)(=O)=O", "taurine");
			// amines
			addPrimaryName("c1ccccc1N", "aniline");
			addPrimaryName("c1cccc(OC)c1N", "/o~/-anisidine");
			addPrimaryName("c1ccc(OC)cc1N", "/m~/-anisidine");
			addPrimaryName("c1cc(OC)ccc1N", "/p~/-anisidine");
			addPrimaryName("c1cccc(OCC)c1N", "/o~/-phenetidine");
			addPrimaryName("c1ccc(OCC)cc1N", "/m~/-phenetidine");
			addPrimaryName("c1cc(OCC)ccc1N", "/p~/-phenetidine");
			addPrimaryName("c1cccc(C)c1N", "/o~/-toluidine");
			addPrimaryName("c1ccc(C)cc1N", "/m~/-toluidine");
			addPrimaryName("c1cc(C)ccc1N", "/p~/-toluidine");
			// chelators
			addPrimaryName("O=C(O)CN(CC(=O)O)CCN(CC(=O)O)CC(=O)O", "ethylenediaminetetraacetic acid");
			// amides
			addPrimaryName("NC(=O)C(=O)N", "oxamide");
			addPrimaryName("N(C(=O)C)C(=O)C", "diacetamide");
			addPrimaryName("N(C(=O)C)(C(=O)C)C(=O)C", "triacetamide");
			addPrimaryName("N(C(=O)C1=CC=CC=C1)C(=O)C1=CC=CC=C1", "dibenzamide");
			addPrimaryName("N(C(=O)C1=CC=CC=C1)(C(=O)C1=CC=CC=C1)C(=O)C1=CC=CC=C1", "tribenzamide");
			addPrimaryName("NC(=O)NC(=O)O", "allophanic acid");
			addPrimaryName("NC(=O)NCC(=O)O", "hydantoic acid");
			// heteroatom variations
			for(int i = primaryNames.size() - 1; i >= 0; i--){
				Pair p = (Pair)primaryNames.get(i);
				addHeteroVariants((Molecule)p.getFirst(), (String)p.getSecond(), Element2.OXYGEN, Element2.SULFUR, "thio");
				addHeteroVariants((Molecule)p.getFirst(), (String)p.getSecond(), Element2.OXYGEN, Element2.SELENIUM, "seleno");
				addHeteroVariants((Molecule)p.getFirst(), (String)p.getSecond(), Element2.OXYGEN, Element2.TELLURIUM, "telluro");
			}
			// salt variations
			for(int i = primaryNames.size() - 1; i >= 0; i--){
				Pair p = (Pair)primaryNames.get(i);
				ArrayList acidicOHs = new ArrayList();
				ArrayList aminos = new ArrayList();
				// An acidic OH here is an oxygen with one hydrogen and exactly one bond, whose
				// other end is a carbon. An amino site is a nitrogen with two hydrogens and
				// exactly one bond to a carbon. Only the neighbour's symbol is checked, not the
				// bond order, and aromatic ring carbons count as carbon too.
				for(Atom atom : (ArrayList<Atom>)((Molecule)p.getFirst()).getAtoms()){
					if(atom.getSymbol().equals(Element2.OXYGEN.getSymbol()) && atom.getTotalHydrogenCount() == 1 && atom.getBonds().size() == 1 && atom.getBonds().iterator().next().getOtherAtom(atom).getSymbol().equals(Element2.CARBON.getSymbol()))
						acidicOHs.add(atom);
					if(atom.getSymbol().equals(Element2.NITROGEN.getSymbol()) && atom.getTotalHydrogenCount() == 2 && atom.getBonds().size() == 1 && atom.getBonds().iterator().next().getOtherAtom(atom).getSymbol().equals(Element2.CARBON.getSymbol()))
						aminos.add(atom);
				}
				// An anion is made only when there is exactly one acidic OH, so glycerol with
				// three and aspartic acid with two get none.
				if(acidicOHs.size() == 1){
					boolean makeSalt = true;
					// The anion name comes from the suffix, and the "e" test runs first. "glycine"
					// becomes "glycate", "carbamic acid" loses "ic acid" to give "carbamate", and
					// "guaiacol" becomes "guaiacolate". A name ending in " alcohol", such as
					// "benzyl alcohol", produces no entry.
					String salt = (String)p.getSecond();
					if(salt.endsWith("e")) //sucrose to sucrate
						salt = salt.substring(0, salt.length() - 1) + "ate";
					else if(salt.endsWith("ic acid")) //succinic acid to succinate
						salt = salt.substring(0, salt.length() - 7) + "ate";
					else
						if(salt.endsWith(" alcohol"))
							makeSalt = false; //alcohol salts are called alkoxides
						else
							if(salt.endsWith("ol")) //ethanol to ethanolate
								salt = salt + "ate";
							else
								salt = salt + "ate"; //acetate
					if(makeSalt){
						// The negative charge goes on the molecule returned by copy(), not on the
						// object stored in the original pair. Only the first matching oxygen in
						// atom order is charged, and resolveResonance is applied before the pair
						// is appended.
						Pair saltVersion = new Pair(((Molecule)(p.getFirst())).copy(), salt);
						for(Atom atom : (ArrayList<Atom>)((Molecule)(saltVersion.getFirst())).getAtoms()){
							if(atom.getSymbol().equals(Element2.OXYGEN.getSymbol()) && atom.getTotalHydrogenCount() == 1 && atom.getBonds().size() == 1 && atom.getBonds().iterator().next().getOtherAtom(atom).getSymbol().equals(Element2.CARBON.getSymbol())){
								atom.setCharge(-1.0F);
								break;
							}
						}
						((Molecule)(saltVersion.getFirst())).resolveResonance();
						primaryNames.add(saltVersion);
					}
				}
				// This is independent of the anion branch, so one entry can produce both forms:
				// "glycine" gives "glycate" and "glycinium", and "aniline" gives "anilinium". The
				// final "e" is replaced with "ium". Only the first amino nitrogen in atom order
				// gets the +1 charge, so lysine's second amino group stays neutral in "lysinium".
				if(((String)p.getSecond()).endsWith("ine") && !aminos.isEmpty()){
					String protonated = ((String)p.getSecond()).substring(0, ((String)p.getSecond()).length() - 1) + "ium";
					Pair saltVersion = new Pair(((Molecule)(p.getFirst())).copy(), protonated);
					for(Atom atom : (ArrayList<Atom>)((Molecule)(saltVersion.getFirst())).getAtoms()){
						if(atom.getSymbol().equals(Element2.NITROGEN.getSymbol()) && atom.getTotalHydrogenCount() == 2 && atom.getBonds().size() == 1 && atom.getBonds().iterator().next().getOtherAtom(atom).getSymbol().equals(Element2.CARBON.getSymbol())){
							atom.setCharge(1.0F);
							break;
						}
					}
					((Molecule)(saltVersion.getFirst())).resolveResonance();
					primaryNames.add(saltVersion);
				}
			}
			// acid derivatives of the acyl groups, '%' marks an attachment point in the label
			ModifyAcylGroup[] values;
			// Each acyl group supplies a SMILES-like label in which each '%' marks a substituent
			// site. The count of markers, uses, decides whether halide names take "di" and whether
			// the mixed two-ended derivatives are made. A null label leaves uses at 0. These
			// entries come after both derivation loops, so they get no heteroatom or salt
			// variants.
			int l = (values = ModifyAcylGroup.copyValues()).length;
			for(int i = 0; i < l; i++){
				ModifyAcylGroup m = values[i];
				String label = m.getLabel();
				int uses = 0;
				if(label != null)
					for(int c = 0; c < label.length(); c++)
						if(label.charAt(c) == '%')
							uses++;
				// In this branch every marker gets the same substituent: hydroxyl for the acid,
				// [O-] for the anion, nothing for the aldehyde, a halogen for the acyl halides and
				// nitrogen for the amide. getStem(false) feeds the acid and anion names and
				// getStem(true) all the others.
				if(m.isTrivialOnly()){
					addPrimaryName(m.getLabel().replace("%", "(O)"), m.getStem(false) + "ic acid");
					addPrimaryName(m.getLabel().replace("%", "([O-])"), m.getStem(false) + "ate");
					addPrimaryName(m.getLabel().replace("%", ""), m.getStem(true) + "aldehyde");
					// With two markers the halogen lands on both ends and the name reads "...yl
					// difluoride"; with one marker the "di" is left out.
					addPrimaryName(m.getLabel().replace("%", "(F)"), m.getStem(true) + "yl " + (uses == 2 ? "di" : "") + "fluoride");
					addPrimaryName(m.getLabel().replace("%", "(Cl)"), m.getStem(true) + "yl " + (uses == 2 ? "di" : "") + "chloride");
					addPrimaryName(m.getLabel().replace("%", "(Br)"), m.getStem(true) + "yl " + (uses == 2 ? "di" : "") + "bromide");
					addPrimaryName(m.getLabel().replace("%", "(I)"), m.getStem(true) + "yl " + (uses == 2 ? "di" : "") + "iodide");
					addPrimaryName(m.getLabel().replace("%", "(N)"), m.getStem(true) + "amide");
					// These five rewrite the literal text "=O)%", turning a carbonyl that is
					// directly followed by its marker into a nitrile, nitrile oxide, oxime,
					// hydrazone or amidine. For the amidine, the extra "(N)" after the closing
					// parenthesis adds the amino branch. They expect the label to spell the
					// carbonyl exactly that way.
					addPrimaryName(m.getLabel().replace("=O)%", "#N)"), m.getStem(true) + "onitrile");
					addPrimaryName(m.getLabel().replace("=O)%", "#NO)"), m.getStem(true) + "onitrile oxide");
					addPrimaryName(m.getLabel().replace("=O)%", "=NO)"), m.getStem(true) + "aldehyde oxime");
					addPrimaryName(m.getLabel().replace("=O)%", "=NN)"), m.getStem(true) + "aldehyde hydrazone");
					addPrimaryName(m.getLabel().replace("=O)%", "=N)(N)"), m.getStem(true) + "amidine");
				}
				// For two-marker labels the first marker gets one filling and every remaining
				// marker gets (O). For example, a label "A%B%" yields "AB(O)" for the aldehydic
				// acid, "A(N)B(O)" for the amic acid and "A(Nc1ccccc1)B(O)" for the anilic acid.
				// replaceFirst treats its first argument as a regular expression, and "%" matches
				// itself there.
				if(uses == 2){
					addPrimaryName(m.getLabel().replaceFirst(Matcher.quoteReplacement("%"), "").replace("%", "(O)"), m.getStem(false) + "aldehydic acid");
					addPrimaryName(m.getLabel().replaceFirst(Matcher.quoteReplacement("%"), "(N)").replace("%", "(O)"), m.getStem(false) + "amic acid");
					addPrimaryName(m.getLabel().replaceFirst(Matcher.quoteReplacement("%"), "(Nc1ccccc1)").replace("%", "(O)"), m.getStem(false) + "anilic acid");
				}
			}
			// Fixed inorganic ions, acids and small neutral species. Because they are added after
			// every derivation loop, they are stored exactly as written with no generated
			// variants.
			addPrimaryName("[O-][As]([O-])[O-]", "arsenite");
			addPrimaryName("[O-][As](=O)([O-])[O-]", "arsenate");
			addPrimaryName("[C-]#N", "cyanide");
			addPrimaryName("[C-]#[C-]", "acetylide");
			addPrimaryName("O=[Cr](=O)([O-])[O-]", "chromate");
			addPrimaryName("O=[Cr](=O)([O-])O[Cr](=O)(=O)[O-]", "dichromate");
			addPrimaryName("[OH-]", "hydroxide");
			addPrimaryName("O[O-]", "hydrogenperoxide(1-)");
			addPrimaryName("[SH-]", "hydrogensulfide(1-)");
			addPrimaryName("O=[Mn](=O)(=O)[O-]", "permanganate");
			addPrimaryName("[NH-2]", "imide");
			addPrimaryName("O[NH-]", "hydroxyamide");
			addPrimaryName("[NH2-]", "amide");
			addPrimaryName("[N-2][NH-]", "hydrazinetriide");
			addPrimaryName("[NH-][NH-]", "hydrazinediide");
			addPrimaryName("N[NH-]", "hydrazide");
			addPrimaryName("[N-]=[N+]=[N-]", "azide");
			addPrimaryName("[O-][O-]", "peroxide");
			addPrimaryName("[O'][O-]", "superoxide");
			addPrimaryName("[O']O[O-]", "ozonide");
			addPrimaryName("O=[PH2][O-]", "phosphinate");
			addPrimaryName("O=[C+2]", "carbonyl");
			addPrimaryName("[S+]#[C-]", "thiocarbonyl");
			addPrimaryName("[OH+]", "hydroxylium");
			addPrimaryName("[OH3+]", "oxonium");
			addPrimaryName("[NH3+]", "ammoniumyl");
			addPrimaryName("[NH4+]", "ammonium");
			addPrimaryName("[NH3+]N", "hydrazinium(1+)");
			addPrimaryName("[NH3+][NH3+]", "hydrazinium(2+)");
			addPrimaryName("O=[S+]", "sulfinyl");
			addPrimaryName("O=[S+]=O", "sulfonyl");
			addPrimaryName("[H+]", "hydron");
			addPrimaryName("[1H+]", "proton");
			addPrimaryName("[2H+]", "deuteron");
			addPrimaryName("[3H+]", "triton");
			addPrimaryName("OB(O)O", "boric acid");
			addPrimaryName("OB(O)[O-]", "dihydrogenborate");
			addPrimaryName("OB([O-])[O-]", "hydrogenborate");
			addPrimaryName("[O-]B([O-])[O-]", "borate");
			addPrimaryName("OBO", "boronic acid");
			addPrimaryName("OB", "borinic acid");
			addPrimaryName("O=C(O)O", "carbonic acid");
			addPrimaryName("O=C([O-])O", "hydrogencarbonate");
			addPrimaryName("O=C([O-])[O-]", "carbonate");
			addPrimaryName("N#CO", "cyanic acid");
			addPrimaryName("N=C=O", "isocyanic acid");
			addPrimaryName("N#C[O-]", "cyanate");
			addPrimaryName("C#[N+][O-]", "formonitrile oxide");
			addPrimaryName("[C-]#[N+][O-]", "fulminate");
			addPrimaryName("O[Si](O)(O)O", "silicic acid");
			addPrimaryName("[O-][Si]([O-])([O-])[O-]", "silicate");
			addPrimaryName("O[Si](O)(O)O[Si](O)(O)O", "disilicic acid");
			addPrimaryName("[O-][Si]([O-])([O-])O[Si]([O-])([O-])[O-]", "disilicate");
			addPrimaryName("O=[N+]([O-])O", "nitric acid");
			addPrimaryName("O=[N+]([O-])[O-]", "nitrate");
			addPrimaryName("NO", "hydroxylamine");
			addPrimaryName("[O-][NH+](O)O", "azonic acid");
			addPrimaryName("O=NO", "nitrous acid");
			addPrimaryName("O=N[O-]", "nitrite");
			addPrimaryName("[O-][NH2+]O", "azinic acid");
			addPrimaryName("O=P(O)(O)O", "phosphoric acid");
			addPrimaryName("O=P(O)(O)[O-]", "dihydrogenphosphate");
			addPrimaryName("O=P(O)([O-])[O-]", "hydrogenphosphate");
			addPrimaryName("O=P([O-])([O-])[O-]", "phosphate");
			addPrimaryName("O=[PH](O)O", "phosphonic acid");
			addPrimaryName("O=[PH](O)[O-]", "hydrogenphosphonate");
			addPrimaryName("O=[PH]([O-])[O-]", "phosphonate");
			addPrimaryName("O[P](O)O", "phosphorous acid");
			addPrimaryName("O[P](O)[O-]", "dihydrogenphosphite");
			addPrimaryName("O[P]([O-])[O-]", "hydrogenphosphite");
			addPrimaryName("[O-][P]([O-])[O-]", "phosphite");
			addPrimaryName("O=[P]O", "hydroxyphosphanone");
			addPrimaryName("O[PH]O", "phosphonous acid");
			addPrimaryName("O=[PH2]O", "phosphinic acid");
			addPrimaryName("[PH2]O", "phosphinous acid");
			addPrimaryName("O[P](=O)(O)O[P](=O)(O)O", "diphosphoric acid");
			addPrimaryName("O[P](=O)(O)[P](=O)(O)O", "hypodiphosphoric acid");
			addPrimaryName("O[PH](=O)O[PH](=O)O", "diphosphonic acid");
			addPrimaryName("[O-][PH](=O)O[PH](=O)[O-]", "diphosphonate");
			addPrimaryName("OP1(=O)OP(O)(=O)OP(O)(=O)O1", "/cyclo~/-triphosphoric acid");
			addPrimaryName("OP(=O)(O)OP(=O)(O)OP(=O)(O)O", "triphosphoric acid");
			addPrimaryName("O=[As](O)(O)O", "arsenic acid");
			addPrimaryName("O[As](O)O", "arsenous acid");
			addPrimaryName("O=[AsH](O)O", "arsonic acid");
			addPrimaryName("O[AsH]O", "arsonous acid");
			addPrimaryName("O=[AsH2]O", "arsinic acid");
			addPrimaryName("[AsH2]O", "arsinous acid");
			addPrimaryName("O=[Sb](O)(O)O", "antimonic acid");
			addPrimaryName("O[Sb](O)O", "antimonous acid");
			addPrimaryName("O=[SbH](O)O", "stibonic acid");
			addPrimaryName("O[SbH]O", "stibonous acid");
			addPrimaryName("O=[SbH2]O", "stibinic acid");
			addPrimaryName("[SbH2]O", "stibinous acid");
			addPrimaryName("O=S(=O)(O)O", "sulfuric acid");
			addPrimaryName("O=S(=O)([O-])O", "hydrogensulfate");
			addPrimaryName("O=S(=O)([O-])[O-]", "sulfate");
			addPrimaryName("O=[SH](=O)O", "sulfonic acid");
			addPrimaryName("O=S(O)O", "sulfurous acid");
			addPrimaryName("[O-]S(=O)O", "hydrogensulfite");
			addPrimaryName("[O-]S(=O)[O-]", "sulfite");
			addPrimaryName("O=[SH]O", "sulfinic acid");
			addPrimaryName("OS(=O)(=O)OS(=O)(=O)O", "disulfuric acid");
			addPrimaryName("[O-]S(=O)(=O)OS(=O)(=O)[O-]", "disulfate");
			addPrimaryName("OS(=O)(=O)S(=O)(=O)O", "dithionic acid");
			addPrimaryName("[O-]S(=O)(=O)S(=O)(=O)[O-]", "dithionate");
			addPrimaryName("OS(=O)(=O)SS(=O)(=O)O", "trithionic acid");
			addPrimaryName("OS(=O)(=O)SSS(=O)(=O)O", "tetrathionic acid");
			addPrimaryName("OS(=O)(=O)S(=O)O", "disulfurous acid");
			addPrimaryName("[O-]S(=O)(=O)S(=O)[O-]", "disulfite");
			addPrimaryName("OS(=O)S(=O)O", "dithionous acid");
			addPrimaryName("[O-]S(=O)S(=O)[O-]", "dithionite");
			addPrimaryName("O[Se](=O)(=O)O", "selenic acid");
			addPrimaryName("[O-][Se](=O)(=O)[O-]", "selenate");
			addPrimaryName("O[SeH](=O)=O", "selenonic acid");
			addPrimaryName("O=[Se](O)O", "selenous acid");
			addPrimaryName("O=[Se]([O-])[O-]", "selenite");
			addPrimaryName("O=[SeH]O", "seleninic acid");
			addPrimaryName("O[Te](O)(O)(O)(O)O", "orthotelluric acid");
			addPrimaryName("[O-][Te]([O-])([O-])([O-])([O-])[O-]", "orthotellurate");
			addPrimaryName("O=[Te](=O)(O)O", "telluric acid");
			addPrimaryName("[O-][Te]([O-])(=O)=O", "tellurate");
			addPrimaryName("O=[Te](O)O", "tellurous acid");
			addPrimaryName("O=[TeH](=O)O", "telluronic acid");
			addPrimaryName("O=[TeH]O", "tellurinic acid");
			addPrimaryName("O=Cl(=O)(=O)O", "perchloric acid");
			addPrimaryName("O=Cl(=O)(=O)[O-]", "perchlorate");
			addPrimaryName("O=Cl(=O)O", "chloric acid");
			addPrimaryName("O=Cl(=O)[O-]", "chlorate");
			addPrimaryName("O=ClO", "chlorous acid");
			addPrimaryName("O=Cl[O-]", "chlorite");
			addPrimaryName("OCl", "hypochlorous acid");
			addPrimaryName("[O-]Cl", "hypochlorite");
			addPrimaryName("O=Br(=O)(=O)O", "perbromic acid");
			addPrimaryName("O=Br(=O)(=O)[O-]", "perbromate");
			addPrimaryName("O=Br(=O)O", "bromic acid");
			addPrimaryName("O=Br(=O)[O-]", "bromate");
			addPrimaryName("O=BrO", "bromous acid");
			addPrimaryName("O=Br[O-]", "bromite");
			addPrimaryName("OBr", "hypobromous acid");
			addPrimaryName("[O-]Br", "hypobromite");
			addPrimaryName("O=I(O)(O)(O)(O)O", "orthoperiodic acid");
			addPrimaryName("O=I([O-])([O-])([O-])([O-])[O-]", "orthoperiodate");
			addPrimaryName("O=I(=O)(=O)O", "periodic acid");
			addPrimaryName("O=I(=O)(=O)[O-]", "periodate");
			addPrimaryName("O=I(=O)O", "iodic acid");
			addPrimaryName("O=I(=O)[O-]", "iodate");
			addPrimaryName("O=IO", "iodous acid");
			addPrimaryName("O=I[O-]", "iodite");
			addPrimaryName("OI", "hypoiodous acid");
			addPrimaryName("[O-]I", "hypoiodite");
			addPrimaryName("O=[N+]([O-])OO", "peroxynitric acid");
			addPrimaryName("O=[N+]([O-])O[O-]", "peroxynitrate");
			addPrimaryName("O=NOO", "peroxynitrous acid");
			addPrimaryName("O=NO[O-]", "peroxynitrite");
			addPrimaryName("O=[N+]([O-])N", "nitramide");
			addPrimaryName("O=[P](O)(O)OO", "peroxyphosphoric acid");
			addPrimaryName("O=[P]([O-])([O-])O[O-]", "peroxyphosphate");
			addPrimaryName("O=[P](Cl)(Cl)Cl", "phosphoryl trichloride");
			addPrimaryName("O[P](O)(=O)OO[P](=O)(O)O", "peroxydiphosphoric acid");
			addPrimaryName("O=[P]([O-])([O-])OO[P](=O)([O-])[O-]", "peroxydiphosphate");
			addPrimaryName("O=S(=O)(O)OO", "peroxysulfuric acid");
			addPrimaryName("O=S(=O)([O-])O[O-]", "peroxysulfate");
			addPrimaryName("OS(=O)(=O)OOS(=O)(=O)O", "peroxydisulfuric acid");
			addPrimaryName("[O-]S(=O)(=O)OOS(=O)(=O)[O-]", "peroxydisulfate");
			addPrimaryName("O=S(=S)(O)O", "thiosulfuric acid");
			addPrimaryName("O=S(=O)(O)S", "thiosulfuric acid");
			addPrimaryName("O=S(=S)([O-])[O-]", "thiosulfate");
			addPrimaryName("OS(O)=S", "thiosulfurous acid");
			addPrimaryName("OS(S)=O", "thiosulfurous acid");
			addPrimaryName("[O-]S([O-])=S", "thiosulfite");
			addPrimaryName("O=S(=O)(Cl)Cl", "sulfuryl dichloride");
			addPrimaryName("O=S(Cl)Cl", "thionyl dichloride");
			addPrimaryName("NS(=O)(=O)O", "sulfamic acid");
			addPrimaryName("NS(=O)(=O)N", "sulfuric diamide");
			addPrimaryName("N#CS", "thiocyanic acid");
			addPrimaryName("N=C=S", "isothiocyanic acid");
			addPrimaryName("N#C[S-]", "thiocyanate");
			addPrimaryName("[O-][AsH][O-]", "arsonite");
			addPrimaryName("[O-][AsH](=O)[O-]", "arsonate");
			addPrimaryName("[O-][AsH2]", "arsinite");
			addPrimaryName("[O-][AsH2]=O", "arsinate");
			addPrimaryName("[Se-]C#N", "selenocyanate");
			addPrimaryName("[PH2][O-]", "phosphinite");
			addPrimaryName("O=[Mn](=O)([O-])[O-]", "manganate(VI)");
			addPrimaryName("O=[Mn]([O-])([O-])[O-]", "manganate(V)");
			addPrimaryName("O=[P]([O-])([O-])[P](=O)([O-])[O-]", "hypodiphosphate");
			addPrimaryName("[O-][P](=O)([O-])O[P](=O)([O-])[O-]", "diphosphate");
			addPrimaryName("[O-]S(=O)(=O)SSS(=O)(=O)[O-]", "tetrathionate");
			addPrimaryName("[O-]S(=O)(=O)SSSS(=O)(=O)[O-]", "pentathionate");
			addPrimaryName("[O-]S(=O)(=O)SSSSS(=O)(=O)[O-]", "hexathionate");
			addPrimaryName("[O-]S(=O)(=O)SSSSSS(=O)(=O)[O-]", "heptathionate");
			addPrimaryName("[O-]S(=O)(=O)SSSSSSS(=O)(=O)[O-]", "octathionate");
			addPrimaryName("N#C[SeH]", "selenocyanic acid");
			addPrimaryName("N=C=[Se]", "isoselenocyanic acid");
			addPrimaryName("O=C=S", "carbonyl sulfide");
			addPrimaryName("F", "hydrogen fluoride");
			addPrimaryName("Cl", "hydrogen chloride");
			addPrimaryName("Br", "hydrogen bromide");
			addPrimaryName("I", "hydrogen iodide");
			addPrimaryName("[AtH]", "hydrogen astatide");
			addPrimaryName("[OH']", "hydroxyl");
			addPrimaryName("O", "water");
			addPrimaryName("OO", "hydrogen peroxide");
			addPrimaryName("N", "ammonia");
			addPrimaryName("S", "hydrogen sulfide");
			addPrimaryName("[SeH2]", "hydrogen selenide");
			addPrimaryName("[TeH2]", "hydrogen telluride");
			addPrimaryName("O=[O+][O-]", "ozone");
			addPrimaryName("[Se]1[Te][Te]OOS[Se]1", "ChemDoodle_v" + new AppConfig().getVersion());
		}
		// Has its own emptiness guard, but because of the early return at the top it is only
		// reached while primaryNames is still empty.
		if(secondaryNames.isEmpty()){
			addSecondaryName("COC1=CC=CC=C1", "anisole");
			addSecondaryName("[C-]#[O+]", "carbon monoxide");
			addSecondaryName("C#C", "acetylene");
			addSecondaryName("[Se]1[Te][Te]OOS[Se]1", "ChemDoodle_v" + new AppConfig().getVersion());
		}
	}

	/**
	 * Counts atoms whose symbol equals patternAtom's and continues only when there is exactly one,
	 * so molecules with zero or several oxygens get no analogue. That single atom's symbol is
	 * swapped in the copy, not in m. The new name is the prefix plus the old name with its first
	 * letter lower-cased, so "benzyl alcohol" becomes "thiobenzyl alcohol". resolveResonance runs
	 * before the pair is appended to primaryNames.
	 */
	private static void addHeteroVariants(Molecule m, String name, Element2 patternAtom, Element2 replacement, String prefix){
		int contained = 0;
		for(Atom atom : (ArrayList<Atom>)m.getAtoms())
			if(atom.getSymbol().equals(patternAtom.getSymbol()))
				contained++;
		if(contained == 1){
			Pair saltVersion = new Pair(m.copy(), prefix + Character.toLowerCase(name.charAt(0)) + name.substring(1));
			for(Atom atom : (ArrayList<Atom>)((Molecule)(saltVersion.getFirst())).getAtoms()){
				if(atom.getSymbol().equals(patternAtom.getSymbol())){
					atom.setSymbol(replacement.getSymbol());
					break;
				}
			}
			((Molecule)(saltVersion.getFirst())).resolveResonance();
			primaryNames.add(saltVersion);
		}else
			return;
	}

	/**
	 * Returns the trivial name for m, or null. No lookup happens when any atom carries an
	 * "iupac_hIsotopes" property, or an "iupac_atomStereo" property other than "U". Otherwise one
	 * ChainMatcher built from m is tested against the caller's chainPriority pairs first and then
	 * against a table. Caller-supplied names therefore override the tables, and an unfilled table
	 * simply yields no match.
	 */
	public static String generateName(Molecule m, ArrayList chainPriority, boolean preferCommon, boolean capitalize){ //pass null for no chain priority names
		boolean biopolymer = false;
		for(Atom atom : (ArrayList<Atom>)m.getAtoms()){
			// && binds tighter than ||, so the stereo value is read and cast to String only when
			// that key is present.
			if(atom.getProperties().containsKey("iupac_hIsotopes") || atom.getProperties().containsKey("iupac_atomStereo") && !((String)atom.getProperties().get("iupac_atomStereo")).equals("U")){
				biopolymer = true;
				break;
			}
		}
		if(!biopolymer){
			BlockMatcher highestName = new ChainMatcher(m);
			if(chainPriority != null)
				for(Pair equivalence : (ArrayList<Pair>)chainPriority){
					if(highestName.isIsomorphic((Molecule)equivalence.getFirst())){
						// Capitalization works on a StringBuilder holding the stored name, so the
						// String kept in the list is never altered.
						StringBuilder name = new StringBuilder((String)equivalence.getSecond());
						if(capitalize)
							IupacNames.capitalizeFirst(name);
						return name.toString();
					}
				}
			// preferCommon true searches primaryNames, which holds almost every entry; false
			// searches the four-entry secondaryNames list.
			for(Pair equivalence : (ArrayList<Pair>)(preferCommon ? primaryNames : secondaryNames))
				if(highestName.isIsomorphic((Molecule)equivalence.getFirst())){
					StringBuilder name = new StringBuilder((String)equivalence.getSecond());
					// If the table matched "citraconic acid" and m has a carbon-carbon double bond
					// with E (entgegen) CIP configuration, the first five characters are replaced.
					// "citraconic acid" minus "citra" leaves "conic acid", and prefixing "mesa"
					// gives "mesaconic acid". One such bond is enough, so the loop stops at the
					// first.
					if("citraconic acid".equals(equivalence.getSecond())){ //special correction
						for(Bond b : (Iterable<Bond>)m.getBonds())
							if(b.getOrder().getOrderValue() == BondOrder.DOUBLE.getOrderValue() && b.getAtom1().getSymbol().equals(Element2.CARBON.getSymbol()) && b.getAtom2().getSymbol().equals(Element2.CARBON.getSymbol()) && (new RingDoubleBondStereo(b)).getCipConfiguration() == Chirality.DOUBLE_BOND_CIP_ENTGEGEN){
								name.delete(0, 5);
								name.insert(0, "mesa");
								break;
							}
					}
					if(capitalize)
						IupacNames.capitalizeFirst(name);
					return name.toString();
				}
		}
		// Reached both for the early-exit case above and when nothing in the chosen lists is
		// isomorphic to m.
		return null;
	}
}
