/*
 * Breadth-first searches over atoms joined by bonds. findPath returns one shortest atom sequence,
 * and findAllPaths returns every path without a repeated atom. Both honour the limit set by
 * setMaxDepth. Each queue entry is a full copy of the path so far.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class PathFinder
{
  /**
   * -1 means no limit. Otherwise a path that already has this many atoms is not extended. With 3,
   * atomS-x-atomE is found but atomS-x-y-atomE is not.
   */
  private int maxDepth = -1;

  // Breadth-first search for one shortest path; null if there is none.
  public final ArrayList findPath(Atom atomS, Atom atomE)
  {
    if (atomS == null || atomE == null) return null;

    ArrayDeque queued = new ArrayDeque();
    // Atoms are marked on discovery, so each atom joins at most one path, and the first path to
    // reach atomE has the fewest bonds.
    HashSet visited = new HashSet();

    ArrayList initial = new ArrayList(1);
    initial.add(atomS);
    if (atomS == atomE) return initial;

    visited.add(atomS);
    queued.offer(initial);

    while (queued.isEmpty() == false)
    {
      ArrayList path = (ArrayList) queued.poll();
      Atom current = (Atom) path.get(path.size() - 1);

      Iterator i = current.getBonds().iterator();
      while (i.hasNext())
      {
        Bond link = (Bond) i.next();
        Atom neighbor = link.getOtherAtom(current);
        if (visited.contains(neighbor) == false)
        {
          visited.add(neighbor);
          ArrayList newPath = new ArrayList(path.size() + 1);
          newPath.addAll(path);
          newPath.add(neighbor);
          // The target is checked before the depth cut, so a path ending at atomE with exactly
          // maxDepth atoms is still returned.
          if (neighbor == atomE)
          {
            return newPath;
          }

          if ((this.maxDepth != -1) && (newPath.size() >= this.maxDepth))
          {
            // If set, limit the path length.
            continue;
          }

          queued.offer(newPath);
        }
      }
    }

    // Reached when atomE cannot be reached within the limit.
    return null;
  }




  // Collects every path without repeated atoms.
  public final ArrayList findAllPaths(Atom atomS, Atom atomE)
  {
    if (atomS == null || atomE == null) return null;

    ArrayList paths = new ArrayList();
    ArrayList initial = new ArrayList(1);
    initial.add(atomS);

    if (atomS == atomE)
    {
      paths.add(initial);
    }
    else
    {
      ArrayDeque queued = new ArrayDeque();
      queued.offer(initial);

      while (queued.isEmpty() == false)
      {
        ArrayList path = (ArrayList) queued.poll();
        Atom current = (Atom) path.get(path.size() - 1);

        Iterator i = current.getBonds().iterator();
        while (i.hasNext())
        {
          Bond link = (Bond) i.next();
          Atom neighbor = link.getOtherAtom(current);
          // Only the current path is checked, so an atom can appear in many paths, and the queue
          // can grow quickly without a depth limit.
          if (path.contains(neighbor) == false)
          {
            ArrayList newPath = new ArrayList(path.size() + 1);
            newPath.addAll(path);
            newPath.add(neighbor);
            if (neighbor == atomE)
            {
              paths.add(newPath);
              // A path that reaches atomE is recorded and not extended past it.
              continue;
            }

            if ((this.maxDepth != -1) && (newPath.size() >= this.maxDepth))
            {
              // If set, limit the path length.
              continue;
            }

            queued.offer(newPath);
          }
        }
      }
    }

    // Empty, not null, when no path exists; null is returned only for a null argument.
    return paths;
  }




  public final void
  setMaxDepth(int maxDepth)
  {
    // The argument sets the limit; -1 removes it.
    this.maxDepth = maxDepth;
  }

}
