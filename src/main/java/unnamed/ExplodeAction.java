package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.vecmath.Point2f;

/**
 * Copies every ring of the given type from each selected molecule. Each copy is moved outward from
 * its molecule and has an arrow pointing back to the original ring.
 */
public final class ExplodeAction extends MenuAction
{
    private final RingSetType ringType;

    public ExplodeAction(final Workspace workspace, final RingSetType ringType)
    {
        super(workspace, "Explode " + ringType.getName());
        this.ringType = ringType;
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
        final ArrayList<DrawableMolecule> ringContents = new ArrayList<>();
        final ArrayList<ReactionArrow> arrows = new ArrayList<>();

        for (final DrawableMolecule parent : workspace.getRenderer().getSelectedMolecules())
        {
            final ArrayList<Ring> rings = ringType.findRings(parent).getRings();

            // for these rings, get the difference from the center to the ring
            final Point2f center = parent.getCenter(false);

            // the bearing will be up to the outside of the graph
            final Rectangle2D bounds = parent.getBounds();
            // The offset distance is the larger side of the molecule's bounds. For example, a 40
            // by 25 box moves each ring copy 40 units away.
            final float radius = (float) Math.max(bounds.getWidth(), bounds.getHeight());

            for (final Ring ring : rings)
            {
                // create a compound of atoms in the shape of the ring
                final DrawableMolecule ringCompound = ParseSession.buildRing(ring.getAtoms().size());
                // This relies on the new molecule having exactly as many atoms as the ring.
                // Coordinates are copied one by one in ring order.
                final Iterator<Atom> ring2 = ring.getAtoms().iterator();
                for (final DrawableAtom atom : ringCompound.getAtoms())
                    atom.getLocation().set(ring2.next().getLocation());

                // calculate the extra bearing and translate compound by that
                final double bearing = GeomUtils.bearing(center, ringCompound.getCenter(false), 0.0, false);
                final float tx = (float) Math.cos(bearing) * radius;
                // The y term is negated, so the offset follows the sign convention that
                // GeomUtils.bearing uses.
                final float ty = (float) -Math.sin(bearing) * radius;
                for (final DrawableAtom atom : ringCompound.getAtoms())
                {
                    atom.getLocation().x += tx;
                    atom.getLocation().y += ty;
                }

                // add this ring compound to the list of added rings
                // and an arrow from the new compound to the ring's center
                ringContents.add(ringCompound);
                // The ring center is recomputed before the arrow is aimed at it.
                ring.updateGeometry();
                arrows.add(new ReactionArrow(ringCompound.getCenter(false), GeomUtils.projectToPoint2f(ring.getCenter())));
            }
        }

        // If no rings are found, nothing is added and no undo entry is pushed.
        if (!ringContents.isEmpty())
        {
            // do both actions, individually
            final CompoundAction compound = new CompoundAction(workspace, "Exploded " + ringContents.size() + " rings");

            final AddMoleculesEdit addRingsAction = new AddMoleculesEdit(workspace, ringContents);
            final BreakerEdit destroyRingFlagAction = new BreakerEdit(workspace, arrows);

            compound.getActions().add(addRingsAction);
            compound.getActions().add(destroyRingFlagAction);

            // apply and push to the undo stack.
            compound.apply();

            workspace.getUndoStackManager().push(compound, true);
            workspace.resetTool();
            workspace.reset();
        }
    }

    @Override
    public final void configure(final JMenuItem item)
    {
    }

    @Override
    public final void configure(final JMenuItem item, final int amount)
    {
    }

    /**
     * The ways of choosing the set of rings of a molecule that the explode action copies out: the
     * smallest set of smallest rings, the Euler facets (the faces of the drawn graph), or every ring.
     */
    public enum RingSetType {
        SSSR_PATH("SSSR (Path-Included Distance Matrix)"),
        EULER_FACETS("Euler Facets"),
        HANSER("All Rings (Hanser)");

        private final String name;

        RingSetType(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        /**
         * Searches the molecule's rings of this kind; the searcher holds them in getRings.
         */
        public final RingSearcher findRings(Molecule molecule) {
            RingSearcher searcher;
            switch (this) {
            case SSSR_PATH:
                searcher = new SmallestRingSetFinder();
                break;
            case EULER_FACETS:
                searcher = new SizeLimitedRingPerceiver();
                break;
            default:
                searcher = new SmallestRingPerceiver();
                break;
            }
            searcher.setMolecule(molecule);
            return searcher;
        }
    }
}
