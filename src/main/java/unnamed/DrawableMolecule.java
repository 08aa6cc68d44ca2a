package unnamed;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point3f;

/**
 * The drawn molecule of a 2D document: its atoms are DrawableAtom, its bonds DrawableBond and its rings
 * DrawableRing.
 */
public class DrawableMolecule extends Molecule
{
	// The repeat units (brackets) drawn on this molecule
	private final ArrayList repeatUnits = new ArrayList();
	// Whether the molecule is listed in the reaction editor
	private boolean listed;

	public DrawableMolecule()
	{
		super();
	}

	public DrawableMolecule(boolean copy)
	{
		super(copy);
	}

	public DrawableMolecule(ArrayList atoms, ArrayList bonds)
	{
		super(atoms, bonds);
	}

	public DrawableMolecule(ArrayList atoms, ArrayList bonds, boolean copy)
	{
		super(atoms, bonds, copy);
	}

	@Override
	public String getName2()
	{
		return "Molecule (Drawable)";
	}

	@Override
	public Molecule createEmpty()
	{
		return new DrawableMolecule();
	}

	@Override
	public Molecule createMolecule(boolean copy)
	{
		return new DrawableMolecule(copy);
	}

	@Override
	public Atom createAtom()
	{
		return new DrawableAtom();
	}

	@Override
	public Atom createAtomAt(Point3f dest)
	{
		return new DrawableAtom(dest.x, dest.y, dest.z);
	}

	@Override
	public Atom createAtomOf(String symbol)
	{
		return new DrawableAtom(symbol);
	}

	@Override
	public Atom createElementAt(String symbol, Point3f coord)
	{
		return new DrawableAtom(symbol, coord.x, coord.y, coord.z);
	}

	@Override
	public Bond createBond(Atom from, Atom to)
	{
		// Both atoms must be DrawableAtom; a plain Atom makes the cast throw ClassCastException.
		return new DrawableBond((DrawableAtom) from, (DrawableAtom) to);
	}

	@Override
	public Bond createBondOfType(Atom from, Atom to, BondOrder order)
	{
		return new DrawableBond((DrawableAtom) from, (DrawableAtom) to, order);
	}

	@Override
	public Ring createRing()
	{
		return new DrawableRing();
	}

	/**
	 * A copy with copies of the atoms and bonds, drawn like this molecule.
	 */
	@Override
	public DrawableMolecule copy()
	{
		return copyToConnectionGraph();
	}

	public final DrawableMolecule duplicate()
	{
		return copy();
	}

	public final ArrayList getRepeatUnits()
	{
		// This is the live list, so brackets a caller adds or removes change the molecule itself.
		return repeatUnits;
	}

	public final boolean isListed()
	{
		return listed;
	}

	public final void setListed(boolean listed)
	{
		this.listed = listed;
	}

	/**
	 * Draws the molecule on screen: its content, then the overlays (selection and hover marks).
	 */
	public void paint(Graphics2D g)
	{
		// The content is drawn first so that the selection and hover marks lie on top of it.
		draw(g);
		for (Object bond : getBonds())
			((DrawableBond) bond).paintOverlay(g);
		for (Object atom : getAtoms())
			((DrawableAtom) atom).paintOverlay(g);
	}

	/**
	 * Draws the content alone, as exports and prints do: the bonds, the rings' aromatic circles and
	 * then the atoms, so that atom labels lie over the bond lines; what goes behind them first.
	 */
	public final void draw(Graphics2D g)
	{
		for (Object bond : getBonds())
			((DrawableBond) bond).paintBack(g);
		for (Object atom : getAtoms())
			((DrawableAtom) atom).paintGlow(g);
		for (Object bond : getBonds())
			((DrawableBond) bond).paint(g);
		for (Object ring : getRings())
			((DrawableRing) ring).paint(g);
		for (Object atom : getAtoms())
			((DrawableAtom) atom).paint(g);
	}

	/**
	 * The area that the molecule covers when drawn, measured by drawing it.
	 */
	public final Rectangle2D getBounds()
	{
		// This measures paint rather than draw, so the selection and hover overlays count toward
		// the bounds.
		BoundsGraphics bounds = new BoundsGraphics();
		paint(bounds);
		return bounds.getDrawnBounds();
	}

