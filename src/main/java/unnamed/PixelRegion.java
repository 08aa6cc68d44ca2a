/*
 * Models one traced pixel region in two forms. The constructor fills a boolean occupancy grid of
 * cells, offset by gridMinX/gridMinY, and merge grows it. An ordered outline point list is filled
 * through addPoint, which also widens the min/max bounds. getSegments lazily cuts the outline into
 * FittedSegment runs, while the grid drives corner detection, the vertical and horizontal splits
 * and shape classification in getResult. Regions form a tree through children, parent and payload,
 * and mergeChildren and absorb fold child grids and segments into this one. Most derived values
 * (corners, segments, width, height, area, score, outline path, glyph) are cached on first call
 * and addPoint never clears them, so outline points must be in place before those getters run.
 */
package unnamed;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.vecmath.Point2f;
import javax.vecmath.Vector2f;

public final class PixelRegion {
   /**
    * Outline points in trace order; order matters because getSegments walks consecutive pairs and
    * the split methods treat the last-to-first pair as the closing edge. Points handed to the
    * constructor are not stored here, only marked in the grid.
    */
   private final ArrayList points = new java.util.ArrayList();
   /**
    * Kind 0 makes getResult and getResultValue return null and lets containsRegion accept on
    * bounds alone; both split methods create their halves with kind 1.
    */
   private final int kind;
   /**
    * Null until getSegments first runs; after that it is reused and extended by mergeChildren and
    * absorb.
    */
   private ArrayList segments;
   /**
    * Shared by every instance, in pixel units; it drives segment fitting, the circle test and
    * scoring, so setTolerance changes behaviour of all regions at once.
    */
   private static float tolerance = 4.0F;
   /**
    * Outline bounds start at opposite extremes so the first point sets them; minimums truncate a
    * coordinate with an int cast, maximums round it up with ceil.
    */
   private int minX = Integer.MAX_VALUE;
   private int maxX = Integer.MIN_VALUE;
   private int minY = Integer.MAX_VALUE;
   private int maxY = Integer.MIN_VALUE;
   /**
    * Grid bounds, inclusive; grid[x][y] stands for pixel (x + gridMinX, y + gridMinY).
    */
   private int gridMinX = Integer.MAX_VALUE;
   private int gridMaxX = Integer.MIN_VALUE;
   private int gridMinY = Integer.MAX_VALUE;
   private int gridMaxY = Integer.MIN_VALUE;
   /**
    * Stays null when the constructor gets null points; merge reads cp.grid unguarded, so a region
    * passed to merge needs a grid.
    */
   private boolean[][] grid;
   /**
    * Number of distinct set cells; a pixel given twice is counted once.
    */
   private int cellCount = 0;
   private ArrayList corners;
   private double maxSegmentLength = 0.0D;
   /**
    * Width, height and area use -1 as "not computed"; once cached they ignore later bound changes.
    */
   private int width = -1;
   private int height = -1;
   private int area = -1;
   /**
    * Double.MAX_VALUE marks "not yet scored"; ensureScored overwrites it exactly once.
    */
   private double score = Double.MAX_VALUE;
   private boolean valid = false;
   /**
    * Kept equal to children.size() by addChild and the split methods, which bump both together.
    */
   private int childCount = 0;
   private final ArrayList children = new java.util.ArrayList();
   private final ArrayList links = new java.util.ArrayList();
   /**
    * Opaque data; split halves share this same list reference.
    */
   private ArrayList payload = null;
   private Glyph cachedResult = null;
   private GeneralPath outline = null;
   public PixelRegion parent = null;
   public static final SegmentLengthComparator boundsOrder = new SegmentLengthComparator();
   public static final SegmentKeyComparator areaOrder = new SegmentKeyComparator();
   public static final SegmentKeyDescComparator lengthOrder = new SegmentKeyDescComparator();

   static {
      new SegmentHeightComparator();
   }

   /**
    * Two passes over the points: the first finds integer grid bounds, the second marks cells.
    * Example: points (2.5, 3) and (4, 3.2) give x bounds 2..4 and y bounds 3..4, a 3-by-2 grid
    * with cells [0][0] and [2][0] set, so cellCount is 2.
    */
   public PixelRegion(int kind, ArrayList points) {
      this.kind = kind;
      if (points != null) {
         Iterator iterator = points.iterator();

         Point2f point;
         while(iterator.hasNext()) {
            point = (Point2f)iterator.next();
            this.gridMinX = Math.min((int)point.x, this.gridMinX);
            this.gridMaxX = Math.max((int)Math.ceil((double)point.x), this.gridMaxX);
            this.gridMinY = Math.min((int)point.y, this.gridMinY);
            this.gridMaxY = Math.max((int)Math.ceil((double)point.y), this.gridMaxY);
         }

         this.minX = this.gridMinX;
         this.maxX = this.gridMaxX;
         this.minY = this.gridMinY;
         this.maxY = this.gridMaxY;
         // The +1 on each side is needed because both bounds are inclusive.
         this.grid = new boolean[this.gridMaxX - this.gridMinX + 1][this.gridMaxY - this.gridMinY + 1];

         // The cell is marked in the loop update, after the test in the body, so a repeated point
         // finds its cell already set and is not counted again.
         for(iterator = points.iterator(); iterator.hasNext(); this.grid[(int)point.x - this.gridMinX][(int)point.y - this.gridMinY] = true) {
            point = (Point2f)iterator.next();
            if (!this.grid[(int)point.x - this.gridMinX][(int)point.y - this.gridMinY]) {
               ++this.cellCount;
            }
         }
      }

   }

