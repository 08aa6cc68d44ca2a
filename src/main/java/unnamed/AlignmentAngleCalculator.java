package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.vecmath.Point3f;
import javax.vecmath.Vector2f;

/**
 * Alignment angle calculator for comparing sets of atoms
 * in two point clouds
 */
public final class AlignmentAngleCalculator extends PointCloudBase

{
//-----------------------------------------------------------
// Methods
//-----------------------------------------------------------
//-----------------------------------------------------------
// Constructor
//-----------------------------------------------------------
	public AlignmentAngleCalculator ()
	//-----------------------------------------------------------
	{
		// The base field defaults to false, so this calculator turns flip testing on by default.
		this.allowFlip = true;
	}
		
//-----------------------------------------------------------
// computeAlignmentAngle
//	Compute the aligning angle necessary to connect two
//	point clouds in the x/y plane, optionally trying a
//	mirrored second cloud.
//-----------------------------------------------------------
	public final Double computeAlignmentAngle (final HashMap<Atom,Atom> correspondence)
	//-----------------------------------------------------------
	{
		//	Check data set
			if (correspondence == null || correspondence.isEmpty())
			    return null;
			    
        //	Initialize
			this.keyCentroid = new Point3f(0,0,0);
            // Only x and y are summed below, so z stays 0 in both centroids.
            this.valueCentroid = new Point3f(0,0,0);
			
		//	Compute the centroids
        for(Map.Entry<Atom,Atom> record : correspondence.entrySet()) 
		{
			final Atom atom1 = record.getKey(),
                    atom2 = record.getValue();
			this.keyCentroid.x += atom1.getLocation().x; 
			this.keyCentroid.y += atom1.getLocation().y; 
			this.valueCentroid.x += atom2.getLocation().x; 
			this.valueCentroid.y += atom2.getLocation().y; 
		}
		// The centroid is the mean of the pairs; with 4 pairs the scale is 0.25.
		float centroidScale = 1.0f / correspondence.size();
		this.keyCentroid.scale(centroidScale);
		this.valueCentroid.scale(centroidScale);
		
		//	Initialize the matrices
			float a = 0.0f, b = 0.0f;
			float f = 0.0f, g = 0.0f;
			
			float x1,y1, x2,y2;
				
		//	Determine values of the result matrix
			ArrayList<Vector2f> keyRep = new ArrayList<Vector2f>(correspondence.size());
			// The map is not changed between the two loops, so both loops visit the entries in the
			// same order and index i matches across the three lists.
			ArrayList<Vector2f> valueRep = new ArrayList<Vector2f>(correspondence.size());
			ArrayList<Vector2f> valueFlipRep = new ArrayList<Vector2f>(correspondence.size());
            for(Map.Entry<Atom,Atom> record : correspondence.entrySet()) 	
			{
					Atom key = record.getKey(),
                          value = record.getValue();

					//	Remove the centroid of the first cloud from its coordinates
						x1 = (key.getLocation().x - this.keyCentroid.x);
						y1 = (key.getLocation().y - this.keyCentroid.y);

					//	Set vectors for translated first cloud
						keyRep.add(new Vector2f(x1,y1));

					//	Remove the centroid of the second cloud from its coordinates
						x2 = (value.getLocation().x - this.valueCentroid.x);
						y2 = (value.getLocation().y - this.valueCentroid.y);

					//	Set vectors for translated second cloud
						valueRep.add(new Vector2f(x2,y2));

					//	Mirrored second cloud
						valueFlipRep.add(new Vector2f(-x2,y2));
						
					//	Add the sums
						a += (x2 * x1) + (y2 * y1);
						b += (-x2 * y1) + (y2 * x1);
						// f and g are a and b with x2 replaced by -x2, giving the same sums for
						// the mirrored cloud.
						f += (-x2 * x1) + (y2 * y1);
						g += (x2 * y1) + (y2 * x1);
			}
			
			// atan2 gives a result in the range -pi to pi, and it returns 0 when a and b are both
			// 0.
			double angle = Math.atan2(b,a);
			
			if (this.allowFlip)
			{
					double aFlip = f;
					double bFlip = g;
					double angleFlip = Math.atan2(bFlip,aFlip);
					final Iterator<Vector2f> iter = valueRep.iterator();
					while (iter.hasNext())
					{
							final Vector2f p = iter.next();
							// Each centred point is rewritten in polar form and moved to its angle
							// plus the rotation; its length d stays the same.
							double angle2 = GeomUtils.angleOf (0,0, p.x,p.y, 0, false);
							float d = p.length();
							p.set(d*(float)Math.cos(angle2+angle),-d*(float)Math.sin(angle2+angle));
					}
					
					Iterator<Vector2f> iter2 = valueFlipRep.iterator();
					while (iter2.hasNext())
					{
							final Vector2f p = iter2.next();
							double angle2 = GeomUtils.angleOf (0,0, p.x,p.y, 0, false);
							float d = p.length();
							p.set(d*(float)Math.cos(angle2+angleFlip),-d*(float)Math.sin(angle2+angleFlip));
					}
					
					float acc1 = 0;
					float acc2 = 0;
					for (int i = 0; i < valueRep.size(); i++)
					{
							final Vector2f p1 = keyRep.get(i);
							final Vector2f p2 = valueRep.get(i);
							final Vector2f p3 = valueFlipRep.get(i);
							
							// The sums are squared distances to the matching key points, so the
							// lower sum marks the closer fit.
							acc1 += GeomUtils.distance2(p1.x,p1.y,p2.x,p2.y);
							acc2 += GeomUtils.distance2(p1.x,p1.y,p3.x,p3.y);
					}
					
					// The test is strict, so when both fits are equally close the unmirrored angle
					// is kept.
					this.flipped = acc2 < acc1;
					if (this.flipped)
							angle = angleFlip;
			} else
					this.flipped = false;
			
			// The angle is in radians. It is boxed, so null can signal null or empty input.
			return angle;
	}
}
