package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that notifies the molecule that owns it of any changes being
 * made to it. An atom added that belongs to no molecule becomes the owner's;
 * a bond removed is taken out of its atoms' bond lists.
 */
public final class ChangeNotifyingList extends ArrayList
{
    //    ---------------------------------------------------------------------
    //    section: member
    //    ---------------------------------------------------------------------

    /**
     * The molecule that owns this list.
     */
    private final Molecule owner;

    //    ---------------------------------------------------------------------
    //    section: constructor
    //    ---------------------------------------------------------------------

    /**
     * Creates a new change-notifying list.
     *
     * @param owner
     *            The molecule that owns this list.
     */
    public ChangeNotifyingList(final DrawableMolecule owner)
    {
        // The parameter is a DrawableMolecule stored as a Molecule. A null owner makes every change
        // method throw.
        this.owner = owner;
    }

    /**
     * Creates a new change-notifying list for a molecule of any kind.
     *
     * @param owner
     *            The molecule that owns this list.
     */
    public ChangeNotifyingList(final Molecule owner)
    {
        this.owner = owner;
    }

    @Override
    public final boolean add(final Object o)
    {
        // The owner is marked modified before the change, even if the change then fails or changes
        // nothing.
        owner.setModified(true);
        adopt(o);
        return super.add(o);
    }

    @Override
    public final void add(final int index, final Object element)
    {
        owner.setModified(true);
        adopt(element);
        super.add(index, element);
    }

    /**
     * A bond that leaves the owner leaves its atoms' bond lists too, so the atoms no longer
     * connect through it.
     */
    private Object release(final Object o)
    {
        if (o instanceof Bond)
        {
            ((Bond) o).removeFromAtoms();
        }
        return o;
    }

    /**
     * An atom that belongs to no molecule yet becomes an atom of the owner.
     */
    private void adopt(final Object o)
    {
        if (o instanceof Atom && ((Atom) o).getMolecule() == null)
        {
            ((Atom) o).setMolecule(owner);
        }
    }

    @Override
    public final boolean addAll(final Collection c)
    {
        owner.setModified(true);
        for (final Object o : c)
        {
            adopt(o);
        }
        return super.addAll(c);
    }

    @Override
    public final boolean addAll(final int index, final Collection c)
    {
        owner.setModified(true);
        for (final Object o : c)
        {
            adopt(o);
        }
        return super.addAll(index, c);
    }

    @Override
    public final Object remove(final int index)
    {
        owner.setModified(true);
        return release(super.remove(index));
    }

    @Override
    public final boolean remove(final Object o)
    {
        // Marks the owner modified even when the object was not present.
        owner.setModified(true);
        final boolean removed = super.remove(o);
        if (removed)
        {
            release(o);
        }
        return removed;
    }

    @Override
    public final Object set(final int index, final Object element)
    {
        owner.setModified(true);
        return super.set(index, element);
    }

    @Override
    public final boolean removeAll(final Collection c)
    {
        owner.setModified(true);
        // Methods that are not overridden, such as clear, retainAll and iterator removal, do not
        // notify the owner.
        for (final Object o : c)
        {
            if (contains(o))
            {
                release(o);
            }
        }
        return super.removeAll(c);
    }
}
