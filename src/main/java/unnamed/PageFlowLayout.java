/*
 * Flows molecules and then labels left to right in rows across the page, wrapping to a new row
 * when the next item would pass the right edge. A cursor tx marks where the next item starts, ty
 * the top of the current row, and y the lowest bottom seen so far, which becomes the next row's
 * top. Items keep their list order, and labels continue on the row where the molecules ended.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;

public final class PageFlowLayout extends AbstractArrangementLayout
  {
    /**
     * Gap between items; half of it, m, is used as padding on each side of an item.
     */
    private int margin = 50;
    public PageFlowLayout(ArrayList nodes, ArrayList others)
      {
        super(nodes, others);
      }

    @Override
    protected final void applyLayout()
      {
        DrawableMolecule                      node;
        int                             m;
        float                           minX;
        float                           y;
        float                           centerX;
        float                           centerY;
        float                           tx;
        float                           ty;
        Rectangle2D                        bounds;
        Point2f                      nodeCenter;
        TranslateAction                 translate;

        m  = this.margin / 2;
        tx = DefaultRenderOptions.instance.marginLeft.value;
        ty = DefaultRenderOptions.instance.marginTop.value;
        // Starting half a margin before the page margins puts the first item's left edge, at minX
        // + m, exactly on marginLeft.
        tx -= m;
        ty -= m;
        y  = 0.0f;
        for (Object node_ : nodes)
          {
            {
              node       = (DrawableMolecule)node_;
              bounds     = node.getBounds();
              minX       = tx;
              // Example: with m 25, the cursor at 25 and a width of 100, the item spans 50 to 150
              // and the cursor moves to 150.
              tx         = tx + (float)bounds.getWidth() + m;
              // wrap to the next row when the page width is exceeded
              if (tx + m > DefaultRenderOptions.instance.pageWidth.value - DefaultRenderOptions.instance.marginRight.value)
                {
                  minX   = DefaultRenderOptions.instance.marginLeft.value;
                  minX   -= m;
                  tx         = minX + (float)bounds.getWidth() + m;
                  ty         = y;
                }
              // y keeps the lowest row bottom plus padding, so a wrapped row clears every item in
              // the row above.
              y          = (float)Math.max(y, ty + bounds.getHeight() + m);
              centerX    = minX + (float)bounds.getWidth() / 2.0f + m;
              centerY    = ty + (float)bounds.getHeight() / 2.0f + m;
              nodeCenter = node.getCenter(true);
              translate  = new TranslateAction(null, node.getAtoms(), NullLists.nullListD);
              translate.translate(centerX - nodeCenter.x, centerY - nodeCenter.y);
              // The action is stored without being applied; setCenter below is what moves the node
              // to the computed center.
              placements.add((ChangeAction)translate);
              node.setCenter(new Point2f(centerX, centerY), true);
            }
          }

        for (Object o_ : others)
          {
            if (o_ instanceof Label)
              {
                Label o = (Label)o_;
                bounds = o.getBounds4();
                minX       = tx;
                tx         = tx + (float)bounds.getWidth() + m;
                // Labels wrap against the full page width rather than against the right margin
                // used for molecules.
                if (tx + m > DefaultRenderOptions.instance.pageWidth.value)
                  {
                    minX   = DefaultRenderOptions.instance.marginLeft.value;
                    minX   -= m;
                    tx         = minX + (float)bounds.getWidth() + m;
                    ty         = y;
                  }
                y          = Math.max(y, ty + (float)bounds.getHeight() + m);
                centerX    = minX + (float)bounds.getWidth() / 2.0f + m;
                centerY    = ty + (float)bounds.getHeight() / 2.0f + m;
                // Subtracting the label's current center turns the target center into the shift to
                // apply.
                centerX    -= (float)bounds.getCenterX();
                centerY    -= (float)bounds.getCenterY();
                ArrayList a = new ArrayList(1);
                a.add(o);
                translate  = new TranslateAction(null, NullLists.nullListA, a);
                ChangeAction change     = (ChangeAction)translate;
                translate.translate(centerX, centerY);
                // Unlike molecules, labels are moved by applying their action.
                change.apply();
                placements.add(change);
              }
          }
      }
  }