   /**
    * Appends to the outline and widens the min/max bounds only; the grid, cellCount and every
    * cached value stay as they were.
    */
   public final void addPoint(Point2f point) {
      this.points.add(point);
      if (point.x < (float)this.minX) {
         this.minX = (int)point.x;
      }

      if (point.x > (float)this.maxX) {
         this.maxX = (int)Math.ceil((double)point.x);
      }

      if (point.y < (float)this.minY) {
         this.minY = (int)point.y;
      }

      if (point.y > (float)this.maxY) {
         this.maxY = (int)Math.ceil((double)point.y);
      }

   }

   public final void addPoints(ArrayList points) {
      for(Iterator iterator = points.iterator(); iterator.hasNext(); this.addPoint((Point2f)iterator.next())) {
      }

   }

   public final boolean[][] getGrid() {
      return this.grid;
   }

   public final int getCellCount() {
      return this.cellCount;
   }

   /**
    * Counts the eight neighbours of each set cell and records it, in pixel coordinates, when at
    * least three are set; unset cells keep a count of 0 and never qualify. A cell inside a
    * one-pixel straight line has two neighbours and is skipped, while a T-junction cell has three.
    * The result is cached; mergeChildren clears it. A null grid yields an empty list.
    */
   public final ArrayList getCorners() {
      if (this.corners == null) {
         this.corners = new java.util.ArrayList();
         if (this.grid != null) {
            for(int x = 0; x < this.grid.length; ++x) {
               // grid[0].length is the shared column height, since every column is allocated with
               // the same size.
               for(int y = 0; y < this.grid[0].length; ++y) {
                  int neighbors = 0;
                  if (this.grid[x][y]) {
                     if (x > 0) {
                        if (y > 0 && this.grid[x - 1][y - 1]) {
                           ++neighbors;
                        }

                        if (this.grid[x - 1][y]) {
                           ++neighbors;
                        }

                        if (y < this.grid[0].length - 1 && this.grid[x - 1][y + 1]) {
                           ++neighbors;
                        }
                     }

                     if (y > 0 && this.grid[x][y - 1]) {
                        ++neighbors;
                     }

                     if (y < this.grid[0].length - 1 && this.grid[x][y + 1]) {
                        ++neighbors;
                     }

                     if (x < this.grid.length - 1) {
                        if (y > 0 && this.grid[x + 1][y - 1]) {
                           ++neighbors;
                        }

                        if (this.grid[x + 1][y]) {
                           ++neighbors;
                        }

                        if (y < this.grid[0].length - 1 && this.grid[x + 1][y + 1]) {
                           ++neighbors;
                        }
                     }
                  }

                  if (neighbors >= 3) {
                     this.corners.add(new Point2f((float)(x + this.gridMinX), (float)(y + this.gridMinY)));
                  }
               }
            }
         }
      }

      return this.corners;
   }

   /**
    * ORs cp's cells into this grid, first reallocating when cp reaches outside the current grid
    * bounds. Example: this grid spans x 5..7 and cp spans 3..4, so the new minimum is 3 and old
    * column 0 moves to column 2. Only grid, grid bounds and cellCount change; outline points,
    * min/max bounds and segments do not.
    */
   public final void merge(PixelRegion cp) {
      int x;
      if (cp.gridMinX < this.gridMinX || cp.gridMaxX > this.gridMaxX || cp.gridMinY < this.gridMinY || cp.gridMaxY > this.gridMaxY) {
         int newMinX = Math.min(cp.gridMinX, this.gridMinX);
         // x holds the new maximum X here and is reused below as a loop counter.
         x = Math.max(cp.gridMaxX, this.gridMaxX);
         int newMinY = Math.min(cp.gridMinY, this.gridMinY);
         int newMaxY = Math.max(cp.gridMaxY, this.gridMaxY);
         boolean[][] newGrid = new boolean[x - newMinX + 1][newMaxY - newMinY + 1];
         if (this.grid != null) {
            for(int px = 0; px < this.grid.length; ++px) {
               for(int py = 0; py < this.grid[0].length; ++py) {
                  if (this.grid[px][py]) {
                     // Each old cell is shifted by the distance between the old and new origins.
                     newGrid[px + this.gridMinX - newMinX][py + this.gridMinY - newMinY] = true;
                  }
               }
            }
         }

         this.grid = newGrid;
         this.gridMinX = newMinX;
         this.gridMaxX = x;
         this.gridMinY = newMinY;
         this.gridMaxY = newMaxY;
      }

      for(x = 0; x < cp.grid.length; ++x) {
         for(int y = 0; y < cp.grid[0].length; ++y) {
            if (cp.grid[x][y]) {
               int newX = x + cp.gridMinX - this.gridMinX;
               int newY = y + cp.gridMinY - this.gridMinY;
               // Only cells not already set add to cellCount, so overlapping regions are not
               // double-counted.
               if (!this.grid[newX][newY]) {
                  this.grid[newX][newY] = true;
                  ++this.cellCount;
               }
            }
         }
      }

   }

