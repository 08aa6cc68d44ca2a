package unnamed;

import java.util.Collection;

/**
 * A ring of a 3D scene molecule (MoleculeRenderable).
 */
public final class RingRenderable extends Ring
{
    public RingRenderable(final Collection atoms, final Collection bonds)
    {
        super(atoms, bonds);
    }

    public RingRenderable()
    {
        // This gives a ring with no atoms or bonds, which is what copy builds on.
        super();
    }

    @Override
    public final String getTypeName()
    {
        return "Ring (Renderable)";
    }

    @Override
    public final DrawableObject copy()
    {
        final DrawableObject result;
        // As for the other rings, only index and properties are copied.
        result = new RingRenderable();
        result.setIndex(this.index);
        // The entries are added into the copy's properties on top of whatever the new ring already
        // holds.
        result.getProperties().putAll(this.properties);

        return result;
    }
}
