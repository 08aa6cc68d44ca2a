package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * This abstract class holds the rules for a group.  
 * 
 *
 */
public abstract class FunctionalGroup
{
	public static final OxoChalcogen oxoChalcogen = new OxoChalcogen();
	private static OxyAcidSubstituent oxyAcid = new OxyAcidSubstituent();
	/**
	 * Must be assigned in the static block before any register call, since register parses through
	 * it.
	 */
	private static final SmartsParser parser;

	public static final ArrayList allGroups = new ArrayList();
	private static ArrayList namedGroups = new ArrayList();
	public static final ArrayList specialGroups = new ArrayList();

	public static int indexOfGroup(FunctionalGroup group)
	{
		// Positions count only groups that have an acid name, not positions in allGroups.
		for (int i = 0; i < namedGroups.size(); i++)
		{
			if (((FunctionalGroup) namedGroups.get(i)).isSameGroup(group)) return i;
		}
		return -1;
	}

	protected ArrayList smarts = new ArrayList();
	protected String name;
	protected String acidName;
	protected String altName;
	private final ArrayList groupLists;
	private boolean flagged;
	protected MatchLabel matchLabel;

	public FunctionalGroup(String smarts, String name, String acidName, String altName)
	{
		this(new String[] { smarts }, name, acidName, altName);
	}

	public FunctionalGroup(String[] smarts, String name, String acidName, String altName)
	{
		Collections.addAll(this.smarts, smarts);
		// Holds one parsed group list for each SMARTS string, in the same order, once register has
		// run.
		this.groupLists = new ArrayList(smarts.length);
		this.name = name;
		this.acidName = acidName;
		this.altName = altName;
	}

	public boolean isAmbiguous()
	{
		return false;
	}

	public boolean isCharged()
	{
		return false;
	}

	public boolean isHalogen()
	{
		return false;
	}

	public boolean isMultiplicative()
	{
		return false;
	}

	public String nameFor(FunctionalGroup parent)
	{
		return null;
	}

	public void adjustOrder(ArrayList numbering, AtomChain chain)
	{}

	public String describePrefix(Atom a, Bond b)
	{
		return null;
	}

	public boolean isAcidic()
	{
		return false;
	}

	public boolean isPrefixable()
	{
		return false;
	}

	public boolean isSuffixable()
	{
		return false;
	}

	public boolean isTerminal()
	{
		return false;
	}

	public boolean isSpecial()
	{
		return false;
	}

	public boolean isAnionic()
	{
		return false;
	}

	public boolean isRadical()
	{
		return false;
	}

	public boolean matches(ArrayList atoms, ArrayList bonds)
	{
		return false;
	}

	public void register(ArrayList groups)
	{
		for (String s : (ArrayList<String>) this.smarts)
		{
			// Needs each SMARTS string to parse to at least one molecule, or findFirstMolecule
			// returns null and this fails.
			SmartsGroupList list = parser.parse(s);
			for (SmartsAtom atom : list.findFirstMolecule().getAtoms())
			{
				boolean charge = false;
				for (Object o : atom.getExpression())
				{
					if (o instanceof PositiveChargeMatcher || o instanceof NegativeChargeMatcher)
					{
						charge = true;
						break;
					}
				}
				// An atom whose pattern says nothing about charge gets a charge term with priority
				// 0, so only uncharged atoms match.
				if (!charge)
				{
					PositiveChargeMatcher e = new PositiveChargeMatcher();
					e.setPriority(0);
					atom.getExpression().add(e);
				}

				// Add a ring-count term of 0
				RingCountMatcher e2 = new RingCountMatcher();
				e2.setPriority(0);
				atom.getExpression().add(e2);
			}
			this.groupLists.add(list);
		}
		groups.add(this);
	}

	public ArrayList generateNames(Pair spot, ArrayList rule) throws NomenclatureException
	{
		return null;
	}

	public final String getName()
	{
		return this.name;
	}

	public final String getAcidName()
	{
		return this.acidName;
	}

	public final String getAltName()
	{
		return this.altName;
	}

	public final ArrayList getGroupLists()
	{
		return this.groupLists;
	}

	public final ArrayList getSmarts()
	{
		return this.smarts;
	}

