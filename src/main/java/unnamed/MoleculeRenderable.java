package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * The molecule of a 3D scene: its atoms are AtomNode, its bonds BondRenderable and its rings
 * RingRenderable.
 */
public class MoleculeRenderable extends Molecule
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
	public Molecule createEmpty()
	{
		return new MoleculeRenderable();
	}

	@Override
	public Molecule createMolecule(boolean copy)
	{
		return new MoleculeRenderable(copy);
	}

	@Override
	public Atom createAtom()
	{
		return new AtomNode();
	}

	@Override
	public Atom createAtomAt(Point3f dest)
	{
		return new AtomNode(dest);
	}

	@Override
	public Atom createAtomOf(String symbol)
	{
		return new AtomNode(symbol);
	}

	@Override
	public Atom createElementAt(String symbol, Point3f coord)
	{
		return new AtomNode(symbol, coord);
	}

	@Override
	public Bond createBond(Atom from, Atom to)
	{
		// Both atoms must be AtomNode, as createAtom makes them; any other Atom type throws
		// ClassCastException.
		return new BondRenderable((AtomNode) from, (AtomNode) to);
	}

	@Override
	public Bond createBondOfType(Atom from, Atom to, BondOrder order)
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

	/**
	 * The electron pairs and radicals of all atoms (ElectronsRenderable), which move with them.
	 */
	public final ArrayList getAllAtoms()
	{
		// Each call builds a new list, so adding to it or removing from it leaves the atoms
		// unchanged.
		ArrayList electrons = new ArrayList();
		for (Object atom : getAtoms())
		{
			// Every atom must be an AtomNode, otherwise this throws ClassCastException.
			electrons.addAll(((AtomNode) atom).getElectrons());
		}
		return electrons;
	}

	/**
	 * The extent of the atoms: min x, max x, min y, max y, min z, max z; all 0 without atoms.
	 */
	public final float[] getBounds()
	{
		float[] bounds = new float[6];
		if (getAtoms().isEmpty())
		{
			// Without atoms all six entries stay 0 rather than the infinities below.
			return bounds;
		}
		// Starting from the infinities lets the first atom set both the minimum and the maximum on
		// every axis.
		bounds[0] = bounds[2] = bounds[4] = Float.POSITIVE_INFINITY;
		bounds[1] = bounds[3] = bounds[5] = Float.NEGATIVE_INFINITY;
		for (Object o : getAtoms())
		{
			Point3f p = ((Atom) o).getLocation();
			bounds[0] = Math.min(bounds[0], p.x);
			bounds[1] = Math.max(bounds[1], p.x);
			bounds[2] = Math.min(bounds[2], p.y);
			bounds[3] = Math.max(bounds[3], p.y);
			bounds[4] = Math.min(bounds[4], p.z);
			bounds[5] = Math.max(bounds[5], p.z);
		}
		return bounds;
	}

	/**
	 * The atoms, each an AtomNode.
	 */
	@Override
	public ArrayList<AtomNode> getAtoms()
	{
		// The cast is unchecked: the elements are not tested, so an atom that is not an AtomNode
		// fails only when it is read as one.
		return (ArrayList<AtomNode>) super.getAtoms();
	}
}
