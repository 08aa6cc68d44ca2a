/*
 * Flags atoms whose bond orders plus hydrogens do not fit their label or element. For a
 * DrawableAtom with a cleanly parsed label, the first token gives the name and later tokens may
 * give a hydrogen count. Known abbreviations are compared with their priority, and element symbols
 * go to checkValence. Other atoms go straight to checkValence with no label hydrogens.
 * checkValence discounts bonds to neighbours whose valence count is one, then compares the total
 * with StepTable.findMinimumStep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Checker for possible improper valencies.
 */

public class ValencyCheck extends StereoCheck
{
    /**
     * Creates a checker for possible improper valencies.
     */

    public ValencyCheck()
    {
        super("Improper valency", Preferences.warningShowCoordinateOverflow, DrawableAtom.class);
    }

    /**
     * Creates states for possible improper valencies.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        SmilesParser parser;
        parser = new SmilesParser();

        for (final Object o : atoms)
        {
            Atom atom;
            atom = (Atom) o;

            // Atoms with any drawing style are skipped entirely.
            if (atom.getDrawingStyle() == null)
            {
                if (atom instanceof DrawableAtom)
                {
                    String name;

                    // only labels parsed without error
                    if ((((DrawableAtom) atom).getHighlight().getError() == null) && !((DrawableAtom) atom).getHighlight().getTokens().isEmpty())
                    {
                        // The first token's text is the name looked up in the abbreviation and
                        // element tables below.
                        name = ((TextLabel) ((DrawableAtom) atom).getHighlight().getTokens().get(0)).getText();
                    }
                    else
                    {
                        // Labels with a parse error or no tokens are skipped without being
                        // registered.
                        continue;
                    }

                    int hydrogens;
                    hydrogens = 0;

                    if ((((DrawableAtom) atom).getHighlight().isElementSymbol()))
                    {
                        hydrogens = 0;
                    }
                    // hydrogen count from the tokens
                    else
                    {
                        final DrawableAtom atom2;
                        atom2 = (DrawableAtom) atom;
                        final SmilesParser parser2;
                        parser2 = parser;

                        final ArrayList tokens;
                        tokens = atom2.getHighlight().getTokens();

                        // Two tokens mean one hydrogen; a single token leaves the count at 0, and
                        // three or more tokens use the rules below.
                        if (tokens.size() != 2)
                        {
                            if (tokens.size() >= 3)
                            {
                                final KeyHelper helper;
                                helper = Helpers.keyHelper;

                                // numeric hydrogen count as third token
                                if (((TextLabel) tokens.get(2)).getText().matches("[0-9]+"))
                                {
                                    // more than five digits leaves the count at zero
                                    if (((TextLabel) tokens.get(2)).getText().length() < 6)
                                    {
                                        // Keeping to at most five digits means Integer.parseInt
                                        // cannot overflow.
                                        final List list;
                                        list = atom2.getHighlight().getTokens().subList(1, atom2.getHighlight().getTokens().size());

                                        // When more than three tokens follow the first and they
                                        // form a valid token list, one hydrogen is used instead of
                                        // the digits. With exactly three tokens the sublist has
                                        // two, so the digits are parsed.
                                        if ((list.size() > 3) && SmilesParser.isValidTokenList(list))
                                        {
                                            hydrogens = 1;
                                        }
                                        else
                                        {
                                            hydrogens = Integer.parseInt(((TextLabel) tokens.get(2)).getText());
                                        }
                                    }
                                }
                                // count following the parent token of the second token
                                else if (((TextLabel) tokens.get(1)).getParent() != null)
                                {
                                    // The count is read from the token after the second token's
                                    // parent. If the parent is not in the list, indexOf gives -1,
                                    // so the first token's text is tested.
                                    final int pos;
                                    pos = tokens.indexOf(((TextLabel) tokens.get(1)).getParent());

                                    if ((pos + 1) < tokens.size())
                                    {
                                        final KeyHelper helper2;
                                        helper2 = Helpers.keyHelper;

                                        final String text;
                                        text = ((TextLabel) tokens.get(pos + 1)).getText();

                                        // Text that is not all digits leaves hydrogens at 0.
                                        if (text.matches("[0-9]+"))
                                        {
                                            hydrogens = Integer.parseInt(((TextLabel) tokens.get(pos + 1)).getText());
                                        }
                                    }
                                }
                                // assume one hydrogen
                                else
                                {
                                    hydrogens = 1;
                                }
                            }
                        }
                        else
                        {
                            // assume one hydrogen
                            hydrogens = 1;
                        }
                    }

                    // Abbreviations are tried before element symbols, so a name in both tables is
                    // treated as an abbreviation. For example, priority 1 with a bond sum of 1
                    // plus 1 hydrogen gives 2, which is more than 1, so the atom is registered.
                    if (AbbreviationEntry.isKnown(name))
                    {
                        if (AbbreviationEntry.find(name).getPriority() < (atom.getBondOrderSum() + hydrogens))
                        {
                            register((DrawableObject) atom);
                        }
                    }
                    else if (ElementRegistry.bySymbol.containsKey(name))
                    {
                        checkValence(atom, name, hydrogens);
                    }
                }
                else
                {
                    // Atoms that are not DrawableAtom use their own symbol and no label hydrogens.
                    final String name;
                    name = atom.getSymbol();

                    if (ElementRegistry.bySymbol.containsKey(name))
                    {
                        checkValence(atom, name, 0);
                    }
                }
            }
        }
    }

    /**
     * Creates an issue if the given atom has an invalid valence.
     *
     * @param hydrogen additional hydrogens not counted on drawn structure
     */

