/*
 * Predicts a carbon-13 NMR spectrum and places it on the canvas as an undoable addition. Each
 * molecule from the renderer's molecule list is simplified by the SMILES parser and given
 * hydrogens. Only the first simplified molecule reaches the predictor, which runs with no solvent.
 * If there are no molecules, nothing is added.
 */
package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

public final class Carbon13NmrAction extends MenuAction
{
    public Carbon13NmrAction(final Workspace workspace)
    {
        super(workspace, "\u00B9\u00B3C NMR");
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
        final ArrayList<DrawableMolecule> simps = new ArrayList<>(workspace.getRenderer().getSelectedMolecules().size());
        final SmilesParser parser = new SmilesParser();
        // Molecules are simplified in the order getMolecules returns them, and that order decides
        // which molecule the predictor receives below.
        for (final DrawableMolecule mol : workspace.getRenderer().getMolecules())
        {
            final DrawableMolecule simp = parser.simplify(mol, true);
            simps.add(simp);
        }

        // assign implicit hydrogens to all selected
        for (final DrawableMolecule mol : simps)
        {
            final HydrogenAssigner assign = new HydrogenAssigner(mol);
            // Hydrogen placement uses half the configured bond length, so a bond length of 30
            // gives 15.
            assign.setBondLength(DefaultRenderOptions.instance.bondsLength.value / 2.0F);
            assign.assign();
        }

        // a selection without a molecule (only shapes or spectra) gives no spectrum
        if (simps.isEmpty())
            return;

        // do not ASSUME anything
        // just use the first selected molecule
        final NmrSpectrumPredictor mol = new NmrSpectrumPredictor(simps.get(0));

        // set solvent
        mol.setSolvent(SolventType.NONE.getSolventName());

        // spectra object
        final Element2 carbon13 = Element2.CARBON;
        carbon13.getIsotope(13);
        // The predictor is given the carbon element, and the spectrum item it returns is what gets
        // placed on the canvas.
        final Item item = mol.predictSpectrum(carbon13);

        // add to canvas and focus
        item.setStart(new Point2f(DefaultRenderOptions.instance.marginLeft.value, DefaultRenderOptions.instance.marginTop.value));
        // The spectrum occupies a 350 by 200 box whose top-left corner sits at the margins;
        // margins of 20 and 10 give corners (20,10) and (370,210).
        item.setEnd(new Point2f(350 + DefaultRenderOptions.instance.marginLeft.value, 200 + DefaultRenderOptions.instance.marginTop.value));

        final AddComponentAction addAction = new AddComponentAction(workspace, item);
        // The addition is applied first and then pushed to the undo stack as an already applied
        // step.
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
