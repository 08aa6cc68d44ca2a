/*
 * Spreads molecules and labels along one row or column. Each item is paired with its bounds, and
 * the pairs are sorted by center along the chosen axis. Each item is then shifted so its leading
 * edge sits at a running cursor, which advances by the item's size plus a gap. With no fixed
 * spacing the items fill the usable page width or height, starting at the margin of the page their
 * mean center falls on. With a fixed spacing the run is centered on that mean center. Each shift
 * is added to placements and applied at once, in sorted order.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

public final class DistributeLayout extends AbstractArrangementLayout
  {
    private Orientation orientation;
    /**
     * Gap between neighbours in page units; null means the gap is derived so the items span the
     * usable page width or height.
     */
    private Double      spacing;

    public DistributeLayout(ArrayList nodes, ArrayList others)
      {
        super(nodes, others);

        orientation = Orientation.HORIZONTAL;
      }

    @Override
    protected final void applyLayout()
      {
        int                                   x;
        int                                   y;
        int                                   i;
        int                                   j;
        float                                 tx;
        float                                 ty;
        float                                 width;
        float                                 height;
        float                                 space;
        DrawableMolecule                             node;
        ArrayList<Pair>                       items;
        Pair                                  pair;
        TranslateAction                       translate;
          {
            Label               a;
            ChangeAction        change;
            ArrayList<Label>    al;

            items = new ArrayList<Pair>(nodes.size() + others.size());

            for (DrawableMolecule n : (ArrayList<DrawableMolecule>)nodes)
              {
                // A molecule is measured by its highlighted part when only part of it is
                // highlighted, so that part is what gets aligned.
                items.add(new Pair(n, computeNodeBounds(n, true)));
              }

            for (Item s : (ArrayList<Item>)others)
              {
                items.add(new Pair(s, s.getBounds4()));
              }

            // Only HORIZONTAL and VERTICAL are handled; any other value, including null, moves
            // nothing and leaves placements empty.
            if (this.orientation == Orientation.HORIZONTAL)
              {
                // Starts as the usable width between the margins; subtracting the total item width
                // below leaves the free space to share out, and the compound subtraction truncates
                // that result to an int.
                x               = DefaultRenderOptions.instance.pageWidth.value - DefaultRenderOptions.instance.marginLeft.value - DefaultRenderOptions.instance.marginRight.value;
                width           = 0.0f;
                tx              = 0.0f;
                for (Iterator<Pair> it = items.iterator(); it.hasNext();)
                  {
                    pair   = it.next();
                    width  += ((Rectangle2D)pair.getSecond()).getWidth();
                    tx     += ((Rectangle2D)pair.getSecond()).getCenterX();
                  }
                // tx now holds the mean horizontal center, which picks the target page or the
                // middle of the run.
                tx              = tx / items.size();
                x               -= width;

                // sort the items by their horizontal center
                for (i = 1; i < items.size(); i++)
                  {
                    // Insertion sort with a strict comparison, so items with equal centers keep
                    // their list order, molecules ahead of other items.
                    j = i;
                    while (j > 0 && ((Rectangle2D)items.get(j).getSecond()).getCenterX() < ((Rectangle2D)items.get(j - 1).getSecond()).getCenterX())
                      {
                        items.add(j - 1, items.remove(j));
                        j--;
                      }
                  }
                if (this.spacing == null)
                  {
                    // Example: usable width 500 and two items 100 and 150 wide leave 250 free, so
                    // space is 250; starting at marginLeft 50 the items occupy 50 to 150 and 400
                    // to 550, ending exactly at the right margin.
                    space      = (float)x / (nodes.size() + others.size() - 1);
                    // Page index from the mean center, clamped to 0..horizontalCount-1; a mean of
                    // 900 on 600-wide pages gives page 1, but with horizontalCount 1 it is clamped
                    // to 0.
                    j           = Math.min(horizontalCount - 1, Math.max(0, (int)Math.floor(tx / DefaultRenderOptions.instance.pageWidth.value)));
                    tx          = j * DefaultRenderOptions.instance.pageWidth.value + DefaultRenderOptions.instance.marginLeft.value;
                  }
                else
                  {
                    space      = (float)this.spacing.doubleValue();
                    // The run is width plus (n - 1) gaps long; starting half of that before the
                    // mean center puts the run's middle on it.
                    tx          = tx - width / 2.0f - (nodes.size() + others.size() - 1) * space / 2.0f;
                  }

                for (Pair pair_ : items)
                  {
                    Pair p = pair_;
                    if (p.getFirst() instanceof DrawableMolecule)
                      {
                        node      = (DrawableMolecule)p.getFirst();
                        translate = new TranslateAction(null, node.getAtoms(), NullLists.nullListD);
                        change    = (ChangeAction)translate;
                        // The shift is tx minus the item's left edge, since centerX - width/2 is
                        // that edge.
                        translate.translate(tx + (float)((Rectangle2D)p.getSecond()).getWidth() / 2.0f - (float)((Rectangle2D)p.getSecond()).getCenterX(), 0.0f);
                        placements.add(change);
                        change.apply();
                        // Advances the cursor past this item and one gap. Items that are neither a
                        // molecule nor a Label still count in the totals but are not moved and do
                        // not advance the cursor.
                        tx        = (float)(tx + (((Rectangle2D)p.getSecond()).getWidth() + space));
                      }
                    else
                      if (p.getFirst() instanceof Label)
                        {
                          a         = (Label)p.getFirst();
                          al        = new ArrayList<Label>(1);
                          al.add(a);
                          translate = new TranslateAction(null, NullLists.nullListA, (ArrayList)al);
                          change    = (ChangeAction)translate;
                          // Labels are shifted by tx - minX, which puts their left edge on tx just
                          // as for molecules.
                          translate.translate(tx - (float)((Rectangle2D)p.getSecond()).getMinX(), 0.0f);
                          placements.add(change);
                          change.apply();
                          tx        = (float)(tx + (((Rectangle2D)p.getSecond()).getWidth() + space));
                        }
                  }
              }
            else
              if (this.orientation == Orientation.VERTICAL)
                {
                  // The vertical branch mirrors the horizontal one, using heights, the top and
                  // bottom margins, the page height and verticalCount.
                  y               =  DefaultRenderOptions.instance.pageHeight.value - DefaultRenderOptions.instance.marginTop.value - DefaultRenderOptions.instance.marginBottom.value;
                  height          = 0.0f;
                  ty              = 0.0f;
                  for (Iterator<Pair> it = items.iterator(); it.hasNext();)
                    {
                      pair    = it.next();
                      height  += ((Rectangle2D)pair.getSecond()).getHeight();
                      ty      += ((Rectangle2D)pair.getSecond()).getCenterY();
                    }
                  ty              = ty / items.size();
                  y               -= height;
                  // sort the items by their vertical center
                  for (i = 1; i < items.size(); i++)
                    {
                      j = i;
                      while (j > 0 && ((Rectangle2D)items.get(j).getSecond()).getCenterY() < ((Rectangle2D)items.get(j - 1).getSecond()).getCenterY())
                        {
                          items.add(j - 1, items.remove(j));
                          j--;
                        }
                    }
                  if (this.spacing == null)
                    {
                      space      = (float)y / (nodes.size() + others.size() - 1);
                      // Example: a mean center of 1500 with page height 800 gives page 1 when
                      // verticalCount is at least 2.
                      j           = Math.min(verticalCount - 1, Math.max(0, (int)Math.floor(ty / DefaultRenderOptions.instance.pageHeight.value)));
                      ty          = j * DefaultRenderOptions.instance.pageHeight.value + DefaultRenderOptions.instance.marginTop.value;
                    }
                  else
                    {
                      space      = (float)this.spacing.doubleValue();
                      ty          = ty - height / 2.0f - (nodes.size() + others.size() - 1) * space / 2.0f;
                    }
                  for (Pair pair_ : items)
                    {
                      Pair p = pair_;
                      if (p.getFirst() instanceof DrawableMolecule)
                        {
                          node      = (DrawableMolecule)p.getFirst();
                          translate = new TranslateAction(null, node.getAtoms(), NullLists.nullListD);
                          change    = (ChangeAction)translate;
                          translate.translate(0.0f, ty + (float)((Rectangle2D)p.getSecond()).getHeight() / 2.0f - (float)((Rectangle2D)p.getSecond()).getCenterY());
                          placements.add(change);
                          change.apply();
                          ty        = (float)(ty + (((Rectangle2D)p.getSecond()).getHeight() + space));
                        }
                      else
                        if (p.getFirst() instanceof Label)
                          {
                            a         = (Label)p.getFirst();
                            al        = new ArrayList<Label>(1);
                            al.add(a);
                            translate = new TranslateAction(null, NullLists.nullListA, (ArrayList)al);
                            change    = (ChangeAction)translate;
                            translate.translate(0.0f, ty - (float)((Rectangle2D)p.getSecond()).getMinY());
                            placements.add(change);
                            change.apply();
                            ty        = (float)(ty + (((Rectangle2D)p.getSecond()).getHeight() + space));
                          }
                    }
                }
          }
      }

    public final void setOrientation(Orientation orientation)
      {
        this.orientation = orientation;
      }

    public final void setSpacing(Double spacing)
      {
        // Null restores the fill-the-page behaviour; a value fixes the gap and centers the run on
        // the items' mean position.
        this.spacing = spacing;
      }
  }
