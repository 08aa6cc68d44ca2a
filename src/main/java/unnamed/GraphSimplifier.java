/*
 * Simplifies a copy of a molecule's graph in place. clearSingleVertex empties a one-atom graph,
 * pruneDanglingVertices strips atoms with a single bond, and contractDegreeTwo replaces chains of
 * two-bond atoms with one bond. Each of these sets the modified flag when it changes anything. The
 * two maps lead from the copy's atoms and bonds back to the original ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GraphSimplifier
{
  /**
   * Null after the no-argument constructor or a null molecule; every editing method then returns
   * at once.
   */
  private BasicMolecule graph;

  /**
   * Keys are the copy's atoms and values the original atoms. The maps are filled only in the
   * constructor and are not updated when atoms or bonds are later removed or added.
   */
  private final HashMap vertexMap = new HashMap();
  private final HashMap edgeMap = new HashMap();

  /**
   * Starts false and turns true on the first change; nothing shown sets it back.
   */
  private boolean modified = false;





  public
  GraphSimplifier()
  {
  }




  // Works on a copy of the molecule; the maps lead from the copied atoms and bonds back to the original ones.
  public
  GraphSimplifier(Molecule molecule)
  {
    if (molecule == null)
    {
      this.graph = null;
    }
    else
    {
      this.graph = molecule.copyWithIds();
      this.vertexMap.clear();
      for (int i = 0; i < molecule.getAtoms().size(); i++)
      {
        // Pairs by position, so the copy's atom and bond lists must line up with the original's.
        // For example, the copy's atom 0 maps to the original atom 0.
        this.vertexMap.put(this.graph.getAtoms().get(i), molecule.getAtoms().get(i));
      }
      this.edgeMap.clear();
      for (int i = 0; i < molecule.getBonds().size(); i++)
      {
        this.edgeMap.put(this.graph.getBonds().get(i), molecule.getBonds().get(i));
      }
    }
  }





  public final void
  clearSingleVertex()
  {
    if (this.graph == null) return;

    // Only a lone atom is removed; a graph with two or more atoms is left as it is.
    if (this.graph.getAtoms().size() == 1)
    {
      this.graph.getAtoms().clear();
      this.modified = true;
    }
  }




  // Removes atoms with a single bond. With 'pendants', passes are repeated until none are left; otherwise atoms
  // whose neighbour was already removed are kept.
  public final void
  pruneDanglingVertices(boolean pendants)
  {
    boolean flag = true;

    if (this.graph == null) return;

    Iterator i = this.graph.getAtoms().iterator();
    while (i.hasNext())
    {
      Atom vertex = (Atom) i.next();
      // Clears marks left by earlier walks; the marks here flag neighbours of atoms removed during
      // this call.
      vertex.setVisited(false);
    }

    while (flag == true)
    {
      flag = false;

      // Walks backwards so that removing the atom at index leaves the lower, still unchecked
      // indices in place.
      for (int index = this.graph.getAtoms().size() - 1; index >= 0; index--)
      {
        if ((((Atom) this.graph.getAtoms().get(index)).getBonds().size() == 1)
            && ((((Atom) this.graph.getAtoms().get(index)).isVisited() == false) || (pendants == true)))
        {
          Atom vertex = (Atom) this.graph.getAtoms().remove(index);
          // Loops over a snapshot of the bond list, so the loop is not disturbed if removing a
          // bond also changes the atom's own list.
          ArrayList links = new ArrayList(vertex.getBonds());
          Iterator i2 = links.iterator();
          while (i2.hasNext())
          {
            Bond link = (Bond) i2.next();
            // With pendants false, this mark stops the neighbour from being removed in the same
            // call even if it now has one bond.
            link.getOtherAtom(vertex).setVisited(true);
            this.graph.getBonds().remove(link);
          }
          // Asks for another pass only when pendants is true. Without it, a single pass runs.
          flag = pendants;
          this.modified = true;
        }
      }
    }
  }




  // Removes each open chain of two-bond atoms and joins the chain's ends by a bond unless they are bonded already.
  public final void
  contractDegreeTwo()
  {
    boolean flag;

    if (this.graph == null) return;

    Iterator i = this.graph.getAtoms().iterator();
    while (i.hasNext())
    {
      Atom vertex = (Atom) i.next();
      vertex.setVisited(false);
    }

    // Each entry holds a chain's two-bond atoms, followed by its start end and then its end end.
    ArrayList paths = new ArrayList();

    i = this.graph.getAtoms().iterator();
    while (i.hasNext())
    {
      Atom vertex = (Atom) i.next();
      if (vertex.isVisited() == false)
      {
        if (vertex.getBonds().size() == 2)
        {
          vertex.setVisited(true);
          ArrayList path = new ArrayList();
          path.add(vertex);
          Iterator i2 = vertex.getBonds().iterator();
          // Takes the atom's two neighbours and walks outward from each one separately.
          Atom vertexS = ((Bond) i2.next()).getOtherAtom(vertex);
          Atom vertexE = ((Bond) i2.next()).getOtherAtom(vertex);

          flag = false;
          while (vertexS.getBonds().size() == 2)
          {
            vertexS.setVisited(true);
            path.add(vertexS);
            Iterator i3 = vertexS.getBonds().iterator();
            Bond link = (Bond) i3.next();
            // If the first bond leads back to an atom already in the chain, the walk takes the
            // other bond.
            if (link.getOtherAtom(vertexS).isVisited() == true) link = (Bond) i3
                .next(); // Go to the other side instead of returning to vertex.
            // Both neighbours are already marked, so the two-bond atoms close into a ring; the
            // flag drops this chain.
            if (link.getOtherAtom(vertexS).isVisited() == true)
            {
              flag = true;
              break;
            }
            vertexS = link.getOtherAtom(vertexS);
          }
          while (vertexE.getBonds().size() == 2)
          {
            vertexE.setVisited(true);
            path.add(vertexE);
            Iterator i3 = vertexE.getBonds().iterator();
            Bond link = (Bond) i3.next();
            if (link.getOtherAtom(vertexE).isVisited() == true) link = (Bond) i3
                .next(); // Go to the other side instead of returning to vertex.
            if (link.getOtherAtom(vertexE).isVisited() == true)
            {
              flag = true;
              break;
            }
            vertexE = link.getOtherAtom(vertexE);
          }
          // Example: A-x-y-B with A and B having three bonds each. Starting at x, if x's first
          // bond leads to A, then vertexS is A, the walk toward y adds y, and vertexE becomes B,
          // giving [x, y, A, B].
          if (flag == false)
          {
            path.add(vertexS);
            path.add(vertexE);
            paths.add(path);
          }
        }
      }
    }

    i = paths.iterator();
    while (i.hasNext())
    {
      ArrayList path = (ArrayList) i.next();
      // The ends come off in reverse order of how they were appended.
      Atom vertexE = (Atom) path.remove(path.size() - 1);
      Atom vertexS = (Atom) path.remove(path.size() - 1);
      ArrayList links = new ArrayList();
      Iterator i2 = path.iterator();
      while (i2.hasNext())
      {
        Atom vertex = (Atom) i2.next();
        this.graph.getAtoms().remove(vertex);
        links.addAll(vertex.getBonds());
      }
      i2 = links.iterator();
      while (i2.hasNext())
      {
        Bond link = (Bond) i2.next();
        this.graph.getBonds().remove(link);
      }
      flag = true;
      // Checks whether the two ends are already bonded, so that contracting the chain never adds a
      // second bond between them.
      i2 = vertexE.getBonds().iterator();
      while (i2.hasNext())
      {
        Bond link = (Bond) i2.next();
        if (link.isConnectedTo(vertexS) == true)
        {
          flag = false;
          break;
        }
      }
      if (flag == true)
      {
        // The new bond has no entry in edgeMap.
        this.graph.addBond(vertexS.getMolecule().createBond(vertexS, vertexE));
      }
      this.modified = true;
    }
  }




  public final Molecule
  getGraph()
  {
    return this.graph;
  }




  /**
   * Returns the live map from the copy's atoms to the original atoms.
   */
  public final HashMap
  getVertexMap()
  {
    return this.vertexMap;
  }




  public final HashMap
  getEdgeMap()
  {
    return this.edgeMap;
  }




  /**
   * True if any editing method has removed or added atoms or bonds since construction.
   */
  public final boolean
  isModified()
  {
    return this.modified;
  }

}
