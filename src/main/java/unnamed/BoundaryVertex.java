/*
 * Pairs one separating vertex with the clusters that meet at it. ClusterGraph adds each cluster
 * whose faces use the vertex, and mergeClusters later swaps absorbed clusters for the cluster that
 * absorbed them.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Represents a vertex that belongs to the boundary of multiple clusters.
 */

public final class BoundaryVertex
{
  private final Atom vertex;
  /**
   * Holds FaceCluster objects. The getter returns this live list, so ClusterGraph adds and removes
   * entries directly through it.
   */
  private final ArrayList clusters = new ArrayList();


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  BoundaryVertex(Atom)
  ;-----------------------------------------------------------------------------------------------------------------*/


  public
  BoundaryVertex(Atom vertex)
  {
    this.vertex = vertex;
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                           PUBLIC METHODS
  ;
  ;  getVertex()
  ;  getClusters()
  ;-----------------------------------------------------------------------------------------------------------------*/


  public final Atom
  getVertex()
  {
    return this.vertex;
  }


  public final ArrayList
  getClusters()
  {
    return this.clusters;
  }



}
