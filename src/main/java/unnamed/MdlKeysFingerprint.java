/*
 * Computes a 166-key structural fingerprint in two passes that write into the same bits. A static
 * table, parsed once at class load, maps key numbers to SMARTS patterns; compute first sets the
 * keys that depend only on which element groups occur, then tests every non-null pattern with one
 * ReactionMatchFinder and sets each matching key. Bits are zero-based, one below their key number.
 * Two static Reference objects hold citations for the key definitions.
 */
package unnamed;

public final class MdlKeysFingerprint extends BitFingerprint {
	/**
	 * One parser serves the whole static block; patterns are parsed once when the class loads, and
	 * every compute call reuses them.
	 */
	private static final SmartsParser smartsParser = new SmartsParser();
	// Index i holds the pattern for key i; a match sets bit i-1
	private static final SmartsGroupList[] smartsPatterns = new SmartsGroupList[167];
	
	static {
		// Length 167 allows keys 1 to 166; slots left unassigned stay null and are skipped in
		// compute. Slot 0 must stay null, since a match there would set bit -1.
		smartsPatterns[1] = smartsParser.parse("[!0]");
		// The heteroatom ring keys 16, 8, 83 and 98 start at [!#6R!#1], a ring atom that is
		// neither carbon nor hydrogen, and close rings of 3, 4, 5 and 6 atoms through @ ring
		// bonds.
		smartsPatterns[8] = smartsParser.parse("[!#6R!#1]1@*@*@*~1");
		// Keys 22, 11, 96, 163, 19 and 101 match rings of 3 to 8 atoms: each starts at a ring
		// atom, follows ring bonds and closes with any bond back to the start.
		smartsPatterns[11] = smartsParser.parse("[R]1@*@*@*~1");
		smartsPatterns[13] = smartsParser.parse("[#8]~[#7](~[#6])~[#6]");
		smartsPatterns[14] = smartsParser.parse("[#16]-[#16]");
		smartsPatterns[15] = smartsParser.parse("[#8]~[#6](~[#8])~[#8]");
		smartsPatterns[16] = smartsParser.parse("[!#6R!#1]1@*@*~1");
		smartsPatterns[17] = smartsParser.parse("[#6]#[#6]");
		smartsPatterns[19] = smartsParser.parse("[R]1@*@*@*@*@*@*~1");
		smartsPatterns[21] = smartsParser.parse("[#6]=[#6](~[!#6!#1])~[!#6!#1]");
		smartsPatterns[22] = smartsParser.parse("[R]1@*@*~1");
		smartsPatterns[23] = smartsParser.parse("[#7]~[#6](~[#8])~[#8]");
		smartsPatterns[24] = smartsParser.parse("[#7]-[#8]");
		smartsPatterns[25] = smartsParser.parse("[#7]~[#6](~[#7])~[#7]");
		// Carbon double-bonded within a ring to a carbon that has two further ring bonds.
		smartsPatterns[26] = smartsParser.parse("[#6]@=[#6](@*)@*");
		smartsPatterns[28] = smartsParser.parse("[!#6!#1]~[CH2]~[!#6!#1]");
		smartsPatterns[30] = smartsParser.parse("[#6]~[!#6](~[#6])(~[#6])~*");
		smartsPatterns[31] = smartsParser.parse("[!#6!#1]~[Cl,F,Br,I]");
		smartsPatterns[32] = smartsParser.parse("[#6]~[#16]~[#7]");
		smartsPatterns[33] = smartsParser.parse("[#7]~[#16]");
		smartsPatterns[34] = smartsParser.parse("[CH2]=*");
		smartsPatterns[36] = smartsParser.parse("[#16R]");
		smartsPatterns[37] = smartsParser.parse("[#7]~[#6](~[#8])~[#7]");
		smartsPatterns[38] = smartsParser.parse("[#7]~[#6](~[#6])~[#7]");
		smartsPatterns[39] = smartsParser.parse("[#8]~[#16](~[#8])~[#8]");
		smartsPatterns[40] = smartsParser.parse("[#16]-[#8]");
		smartsPatterns[41] = smartsParser.parse("[#7]#[#6]");
		// [!#6!#1!H0] is a heteroatom with at least one hydrogen; this key separates two such
		// atoms by one atom, keys 54 and 53 by two and three.
		smartsPatterns[43] = smartsParser.parse("[!#6!#1!H0]~*~[!#6!#1!H0]");
		smartsPatterns[45] = smartsParser.parse("[#6]=[#6]~[#7]");
		smartsPatterns[47] = smartsParser.parse("[#16]~*~[#7]");
		smartsPatterns[48] = smartsParser.parse("[#8]~[!#6!#1](~[#8])~[#8]");
		// Matches any atom whose formal charge is not zero.
		smartsPatterns[49] = smartsParser.parse("[!+0]");
		smartsPatterns[50] = smartsParser.parse("[#6]=[#6](~[#6])~[#6]");
		smartsPatterns[51] = smartsParser.parse("[#8]~[#16]~[#6]");
		smartsPatterns[52] = smartsParser.parse("[#7]~[#7]");
		smartsPatterns[53] = smartsParser.parse("[!#6!#1!H0]~*~*~*~[!#6!#1!H0]");
		smartsPatterns[54] = smartsParser.parse("[!#6!#1!H0]~*~*~[!#6!#1!H0]");
		smartsPatterns[55] = smartsParser.parse("[#8]~[#16]~[#8]");
		smartsPatterns[56] = smartsParser.parse("[#8]~[#7](~[#8])~[#6]");
		smartsPatterns[57] = smartsParser.parse("[#8R]");
		smartsPatterns[58] = smartsParser.parse("[!#6!#1]~[#16]~[!#6!#1]");
		// Sulfur joined by a non-aromatic bond to an atom that itself has an aromatic bond.
		smartsPatterns[59] = smartsParser.parse("[#16]!:*:*");
		smartsPatterns[60] = smartsParser.parse("[#16]=[#8]");
		// Chained !D terms mean at least three explicit connections here, and at least four in key
		// 112.
		smartsPatterns[61] = smartsParser.parse("[#16!D0!D1!D2]");
		// Two ring atoms joined by a bond that is not in a ring, such as the link between two
		// separate rings.
		smartsPatterns[62] = smartsParser.parse("[R]!@[R]");
		smartsPatterns[63] = smartsParser.parse("[#7]=[#8]");
		smartsPatterns[64] = smartsParser.parse("[#16]!@[R]");
		smartsPatterns[65] = smartsParser.parse("n:[#6]");
		smartsPatterns[66] = smartsParser.parse("[#6]~[#6](~[#6])(~[#6])~*");
		smartsPatterns[67] = smartsParser.parse("[#16]~[!#6!#1]");
		smartsPatterns[68] = smartsParser.parse("[!#6!#1!H0]~[!#6!#1!H0]");
		smartsPatterns[69] = smartsParser.parse("[!#6!#1]~[!#6!#1!H0]");
		smartsPatterns[70] = smartsParser.parse("[!#6!#1]~[#7]~[!#6!#1]");
		smartsPatterns[71] = smartsParser.parse("[#7]~[#8]");
		smartsPatterns[72] = smartsParser.parse("[#8]~*~*~[#8]");
		smartsPatterns[73] = smartsParser.parse("[#16]=*");
		smartsPatterns[74] = smartsParser.parse("[#6H3]~*~[#6H3]");
		smartsPatterns[75] = smartsParser.parse("[#7R]!@*");
		smartsPatterns[76] = smartsParser.parse("[#6]=[#6](~*)~*");
		smartsPatterns[77] = smartsParser.parse("[#7]~*~[#7]");
		smartsPatterns[78] = smartsParser.parse("[#7]=[#6]");
		smartsPatterns[79] = smartsParser.parse("[#7]~*~*~[#7]");
		smartsPatterns[80] = smartsParser.parse("[#7]~*~*~*~[#7]");
		smartsPatterns[81] = smartsParser.parse("[#16]~[!D0!D1!D2]");
		smartsPatterns[82] = smartsParser.parse("[#6H2](~[!#6!#1!H0])~*");
		smartsPatterns[83] = smartsParser.parse("[!#6R!#1]1@*@*@*@*~1");
		// Nitrogen carrying at least two hydrogens.
		smartsPatterns[84] = smartsParser.parse("[#7!H0!H1]");
		smartsPatterns[85] = smartsParser.parse("[#7](~[#6])(~[#6])~[#6]");
		smartsPatterns[86] = smartsParser.parse("[#6H2]~[!#6!#1]~[#6H2]");
		smartsPatterns[87] = smartsParser.parse("[Cl,F,Br,I]!@[R]");
		smartsPatterns[89] = smartsParser.parse("[#8]~*~*~*~[#8]");
		smartsPatterns[90] = smartsParser.parse("[#6H2](~*)~*~*~[!#6!#1!H0]");
		smartsPatterns[91] = smartsParser.parse("[#6H2](~*)~*~*~*~[!#6!#1!H0]");
		smartsPatterns[92] = smartsParser.parse("[#8]~[#6](~[#7])~[#6]");
		smartsPatterns[93] = smartsParser.parse("[#6H3]~[!#6!#1]");
		smartsPatterns[94] = smartsParser.parse("[#7]~[!#6!#1]");
		smartsPatterns[95] = smartsParser.parse("[#7]~*~*~[#8]");

		smartsPatterns[96] = smartsParser.parse("[R]1@*@*@*@*~1");
		smartsPatterns[97] = smartsParser.parse("[#7]~*~*~*~[#8]");
		smartsPatterns[98] = smartsParser.parse("[!#6R!#1]1@*@*@*@*@*~1");
		smartsPatterns[99] = smartsParser.parse("[#6]=[#6]");
		smartsPatterns[100] = smartsParser.parse("[#7]~[#6H2]~*");
		smartsPatterns[101] = smartsParser.parse("[R]1@*@*@*@*@*@*@*~1");
		smartsPatterns[102] = smartsParser.parse("[#8]~[!#6!#1]");
		smartsPatterns[104] = smartsParser.parse("[#6H2](~*)~*~[!#6!#1!H0]");
		smartsPatterns[105] = smartsParser.parse("[R](@*)(@*)@*");
		smartsPatterns[106] = smartsParser.parse("[!#6!#1]~*(~[!#6!#1])~[!#6!#1]");
		smartsPatterns[107] = smartsParser.parse("[Cl,F,Br,I]~[!D0!D1!D2]");
		smartsPatterns[108] = smartsParser.parse("[#6H3]~*~*~*~[#6H2]~*");
		smartsPatterns[109] = smartsParser.parse("[#8]~[#6H2]~*");
		smartsPatterns[110] = smartsParser.parse("[#7]~[#6]~[#8]");
		smartsPatterns[111] = smartsParser.parse("[#7]~*~[#6H2]~*");
		smartsPatterns[112] = smartsParser.parse("[!D0!D1!D2!D3]");
		smartsPatterns[113] = smartsParser.parse("[#8]!:a");
		smartsPatterns[114] = smartsParser.parse("[#6H3]~[#6H2]~*");
		smartsPatterns[115] = smartsParser.parse("[#6H3]~*~[#6H2]~*");
		smartsPatterns[116] = smartsParser.parse("[#6H3]~*~*~[#6H2]~*");
		smartsPatterns[117] = smartsParser.parse("[#7]~*~[#8]");
		smartsPatterns[118] = smartsParser.parse("[#6H2]([#6H2]*)*");
		smartsPatterns[119] = smartsParser.parse("[#7]=*");
		smartsPatterns[120] = smartsParser.parse("[!#6R]");
		smartsPatterns[121] = smartsParser.parse("[#7R]");
		smartsPatterns[122] = smartsParser.parse("[#7!D0!D1!D2]");
		smartsPatterns[123] = smartsParser.parse("[#8]~[#6]~[#8]");
		smartsPatterns[124] = smartsParser.parse("[!#6!#1]~[!#6!#1]");
		// Oxygen with two bonds that both lie outside any ring.
		smartsPatterns[126] = smartsParser.parse("[#8](!@*)!@*");
		smartsPatterns[127] = smartsParser.parse("[#8]!@[R]");
		smartsPatterns[128] = smartsParser.parse("[#6H2](~*~*~*~[#6H2]~*)~*");
		smartsPatterns[129] = smartsParser.parse("[#6H2](~*~*~[#6H2]~*)~*");
		smartsPatterns[131] = smartsParser.parse("[!#6!#1!H0]");
		smartsPatterns[132] = smartsParser.parse("[#8]~*~[#6H2]~*");
		smartsPatterns[133] = smartsParser.parse("[#7]!@[R]");
		smartsPatterns[135] = smartsParser.parse("[#7]!:a");
		smartsPatterns[136] = smartsParser.parse("[#8]=*");
		smartsPatterns[138] = smartsParser.parse("[#6H2](~[!#6!#1])~*");
		smartsPatterns[139] = smartsParser.parse("[#8!H0]");
		smartsPatterns[140] = smartsParser.parse("[#8]");
		smartsPatterns[141] = smartsParser.parse("[#6H3]");
		smartsPatterns[142] = smartsParser.parse("[#7]");
		// Two aromatic neighbours that each carry a substituent through a non-aromatic bond.
		smartsPatterns[144] = smartsParser.parse("a(!:*):a!:*");
		smartsPatterns[147] = smartsParser.parse("[#6H2](~[#6H2]~*)~*");
		smartsPatterns[148] = smartsParser.parse("[!#6!#1!D0!D1!D2]");
		// The semicolon is a low-precedence AND, so this is carbon with three or four hydrogens.
		smartsPatterns[149] = smartsParser.parse("[#6;H3,H4]");
		smartsPatterns[150] = smartsParser.parse("[R](!@*)@*!@*");
		smartsPatterns[151] = smartsParser.parse("[#7!H0]");
		smartsPatterns[152] = smartsParser.parse("[#8](~[#6])(~[#6])~[#6]");
		smartsPatterns[154] = smartsParser.parse("[#8]=[#6]");
		smartsPatterns[155] = smartsParser.parse("[#6H2](!@*)!@*");
		smartsPatterns[156] = smartsParser.parse("[#7]~[!D0!D1!D2]");
		smartsPatterns[157] = smartsParser.parse("[#8]-[#6]");
		smartsPatterns[158] = smartsParser.parse("[#7]-[#6]");
		smartsPatterns[162] = smartsParser.parse("a");
		smartsPatterns[163] = smartsParser.parse("[R]1@*@*@*@*@*~1");
		smartsPatterns[165] = smartsParser.parse("[R]");
		// Component-level grouping puts the two atoms in separate components, so this key marks a
		// molecule made of more than one fragment.
		smartsPatterns[166] = smartsParser.parse("(*).(*)");
	}
	