   /**
    * Greedily walks the outline: each new point either extends the current segment or closes it
    * and starts a new one from the previous end to that point. A backward rebalancing pass and a
    * wrap-around join between the first and last segments follow. The list is cached, and
    * maxSegmentLength is set only here.
    */
   public final ArrayList getSegments() {
      if (this.segments == null) {
         this.segments = new java.util.ArrayList();
         // With fewer than two outline points the cached list stays empty and maxSegmentLength
         // stays 0.
         if (this.points.size() < 2) {
            return this.segments;
         }

         Point2f start = (Point2f)this.points.get(0);
         Point2f end = (Point2f)this.points.get(1);
         // nearly level first step: start from the midpoint and close the outline with the old start
         if (Math.ceil((double)(end.y - start.y)) >= 0.0D && end.y - start.y <= tolerance / 2.0F && Math.abs(end.x - start.x) < (float)this.getWidth() / 10.0F) {
            this.points.add(start);
            start = new Point2f((start.x + end.x) / 2.0F, (start.y + end.y) / 2.0F);
            this.points.set(0, start);
         }

         FittedSegment seg = new FittedSegment(start, end, this);
         boolean splitAngle = false;
         if (this.kind == 0) {
            this.getWidth();
         }

         for(int i = 2; i < this.points.size(); ++i) {
            Point2f point = (Point2f)this.points.get(i);
            // The current segment is refit from start to end before each new point is tested
            // against it.
            seg.fitLine(start, end);
            float quadDist;
            if (point.x == 900.5F) {
               quadDist = point.y;
            }

            if (point.x == 987.0F) {
               quadDist = point.y;
            }

            // For a two-point segment the test uses the turn at end, measured from the bearing
            // back to start to the bearing toward the new point; any of the conditions below
            // forces a split.
            if (seg.getCount() == 2) {
               double angle = GeomUtils.normalizeAngle(GeomUtils.bearing(end, start, 0.0D, false) - GeomUtils.bearing(end, point, 0.0D, false), false, true);
               if (seg.getLength() > (double)tolerance && (double)point.distance(end) > (double)tolerance && angle < 2.5D) {
                  splitAngle = true;
               }

               // Splits when the point is off the line, when the segment is short and the turn is
               // under the larger threshold, or when the turn is sharper than a right angle.
               if (!seg.isCloseTo(point, tolerance) || (double)seg.getFirst().distance(seg.getLast()) < 2.0D * (double)tolerance && angle < 2.764601520178737D || angle < Math.PI / 2.0D) {
                  splitAngle = true;
               }
            } else {
               // Dot product of (start - end) and (point - end); a positive value means the point
               // heads back toward start. Example: start (0,0), end (10,0), point (5,1) gives 50
               // and splits, while point (20,0) gives -100 and does not.
               float quadCross = (start.x - end.x) * (point.x - end.x) + (start.y - end.y) * (point.y - end.y);
               if (!seg.isCloseTo(point, tolerance) || quadCross > 0.0F) {
                  splitAngle = true;
               }
            }

            // The new segment begins at the old end, so consecutive segments share an endpoint.
            if (splitAngle) {
               this.segments.add(seg);
               start = end;
               seg = new FittedSegment(start, point, this);
               splitAngle = false;
            } else {
               seg.appendPoint(point);
            }

            end = point;
         }

         // The final open segment is refit and kept; its join with the first segment is handled
         // after the backward pass.
         seg.fitLine(start, end);
         this.segments.add(seg);

         if (this.segments.size() > 1) {
            // Runs backwards and pairs each segment with the next one, the last wrapping to the
            // first; removing the current index leaves the lower, still unvisited indices where
            // they were.
            for(int index = this.segments.size() - 1; index >= 0; --index) {
               FittedSegment seg1 = (FittedSegment)this.segments.get(index);
               FittedSegment seg2 = (FittedSegment)this.segments.get(index + 1 == this.segments.size() ? 0 : index + 1);
               if (seg1.getCount() > 2) {
                  // move trailing points to the next segment while they fit it better
                  boolean shifting = true;

                  while(shifting) {
                     Point2f p3 = (Point2f)seg1.getPoints().get(seg1.getCount() - 2);
                     Point2f p1 = seg2.getNearestEnd(seg2.getFirst());
                     Point2f p2 = seg2.getOppositeEnd(p1);
                     double d1 = GeomUtils.distanceToLine(p3, p1, p2);
                     double d2 = GeomUtils.distanceToLine(p3, seg1.getStart(), seg1.getStart());
                     shifting = false;
                     if (d1 < d2) {
                        seg2.prependPoint(p3);
                        seg2.fitLine(p1, seg2.getLast());
                        seg1.removeLast();
                        // Shifting stops once seg1 is down to two points, so it never loses its
                        // endpoints.
                        shifting = seg1.getCount() > 2;
                     }
                  }
               }

               // A two-point seg1 whose first point lies behind seg2's near end (negative dot
               // product) and close to either line is folded into seg2 and dropped.
               if (seg1.getCount() == 2) {
                  Point2f p3 = seg1.getFirst();
                  Point2f p1 = seg2.getNearestEnd(seg2.getFirst());
                  Point2f p2 = seg2.getOppositeEnd(p1);
                  float dx1 = p3.x - p1.x;
                  float dy1 = p3.y - p1.y;
                  float dx2 = p2.x - p1.x;
                  float dy2 = p2.y - p1.y;
                  Point2f p4 = seg2.getLast();
                  float dot = dx1 * dx2 + dy1 * dy2;
                  if (dot < 0.0F && (seg2.isCloseTo(p3, tolerance) || seg1.isCloseTo(p4, tolerance))) {
                     seg2.prependPoint(p3);
                     seg2.fitLine(p3, p4);
                     this.segments.remove(index);
                  }
               }
            }

            // Wrap-around join: the first segment goes into the last when it is a two-point stub
            // behind it that is close or nearly straight on, otherwise when canMerge allows it and
            // it points backwards.
            if (this.segments.size() > 1) {
               FittedSegment seg1 = (FittedSegment)this.segments.get(0);
               FittedSegment seg2 = (FittedSegment)this.segments.get(this.segments.size() - 1);
               Point2f p3 = seg1.getLast();
               Point2f p1 = seg2.getNearestEnd(seg2.getLast());
               Point2f p2 = seg2.getOppositeEnd(p1);
               float dx1 = p3.x - p1.x;
               float dy1 = p3.y - p1.y;
               float dx2 = p2.x - p1.x;
               float dy2 = p2.y - p1.y;
               // Vector2f.angle returns radians, so this is converted to degrees for the 170
               // threshold.
               double angle = Math.toDegrees((new Vector2f(dx1, dy1)).angle(new Vector2f(dx2, dy2)));
               if (seg1.getCount() == 2 && dx1 * dx2 + dy1 * dy2 < 0.0F && (seg2.isCloseTo(p3, tolerance) || angle > 170.0D)) {
                  seg2.appendPoint(p3);
                  seg2.fitLine(seg2.getFirst(), p3);
                  this.segments.remove(0);
               } else if (seg1.canMerge(seg2) && dx1 * dx2 + dy1 * dy2 < 0.0F) {
                  seg2.mergeWith(seg1, true);
                  this.segments.remove(0);
               }
            }
         } else {
            ((FittedSegment)this.segments.get(0)).setMerged(true);
         }

         FittedSegment segment;
         // Computed from the final list, after every removal and merge.
         for(Iterator iterator = this.segments.iterator(); iterator.hasNext(); this.maxSegmentLength = Math.max(this.maxSegmentLength, segment.getLength())) {
            segment = (FittedSegment)iterator.next();
         }
      }

      return this.segments;
   }

