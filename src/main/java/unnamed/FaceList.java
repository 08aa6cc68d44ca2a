package unnamed;

import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point3f;

/** Represents a group of faces. */

public class FaceList extends ArrayList
{
  /** The set of faces met in this region is represented by a cluster graph exposing their separating vertices. */
  protected ClusterGraph regionGraph;
  /** The vertices delimiting all the faces within this face list. */
  protected ArrayList vertices;
  /**
   * Built once on first use. It goes stale if faces are added afterwards, and the same holds for
   * 'vertices' and 'regionGraph'.
   */
  private ArrayList edges;


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  FaceList()
  ;  FaceList(ArrayList)
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Constructs a new group of faces.
   */
  public
  FaceList()
  {
    super();
  }


  /**
   * Constructs a new group of faces.
   * 
   * @param faces the faces to add to the group; may be null.
   */
  public
  FaceList(ArrayList faces)
  {
    super();

    if (faces != null) addAll(faces);
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                           PUBLIC METHODS
  ;
  ;  getVertices()
  ;  getEdges()
  ;  containsVertex(Atom)
  ;  getRegionGraph()
  ;  findVerticesInside(boolean)
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Returns the vertices used by this group of faces, with no duplicates.
   * 
   * <P> <I>Not thread-safe.
   * 
   * @return the vertices.
   */
  public final ArrayList
  getVertices()
  {
    if (this.vertices == null)
    {
      this.vertices = new ArrayList();

      Iterator i = iterator();
      while (i.hasNext())
      {
        Ring face = (Ring) i.next();
        Iterator i2 = face.getRingAtoms().iterator();
        while (i2.hasNext())
        {
          Atom vertex = (Atom) i2.next();
          // The contains() check makes this loop quadratic in the number of vertices.
          if (this.vertices.contains(vertex) == false) this.vertices.add(vertex);
        }
      }
    }

    return this.vertices;
  }


  public final ArrayList
  getEdges()
  {
    if (this.edges == null)
    {
      this.edges = new ArrayList();

      Iterator i = iterator();
      while (i.hasNext())
      {
        Ring face = (Ring) i.next();
        Iterator i2 = face.getBonds().iterator();
        while (i2.hasNext())
        {
          Bond edge = (Bond) i2.next();
          if (this.edges.contains(edge) == false) this.edges.add(edge);
        }
      }
    }

    return this.edges;
  }


  /**
   * Checks whether any face in this group uses the given vertex.
   */
  public final boolean
  containsVertex(Atom vertex)
  {
    Iterator i = this.iterator();
    while (i.hasNext())
    {
      Ring face = (Ring) i.next();
      if (face.getRingAtoms().contains(vertex) == true)
      {
        return true;
      }
    }

    return false;
  }


  /**
   * Returns the cluster graph exposing the separating vertices in this group of faces.
   * 
   * <P> <I>Not thread-safe.
   */
  public final ClusterGraph
  getRegionGraph()
  {
    if (this.regionGraph == null)
    {
      this.regionGraph = new ClusterGraph(this);
    }

    return this.regionGraph;
  }


  /**
   * Identifies the vertices lying inside the union of the shapes of all faces in this group.
   * 
   * <P> <I>Not thread-safe. Not thread-safe, also, against getEdges().
   * 
   * @param requireExact if false, nothing is returned when any two edges, trimmed at both ends, cross each other.
   * @return the vertices whose surrounding square, sized from the mean edge length, lies inside the union. It is
   *         empty if this group holds a single face.
   */
  public final ArrayList
  findVerticesInside(boolean requireExact)
  {
    ArrayList vertices = new ArrayList();
    // An empty group does not return here. It reaches the mean below with zero edges and a null
    // shape.
    if (this.size() == 1) return vertices;

    ArrayList edges = getEdges();

    float thirdBond;

    if (requireExact == false)
    {
      // Give up if any two edges, trimmed by a tenth at each end, cross.

      ArrayList bonds = new ArrayList(edges.size());

      Iterator i = edges.iterator();
      while (i.hasNext())
      {
        Bond edgeR = (Bond) i.next();
        Point3f atomS = edgeR.getAtom1().getLocation();
        Point3f atomE = edgeR.getAtom2().getLocation();
        // Each end is pulled in by a tenth of the edge, so edges that share an end atom do not
        // count as crossing. For an edge from (0,0) to (10,0), the line checked runs from (1,0) to
        // (9,0).
        thirdBond = (atomE.x - atomS.x) / 10;
        float thirdBond2 = (atomE.y - atomS.y) / 10;
        bonds.add(new Line2D.Float(atomS.x + thirdBond, atomS.y + thirdBond2, atomE.x - thirdBond, atomE.y
            - thirdBond2));
      }

      i = bonds.iterator();
      int index = -1;
      while (i.hasNext())
      {
        index++;
        Line2D.Float bondR = (Line2D.Float) i.next();
        Iterator i2 = bonds.iterator();
        int index2 = -1;
        while (i2.hasNext())
        {
          index2++;
          Line2D.Float bondP = (Line2D.Float) i2.next();
          // Pairs with index2 <= index are skipped, which also skips each line compared with
          // itself.
          if (index2 <= index) continue; // Each pair is checked once.

          if (bondR.intersectsLine(bondP) == true)
          {
            return vertices;
          }
        }
      }
    }

    // Build the shape from all faces (to be used as filling area).
    Area shape = null;
    Iterator i = this.iterator();
    while (i.hasNext())
    {
      Ring face = (Ring) i.next();
      Area areaF = new Area(face.toPath());
      if (shape == null)
      {
        shape = areaF;
      }
      else
      {
        // Area.add forms the union, so points inside overlapping faces are still covered.
        shape.add(areaF);
      }
    }

    // Iterate over all vertices and check if they lay inside the shape.
    thirdBond = 0;
    Iterator i2 = edges.iterator();
    while (i2.hasNext())
    {
      Bond bond = (Bond) i2.next();
      thirdBond += bond.getLength2D();
    }
    float vectorA = thirdBond / edges.size(); // Mean edge length.
    // The test square has a side of 0.3 times the mean edge length. With a mean of 1.5, it is 0.45
    // wide and centred on the vertex. A vertex on the outer rim fails because half its square lies
    // outside the union.
    float raidius = 0.15f * vectorA;

    i = this.getVertices().iterator();
    while (i.hasNext())
    {
      Atom vertex = (Atom) i.next();
      if (shape.contains(vertex.getLocation().x - raidius, vertex.getLocation().y - raidius, raidius * 2,
          raidius * 2) == true)
      {
        vertices.add(vertex);
      }
    }

    return vertices;
  }

}
