/*
 * Places molecules and then labels at the centers of an equal-size grid that fills the page's
 * usable area. The number of columns sets the row count, and VERTICAL orientation swaps the two,
 * so the grid gets as many columns as it would otherwise have rows. A single point walks from the
 * first cell center along each row, then down to the next row's first cell. Each move is stored in
 * placements as a TranslateAction, while the item itself is moved directly.
 */
package unnamed;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.vecmath.Point2f;
import javax.vecmath.Point3f;

public final class PageGridLayout extends AbstractArrangementLayout
  {
    private Orientation orientation;
    private int         columns;

    public PageGridLayout(ArrayList nodes, ArrayList others)
      {
        super(nodes, others);

        this.orientation = Orientation.HORIZONTAL;
        // Five columns are used unless setColumns is called.
        this.columns     = 5;
      }

    @Override
    protected final void applyLayout()
      {
        int       cols;
        int       rows;
        float     cellWidth;
        float     cellHeight;
        float     x;
        float     y;
        Point2f   point;
        int       count;
        ArrayList s;

          {
            ArrayList objects = new ArrayList(nodes.size() + others.size());

            objects.addAll(nodes);
            objects.addAll(others);

            cols        = this.columns;
            // Example: 12 items and 5 columns give 3 rows; VERTICAL turns this into 3 columns and
            // 5 rows.
            rows        = (int)Math.ceil((float)objects.size() / this.columns);
            if (this.orientation == Orientation.VERTICAL)
              {
                // Swaps cols and rows with arithmetic, without a temporary variable.
                cols = cols + rows;
                rows = cols - rows;
                cols = cols - rows;
              }
            cellWidth   = (DefaultRenderOptions.instance.pageWidth.value - DefaultRenderOptions.instance.marginLeft.value - DefaultRenderOptions.instance.marginRight.value) / cols;
            cellHeight  = (DefaultRenderOptions.instance.pageHeight.value - DefaultRenderOptions.instance.marginTop.value - DefaultRenderOptions.instance.marginBottom.value) / rows;
            // x and y are the first cell's center, and x is kept to reset the point at the start
            // of each new row.
            x           = DefaultRenderOptions.instance.marginLeft.value + cellWidth / 2;
            y           = DefaultRenderOptions.instance.marginTop.value + cellHeight / 2;
            point       = new Point2f(x, y);
            count       = 0;
            for (Object obj : objects)
              {
                if (obj instanceof DrawableMolecule)
                  {
                    DrawableMolecule       node           = (DrawableMolecule)obj;
                    final Point3f      position       = node.getPosition();
                    final TranslateAction translate  = new TranslateAction(null, node.getAtoms(), NullLists.nullListD);
                    final ChangeAction change     = (ChangeAction)translate;
                    // The shift is measured from the node's position, and setCenter then moves the
                    // node to the cell center.
                    translate.translate(point.x - position.x, point.y - position.y);
                    placements.add(change);
                    node.setCenter(point, true);
                  }
                else
                  if (obj instanceof Label)
                    {
                      Label                 a          = (Label)obj;
                      Rectangle2D                bounds     = a.getBounds4();
                      float                    centerX    = (float)bounds.getCenterX();
                      float                    centerY    = (float)bounds.getCenterY();
                      s                          = new ArrayList(1);
                      s.add(a);
                      final TranslateAction    translate  = new TranslateAction(null, NullLists.nullListA, s);
                      final ChangeAction        change     = (ChangeAction)translate;
                      translate.translate(point.x - centerX, point.y - centerY);
                      placements.add(change);
                      // The label is moved by moveBy with the same shift that its action records.
                      a.moveBy(point.x - centerX, point.y - centerY, false);
                    }
                // The point advances for every object, so items of other types still take up a
                // cell but stay where they are.
                point.x = point.x + cellWidth;
                // After cols items the point returns to the first column and drops one cell
                // height.
                if (++count == cols)
                  {
                    count    = 0;
                    point.x  = x;
                    point.y  = point.y + cellHeight;
                  }
              }
          }
      }

    public final void setOrientation(Orientation orientation)
      {
        this.orientation = orientation;
      }

    public final void setColumns(int columns)
      {
        this.columns = columns;
      }
  }
