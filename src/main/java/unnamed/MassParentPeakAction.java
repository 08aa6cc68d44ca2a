/*
 * Computes an isotope pattern (mass parent peak) for all selected molecules together and adds it
 * to the canvas as an undoable item. Every molecule must be valid. The simplified molecules are
 * joined into one by zero-order bonds, and each atom's map index is checked against its element's
 * isotopes. Any failure shows an error dialog and adds nothing, and a selection without molecules
 * also adds nothing.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class MassParentPeakAction extends MenuAction
{
    public MassParentPeakAction(final Workspace workspace)
    {
        super(workspace, "Mass Parent Peak");
    }

    @Override
    public final String getIconName()
    {
        return null;
    }

    @Override
    public final KeyStroke getKeyStroke()
    {
        return null;
    }

    @Override
    public final void execute()
    {
        // for ease of processing
        int i = 0;
        final ArrayList<DrawableMolecule> simps = new ArrayList<>(workspace.getRenderer().getSelectedMolecules().size());
        final SmilesParser parser = new SmilesParser();
        for (final DrawableMolecule mol : workspace.getRenderer().getSelectedMolecules())
        {
            // One invalid molecule stops the whole action before any spectrum work, so the
            // molecules after it are not examined.
            if (!mol.isValid())
            {
                // error...
                final DialogMessage message = new DialogMessage("Unable to Create Mass Parent Peak",
                        "The selected molecule(s) cannot be expanded. Please double check it for warnings and " +
                                "correct the issues so the calculations can be run.");
                new MessageDialog(MessageType.ERROR, message, workspace.getViewerContext().getParentComponent(), null)
                        .configure();
                return;
            }

            final DrawableMolecule simp = parser.simplify(mol, true);
            simps.add(simp);
        }

        // a selection without a molecule (only shapes or spectra) gives no spectrum
        if (simps.isEmpty())
            return;

        // combine this into a single molecule
        final DrawableMolecule comp = simps.get(0);
        i = 1;
        for (; i < simps.size(); i++)
        {
            // Each further simplified molecule is tied by a zero-order bond from its first atom to
            // the first atom of the first one. Three molecules give two such bonds and one
            // combined molecule for the calculator.
            comp.getBonds().add(new DrawableBond(comp.getAtoms().get(0), simps.get(i).getAtoms().get(0), BondOrder.ZERO));
        }

        // deal with isotopes, make sure the definition is known
        final ArrayList<String> nulls = new ArrayList<>();
        for (final Atom atom : comp.getAtoms())
            if (atom.getMapIndex() != -1)
            {
                // An atom whose map index is not -1 has that index passed to getIsotope of its
                // element, found by symbol.
                final Element2 element = ElementRegistry.bySymbol.get(atom.getSymbol());
                final WeightedRange isotope = element.getIsotope(atom.getMapIndex());
                if (isotope == null)
                {
                    // A missing isotope is named as map index followed by symbol, so index 13 on C
                    // gives "13C". Repeats are listed only once.
                    final String nullIsotope = atom.getMapIndex() + atom.getSymbol();
                    if (!nulls.contains(nullIsotope))
                        nulls.add(nullIsotope);
                }
            }

        // cannot produce mass parent peak
        if (!nulls.isEmpty())
        {
            final StringBuilder context = new StringBuilder("Unable to generate isotopic distribution. No data for isotope(s): ");
            // Names are joined with commas, so "13C" and "2H" give "No data for isotope(s): 13C,
            // 2H".
            for (i = 0; i < nulls.size(); i++)
            {
                if (i > 0)
                    context.append(", ");
                context.append(nulls.get(i));
            }

            final DialogMessage message = new DialogMessage("Unable to Create Mass Parent Peak", context.toString());
            new MessageDialog(MessageType.ERROR, message, workspace.getViewerContext()
                    .getParentComponent(), null).configure();
            // With any missing isotope no pattern is computed.
            return;
        }

        // create the pattern
        final IsotopePatternCalculator calc = new IsotopePatternCalculator();
        final Item item = calc.computeSpectrum(comp);

        // add to canvas and focus
        item.setStart(new Point2f(DefaultRenderOptions.instance.marginLeft.value, DefaultRenderOptions.instance.marginTop.value));
        // The pattern fills a 200 by 200 box from the margins, narrower than the 350 used for the
        // NMR spectra.
        item.setEnd(new Point2f(200 + DefaultRenderOptions.instance.marginLeft.value, 200 + DefaultRenderOptions.instance.marginTop.value));

        final AddComponentAction addAction = new AddComponentAction(workspace, item);
        addAction.apply();

        workspace.getUndoStackManager().push(addAction, true);
        workspace.reset();
    }

    @Override
    public final void configure(final JMenuItem item)
    {
    }

    @Override
    public final void configure(final JMenuItem item, final int amount)
    {
    }
}
