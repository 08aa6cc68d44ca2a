package unnamed;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.vecmath.Point2f;

/**
 * Utility methods for computing the bounds of molecules and drawable objects.
 */
public final class BoundsUtil {

	/**
	 * Computes the union of the bounds of each of the Molecules and DrawableObjects.
	 * @param molecules the collection of molecules
	 * @param drawableObjects the collection of DrawableObject's
	 * @return the rectangular bounds of everything specified
	 */
	public static Rectangle2D unionBounds(ArrayList molecules, Collection drawableObjects, boolean scratchOnly)
	{
		// Null means nothing has contributed yet; it stays null if no input adds bounds.
		Rectangle2D bounds = null;
		
		if (molecules != null)
		{
			for(Iterator iterator = molecules.iterator(); iterator.hasNext();)
			{
				// Each element must be a DrawableMolecule, or the cast throws ClassCastException.
				Molecule molecule = (DrawableMolecule)iterator.next();
				bounds = unionRect(bounds, collectBounds(molecule.getAtoms(), molecule.getBonds(), null, scratchOnly));
			}
		}
		if (drawableObjects != null)
		{
			bounds = unionRect(bounds, collectBounds(null, null, drawableObjects, scratchOnly));
		}
		
		return bounds;
	}

	/**
	 * Computes the total bounds of the given atom, bond and object collections.
	 * @param atoms the collection of DrawableAtom's, or <CODE>null</CODE> if no atoms are to be included.
	 * @param bonds the collection of DrawableBond's, or <CODE>null</CODE> if no bonds are to be included.
	 * @param objects the collection of DrawableObject's, or <CODE>null</CODE> if no objects are to be included.
	 * @return the bounds describing the given objects, or <CODE>null</CODE> if none contributed.
	 */
	public static Rectangle2D collectBounds(Collection atoms, Collection bonds, Collection objects, boolean scratchOnly)
	{
		// The first rectangle found becomes the accumulator and is grown in place, so a bounds
		// rectangle returned by a bond, atom or object may be changed.
		Rectangle2D bounds = null;
		// Bond bounds are counted only in scratch mode; otherwise bonds are ignored.
		if (scratchOnly && bonds != null)
		{
			for (Iterator iterator = bonds.iterator(); iterator.hasNext();)
			{
				DrawableBond db = (DrawableBond)iterator.next();
				bounds = unionRect(bounds, db.getBounds4());
			}
		}
		if (atoms != null)
		{
			for (Iterator iterator = atoms.iterator(); iterator.hasNext();)
			{
				DrawableAtom atom = (DrawableAtom)iterator.next();
				if (scratchOnly)
				{
					Rectangle2D r = atom.getBounds4();
					// An atom without drawn bounds falls back to a zero-size rectangle at its
					// location.
					if (r == null)
					{
						r = new Rectangle2D.Float(atom.getLocation().x, atom.getLocation().y, 0, 0);
					}
					bounds = unionRect(bounds, r);
				}
				else
				{
					bounds = unionRect(bounds, new Rectangle2D.Float(atom.getLocation().x, atom.getLocation().y, 0, 0));
				}
			}
		}
		if (objects != null)
		{
			for (Iterator iterator = objects.iterator(); iterator.hasNext();)
			{
				Item o = (Item)iterator.next();
				if (scratchOnly)
				{
					Rectangle2D rect = o.getBounds4();
					// Objects with zero width and zero height are skipped so that they do not pull
					// the union toward their position.
					if (rect != null && (rect.getWidth() != 0 || rect.getHeight() != 0))
					{
						bounds = unionRect(bounds, rect);
					}
				}
				else
				{
					// Outside scratch mode only the items laid out between points (labels, images,
					// shapes) contribute, through the rectangle that spans their points; a
					// spectrum gives its corners (its plain points are its data).
					if (o instanceof Label)
					{
						Label l = (Label)o;
						ArrayList points = l.getControlPoints();
						if (points == null)
						{
							points = l.getPoints();
						}
						if (!points.isEmpty())
						{
							// The first point seeds a zero-size rectangle; each later point widens
							// it, for example (1,2) then (4,0) gives x 1, y 0, width 3, height 2.
							Rectangle2D.Float r = new Rectangle2D.Float(((Point2f)points.get(0)).x, ((Point2f)points.get(0)).y, 0, 0);
							for (int i = 1; i < points.size(); i++)
							{
								Point2f p = ((Point2f)points.get(i));
								r.add(new Point2D.Float(p.x, p.y));
							}
							bounds=unionRect(bounds, r);
						}
					}
				}
			}
		}
		
		return bounds;
	}

	/**
	 * Given a reaction arrow, computes the bounds of the arrow together with
	 * the molecules of its reactant and product atoms.
	 * @return the bounds representing this arrow.
	 */
	public static Rectangle2D boundsOf(ReactionArrow arrow)
	{
		ArrayList mols = new ArrayList(arrow.getReactants().size() + arrow.getProducts().size());
		// Pass 0 walks the reactants and pass 1 the products; null atoms and atoms without a group
		// are skipped.
		for (int i = 0; i < 2; i++)
		{
			ArrayList groups = i == 0 ? arrow.getReactants() : arrow.getProducts();
			for (int j = 0; j < groups.size(); j++)
			{
				DrawableAtom atom = (DrawableAtom)groups.get(j);
				if (atom != null && atom.getGroup() != null)
				{
					mols.add(atom.getGroup());
				}
			}
		}
		ArrayList objs = new ArrayList(1);
		objs.add(arrow);
		// Scratch mode is used so that the arrow's own drawn bounds count.
		return unionBounds(mols, objs, true);
	}

	/**
	 * Adds newRect to oldRect; either may be null.
	 * @return oldRect grown by newRect, or newRect if oldRect is null.
	 */
	private static Rectangle2D unionRect(Rectangle2D oldRect, Rectangle2D newRect)
	{
		if (oldRect == null) return newRect;
		if (newRect != null) oldRect.add(newRect);
		return oldRect;
	}
}