	/**
	 * Gives the atoms and bonds their places in the molecule's lists as their indices.
	 */
	public final void reindex()
	{
		// Indices run from 0 to size - 1 in list order, which is exactly what isIndexed checks.
		for (int i = 0; i < getAtoms().size(); i++)
			((Atom) getAtoms().get(i)).setIndex(i);
		for (int i = 0; i < getBonds().size(); i++)
			((Bond) getBonds().get(i)).setIndex(i);
	}

	public final void moveBy(float dx, float dy)
	{
		for (Object atom : getAtoms())
		{
			Point3f location = ((Atom) atom).getLocation();
			// Only x and y move; z keeps its value.
			location.x += dx;
			location.y += dy;
		}
	}

	@Override
	public ArrayList<DrawableAtom> getAtoms()
	{
		return atoms;
	}

	@Override
	public ArrayList<DrawableBond> getBonds()
	{
		return bonds;
	}

	public final Rectangle2D getBounds4()
	{
		return getBounds();
	}

	/**
	 * Whether SmilesParser.simplify has nothing left to expand: no repeat brackets and no atom
	 * whose label stands for a fragment.
	 */
	public final boolean isSimplified()
	{
		// Repeat brackets alone are enough to make the molecule unsimplified, whatever its atoms
		// hold.
		if (!getRepeatUnits().isEmpty())
			return false;
		for (Object atom : getAtoms())
			if (((DrawableAtom) atom).isSimpleAtom() && !((DrawableAtom) atom).isPlainLabel())
				return false;
		return true;
	}

	/**
	 * Whether the calculations can work on this molecule: every condensed label stands for a
	 * fragment that SmilesParser.parseFragment can build.
	 */
	public final boolean isExpandable()
	{
		for (Object atom : getAtoms())
			if (((DrawableAtom) atom).isSimpleAtom() && !((DrawableAtom) atom).isPlainLabel() && new SmilesParser().parseFragment((DrawableAtom) atom, false).isEmpty())
				return false;
		return true;
	}

	/**
	 * Whether no atom has an unusual valence: runs the structure checks and looks for the
	 * valence check's tag on the atoms, as the name generator does for its warnings.
	 */
	public final boolean isValid()
	{
		// The checks run before the loop because the loop only reads the tags they leave on the
		// atoms. A molecule with no atoms counts as valid.
		new StereoChecker().checkStereo(getAtoms(), getBonds(), NullLists.nullListM);
		for (Object atom : getAtoms())
			if (((Atom) atom).hasTagOfClass(ValencyCheck.class))
				return false;
		return true;
	}

	/**
	 * Whether every atom and bond holds its place in the lists as its index, as reindex sets them.
	 */
	public final boolean isIndexed()
	{
		for (int i = 0; i < getAtoms().size(); i++)
			if (((Atom) getAtoms().get(i)).getIndex() != i)
				return false;
		for (int i = 0; i < getBonds().size(); i++)
			if (((Bond) getBonds().get(i)).getIndex() != i)
				return false;
		return true;
	}

	/** Puts every atom at the origin, so that a layout places the molecule from scratch. */
	public final void clearCoordinates() {
		for (Object atom : getAtoms())
			((Atom) atom).getLocation().set(0f, 0f, 0f);
	}

	/** Whether the molecule holds condensed labels or repeat brackets (as Descriptor asks before it expands them). */
	public final boolean isChain()
	{
		// This is always the exact negation of isSimplified.
		return !isSimplified();
	}

	/**
	 * Turns the atoms in the plane about center by angle, counterclockwise on screen, the sense in
	 * which GeomUtils.angleOf measures bond directions.
	 */
	public final void rotate(Point3f center, double angle)
	{
		// cos and sin are computed once for all atoms. With angle π/2, an atom 1 unit right of
		// center moves to 1 unit above it, because y grows downward.
		double cos = Math.cos(angle), sin = Math.sin(angle);
		for (Object atom : getAtoms())
		{
			Point3f location = ((Atom) atom).getLocation();
			double dx = location.x - center.x, dy = location.y - center.y;
			location.x = (float) (center.x + dx * cos + dy * sin);
			location.y = (float) (center.y - dx * sin + dy * cos);
		}
	}

	/**
	 * Whether the molecule stands for a group of molecules (its children) rather than for one
	 * structure.
	 */
	public final boolean isComposite()
	{
		return !getChildren().isEmpty();
	}
}
