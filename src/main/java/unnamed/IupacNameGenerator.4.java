package unnamed;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class IupacNameGenerator
{
	private ArrayList entries = new ArrayList();
	private final ArrayList items = new ArrayList();
	private final NomenclatureRules options = new NomenclatureRules();
	private boolean dirty;
	private boolean done;
	private Nomenclature context;
	private Triple holder = null;
	private String nameSubstituent(final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		if (sub.getRing() != null && sub.getRing().isFlagged())
		{
			sub.setPolycyclic(true);
			names.elidedSulfur = true;
			// Strips the sulfur element prefix from the end of the affix and appends "thio"; the
			// affix must end with that prefix or the cut lands in the wrong place, and a shorter
			// affix throws.
			return sub.getAffix().substring(0, sub.getAffix().length() - ((String) ElementUtil.elementPrefixes.get(Element2.SULFUR.getSymbol())).length()) + "thio";
		}
		final StringBuilder buffer = new StringBuilder();
		if (sub.getPrefix() != null)
		{
			if (sub.getRing() != null)
			{
				// pick the atom the ring is attached by
				Atom2 origin = null;
				if (sub.getBond() != null)
					origin = sub.containsAtom(sub.getBond().getAtom1()) ? sub.getBond().getAtom1() : sub.getBond().getAtom2();
				else if (sub.getNodesWithHydrogen().size() == 1)
					origin = ((ResultNode) sub.getNodesWithHydrogen().get(0)).getOrigin();
				String prefix;
				if ((prefix = sub.getRing().prefixFor(origin, sub.getBond())) != null)
					sub.setPrefix(prefix);
				if (sub.getRing().matchesGroup(new AzoxyGroup()) && origin != null)
				{
					buffer.append('/');
					if (origin.getBonds().size() == 2)
						buffer.append("ONN");
					else
						buffer.append("NNO");
					buffer.append("~/-");
				}
			}
			if (sub.getAffix() != null && sub.isAromatic())
			{
				if (sub.getAffix().length() > 0)
				{
					buffer.append(sub.getAffix());
					buffer.append('a');
				}
			}
			if ((sub.getBond() != null || !sub.getNodesWithHydrogen().isEmpty()) && sub.getSuffix() != null)
			{
				final String label;
				// A "phen" suffix with more than two attachment points (hydrogen nodes plus the
				// bond) returns the bare prefix at once, skipping the unsaturation and acid
				// handling below.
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
			// A locked chain counts the members of the first unsaturation as extra atoms, so the
			// list must be non-empty, which the check guarantees; with omitOne set the count is
			// then reduced by one.
			if (sub.isLocked() && !names.unsaturations.isEmpty())
				nodes += ((FunctionalGroupNode) names.unsaturations.get(0)).getMembers().size();
			if (names.omitOne)
				nodes--;
			if (sub.getAffix() == null)
			{
				// Counts of 1 to 4 use the retained stems; larger counts fall back to the numeric
				// multiplicative prefix, and a count of zero or less also goes there.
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
			// Only the first atom is checked for ring membership; a stem suppresses the "cyclo"
			// prefix.
			if (!((ResultNode) sub.get(0)).getOrigin().getRings().isEmpty() && sub.getStem() == null)
				buffer.insert(0, "cyclo");
		}
		final boolean elideAffix;
		// A bonded single halogen or boron atom keeps its affix; otherwise a bonded chain with an
		// affix has it elided and, without locanted bonds, a locant is marked pending.
		elideAffix = sub.getAffix() != null && sub.getBond() != null && (sub.size() > 1 || (!ElementUtil.isHalogen(((ResultNode) sub.get(0)).getOrigin().getSymbol()) && !((ResultNode) sub.get(0)).getOrigin().getSymbol().equals(Element2.BORON.getSymbol())));
		if (sub.getPrefix() == null || elideAffix || sub.isFusedCore() || sub.isFused())
		{
			final ArrayList list;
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
				for (final Iterator e = list.iterator(); e.hasNext();)
				{
					final Triple set = (Triple) e.next();
					// On a saturated chain the bonds marked as assembly connectors are not
					// unsaturations and are skipped.
					if (sub.isSaturated() && ((Bond) set.getThird()).getProperties().containsKey("iupac_meta_assembly_connector"))
						continue;
					// Locants are copied so later edits to the group do not alter the chain's own
					// locants.
					final Locant position = ((Locant) set.getFirst()).copy();
					if (((Integer) set.getSecond()).intValue() == 2)
						ene.getMembers().add(position);
					else
						if (((Integer) set.getSecond()).intValue() == 3)
							yne.getMembers().add(position);
				}
				// The yne group is inserted at index 0 first and the ene group after it, so the
				// final order is ene, then yne, ahead of any existing unsaturations.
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
		// A ring-derived name ending in " acid" gets a bracketed descriptor of its singly bonded
		// valence-2 atoms, inserted just before "acid" (length - 4 lands after the space); nothing
		// is added when all such atoms share one symbol.
		if (sub.getRing() != null && buffer.length() > 5 && " acid".equals(buffer.substring(buffer.length() - 5)))
		{
			final ArrayList atoms = new ArrayList();
			for (final Iterator a = sub.iterator(); a.hasNext();)
			{
				final ResultNode a0 = (ResultNode) a.next();
				final Atom2 atom = a0.getOrigin();
				if (atom.getBonds().size() != 1)
					continue;
				final int valence = ((Integer) ElementUtil.elementValences.get(atom.getSymbol())).intValue();
				if (valence == 2)
					atoms.add(atom);
			}
			boolean composite = false;
			for (int i = 1; i < atoms.size(); i++)
				if (!((Atom2) atoms.get(i)).getSymbol().equals(((Atom2) atoms.get(i - 1)).getSymbol()))
				{
					composite = true;
					break;
				}
			if (composite)
			{
				final ArrayList atomNames = new ArrayList(atoms.size());
				for (final Iterator i = atoms.iterator(); i.hasNext();)
				{
					final Atom2 atom = (Atom2) i.next();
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
					// The offset counts earlier equal symbols in the sorted list, so repeats are
					// primed: two "S" entries give "/S~/" then "/S~/'".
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
	private void appendPrefixes(final StringBuilder buffer, final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		boolean inner = false;
		for (int count = 0, bracketCount = 0, i = 0; i < names.groups.size(); i++)
		{
			final FunctionalGroupNode group = (FunctionalGroupNode) names.groups.get(i);
			// A group whose label matches the held label is skipped entirely while the held flag
			// is false.
			if (this.holder != null && group.getLabel().equals(this.holder.getFirst()) && !((Boolean) this.holder.getSecond()).booleanValue())
				continue;
			boolean headed = false;
			// check for R, S, etc
			if (group.getLabel().length() > 3 && group.getLabel().charAt(1) == '_')
				headed = true;
			if (headed && this.options.exoStereodescriptorPlacement.isEnabled())
			{
				// trim off the descriptor and any following hyphen
				group.setLabel(group.getLabel().substring(group.getLabel().charAt(2) == '-' ? 3 : 2));
				headed = false;
			}
			// A headed label is tested with "()" prepended so the bracket choice accounts for the
			// parentheses the descriptor adds.
			final char pair[] = IupacNames.chooseBrackets((headed ? "()" : "") + group.getLabel(), this.options.onlyParenthesis.isEnabled());
			boolean bracketed = false;
			boolean font = false;
			if (this.options.nonSystematicDictionary.isEnabled() && ChemicalNameTables.substituentNames.containsValue(group.getLabel()))
				font = true;
			else
				if (!this.options.nonSystematicDictionary.isEnabled() && ChemicalNameTables.trivialNames.containsValue(group.getLabel()) && !group.getLabel().matches(".*\\d.*") && group.getLabel().indexOf('-') != -1)
					font = true;
			// Labled blocks let a match end both the search loop and the block; font only
			// suppresses the bis-style bracketing below.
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
					// An entry ending in "e" also matches its elided form, so "...e" matches a
					// label "...o".
					final String variant = ((String) set.getSecond()).substring(0, ((String) set.getSecond()).length() - 1) + "o";
					if (variant.equals(group.getLabel()))
					{
						font = true;
						break search;
					}
				}
			}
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
				// The label must be strictly longer than the listed name, so "methyl" alone is not
				// flagged, but "dimethyl" is.
				if (group.getLabel().length() > name.length() && group.getLabel().endsWith(name))
				{
					like = true;
					break;
				}
			}
			boolean multi = false;
			// decide whether the group is bracketed
			if (group.getType() != null && group.getType().isSpecial())
				bracketed = true;
			else
				if (headed)
					bracketed = true;
				else
					if (!group.getAnnotations().isEmpty() && ((AtomChain) group.getAnnotations().get(0)).isSaturated())
						bracketed = true;
					else
						if (!this.options.encapsulationRules.isEnabled() && sub.size() == 1 && group != names.groups.get(0))
						{
							bracketed = true;
							// Single-atom chains without encapsulation rules bracket every group
							// after the first and use the numeric multiplicative prefix instead of
							// the bis-style multiplier.
							multi = true;
						}
						else
							if (!this.options.firstSuffixLocantPlacement.isEnabled() && names.groups.size() > 1 && group.getLabel().contains("-") && group.getLabel().matches(".*\\d.*"))
								bracketed = true;
							else
								if (this.options.bisNomenclature.isEnabled() && !font)
								{
									if (sub.getRing() == null)
									{
										if (group.isFloating())
											bracketed = true;
										else
											if (group.getLabel().contains("-") && !group.getLabel().endsWith("-)") && !group.getLabel().equals(new NitroGroup().getPrefixName()))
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
											if (sub.getRing().isCompound() && !group.getLabel().endsWith(" ") && (group.isCyclic() || group.getMembers().size() == 1 && ((Locant) group.getMembers().get(0)).getText() == null && (count > 0 || bracketCount > 0)))
												bracketed = true;
											else
												if (sub.getRing().isRadical() && group.getLabel().contains("-") && !group.getLabel().equals(new NitroGroup().getPrefixName()))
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
			if (((Integer) this.options.locantsAreImplied.getValue()).intValue() != 0)
			{
				if (((Integer) this.options.locantsAreImplied.getValue()).intValue() == 1)
				{
					Locant lowest = new Locant(1);
					// check if a non-saturated node was included due to the index shifting
					int offset = 0;
					// For locked chains the lowest locant shifts to 2, and the offset removes the
					// locants implied by the lock from the step count.
					if (sub.isLocked())
					{
						if (sub.size() == 1)
						{
							lowest = new Locant(2);
							offset = -1;
						}
						else
							if (sub.size() == 2 && ((FunctionalGroupNode) names.unsaturations.get(0)).getMembers().size() == 2 && ((FunctionalGroupNode) names.unsaturations.get(0)).getType() instanceof CarboxyGroup)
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
							final FunctionalGroupNode other = (FunctionalGroupNode) names.groups.get(k);
							stepsize += other.getMembers().size();
						}
						// add unsaturations that carry a group type
						for (int l = 0; l < names.unsaturations.size(); l++)
						{
							final FunctionalGroupNode other = (FunctionalGroupNode) names.unsaturations.get(l);
							if (other.getType() != null)
								stepsize += other.getMembers().size();
						}
						// The omission test sums every locant the name would otherwise need; the
						// sole locant can be dropped only when it is the only one, or in the small
						// two-atom cases listed.
						if (sub.size() == 1)
							show = false;
						else
							if (stepsize == 1)
							{
								if (sub.size() == 2 && ((ResultNode) sub.get(0)).getOrigin().getSymbol().equals(((ResultNode) sub.get(1)).getOrigin().getSymbol()))
									show = false;
								else
									if (sub.isFusedCore() || "benzen".equals(sub.getPrefix()))
										show = false;
							}
							else
								if (sub.size() == 2 && stepsize == 2 && sub.getLocantedBonds().size() == 1)
									show = false;
					}
					if (show)
					{
						if (sub.getRing() != null && !sub.getRing().isRadical())
						{
							boolean located = false;
							if (sub.getRing().requiresLocants() && (sub.size() > 1 || names.groups.size() > 1 && group != names.groups.get(names.groups.size() - 1)))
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
								int ringBonds = 0;
								int hydrogen = 0;
								int exterior = 0;
								int totalBonds = 0;
								atoms: for (final Iterator a = sub.iterator(); a.hasNext();)
								{
									final ResultNode a0 = (ResultNode) a.next();
									final Atom2 atom = a0.getOrigin();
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
											if (bond.getOrder().getOrderValue() != BondType2.SINGLE.getOrderValue())
											{
												// A non-single exterior bond forces totalBonds to
												// the maximum, which rules out omission in all
												// branches below and also guards the sum against
												// being zero.
												totalBonds = Integer.MAX_VALUE;
												break atoms;
											}
										}
									}
								}
								// When the number of exterior bonds equals the number of locants,
								// the positions are implied and need not be shown.
								if (totalBonds + hydrogen == 0 && ringBonds == group.getMembers().size() + (sub.isLocked() ? ((FunctionalGroupNode) names.unsaturations.get(0)).getMembers().size() : 0))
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
							if (((Locant) group.getMembers().get(0)).getText() == null)
								show = false;
							else
								if (bracketed)
								{
									final FunctionalGroupNode recent = (FunctionalGroupNode) names.groups.get(names.groups.size() - 1);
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
								if (sub.getBond() == null && ((ResultNode) sub.get(0)).getOrigin().getRings().size() == 1 && names.unsaturations.isEmpty() && names.groups.size() == 1 && group.getMembers().size() == 1 && sub.getStem() == null && sub.getPrefix() != null && "benzen".equals(sub.getPrefix()) && sub.getNodesWithHydrogen().isEmpty())
									show = false;
								else
									if (group.isSeparateWord())
										show = false;
									else
										// if there are no other substituents no point adding a locant
										if (names.groups.size() == 1)
										{
											boolean carb = true;
											int carbons = 0;
											atoms: for (final Iterator a = sub.iterator(); a.hasNext();)
											{
												final ResultNode a0 = (ResultNode) a.next();
												final Atom2 atom = a0.getOrigin();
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
														if (bond.getOrder().getOrderValue() != BondType2.SINGLE.getOrderValue())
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
			// Ring names starting with a space are separate words, so a space separates them from
			// earlier prefixes.
			if (sub.getBond() == null && sub.getRing() != null && sub.getRing().getName() != null && sub.getRing().getName().startsWith(" ") && buffer.length() > 0)
				buffer.append(' ');
			if (show && (this.holder == null || !((String) this.holder.getFirst()).equals(group.getLabel()) || ((Boolean) this.holder.getSecond()).booleanValue()))
			{
				final char prefix = buffer.length() == 0 ? '.' : buffer.charAt(buffer.length() - 1);
				// The inner flag is true after a group that is not a separate word, so a separator
				// precedes the locants unless the buffer already ends in a space or hyphen.
				buffer.append(group.formatSequence(inner && prefix != ' ' && prefix != '-', true));
			}
			else
				if (buffer.length() > 0 && group.getLabel().charAt(0) == '/')
					if (!(buffer.charAt(buffer.length() - 1) == '-') && !bracketed)
						buffer.append('-');
			if (bracketed)
			{
				bracketCount++;
				if (group.getMembers().size() > 1)
				{
					if (multi)
						buffer.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
					else
						buffer.append(IupacNames.multiplier(group.getMembers().size()));
				}
				buffer.append(pair[0]);
			}
			else
				if (group.isDirectlyMultiplied())
				{
					if (buffer.length() > 0 && !(buffer.charAt(buffer.length() - 1) == '-') && !(buffer.charAt(buffer.length() - 1) == ' ') && group.getLabel().contains("-"))
						buffer.append('-');
					if (group.getMembers().size() > 1)
					{
						buffer.append(IupacNames.multiplicativePrefix(group.getMembers().size(), "di"));
						// A multiplier ending in a consonant gets an "a" before the label; a label
						// starting with a digit or "/" also needs a hyphen.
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
				// The descriptor is written in parentheses before the label, with the same two- or
				// three-character cut as above.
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
				// A bracketed label ending with "-" is closed with "yl" before the closing
				// bracket.
				if (group.getLabel().endsWith("-"))
					buffer.append("yl");
				buffer.append(pair[1]);
			}
			// Separate-word groups reset the flag so the next locants are not joined with a
			// separator.
			inner = !group.isSeparateWord();
		}
	}
	/**
	 * Builds the substituent prefixes of a chain.
	 */
	private String buildGroupName(final AtomChain sub, final NameContext names) throws NomenclatureException
	{
		final StringBuilder buffer = new StringBuilder();
		ArrayList groups;
		if ((sub.getPrefix() == null || sub.isAromatic()) && !(groups = sub.buildSubstituentGroups()).isEmpty())
		{
			names.prefixed = true;
			names.showLocants = true;
			if (((Integer) this.options.locantsAreImplied.getValue()).intValue() == 2 || ((Integer) this.options.locantsAreImplied.getValue()).intValue() == 1 && names.groups.isEmpty() && names.unsaturations.isEmpty())
			{
				// don't show 1's
				FunctionalGroupNode one;
				// A single group at locant 1 on an unprefixed or benzene chain without a stem
				// drops its locants.
				if (groups.size() == 1 && (sub.getPrefix() == null || "benzen".equals(sub.getPrefix())) && sub.getStem() == null && (one = (FunctionalGroupNode) groups.get(0)).getMembers().size() == 1 && ((Locant) one.getMembers().get(0)).getValue() == 1)
					names.showLocants = false;
				// A single group filling every atom of a ring or prefixed chain needs no locants.
				if (groups.size() == 1 && (!((ResultNode) sub.get(0)).getOrigin().getRings().isEmpty() || sub.getPrefix() != null) && ((FunctionalGroupNode) groups.get(0)).getMembers().size() == sub.size())
					names.showLocants = false;
				if (sub.size() == 3 && !((ResultNode) sub.get(0)).getOrigin().getRings().isEmpty() && sub.getLocantedBonds().isEmpty())
				{
					int sum = 0;
					for (final Iterator g = groups.iterator(); g.hasNext();)
					{
						final FunctionalGroupNode group = (FunctionalGroupNode) g.next();
						sum += group.getMembers().size();
					}
					// On a three-atom ring with no locanted bonds, three substituents occupy every
					// position, so locants are redundant.
					if (sum == 3)
						names.showLocants = false;
				}
			}
			// For von Baeyer stems containing ".", locant separators become "." when that option
			// is on.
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
}