	public final static Reference bookReference = new Reference(ReferenceType.BOOK);
	static {
		bookReference.addAuthor(new Author("Joseph", "L", "Durant"));
		bookReference.addAuthor(new Author("Burton", "A", "Leland"));
		bookReference.addAuthor(new Author("James", "G", "Nourse"));
		bookReference.setTitle("The Enkfil.dat and Eksfil.dat files");
		bookReference.setSubtitle("The keys to understanding MDL keyset technology");
		bookReference.setVenue("Elsevier MDL");
		bookReference.setPlace("14600 Catalina Street, San Leandro, CA 94577");
		bookReference.setYear(2005);
	}
	
	public final static Reference journalReference = new Reference(ReferenceType.JOURNAL_ARTICLE);
	static {
		journalReference.addAuthor(new Author("Joseph", "L", "Durant"));
		journalReference.addAuthor(new Author("Burton", "A", "Leland"));
		journalReference.addAuthor(new Author("Douglas", "R", "Henry"));
		journalReference.addAuthor(new Author("James", "G", "Nourse"));
		journalReference.setTitle("Reoptimization of MDL Keys for Use in Drug Discovery");
		journalReference.setVenue("J. Chem. Inf. Comput. Sci.");
		journalReference.setYear(2002);
		journalReference.setVolume(42);
		journalReference.setStartPage(1273);
		journalReference.setEndPage(1280);
	}
	
