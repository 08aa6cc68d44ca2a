/*
 * Base for meshes that add arrow markers: a subclass supplies two points at its head or tail end,
 * and addArrowHead turns the direction between them into a short run of CurvePoint entries
 * appended to the caller's list.
 */
package unnamed;

import java.util.ArrayList;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public abstract class ArrowBase extends MeshBuffers
{
  protected abstract Point3f[] getHeadPoints();
  protected abstract Point3f[] getTailPoints();
  
  public final void addArrowHead(final ArrayList vertices, final boolean head)
  {
    final Point3f[] points;
    
    // A null array adds nothing; otherwise at least two points are needed.
    if ((points = head ? getHeadPoints() : getTailPoints()) == null)
      return;
    
    final Vector3f reverseVector;
   (reverseVector = new Vector3f(points[1])).sub(points[0]); 
   reverseVector.normalize();
   reverseVector.scale(.1f);
   // Both points move 0.1 along the direction, which is then made unit length again for the
   // offsets below.
   points[0].add(reverseVector);
   points[1].add(reverseVector);
   reverseVector.normalize();
   
   
   if (head)
   {
    for (int i = 0; i < 5; ++i)
    {
     final CurvePoint cp = new CurvePoint("");
     cp.getStart().set(points[0]);
     // Each end holds the unit direction with y negated rather than a position.
     cp.getEnd().set(new Point3f(reverseVector.x, -reverseVector.y, reverseVector.z));
       
     // Head entries 0 and 1 shift forward by the unit direction, entry 4 shifts back, and entries
     // 2 and 3 stay put.
     if (i < 2)
     {
       cp.getStart().add(reverseVector);
       cp.getEnd().add(reverseVector);
     }
     
     if (i == 4)
     {
       cp.getStart().sub(reverseVector);
       cp.getEnd().sub(reverseVector);
     }
     
     vertices.add(cp);
    } 
   } else
   
   for (int i = 0; i < 6; ++i)
    {
     final CurvePoint cp = new CurvePoint("");
     cp.getStart().set(points[0]);
     cp.getEnd().set(new Point3f(reverseVector.x, -reverseVector.y, reverseVector.z));
       
     // The tail mirrors this over six entries: 3 to 5 forward, 0 back.
     if (i > 2)
     {
       cp.getStart().add(reverseVector);
       cp.getEnd().add(reverseVector);
     }
     
     if (i == 0)
     {
       cp.getStart().sub(reverseVector);
       cp.getEnd().sub(reverseVector);
     }
     
     vertices.add(cp);
    }
  }
}