	public boolean isSameGroup(FunctionalGroup other)
	{
		if (other == null) return false;
		// Groups are the same when names are equal; a null name throws here.
		return other.name.equals(this.name);
	}

	public MatchLabel getLabel()
	{
		return this.matchLabel;
	}

	public final AtomChain buildChain(ArrayList atoms) throws NomenclatureException
	{
		AtomChain result = new AtomChain();
		for (Atom a : (ArrayList<Atom>) atoms)
		{
			result.add(new ResultNode(a));
		}
		// With exactly two atoms, the one with more radicals comes first.
		if (result.size() == 2 && result.get(1).getOrigin().getRadicalCount() > result.get(0).getOrigin().getRadicalCount())
		{
			Collections.reverse(result);
		}
		StringBuilder builder = new StringBuilder(this.name);
		// For the sulfur oxo group, two or more atoms put a count prefix before the name.
		if (this.isSameGroup(new OxoSubstituent().instantiateFor(Element2.SULFUR)) && result.size() > 1)
		{
			builder.insert(0, IupacNames.multiplicativePrefix(result.size(), "di"));
		}
		result.setPrefix(builder.toString());
		result.setRing(this);
		return result;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("FG ");
		builder.append(getClass());
		builder.append(": " + this.name);
		builder.append(", " + this.acidName);
		return builder.toString();
	}

	public final boolean isFlagged()
	{
		return this.flagged;
	}

	public final void setFlagged(boolean flagged)
	{
		// The argument is ignored; any call sets the flag to true.
		this.flagged = true;
	}

