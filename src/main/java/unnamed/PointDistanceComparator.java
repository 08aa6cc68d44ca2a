package unnamed;

import java.util.Comparator;

import javax.vecmath.Point3f;

/**
 * Orders shapes by their distance from origin, nearest first.
 */
final class PointDistanceComparator implements Comparator {
  private Point3f origin;
  PointDistanceComparator(Point3f origin) {this.origin = origin;}
  @Override
  public int compare(Object o, Object ooo) {
      SymbolShape s = (SymbolShape) o;
      SymbolShape ss = (SymbolShape) ooo;
      if (origin.distance(s.getPos()) < origin.distance(ss.getPos())) {return -1;}
      // Equal distances return 1, never 0, so the ordering is not symmetric for ties and the
      // relative order of tied shapes is unspecified.
      return 1;
  }//compare
}//PointDistanceComparator
