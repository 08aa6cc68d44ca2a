package unnamed;

import java.util.ArrayList;

/**
 * Checker for labels which cannot be interpreted.
 */

public class UninterpretableLabelCheck extends StereoCheck
{
    /**
     * Creates a checker for labels which cannot be interpreted.
     */

    public UninterpretableLabelCheck()
    {
        super("Uninterpretable label", Preferences.warningShowUnparseable, DrawableAtom.class);
    }

    /**
     * Creates states for labels which cannot be interpreted.
     *
     * @param atoms atoms
     * @param bonds bonds
     * @param items other drawing items
     */

    @Override
    public final void perform(final ArrayList atoms, final ArrayList bonds, final ArrayList items)
    {
        for (final Object o : atoms)
        {
            Atom atom;
            atom = (Atom) o;

            if (atom.getDrawingStyle() == null)
            {
                // Label atoms are judged by their parse result, and other atoms by whether their
                // symbol is a known element.
                if (atom instanceof DrawableAtom)
                {
                    // A valence count of -1 alone is not enough; the label must also carry an
                    // unknown-token problem before it is reported.
                    if (((DrawableAtom) atom).getValenceCount() == -1)
                    {
                        // look for a problem reporting an unknown token
                        boolean found;
                        found = false;

                        for (final Object object : ((DrawableAtom) atom).getHighlight().getProblems())
                        {
                            Problem p;
                            p = (Problem) object;

                            // The match is on the message prefix, so changing that message text
                            // elsewhere would silence this check.
                            if (p.getMessage().startsWith("Unknown Token: "))
                            {
                                found = true;
                                break;
                            }
                        }

                        if (found)
                        {
                            register((DrawableObject) atom);
                        }

                    }
                }
                else if (!ElementRegistry.bySymbol.containsKey(atom.getSymbol()))
                {
                    register((DrawableObject) atom);
                }
            }
        }
    }
}
