/*
 * Holds one edge-connected set of faces from a ClusterGraph, together with the boundary vertices
 * it touches. ClusterGraph fills the links list through getLinks. mergeClusters appends absorbed
 * faces through getFaces and sets the merged flag on the cluster that absorbs the others.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represents a cluster of edge-connected faces in a {@link ClusterGraph}, together with the boundary vertices it
 * touches.
 */

public final class FaceCluster
{
  /**
   * The caller's list is stored as given, so adding faces through getFaces changes that same list.
   */
  private final ArrayList faces;

  final ArrayList links = new ArrayList();

  private Compound index;
  private boolean merged;


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  FaceCluster(ArrayList)
  ;-----------------------------------------------------------------------------------------------------------------*/


  public
  FaceCluster(ArrayList faces)
  {
    this.faces = faces;
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          PUBLIC METHODS
  ;
  ;  getFaces()
  ;  getLinks()
  ;  getIndex()
  ;  isMerged()
  ;  markMerged(boolean)
  ;-----------------------------------------------------------------------------------------------------------------*/


  public final ArrayList
  getFaces()
  {
    return this.faces;
  }


  public final ArrayList
  getLinks()
  {
    return this.links;
  }


  public final Compound
  getIndex()
  {
    // Built on the first call and reused after that, so faces added later by merging do not
    // rebuild it. It stays null while faces is null.
    if ((this.index == null) && (this.faces != null))
    {
      this.index = new Compound(this.faces);
    }

    return this.index;
  }


  public final boolean
  isMerged()
  {
    return this.merged;
  }


  /**
   * mergeClusters calls this on the root cluster of each merged group.
   */
  public final void
  markMerged(boolean absorbed)
  {
    this.merged = true;
  }
}
