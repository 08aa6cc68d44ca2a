package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Creates a list of topological components, delimited by a group of faces.
 * 
 * <P>A group of faces mutually linked with common vertices (nodes) is a topological component. This class separates
 * such components from a group of faces so that they can be analyzed separately.
 */
public final class FaceComponents
{
  private final Molecule mesh;
  private final ArrayList components = new ArrayList();


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  FaceComponents(Molecule)
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Construct a new groups of component faces. 
   * Any groups of mutually-linked faces in the supplied molecule are isolated as components.
   */
  public
  FaceComponents(Molecule mesh)
  {
    this.mesh = mesh;

    if (mesh == null)
    {
      // Do nothing.
    }
    else
    {
      Iterator i = this.mesh.getRings().iterator();
      while (i.hasNext())
      {
        Ring face = (Ring) i.next();
        // Uses the faces' visited flags, which overwrites any earlier marks from other code.
        face.setVisited(false);
      }

      i = this.mesh.getRings().iterator();
      while (i.hasNext())
      {
        Ring face = (Ring) i.next();
        if (face.isVisited() == false) // Indicates used-face.
        {
          // Collect every face reachable from this one through shared vertices.
          ArrayList component = new ArrayList(); // List of connected faces.
          ArrayDeque pending = new ArrayDeque(); // Candidate faces for next propagation.
          pending.offer(face);
          // Faces are marked when queued, not when taken from the queue, so no face enters two
          // components or the same queue twice.
          face.setVisited(true); // Mark it as part of the current component.
          while (pending.isEmpty() == false)
          {
            Ring face2 = (Ring) pending.poll();
            component.add(face2);
            Iterator i2 = face2.getRingAtoms().iterator();
            while (i2.hasNext())
            {
              Atom vertex = (Atom) i2.next();
              // Faces are joined only through shared vertices. A vertex that lies on just one face
              // cannot lead to another.
              if (vertex.getRings().size() <= 1) continue; // Skip vertices used by a single face.
              Iterator i3 = vertex.getRings().iterator();
              while (i3.hasNext())
              {
                Ring nextFace = (Ring) i3.next();
                if (nextFace.isVisited() == false) // Relate any virgin faces.
                {
                  pending.offer(nextFace);
                  nextFace.setVisited(true); // Claim every obtained face.
                }
              }
            }
          }

          this.components.add(component);
        }
      }
    }
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                           PUBLIC METHODS
  ;
  ;  getComponents()
  ;-----------------------------------------------------------------------------------------------------------------*/


  public final ArrayList
  getComponents()
  {
    return this.components;
  }

}