    private void checkValence(final Atom atom, final String symbol, final int hydrogen)
    {
        boolean acceptable = false;

        final Element2 element;
        element = ElementRegistry.bySymbol.get(symbol);

        // no valence groups known for the element
        if (element.getValenceGroups().isEmpty())
        {
            // An element with no valence groups is accepted for any valence.
            acceptable = true;
        }
        else
        {
            int valence;
            // The bond order sum is truncated to int before hydrogens are added; for example, a
            // sum of 3.5 with 1 hydrogen gives 4.
            valence = (int) atom.getBondOrderSum() + hydrogen;

            if (atom instanceof DrawableAtom)
            {
                for (final Object o2 : atom.getBonds())
                {
                    Bond b;
                    b = (Bond) o2;

                    // Neighbours that are not DrawableAtom are skipped, and no bonds are
                    // discounted for an atom that is not a DrawableAtom.
                    if (!(b.getOtherAtom(atom) instanceof DrawableAtom))
                    {
                        continue;
                    }

                    final DrawableAtom neighbor;
                    // For DrawableAtom atoms only DrawableAtom neighbours are considered here.
                    neighbor = (DrawableAtom) b.getOtherAtom(atom);

                    // bonds to neighbours with a valence count of one don't count
                    if (neighbor.getValenceCount() == 1)
                    {
                        // The compound assignment narrows back to int; for example, a valence of 4
                        // with a single bond to such a neighbour gives 3.
                        valence -= b.getOrder().getOrderValue();
                    }
                }
            }

            // explicit hydrogen count unspecified
            if (atom.getExplicitHydrogens() == -1)
            {
                // With no explicit count, any valence up to the step found for this element,
                // rounded charge and valence is accepted.
                if (valence <= StepTable.findMinimumStep(element, Math.round(atom.getCharge()), valence))
                {
                    acceptable = true;
                }
            }
            else
            {
                // count explicit hydrogens only when no hydrogens were taken from the label
                if (hydrogen == 0)
                {
                    valence += atom.getExplicitHydrogens();
                }

                // With an explicit count, the valence must equal the step exactly, so both too low
                // and too high are registered.
                if (valence == StepTable.findMinimumStep(element, Math.round(atom.getCharge()), valence))
                {
                    acceptable = true;
                }
            }
        }

        if (!acceptable)
        {
            register((DrawableObject) atom);
        }
    }
}
