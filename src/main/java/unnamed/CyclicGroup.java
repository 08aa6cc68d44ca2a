package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Vector2f;

/**
 * Lays out a chain of atoms, either on a straight line or as a zigzag.
 */
public final class CyclicGroup extends AbstractLayout
{

	private final int angle;
	
	/**
	 * Creates a new layout engine for chains.
	 * @param atoms The atoms to be laid out.
	 * @param angle 180 for a straight line, any other value for a zigzag.
	 */
	public CyclicGroup(final ArrayList atoms, final int angle)
	{
		super(atoms);
		this.angle = angle;
	}
	
	@Override
	public final void assignAngles()
	{
		for (int j = 0; j < atoms.size(); j++)
		{
			final Atom a = (Atom) atoms.get(j);
			
			// Only the two end atoms with fewer than four bonds get angle options; && binds
			// tighter than ||.
			if (j != 0 && j != atoms.size()-1 || a.getBonds().size() >= 4) continue;
			
			// The first atom measures against the second, and the last against the one before it.
			final double bearing = GeomUtils.bearing(coords[j], coords[j==0 ? 1 : atoms.size()-2], 0.0, false);
			final AngleOption o = new AngleOption(1.0f,2);
			// Two options, at 120 and 240 degrees from that bearing.
			o.setAngle(0,bearing+Math.PI*2/3);
			o.setAngle(1,bearing+Math.PI*4/3);
			
			((ArrayList) angleOptions.get(j)).add(o);
		}
	}
	
	@Override
	protected final void initCoordinates()
	{
		final Vector2f direction = new Vector2f(((float) Math.sqrt(3)/2),0.5f); //Unit step 30 degrees above the x axis
		
		for (int j = 1; j < atoms.size(); j++)
		{
			if (angle == 180) coords[j].x = j;
			else
			{
				final Point2f p = coords[j-1];
				coords[j].add(p);
				coords[j].add(direction);
				
				// The flip happens after the atom is placed, so it sets the next step. An atom
				// with four bonds keeps the direction, and the chain runs straight through it.
				if (((Atom) atoms.get(j)).getBonds().size() != 4) direction.y = -direction.y;
			}
		}
	}
}
