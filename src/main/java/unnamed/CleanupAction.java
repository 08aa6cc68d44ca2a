package unnamed;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * "Clean Up": straightens the bond lengths and angles of the selected molecules where they are
 * drawn, without laying them out anew. Each molecule is taken to angstroms, its bond stretch and
 * angle bend terms of the Universal Force Field are minimised in the plane, and it is scaled back
 * to the drawing's bond length about its old centre.
 */
public final class CleanupAction extends MenuAction
{
    public CleanupAction(Workspace workspace)
    {
        super(workspace, "Clean Up");
    }

    @Override
    public final void execute()
    {
        if (!this.workspace.getRenderer().hasSelection())
        {
            return;
        }
        ArrayList<Atom> atoms = new ArrayList<Atom>();
        for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
        {
            atoms.addAll(m.getAtoms());
        }
        // The edit is made from every atom before any of them moves and is finished after all have
        // moved.
        AtomListEdit edit = new AtomListEdit(this.workspace, atoms);
        // Drawing units per angstrom: a bond length of 30 with 1.5 angstroms per bond length gives
        // 20.
        float perAngstrom = DefaultRenderOptions.instance.bondsLength.value / DefaultRenderOptions.instance.angstromsPerBondLength.value;
        for (DrawableMolecule m : this.workspace.getRenderer().getMolecules())
        {
            // A single atom has no bonds or angles to straighten.
            if (m.getAtoms().size() < 2)
            {
                continue;
            }
            // The centre is taken before scaling so the molecule can be put back where it was
            // drawn.
            Point2f center = m.getCenter(false);
            for (Atom atom : m.getAtoms())
            {
                atom.getLocation().scale(1.0f / perAngstrom);
                // z is zeroed so the minimisation starts from, and stays near, the plane.
                atom.getLocation().z = 0;
            }
            AngleAccumulator field = new AngleAccumulator(m);
            field.setAnglesEnabled(true);
            new BfgsMinimizer(field).minimize();
            for (Atom atom : m.getAtoms())
            {
                atom.getLocation().scale(perAngstrom);
                atom.getLocation().z = 0;
            }
            m.setCenter(center, false);
        }
        edit.finish();
        // The count covers every molecule, including skipped single atoms.
        edit.setDescription("Cleaned up " + this.workspace.getRenderer().getMolecules().size() + " molecules");
        this.workspace.getUndoStackManager().push(edit, true);
        this.workspace.resetTool();
        this.workspace.reset();
    }

    @Override
    public final void configure(JMenuItem menuItem)
    {
    }

    @Override
    public final void configure(JMenuItem menuItem, int screen)
    {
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
}