	@Override
	protected final Object compute() {
		MdlKeysFingerprint fp = this;
		
		// Keys that depend only on the element groups present
		Element2 element;
		// Each atom is looked up by symbol; symbols missing from the registry are skipped, and
		// elements without a case, such as carbon, nitrogen and oxygen, set nothing here.
		for (Atom atom : fp.molecule.getAtoms()) {
			element = ElementRegistry.bySymbol.get(atom.getSymbol());
			if (element == null) continue;
			switch (element.getAtomicNumber()) {
				// Every bit written in this switch belongs to a key whose pattern slot is null, so
				// this pass and the pattern pass never write the same bit; for example alkali
				// metals set bit 34, key 35, and smartsPatterns[35] is empty.
				case 3: case 11: case 19: case 37: case 55: case 87: fp.bits.set(34); break;
				case 4: case 12: case 20: case 38: case 56: case 88: fp.bits.set(9); break;
				case 5: case 13: case 31: case 49: fp.bits.set(17); break;
				// Fluorine, chlorine, bromine and iodine each also set bit 133, so key 134 marks
				// the presence of any of these halogens.
				case 9: fp.bits.set(41); fp.bits.set(133); break;
				case 14: fp.bits.set(19); break;
				case 15: fp.bits.set(28); break;
				case 16: fp.bits.set(87); break;
				case 17: fp.bits.set(102); fp.bits.set(133); break;
				// This case and the next three sort transition metals by column of the periodic
				// table: groups 3 and 4, 5 to 7, 8 to 10, and 11 and 12.
				case 21: case 22: case 39: case 40: case 72: fp.bits.set(4); break;
				case 23: case 24: case 25: case 41: case 42: case 43: case 73: case 74: case 75: fp.bits.set(6); break;
				case 26: case 27: case 28: case 44: case 45: case 46: case 76: case 77: case 78: fp.bits.set(8); break;
				case 29: case 30: case 47: case 48: case 79: case 80: fp.bits.set(11); break;
				case 32: case 33: case 34: case 50: case 51: case 52: case 82: case 83: fp.bits.set(2); break;
				case 35: fp.bits.set(45); fp.bits.set(133); break;
				case 53: fp.bits.set(26); fp.bits.set(133); break;
				case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: case 70: case 71: fp.bits.set(5); break;
				// Thallium sets two keys: bit 2, shared with the heavier group 14 to 16 elements,
				// and bit 17, shared with boron, aluminium, gallium and indium.
				case 81: fp.bits.set(2); fp.bits.set(17); break;
				case 89: case 90: case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 99: case 100: case 101: case 102: case 103: fp.bits.set(3); break;
			}
		}
		
		// One matcher is built for the molecule and reused for every pattern.
		ReactionMatchFinder finder = new ReactionMatchFinder(fp.molecule);
		for (int i = 0; i < smartsPatterns.length; i++) {
			if (smartsPatterns[i] != null) {
				if (finder.hasMatch(smartsPatterns[i])) {
					// Bits set by the element pass are left in place, so the returned bits hold
					// the union of both passes.
					fp.bits.set(i-1);
				}
			}
		}
		
		return fp.bits;
	}
}