   /**
    * Builds segments if needed, then scans linearly; ties keep the earlier segment. At least two
    * outline points are required, or get(0) on the empty list throws.
    */
   public final FittedSegment getLongestSegment() {
      if (this.segments == null || this.segments.isEmpty()) {
         this.getSegments();
      }

      FittedSegment longest = (FittedSegment)this.segments.get(0);

      FittedSegment segment;
      for(Iterator iterator = this.segments.iterator(); iterator.hasNext(); longest = segment.getLength() > longest.getLength() ? segment : longest) {
         segment = (FittedSegment)iterator.next();
      }

      return longest;
   }

   /**
    * Tests whether this region's outline bounds lie inside myCP's; the split methods call it on a
    * child with a half as argument, asking whether the child fits in that half.
    */
   protected final boolean boundsContain(PixelRegion myCP) {
      return this.minX >= myCP.minX && this.maxX <= myCP.maxX && this.minY >= myCP.minY && this.maxY <= myCP.maxY;
   }

   /**
    * An empty cp is never contained. After a bounds check, kind-0 candidates are accepted
    * outright; other kinds need every cp outline point inside this region's closed outline path,
    * built once from PointListUtil.toOutline and cached.
    */
   public final boolean containsRegion(PixelRegion cp) {
      if (cp.points.isEmpty()) {
         return false;
      } else if (this.minX <= cp.minX && this.maxX >= cp.maxX && this.minY <= cp.minY && this.maxY >= cp.maxY) {
         if (cp.kind == 0) {
            return true;
         } else {
            if (this.outline == null) {
               ArrayList order;
               try {
                  order = PointListUtil.toOutline(this.points);
               } catch (IllegalArgumentException ex) {
                  // The path stays null here, so a later call tries toOutline again.
                  return false;
               }

               this.outline = new GeneralPath();
               this.outline.moveTo(((Point2f)order.get(0)).x, ((Point2f)order.get(0)).y);

               for(int i = 1; i < order.size(); ++i) {
                  Point2f p = (Point2f)order.get(i);
                  this.outline.lineTo(p.x, p.y);
               }

               this.outline.closePath();
            }

            Iterator iterator = cp.points.iterator();

            Point2f point;
            // Returns true once all points pass and false at the first point outside the path.
            do {
               if (!iterator.hasNext()) {
                  return true;
               }

               point = (Point2f)iterator.next();
            } while(this.outline.contains((double)point.x, (double)point.y));

            return false;
         }
      } else {
         return false;
      }
   }

