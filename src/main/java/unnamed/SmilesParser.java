/*
 * Turns the text labels of atoms, such as condensed formulas, abbreviations and numbered repeat
 * brackets, into explicit atoms and bonds. parseFragment reads an atom's highlight tokens.
 * Formula-like token lists checked by isValidTokenList go to parseSmiles, which builds a chain and
 * then reconciles the written hydrogen count by raising bond orders or adjusting explicit
 * hydrogens. Other lists are assembled token by token through ParseSession objects. simplify works
 * on a copy: it expands repeat units with expandBracket, swaps each expandable atom for its parsed
 * fragment, relinks the old bonds through findMatchingAtom and puts back the saved COPY_ID_MOL
 * values. Temporary atom properties (EXPLICIT_CHARGE, BRACKET_EXPAND_1/2) are set and removed
 * within one call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.vecmath.Point3f;
import javax.vecmath.Vector2f;

public final class SmilesParser
{
	/**
	 * Characters that mark a charge token when they are its last character, so both "+" and "2+"
	 * count. Lookups box the token's final char, and Character equality makes contains work.
	 */
	private static final ArrayList positiveSigns = new ArrayList();
	/**
	 * The hyphen, en dash, em dash and circled minus all read as minus. Because this set is
	 * checked before the bond-order symbols in parseFragment, a "-" token is always a charge and
	 * never a bond.
	 */
	private static final ArrayList negativeSigns = new ArrayList();
	/**
	 * A token ending in one of these makes parseFragment use a ZERO-order bond for the next
	 * fragment.
	 */
	private static final ArrayList separators = new ArrayList();
	private final ArrayList pending = new ArrayList();

	static
	{
		positiveSigns.add(Character.valueOf('+'));
		positiveSigns.add(Character.valueOf('\u2295'));
		negativeSigns.add(Character.valueOf('-'));
		negativeSigns.add(Character.valueOf('\u2013'));
		negativeSigns.add(Character.valueOf('\u2014'));
		negativeSigns.add(Character.valueOf('\u2296'));
		separators.add(Character.valueOf(' '));
		separators.add(Character.valueOf('.'));
		separators.add(Character.valueOf('\u2022'));
	}

	/**
	 * Accepts a plain formula: each element at most once, counts only directly after an element,
	 * and at most one charge token, placed last. Both parseFragment and the tail check inside it
	 * use this to pick the parseSmiles path. A token with empty text would fail at charAt.
	 */
	public static boolean isValidTokenList(final List list)
	{
		// A single token is rejected so that a lone symbol goes through the token-by-token path.
		if (list.size() == 1)
		{
			return false;
		}
		else if (list.size() > 1)
		{
			// Lists that start with N followed by 3, or (for more than two tokens) end with N
			// followed by 3, are excluded here before the general scan.
			if ((((TextLabel)list.get(0)).getText().equals(Element2.NITROGEN.getSymbol())) && (((TextLabel)list.get(1)).getText().equals("3")))
			{
				return (false);
			}

			if ((list.size() > 2) && (((TextLabel)list.get(list.size() - 2)).getText().equals(Element2.NITROGEN.getSymbol())) && (((TextLabel)list.get(list.size() - 1)).getText().equals("3")))
			{
				return (false);
			}
		}

		// True while the last accepted token was an element that has not yet received a count.
		boolean atom = false;
		final ArrayList seenElements = new ArrayList();

		for (int idx = 0; idx < list.size(); idx++)
		{
			final TextLabel token = (TextLabel)list.get(idx);
			final char last = token.getText().charAt(token.getText().length() - 1);

			if (ElementRegistry.bySymbol.containsKey(token.getText()))
			{
				// A repeated element fails the check, so C,H,3,C,H,3 is rejected although each
				// token alone is valid.
				if (seenElements.contains(token.getText()))
				{
					return (false);
				}
				else
				{
					seenElements.add(token.getText());
					atom = true;
				}
			}
			else if (!token.getText().matches("[0-9]+"))
			{
				// Any token that is neither an element nor digits must end in a sign. For example,
				// "2+" passes only as the last token.
				if ((!negativeSigns.contains(last)) && (!positiveSigns.contains(last)))
				{
					return (false);
				}
				else if (idx < (list.size() - 1))
				{
					// sign must be at the end
					return (false);
				}
			}
			else if (token.getText().matches("[0-9]+"))
			{
				// counts above 1000 are rejected
				if (Integer.parseInt(token.getText()) > 1000)
				{
					return (false);
				}
				else if (!atom)
				{
					// a count must follow an element
					return (false);
				}
				else
				{
					// Resetting the flag means two counts in a row, as in C,2,3, fail.
					atom = false;
				}
			}
		}

		// An empty list also ends up here and counts as valid.
		return (true);
	}

	/**
	 * Builds a chain from the atom's tokens: each element becomes a single-bonded atom, and a
	 * count after an element adds that many atoms of it in total. Counts after H are kept as the
	 * written hydrogen total. The charge goes to the heaviest atom. The gap between the hydrogens
	 * the atoms can carry and those written is then closed by raising bond orders or by setting
	 * explicit hydrogen counts.
	 */
	public static DrawableMolecule parseSmiles(final DrawableAtom m)
	{
		if (m == null)
		{
			return (null);
		}

		final ParseSession session = new ParseSession();

		String element = null;
		// True only while the previous token was H, so the next digits count hydrogens rather than
		// atoms.
		boolean h = false;

		// Written hydrogen count; a later H or H-count overwrites an earlier one instead of adding
		// to it.
		int implicitHydrogens = 0;
		int charge = 0;

		for (final TextLabel token : (ArrayList<TextLabel>)m.getHighlight().getTokens())
		{
			final char last = token.getText().charAt(token.getText().length() - 1);

			if (token.getText().matches("[0-9]+"))
			{
				final int number = Integer.parseInt(token.getText());

				if (h)
				{
					implicitHydrogens = number;
				}
				else
				{
					// A count of n adds n-1 atoms, because the element's first atom already
					// exists. "C","3" ends with three carbons.
					for (int idx = 1; idx < number; idx++)
					{
						// When the current atom has no free hydrogens, focus moves to an atom that
						// can still bond before the next atom is attached.
						if (session.getCurrentAtom().getImplicitHydrogens() == 0)
						{
							session.focusUnsaturated();
						}

						session.addAtom(new DrawableAtom(element), BondOrder.SINGLE, true);
					}
				}

				h = false;
			}
			else
			{
				h = false;

				if (ElementRegistry.bySymbol.containsKey(token.getText()))
				{
					h = token.getText().equals(Element2.HYDROGEN.getSymbol());

					// H adds no atom once the chain has started. It only records one written
					// hydrogen, and a following count replaces that 1.
					if ((!session.getMolecule().isEmpty()) && (h))
					{
						implicitHydrogens = 1;
					}
					else
					{
						h = false;

						if ((session.getCurrentAtom() != null) && (session.getCurrentAtom().getImplicitHydrogens() == 0))
						{
							session.focusUnsaturated();
						}

						session.addAtom(new DrawableAtom(token.getText()), BondOrder.SINGLE, true);

						// The first atom takes the rounded bond order sum of the label atom as the
						// session offset, so that atom's outside bonds are taken into account.
						if (session.getMolecule().getAtoms().size() == 1)
						{
							session.setOffset(Math.round(m.getBondOrderSum()));
						}
					}

					element = token.getText();
				}
				else if ((negativeSigns.contains(last)) || (positiveSigns.contains(last)))
				{
					// "+" or "-" alone means 1. Otherwise the digits before the sign give the
					// size, so "2-" yields -2. The charge is stored here and placed after the
					// loop.
					int number = (token.getText().length() == 1) ? 1 : Integer.parseInt(token.getText().substring(0, token.getText().length() - 1));

					if (negativeSigns.contains(last))
					{
						number = -number;
					}

					charge = number;
				}
			}
		}

		if (charge != 0)
		{
			Atom a = null;

			for (final Atom atom : session.getMolecule().getAtoms())
			{
				// The strict comparison keeps the earlier atom on a tie, so the charge goes to the
				// first atom with the highest atomic number.
				if ((a == null) || (ElementRegistry.bySymbol.get(atom.getSymbol()).getAtomicNumber() > ElementRegistry.bySymbol.get(a.getSymbol()).getAtomicNumber()))
				{
					a = atom;
				}
			}

			if (a != null)
			{
				a.setCharge((float)charge);
			}
		}

		int imp = 0;

		for (final DrawableAtom atom : session.getMolecule().getAtoms())
		{
			imp += atom.getImplicitHydrogens();
		}

		// Surplus of hydrogens the atoms report over those written; each pair of surplus can
		// become one more bond order.
		int hydrogen = imp - implicitHydrogens;

		boolean floating = false;

		// An attached symbol shape of type 0 marks a connection, just like a real bond on the
		// label atom.
		for (final LabelAttribute annotation : (ArrayList<LabelAttribute>)m.getDrawableList())
		{
			if ((annotation instanceof SymbolShape) && (((SymbolShape)annotation).getType() == 0))
			{
				floating = true;

				break;
			}
		}

		// One hydrogen place is kept for the bond to the rest of the structure.
		if (!m.getBonds().isEmpty() || (floating))
		{
			hydrogen--;
		}

		// Fewer places than written hydrogens: the shortfall is added to the first atom's explicit
		// count, so a surplus of -2 raises it by 2.
		if (hydrogen < 0)
		{
			// add missing H's
			final Atom a = (Atom)session.getMolecule().getAtoms().get(0);

			a.setExplicitHydrogens(a.getImplicitHydrogens() - hydrogen);
		}
		else
		{
			int extra = 0;

			// An odd surplus leaves one hydrogen that no bond can absorb; it is handled through
			// extra.
			if ((hydrogen % 2) == 1)
			{
				extra++;
				hydrogen--;
			}

			// Example: a surplus of 5 gives extra 1 and 2 bond raises.
			int bondCount = hydrogen / 2;

			if (!session.getMolecule().getBonds().isEmpty())
			{
				for (; bondCount > 0; bondCount--)
				{
					// raise the order of a bond
					boolean found = false;

					for (final DrawableBond bond : session.getMolecule().getBonds())
					{
						// Only a bond whose two atoms both still report free hydrogens can take a
						// higher order, and each pass raises just the first such bond.
						if ((bond.getStart().getImplicitHydrogens() > 0) && (bond.getEnd().getImplicitHydrogens() > 0))
						{
							bond.setOrder(BondOrder.getHigherOrder(bond.getOrder(), false));
							found = true;

							break;
						}
					}

					// When no bond qualifies, the remaining raises are kept in bondCount and
					// handled below.
					if (!found)
					{
						break;
					}
				}

				if (bondCount != 0)
				{
					// remove the remaining H's
					bondCount = bondCount * 2;

					// Each unused raise stands for two hydrogens. They are taken from the atoms in
					// list order, and an atom is emptied before the next one is touched.
					for (final Atom atom : session.getMolecule().getAtoms())
					{
						final int amount = atom.getImplicitHydrogens();

						if (amount <= bondCount)
						{
							atom.setExplicitHydrogens(0);
							bondCount -= amount;
						}
						else
						{
							atom.setExplicitHydrogens(atom.getImplicitHydrogens() - bondCount);
							bondCount = 0;
						}

						if (bondCount == 0)
						{
							break;
						}
					}
				}
			}
			else
			{
				// With no bonds to raise, every surplus hydrogen is removed through extra.
				extra += bondCount * 2;
			}

			if (extra != 0)
			{
				// take the remaining H's from the last atom without explicit H
				for (int idx = session.getMolecule().getAtoms().size() - 1; idx >= 0; idx--)
				{
					final Atom a = (Atom)session.getMolecule().getAtoms().get(idx);

					// Only atoms with an unset explicit count (-1) that still have free hydrogens
					// qualify, and only the last such atom is changed.
					if ((a.getExplicitHydrogens() == -1) && (a.getImplicitHydrogens() > 0))
					{
						a.setExplicitHydrogens(a.getImplicitHydrogens() - extra);

						break;
					}
				}
			}
		}

		return (session.getMolecule());
	}

	/**
	 * Produces the fragment a label atom stands for. A group reference is copied. Plain formulas
	 * go to parseSmiles. All other token lists are walked in order, and each fragment is attached
	 * to the session at the bottom of the stack. Afterwards, charged bonds, hydrogens and charges
	 * are tidied. With doLayout the fragment is laid out and turned to match the label's place and
	 * bonds. Annotations on the label are then moved to the fragment's first atom.
	 */
	public final DrawableMolecule parseFragment(final DrawableAtom m, final boolean doLayout)
	{
		if (m == null)
		{
			return (null);
		}

		DrawableMolecule molecule = null;

		// The returned fragment is a copy, so later edits leave the referenced group unchanged.
		if (m.getGroupRef() != null)
		{
			molecule = m.getGroupRef().copy();
		}
		else if ((m.getBonds().size() == 0) && (isValidTokenList(m.getHighlight().getTokens())) && (((TextLabel)m.getHighlight().getTokens().get(0)).getIndex() == -1))
		{
			// Tokens whose first index is -1 are not part of a multi-token group, so the formula
			// can be expanded as a whole.
			molecule = parseSmiles(m);
		}
		else if ((m.getBonds().size() == 1) && (isValidTokenList(m.getHighlight().getTokens())) && (((TextLabel)m.getHighlight().getTokens().get(0)).getText().equals(Element2.CARBON.getSymbol())) && (((TextLabel)m.getHighlight().getTokens().get(1)).getText().matches("[0-9]+") && (((TextLabel)m.getHighlight().getTokens().get(0)).getIndex() == -1)))
		{
			// carbon followed by a count
			molecule = parseSmiles(m);
		}

		if (molecule == null)
		{
			// Only the first session is pushed. Every later fragment is added to that root through
			// peek, and the root is popped at the end.
			final Stack stack = new Stack();
			boolean h = false;
			// Set when a repeated group is bracketed from the label's start; the result then
			// carries a property that tells simplify to attach the second outside bond to the last
			// atom.
			boolean firstAtomDup = false;

			ParseSession session = null;

			BondOrder order = BondOrder.SINGLE;
			float charge = 0;

			// Map number taken from a leading count token; the next atom created consumes it.
			int mapIndex = -1;

			for (int idx = 0; idx < m.getHighlight().getTokens().size(); idx++)
			{
				final TextLabel token = (TextLabel)m.getHighlight().getTokens().get(idx);
				final char last = token.getText().charAt(token.getText().length() - 1);

				// True when the token is made only of letters.
				boolean ok = true;

				for (int j = 0; j < token.getText().length(); j++)
				{
					if (!Character.isLetter(token.getText().charAt(j)))
					{
						ok = false;

						break;
					}
				}

				// A token whose index is above 1 starts a group spanning that many tokens. Their
				// texts are joined and idx moves past them, so the group is handled once.
				if ((token.getIndex() > 1) || (AbbreviationEntry.isKnown(token.getText())))
				{
					String text = token.getText();

					if (token.getIndex() > 1)
					{
						final StringBuilder buffer = new StringBuilder(text);

						int i = 1;

						while (i < token.getIndex())
						{
							idx++;

							buffer.append(((TextLabel)m.getHighlight().getTokens().get(idx)).getText());
							i++;
						}

						text = buffer.toString();
					}

					session = new ParseSession();

					boolean skip = false;

					// A label atom whose symbol is CO2 and which has no bonds becomes the SMILES
					// O=C=O.
					if ("CO2".equals(m.getSymbol()) && (m.getBonds().size() == 0))
					{
						session.addMolecule(BaseDocument.parse("O=C=O", FileFormat.SMILES));
					}
					else if (AbbreviationEntry.isKnown(text))
					{
						// The abbreviation's pattern is copied, and missing display settings are
						// filled in from the default render options before the copy is added.
						final DrawableMolecule gr = AbbreviationEntry.find(text).getPattern().copy();

						for (final DrawableAtom atom : gr.getAtoms())
						{
							DefaultRenderOptions.instance.importMissing(atom, null);
						}

						for (final DrawableBond bond : gr.getBonds())
						{
							DefaultRenderOptions.instance.importMissing(bond, null);
						}

						session.addMolecule(gr);
						session.focusCandidates();

						// An abbreviation that is only one hydrogen atom must not close the chain,
						// because it has no further attachment.
						if ((session.getMolecule().getAtoms().size() == 1) && (session.getMolecule().getAtoms().get(0).getSymbol().equals(Element2.HYDROGEN.getSymbol())))
						{
							skip = true;
						}
					}
					else
					{
						// Unknown multi-token text is chained atom by atom with single bonds, and
						// the first atom uses the pending bond order.
						session.addAtom(new DrawableAtom(token.getText()), order, true);

						for (int i = 1; i < token.getIndex(); i++)
						{
							session.addAtom(new DrawableAtom(((TextLabel)m.getHighlight().getTokens().get(idx - token.getIndex() + 1 + i)).getText()), BondOrder.SINGLE, true);
						}
					}

					// The first fragment becomes the root session. Later fragments are copied onto
					// the root at their atom 0 with the pending order.
					if (stack.isEmpty())
					{
						stack.push(session);
					}
					else
					{
						((ParseSession)stack.peek()).addFragment(session.getMolecule().copy(), 0, order);

						// The chain is closed after this fragment only if another token follows
						// that is not a count.
						int pos = m.getHighlight().getTokens().indexOf(token);
						boolean needHydrogen = pos + 1 < m.getHighlight().getTokens().size();

						if (needHydrogen)
						{
							if (((TextLabel)m.getHighlight().getTokens().get(pos + 1)).getText().matches("[0-9]+"))
							{
								needHydrogen = false;
							}
						}

						if (needHydrogen && skip)
						{
							needHydrogen = false;
						}

						if (needHydrogen)
						{
							// If the fragment's last atom has no free hydrogens, the root's tail
							// is moved to the atom matching the fragment's candidate. It is found
							// by the same distance from the end, since the copy was appended last.
							if (session.getMolecule().getAtoms().get(session.getMolecule().getAtoms().size() - 1).getImplicitHydrogens() == 0)
							{
								needHydrogen = false;
								session.focusCandidates();

								final int idx1 = session.getMolecule().getAtoms().indexOf(session.getCurrentAtom());
								final int h1 = session.getMolecule().getAtoms().size() - idx1;
								((ParseSession)stack.peek()).setTail(((ParseSession)stack.peek()).getMolecule().getAtoms().get(((ParseSession)stack.peek()).getMolecule().getAtoms().size() - h1));
							}
						}

						if (needHydrogen)
						{
							((ParseSession)stack.peek()).closeChain();
						}
					}

					// Each bond symbol applies to one attachment only.
					order = BondOrder.SINGLE;
				}
				else
				{
					// This branch covers non-letter tokens that are not element symbols: counts,
					// bracketed groups, charges and bond symbols.
					if (!ok && (!ElementRegistry.bySymbol.containsKey(token.getText())))
					{
						if (token.getText().matches("[0-9]+"))
						{
							final int number = Integer.parseInt(token.getText());

							// A count in first place is read as a map number, not a repeat.
							if (token == m.getHighlight().getTokens().get(0))
							{
								mapIndex = number;
							}

							// A count only acts once something exists to repeat or to give
							// hydrogens to.
							if (!stack.isEmpty())
							{
								if (number > 100)
								{
									// too long chain
									return (ParseSession.buildSingleAtom(Element2.CARBON));
								}
								else if (h)
								{
									((ParseSession)stack.peek()).getCurrentAtom().setExplicitHydrogens(number);
								}
								else
								{
									// dup is true when the preceding token's parent is the label's
									// first token, meaning the repeated group was opened at the
									// start.
									final boolean dup = m.getHighlight().getTokens().indexOf(((TextLabel)m.getHighlight().getTokens().get(idx - 1)).getParent()) == 0;

									final DrawableMolecule structure = session.getMolecule().copy();

									// A count of n adds n-1 copies of the last fragment. "(CH2)3"
									// gives three units, because the first is already there.
									for (int i = 0; i < number - 1; i++)
									{
										((ParseSession)stack.peek()).addFragment(structure.copy(), 0, order);

										if (dup)
										{
											firstAtomDup = true;

											((ParseSession)stack.peek()).closeChain();
										}
									}
								}
							}
						}
						else if (token.getParent() != null)
						{
							// The tokens between this one and its parent are joined and parsed
							// recursively without layout, and idx skips to the parent so they are
							// not read twice.
							final int pos = m.getHighlight().getTokens().indexOf(token.getParent());
							final StringBuilder buffer = new StringBuilder();

							for (int k = idx + 1; k < pos; k++)
							{
								buffer.append(((TextLabel)m.getHighlight().getTokens().get(k)).getText());
							}

							if (buffer.length() > 0)
							{
								idx = pos;

								// Assigning session means a count after the bracket repeats this
								// parsed group.
								final DrawableMolecule recursive = parseFragment(new DrawableAtom(buffer.toString()), false);

								if (!recursive.isEmpty())
								{
									session = new ParseSession();
									session.addMolecule(recursive);

									if (stack.isEmpty())
									{
										stack.push(session);
									}
									else
									{
										((ParseSession)stack.peek()).addFragment(session.getMolecule().copy(), 0, order);
									}
								}
							}
						}
						else if (negativeSigns.contains(last))
						{
							// A charge either goes onto the root's current atom and is marked
							// EXPLICIT_CHARGE, or, before any atom exists, waits for the next atom
							// created.
							final int amount = (token.getText().length() == 1) ? -1 : -Integer.parseInt(token.getText().substring(0, token.getText().length() - 1));

							if (!stack.isEmpty())
							{
								((ParseSession)stack.peek()).getCurrentAtom().setCharge(((ParseSession)stack.peek()).getCurrentAtom().getCharge() + amount);
								((ParseSession)stack.peek()).getCurrentAtom().getProperties().put("EXPLICIT_CHARGE", "t");
							}
							else
							{
								charge = (float)amount;
							}
						}
						else if (separators.contains(last))
						{
							// Zero, double, triple and quadruple orders are stored and used by the
							// next attachment, then reset to SINGLE.
							order = BondOrder.ZERO;
						}
						else if (token.getText().charAt(0) == '=')
						{
							order = BondOrder.DOUBLE;
						}
						else if (token.getText().charAt(0) == '#')
						{
							order = BondOrder.TRIPLE;
						}
						else if (token.getText().charAt(0) == '$')
						{
							order = BondOrder.QUADRUPLE;
						}
						else if (positiveSigns.contains(last))
						{
							// Positive charges follow the same rules as negative ones, with "+"
							// alone meaning 1.
							final int amount = (token.getText().length() == 1) ? 1 : Integer.parseInt(token.getText().substring(0, token.getText().length() - 1));

							if (!stack.isEmpty())
							{
								((ParseSession)stack.peek()).getCurrentAtom().setCharge(((ParseSession)stack.peek()).getCurrentAtom().getCharge() + amount);
								((ParseSession)stack.peek()).getCurrentAtom().getProperties().put("EXPLICIT_CHARGE", "t");
							}
							else
							{
								charge = (float)amount;
							}
						}
					}
					else
					{
						// recognize fragment until the end
						final List list = m.getHighlight().getTokens().subList(idx, m.getHighlight().getTokens().size());

						// A formula-like rest of the label (more than three tokens, a count
						// second) after a single bond is parsed in one go by parseSmiles, and the
						// loop then stops.
						if ((idx > 0) && (order.getOrderValue() == BondOrder.SINGLE.getOrderValue()) && (list.size() > 3) && (((TextLabel)list.get(1)).getText().matches("[0-9]+")) && (isValidTokenList(list)))
						{
							final StringBuilder buffer = new StringBuilder();

							for (final Iterator it = list.iterator(); it.hasNext();)
							{
								final TextLabel drawable = (TextLabel)it.next();

								buffer.append(drawable.getText());
							}

							final DrawableMolecule part = parseSmiles(new DrawableAtom(buffer.toString()));
							int index = 0;

							// detect attachment point
							for (int i = 0; i < part.getAtoms().size(); i++)
							{
								final DrawableAtom atom = part.getAtoms().get(i);

								// The attachment atom is the first one whose free hydrogens, with
								// its explicit count cleared, equal its explicit count plus the
								// bond order, meaning it kept a place for this bond. Atoms that do
								// not match get their count back, and atom 0 is the default.
								if (atom.getExplicitHydrogens() != -1)
								{
									final int ex = atom.getExplicitHydrogens();
									atom.setExplicitHydrogens(-1);

									if (atom.getImplicitHydrogens() == (ex + order.getOrderValue()))
									{
										index = i;

										break;
									}
									else
									{
										atom.setExplicitHydrogens(ex);
									}
								}
							}

							((ParseSession)stack.peek()).addFragment(part, index, order);

							// The whole rest of the tokens was used, so the loop ends here.
							break;
						}
						else if ((!stack.isEmpty()) && (token.getText().equals(Element2.HYDROGEN.getSymbol())))
						{
							// single hydrogen atom
							((ParseSession)stack.peek()).getCurrentAtom().setExplicitHydrogens(1);
						}
						else
						{
							// A single element or letter token becomes one atom that picks up any
							// pending charge and map number.
							session = new ParseSession();

							final DrawableAtom atom = new DrawableAtom(token.getText());

							if (charge != 0)
							{
								atom.setCharge(charge);
								charge = 0;
							}

							// After use the map number goes back to -1, so only the first created
							// atom can receive one.
							if (mapIndex != 0)
							{
								atom.setMapIndex(mapIndex);
								mapIndex = -1;
							}

							session.addAtom(atom, order, true);

							if (stack.isEmpty())
							{
								stack.push(session);
							}
							else
							{
								((ParseSession)stack.peek()).addFragment(session.getMolecule().copy(), 0, order);

								// A hydrogen, or an atom followed by a count, keeps the chain open
								// so the next fragment or the repeat attaches to it.
								if (!token.getText().equals(Element2.HYDROGEN.getSymbol()))
								{
									if (idx + 1 < m.getHighlight().getTokens().size())
									{
										if (!((TextLabel)m.getHighlight().getTokens().get(idx + 1)).getText().matches("[0-9]+"))
										{
											((ParseSession)stack.peek()).closeChain();
										}
									}
									else
									{
										((ParseSession)stack.peek()).closeChain();
									}
								}
							}
						}

						order = BondOrder.SINGLE;
					}
				}

				// When the first token is the label's full symbol, the remaining tokens are
				// ignored.
				if ((idx == 0) && (token.getText().equals(m.getSymbol())))
				{
					break;
				}

				// Remembered so a count on the next token is read as a hydrogen number.
				h = token.getText().equals(Element2.HYDROGEN.getSymbol());
			}

			// A label that yields no atoms gives an empty molecule.
			if (stack.isEmpty())
			{
				molecule = new DrawableMolecule();
			}
			else
			{
				molecule = ((ParseSession)stack.pop()).getMolecule();

				if (firstAtomDup)
				{
					molecule.getProperties().put("condensed_add_second_connection_to_end", "true");
				}
			}
		}

		// Atoms are indexed before the bond and hydrogen passes below.
		molecule.reindex();

		for (final Bond bond : molecule.getBonds())
		{
			if (bond.getOrder() != BondOrder.SINGLE)
			{
				// ignore
			}
			else if ((bond.getAtom1().getProperties().containsKey("EXPLICIT_CHARGE")) && (bond.getAtom2().getProperties().containsKey("EXPLICIT_CHARGE")) && ((bond.getAtom1().getCharge() * bond.getAtom2().getCharge()) < 0))
			{
				// Two explicitly charged atoms of opposite sign keep only an ionic ZERO-order link
				// instead of a single bond.
				bond.setOrder(BondOrder.ZERO);
			}
			else if ((bond.getAtom1().getProperties().containsKey("EXPLICIT_CHARGE")) || (bond.getAtom2().getProperties().containsKey("EXPLICIT_CHARGE")))
			{
				if ((!bond.getAtom1().getSymbol().equals(Element2.HYDROGEN.getSymbol())) && (!bond.getAtom2().getSymbol().equals(Element2.HYDROGEN.getSymbol())))
				{
					// delta is the smallest allowed valence from StepTable for this element and
					// charge, minus the current bond order sum and radicals; a negative value
					// means the atom carries more bonds than allowed.
					final int v1 = (int)bond.getAtom1().getBondOrderSum();
					final int delta1 = StepTable.findMinimumStep(ElementRegistry.bySymbol.get(bond.getAtom1().getSymbol()), Math.round(bond.getAtom1().getCharge()), v1) - v1 - bond.getAtom1().getRadicalCount();

					final int v2 = (int)bond.getAtom2().getBondOrderSum();
					final int delta2 = StepTable.findMinimumStep(ElementRegistry.bySymbol.get(bond.getAtom2().getSymbol()), Math.round(bond.getAtom2().getCharge()), v2) - v2 - bond.getAtom2().getRadicalCount();

					// The single bond becomes ZERO only if both heavy atoms are overbonded.
					if ((delta1 < 0) && (delta2 < 0))
					{
						bond.setOrder(BondOrder.ZERO);
					}
				}
			}
		}

		for (final Atom atom : molecule.getAtoms())
		{
			// An explicit hydrogen count is kept only where it differs from the implicit one;
			// otherwise it goes back to -1.
			if (atom.getExplicitHydrogens() != -1)
			{
				final int hydrogens = atom.getExplicitHydrogens();
				atom.setExplicitHydrogens(-1);

				if (atom.getImplicitHydrogens() != hydrogens)
				{
					atom.setExplicitHydrogens(hydrogens);
				}
			}

			if (!atom.getSymbol().equals(Element2.HYDROGEN.getSymbol()))
			{
				for (final Object p1 : atom.getBonds())
				{
					final Bond b = (Bond)p1;

					final Atom a = b.getOtherAtom(atom);

					if ((a.getCharge() != 0) && (a.getSymbol().equals(Element2.HYDROGEN.getSymbol())))
					{
						// move the charge from the hydrogen to its neighbour
						atom.setCharge(atom.getCharge() + a.getCharge());
						// The hydrogen is left neutral, so the charge is counted only once.
						a.setCharge(0);
					}
				}
			}

			atom.getProperties().remove("EXPLICIT_CHARGE");
		}

		// Dummy atoms, one per bond of the label atom, are bonded to the first atom so that the
		// layout leaves room for the outside bonds. They are removed afterwards.
		if (doLayout)
		{
			final ArrayList atoms = new ArrayList(m.getBonds().size());
			final ArrayList bonds = new ArrayList(m.getBonds().size());

			for (int i = 0, size = m.getBonds().size(); i < size; i++)
			{
				final DrawableAtom dummy = new DrawableAtom();
				final DrawableBond bond = new DrawableBond(molecule.getAtoms().get(0), dummy);
				atoms.add(dummy);
				bonds.add(bond);
			}

			molecule.getAtoms().addAll(atoms);
			molecule.getBonds().addAll(bonds);

			new OptimizedLayout().layout(molecule);

			molecule.getBonds().removeAll(bonds);
			molecule.getAtoms().removeAll(atoms);

			// A free label centres the fragment on the label's position. A bonded label puts the
			// fragment's first atom there.
			final Point3f p = new Point3f(m.getLocation());

			if (m.getBonds().size() == 0)
			{
				p.sub(molecule.getCenter());
			}
			else
			{
				p.sub(molecule.getAtoms().get(0).getLocation());
			}

			molecule.moveBy(p.x, p.y);

			if (m.getBonds().size() > 0)
			{
				new AngleUtils();
				// The fragment is turned so that the first atom's preferred free direction points
				// back toward the label's neighbours, which lie opposite the label's own preferred
				// direction.
				double angle1 = AngleUtils.preferredAngle(AngleUtils.neighbourAngles(m))[0] + Math.PI;
				new AngleUtils();
				double angle2 = AngleUtils.preferredAngle(AngleUtils.neighbourAngles((Atom)molecule.getAtoms().get(0)))[0];

				if ((molecule.getAtoms().get(0).getBonds().size() == 1) && (m.getBonds().size() == 1))
				{
					// When both the label and the first atom have exactly one bond, another 60
					// degrees is added.
					angle2 = angle2 + (Math.PI / 3.0);
				}

				molecule.rotate(m.getLocation(), angle1 - angle2);
			}
		}

		// Symbol shapes become side chains of the first atom, and a charge label replaces that
		// atom's charge.
		if (!molecule.getAtoms().isEmpty())
		{
			final DrawableAtom a = molecule.getAtoms().get(0);

			for (final LabelAttribute annotation : (ArrayList<LabelAttribute>)m.getDrawables())
			{
				if (annotation instanceof SymbolShape)
				{
					a.addSideChain(((SymbolShape)annotation).getType());
				}
				else if (annotation instanceof ChargeLabel)
				{
					a.setCharge(((ChargeLabel)annotation).getCharge());
				}
			}
		}

		return (molecule);
	}

	/**
	 * Expands condensed labels and repeat brackets into explicit atoms on a copy. Molecules with
	 * nothing to expand are returned as copies with only their copy ids restored. A null
	 * input gives null and an empty one gives a new empty molecule.
	 */
	public final DrawableMolecule simplify(final DrawableMolecule molecule, final boolean doLayout)
	{
		if (molecule == null)
		{
			return (null);
		}

		if (molecule.isEmpty())
		{
			return (new DrawableMolecule());
		}

		// Only chain molecules that are not yet simplified are expanded. Anything else returns as
		// a copy further down.
		final boolean singleChain = (molecule.isChain()) && (!molecule.isSimplified());

		// A single-atom chain whose label is one token, is not simple, or refers to a group is
		// replaced by its parsed fragment directly.
		if (singleChain && (molecule.getAtoms().size() == 1) && ((molecule.getAtoms().get(0).getHighlight().getTokens().size() == 1) || (!molecule.getAtoms().get(0).getHighlight().isSimple()) || (molecule.getAtoms().get(0).getGroupRef() != null)))
		{
			return (parseFragment(molecule.getAtoms().get(0), doLayout));
		}

		final DrawableMolecule result = molecule.copy();

		// Saves each copied atom's COPY_ID_MOL, keyed by the atom object, so that restoreCopyIds
		// can put the values back and drop the ids of atoms added later.
		final HashMap map = new HashMap();

		for (final Iterator it = result.getAtoms().iterator(); it.hasNext();)
		{
			final Atom atom = (Atom)it.next();
			map.put(atom, (String)atom.getProperties().get("COPY_ID_MOL"));
		}

		if (!singleChain)
		{
			restoreCopyIds(result, map);

			return (result);
		}

		if (!result.getRepeatUnits().isEmpty())
		{
			// Units with fewer common ring atoms are expanded first.
			result.getRepeatUnits().sort((o1, o2) -> (((RepeatUnit)o1).getCommonRings().size() - ((RepeatUnit)o2).getCommonRings().size()));

			for (final RepeatUnit unit : (ArrayList<RepeatUnit>)result.getRepeatUnits())
			{
				unit.updateCommonRings();
				expandBracket(result, unit, doLayout);
			}

			result.getRepeatUnits().clear();
		}

		// The walk goes backwards from the old end. Fragment atoms appended during the walk lie
		// past the start index, and a removal shifts only indices already visited, so neither
		// disturbs the walk.
		for (int idx = result.getAtoms().size() - 1; idx >= 0; idx--)
		{
			final DrawableAtom atom = result.getAtoms().get(idx);

			if (atom.isSimpleAtom() && (!atom.isPlainLabel()))
			{
				// replace only simple vertices
				final DrawableMolecule m = parseFragment(atom, doLayout);

				if (!m.isEmpty())
				{
					final ArrayList atoms = new ArrayList(m.getAtoms());
					result.getAtoms().addAll(atoms);
					result.getBonds().addAll(m.getBonds());

					// Without layout the fragment's first atom takes the replaced atom's position.
					if (!doLayout)
					{
						m.getAtoms().get(0).getLocation().set(atom.getLocation());
					}

					if (atom.getBonds().size() == 1)
					{
						// single bond only
						final Bond bond = atom.getBonds().iterator().next();

						result.getBonds().remove(bond);
						result.getAtoms().remove(atom);

						final DrawableAtom start = (DrawableAtom)bond.getOtherAtom(atom);
						// The neighbour is joined to the fragment atom whose collapse key value
						// matches its own, or else to the fragment's first atom.
						final DrawableAtom end = findMatchingAtom(m, start, m.getAtoms());

						result.getBonds().add(new DrawableBond(start, end, bond.getOrder()));
					}
					else if ((atom.getBonds().size() == 2) && (((atom.getGroupRef() == null) && (atom.getHighlight().getTokens().size() == 1) && (AbbreviationEntry.isKnown(((TextLabel)atom.getHighlight().getTokens().get(0)).getText()))) || (m.getProperties().containsKey("condensed_add_second_connection_to_end"))))
					{
						// two bonds
						Bond b1 = null;
						Bond b2 = null;

						for (final Iterator it = atom.getBonds().iterator(); it.hasNext();)
						{
							Bond bond = (DrawableBond)it.next();

							if (b1 == null)
							{
								b1 = bond;
							}
							else
							{
								b2 = bond;
							}
						}

						// b1 becomes the bond whose neighbour comes earlier in the atom list.
						if (result.getAtoms().indexOf(b1.getOtherAtom(atom)) > result.getAtoms().indexOf(b2.getOtherAtom(atom)))
						{
							final Bond b = b1;
							b1 = b2;
							b2 = b;
						}

						result.getBonds().remove(b1);
						result.getBonds().remove(b2);
						result.getAtoms().remove(atom);

						// The first neighbour joins the fragment's first atom. The second joins
						// the list's last atom, which is the fragment's last atom because its
						// atoms were appended after the replaced one.
						result.getBonds().add(new DrawableBond((DrawableAtom)b1.getOtherAtom(atom), m.getAtoms().get(0), b1.getOrder()));
						result.getBonds().add(new DrawableBond((DrawableAtom)b2.getOtherAtom(atom), result.getAtoms().get(result.getAtoms().size() - 1), b2.getOrder()));
					}
					else
					{
						// replace
						final ArrayList bonds = new ArrayList(atom.getBonds());

						for (final Bond bond : (ArrayList<Bond>)bonds)
						{
							result.getBonds().remove(bond);
						}

						result.getAtoms().remove(atom);

						for (final Bond bond : (ArrayList<Bond>)bonds)
						{
							final DrawableAtom start = (DrawableAtom)bond.getOtherAtom(atom);
							// Each former bond is reconnected through findMatchingAtom, so a
							// fragment with a collapse key can spread the bonds over several of
							// its atoms.
							final DrawableAtom end = findMatchingAtom(m, start, atoms);

							result.getBonds().add(new DrawableBond(start, end, bond.getOrder()));
						}
					}

					for (final Atom a : (ArrayList<Atom>)atoms)
					{
						// the fragment's atoms are the result's now, so what is worked out from an
						// atom's molecule (a writer's stereo centres, distances) sees the whole structure
						a.setMolecule(result);
						// Explicit hydrogen counts that match the implicit count are cleared, as
						// in parseFragment.
						if (a.getExplicitHydrogens() != -1)
						{
							final int hydrogens = a.getExplicitHydrogens();
							a.setExplicitHydrogens(-1);

							if (a.getImplicitHydrogens() != hydrogens)
							{
								a.setExplicitHydrogens(hydrogens);
							}
						}
					}
				}
			}

			// An atom with valence count one is removed with its bonds. Before that, its
			// neighbours have their hydrogen counts fixed and get zero-order bonds, so they keep
			// their hydrogens.
			if (atom.getValenceCount() == 1)
			{
				for (final Object p : atom.getBonds())
				{
					final Bond b = (Bond)p;
					final DrawableBond bond = (DrawableBond)b;

					if (bond.isHidden())
					{
						continue;
					}

					for (final DrawableAtom a : (ArrayList<DrawableAtom>)atom.getBondedAtoms())
					{
						if (a.getExplicitHydrogens() == -1)
						{
							a.setExplicitHydrogens(a.getImplicitHydrogens());
						}

						final DrawableAtom other = (DrawableAtom)bond.getOtherAtom(atom);
						result.getBonds().add(new DrawableBond(a, other, BondOrder.ZERO));
					}
				}

				result.getBonds().removeAll(new ArrayList(atom.getBonds()));
				result.getAtoms().remove(atom);
			}
		}

		// Rings and the bond order sums of aromatic atoms follow the new bonds.
		result.refresh();
		// New fragment atoms have no saved id, so their COPY_ID_MOL is removed.
		restoreCopyIds(result, map);

		return (result);
	}

	/**
	 * Indexes the molecule if needed, then sets or removes each atom's COPY_ID_MOL from the saved
	 * map. Atoms not in the map lose any id they carry.
	 */
	private static void restoreCopyIds(final DrawableMolecule result, final HashMap map)
	{
		if (!result.isIndexed())
		{
			result.reindex();
		}

		for (final Iterator it = result.getAtoms().iterator(); it.hasNext();)
		{
			final Atom atom = (Atom)it.next();
			final String index = (String)map.get(atom);

			if (index == null)
			{
				atom.getProperties().remove("COPY_ID_MOL");
			}
			else
			{
				atom.getProperties().put("COPY_ID_MOL", (String)map.get(atom));
			}
		}
	}

	/**
	 * Chooses the atom in atoms that a neighbour should bond to. The key comes from the fragment's
	 * "_*_collapse_connect" property, and when the neighbour has that key, the first listed atom
	 * with the same value is returned. The list must not be empty.
	 */
	private static DrawableAtom findMatchingAtom(final DrawableMolecule mol, final DrawableAtom otherConnectedAtom, final ArrayList atoms)
	{
		String key = "";

		if (mol.getProperties().containsKey("_*_collapse_connect"))
		{
			key = (String)mol.getProperties().get("_*_collapse_connect");
		}

		if (otherConnectedAtom.getProperties().containsKey(key))
		{
			final String value = (String)otherConnectedAtom.getProperties().get(key);

			for (final Iterator it = atoms.iterator(); it.hasNext();)
			{
				final DrawableAtom atom = (DrawableAtom)it.next();

				if ((atom.getProperties().containsKey(key)) && (((String)atom.getProperties().get(key)).equals(value)))
				{
					return (atom);
				}
			}
		}

		// If no value matches, the first atom is used.
		return ((DrawableAtom)atoms.get(0));
	}

	/**
	 * Writes out a repeat unit in place. Label 0 deletes the repeated atoms and bonds the outside
	 * atoms directly. Label n above 1 adds n-1 copies chained between the two crossing bonds. Any
	 * case it cannot handle returns the molecule unchanged.
	 */
	public static DrawableMolecule expandBracket(final DrawableMolecule molecule, final RepeatUnit unit, final boolean doLayout)
	{
		if ((unit == null) || (molecule == null))
		{
			return (molecule);
		}

		if ((unit.getFirstBond() == null) || (unit.getSecondBond() == null))
		{
			return (molecule);
		}

		// The unit is skipped unless both crossing bonds have the same order, because one order is
		// used for every new link.
		if (unit.getFirstBond().getOrder().getOrderValue() != unit.getSecondBond().getOrder().getOrderValue())
		{
			return (molecule);
		}

		if ((unit.getLabel() == null) || (unit.getLabel().length() == 0))
		{
			return (molecule);
		}

		if (!unit.getLabel().matches("[0-9]+"))
		{
			return (molecule);
		}

		final int number = Integer.parseInt(unit.getLabel());

		// A count of 1 already matches the drawing.
		if (number == 1)
		{
			return (molecule);
		}

		final ArrayList rings = unit.getCommonRings();

		if (rings.isEmpty())
		{
			return (molecule);
		}

		// a1 and a2 are the ends of the crossing bonds outside the unit; n1 and n2 are the ends
		// inside it.
		DrawableAtom a1 = unit.getFirstBond().getStart();
		DrawableAtom a2 = unit.getSecondBond().getStart();

		// brace is true when the first crossing bond has neighbouring bonds. In that case the
		// whole molecule is laid out again at the end instead of being shifted.
		final boolean brace = !unit.getFirstBond().getNeighbourBonds().isEmpty();

		if (rings.contains(a1))
		{
			a1 = unit.getFirstBond().getEnd();
		}

		if (rings.contains(a2))
		{
			a2 = unit.getSecondBond().getEnd();
		}

		final DrawableAtom n1 = (DrawableAtom)unit.getFirstBond().getOtherAtom(a1);
		final DrawableAtom n2 = (DrawableAtom)unit.getSecondBond().getOtherAtom(a2);

		Vector2f v = null;
		ArrayList atoms = null;

		// v runs from n2 to a1, the length of one unit. The atoms collectConnectedAtoms returns
		// for n2 are shifted by it.
		if ((doLayout) && (!brace))
		{
			v = new Vector2f(a1.getLocation().x, a1.getLocation().y);
			v.x -= n2.getLocation().x;
			v.y -= n2.getLocation().y;
			atoms = unit.getSecondBond().collectConnectedAtoms(n2);
		}

		unit.getFirstBond();
		final DrawableBond second = unit.getSecondBond();
		DrawableBond last = null;

		// Label 0 drops every bond touching a unit atom and then the atoms themselves.
		if (number == 0)
		{
			// delete
			for (int idx = molecule.getBonds().size() - 1; idx >= 0; idx--)
			{
				final DrawableBond bond = molecule.getBonds().get(idx);

				if ((rings.contains(bond.getStart())) || (rings.contains(bond.getEnd())))
				{
					bond.removeFromAtoms();
					molecule.getBonds().remove(idx);
				}
			}

			molecule.getAtoms().removeAll(rings);

			// a1 and a2 are joined with the crossing bonds' order. The shifted atoms move back by
			// v, which closes the gap.
			final DrawableBond b = new DrawableBond(a1, a2, BondOrder.fromOrderValue(Math.round(unit.getFirstBond().getOrder().getOrderValue())));
			b.registerWithAtoms();
			molecule.getBonds().add(b);

			if ((doLayout) && (!brace))
			{
				for (final Iterator it = atoms.iterator(); it.hasNext();)
				{
					final Atom atom = (Atom)it.next();
					atom.getLocation().x -= v.x;
					atom.getLocation().y -= v.y;
				}
			}
		}
		else
		{
			// expand
			n1.getProperties().put("BRACKET_EXPAND_1", "");
			n2.getProperties().put("BRACKET_EXPAND_2", "");

			// The loop below finds each copy's counterparts of n1 and n2 through these markers.
			final DrawableMolecule rr = (DrawableMolecule)molecule.extractSubset(rings);

			// The second crossing bond is dropped; the final copy's n2 is joined to a2 instead.
			unit.getSecondBond().removeFromAtoms();
			molecule.getBonds().remove(unit.getSecondBond());

			DrawableAtom end, start = n2;

			// Example: label 3 runs twice. The first pass adds a copy of rr and the second adds rr
			// itself, giving the original unit followed by two more.
			for (int i = 0; i < (number - 1); i++)
			{
				final boolean last2 = i == (number - 2);
				// Copies are made on all passes but the last, which uses the extracted subset
				// itself.
				final DrawableMolecule m = (last2) ? rr : rr.copy();

				DrawableAtom a1Copy = null;
				DrawableAtom n2Copy = null;

				for (final Object p : m.getAtoms())
				{
					final DrawableAtom a = (DrawableAtom)p;

					if (a.getProperties().containsKey("BRACKET_EXPAND_1"))
					{
						a1Copy = a;
					}

					if (a.getProperties().containsKey("BRACKET_EXPAND_2"))
					{
						n2Copy = a;
					}
				}

				end = a1Copy;
				molecule.getAtoms().addAll(m.getAtoms());
				molecule.getBonds().addAll(m.getBonds());

				DrawableBond b = new DrawableBond(start, end, BondOrder.fromOrderValue(Math.round(unit.getFirstBond().getOrder().getOrderValue())));
				b.registerWithAtoms();
				molecule.getBonds().add(b);

				// Only the last unit is bonded to a2. Otherwise the next unit attaches to this
				// unit's n2 counterpart.
				if (last2)
				{
					b = new DrawableBond(n2Copy, a2, BondOrder.fromOrderValue(Math.round(unit.getFirstBond().getOrder().getOrderValue())));
					b.registerWithAtoms();
					molecule.getBonds().add(b);
					last = b;
				}
				else
				{
					start = n2Copy;
				}

				// Everything past the insertion point moves by one unit length, and the new unit's
				// atoms join that set so later units push them too.
				if ((doLayout) && (!brace))
				{
					for (final Iterator it = atoms.iterator(); it.hasNext();)
					{
						final Atom ch = (Atom)it.next();
						ch.getLocation().x += v.x;
						ch.getLocation().y += v.y;
					}

					atoms.addAll(m.getAtoms());
				}
			}

			// update reference to last unit
			for (final RepeatUnit r : (ArrayList<RepeatUnit>)a2.getGroup().getRepeatUnits())
			{
				if (r == unit)
				{
					continue;
				}

				// Other repeat units that pointed at the dropped second bond now point at the new
				// final bond.
				if (r.getFirstBond() == second)
				{
					r.setFirstBond(last);
				}
				else if (r.getSecondBond() == second)
				{
					r.setSecondBond(last);
				}
			}

			// The markers are cleared so they do not leak into a later expansion or into the
			// output.
			for (final Object p : molecule.getAtoms())
			{
				final Atom atom = (Atom)p;
				atom.getProperties().remove("BRACKET_EXPAND_1");
				atom.getProperties().remove("BRACKET_EXPAND_2");
			}
		}

		// With brace, no shifting was done, so the molecule is reindexed and laid out as a whole.
		if ((doLayout) && (brace))
		{
			molecule.reindex();
			new OptimizedLayout().layout(molecule);
		}

		return (molecule);
	}
}
