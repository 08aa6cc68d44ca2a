/*
 * Base for layouts that rearrange molecules and other page items: a subclass implements
 * applyLayout, and callers run relayout, or apply, which only calls relayout, to rebuild the list
 * of placements. The node and other-item lists are copied at construction, so later changes to the
 * caller's lists are not seen, and a null list is replaced by a shared NullLists constant. Each
 * relayout first clears placements, so the list holds only the actions of the latest run. The two
 * bounds helpers let a layout measure only the highlighted part of a molecule when just part of it
 * is highlighted.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractArrangementLayout
  {
    protected final ArrayList nodes;
    protected final ArrayList others;
    protected final ArrayList placements;
    /**
     * Page counts that subclasses use to clamp a page index; the setters keep each of them at
     * least 1.
     */
    protected int             horizontalCount;
    protected int             verticalCount;

    public AbstractArrangementLayout(ArrayList nodes, ArrayList others)
      {
        this.placements      = new ArrayList();
        this.nodes           = ((nodes == null) ? NullLists.nullListC :
                                new ArrayList(nodes));
        this.others          = ((others == null) ? NullLists.nullListD :
                                new ArrayList(others));
        this.horizontalCount = 1;
        this.verticalCount   = 1;
      }

    public final void relayout()
      {
        placements.clear();
        // With nothing to arrange the subclass is never called, so applyLayout may assume at least
        // one item, and placements stays empty.
        if (nodes.isEmpty() && others.isEmpty())
          {
            return;
          }
        applyLayout();
      }

    protected static Rectangle2D computeBounds(ArrayList molecules, ArrayList labels, boolean includeAtomBounds)
      {
        DrawableMolecule                        node;
        DrawableBond                          bond;
        ArrayList                      hAtoms;
        ArrayList                      hBonds;
        boolean                           allHighlighted;

        hAtoms            = new ArrayList();
        allHighlighted    = true;
        for (Iterator i = molecules.iterator(); i.hasNext();)
          {
            for (DrawableAtom a : (node = (DrawableMolecule)i.next()).getAtoms())
              {
                if (a.isHighlighted())
                  hAtoms.add(a);
                else
                  allHighlighted = false;
              }

          }

        // Highlighted bounds are used only when some, but not every, atom across all molecules is
        // highlighted; with none or all highlighted the whole molecules and labels are measured.
        if (!hAtoms.isEmpty() && !allHighlighted)
          {
            hBonds = new ArrayList();
            for (Iterator i = molecules.iterator(); i.hasNext();)
              {
                for (DrawableBond b : (node = (DrawableMolecule)i.next()).getBonds())
                  {
                    // A bond counts only if both of its ends are highlighted, so bonds leading out
                    // of the highlighted part do not widen the bounds.
                    if ((bond = b).getStart().isHighlighted() && bond.getEnd().isHighlighted())
                      hBonds.add(bond);
                  }

              }

            return BoundsUtil.collectBounds(hAtoms, hBonds, labels, true);
          }
        else
          {
            return BoundsUtil.unionBounds(molecules, labels, true);
          }
      }

    protected static Rectangle2D computeNodeBounds(DrawableMolecule node, boolean includeLabelTextBounds)
      {
        DrawableBond                    bond;
        ArrayList                      hAtoms;
        ArrayList                      hBonds;

        hAtoms = new ArrayList();
        for (DrawableAtom a : node.getAtoms())
          {
            if (a.isHighlighted())
              hAtoms.add(a);
          }

        // Example: a molecule of 5 atoms with 2 highlighted is measured by those 2 atoms and any
        // bond between them, while 0 or 5 highlighted falls back to node.getBounds().
        if (!hAtoms.isEmpty() && hAtoms.size() != node.getAtoms().size())
          {
            hBonds = new ArrayList();
            for (DrawableBond b : node.getBonds())
              {
                if ((bond = b).getStart().isHighlighted() && bond.getEnd().isHighlighted())
                  hBonds.add(bond);
              }

            return BoundsUtil.collectBounds(hAtoms, hBonds, NullLists.nullListD, true);
          }
        else
          {
            return node.getBounds();
          }
      }

    abstract protected void applyLayout();

    public final ArrayList getPlacements()
      {
        return this.placements;
      }

    public final void setHorizontalCount(int horizontalCount)
      {
        // Zero or negative counts become 1, so a page index clamped to count - 1 is never below 0.
        this.horizontalCount = (horizontalCount <= 0) ? 1 : horizontalCount;
      }

    public final void setVerticalCount(int verticalCount)
      {
        this.verticalCount = (verticalCount <= 0) ? 1 : verticalCount;
      }
  
    /**
     * Lays out the items and applies the moves (as relayout).
     */
    public final void apply()
      {
        relayout();
      }
}