	/**
	 * The order of registration is the order of allGroups, and the anion step below depends on it.
	 */
	static
	{
		// Made before the parser exists and never registered.
		new EnoSubstituent();
		parser = new SmartsParser();

		// Register groups in order
		new ChalcogenideIon().register(allGroups);
		new AmmonioGroup().register(allGroups);
		new OniumParent().register(allGroups);
		new OniumCation().register(allGroups);
		new OniumSubstituent().register(allGroups);
		new CarboxyGroup().register(allGroups);
		new PeroxycarboxyGroup().register(allGroups);
		new ThioicAcidOGroup().register(allGroups);
		new ThioicAcidSGroup().register(allGroups);
		new DithiocarboxylicAcid().register(allGroups);
		new ThiosulfinicAcidOGroup().register(allGroups);
		new ThiosulfinicAcidSGroup().register(allGroups);
		new OxyAcidSubstituent().register(allGroups);
		new ChalcogenonicAcid().register(allGroups);
		new InoSubstituent().register(allGroups);
		new EnoSubstituent().register(allGroups);
		new AminosulfonylGroup().register(allGroups);
		new CarboxylateGroup().register(allGroups);
		new ThionoateGroup().register(allGroups);
		new ThioateGroup().register(allGroups);
		new DithiocarboxylateGroup().register(allGroups);
		new CarbonateGroup().register(allGroups);
		new CarbamateGroup().register(allGroups);
		new AcylSubstituent().register(allGroups);
		new FormateSubstituent().register(allGroups);
		new ThioacylSubstituent().register(allGroups);
		new CarbamoylGroup().register(allGroups);
		new HydrazonateGroup().register(allGroups);
		new CarbothioamideGroup().register(allGroups);
		new AmidinoGroup().register(allGroups);
		new ImidicAcid().register(allGroups);
		new HydrazonicAcid().register(allGroups);
		new HydroximicAcid().register(allGroups);
		new HydroxamicAcid().register(allGroups);
		new NitrileOxideGroup().register(allGroups);
		new CyanatoSubstituent().register(allGroups);
		new IsocyanatoSubstituent().register(allGroups);
		new IsocyanoxyGroup().register(allGroups);
		new CyanoGroup().register(allGroups);
		new IsocyanoGroup().register(allGroups);
		new AldehydeSubstituent().register(allGroups);
		new OximeGroup().register(allGroups);
		new HydrazonoGroup().register(allGroups);
		new OxoChalcogen().register(allGroups);
		new HydroxyiminoGroup().register(allGroups);
		new HydroxySubstituent().register(allGroups);
		new HydroperoxyGroup().register(allGroups);
		new HydrazinoGroup().register(allGroups);
		new NitridoGroup().register(allGroups);
		new CarbothiohydrazideGroup().register(allGroups);
		new DihydroxyInoAcid().register(allGroups);
		new HydroxyInoAcid().register(allGroups);
		new OraneParent().register(allGroups);
		new PnictogenOxoacid().register(allGroups);
		new AminoGroup().register(allGroups);
		new TrivalentRingParent().register(allGroups);
		new HydroxylamineGroup().register(allGroups);
		new ImineGroup().register(allGroups);
		new OxyGroup().register(allGroups);
		new Onyl().register(allGroups);
		new Ynyl().register(allGroups);
		new OxoSubstituent().register(allGroups);
		new DioxyGroup().register(allGroups);

		RuleTemplate halo = new HalogenoSubstituent();
		halo.instantiateFor(Element2.BROMINE).register(allGroups);
		halo.instantiateFor(Element2.CHLORINE).register(allGroups);
		halo.instantiateFor(Element2.FLUORINE).register(allGroups);
		halo.instantiateFor(Element2.IODINE).register(allGroups);

		new OsylSubstituent().register(allGroups);
		new YlSubstituent().register(allGroups);
		new PerYlSubstituent().register(allGroups);
		new AzoGroup().register(allGroups);
		new AzoxyGroup().register(allGroups);
		new DiazoGroup().register(allGroups);
		new AzidoGroup().register(allGroups);
		new NitrosoGroup().register(allGroups);
		new NitroGroup2().register(allGroups);
		new NitroGroup().register(allGroups);

		new SilylGroup().register(allGroups);

		// Generate anion rules from the uncharged acid groups
		int index = 0;
		// Finds the first group whose first SMARTS string has no "+" or "-"; groups before it are
		// not turned into anions. If every group is charged, the index stays 0.
		for (int i = 0; i < allGroups.size(); i++)
		{
			FunctionalGroup g = (FunctionalGroup) allGroups.get(i);
			if (!((String) g.smarts.get(0)).contains("+") && !((String) g.smarts.get(0)).contains("-"))
			{
				index = i;
				break;
			}
		}

		ArrayList anionList = new ArrayList();
		for (int i = index; i < allGroups.size(); i++)
		{
			FunctionalGroup r = (FunctionalGroup) allGroups.get(i);
			FunctionalGroup fg;
			// Only groups whose acid name ends in "ic acid" get an anion rule; for example
			// "sulfonic acid" gives "sulfonate" and prefix "sulfonato".
			if (r.acidName == null)
				fg = null;
			else if (r.acidName.endsWith("ic acid"))
			{
				String anionName = r.acidName.replace("ic acid", "ate");
				String altName = r.altName;
				if (altName != null && altName.endsWith("ic acid")) altName = altName.replace("ic acid", "ate");
				String prefix = r.name;
				if (r.acidName.endsWith("ic acid")) prefix = r.acidName.replace("ic acid", "ato");
				
				String[] smarts1 = new String[r.smarts.size()];
				for (int j = 0; j < r.smarts.size(); j++)
				{
					// Only the first "[OH1]" becomes "[O-]", but every "[SH1]" becomes "[S-]".
					smarts1[j] = ((String) r.smarts.get(j)).replaceFirst(Pattern.quote("[OH1]"), "[O-]").replace("[SH1]", "[S-]");
				}
				// Oxy acids get a bracketed prefix; for example "sulfooxy" becomes
				// "(sulfonatooxy)".
				if (oxyAcid.isSameKind(r))
				{
					if ("sulfurate".equals(anionName)) anionName = "sulfate";
					String stripped = r.name.replace("onooxy", "onatooxy");
					if ("sulfooxy".equals(stripped)) stripped = "sulfonatooxy";
					prefix = "(" + stripped + ")";
				}
				
				fg = new ChildRule(r, smarts1, prefix, anionName, altName);
			}
			else fg = null;
			if (fg != null) fg.register(anionList);
		}
		// Anion rules go before all other groups so they are tried first.
		allGroups.addAll(0, anionList);

		for (FunctionalGroup f : (ArrayList<FunctionalGroup>) allGroups)
		{
			// Only groups with an acid name get an index through indexOfGroup.
			if (f.acidName != null) namedGroups.add(f);
			if (f.isSpecial()) specialGroups.add(f);
		}
	}

