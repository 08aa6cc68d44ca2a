package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * The drawn molecule of a 2D document: its atoms are Atom3, its bonds DrawableBond and its rings
 * Ring2.
 */
public class Molecule4 extends Molecule3
{
	public Molecule4()
	{
		super();
	}

	public Molecule4(boolean copy)
	{
		super(copy);
	}

	public Molecule4(ArrayList atoms, ArrayList bonds)
	{
		super(atoms, bonds);
	}

	public Molecule4(ArrayList atoms, ArrayList bonds, boolean copy)
	{
		super(atoms, bonds, copy);
	}

	@Override
	public String getName2()
	{
		return "Molecule (Drawable)";
	}

	@Override
	public Molecule3 createEmpty()
	{
		return new Molecule4();
	}

	@Override
	public Molecule3 createMolecule(boolean copy)
	{
		return new Molecule4(copy);
	}

	@Override
	public Atom2 createAtom()
	{
		return new Atom3();
	}

	@Override
	public Atom2 createAtomAt(Point3f dest)
	{
		return new Atom3(dest.x, dest.y, dest.z);
	}

	@Override
	public Atom2 createAtomOf(String symbol)
	{
		return new Atom3(symbol);
	}

	@Override
	public Atom2 createElementAt(String symbol, Point3f coord)
	{
		return new Atom3(symbol, coord.x, coord.y, coord.z);
	}

	@Override
	public Bond createBond(Atom2 from, Atom2 to)
	{
		return new DrawableBond((Atom3) from, (Atom3) to);
	}

	@Override
	public Bond createBondOfType(Atom2 from, Atom2 to, BondType2 order)
	{
		return new DrawableBond((Atom3) from, (Atom3) to, order);
	}

	@Override
	public Ring createRing()
	{
		return new Ring2();
	}
}