   public final int getMinX() {
      return this.minX;
   }

   public final int getMaxX() {
      return this.maxX;
   }

   public final int getMinY() {
      return this.minY;
   }

   public final int getMaxY() {
      return this.maxY;
   }

   /**
    * Inclusive pixel count: minX 3 and maxX 7 give 5.
    */
   public final int getWidth() {
      if (this.width < 0) {
         this.width = this.maxX - this.minX + 1;
      }

      return this.width;
   }

   public final int getHeight() {
      if (this.height < 0) {
         this.height = this.maxY - this.minY + 1;
      }

      return this.height;
   }

   /**
    * Bounding-box area, not the number of set cells.
    */
   public final int getArea() {
      if (this.area < 0) {
         this.area = this.getWidth() * this.getHeight();
      }

      return this.area;
   }

   public final float getAspectRatio() {
      return (float)this.getWidth() / (float)this.getHeight();
   }

   /**
    * maxSegmentLength is only filled by getSegments, so segments are built first.
    */
   public final double getMaxSegmentLength() {
      if (this.segments == null || this.segments.isEmpty()) {
         this.getSegments();
      }

      return this.maxSegmentLength;
   }

   public final int getKind() {
      return this.kind;
   }

   // least-squares circle fit; true when every outline point lies within the tolerance of the circle
   protected final boolean isCircular() {
      int n;
      // Fewer than four points cannot give a meaningful fit, so the answer is false.
      if ((n = this.points.size()) < 4) {
         return false;
      } else {
         float meanX = 0.0F;
         float meanY = 0.0F;

         Point2f point;
         for(Iterator iterator = this.points.iterator(); iterator.hasNext(); meanY += point.y) {
            point = (Point2f)iterator.next();
            meanX += point.x;
         }

         meanX /= (float)n;
         meanY /= (float)n;
         float[] xx = new float[n];
         float[] yy = new float[n];
         float ma = 0.0F;
         float mb = 0.0F;
         float md = 0.0F;
         float mc = 0.0F;
         float mf = 0.0F;
         float mg = 0.0F;
         float mh = 0.0F;

         // Coordinates are centred on the mean, then second- and third-order sums are accumulated
         // for the fit's 2-by-2 linear system.
         for(int i = 0; i < n; ++i) {
            point = (Point2f)this.points.get(i);
            xx[i] = point.x - meanX;
            yy[i] = point.y - meanY;
            float x = xx[i] * xx[i];
            float y = yy[i] * yy[i];
            ma += x;
            mb += xx[i] * yy[i];
            md += y;
            mc += x * xx[i];
            mf += xx[i] * y;
            mg += y * yy[i];
            mh += yy[i] * x;
         }

         // disc is that system's determinant; near zero, such as for collinear points, no circle
         // is fitted.
         float disc = ma * md - mb * mb;
         if (disc < 1.0E-4F) {
            return false;
         } else {
            float centerX = (mc + mf) / 2.0F;
            float centerY = (mg + mh) / 2.0F;
            // Cramer's rule gives the centre relative to the mean; the radius adds the mean
            // squared distance from it.
            float circleX = (centerX * md - centerY * mb) / disc;
            float circleY = (ma * centerY - mb * centerX) / disc;
            float radius = (float)Math.sqrt((double)(circleX * circleX + circleY * circleY + (ma + md) / (float)n));
            // The centre is shifted back to image coordinates before the distance check.
            circleX += meanX;
            circleY += meanY;

            for(int i = 0; i < n; ++i) {
               point = (Point2f)this.points.get(i);
               float dxc = point.x - circleX;
               float dyc = point.y - circleY;
               double dist = Math.sqrt((double)(dxc * dxc + dyc * dyc));
               // Any single point off the circle by more than the tolerance rejects the whole
               // shape.
               if (Math.abs(dist - (double)radius) > (double)tolerance) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public final double getScore() {
      return this.score;
   }

   public static float getTolerance() {
      return tolerance;
   }

   public static void setTolerance(float tolerance) {
      PixelRegion.tolerance = tolerance;
   }

   /**
    * Scores once, using Double.MAX_VALUE as the "unscored" marker. Regions with far more cells
    * than their longer side get an infinite score; the others get the first value of a
    * GeomUtils.fitLine result. The return value reports whether a usable, non-NaN score exists,
    * and a NaN or infinite score stays fixed with false returned on every later call.
    */
   public final boolean ensureScored() {
      if (this.score == Double.MAX_VALUE) {
         int max = Math.max(this.getHeight(), this.getWidth());
         // Example: a longer side of 20 allows up to 26 cells; 30 cells exceed that and mark the
         // region unscorable.
         if ((double)this.cellCount > (double)max * 1.25D + 1.0D) {
            this.score = Double.POSITIVE_INFINITY;
         } else {
            // The second argument is 0 when cellCount equals the longer side minus one, 0.9 when
            // that side is at most twice the tolerance (8 with the default 4), and 0.95 otherwise.
            double[] fit = GeomUtils.fitLine(this.points, this.cellCount == max + -1 ? 0.0D : (max <= 2.0F * tolerance ? 0.9D : 0.95D), false);
            this.score = fit[0];
            if (!Double.isNaN(this.score)) {
               this.valid = true;
            }
         }
      }

      return this.valid;
   }

   /**
    * Null children are ignored, so childCount and children stay in step.
    */
   public final void addChild(PixelRegion child) {
      if (child != null) {
         ++this.childCount;
         this.children.add(child);
      }
   }

   /**
    * Returns the live list, so callers' changes affect this region.
    */
   public final ArrayList getLinks() {
      return this.links;
   }

   public final ArrayList getPayload() {
      return this.payload;
   }

   public final void setPayload(ArrayList data) {
      this.payload = data;
   }

   public final int getChildCount() {
      return this.childCount;
   }

   /**
    * Folds each child's grid into this one, rebuilds corners, makes sure this region's own
    * segments exist, then appends every child segment and moves its contour to this region.
    * Children stay in the children list afterwards.
    */
   public final void mergeChildren() {
      Iterator iterator = this.children.iterator();

      while(iterator.hasNext()) {
         PixelRegion childCR = (PixelRegion)iterator.next();
         this.merge(childCR);
      }

      this.corners = null;
      // Corners are cleared and rebuilt because the merged grid has new cells.
      this.getCorners();
      if (this.segments == null || this.segments.isEmpty()) {
         this.getSegments();
      }

      iterator = this.children.iterator();

      while(iterator.hasNext()) {
         PixelRegion childRx = (PixelRegion)iterator.next();
         Iterator segIterator = childRx.getSegments().iterator();

         while(segIterator.hasNext()) {
            FittedSegment fittedSeg = (FittedSegment)segIterator.next();
            this.segments.add(fittedSeg);
            fittedSeg.setContour(this);
         }
      }

   }

   /**
    * Same folding as mergeChildren for one region, without adding it to children or childCount;
    * null does nothing.
    */
   public final void absorb(PixelRegion child) {
      if (child != null) {
         this.merge(child);
         if (this.segments == null || this.segments.isEmpty()) {
            this.getSegments();
         }

         Iterator iterator = child.getSegments().iterator();

         while(iterator.hasNext()) {
            FittedSegment fittedSeg = (FittedSegment)iterator.next();
            this.segments.add(fittedSeg);
            fittedSeg.setContour(this);
         }

      }
   }

   /**
    * Picks a split column near the middle of the grid and returns two kind-1 halves, or an empty
    * list when none is found. Grid cells are divided by column, outline edges are clipped at the
    * split, and children and payload are handed on.
    */
   public final ArrayList splitVertical() {
      int[] widths = new int[this.grid.length];
      int maxHeight = this.grid[0].length;

      // widths[x] ends up as the number of set cells in grid column x.
      for(int x = 0; x < this.grid.length; ++x) {
         for(int y = 0; y < maxHeight; ++y) {
            if (this.grid[x][y]) {
               ++widths[x];
            }
         }
      }

      // look at columns near the middle that hold a single cell
      int mid = this.grid.length / 2;
      // Example: 40 columns give mid 20 and range 4, so columns 16 to 24 are examined, centre
      // outward.
      int range = this.grid.length / 10;
      int splitX = 0;
      int maxRow = -1;
      int maxRowColumn = 0;
      int minRow = Integer.MAX_VALUE;
      int minRowColumn = 0;

      for(int step = 0; step <= range; ++step) {
         int column = mid + step;
         if (widths[column] == 1) {
            for(int row = 0; row < maxHeight; ++row) {
               if (this.grid[column][row]) {
                  if (row > maxRow) {
                     maxRow = row;
                     maxRowColumn = column;
                  }

                  if (row < minRow) {
                     minRow = row;
                     minRowColumn = column;
                  }
                  break;
               }
            }
         }

         if (step > 0) {
            int mirrored = mid - step;
            if (widths[mirrored] == 1) {
               for(int row = 0; row < maxHeight; ++row) {
                  if (this.grid[mirrored][row]) {
                     if (row > maxRow) {
                        maxRow = row;
                        maxRowColumn = mirrored;
                     }

                     if (row < minRow) {
                        minRow = row;
                        minRowColumn = mirrored;
                     }
                     break;
                  }
               }
            }
         }
      }

      if (maxRow >= 0) {
         // Prefers the column whose single cell sits nearer an edge, comparing the top gap minRow
         // with the bottom gap maxHeight - maxRow - 1.
         splitX = this.gridMinX + (minRow < maxHeight - maxRow - 1 ? minRowColumn : maxRowColumn);
      }

      if (maxHeight > 3) {
         // When the single cell is within two rows of the bottom, the run of neighbouring columns
         // that touch the bottom two rows but leave the third empty is found, and the split moves
         // to its middle.
         if (maxHeight - maxRow <= 2) {
            int from = maxRowColumn;
            int to = maxRowColumn;

            for(int offset = 1; maxRowColumn - offset >= 0 && (this.grid[maxRowColumn - offset][maxHeight - 1] || this.grid[maxRowColumn - offset][maxHeight - 2]) && !this.grid[maxRowColumn - offset][maxHeight - 3]; ++offset) {
               --from;
            }

            for(int offset = 1; maxRowColumn + offset < this.grid.length && (this.grid[maxRowColumn + offset][maxHeight - 1] || this.grid[maxRowColumn + offset][maxHeight - 2]) && !this.grid[maxRowColumn + offset][maxHeight - 3]; ++offset) {
               ++to;
            }

            splitX = this.gridMinX + (from + to) / 2;
         } else if (minRow <= 1) {
            int from = minRowColumn;
            int to = minRowColumn;

            for(int offset = 1; minRowColumn - offset >= 0 && (this.grid[minRowColumn - offset][0] || this.grid[minRowColumn - offset][1]) && !this.grid[minRowColumn - offset][2]; ++offset) {
               --from;
            }

            for(int offset = 1; minRowColumn + offset < this.grid.length && (this.grid[minRowColumn + offset][0] || this.grid[minRowColumn + offset][1]) && !this.grid[minRowColumn + offset][2]; ++offset) {
               ++to;
            }

            splitX = this.gridMinX + (from + to) / 2;
         }
      }

      ArrayList splitRegions = new java.util.ArrayList();
      // With no qualifying column splitX stays 0, so nothing is split and the list is empty.
      if (splitX > 0) {
         ArrayList left = new java.util.ArrayList();
         ArrayList right = new java.util.ArrayList();

         for(int y = 0; y < maxHeight; ++y) {
            // Column splitX goes into both halves, so the halves overlap by one column.
            for(int x = 0; x <= splitX - this.gridMinX; ++x) {
               if (this.grid[x][y]) {
                  Point2f p = new Point2f((float)(x + this.gridMinX), (float)(y + this.gridMinY));
                  left.add(p);
               }
            }

            for(int x = splitX - this.gridMinX; x < this.grid.length; ++x) {
               if (this.grid[x][y]) {
                  Point2f p = new Point2f((float)(x + this.gridMinX), (float)(y + this.gridMinY));
                  right.add(p);
               }
            }
         }

         PixelRegion leftCR = new PixelRegion(1, left);
         PixelRegion rightCR = new PixelRegion(1, right);

         // Each outline point goes to the half or halves on its side, and an edge that crosses
         // splitX adds the crossing to both. Example: p1 (8,2), p2 (12,6) and splitX 10 give the
         // crossing (10,4), added right after p1 so trace order holds.
         for(int k = 0; k < this.points.size(); ++k) {
            Point2f p1 = (Point2f)this.points.get(k);
            Point2f p2 = (Point2f)this.points.get(k == this.points.size() - 1 ? 0 : k + 1);
            if (p1.x <= (float)splitX) {
               leftCR.addPoint(p1);
            }

            if (p1.x >= (float)splitX) {
               rightCR.addPoint(p1);
            }

            if ((p1.x - (float)splitX) * (p2.x - (float)splitX) < 0.0F) {
               Point2f pX = new Point2f((float)splitX, p1.y + ((float)splitX - p1.x) * (p2.y - p1.y) / (p2.x - p1.x));
               leftCR.addPoint(pX);
               rightCR.addPoint(pX);
            }
         }

         // Segments are built now, while each half's outline is complete.
         leftCR.getSegments();
         rightCR.getSegments();
         Iterator iterator = this.children.iterator();

         // A child goes to every half whose bounds enclose it, so it may end up in both or in
         // neither.
         while(iterator.hasNext()) {
            PixelRegion childCR = (PixelRegion)iterator.next();
            if (childCR.boundsContain(leftCR)) {
               ++leftCR.childCount;
               leftCR.children.add(childCR);
            }

            if (childCR.boundsContain(rightCR)) {
               ++rightCR.childCount;
               rightCR.children.add(childCR);
            }
         }

         splitRegions.add(leftCR);
         splitRegions.add(rightCR);
         leftCR.payload = this.payload;
         rightCR.payload = this.payload;
      }

      return splitRegions;
   }

   /**
    * Splits at the middle row; that row goes to both halves. Rows grow downwards, so top holds
    * the lower row indices.
    */
   public final ArrayList splitHorizontal() {
      // mid is a grid row index; the absolute split row is mid + gridMinY.
      int mid = this.grid[0].length / 2;
      ArrayList splitRegions = new java.util.ArrayList();
      ArrayList bottom = new java.util.ArrayList();
      ArrayList top = new java.util.ArrayList();

      int i;
      for(i = 0; i < this.grid.length; ++i) {
         for(int y = 0; y <= mid; ++y) {
            if (this.grid[i][y]) {
               Point2f p = new Point2f((float)(i + this.gridMinX), (float)(y + this.gridMinY));
               top.add(p);
            }
         }

         for(int y = mid; y < this.grid[0].length; ++y) {
            if (this.grid[i][y]) {
               Point2f p = new Point2f((float)(i + this.gridMinX), (float)(y + this.gridMinY));
               bottom.add(p);
            }
         }
      }

      PixelRegion topCR = new PixelRegion(1, top);
      PixelRegion bottomCR = new PixelRegion(1, bottom);
      // i is reused as the absolute split row for clipping outline edges.
      i = mid + this.gridMinY;

      for(int k = 0; k < this.points.size(); ++k) {
         Point2f p1 = (Point2f)this.points.get(k);
         Point2f p2 = (Point2f)this.points.get(k == this.points.size() - 1 ? 0 : k + 1);
         if (p1.y <= (float)i) {
            topCR.addPoint(p1);
         }

         if (p1.y >= (float)i) {
            bottomCR.addPoint(p1);
         }

         // Example: p1 (3,8), p2 (7,12) and split row 10 give the crossing (5,10), added to both
         // halves.
         if ((p1.y - (float)i) * (p2.y - (float)i) < 0.0F) {
            Point2f pX = new Point2f(p1.x + ((float)i - p1.y) * (p2.x - p1.x) / (p2.y - p1.y), (float)i);
            topCR.addPoint(pX);
            bottomCR.addPoint(pX);
         }
      }

      topCR.getSegments();
      bottomCR.getSegments();
      Iterator iterator = this.children.iterator();

      // Children are assigned to halves by bounds exactly as in splitVertical.
      while(iterator.hasNext()) {
         PixelRegion childCR = (PixelRegion)iterator.next();
         if (childCR.boundsContain(topCR)) {
            ++topCR.childCount;
            topCR.children.add(childCR);
         }

         if (childCR.boundsContain(bottomCR)) {
            ++bottomCR.childCount;
            bottomCR.children.add(childCR);
         }
      }

      splitRegions.add(topCR);
      splitRegions.add(bottomCR);
      topCR.payload = this.payload;
      bottomCR.payload = this.payload;
      return splitRegions;
   }

   /**
    * Classifies the grid into a Glyph and caches it. Reclassification happens when nothing is
    * cached or when a non-empty whiteList excludes the cached type. Kind 0 always returns null.
    */
   public final Glyph getResult(GroupedList whiteList, boolean isRoot) {
      if (this.kind == 0) {
         return null;
      } else {
         if (this.cachedResult == null || whiteList != null && whiteList.size() > 0 && !whiteList.contains(this.cachedResult.getType())) {
            Rectangle2D.Float region = new Rectangle2D.Float((float)this.minX, (float)this.minY, (float)this.getWidth(), (float)this.getHeight());
            CharacterShapeMatcher classifier = new CharacterShapeMatcher();
            // -1 is passed when the region is not a root.
            int holeCount = -1;
            if (isRoot) {
               // only children straddling the vertical middle count as holes
               holeCount = this.childCount;
               int midX = (this.minX + this.maxX) / 2;
               Iterator iterator = this.children.iterator();

               while(iterator.hasNext()) {
                  PixelRegion childCR = (PixelRegion)iterator.next();
                  // Example: minX 0 and maxX 20 give midX 10; a child spanning 12..16 is dropped,
                  // while one spanning 8..13 counts.
                  if (childCR.maxX <= midX || childCR.minX >= midX) {
                     --holeCount;
                  }
               }
            }

            if (this.cachedResult == null) {
               this.cachedResult = new Glyph(classifier.findBestMatch(this.grid, whiteList, holeCount, this.cellCount), region, this, this.ensureScored());
            } else {
               // Only the type is refreshed here; the cached region rectangle and the validity
               // flag keep their first values.
               this.cachedResult.setType((CharSymbol)classifier.findBestMatch(this.grid, whiteList, holeCount, this.cellCount).getFirst());
            }
         }

         return this.cachedResult;
      }
   }

   /**
    * Runs getResult for its caching side effect, then returns the cached glyph's source; kind 0
    * gives null.
    */
   public final Triple getResultValue(GroupedList whiteList, boolean isRoot) {
      if (this.kind == 0) {
         return null;
      } else {
         this.getResult(whiteList, isRoot);
         return this.cachedResult.getSource();
      }
   }

}