	/**
	 * Whether the group is named as a separate word after the radical it is attached to
	 * (functional class names such as "methyl formate" or "ethyl hydroperoxide"), so that the
	 * parent name takes its "yl" form.
	 */
	public boolean isFloating()
	{
		return this.acidName != null && this.acidName.startsWith(" ");
	}

	/**
	 * Whether the prefix name is already a compound or hyphenated name, which a plain multiplying
	 * prefix cannot take (bis, tris are used instead).
	 */
	public boolean isExhausted()
	{
		return this.name != null && (this.name.indexOf('-') != -1 || this.name.indexOf('(') != -1 || this.name.indexOf('[') != -1);
	}

	/**
	 * Whether the group is a divalent link between two parts of the name (oxy, dioxy, azo, azoxy),
	 * whose cyclic neighbours are enclosed in brackets.
	 */
	public boolean isBonding()
	{
		if (this.name == null) return false;
		String n = this.name.replace("(", "").replace(")", "");
		return n.equals("oxy") || n.equals("dioxy") || n.equals("azo") || n.equals("azoxy");
	}

	/**
	 * Whether the prefix is a compound prefix written in enclosing marks, such as
	 * "(aminocarbonyloxy)".
	 */
	public boolean isCompound()
	{
		return this.name != null && (this.name.startsWith("(") || this.name.startsWith("["));
	}

	/**
	 * Whether the group has no acid or suffix name, so that it is only cited as a prefix (halo,
	 * nitro, azido, ...).
	 */
	public boolean isAcyclic()
	{
		return this.acidName == null;
	}

	/**
	 * Whether substituents on the group are located by the element symbols of its atoms (N, O, S
	 * locants), which holds for groups of more than one atom holding a heteroatom.
	 */
	public boolean isPolycyclic()
	{
		if (countPatternAtoms() < 2) return false;
		String s = (String) this.smarts.get(0);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == 'N' || c == 'O' || c == 'S' || c == '_' || c == 'P') return true;
		}
		return false;
	}

	/**
	 * Whether the group's pattern is a single atom, so that two groups with the same label are the
	 * same group whatever atom they sit on.
	 */
	public boolean isSimple()
	{
		return countPatternAtoms() == 1;
	}

	/**
	 * Whether the group is attached through a carbon atom (its pattern starts at a carbon).
	 */
	public boolean isCarbocyclic()
	{
		String s = (String) this.smarts.get(0);
		return s.startsWith("C") && !s.startsWith("Cl") || s.startsWith("[C") && !s.startsWith("[Cl") && !s.startsWith("[Ca") && !s.startsWith("[Cs") && !s.startsWith("[Cu");
	}

	/**
	 * Whether the group's own skeleton forms the stem of its prefix, so that a double or triple
	 * bond to the parent is written as an ylidene or ylidyne ending of that prefix.
	 */
	public boolean isFusedCore()
	{
		return this.name != null && this.name.endsWith("yl") && !isCompound();
	}

	/**
	 * The number of atoms in the group's first pattern.
	 */
	private int countPatternAtoms()
	{
		if (this.groupLists.isEmpty()) return 0;
		return ((SmartsGroupList) this.groupLists.get(0)).findFirstMolecule().getAtoms().size();
	}

	/**
	 * The atoms of the group's first pattern, or null while no pattern has been registered.
	 */
	public final ArrayList getAtoms()
	{
		if (this.groupLists.isEmpty()) return null;
		return ((SmartsGroupList) this.groupLists.get(0)).findFirstMolecule().getAtoms();
	}

	/**
	 * Whether the group stands for one atom: its first pattern has a single atom. Groups that are
	 * named as one unit though drawn with more atoms override it.
	 */
	public boolean isSingleAtom()
	{
		return countPatternAtoms() == 1;
	}

	/** Whether the group counts as a one-atom group (as isSingleAtom). */
	public boolean isSingleAtomGroup()
	{
		return isSingleAtom();
	}
}
