package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * The molecule of a 3D scene: its atoms are AtomNode, its bonds BondRenderable and its rings
 * RingRenderable.
 */
public class MoleculeRenderable extends Molecule3
{
	public MoleculeRenderable()
	{
		super();
	}

	public MoleculeRenderable(boolean copy)
	{
		super(copy);
	}

	public MoleculeRenderable(ArrayList atoms, ArrayList bonds)
	{
		super(atoms, bonds);
	}

	public MoleculeRenderable(ArrayList atoms, ArrayList bonds, boolean copy)
	{
		super(atoms, bonds, copy);
	}

	@Override
	public Molecule3 createEmpty()
	{
		return new MoleculeRenderable();
	}

	@Override
	public Molecule3 createMolecule(boolean copy)
	{
		return new MoleculeRenderable(copy);
	}

	@Override
	public Atom2 createAtom()
	{
		return new AtomNode();
	}

	@Override
	public Atom2 createAtomAt(Point3f dest)
	{
		return new AtomNode(dest);
	}

	@Override
	public Atom2 createAtomOf(String symbol)
	{
		return new AtomNode(symbol);
	}

	@Override
	public Atom2 createElementAt(String symbol, Point3f coord)
	{
		return new AtomNode(symbol, coord);
	}

	@Override
	public Bond createBond(Atom2 from, Atom2 to)
	{
		return new BondRenderable((AtomNode) from, (AtomNode) to);
	}

	@Override
	public Bond createBondOfType(Atom2 from, Atom2 to, BondType2 order)
	{
		return new BondRenderable((AtomNode) from, (AtomNode) to, order);
	}

	@Override
	public Ring createRing()
	{
		return new RingRenderable();
	}

	/**
	 * The atoms of the scene molecule, each an AtomNode.
	 */
	public final ArrayList getAtomNodes()
	{
		return getAtoms();
	}
}
