package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Splits a group of faces at its separating vertices into clusters of edge-connected faces, and records which
 * clusters each separating vertex touches.
 */
public final class ClusterGraph
{
  private final ArrayList faces;
  private final ArrayList links = new ArrayList();
  private final ArrayList clusters = new ArrayList();

  private ArrayList vertices;
  private ArrayList edges;


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  ClusterGraph(ArrayList)
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Builds a cluster graph based on a set of faces.
   * 
   * <P>The separating vertices are found first. If there are any, the faces are split into edge-connected clusters,
   * and each cluster is linked with the separating vertices used by its faces.
   */
  public
  ClusterGraph(ArrayList faces)
  {
    this.faces = faces;

    // With no faces, no links or clusters are made, and 'vertices' stays null.
    if (faces == null || faces.isEmpty() == true) return;

    collectVertices();

    if (this.edges == null)
    { // Collect all edges.
      this.edges = new ArrayList();
      Iterator i = this.faces.iterator();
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
    ArrayList edges = this.edges;

    // For each vertex, see if a search tree can reach all faces bounding
    // the atom. If not, it's a separating vertex.
    Iterator i = this.vertices.iterator();
    while (i.hasNext())
    {
      Atom vertex = (Atom) i.next();
      // Vertices are tested against this whole group of faces, so a vertex counts only within the
      // faces passed in.
      if (isSeparating(vertex) == true)
      {
        this.links.add(new BoundaryVertex(vertex));
      }
    }

    // With no separating vertex, the cluster list stays empty even though faces exist.
    if (this.links.isEmpty() == false)
    {
      // Produce topologically-independent clusters list.
      ArrayList pending = new ArrayList(this.faces);

      while (pending.isEmpty() == false)
      {
        // Search starts from the last pending face. Faces sharing an edge are removed from
        // 'pending' as they are found, so no face ends up in two clusters.
        Ring face = (Ring) pending.remove(pending.size() - 1);
        ArrayList cluster = new ArrayList();
        cluster.add(face);

        // Make a list of faces linked through shared edges.
        ArrayDeque tree = new ArrayDeque(); // To be used as a fifo queue.
        tree.offer(face);

        while (tree.isEmpty() == false)
        {
          Ring face2 = (Ring) tree.poll();
          Iterator i2 = face2.getBonds().iterator();
          while (i2.hasNext())
          {
            Bond edge = (Bond) i2.next();
            Iterator i3 = edge.getRingList().iterator();
            while (i3.hasNext())
            {
              Ring face3 = (Ring) i3.next();
              if (face3 == face2 || this.faces.contains(face3) == false) continue;
              // cluster.contains is also what stops the seed face from being added again through
              // its own neighbours.
              if (cluster.contains(face3) == false)
              {
                // Add linked faces only once across entire search.
                pending.remove(face3);
                cluster.add(face3);
                tree.offer(face3);
              }
            }
          }
        }

        // We've made a cluster of faces.
        this.clusters.add(new FaceCluster(cluster));
      }

      // Link each cluster with the separating vertices used by its faces.
      i = this.clusters.iterator();
      while (i.hasNext())
      {
        FaceCluster cluster = (FaceCluster) i.next();
        Iterator i2 = this.links.iterator();
        while (i2.hasNext())
        {
          BoundaryVertex link = (BoundaryVertex) i2.next();
          Iterator i3 = cluster.getFaces().iterator();
          while (i3.hasNext())
          {
            Ring face = (Ring) i3.next();
            if (face.getRingAtoms().contains(link.getVertex()) == true)
            {
              cluster.getLinks().add(link);
              link.getClusters().add(cluster);
              // Stops at the first face using the vertex, so each cluster-vertex pair is linked
              // once.
              break;
            }
          }
        }
      }
    }
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                         PRIVATE METHODS
  ;
  ;  collectVertices()
  ;-----------------------------------------------------------------------------------------------------------------*/


  private ArrayList
  collectVertices()
  {
    if (this.vertices == null)
    {
      this.vertices = new ArrayList();
      Iterator i = this.faces.iterator();
      while (i.hasNext())
      {
        Ring face = (Ring) i.next();
        Iterator i2 = face.getRingAtoms().iterator();
        while (i2.hasNext())
        {
          Atom vertex = (Atom) i2.next();
          if (this.vertices.contains(vertex) == false) this.vertices.add(vertex);
        }
      }
    }

    return this.vertices;
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          PUBLIC METHODS
  ;
  ;  hasLinks()
  ;  isSeparating(Atom)
  ;  findLink(Atom)
  ;  mergeClusters()
  ;  getLinks()
  ;  getClusters()
  ;-----------------------------------------------------------------------------------------------------------------*/


  public final boolean
  hasLinks()
  {
    if (this.links.isEmpty() == false) return true;

    return false;
  }


  /**
   * Checks whether the faces of this group around a vertex fall apart into more than one edge-connected set.
   * 
   * @return true if the vertex separates the faces around it.
   */
  public final boolean
  isSeparating(Atom vertex)
  {
    // A vertex with fewer than four bonds is never separating. Two edge-disjoint sets of faces
    // around a vertex need at least four bonds there.
    if (vertex.getBonds().size() < 4)
    {
      return false;
    }

    ArrayDeque pending = new ArrayDeque();

    // Copies the vertex's rings so that faces outside this group can be dropped without changing
    // the vertex's own list.
    ArrayList rings = new ArrayList(vertex.getRings());
    for (int index = rings.size() - 1; index >= 0; index--)
    {
      if (collectVertices().containsAll(((Ring) rings.get(index)).getRingAtoms()) == false)
      {
        // Keep only faces whose vertices all belong to this group.
        rings.remove(index);
      }
    }

    ArrayList visited = new ArrayList();
    // Assumes that at least one ring of the vertex lies wholly inside this group. With none left,
    // get(0) throws.
    Ring face = (Ring) rings.get(0);
    pending.offer(face);
    visited.add(face);
    while (pending.isEmpty() == false)
    {
      Ring face2 = (Ring) pending.poll();
      Iterator i2 = face2.getBonds().iterator();
      while (i2.hasNext())
      {
        Bond edge = (Bond) i2.next();
        Iterator i3 = edge.getRingList().iterator();
        while (i3.hasNext())
        {
          Ring face3 = (Ring) i3.next();
          if (face3 == face2) continue;
          if (visited.contains(face3) == false)
          {
            // Follow only faces around the vertex, each once.
            if (face3.getRingAtoms().contains(vertex) == true && rings.contains(face3) == true)
            {
              visited.add(face3);
              pending.offer(face3);
            }
          }
        }
      }
    }

    // Some faces around the vertex could not be reached through shared edges, so the vertex joins
    // sets that only touch there.
    if (visited.size() < rings.size()) return true;

    // All faces around the vertex are reachable from one another.
    return false;
  }


  /**
   * Searches the cluster graph's link container for a BoundaryVertex associated with the given vertex.
   * 
   * @return the BoundaryVertex instance associated with the given vertex, if any; null if not found.
   */
  public final BoundaryVertex
  findLink(Atom vertex)
  {
    Iterator i = this.links.iterator();
    while (i.hasNext())
    {
      BoundaryVertex link = (BoundaryVertex) i.next();
      if (link.getVertex() == vertex) return link;
    }

    return null;
  }


  /**
   * Merges single-face clusters that share boundary vertices.
   * 
   * <P>Each group of touching single-face clusters is merged into its first cluster, and boundary vertices whose
   * clusters all lie within the group are dropped.
   */
  public final void
  mergeClusters()
  {
    ArrayList faceSets = new ArrayList(this.clusters);
    // Only single-face clusters take part.
    for (int index = faceSets.size() - 1; index >= 0; index--)
    {
      if (((FaceCluster) faceSets.get(index)).getFaces().size() > 1)
      {
        faceSets.remove(index);
      }
    }

    while (faceSets.isEmpty() == false)
    {
      ArrayList faceSetList = new ArrayList();
      // Each pass takes one cluster as a seed and keeps adding clusters that share a boundary
      // vertex with any cluster already listed, until none are added.
      faceSetList.add((FaceCluster) faceSets.remove(faceSets.size() - 1));

      // Include in the list all clusters touching any of the listed clusters.
      boolean attached = true;
      while (attached == true)
      {
        attached = false;
        for (int index1 = faceSets.size() - 1; index1 >= 0; index1--)
        {
          FaceCluster face = (FaceCluster) faceSets.get(index1);

          boolean shared = false;
          Iterator i2 = faceSetList.iterator();
          SetCheck: while (i2.hasNext())
          {
            FaceCluster faceSet = (FaceCluster) i2.next();
            Iterator i3 = faceSet.getLinks().iterator();
            while (i3.hasNext())
            {
              BoundaryVertex link = (BoundaryVertex) i3.next();
              if (face.getLinks().contains(link) == true)
              {
                // This cluster connects to a vertex that is already part of the
                // overlap set.
                shared = true;
                break SetCheck;
              }
            }
          }

          if (shared == true)
          {
            // Walking backwards keeps index1 valid after the removal. 'attached' forces another
            // pass, because clusters checked earlier may touch the one just added.
            faceSetList.add((FaceCluster) faceSets.remove(index1));
            attached = true;
          }
        }
      }
      if (faceSetList.size() == 1)
      {
        // Not an overlap set.
        continue;
      }

      // We have a group of overlapping clusters.
      FaceCluster rootFaceSet = (FaceCluster) faceSetList.get(0);
      rootFaceSet.markMerged(true); // The first cluster absorbs the others.
      for (int index1 = 1; index1 < faceSetList.size(); index1++)
      {
        FaceCluster faceSet = (FaceCluster) faceSetList.get(index1);
        Iterator i2 = faceSet.getLinks().iterator();
        while (i2.hasNext())
        {
          BoundaryVertex link = (BoundaryVertex) i2.next();
          if (rootFaceSet.getLinks().contains(link) == false)
          {
            rootFaceSet.getLinks().add(link);
          }
        }
        // Changes the first cluster's face list in place. Its cached index, if already built, does
        // not cover the added faces.
        rootFaceSet.getFaces().addAll(faceSet.getFaces());
        this.clusters.remove(faceSet);
        i2 = this.links.iterator();
        while (i2.hasNext())
        {
          BoundaryVertex link = (BoundaryVertex) i2.next();
          if (link.getClusters().contains(faceSet) == true)
          {
            link.getClusters().remove(faceSet);
            if (link.getClusters().contains(rootFaceSet) == false)
            {
              link.getClusters().add(rootFaceSet);
            }
          }
        }
      }
      for (int index1 = rootFaceSet.getLinks().size() - 1; index1 >= 0; index1--)
      {
        BoundaryVertex link = (BoundaryVertex) rootFaceSet.getLinks().get(index1);
        // A vertex whose clusters all fell into this group no longer separates anything, so it is
        // dropped from the graph and from the root.
        if (faceSetList.containsAll(link.getClusters()) == true)
        {
          // All clusters linked to this vertex are part of the current overlap
          // set.
          this.links.remove(link);
          rootFaceSet.getLinks().remove(link);
        }
      }
    }
  }


  /**
   * Gets the boundary vertices of this cluster graph.
   */
  public final ArrayList
  getLinks()
  {
    return this.links;
  }


  /**
   * Gets the clusters of this face group.
   */
  public final ArrayList
  getClusters()
  {
    return this.clusters;
  }


  /**
   * The face clusters (as getClusters).
   */
  public final ArrayList
  getFaceClusters()
  {
    return this.clusters;
  }


  /**
   * The boundary vertices (as getLinks).
   */
  public final ArrayList
  getBoundaryVertices()
  {
    return this.links;
  }



  /**
   * Whether the vertex is one of the boundary vertices, where face clusters meet.
   */
  public final boolean
  isBoundaryAtom(Atom vertex)
  {
    return findLink(vertex) != null;
  }


}
