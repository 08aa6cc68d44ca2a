package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Builds a set of molecules, each corresponding to one connected sub-component of the container.
 */
public final class RegionBuilder
{
  /**
   * When true, the nodes leave their molecule for the region that reaches them.
   */
  private final boolean splitAtNodes;

  private final Molecule container;
  private final ArrayList nodes = new ArrayList();
  private final ArrayList regions = new ArrayList();


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                          CONSTRUCTORS
  ;
  ;  RegionBuilder(Collection, boolean)
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Groups the given nodes into connected regions, each hosted in a new molecule whose kind matches the first node.
   * 
   * <P>Each region receives every node and bond reached from its starting node. If 'splitAtNodes' is true, the nodes
   * are detached from their molecule first, so that the region they are added to becomes their molecule.
   */
  public
  RegionBuilder(Collection nodes, boolean splitAtNodes)
  {
    this.splitAtNodes = splitAtNodes;

    if (nodes == null)
    {
      container = null;
    }
    else
    {
      this.nodes.addAll(nodes);

      // An empty collection leaves the container null and creates no regions.
      if (nodes.isEmpty())
      {
        container = null;
      }
      else
      {
        // Pick a molecule type matching the kind of the first node.
        Atom atom = (Atom) (this.nodes.get(0));
        if (atom instanceof DrawableAtom)
        {
          container = new DrawableMolecule();
        }
        else if (atom instanceof AtomNode)
        {
          container = new MoleculeRenderable();
        }
        else if (atom instanceof BasicAtom)
        {
          container = new BasicMolecule();
        }
        else if (atom instanceof SmartsAtom)
        {
          container = new SmartsMolecule();
        }
        else
        {
          // For any other atom kind the container is null, and the createMolecule call below would
          // fail.
          container = null;
        }
      }

      Iterator i = this.nodes.iterator();
      while (i.hasNext())
      {
        Atom atom = (Atom) i.next();
        // Visited flags are reset only on the given nodes. The walk below tracks the atoms it
        // reached itself, so flags left on other atoms by an earlier walk do not stop it.
        atom.setVisited(false);
        if (this.splitAtNodes == true)
        {
          atom.setMolecule((Molecule) null); // Remove nodes from their original molecule.
        }
      }

      HashSet reached = new HashSet();
      i = this.nodes.iterator();
      while (i.hasNext())
      {
        Atom seedAtom = (Atom) i.next();
        if (seedAtom.isVisited() == false)
        {
          // Create a new molecule to host one more region.
          Molecule region = container.createMolecule(this.splitAtNodes);

          region.addAtom(seedAtom);

          ArrayDeque candidates = new ArrayDeque();
          candidates.offer(seedAtom);
          seedAtom.setVisited(true);
          reached.add(seedAtom);

          while (candidates.isEmpty() == false)
          {
            Atom atom2 = (Atom) candidates.poll();
            Iterator j = atom2.getBonds().iterator();

            while (j.hasNext())
            {
              Bond link = (Bond) j.next();
              // A bond between two atoms of the region is met from both ends, so duplicates are
              // checked for.
              if (region.getBonds().contains(link) == false)
              {
                region.addBond(link);
              }
              Atom atomL = link.getOtherAtom(atom2);
              if (reached.add(atomL))
              {
                atomL.setVisited(true);
                candidates.offer(atomL);
                region.addAtom(atomL);
              }
            }
          }

          this.regions.add(region);
        }
      }
    }
  }


  /*-----------------------------------------------------------------------------------------------------------------
  ;                                           PUBLIC METHODS
  ;
  ;  getRegions()
  ;-----------------------------------------------------------------------------------------------------------------*/


  /**
   * Gets the derived sub-components of the original group of nodes.
   * 
   * @return always non-null
   */
  public final ArrayList
  getRegions()
  {
    // Returns a fresh list, so callers can change it without affecting this builder.
    ArrayList regionList = new ArrayList(this.regions.size());
    Iterator i = this.regions.iterator();
    while (i.hasNext())
    {
      Molecule region = (Molecule) i.next();
      regionList.add(region);
    }

    return regionList;
  }

}
