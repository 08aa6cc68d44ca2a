package unnamed;

import java.util.Collection;

/**
 * A ring of a drawn molecule.
 */
public class Ring2 extends Ring
{
	public Ring2()
	{
		super();
	}

	public Ring2(Collection atoms, Collection bonds)
	{
		super(atoms, bonds);
	}

	/**
	 * Whether the bond is one of this ring's bonds, so that its inner line is drawn inside the ring.
	 */
	public final boolean isBondInside(Bond bond)
	{
		return bonds.contains(bond);
	}

	@Override
	public DrawableObject copy()
	{
		// Only index and properties are copied, as for the other rings.
		final Ring2 result = new Ring2();
		result.setIndex(index);
		result.getProperties().putAll(properties);
		return result;
	}
}
